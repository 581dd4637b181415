package com.jaldano.wisetech.jobs;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.wisetech_ui.MainActivity;

import standin.host.Screens;

/** What a person does on the account screens beside typing and tapping: opens the Me tab. */
final class AccountUi {
    private AccountUi() {
    }

    /** Opens the Me tab of the main screen; returns its page. */
    static View me(Screens screens, MainActivity main) {
        main.getTab().getChildAt(3).performClick();
        screens.settle();
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }
}
