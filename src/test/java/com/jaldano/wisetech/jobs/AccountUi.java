package com.jaldano.wisetech.jobs;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.wisetech_ui.MainActivity;

import standin.cloud.CloudServer;
import standin.host.Screens;

/** What a person does on the account screens: types into fields, taps, opens the Me tab. */
final class AccountUi {
    private AccountUi() {
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the view and returns the screen shown once the app has settled. */
    static Activity tap(Screens screens, View view) {
        view.performClick();
        return screens.settle();
    }

    static Activity tap(Screens screens, Activity screen, int id) {
        return tap(screens, screen.findViewById(id));
    }

    /** The last request of this method the stand-in got, or null. */
    static JSONObject sent(CloudServer cloud, String method) {
        JSONObject last = null;
        for (JSONObject request : cloud.requests()) {
            if (method.equals(request.getString("method"))) {
                last = request;
            }
        }
        return last;
    }

    /** Opens the Me tab of the main screen; returns its page. */
    static View me(Screens screens, MainActivity main) {
        tap(screens, main.getTab().getChildAt(3));
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }
}
