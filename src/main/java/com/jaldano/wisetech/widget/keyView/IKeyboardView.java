package com.jaldano.wisetech.widget.keyView;

/**
 * A soft keyboard that types into the IEditText the user last pressed.
 */
public interface IKeyboardView {

    void setEditText(IEditText editText);
}
