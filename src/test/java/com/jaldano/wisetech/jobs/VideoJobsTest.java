/*
 * Tests of live video, full screen play, playback search, event detail video and a host's camera
 * list, each run against the test cloud with an owner and alarm host created by hostHome first.
 * Cameras are added as recorders with camera, optionally bound to a host zone, before any screen
 * is launched. The screens are reached through the main screen: launching WelcomeActivity for the
 * saved login ends on MainActivity, whose controls lead to the host page, the Devices tab and the
 * playback screens. Results are read back from three places: saved files through DataManager, the
 * cloud's device and request state, and the latest toast. Popups and date dialogs are driven
 * through Robolectric shadows, and the main looper is idled so that their posted callbacks run
 * before the next check.
 */
package com.jaldano.wisetech.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldano.wisetech.AppTest;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.WelcomeActivity;
import com.jaldano.wisetech.activity.alarm_host.DeviceMsgDetailHostVideoActivity;
import com.jaldano.wisetech.activity.wisetech_ui.ALPlayActivity;
import com.jaldano.wisetech.activity.wisetech_ui.MainActivity;
import com.jaldano.wisetech.activity.wisetech_ui.WisetechMainPlayActivity;
import com.jaldano.wisetech.activity.wisetech_ui.WisetechPlayBackActivity;
import com.jaldano.wisetech.db.DataManager;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.bean.RecordMessage;
import com.jaldano.wisetech.entry.db.TokenImg;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.cloud.CloudServer;
import standin.host.Screens;

/**
 * Live video, full screen, playback, a host's cameras and the two play screens nothing starts, on
 * the stand-in video SDK (a phone tall enough for the Devices tab's list and the record lists).
 */
@Config(qualifiers = "h1200dp")
public class VideoJobsTest extends AppTest {
    /**
     * Both set by hostHome; camera reads them, so hostHome must run first in every test.
     */
    private CloudServer.Account owner;
    private CloudServer.Device host;

    /** A logged-in account with the alarm host "Home". */
    private void hostHome() {
        owner = account("13800000016", "secret16");
        saveLogin(owner, "secret16");
        host = cloud.addDevice(owner, "H16000", "Home", "0", "9");
    }

    /** A recorder of the account, bound to a zone of the host when zone is not null. */
    private CloudServer.Device camera(String no, String name, String zone) {
        // Recorders are added with type "1" and "13", unlike the host's "0" and "9". A non-null
        // zone also binds the recorder to that zone of the host.
        CloudServer.Device camera = cloud.addDevice(owner, no, name, "1", "13");
        if (zone != null) {
            cloud.addVideo(host, camera, zone);
        }
        return camera;
    }

    /** The files the gallery lists for a device: pictures (type "2") or recordings ("1"). */
    private List<File> saved(String deviceNo, String type) {
        List<File> files = new ArrayList<>();
        // Reads every gallery entry of the device and keeps those of the given type. Each kept
        // file must exist and be non-empty, so an entry without data fails here rather than being
        // counted.
        for (TokenImg img : DataManager.findTokenImage(deviceNo, app)) {
            if (type.equals(img.getType())) {
                assertTrue(new File(img.getImg_name()).length() > 0);
                files.add(new File(img.getImg_name()));
            }
        }
        return files;
    }

    private Activity hostPage() {
        // launch returns the screen in front after settling, which for a saved login is the main
        // screen, and its iv_bg opens the host's play page.
        screens.launch(WelcomeActivity.class).findViewById(R.id.iv_bg).performClick();
        Activity page = screens.settle();
        assertTrue(page instanceof ALPlayActivity);
        return page;
    }

    /** The Devices tab's row showing a device's name. */
    static View row(Activity main, String name) {
        // Only rows currently laid out are searched, so a row scrolled out of view is reported as
        // not listed.
        RecyclerView list = (RecyclerView) main.findViewById(R.id.lv);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not listed");
    }

