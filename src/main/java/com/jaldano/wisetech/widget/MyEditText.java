/*
 * Wraps an edit text with one replaceable callback that gets the full text as a String after each
 * change. The watcher is added in the constructor, so it also works for views inflated from
 * layouts.
 */
package com.jaldano.wisetech.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text that reports its whole text after every change.
 */
public class MyEditText extends AppCompatEditText {

    public interface OnTextChanged {
        void onTextChanged(String str);
    }

    /**
     * Only one listener is held: a new one replaces the last, and null stops the reports.
     */
    private OnTextChanged onTextChanged;

    public MyEditText(Context context) {
        this(context, null);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires for changes made by code, such as setText, as well as for typing.
                if (onTextChanged != null) {
                    onTextChanged.onTextChanged(s.toString());
                }
            }
        });
    }

    public void setOnTextChanged(OnTextChanged onTextChanged) {
        this.onTextChanged = onTextChanged;
    }
}
