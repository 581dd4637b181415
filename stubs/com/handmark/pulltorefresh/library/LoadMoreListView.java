/*
 * Stand-in for the pull-to-refresh library's list (com.handmark.pulltorefresh.library), which no
 * registry serves. A small working replacement: a ListView with a footer row; when a scroll
 * stops at the last row it shows "Loading..." and asks its listener for more, once, until
 * loadComplete().
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

public class LoadMoreListView extends ListView {
    private final TextView footer;
    private OnLoadMoreListener listener;
    private boolean loading;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public LoadMoreListView(Context context) {
        super(context);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        footer.setPadding(0, pad, 0, pad);
        footer.setText("Loading...");
        footer.setVisibility(View.INVISIBLE);
        addFooterView(footer, null, false);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
                if (state == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
                    loadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    private void loadMore() {
        if (loading || listener == null) {
            return;
        }
        loading = true;
        footer.setVisibility(View.VISIBLE);
        listener.onLoadMore();
    }

    public void loadComplete() {
        loading = false;
        footer.setVisibility(View.INVISIBLE);
    }
}