    private Activity devicesTab() {
        MainActivity main = (MainActivity) screens.launch(WelcomeActivity.class);
        // Child 1 of the tab bar is the Devices tab.
        main.getTab().getChildAt(1).performClick();
        screens.settle();
        return main;
    }

    /** The params of the last request of a method the stand-in cloud got. */
    private JSONObject asked(String method) {
        // Scans every request and keeps the last match, so repeated calls report their latest
        // params. The result is null when the method was never sent, which the rename test relies
        // on.
        JSONObject last = null;
        for (JSONObject request : cloud.requests()) {
            if (method.equals(request.getString("method"))) {
                last = request.getJSONObject("params");
            }
        }
        return last;
    }

    private static void pickDate(Activity screen, int field, int day) {
        screen.findViewById(field).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from zero, so day 3 here means 2024-01-03. The positive button applies it,
        // and idling the main looper runs the dialog's posted callbacks before the next tap.
        dialog.updateDate(2024, 0, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> records(Activity screen) {
        ListView list = (ListView) screen.findViewById(R.id.lv_play_back);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Builds each row from the adapter with no recycled view, so every record is read,
            // including those off screen.
            View row = list.getAdapter().getView(i, null, list);
            shown.add(((TextView) row.findViewById(R.id.widget_row_text)).getText().toString());
        }
        return shown;
    }

    private static void tapRecord(Activity screen, int position) {
        ListView list = (ListView) screen.findViewById(R.id.lv_play_back);
        // The row view is freshly built and the id passed equals the position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void theHostPageShowsItsCamerasInTurnWithSnapshotRecordingAndSound() {
        hostHome();
        camera("CAM16001", "Door", "1");
        camera("CAM16002", "Yard", "2");
        Activity page = hostPage();
        // Door and Yard, in zones 1 and 2, are the host's cameras; the page opens on the first and
        // names the host in its title.
        assertEquals("Home", text(page, R.id.tv_title));
        assertEquals(View.GONE, page.findViewById(R.id.view_before).getVisibility());

        // The sequence runs as follows: a snapshot of Door; next to Yard; recording started and
        // stopped; sound toggled; back to Door; a second snapshot. That yields two pictures for
        // CAM16001, one recording named after CAM16002, and no pictures for CAM16002.
        page.findViewById(R.id.btn_3).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(app.getString(R.string.cao_zuo_cheng_gong)));
        page.findViewById(R.id.play_next).performClick();
        screens.settle();
        page.findViewById(R.id.btn_4).performClick();
        assertEquals(app.getString(R.string.kai_shi_lu_xiang), ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.btn_4).performClick();
        page.findViewById(R.id.btn_5).performClick();
        assertEquals(app.getString(R.string.guan_bi), ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.play_pre).performClick();
        screens.settle();
        page.findViewById(R.id.btn_3).performClick();

        assertEquals(2, saved("CAM16001", "2").size());
        assertTrue(saved("CAM16002", "1").get(0).getName().startsWith("CAM16002"));
        assertEquals(0, saved("CAM16002", "2").size());
        // The cameras were fetched with getBindVideo for this host's id.
        assertEquals(host.deviceId, asked("getBindVideo").getString("deviceId"));
    }

    @Test
    public void aHostWithoutCamerasHasNothingToPlay() {
        hostHome();
        Activity page = hostPage();
        // With no bound camera, play and snapshot do nothing but show the zan_wu_she_bei toast;
        // the page stays, and nothing is saved under an empty device number.
        page.findViewById(R.id.btn_play).performClick();
        page.findViewById(R.id.btn_3).performClick();
        assertEquals(app.getString(R.string.zan_wu_she_bei), ShadowToast.getTextOfLatestToast());
        assertEquals(page, screens.settle());
        assertEquals(0, DataManager.findTokenImage("", app).size());
    }

