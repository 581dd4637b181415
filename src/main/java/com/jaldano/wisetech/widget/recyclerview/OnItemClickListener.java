package com.jaldano.wisetech.widget.recyclerview;

import android.view.View;

/**
 * Told when a SwipeRecyclerView row (outside its menus) is tapped while its menus are closed.
 */
public interface OnItemClickListener {

    void onItemClick(View view, int adapterPosition);
}
