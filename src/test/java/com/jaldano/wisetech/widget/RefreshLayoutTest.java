/*
 * Drives CircleRefreshLayout with synthetic downward drags and records its OnCircleRefreshListener
 * calls. A drag far enough starts one refresh, and refreshComplete ends it. Only a started refresh
 * can be ended, and no new refresh begins until the current one ends.
 */
package com.jaldano.wisetech.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.jaldano.wisetech.widget.CircleRefreshLayout.CircleRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RefreshLayoutTest {

    /**
     * Touches down at y 10, moves to y 40, then to 10 plus distance, and lifts there, so the whole
     * gesture drags down by distance pixels.
     */
    private static void pull(View view, float distance) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 50, 40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_MOVE, 50, 10 + distance, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 3, MotionEvent.ACTION_UP, 50, 10 + distance, 0));
    }

    @Test
    public void aFarPullRefreshesOnceUntilCompleteAndTheCircleListenerHearsBothEnds() {
        Context context = RuntimeEnvironment.getApplication();
        CircleRefreshLayout layout = new CircleRefreshLayout(context);
        layout.addView(new View(context));
        // Gives the layout and its child a real 300 by 600 size, so the drags are measured against
        // a laid-out view.
        layout.layout(0, 0, 300, 600);
        final List<String> calls = new ArrayList<>();
        layout.setOnRefreshListener(new CircleRefreshLayout.OnCircleRefreshListener() {
            @Override
            public void completeRefresh() {
                calls.add("complete");
            }

            @Override
            public void refreshing() {
                calls.add("refreshing");
            }
        });

        // 60 pixels down ends at y 70, short of what starts a refresh, so no call is recorded.
        pull(layout, 60);     // short of the threshold: nothing
        // With no refresh running this must not report complete.
        layout.refreshComplete();    // a reply with no refresh going on is not a refresh's end
        pull(layout, 400);
        // A second far pull during the refresh adds nothing, which leaves one recorded call.
        pull(layout, 400);    // no second refresh while one is going on
        assertEquals(1, calls.size());
        layout.refreshComplete();
        pull(layout, 400);
        // Proves the order: the first refresh, its end, then a fresh refresh after completion.
        assertEquals("[refreshing, complete, refreshing]", calls.toString());
    }
}