    @Test
    public void aRecorderPlaysFullScreenWithTalkSoundRecordingAndSnapshot() {
        hostHome();
        camera("CAM16003", "Door", null);
        // A recorder bound to no zone is still listed on the Devices tab, and its btn_more opens
        // the full-screen player.
        row(devicesTab(), "Door").findViewById(R.id.btn_more).performClick();
        WisetechMainPlayActivity play = (WisetechMainPlayActivity) screens.settle();
        assertEquals("Door", text(play, R.id.tv_title));
        assertEquals(View.GONE, play.findViewById(R.id.progress).getVisibility());
        assertEquals(View.VISIBLE, play.findViewById(R.id.view_visitor).getVisibility());
        assertEquals(View.GONE, play.findViewById(R.id.btn_play).getVisibility());

        play.findViewById(R.id.btn_muto).performClick();
        // Tapping btn_muto must leave talk_to_device_id non-zero.
        assertNotEquals(0L, (long) play.talk_to_device_id);
        play.findViewById(R.id.btn_voice).performClick();
        assertEquals(app.getString(R.string.kai_qi), ShadowToast.getTextOfLatestToast());
        // Two taps start and then stop one recording; with the snapshot that follows, there is one
        // file of each type.
        play.findViewById(R.id.btn_record).performClick();
        play.findViewById(R.id.btn_record).performClick();
        play.findViewById(R.id.btn_take_img).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(app.getString(R.string.cao_zuo_cheng_gong)));
        assertEquals(1, saved("CAM16003", "1").size());
        assertEquals(1, saved("CAM16003", "2").size());
    }

    @Test
    public void recordingsOfADateRangeAreFoundAndPlayed() {
        hostHome();
        camera("CAM16004", "Door", "1");
        // btn_bottom_5 on the host page opens the playback screen in search mode, with the time
        // bar shown and btn_view hidden.
        hostPage().findViewById(R.id.btn_bottom_5).performClick();
        Activity play = screens.settle();
        assertEquals(View.VISIBLE, play.findViewById(R.id.time_view).getVisibility());
        assertEquals(View.GONE, play.findViewById(R.id.btn_view).getVisibility());
        pickDate(play, R.id.btn_start_time, 1);
        pickDate(play, R.id.btn_end_time, 3);
        play.findViewById(R.id.btn_search).performClick();
        screens.settle();
        List<String> found = records(play);
        // A range from the 1st to the 3rd yields one record per day. Row 1 is the 2nd, covering
        // that day from 00:00:00 to 23:59:59.
        assertEquals(3, found.size());
        assertEquals("2024-01-02 00:00:00 - 2024-01-02 23:59:59", found.get(1));

        // Playing that record lets a snapshot save one picture for the camera.
        tapRecord(play, 1);
        screens.settle();
        play.findViewById(R.id.btn_take_img).performClick();
        assertEquals(1, saved("CAM16004", "2").size());
    }

    @Test
    public void aSearchWithoutBothDatesIsRefused() {
        hostHome();
        camera("CAM16005", "Door", "1");
        hostPage().findViewById(R.id.btn_bottom_5).performClick();
        Activity play = screens.settle();
        pickDate(play, R.id.btn_start_time, 1);
        // With only a start date, the search shows the cao_zuo_shi_bai toast and leaves the list
        // empty.
        play.findViewById(R.id.btn_search).performClick();
        screens.settle();
        assertEquals(app.getString(R.string.cao_zuo_shi_bai), ShadowToast.getTextOfLatestToast());
        assertEquals(0, records(play).size());
    }

    private Intent eventDetail(String zone) {
        RecordMessage event = new RecordMessage();
        event.setDeviceNo(host.deviceNo);
        event.setTime("2024-01-02 10:00:00");
        event.setContent("Zone alarm");
        event.setEventType("0");
        event.setZone(zone);
        Intent intent = new Intent(app, DeviceMsgDetailHostVideoActivity.class);
        // The cloud device is turned into the app's DeviceBean through a JSON round trip, so the
        // screen gets the fields as the app parses them.
        intent.putExtra("device", JSON.parseObject(JSON.toJSONString(host), DeviceBean.class));
        intent.putExtra("data", event);
        return intent;
    }

    @Test
    public void theEventDetailPlaysTheCameraOfTheEventsZone() {
        hostHome();
        camera("CAM16006", "Door", "1");
        camera("CAM16007", "Yard", "2");
        // The event is in zone "2", where Yard is bound. The detail shows the device number and
        // content, hides the spinner, shows the video view, and asks getBindVideo for the host.
        Activity detail = screens.launch(eventDetail("2"));
        assertTrue(Screens.texts(detail).contains(app.getString(R.string.she_bei_id) + "H16000"));
        assertTrue(Screens.texts(detail).contains(app.getString(R.string.nei_rong) + ":Zone alarm"));
        assertEquals(View.GONE, detail.findViewById(R.id.pb).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.glsv1).getVisibility());
        assertEquals(host.deviceId, asked("getBindVideo").getString("deviceId"));
    }

    @Test
    public void anEventWithoutZoneShowsNoCamera() {
        hostHome();
        camera("CAM16008", "Door", "1");
        Activity detail = screens.launch(eventDetail(""));
        // An empty zone shows the image view instead of video and sends no request to the cloud at
        // all.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.giv).getVisibility());
        assertEquals(0, cloud.requests().size());
    }

    @Test
    public void theRecordPlaybackScreenPlaysItsRecordAndOpensAnother() {
        hostHome();
        camera("CAM16009", "Door", "1");
        Intent intent = new Intent(app, WisetechPlayBackActivity.class);
        // These extras are read by the playback screen directly, with no search first.
        intent.putExtra("device_id", "CAM16009");
        intent.putExtra("name", "Door");
        intent.putExtra("time", "2024-01-02 00:00:00 - 2024-01-02 23:59:59");
        intent.putExtra("data", JSON.parseObject(JSON.toJSONString(cloud.device("CAM16009")), DeviceBean.class));
        Activity play = screens.launch(intent);
        assertEquals("Door", text(play, R.id.tv_title));
        assertEquals(View.GONE, play.findViewById(R.id.progress).getVisibility());
        // After play is tapped, the play button hides.
        play.findViewById(R.id.btn_play).performClick();
        screens.settle();
        assertEquals(View.GONE, play.findViewById(R.id.btn_play).getVisibility());

        play.findViewById(R.id.btn_bottom_5).performClick();
        // Searching the single day 2024-01-03 gives one record, and tapping it opens a new
        // playback screen whose time extra covers that day.
        pickDate(play, R.id.btn_start_time, 3);
        pickDate(play, R.id.btn_end_time, 3);
        play.findViewById(R.id.btn_search).performClick();
        screens.settle();
        tapRecord(play, 0);
        Activity next = screens.settle();
        assertTrue(next instanceof WisetechPlayBackActivity && next != play);
        assertEquals("2024-01-03 00:00:00 - 2024-01-03 23:59:59", next.getIntent().getStringExtra("time"));
    }

    private View popup() {
        // The content of the newest popup window of the app, which the camera binding and editing
        // dialogs open.
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    private static void select(View popup, int spinner, int position) {
        ((Spinner) popup.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> cameras(Activity list) {
        ListView rows = (ListView) list.findViewById(R.id.lv);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Reads only the rows laid out, in list order.
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    private View longPress(Activity list, int position) {
        ListView rows = (ListView) list.findViewById(R.id.lv);
        // Calls the long-click listener directly with the row view and returns the popup it
        // opened.
        rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(position), position, position);
        return popup();
    }

    private Activity cameraList() {
        // btn_bottom_6 on the host page opens the host's camera list.
        hostPage().findViewById(R.id.btn_bottom_6).performClick();
        return screens.settle();
    }

    @Test
    public void theHostsCameraListBindsRenamesAndUnbindsCameras() {
        hostHome();
        CloudServer.Device door = camera("CAM16010", "Door", "1");
        CloudServer.Device yard = camera("CAM16011", "Yard", null);
        Activity list = cameraList();
        // Only Door is bound at first, so Yard is not listed.
        assertEquals(Arrays.asList("Door"), cameras(list));

        list.findViewById(R.id.head).performClick();
        View bind = popup();
        // In the bind popup, device position 1 is Yard and zone position 2 is stored as "03":
        // positions count from zero and zone numbers have two digits.
        select(bind, R.id.spring_device, 1);
        select(bind, R.id.spring_zone, 2);
        bind.findViewById(R.id.btn_sure).performClick();
        screens.settle();
        assertEquals(yard.deviceId, host.host.videos.get(1).getString("videoId"));
        assertEquals("03", host.host.videos.get(1).getString("zoneNo"));
        assertEquals(Arrays.asList("Door", "Yard"), cameras(list));

        // The popup is looked up again after each tap, because editing and confirming each open a
        // new window.
        longPress(list, 0).findViewById(R.id.btn_edit).performClick();
        ((EditText) popup().findViewById(R.id.et_name)).setText("Front door");
        popup().findViewById(R.id.btn_sure).performClick();
        screens.settle();
        assertEquals("Front door", door.deviceName);
        // Deleting row 1 (Yard) after confirming leaves one binding and the renamed Door.
        longPress(list, 1).findViewById(R.id.btn_delete).performClick();
        popup().findViewById(R.id.btn_sure).performClick();
        screens.settle();
        assertEquals(1, host.host.videos.size());
        assertEquals(Arrays.asList("Front door"), cameras(list));
    }

    @Test
    public void aCameraIsNotRenamedToNothing() {
        hostHome();
        CloudServer.Device door = camera("CAM16012", "Door", "1");
        Activity list = cameraList();
        longPress(list, 0).findViewById(R.id.btn_edit).performClick();
        // Confirming with the name field left empty gives the cao_zuo_shi_bai toast, keeps the old
        // name, and sends no modifyDeviceName request.
        popup().findViewById(R.id.btn_sure).performClick();
        screens.settle();
        assertEquals(app.getString(R.string.cao_zuo_shi_bai), ShadowToast.getTextOfLatestToast());
        assertEquals("Door", door.deviceName);
        assertEquals(null, asked("modifyDeviceName"));
    }

    @Test
    public void aRecorderIsBoundToAHostZoneFromTheDevicesTab() {
        hostHome();
        CloudServer.Device door = camera("CAM16013", "Door", null);
        CloudServer.Device gate = camera("CAM16014", "Gate", null);
        Activity main = devicesTab();
        // From Gate's settings, device position 0 is the host and zone position 4 becomes "05";
        // success shows the reply_code_0 toast and sends bindVideo with the host's id.
        row(main, "Gate").findViewById(R.id.btn_setting).performClick();
        View bind = popup();
        select(bind, R.id.spring_device, 0);
        select(bind, R.id.spring_zone, 4);
        bind.findViewById(R.id.btn_sure).performClick();
        screens.settle();
        assertEquals(app.getString(R.string.reply_code_0), ShadowToast.getTextOfLatestToast());
        assertEquals(host.deviceId, asked("bindVideo").getString("deviceId"));
        assertEquals(gate.deviceId, host.host.videos.get(0).getString("videoId"));
        assertEquals("05", host.host.videos.get(0).getString("zoneNo"));

        // "Add camera" binds the first recorder to a zone of the host picked, named as the host names it.
        main.findViewById(R.id.btn_add_video).performClick();
        bind = popup();
        select(bind, R.id.spring_device, 0);
        assertEquals("Zone 3", ((Spinner) bind.findViewById(R.id.spring_zone)).getItemAtPosition(2));
        select(bind, R.id.spring_zone, 2);
        bind.findViewById(R.id.btn_sure).performClick();
        screens.settle();
        assertEquals(door.deviceId, host.host.videos.get(1).getString("videoId"));
        assertEquals("03", host.host.videos.get(1).getString("zoneNo"));
        // cameraList opens a new host page, and its list shows cameras in bind order.
        assertEquals(Arrays.asList("Gate", "Door"), cameras(cameraList()));
    }
}
