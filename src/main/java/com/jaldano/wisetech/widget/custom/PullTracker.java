package com.jaldano.wisetech.widget.custom;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Follows the touches of a scrolling view for pull-to-refresh: a gesture that drags down while the
 * view is at its top becomes a pull of half the finger's travel. Letting go at least the
 * threshold down asks for a refresh.
 */
public class PullTracker {

    /** The view that is pulled. */
    public interface Puller {
        boolean isAtTop();

        /** The pull now measures distance pixels; refresh is asked for from threshold on. */
        void onPull(int distance, int threshold);

        /** The pull ended; refresh tells whether it went far enough. */
        void onPullEnd(boolean refresh);
    }

    private final Puller puller;
    private final int touchSlop;
    private final int threshold;
    private float startY = Float.NaN;
    private boolean pulling;
    private int distance;

    public PullTracker(Context context, Puller puller) {
        this.puller = puller;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = Math.round(60 * context.getResources().getDisplayMetrics().density);
    }

    public int getThreshold() {
        return threshold;
    }

    /**
     * Returns the event the view's own touch handling should get: ev itself outside a pull, a
     * cancel when a pull takes the gesture over, and null while the pull goes on.
     */
    public MotionEvent onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pulling = false;
                distance = 0;
                startY = puller.isAtTop() ? ev.getY() : Float.NaN;
                return ev;
            case MotionEvent.ACTION_MOVE:
                if (pulling) {
                    distance = Math.max(0, Math.round((ev.getY() - startY) / 2));
                    puller.onPull(distance, threshold);
                    return null;
                }
                if (!puller.isAtTop()) {
                    startY = Float.NaN;
                    return ev;
                }
                if (Float.isNaN(startY)) {
                    startY = ev.getY();
                }
                if (ev.getY() - startY <= touchSlop) {
                    return ev;
                }
                pulling = true;
                startY += touchSlop;
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                return cancel;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!pulling) {
                    return ev;
                }
                pulling = false;
                puller.onPullEnd(ev.getActionMasked() == MotionEvent.ACTION_UP && distance >= threshold);
                return null;
            default:
                return pulling ? null : ev;
        }
    }
}
