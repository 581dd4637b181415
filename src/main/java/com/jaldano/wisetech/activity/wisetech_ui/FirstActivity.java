/*
 * Entry screen offering login and registration: each button opens its screen, and every resume
 * recolors the background, status bar and texts for the light or dark theme.
 */
package com.jaldano.wisetech.activity.wisetech_ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.utils.SharePreferenceData;

public class FirstActivity extends BaseActivity {
    private TextView btnRegist;
    private View btnLogin;
    private TextView tv1;
    private TextView tv2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_activity);
        rootView = findViewById(R.id.root_view);
        btnLogin = findViewById(R.id.btn_login);
        btnRegist = (TextView) findViewById(R.id.btn_regist);
        btnLogin.setOnClickListener(onClickListener);
        btnRegist.setOnClickListener(onClickListener);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Light colors are used only when the stored theme status is 0 and night mode is off, and
        // dark colors otherwise; because this runs in onResume, a theme change made on another
        // screen shows on return.
        if (SharePreferenceData.getThemeStatus(KlxSmartApplication.app) == 0 && !KlxSmartApplication.nightMode) {
            hideStatu(R.color.white);
            rootView.setBackgroundResource(R.color.white);
            tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            btnRegist.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color));
        } else {
            hideStatu(R.color.dark);
            rootView.setBackgroundResource(R.color.dark);
            tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            btnRegist.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        }
    }

    /**
     * Tells the clicked view apart by identity: login opens LoginActivity from the parent activity
     * package and register opens RegistActivity, while this screen stays on the back stack because
     * it never calls finish.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == btnLogin) {
                Intent intent = new Intent(FirstActivity.this, com.jaldano.wisetech.activity.LoginActivity.class);
                startActivity(intent);
            } else if (v == btnRegist) {
                Intent intent = new Intent(FirstActivity.this, RegistActivity.class);
                startActivity(intent);
            }
        }
    };
}
