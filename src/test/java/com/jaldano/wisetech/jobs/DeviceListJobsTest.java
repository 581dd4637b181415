/*
 * Checks how the main screen lists an account's devices. Home shows one host at a time, with a
 * picker list and a search box; the Devices tab shows hosts and recorders in a RecyclerView inside
 * a pull-to-refresh layout. start seeds two hosts and a recorder before launch, so every list is
 * filled from the first fetch. pickerRows and deviceRows read row names through the adapters
 * rather than from laid-out children, and pull drives the refresh gesture by hand. Tests then
 * search, rename, delete and arm, comparing screen text with the cloud's records and request log.
 */
package com.jaldano.wisetech.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.jaldano.wisetech.AppTest;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.WelcomeActivity;
import com.jaldano.wisetech.activity.wisetech_ui.MainActivity;
import com.jaldano.wisetech.activity.wisetech_ui.WisetechAllSettingActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.cloud.CloudServer;

/** The device list of the Home tab (one host shown, a picker of all) and of the Devices tab. */
public class DeviceListJobsTest extends AppTest {
    private CloudServer.Account me;

    /** Starts the app logged in to an account holding two hosts and a recorder; Home is shown. */
    private MainActivity start() {
        // The order of the three addDevice calls is the order the lists are expected to show:
        // Shop, House, Recorder.
        me = account("13800000010", "pw1234");
        saveLogin(me, "pw1234");
        cloud.addDevice(me, "H1001", "Shop", "0", "9");
        cloud.addDevice(me, "H1002", "House", "0", "17");
        cloud.addDevice(me, "R2001", "Recorder", "1", "13");
        return (MainActivity) screens.launch(WelcomeActivity.class);
    }

