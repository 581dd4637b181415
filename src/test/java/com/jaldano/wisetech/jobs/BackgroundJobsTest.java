/*
 * Covers app jobs that run without a tap: a stored login the CloudServer rejects, a language
 * change that restarts the main screen and updates the account on the server, and an uncaught
 * crash that is written to a file and uploaded at the next start. Each test first saves a login or
 * crashes a thread, then launches WelcomeActivity and checks where the app lands. The default
 * Locale is captured when the test instance is built and restored after each test, so a changed
 * locale does not carry over to later tests.
 */
package com.jaldano.wisetech.jobs;

import static com.jaldano.wisetech.jobs.AccountUi.me;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;

import com.alibaba.fastjson.JSONObject;
import com.jaldano.wisetech.AppTest;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.LoginActivity;
import com.jaldano.wisetech.activity.WelcomeActivity;
import com.jaldano.wisetech.activity.wisetech_ui.MainActivity;
import com.jaldano.wisetech.utils.Language;
import com.jaldano.wisetech.utils.SharePreferenceData;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Locale;

import standin.cloud.CloudServer;

/** Jobs without a button: a lost session returns to the login, the UI language reaches the server, a crash report is sent. */
public class BackgroundJobsTest extends AppTest {
    /**
     * Captured at construction, before any test body can change it.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void aSessionTheServerNoLongerKnowsReturnsToTheLogin() {
        account("13800000061", "secret61");
        JSONObject login = new JSONObject();
        // The account exists, but the saved login carries the token tk-expired rather than one
        // from saveLogin. The launch must end in LoginActivity, show the reply_code_login toast
        // and clear the saved login.
        login.put("token", "tk-expired");
        login.put("account", "13800000061");
        login.put("pw", "secret61");
        SharePreferenceData.saveLoginDate(app, login.toJSONString());

        Activity shown = screens.launch(WelcomeActivity.class);
        assertTrue(shown instanceof LoginActivity);
        assertEquals(app.getString(R.string.reply_code_login), ShadowToast.getTextOfLatestToast());
        assertNull(SharePreferenceData.getLoginDate(app));
    }

    @Test
    public void theChosenLanguageRestartsAtTheLauncherAndIsSentToTheServer() {
        CloudServer.Account account = account("13800000062", "secret62");
        saveLogin(account, "secret62");
        MainActivity main = (MainActivity) screens.launch(WelcomeActivity.class);
        // The server holds language "1" for the account before the change. Picking btn_tr and
        // confirming must store "tr" locally and "2" on the server.
        assertEquals("1", account.language);

        Activity settings = tap(screens, me(screens, main).findViewById(R.id.btn_setting));
        settings.findViewById(R.id.btn_language).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_tr).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity restarted = screens.settle();

        assertTrue(restarted instanceof MainActivity);
        assertTrue(main.isFinishing());
        assertEquals("tr", SharePreferenceData.getLanguage(app));
        assertEquals("tr", Language.getCode(restarted));
        assertEquals("2", account.language);
    }

    @Test
    public void aSavedCrashReportIsSentAtTheNextStartAndThenDeleted() throws Exception {
        // External storage is marked mounted before the crash, and the test expects exactly one
        // report file under filesDir/crash.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Thread crashing = new Thread(new Runnable() {
            @Override
            public void run() {
                throw new IllegalStateException("boom in the background");
            }
        });
        crashing.start();
        // join waits until the thread has died, so its uncaught exception has been handled before
        // the files are counted.
        crashing.join();
        File reports = new File(app.getFilesDir(), "crash");
        assertEquals(1, reports.listFiles().length);

        saveLogin(account("13800000063", "secret63"), "secret63");
        assertTrue(screens.launch(WelcomeActivity.class) instanceof MainActivity);
        // The first feedback entry must start with the app name, a comma and the exception text,
        // carry appType "10", and the crash folder must be gone afterwards.
        JSONObject report = cloud.feedback().get(0);
        assertTrue(report.getString("content").startsWith(app.getString(R.string.app_name)
                + ",java.lang.IllegalStateException: boom in the background"));
        assertEquals("10", report.getString("appType"));
        assertFalse(reports.exists());
    }
}
