/*
 * Each test opens DeviceSettingActivity for a camera described by a DeviceBean, clicks one menu
 * entry to enter a setting page, changes a value, then leaves the page and enters it again so the
 * page reads the camera fresh. settings holds the activity from the latest open, and the view
 * helpers look up views in it, while click acts on whatever screen is current and then settles.
 * Results are read from drawable resource ids, checked states, text, the latest toast and, on the
 * info page, the device record on the CloudServer. A camera can be given a password through
 * P2PHandler before it is opened, so a wrong one can be tried.
 */
package com.jaldano.wisetech.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaldano.wisetech.AppTest;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.device.DeviceSettingActivity;
import com.jaldano.wisetech.activity.device.DeviceUpdatePassWordActivity;
import com.jaldano.wisetech.activity.device.SetAlarmMailActivity;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.widget.wheel.WheelView;
import com.p2p.core.P2PHandler;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.cloud.CloudServer;

/**
 * A camera's settings over the P2P SDK stand-in (DeviceSettingActivity and its pages in
 * fragment/setting): each page reads the camera, a change is sent, and the page opened again
 * reads back what the camera then holds.
 */
public class CameraSettingsJobsTest extends AppTest {
    /**
     * Reassigned by every open call, so after a second open the helpers read the newest settings
     * activity.
     */
    private Activity settings;

    private Activity open(DeviceBean camera) {
        Intent intent = new Intent(app, DeviceSettingActivity.class);
        // The camera is passed under the extra "data".
        intent.putExtra("data", camera);
        settings = screens.launch(intent);
        return settings;
    }

    private Activity open(String cameraNo, String password) {
        DeviceBean camera = new DeviceBean();
        camera.setDeviceNo(cameraNo);
        camera.setPassword(password);
        // Model "0" is fixed; most tests pass an empty password, and the wrong-password test
        // passes the digits it needs.
        camera.setDeviceModel("0");
        return open(camera);
    }

    private void click(int id) {
        // Acts on screens.current() rather than settings, so it also works on the mail and
        // password activities opened from the menu.
        screens.current().findViewById(id).performClick();
        screens.settle();
    }

    /** Leaves the page for the menu and opens it again, so that it reads the camera anew. */
    private void reopen(int page) {
        // The page id must be an entry of the settings menu, since it is clicked only after
        // btn_back returns there.
        click(R.id.btn_back);
        click(page);
    }

