package com.jaldano.wisetech.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.jaldano.wisetech.AppTest;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.WelcomeActivity;
import com.jaldano.wisetech.activity.device.MyShareDeviceActivity;
import com.jaldano.wisetech.activity.wisetech_ui.MainActivity;
import com.jaldano.wisetech.activity.wisetech_ui.WisetechShareOptionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.cloud.CloudServer;

/** Sharing a device with another account, and the list of what this account shares. */
public class ShareJobsTest extends AppTest {
    private CloudServer.Account me;
    private CloudServer.Account friend;
    private CloudServer.Device shop;
    private CloudServer.Device recorder;

    private MainActivity start() {
        me = account("13800000030", "pw1234");
        friend = account("13800000031", "pw5678");
        saveLogin(me, "pw1234");
        shop = cloud.addDevice(me, "H1001", "Shop", "0", "9");
        recorder = cloud.addDevice(me, "R2001", "Recorder", "1", "13");
        return (MainActivity) screens.launch(WelcomeActivity.class);
    }

    private static List<String> shareRows() {
        ListView lv = (ListView) shown(R.id.lv);
        List<String> rows = new ArrayList<>();
        // Only the rows the list has laid out as child views are read.
        for (int i = 0; i < lv.getChildCount(); i++) {
            rows.add(((TextView) lv.getChildAt(i).findViewById(R.id.widget_row_text)).getText().toString());
        }
        return rows;
    }

    @Test
    public void shareTheShownHostReadOnlyWithAnotherAccount() {
        start();
        // The main screen's share button shares the host it shows, Shop.
        tap(R.id.btn_share);
        assertTrue(screens.current() instanceof WisetechShareOptionActivity);
        assertEquals("Shop", text(R.id.et_device_name));
        ((Spinner) shown(R.id.sp)).setSelection(1);
        // Selection 1 is the read-only right; settle lets the spinner's listener take it before
        // the share is sent.
        screens.settle();
        type(R.id.et_share_object, friend.userName);
        tap(R.id.btn_sure);
        assertTrue(screens.current() instanceof MainActivity);
        assertEquals(app.getString(R.string.reply_code_0), ShadowToast.getTextOfLatestToast());
        // The friend's share on Shop is stored with right "1".
        assertEquals("1", shop.shares.get(friend.userId));
    }

    @Test
    public void aCameraIsSharedWithoutTheShareRightSpinner() {
        MainActivity main = start();
        // Tab 1 lists the cameras; the recorder's row is found with VideoJobsTest.row.
        main.getTab().getChildAt(1).performClick();
        screens.settle();
        VideoJobsTest.row(main, "Recorder").findViewById(R.id.btn_share).performClick();
        WisetechShareOptionActivity share = (WisetechShareOptionActivity) screens.settle();
        // For a camera the share-right spinner is hidden, yet the share is still recorded.
        assertEquals(View.GONE, share.findViewById(R.id.sp).getVisibility());
        type(R.id.et_share_object, friend.userName);
        tap(R.id.btn_sure);
        assertTrue(recorder.shares.containsKey(friend.userId));
    }

    @Test
    public void mySharesListedRenamedAndNoLongerShared() {
        MainActivity main = start();
        // Seeded on the server before the tab opens, so the list has to fetch them.
        shop.shares.put(friend.userId, "0");
        recorder.shares.put(friend.userId, "1");
        main.getTab().getChildAt(3).performClick();
        screens.settle();
        tap(R.id.btn_my_share);
        assertTrue(screens.current() instanceof MyShareDeviceActivity);
        // Each row is the name and number separated by two spaces.
        assertEquals(Arrays.asList("Shop  H1001", "Recorder  R2001"), shareRows());

        ListView lv = (ListView) shown(R.id.lv);
        // Swiping the first row reveals its rename action; the new name reaches the server and the
        // list.
        swipeAndTap(lv.getChildAt(0), app.getString(R.string.widget_rename));
        type(R.id.et_name, "Corner shop");
        tap(R.id.btn_sure);
        assertEquals("Corner shop", shop.deviceName);
        assertEquals(Arrays.asList("Corner shop  H1001", "Recorder  R2001"), shareRows());

        // Unsharing the recorder asks for confirmation; after it the recorder has no shares and
        // its row is gone.
        swipeAndTap(lv.getChildAt(1), app.getString(R.string.qu_xiao_gong_xiang));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screens.settle();
        assertTrue(recorder.shares.isEmpty());
        assertEquals(Arrays.asList("Corner shop  H1001"), shareRows());

        // Searching for the unshared device finds nothing.
        type(R.id.tv, "Recorder");
        tap(R.id.btn_search);
        assertEquals(Arrays.asList(), shareRows());
    }

    @Test
    public void sharingWithAnUnknownAccountIsRefused() {
        start();
        tap(R.id.btn_share);
        type(R.id.et_share_object, "13899999999");
        tap(R.id.btn_sure);
        // An unknown user name brings reply code 100102's text, keeps the share screen open and
        // adds no share.
        assertEquals(app.getString(R.string.reply_code_100102), ShadowToast.getTextOfLatestToast());
        assertTrue(screens.current() instanceof WisetechShareOptionActivity);
        assertTrue(shop.shares.isEmpty());
    }
}
