/*
 * Draws a 3x4 keypad of circled keys and turns taps into an ordered list of entered keys. A
 * touch-down stores the point and requests a redraw. onDraw lays out the grid, fills the key whose
 * circle holds that point, and on the first hit of each press calls tell. tell appends the digit,
 * or empties the list for "C", and passes the list to the listener. Touch-up moves the point off
 * the grid, so the next draw shows no key pressed.
 */
package com.jaldano.wisetech.widget.keyView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class MyPassWordView extends View {
    /**
     * Stroke width of the circle outlines; it is also subtracted from the radius when drawing.
     */
    private int circleWidth = 0;
    private Paint textPaint;
    private Paint circlePaint;
    /**
     * Last touch-down point; -1 lies outside every circle because each centre is at least half a
     * cell from the edge.
     */
    private int nowX = -1;
    private int nowY = -1;
    /**
     * Reset on each touch-down and set after one key is reported, so redraws during the same press
     * add nothing.
     */
    private boolean pressRecorded = false;
    private OnBarLisenter lisenter;
    /**
     * Entered keys in press order; tell hands this same list to the listener.
     */
    private ArrayList<String> pas = new ArrayList<>();

    public MyPassWordView(Context context) {
        super(context);
        initData();
    }

    public MyPassWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public MyPassWordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    /**
     * Empties the list without redrawing or notifying the listener.
     */
    public void clean() {
        pas.clear();
    }

    private void initData() {
        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.BLACK);
        //文本原点坐标为底部中央，也就是基线的中央
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        circleWidth = 1;
        circlePaint = new Paint();
        //只显示圆的轮廓
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(circleWidth);
        circlePaint.setColor(Color.BLACK);
        circlePaint.setAntiAlias(true);
    }

    //3x4 的数字键盘：1-9，最后一行为 空、0、C
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int mWidth = getWidth();
        int mHeight = getHeight();
        // Integer cells, e.g. a 600x600 view gives 200-wide by 150-high cells.
        int itemWidth = mWidth / 3;
        int itemHeight = mHeight / 4;
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 3; j++) {
                int wid = itemWidth;
                int hei = itemHeight;
                int startx = itemWidth * j;
                int starty = itemHeight * i;
                //圆的半径取决于格子较短的一边
                int radius ;
                // The radius is 80% of half the shorter side, in integer steps: 150/2=75, 75/5=15,
                // 15*4=60.
                if (wid > hei) {
                    radius = hei / 2 / 5 * 4;
                } else {
                    radius = wid / 2 / 5 * 4;
                }

                textPaint.setTextSize(radius);
                int x = startx + wid / 2;
                int y = starty + hei / 2;
                //Text to print
                String te = "";
                boolean hav = false;
                // Bottom row: column 0 is blank, column 1 is "0" and column 2 is "C".
                if (i == 3) {
                    if (j == 1) {
                        te = "0";
                    } else if (j != 0) {
                        te = "C";
                    }
                } else {
                    // Rows 0-2 read i*3+j+1, e.g. row 2, column 0 gives 7.
                    te = "" + ((i * 3) + (j + 1));
                }
                // Hit test: touching (110,80) against the centre (100,75) gives sqrt(125),
                // truncated to 11, which is under 60, so the key is pressed.
                if ((int) Math.sqrt((x - nowX) * (x - nowX) + (y - nowY) * (y - nowY)) < radius) {
                    hav = true;
                }
                if (hav) {
                    circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    textPaint.setColor(Color.WHITE);
                } else {
                    circlePaint.setStyle(Paint.Style.STROKE);
                    textPaint.setColor(Color.BLACK);
                }
                // The blank cell is neither drawn nor reported.
                if (i != 3 || j != 0) {
                    canvas.drawCircle(x, y, radius - circleWidth, circlePaint);
                    // Shifts the baseline down by half the text height so the label sits centred
                    // vertically.
                    canvas.drawText(te, x, y + (Math.abs(textPaint.ascent() + textPaint.descent())) / 2, textPaint);
                    if (hav && !pressRecorded) {
                        // A key is recorded while drawing, but only once per press.
                        pressRecorded = true;
                        tell(i, j);
                    }
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Clearing the flag lets the new press report a key on the next draw.
                pressRecorded = false;
                nowX = (int) x;
                nowY = (int) y;
                invalidate();
                break;
            }
            case MotionEvent.ACTION_UP: {
                nowX = -1;
                nowY = -1;
                invalidate();
                break;
            }
        }
        // Consuming the down event keeps the up event coming to this view.
        return true;
    }

    /**
     * Uses the same cell-to-key mapping as onDraw, so the stored key matches the drawn label.
     */
    private void tell(int i, int j) {
        if (i == 3) {
            if (j == 1) {
                pas.add("0");
            } else if (j != 0) {
                pas.clear();
            }
        } else {
            pas.add("" + ((i * 3) + (j + 1)));
        }
        // setonBar must have been called before any key is pressed.
        lisenter.onChoose(pas);
    }

    public void setonBar(OnBarLisenter lisenter) {
        this.lisenter = lisenter;
    }

    public interface OnBarLisenter {
        public void onChoose(ArrayList<String> password);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no parent constraint each side defaults to 600 px.
        int width = getMySize(600, widthMeasureSpec);
        int height = getMySize(600, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    protected int getMySize(int defaultSize, int measureSpec) {
        int mySize = defaultSize;

        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        switch (mode) {
            case MeasureSpec.UNSPECIFIED: {//如果没有指定大小，就设置为默认大小
                mySize = defaultSize;
                break;
            }
            case MeasureSpec.AT_MOST: {//如果测量模式是最大取值为size
                //我们将大小取最大值,你也可以取其他值
                mySize = size;
                break;
            }
            case MeasureSpec.EXACTLY: {//如果是固定的大小，那就不要去改变它
                mySize = size;
                break;
            }
        }
        return mySize;
    }
}
