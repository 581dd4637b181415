package com.jaldano.wisetech.widget.keyView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldano.wisetech.R;

/**
 * Six boxes that show how many digits of a password are entered, one dot per digit.
 */
public class PassWordLayout extends LinearLayout {
    private static final int LENGTH = 6;

    public PassWordLayout(Context context) {
        this(context, null);
    }

    public PassWordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = Math.round(40 * getResources().getDisplayMetrics().density);
        int margin = size / 10;
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setBackgroundResource(R.drawable.widget_pwd_box);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            addView(box, params);
        }
    }

    /** pwd is the whole entry so far; its first six digits are shown. */
    public void addPwd(String pwd) {
        for (int i = 0; i < LENGTH; i++) {
            ((TextView) getChildAt(i)).setText(i < pwd.length() ? "\u25CF" : "");
        }
    }

    public void removeAllPwd() {
        addPwd("");
    }
}
