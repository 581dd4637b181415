/*
 * Keeps the entered points as digits in a StringBuilder. Touch handling appends to it, and onDraw
 * reads it back, turning each digit into a grid index with char minus '1'. Point positions are
 * worked out from the current view size on every call, so the grid is centred as a square at any
 * size. The finished flag ignores touches after a release that selected points, so the caller must
 * call rest() before another try.
 */
package com.jaldano.wisetech.widget.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A pattern lock of nine points numbered 1 to 9 row by row. A gesture records each point it
 * passes, once, in order; on release the sequence (for example "1236") goes to the listener and
 * the view holds it, taking no new gesture, until rest().
 */
public class SudokoView extends View {

    public interface OnLockFinishListener {
        void finish(StringBuilder sb);
    }

    /**
     * Holds the digits '1' to '9', each at most once, in touch order.
     */
    private final StringBuilder sequence = new StringBuilder();
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLockFinishListener onLockFinishListener;
    private boolean finished;
    /**
     * -1 means no finger is down, so no trailing line is drawn.
     */
    private float fingerX = -1, fingerY = -1;

    public SudokoView(Context context) {
        this(context, null);
    }

    public SudokoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pointPaint.setColor(Color.GRAY);
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setStrokeWidth(4);
        selectedPaint.setColor(0xFF1E88E5);
        selectedPaint.setStrokeWidth(8);
    }

    public void setOnLockFinishListener(OnLockFinishListener listener) {
        this.onLockFinishListener = listener;
    }

    /** Clears the entered sequence for a new try. */
    public void rest() {
        sequence.setLength(0);
        finished = false;
        fingerX = fingerY = -1;
        invalidate();
    }

    private float cellSize() {
        // The grid is a square of the shorter side, split in three.
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float pointX(int point) {
        // point % 3 is the column and point / 3 the row: in a 900x1200 view the cell is 300 and
        // the grid starts 150 down, so point 4 (number 5) is at 450, 600.
        return (getWidth() - 3 * cellSize()) / 2 + cellSize() * (point % 3 + 0.5f);
    }

    private float pointY(int point) {
        return (getHeight() - 3 * cellSize()) / 2 + cellSize() * (point / 3 + 0.5f);
    }

    private float radius() {
        // Serves as both the drawn circle and the hit area; at 0.3 of a cell, neighbouring circles
        // never overlap.
        return cellSize() * 0.3f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 300 dp on each side, within what the parent allows.
        int preferred = Math.round(300 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(preferred, widthMeasureSpec), resolveSize(preferred, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (finished) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                sequence.setLength(0);
                // fall through: the touched point counts
            case MotionEvent.ACTION_MOVE:
                fingerX = event.getX();
                fingerY = event.getY();
                for (int point = 0; point < 9; point++) {
                    String number = String.valueOf(point + 1);
                    // Only points the finger comes within the radius of are added; a point jumped
                    // across between two others is not filled in.
                    if (Math.hypot(fingerX - pointX(point), fingerY - pointY(point)) < radius()
                            && sequence.indexOf(number) < 0) {
                        sequence.append(number);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                fingerX = fingerY = -1;
                // A tap that touches no point finishes nothing, so the view stays ready for input.
                if (sequence.length() > 0) {
                    finished = true;
                    if (onLockFinishListener != null) {
                        // Passes a copy, so the listener's changes do not reach the view's
                        // sequence.
                        onLockFinishListener.finish(new StringBuilder(sequence));
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is cleared just as rest() does.
                rest();
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 1; i < sequence.length(); i++) {
            int from = sequence.charAt(i - 1) - '1';
            int to = sequence.charAt(i) - '1';
            canvas.drawLine(pointX(from), pointY(from), pointX(to), pointY(to), selectedPaint);
        }
        if (sequence.length() > 0 && fingerX >= 0) {
            int last = sequence.charAt(sequence.length() - 1) - '1';
            canvas.drawLine(pointX(last), pointY(last), fingerX, fingerY, selectedPaint);
        }
        // Circles are drawn after the lines, so they sit on top of them.
        for (int point = 0; point < 9; point++) {
            boolean selected = sequence.indexOf(String.valueOf(point + 1)) >= 0;
            canvas.drawCircle(pointX(point), pointY(point), radius(), selected ? selectedPaint : pointPaint);
        }
    }
}
