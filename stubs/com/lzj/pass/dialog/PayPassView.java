/*
 * Stand-in for the password dialog library's view (com.lzj.pass.dialog.PayPassView), which no
 * registry serves. A small working replacement built in code: six digit boxes over a number
 * pad; the sixth digit reports the password. It also has a close mark and a forgot link.
 */
package com.lzj.pass.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A tap goes through press, which edits the digit buffer, redraws all six boxes as dots or blanks,
 * and calls onPassFinish whenever a digit key is tapped while six digits are held; the buffer is
 * kept after reporting, so each later digit tap reports the same password again until backspace
 * shortens it.
 */
public class PayPassView extends LinearLayout {
    private static final int LENGTH = 6;
    private static final String KEYS = "123456789 0\u232B";
    private final TextView[] boxes = new TextView[LENGTH];
    private final StringBuilder digits = new StringBuilder();
    private OnPayClickListener listener;

    public interface OnPayClickListener {
        void onPassFinish(String passContent);

        void onPayClose();

        void onPayForget();
    }

    public PayPassView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        TextView close = key("\u2715");
        close.setGravity(Gravity.END);
        close.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPayClose();
            }
        });
        addView(close, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < LENGTH; i++) {
            boxes[i] = key("");
            GradientDrawable border = new GradientDrawable();
            border.setStroke(2, Color.GRAY);
            boxes[i].setBackground(border);
            row.addView(boxes[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(row);
        TextView forget = key("Forgot password?");
        forget.setTextColor(0xFF1E88E5);
        forget.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPayForget();
            }
        });
        addView(forget);
        for (int r = 0; r < 4; r++) {
            LinearLayout keys = new LinearLayout(context);
            for (int c = 0; c < 3; c++) {
                final char k = KEYS.charAt(r * 3 + c);
                TextView key = key(String.valueOf(k));
                key.setOnClickListener(v -> press(k));
                keys.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(keys);
        }
    }

    public void setPayClickListener(OnPayClickListener listener) {
        this.listener = listener;
    }

    private TextView key(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.BLACK);
        view.setTextSize(20);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private void press(char key) {
        if (key == '\u232B' && digits.length() > 0) {
            digits.deleteCharAt(digits.length() - 1);
        } else if (Character.isDigit(key) && digits.length() < LENGTH) {
            digits.append(key);
        }
        for (int i = 0; i < LENGTH; i++) {
            boxes[i].setText(i < digits.length() ? "\u25CF" : "");
        }
        if (Character.isDigit(key) && digits.length() == LENGTH && listener != null) {
            listener.onPassFinish(digits.toString());
        }
    }
}
