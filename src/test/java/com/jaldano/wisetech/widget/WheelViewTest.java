/*
 * Exercises the date adapters and WheelView. The adapters map an index to a value in an inclusive
 * range. The wheel keeps the current index inside the item count, either wrapping when cyclic or
 * stopping at the ends otherwise. It reports a start and an end for each scroll, whether from
 * scroll() or from a drag, to the shared scrolls log, and it adjusts the index when a shorter
 * adapter replaces the current one.
 */
package com.jaldano.wisetech.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jaldano.wisetech.R;
import com.jaldano.wisetech.adapter.DateNumericAdapter;
import com.jaldano.wisetech.adapter.DateTimeAdapter;
import com.jaldano.wisetech.widget.wheel.OnWheelScrollListener;
import com.jaldano.wisetech.widget.wheel.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {
    private Context context;
    private WheelView wheel;
    /**
     * Each entry holds the current item at that moment, for example "started 30".
     */
    private final List<String> scrolls = new ArrayList<>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        wheel = new WheelView(context);
        // Records the index when each scroll starts and when it finishes.
        wheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView w) {
                scrolls.add("started " + w.getCurrentItem());
            }

            @Override
            public void onScrollingFinished(WheelView w) {
                scrolls.add("finished " + w.getCurrentItem());
            }
        });
    }

    /**
     * Item views carry their value in the R.id.text child.
     */
    private static String text(View item) {
        return ((TextView) item.findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void adaptersMapIndexesToTheirValueRange() {
        // The range is inclusive: 2036 - 2010 + 1 = 27 items.
        DateNumericAdapter years = new DateNumericAdapter(context, 2010, 2036);
        assertEquals(27, years.getItemsCount());
        assertEquals("2010", text(years.getItem(0, null, null)));
        assertEquals("2036", text(years.getItem(26, null, null)));
        // DateTimeAdapter pads to two digits: index 5 of 0..59 reads "05".
        assertEquals("05", text(new DateTimeAdapter(context, 0, 59).getItem(5, null, null)));
    }

    @Test
    public void currentItemWrapsOnACyclicWheelAndStopsAtTheEndsOtherwise() {
        wheel.setViewAdapter(new DateNumericAdapter(context, 1, 12));
        // Twelve items give indexes 0 to 11; 14 stops at 11 on a wheel that is not cyclic.
        wheel.setCurrentItem(14);
        assertEquals(11, wheel.getCurrentItem());
        wheel.setCyclic(true);
        // Cyclic wraps: 14 mod 12 = 2.
        wheel.setCurrentItem(14);
        assertEquals(2, wheel.getCurrentItem());
        // And -1 wraps to the last index, 11.
        wheel.setCurrentItem(-1);
        assertEquals(11, wheel.getCurrentItem());
        // Setting the index directly reports no scroll.
        assertEquals(0, scrolls.size());
    }

    @Test
    public void dayWheelFollowsAShorterMonth() {
        // As the date screens do it for day 31 going to February of a leap year.
        wheel.setViewAdapter(new DateNumericAdapter(context, 1, 31));
        wheel.setCyclic(true);
        wheel.setCurrentItem(30);
        // Scrolling 30 items from index 30 on a 31-item cyclic wheel lands on (30 + 30) mod 31 =
        // 29, the 30th, and the log shows that scroll finished.
        wheel.scroll(30, 2000);
        // With 29 days the largest index is 28, so 29 is pulled back to the last day.
        wheel.setViewAdapter(new DateNumericAdapter(context, 1, 29));
        assertEquals(28, wheel.getCurrentItem());
        assertEquals("[started 30, finished 29]", scrolls.toString());
    }

    @Test
    public void dragMovesRowByRowAndReportsOneScroll() {
        wheel.setViewAdapter(new DateNumericAdapter(context, 0, 23));
        // Width fixed at 200 and height left to the wheel, so its own measured height is used.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        wheel.layout(0, 0, 200, wheel.getMeasuredHeight());
        // The test takes one row as a fifth of that height.
        float row = wheel.getMeasuredHeight() / 5f;
        float y = wheel.getMeasuredHeight() / 2f;
        // Starts at the vertical centre, then drags up one row and then a second.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 100, y - row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_MOVE, 100, y - 2 * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 3, MotionEvent.ACTION_UP, 100, y - 2 * row, 0));
        // Two rows up moves from item 0 to item 2.
        assertEquals(2, wheel.getCurrentItem());
        // Dragged down past the first hour, a wheel that is not cyclic stays on it.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 4, MotionEvent.ACTION_DOWN, 100, y, 0));
        // Four rows down from item 2 would reach -2; without cycling it stops at 0.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, 100, y + 4 * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 6, MotionEvent.ACTION_UP, 100, y + 4 * row, 0));
        // Each drag adds exactly one started and finished pair.
        assertEquals("[started 0, finished 2, started 2, finished 0]", scrolls.toString());
    }
}