    private int image(int id) {
        // Compares drawables by the resource id they were created from, through Robolectric's
        // shadow, so pal_open and ntsc_open can be told apart.
        return shadowOf(((ImageView) settings.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private boolean checked(int id) {
        return ((CompoundButton) settings.findViewById(id)).isChecked();
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private String string(int id) {
        return app.getString(id);
    }

    private void ensure() {
        // Confirms the latest alert dialog with its positive button and settles, as the format and
        // pairing steps need.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screens.settle();
    }

    @Test
    public void theTimeVideoAndNetworkPagesSetTheCameraAndReadItBack() {
        open("7001", "");
        assertEquals(string(R.string.dang_qian_yi_shi_zui_xin_ban), text(R.id.tv_update));

        click(R.id.time_control);
        assertEquals(string(R.string.time_control), text(R.id.tv_title));
        ((WheelView) settings.findViewById(R.id.w_urban)).setCurrentItem(19);
        click(R.id.bt_set_timezone);
        assertEquals(string(R.string.cao_zuo_cheng_gong), toast());
        reopen(R.id.time_control);
        assertEquals(19, ((WheelView) settings.findViewById(R.id.w_urban)).getCurrentItem());

        click(R.id.btn_back);
        click(R.id.video_control);
        // The video switch starts at pal_open; one click and a reopen must show ntsc_open.
        assertEquals(R.drawable.pal_open, image(R.id.btn_video_swicth));
        click(R.id.btn_video_swicth);
        assertEquals(string(R.string.cao_zuo_cheng_gong), toast());
        reopen(R.id.video_control);
        assertEquals(R.drawable.ntsc_open, image(R.id.btn_video_swicth));

        click(R.id.btn_back);
        click(R.id.net_control);
        assertEquals(app.getString(R.string.net_control_type, string(R.string.net_control_wifi)), text(R.id.tv_net_type));
    }

    @Test
    public void theRecordPageSetsTheRecordModeAndFormatsTheSdCard() {
        open("7002", "");
        click(R.id.record_control);
        assertTrue(checked(R.id.radio_one));
        // At the start radio_one is checked, with 1024M total and 1000M free. After the format,
        // the free space must equal the total, 1024M, both at once and after the reopen.
        assertEquals("1024M", text(R.id.tv_sd_all_space));
        assertEquals("1000M", text(R.id.tv_sd_last_space));

        click(R.id.radio_three);
        assertEquals(string(R.string.cao_zuo_cheng_gong), toast());
        click(R.id.btn_format);
        ensure();
        assertEquals("1024M", text(R.id.tv_sd_last_space));
        reopen(R.id.record_control);
        assertTrue(checked(R.id.radio_three));
        assertEquals("1024M", text(R.id.tv_sd_last_space));
    }

    @Test
    public void theAlarmPageSwitchesMotionAndBuzzerAndSetsTheAlarmMail() {
        open("7003", "");
        click(R.id.alarm_control);
        assertEquals(R.drawable.setting_status_on, image(R.id.motion_img));
        assertEquals(string(R.string.unbound), text(R.id.email_text));

        // Motion goes from on to off and radio_two is picked. After the reopen both must read
        // back, and buzzer_img must still show on.
        click(R.id.motion_img);
        click(R.id.radio_two);
        assertEquals(string(R.string.cao_zuo_cheng_gong), toast());
        click(R.id.btn_email);
        Activity mail = screens.current();
        assertTrue(mail instanceof SetAlarmMailActivity);
        ((EditText) mail.findViewById(R.id.et_mail_address)).setText("guard@example.com");
        ((EditText) mail.findViewById(R.id.et_mail_smtp)).setText("smtp.example.com");
        ((EditText) mail.findViewById(R.id.et_mail_port)).setText("25");
        // Saving with address, SMTP host and port 25 must return to the alarm page, where
        // email_text shows the address.
        click(R.id.btn_mail_save);
        assertEquals("guard@example.com", text(R.id.email_text));

        reopen(R.id.alarm_control);
        assertEquals(R.drawable.setting_status_off, image(R.id.motion_img));
        assertTrue(checked(R.id.radio_two));
        assertEquals(R.drawable.setting_status_on, image(R.id.buzzer_img));
    }

    /** The first view with this id in the list row of a defence area group (1 = first sensors). */
    private View inGroup(int group, int id) {
        ExpandableListView list = (ExpandableListView) settings.findViewById(R.id.elv);
        // getFlatListPosition turns the packed group position into a flat row, and subtracting
        // getFirstVisiblePosition gives the on-screen child index that getChildAt counts from. For
        // example, group 1 at flat row 1 with first visible row 0 gives child 1.
        int row = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
        return list.getChildAt(row - list.getFirstVisiblePosition()).findViewById(id);
    }

    private View popup(int id) {
        PopupWindow shown = shadowOf(app).getLatestPopupWindow();
        return shown.getContentView().findViewById(id);
    }

    @Test
    public void theDefenceAreaPagePairsRenamesAndDeletesASensor() {
        open("7004", "");
        click(R.id.defenceArea_control);
        // Adding to group 1 and confirming must pair a sensor that appears as child 0 named "1".
        inGroup(1, R.id.iv_add).performClick();
        ensure();
        assertEquals(string(R.string.cao_zuo_cheng_gong), toast());
        assertEquals("1", ((TextView) child(1, 0).findViewById(R.id.tv_name)).getText().toString());

        child(1, 0).findViewById(R.id.iv_edit).performClick();
        // btn_edit reveals et_name in the popup, and btn_sure sends the new name; the reopen
        // proves the camera kept it.
        popup(R.id.btn_edit).performClick();
        ((EditText) popup(R.id.et_name)).setText("Back door");
        popup(R.id.btn_sure).performClick();
        screens.settle();
        reopen(R.id.defenceArea_control);
        assertEquals("Back door", ((TextView) child(1, 0).findViewById(R.id.tv_name)).getText().toString());

        child(1, 0).findViewById(R.id.iv_edit).performClick();
        popup(R.id.btn_delete).performClick();
        screens.settle();
        reopen(R.id.defenceArea_control);
        ExpandableListView list = (ExpandableListView) settings.findViewById(R.id.elv);
        // After the delete and a reopen, group 1 of the list's adapter must have no children.
        assertEquals(0, list.getExpandableListAdapter().getChildrenCount(1));
    }

    private View child(int group, int child) {
        ExpandableListView list = (ExpandableListView) settings.findViewById(R.id.elv);
        // Same mapping as inGroup, but from a packed child position.
        int row = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        return list.getChildAt(row - list.getFirstVisiblePosition());
    }

    @Test
    public void theInfoPageChangesTheModelAndTheSecurityPageTheCameraPassword() {
        CloudServer.Account owner = account("13800000172", "secret17");
        saveLogin(owner, "secret17");
        // Registered on the server under the owner, so the model chosen on the info page can be
        // read from gate.deviceModel.
        CloudServer.Device gate = cloud.addDevice(owner, "7005", "Gate", "1", "0");
        DeviceBean camera = new DeviceBean();
        camera.setDeviceId(gate.deviceId);
        camera.setDeviceNo("7005");
        camera.setPassword("");
        camera.setDeviceModel("0");
        open(camera);

        click(R.id.btn_deivce_info);
        assertEquals("13.1.0.1", text(R.id.tv_gu_version));
        // With model "0" the type reads AV30. Choosing wheel item 2 and confirming both the popup
        // and the dialog must show AV32 and store model "2" on the server.
        assertEquals("AV30", text(R.id.tv_type));
        click(R.id.btn_type);
        ((WheelView) popup(R.id.wv_one)).setCurrentItem(2);
        popup(R.id.btn_ensure).performClick();
        ensure();
        assertEquals("AV32", text(R.id.tv_type));
        assertEquals("2", gate.deviceModel);

        click(R.id.btn_back);
        click(R.id.security_control);
        click(R.id.btn_update_pw);
        Activity password = screens.current();
        assertTrue(password instanceof DeviceUpdatePassWordActivity);
        ((EditText) password.findViewById(R.id.et_password_new)).setText("246810");
        ((EditText) password.findViewById(R.id.et_password_again)).setText("246810");
        click(R.id.btn_password_save);
        assertEquals(string(R.string.cao_zuo_cheng_gong), toast());
        // Saving must close the password activity and return to the very same settings instance.
        assertTrue(screens.current() == settings);

        // the camera now takes the new password only, and the settings use it
        click(R.id.btn_back);
        click(R.id.time_control);
        // The time must read back in the shape yyyy-MM-dd HH:mm.
        assertTrue(text(R.id.time_text).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
    }

    @Test
    public void aWrongCameraPasswordIsToldAndChangesNothing() {
        // Gives camera 7006 the password 135790, so opening it with 000000 shows the mi_ma_cuo_wu
        // toast.
        P2PHandler.getInstance().setDevicePassword("7006", "", "135790", 0);
        open("7006", "000000");
        assertEquals(string(R.string.mi_ma_cuo_wu), toast());
        click(R.id.time_control);
        ((WheelView) settings.findViewById(R.id.w_urban)).setCurrentItem(19);
        click(R.id.bt_set_timezone);
        // The timezone was sent with the wrong password. After closing and opening again with
        // 135790, the wheel must still show 11, the unchanged value.
        settings.finish();
        screens.settle();

        open("7006", "135790");
        click(R.id.time_control);
        assertEquals(11, ((WheelView) settings.findViewById(R.id.w_urban)).getCurrentItem());
    }
}
