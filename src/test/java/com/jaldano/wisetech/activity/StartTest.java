/*
 * Starts the app at WelcomeActivity with and without a saved login, and logs in through
 * LoginActivity, checking which screen each path ends on. The account and saved login come from
 * AppTest's helpers, and the cloud's request log shows what the login sent.
 */
package com.jaldano.wisetech.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.jaldano.wisetech.AppTest;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.wisetech_ui.FirstActivity;
import com.jaldano.wisetech.activity.wisetech_ui.MainActivity;
import com.jaldano.wisetech.activity.wisetech_ui.fragment.DeviceFragment;
import com.jaldano.wisetech.activity.wisetech_ui.fragment.EventNewFragment;
import com.jaldano.wisetech.activity.wisetech_ui.fragment.HomeFragment;
import com.jaldano.wisetech.activity.wisetech_ui.fragment.PersonalFragement;

import org.junit.Test;

/** The start: WelcomeActivity's routing and the login. */
public class StartTest extends AppTest {

    @Test
    public void withoutSavedLoginTheStartLandsOnFirstActivity() {
        // No login is saved in this test, so the welcome routing ends on FirstActivity.
        assertTrue(screens.launch(WelcomeActivity.class) instanceof FirstActivity);
    }

    @Test
    public void withSavedLoginTheStartLandsOnMainWithItsFourTabs() {
        // The saved login holds the token the cloud issued for this account, so the welcome screen
        // routes straight to MainActivity.
        saveLogin(account("13800000001", "secret1"), "secret1");
        Activity shown = screens.launch(WelcomeActivity.class);
        assertTrue(shown instanceof MainActivity);
        MainActivity main = (MainActivity) shown;
        Class<?>[] tabs = {HomeFragment.class, DeviceFragment.class, EventNewFragment.class, PersonalFragement.class};
        assertEquals(tabs.length, main.getTab().getChildCount());
        for (int i = 0; i < tabs.length; i++) {
            // Clicking each tab in turn and settling must put the matching fragment in the
            // container, so the tab order and this class order must agree.
            main.getTab().getChildAt(i).performClick();
            screens.settle();
            Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.container);
            assertEquals(tabs[i], page.getClass());
        }
    }

    @Test
    public void loggingInReachesMainActivity() {
        account("13800000002", "secret2");
        Activity login = screens.launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_user)).setText("13800000002");
        ((EditText) login.findViewById(R.id.et_pass)).setText("secret2");
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(screens.settle() instanceof MainActivity);
        // Login must be the first request the cloud receives in this flow.
        assertEquals("login", cloud.requests().get(0).getString("method"));
    }
}
