package com.jaldano.wisetech;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jaldano.wisetech.utils.MD5;
import com.jaldano.wisetech.utils.SharePreferenceData;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import standin.cloud.CloudServer;
import standin.host.Screens;

/**
 * Base of the app's tests: a stand-in cloud server per test with the app's "ip" setting pointing
 * at it, the permissions the app asks for allowed, and the host's screens (Screens.settle runs
 * the main looper until Volley's replies have arrived and the screen shown no longer changes).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected CloudServer cloud;
    protected Application app;
    protected Screens screens;

    @Before
    public void startCloud() throws Exception {
        cloud = new CloudServer();
        app = RuntimeEnvironment.getApplication();
        SharePreferenceData.saveip(app, cloud.getBaseUrl());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.RECORD_AUDIO, Manifest.permission.WAKE_LOCK);
        ShadowSettings.setCanDrawOverlays(true);
        screens = new Screens();
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    /** An account on the stand-in, as if registered with this password. */
    protected CloudServer.Account account(String user, String password) {
        return cloud.addAccount(user, new MD5().getMD5ofStr(password));
    }

    /** The login LoginActivity saves after the account logged in. */
    protected void saveLogin(CloudServer.Account account, String password) {
        JSONObject login = new JSONObject();
        login.put("token", cloud.token(account));
        login.put("userId", account.userId);
        login.put("account", account.userName);
        login.put("pw", password);
        SharePreferenceData.saveLoginDate(app, login.toJSONString());
    }

    /** The view with this id that a person sees: in the topmost window (popup or screen) showing one. */
    protected static View shown(int id) {
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = windows.get(i).findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        throw new AssertionError("nothing shown with id " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
    }

    /** The text of the view shown with this id. */
    protected static String text(int id) {
        return ((TextView) shown(id)).getText().toString();
    }

    /** Taps the view shown with this id and lets the app settle. */
    protected void tap(int id) {
        shown(id).performClick();
        screens.settle();
    }

    /** Types the text into the field shown with this id. */
    protected static void type(int id, String text) {
        ((EditText) shown(id)).setText(text);
    }

    /** The params of each request of this method the stand-in received, oldest first. */
    protected List<JSONObject> sent(String method) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject request : cloud.requests()) {
            if (method.equals(request.getString("method"))) {
                out.add(request.getJSONObject("params"));
            }
        }
        return out;
    }

    /** Swipes a list row to the left and taps the item with this text in the menu it shows. */
    protected void swipeAndTap(View row, String item) {
        for (int[] move : new int[][]{{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 250}, {MotionEvent.ACTION_MOVE, 150}, {MotionEvent.ACTION_UP, 150}}) {
            row.dispatchTouchEvent(MotionEvent.obtain(0, 0, move[0], move[1], 30, 0));
        }
        ArrayList<View> found = new ArrayList<>();
        row.findViewsWithText(found, item, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        screens.settle();
    }

    /** Types the text into the field with this id on this screen. */
    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Taps the view and returns the screen shown once the app has settled. */
    protected static Activity tap(Screens screens, View view) {
        view.performClick();
        return screens.settle();
    }

    protected static Activity tap(Screens screens, Activity screen, int id) {
        return tap(screens, screen.findViewById(id));
    }

    /** The text of the view with this id under root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The last request of this method the stand-in got, or null. */
    protected static JSONObject lastSent(CloudServer cloud, String method) {
        JSONObject last = null;
        for (JSONObject request : cloud.requests()) {
            if (method.equals(request.getString("method"))) {
                last = request;
            }
        }
        return last;
    }
}
