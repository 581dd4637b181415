/*
 * Shows the about screen with the app version filled into the about_version text, sets the title,
 * and the back button closes the screen.
 */
package com.jaldano.wisetech.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.R;

/**
 * 关于: the app's name and version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the version view can be found in it.
        setContentView(R.layout.activity_about_app);
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.about_version, getAppVersionName(this)));
    }

    @Override
    public void iniTitle() {
        super.iniTitle();
        tvTitle.setText(getMyText(R.string.about_title));
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
