/*
 * An edit text that keeps the system soft keyboard from attaching, and on each touch-down passes
 * itself to an attached IKeyboardView through setEditText.
 */
package com.jaldano.wisetech.widget.keyView;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class IEditText extends AppCompatEditText {
    /**
     * 安卓自定义软键盘的输入框
     */
    public IEditText(Context context) {
        super(context);
        init();
    }

    public IEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private IKeyboardView mIKeyboardView;

    private void init() {
        // TYPE_NULL gives the input method no editable content type, so typing is left to the
        // custom keyboard view.
        setInputType(InputType.TYPE_NULL);
    }

    public void setmIKeyboardView(IKeyboardView mIKeyboardView) {
        this.mIKeyboardView = mIKeyboardView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the down event links the view, so one tap links it once rather than on every move.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (mIKeyboardView != null)
                mIKeyboardView.setEditText(this);
        }
        // The base handler still runs, so focus and cursor placement behave as usual.
        return super.onTouchEvent(event);
    }


}
