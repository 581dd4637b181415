/*
 * Checks how MyCodeUitls.getToastStr turns a server reply code, given as a string, into the
 * message shown to the user. Known codes resolve to string resources of the Robolectric
 * application, and any other code falls back to a formatted failure text.
 */
package com.jaldano.wisetech.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.jaldano.wisetech.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyCodeUitlsTest {
    /**
     * Robolectric's application context, so getString reads the app's own resources.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theCodesTheScreensTestForHaveTheirOwnMessages() {
        assertEquals(context.getString(R.string.reply_code_0), MyCodeUitls.getToastStr(context, "0"));
        assertEquals(context.getString(R.string.reply_code_43), MyCodeUitls.getToastStr(context, "43"));
        assertEquals(context.getString(R.string.reply_code_100004), MyCodeUitls.getToastStr(context, "100004"));
        // Two distinct codes must not collapse onto one shared message.
        assertNotEquals(MyCodeUitls.getToastStr(context, "0"), MyCodeUitls.getToastStr(context, "43"));
    }

    @Test
    public void everyCodeThatEndsTheSessionSaysToLogInAgain() {
        String login = context.getString(R.string.reply_code_login);
        // Each of these codes maps to the one login message; the code is passed as the assertion
        // message to name the one that fails.
        for (String code : new String[]{"900001", "900002", "900003", "100103"}) {
            assertEquals(code, login, MyCodeUitls.getToastStr(context, code));
        }
    }

    @Test
    public void anUnknownCodeIsAFailureNamingTheCode() {
        // The fallback puts the raw code in parentheses, and a null code prints as "null" instead
        // of throwing.
        assertEquals("Operation failed (7)", MyCodeUitls.getToastStr(context, "7"));
        assertEquals("Operation failed (null)", MyCodeUitls.getToastStr(context, null));
    }
}