    private static List<String> pickerRows() {
        ListView lv = (ListView) shown(R.id.lv);
        List<String> names = new ArrayList<>();
        // Each row is built through getView with no recycled view, so rows that are not laid out
        // on screen are read as well.
        for (int i = 0; i < lv.getCount(); i++) {
            names.add(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    /** Opens the Devices tab. */
    private void devicesTab(MainActivity main) {
        main.getTab().getChildAt(1).performClick();
        screens.settle();
    }

    /** The names the Devices tab's rows show (scrolled through). */
    @SuppressWarnings("unchecked")
    private static List<String> deviceRows() {
        RecyclerView lv = (RecyclerView) shown(R.id.lv);
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = lv.getAdapter();
        List<String> names = new ArrayList<>();
        // A fresh view holder is created and bound for every position instead of reading the
        // RecyclerView's children, because only rows that fit on screen exist as children.
        for (int i = 0; i < rows.getItemCount(); i++) {
            RecyclerView.ViewHolder row = rows.createViewHolder(lv, rows.getItemViewType(i));
            rows.bindViewHolder(row, i);
            names.add(((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    /** Pulls the list down far enough to refresh it. */
    private void pull(ViewGroup refresh) {
        // A down at y 10, then moves in 20-pixel steps from 30 to 390 (19 moves; 410 would pass
        // 400), then an up at 400: a 390-pixel drag.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 30; y <= 400; y += 20) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 50, 400, 0));
        // Robolectric runs the spinner's animation but does not tell the spinner it ended, as a
        // drawn frame would; the spinner then calls the refresh listener.
        ReflectionHelpers.callInstanceMethod(refresh.getChildAt(refresh.getChildCount() - 1), "onAnimationEnd");
        screens.settle();
    }

    private static View row(int position) {
        // findViewHolderForAdapterPosition returns null for a row not yet laid out, so this only
        // suits the first rows of a short list.
        return ((RecyclerView) shown(R.id.lv)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void homeListsTheHostsAndSearchesThem() {
        start();
        assertEquals("Shop", text(R.id.tv_name));
        tap(R.id.btn_edit_name);
        tap(R.id.btn_device);
        // The picker lists only the two hosts, never the recorder.
        assertEquals(Arrays.asList("Shop", "House"), pickerRows());
        tap(R.id.btn_canncel);

        // Searching "Hou" narrows the picker to House, and picking it switches the shown host. The
        // request log still holds a single deviceList call afterwards.
        type(R.id.tv, "Hou");
        tap(R.id.btn_search);
        assertEquals(Arrays.asList("House"), pickerRows());
        ListView lv = (ListView) shown(R.id.lv);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        screens.settle();
        assertEquals("House", text(R.id.tv_name));
        assertEquals(1, sent("deviceList").size());
    }

    @Test
    public void aHostPickedFromASearchStaysShownAfterARenameAndIsArmed() {
        start();
        type(R.id.tv, "Hou");
        tap(R.id.btn_search);
        ListView lv = (ListView) shown(R.id.lv);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        screens.settle();
        // The host picked from the search, House, is the one renamed to Villa and stays shown.
        tap(R.id.btn_edit_name);
        tap(R.id.btn_edit);
        type(R.id.et_name, "Villa");
        tap(R.id.btn_sure);
        assertEquals("Villa", text(R.id.tv_name));
        tap(R.id.btn_1);
        Hosts.popup().findViewById(R.id.btn_one).performClick();
        screens.settle();
        // Arming through btn_one sets bit 1 of H1002's sysStatus only; H1001, listed first, stays
        // unarmed.
        assertEquals(1, cloud.device("H1002").host.sysStatus & 1);
        assertEquals(0, cloud.device("H1001").host.sysStatus & 1);
    }

    @Test
    public void devicesTabListsHostsAndRecordersSearchesAndRefreshes() {
        MainActivity main = start();
        devicesTab(main);
        // Unlike the Home picker, the Devices tab lists the recorder after the hosts.
        assertEquals(Arrays.asList("Shop", "House", "Recorder"), deviceRows());
        type(R.id.tv, "Rec");
        tap(R.id.btn_search);
        assertEquals(Arrays.asList("Recorder"), deviceRows());

        // Office is added on the cloud side only. The pull refresh fetches it, and the list
        // returns to the full set with Office last, no longer filtered by "Rec".
        cloud.addDevice(me, "H1003", "Office", "0", "9");
        pull((ViewGroup) shown(R.id.sw));
        assertEquals(Arrays.asList("Shop", "House", "Recorder", "Office"), deviceRows());
    }

    @Test
    public void renameOnHomeAndOnTheDevicesTab() {
        MainActivity main = start();
        tap(R.id.btn_edit_name);
        tap(R.id.btn_edit);
        type(R.id.et_name, "Garage");
        tap(R.id.btn_sure);
        assertEquals("Garage", text(R.id.tv_name));
        assertEquals("Garage", cloud.device("H1001").deviceName);

        devicesTab(main);
        // Row 2 is the recorder; tapping it opens its options, and the new name shows in both the
        // list and the cloud.
        row(2).performClick();
        tap(R.id.btn_edit);
        type(R.id.et_name, "Gate camera");
        tap(R.id.btn_sure);
        assertEquals(Arrays.asList("Garage", "House", "Gate camera"), deviceRows());
        assertEquals("Gate camera", cloud.device("R2001").deviceName);
        assertEquals(app.getString(R.string.reply_code_0), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void renameInTheSettingsHubAndInTheCameraList() {
        MainActivity main = start();
        // Links the recorder to H1001 on zone 01 directly in the cloud's host record, so that the
        // hub's camera list has a row to long-press.
        JSONObject bind = new JSONObject();
        bind.put("bindId", "1");
        bind.put("videoId", cloud.device("R2001").deviceId);
        bind.put("zoneNo", "01");
        cloud.device("H1001").host.videos.add(bind);
        devicesTab(main);
        // The setting button of row 0, Shop, opens a menu whose btn_jx leads to the settings hub,
        // where the host is renamed.
        row(0).findViewById(R.id.btn_setting).performClick();
        tap(R.id.btn_jx);
        assertTrue(screens.current() instanceof WisetechAllSettingActivity);
        tap(R.id.btn_edit);
        type(R.id.et_name, "Garage");
        tap(R.id.btn_sure);
        assertEquals(app.getString(R.string.reply_code_0), ShadowToast.getTextOfLatestToast());
        assertEquals("Garage", cloud.device("H1001").deviceName);

        // btn_sys then btn_video reach the camera list. Its long-click listener is invoked
        // directly, and the renamed row updates in place.
        tap(R.id.btn_sys);
        tap(R.id.btn_video);
        ListView cameras = (ListView) shown(R.id.lv);
        cameras.getOnItemLongClickListener().onItemLongClick(cameras, cameras.getChildAt(0), 0, 0);
        tap(R.id.btn_edit);
        type(R.id.et_name, "Gate camera");
        tap(R.id.btn_sure);
        assertEquals("Gate camera", ((TextView) cameras.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Gate camera", cloud.device("R2001").deviceName);
    }

    @Test
    public void deleteByLongPressOnHomeBySwipeAndBySelectingOnTheDevicesTab() {
        MainActivity main = start();
        // A long press on Home's picture deletes the shown host after confirming. Home moves on to
        // House, and once both hosts are gone layout_two is shown.
        shown(R.id.iv_bg).performLongClick();
        tap(R.id.btn_sure);
        assertNull(cloud.device("H1001"));
        assertEquals("House", text(R.id.tv_name));
        shown(R.id.iv_bg).performLongClick();
        tap(R.id.btn_sure);
        assertNull(cloud.device("H1002"));
        assertTrue(shown(R.id.layout_two).isShown());

        devicesTab(main);
        // After both hosts are deleted, row 0 is the recorder; swipeAndTap uses the row's delete
        // action.
        swipeAndTap(row(0), app.getString(R.string.delete));
        tap(R.id.btn_sure);
        assertNull(cloud.device("R2001"));
        assertTrue(deviceRows().isEmpty());

        // A host added later is fetched by pulling and deleted through the row's own btn_delete.
        cloud.addDevice(me, "H1003", "Office", "0", "9");
        pull((ViewGroup) shown(R.id.sw));
        row(0).performClick();
        tap(R.id.btn_delete);
        tap(R.id.btn_sure);
        assertNull(cloud.device("H1003"));
        assertTrue(deviceRows().isEmpty());
    }

    @Test
    public void deletingTheHostPickedSecondShowsTheFirstAndArmsIt() {
        start();
        tap(R.id.btn_edit_name);
        tap(R.id.btn_device);
        ListView lv = (ListView) shown(R.id.lv);
        // Picks the second host at position 1, so deleting it makes Home fall back to Shop, and
        // arming then targets H1001.
        lv.performItemClick(lv.getChildAt(1), 1, 1);
        screens.settle();
        assertEquals("House", text(R.id.tv_name));
        shown(R.id.iv_bg).performLongClick();
        tap(R.id.btn_sure);
        assertNull(cloud.device("H1002"));
        assertEquals("Shop", text(R.id.tv_name));
        tap(R.id.btn_1);
        Hosts.popup().findViewById(R.id.btn_one).performClick();
        screens.settle();
        assertEquals(1, cloud.device("H1001").host.sysStatus & 1);
    }

    @Test
    public void anEmptyNewNameIsRefusedWithoutARequest() {
        start();
        tap(R.id.btn_edit_name);
        tap(R.id.btn_edit);
        type(R.id.et_name, "");
        // An empty name shows cao_zuo_shi_bai, keeps the edit field open and sends no
        // modifyDeviceName request.
        tap(R.id.btn_sure);
        assertEquals(app.getString(R.string.cao_zuo_shi_bai), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(R.id.et_name).isShown());
        assertTrue(sent("modifyDeviceName").isEmpty());
        assertEquals("Shop", cloud.device("H1001").deviceName);
    }
}
