package com.jaldano.wisetech.widget;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import com.jaldano.wisetech.widget.pattern.SudokoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SudokoViewTest {

    /** Drags through the given x,y points (the points sit at 50, 150, 250 on a 300 px square). */
    static void drag(android.view.View view, float... xy) {
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(0, i, action, xy[i], xy[i + 1], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, xy.length, MotionEvent.ACTION_UP,
                xy[xy.length - 2], xy[xy.length - 1], 0));
    }

    @Test
    public void recordsEachPointOnceInOrderAndHoldsItUntilRest() {
        SudokoView view = new SudokoView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 300, 300);
        final List<String> entered = new ArrayList<>();
        view.setOnLockFinishListener(new SudokoView.OnLockFinishListener() {
            @Override
            public void finish(StringBuilder sb) {
                entered.add(sb.toString());
            }
        });

        // 1 -> 2 -> 3 -> 6, passing between points and back over 2, which is not taken again.
        drag(view, 50, 50, 100, 50, 150, 50, 250, 50, 250, 150, 150, 50);
        // While the entered pattern is checked, a new gesture is not taken.
        drag(view, 50, 250, 150, 250);
        assertEquals(1, entered.size());
        assertEquals("1236", entered.get(0));

        view.rest();
        drag(view, 50, 250, 150, 250);
        assertEquals("78", entered.get(1));
    }
}
