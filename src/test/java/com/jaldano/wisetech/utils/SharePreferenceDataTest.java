/*
 * Covers the login data SharePreferenceData keeps in preferences. The login is stored as a JSON
 * string and read back as a LoginBean, next to a user name and password pair. A second account
 * pair and the server address are kept apart from these, so logging out leaves them in place.
 */
package com.jaldano.wisetech.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.jaldano.wisetech.entry.bean.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The saved login: the session the requests carry and the account saved with it. */
@RunWith(RobolectricTestRunner.class)
public class SharePreferenceDataTest {
    /**
     * Each test gets the application Robolectric supplies, which backs the preferences.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theSavedLoginIsReadBackAndLoggingOutClearsIt() {
        LoginBean login = new LoginBean();
        login.setToken("t-1");
        login.setAccount("13812345678");
        // The login goes in as fastjson text of a LoginBean; getLoginDate parses it back.
        SharePreferenceData.saveLoginDate(context, JSON.toJSONString(login));
        SharePreferenceData.saveUser(context, "86-13812345678", "secret");

        assertEquals("t-1", SharePreferenceData.getLoginDate(context).getToken());
        assertEquals("13812345678", SharePreferenceData.getLoginDate(context).getAccount());
        assertEquals("86-13812345678", SharePreferenceData.getUserName(context));
        assertEquals("secret", SharePreferenceData.getPassWord(context));

        // Clearing makes getLoginDate return null and resets the user name to the empty string,
        // not null.
        SharePreferenceData.cleanLoginDate(context);
        assertNull(SharePreferenceData.getLoginDate(context));
        assertEquals("", SharePreferenceData.getUserName(context));
    }

    @Test
    public void theRememberedAccountAndTheServerAddressOutliveTheLogout() {
        // The second pair is stored as given, so an empty password reads back empty.
        SharePreferenceData.saveUser2(context, "a@b.com", "");
        SharePreferenceData.saveip(context, "http://127.0.0.1:8080/app/");
        // Logging out here must not touch the second pair or the server address.
        SharePreferenceData.cleanLoginDate(context);
        assertEquals("a@b.com", SharePreferenceData.getUserName2(context));
        assertEquals("", SharePreferenceData.getPassWord2(context));
        assertEquals("http://127.0.0.1:8080/app/", SharePreferenceData.getIP(context));
    }
}
