package com.jaldano.wisetech.utils.toast;

public interface IToast {

    /** Shows the text; a duration of 0 is short, 1 long. */
    void makeTextShow(String text, long duration);
}
