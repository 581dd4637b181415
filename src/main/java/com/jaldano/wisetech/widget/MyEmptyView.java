package com.jaldano.wisetech.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldano.wisetech.R;

/**
 * Stands in for a screen's main view while it has nothing to show. setErrorType: 1 network error
 * (with the try_again button), 2 loading, 3 no data, 4 hidden with the main view shown again. For
 * 1 to 3 the main view is hidden. It starts hidden.
 */
public class MyEmptyView extends LinearLayout {
    private static final int NETWORK_ERROR = 1;
    private static final int LOADING = 2;
    private static final int HIDE_LAYOUT = 4;

    private final View progress;
    private final TextView text;
    private final View tryAgain;
    private View mainView;

    public MyEmptyView(Context context) {
        this(context, null);
    }

    public MyEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        inflate(context, R.layout.widget_empty_view, this);
        progress = findViewById(R.id.widget_empty_progress);
        text = findViewById(R.id.widget_empty_text);
        tryAgain = findViewById(R.id.try_again);
        setVisibility(GONE);
    }

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    public void setErrorType(int type) {
        setVisibility(type == HIDE_LAYOUT ? GONE : VISIBLE);
        if (mainView != null) {
            mainView.setVisibility(type == HIDE_LAYOUT ? VISIBLE : GONE);
        }
        progress.setVisibility(type == LOADING ? VISIBLE : GONE);
        tryAgain.setVisibility(type == NETWORK_ERROR ? VISIBLE : GONE);
        text.setText(type == NETWORK_ERROR ? R.string.widget_empty_error
                : type == LOADING ? R.string.widget_empty_loading : R.string.widget_empty_no_data);
    }
}
