/*
 * Builds a SwipeRecyclerView in a real activity, with three fixed-height device rows and one
 * 100-pixel "Delete" item in each row's right menu. It then checks two paths. A horizontal drag
 * opens a row's menu, and clicking the item reports direction, item index and row. A plain row tap
 * reports its adapter position, and a new device list passed to the adapter shows up in the
 * laid-out rows. Both listeners write into a shared events list that the assertions read.
 */
package com.jaldano.wisetech.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldano.wisetech.adapter.BaseAdapter;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.widget.recyclerview.OnItemClickListener;
import com.jaldano.wisetech.widget.recyclerview.OnItemMenuClickListener;
import com.jaldano.wisetech.widget.recyclerview.SwipeMenu;
import com.jaldano.wisetech.widget.recyclerview.SwipeMenuBridge;
import com.jaldano.wisetech.widget.recyclerview.SwipeMenuCreator;
import com.jaldano.wisetech.widget.recyclerview.SwipeMenuItem;
import com.jaldano.wisetech.widget.recyclerview.SwipeMenuLayout;
import com.jaldano.wisetech.widget.recyclerview.SwipeRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwipeRecyclerViewTest {
    /**
     * Listener calls written as text, in the order they happen.
     */
    private final List<String> events = new ArrayList<>();
    private SwipeRecyclerView list;
    private DevicesAdapter adapter;

    /**
     * Builds a bean with only the name that rows show.
     */
    private static DeviceBean device(String name) {
        DeviceBean device = new DeviceBean();
        device.setDeviceName(name);
        return device;
    }

    /** Made as MainAdapter is: it takes the new device list in notifyDataSetChanged(List). */
    static class DevicesAdapter extends BaseAdapter<RecyclerView.ViewHolder> {
        /**
         * Replaced wholesale by notifyDataSetChanged(List); it is not copied.
         */
        private List<DeviceBean> devices;

        DevicesAdapter(Context context, List<DeviceBean> devices) {
            super(context);
            this.devices = devices;
        }

        @Override
        public void notifyDataSetChanged(List<DeviceBean> devices) {
            this.devices = devices;
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return devices.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            // A fixed 60-pixel height puts rows at 0, 60 and 120, so a touch at y 30 lands inside
            // a row.
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60));
            // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(devices.get(position).getDeviceName());
        }
    }

    @Before
    public void setUp() {
        // A set-up activity, so the list has a window to attach to and clicks can be delivered.
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new SwipeRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // As the device list does it: one "Delete" item in each row's right menu.
        list.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                // The 100-pixel width decides how far a drag must go for the menu to open.
                swipeRightMenu.addMenuItem(new SwipeMenuItem(activity).setText("Delete").setWidth(100)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });
        // Records which menu and item were clicked and the row, then closes the menu, which the
        // swipe test checks.
        list.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                events.add("menu " + menuBridge.getDirection() + " " + menuBridge.getPosition() + " row " + adapterPosition);
                menuBridge.closeMenu();
            }
        });
        list.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int adapterPosition) {
                // The listener casts the view to TextView, so it receives the adapter's own view,
                // not the SwipeMenuLayout that wraps it.
                events.add("row " + adapterPosition + " " + ((TextView) view).getText());
            }
        });
        adapter = new DevicesAdapter(activity, Arrays.asList(device("a"), device("b"), device("c")));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Rows must be measured and laid out before row() can find their holders.
        layout();
    }

    private void layout() {
        // 480 by 800 exactly, which is room for all rows at 60 pixels each.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private SwipeMenuLayout row(int position) {
        // Each holder's itemView is the SwipeMenuLayout wrapping the adapter's view; a position
        // that is not laid out has no holder, and this throws.
        return (SwipeMenuLayout) list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void touch(View view, int action, float x) {
        // The y of 30 is the middle of a 60-pixel row.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 30, 0));
    }

    @Test
    public void swipeOpensTheMenuWhoseItemReportsItsRow() {
        SwipeMenuLayout row = row(1);
        // Down at x 400, then moving left by 50 twice: a 100-pixel drag, equal to the menu width.
        touch(row, MotionEvent.ACTION_DOWN, 400);
        touch(row, MotionEvent.ACTION_MOVE, 350);
        touch(row, MotionEvent.ACTION_MOVE, 300);
        touch(row, MotionEvent.ACTION_UP, 300);
        assertTrue(row.isMenuOpen());

        ArrayList<View> found = new ArrayList<>();
        // The menu item is found by its text, since the test holds no reference to its view.
        row.findViewsWithText(found, "Delete", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // -1 is the right menu's direction, 0 its only item, and 1 the swiped row.
        assertEquals(Arrays.asList("menu -1 0 row 1"), events);
        assertFalse(row.isMenuOpen());
    }

    @Test
    public void rowTapReportsPositionAndANewDeviceListReachesTheRows() {
        // A tap on the third row names position 2 and its text "c".
        row(2).performClick();
        assertEquals(Arrays.asList("row 2 c"), events);

        // Four devices with "z" first; the laid-out rows must move down by one.
        adapter.notifyDataSetChanged(Arrays.asList(device("z"), device("a"), device("b"), device("c")));
        layout();
        row(0).performClick();
        assertEquals("row 0 z", events.get(1));
        // Four rows of 60 pixels fit in 800, so each one has a child.
        assertEquals(4, list.getChildCount());
    }
}
