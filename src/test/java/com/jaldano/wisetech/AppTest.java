package com.jaldano.wisetech;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.jaldano.wisetech.utils.MD5;
import com.jaldano.wisetech.utils.SharePreferenceData;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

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
}
