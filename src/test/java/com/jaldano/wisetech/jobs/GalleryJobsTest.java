/*
 * Follows one camera's captures from its play screen into the gallery. The test records once,
 * takes a snapshot, and opens the Me tab's gallery grid. It then checks that each entry opens the
 * matching viewer and that deleting the recording removes its file and grid entry. The class runs
 * on a 1200dp-tall screen, and the grid is read through its laid-out children by position.
 */
package com.jaldano.wisetech.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.jaldano.wisetech.AppTest;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.ImageViewActivity;
import com.jaldano.wisetech.activity.PicsActivity;
import com.jaldano.wisetech.activity.WelcomeActivity;
import com.jaldano.wisetech.activity.device.LocatePlayActivity;
import com.jaldano.wisetech.activity.wisetech_ui.MainActivity;
import com.jaldano.wisetech.db.DataManager;
import com.jaldano.wisetech.entry.db.TokenImg;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/** The gallery (Me, Snapshots) of what the play screens captured and recorded. */
@Config(qualifiers = "h1200dp")
public class GalleryJobsTest extends AppTest {

    /**
     * Taps an item and keeps the screen it opened, then finishes that screen and settles so the
     * gallery is on top again; the caller inspects the finished screen's intent.
     */
    private Activity open(GridView grid, int position) {
        grid.performItemClick(grid.getChildAt(position), position, position);
        Activity shown = screens.settle();
        shown.finish();
        screens.settle();
        return shown;
    }

    /**
     * The viewer receives the entry as a serializable TokenImg under "img"; the tests treat its
     * image name as a file path.
     */
    private static String file(Activity viewer) {
        return ((TokenImg) viewer.getIntent().getSerializableExtra("img")).getImg_name();
    }

    @Test
    public void aRecordingAndASnapshotAreListedShownPlayedAndDeleted() {
        saveLogin(account("13800000044", "secret44"), "secret44");
        cloud.addDevice(cloud.account("13800000044"), "CAM44001", "Door", "1", "13");
        MainActivity main = (MainActivity) screens.launch(WelcomeActivity.class);
        main.getTab().getChildAt(1).performClick();
        screens.settle();
        VideoJobsTest.row(main, "Door").findViewById(R.id.btn_more).performClick();
        Activity play = screens.settle();
        // Record pressed twice makes one recording, then one snapshot is taken before leaving the
        // play screen.
        play.findViewById(R.id.btn_record).performClick();
        play.findViewById(R.id.btn_record).performClick();
        play.findViewById(R.id.btn_take_img).performClick();
        play.findViewById(R.id.btn_back).performClick();
        screens.settle();
        // Tab 3 holds btn_pic, which opens PicsActivity.
        main.getTab().getChildAt(3).performClick();
        screens.settle();
        main.findViewById(R.id.btn_pic).performClick();
        Activity gallery = screens.settle();
        assertTrue(gallery instanceof PicsActivity);

        GridView grid = (GridView) gallery.findViewById(R.id.gv);
        // At first only the snapshot shows; it opens ImageViewActivity on an existing file ending
        // in _capture.jpeg.
        assertEquals(1, grid.getChildCount());
        Activity viewer = open(grid, 0);
        assertTrue(viewer instanceof ImageViewActivity);
        assertTrue(file(viewer).endsWith("_capture.jpeg") && new File(file(viewer)).isFile());

        // btn_select_time changes the grid to the recording. The main looper is idled so the
        // refreshed grid is laid out, and the entry shows its label and opens LocatePlayActivity.
        gallery.findViewById(R.id.btn_select_time).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.widget_pic_label).getVisibility());
        Activity player = open(grid, 0);
        assertTrue(player instanceof LocatePlayActivity);
        File recording = new File(file(player));
        assertTrue(recording.getName().endsWith("_record.mp4") && recording.isFile());

        // Confirming the long-press dialog removes the recording from the grid and the disk. One
        // stored entry remains for CAM44001, which can only be the snapshot.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screens.settle();
        assertEquals(0, grid.getChildCount());
        assertFalse(recording.exists());
        assertEquals(1, DataManager.findTokenImage("CAM44001", app).size());
    }
}
