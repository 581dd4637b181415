/*
 * Stand-in for the pull-to-refresh library's list view (com.handmark.pulltorefresh.library),
 * which no registry serves. A small working replacement: PullToRefreshBase around a
 * LoadMoreListView, with the header as the list's first row.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, View header) {
        LoadMoreListView list = new LoadMoreListView(context);
        list.addHeaderView(header, null, false);
        return list;
    }

    @Override
    protected boolean isReadyForPull() {
        ListView list = getRefreshableView();
        return list.getFirstVisiblePosition() == 0
                && (list.getChildCount() == 0
                || list.getChildAt(0).getTop() >= list.getPaddingTop());
    }

    public LoadMoreListView getListView() {
        return (LoadMoreListView) getRefreshableView();
    }

    public void setAdapter(ListAdapter adapter) {
        getListView().setAdapter(adapter);
    }
}
