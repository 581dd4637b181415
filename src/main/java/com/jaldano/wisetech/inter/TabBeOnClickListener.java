/*
 * Callback invoked through beClick with a position and a View.
 */
package com.jaldano.wisetech.inter;

import android.view.View;

public interface TabBeOnClickListener {
    void beClick(int position, View view);
}
