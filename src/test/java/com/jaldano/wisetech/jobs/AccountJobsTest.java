/*
 * Drives the account screens as a person would, from WelcomeActivity through login, register and
 * password recovery. It checks both the screen each step lands on and what the cloud received or
 * stored. AppTest's helpers launch screens, type into fields, tap and settle, and read the cloud's
 * request log. Every test starts on a fresh cloud from AppTest's setup, so tests that log in or
 * recover first add the account they use. Toasts are read through ShadowToast and compared with
 * the app's string resources, so a changed message resource moves with the test.
 */
package com.jaldano.wisetech.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.BarUtils;
import com.jaldano.wisetech.AppTest;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.LoginActivity;
import com.jaldano.wisetech.activity.PhoneForgetActivity;
import com.jaldano.wisetech.activity.WelcomeActivity;
import com.jaldano.wisetech.activity.wisetech_ui.FirstActivity;
import com.jaldano.wisetech.activity.wisetech_ui.MainActivity;
import com.jaldano.wisetech.activity.wisetech_ui.RegistActivity;
import com.jaldano.wisetech.utils.MD5;
import com.jaldano.wisetech.utils.SharePreferenceData;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** The start, logging in, registering, recovering the password, and the mistakes these screens catch. */
public class AccountJobsTest extends AppTest {

    /**
     * Hashes the same way the app and AppTest's account helper do, so expected values match what
     * was stored and sent.
     */
    private String md5(String text) {
        return new MD5().getMD5ofStr(text);
    }

    /** The login screen as FirstActivity opens it. */
    private Activity loginScreen() {
        // Opens the app at the welcome screen and taps the login button; without a saved login
        // that screen is FirstActivity.
        return tap(screens, screens.launch(WelcomeActivity.class), R.id.btn_login);
    }

    private String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void startAsksForThePermissionsThenOpensTheFirstScreenBelowTheStatusBar() {
        String[] asked = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA,
                android.Manifest.permission.CHANGE_WIFI_STATE, android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.WAKE_LOCK};
        // All five are denied, so the welcome screen must ask for them and wait.
        shadowOf(app).denyPermissions(asked);
        Activity welcome = screens.launch(WelcomeActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(welcome).getLastRequestedPermission();
        // The request lists exactly these permissions, in this order.
        assertEquals(Arrays.asList(asked), Arrays.asList(request.requestedPermissions));
        assertTrue(screens.current() instanceof WelcomeActivity);

        shadowOf(app).grantPermissions(asked);
        // Feeding a granted result for all five is what lets the welcome screen move on.
        welcome.onRequestPermissionsResult(request.requestCode, asked, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED});
        Activity first = screens.settle();
        assertTrue(first instanceof FirstActivity);
        int[] at = new int[2];
        first.findViewById(R.id.tv1).getLocationOnScreen(at);
        // The y position of tv1 on screen must be at least the status bar height, so the first
        // screen is laid out below the bar.
        assertTrue(at[1] >= BarUtils.getStatusBarHeight());
    }

    @Test
    public void logInSendsTheInterleavedMd5AndOpensTheMainScreenWithTheSessionItGot() {
        account("13800000011", "secret11");
        Activity login = loginScreen();
        assertTrue(login instanceof LoginActivity);
        type(login, R.id.et_user, "13800000011");
        type(login, R.id.et_pass, "secret11");
        Activity main = tap(screens, login, R.id.btn_login);

        assertTrue(main instanceof MainActivity);
        assertEquals(app.getString(R.string.login_success), lastToast());
        JSONObject params = lastSent(cloud, "login").getJSONObject("params");
        String md5 = md5("secret11");
        // The sent password is the 32-character MD5 with a copy of one of its first four
        // characters after each eight original characters, 36 characters in all. The insert
        // positions 8, 17, 26 and 35 skip the characters already added. For an MD5 starting
        // 0123abcd, the result begins 0123abcd0.
        String interleaved = new StringBuilder(md5).insert(8, md5.charAt(0)).insert(17, md5.charAt(1))
                .insert(26, md5.charAt(2)).insert(35, md5.charAt(3)).toString();
        assertEquals(interleaved, params.getString("password"));
        // The registration id is the MD5 of the user name, not of the password.
        assertEquals(md5("13800000011"), params.getString("registrationId"));
        // the screens after the login ask with the session the stand-in gave, and it holds
        String token = SharePreferenceData.getLoginDate(app).getToken();
        // The device list request must carry the token saved from the login reply.
        assertEquals(token, lastSent(cloud, "deviceList").getString("token"));
        assertEquals("secret11", SharePreferenceData.getPassWord2(app));
        // After login only getPassWord2 holds the plain password; getPassWord stays empty.
        assertEquals("", SharePreferenceData.getPassWord(app));
    }

    @Test
    public void aWrongPasswordIsToldAndKeepsTheLoginScreen() {
        account("13800000012", "secret12");
        Activity login = loginScreen();
        type(login, R.id.et_user, "13800000012");
        type(login, R.id.et_pass, "secret99");
        assertTrue(tap(screens, login, R.id.btn_login) instanceof LoginActivity);
        assertEquals(app.getString(R.string.reply_code_100101), lastToast());
        // A refused login saves nothing, so a later start would not skip the login screen.
        assertNull(SharePreferenceData.getLoginDate(app));
    }

    @Test
    public void aLoginWhileTheServerIsDownIsToldAndTakesTheLoadingAway() {
        account("13800000013", "secret13");
        Activity login = loginScreen();
        type(login, R.id.et_user, "13800000013");
        type(login, R.id.et_pass, "secret13");
        // Stopping the cloud before the tap makes the request fail at the network rather than with
        // a reply code.
        cloud.stop();
        assertTrue(tap(screens, login, R.id.btn_login) instanceof LoginActivity);
        assertEquals(app.getString(R.string.please_net_is_open), lastToast());
        // The loading popup must be closed after the failure.
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
    }

    @Test
    public void registerWithTheCheckCodeSentCreatesTheAccountThatThenLogsIn() {
        Activity register = tap(screens, screens.launch(WelcomeActivity.class), R.id.btn_regist);
        assertTrue(register instanceof RegistActivity);
        type(register, R.id.et_phone, "13800000021");
        tap(screens, register, R.id.btn_code);
        // The cloud keeps the code it sent for this phone, which the test types back as a person
        // would.
        String code = cloud.checkCode("13800000021");
        assertNotNull(code);
        TextView getCode = register.findViewById(R.id.btn_code);
        assertFalse(getCode.isEnabled());
        // While counting down, the register button is disabled and its text ends in s.
        assertTrue(getCode.getText().toString().endsWith("s"));

        type(register, R.id.et_code, code);
        type(register, R.id.et_pass, "secret21");
        type(register, R.id.et_pass_2, "secret21");
        Activity first = tap(screens, register, R.id.res_btn);
        assertTrue(first instanceof FirstActivity);
        assertEquals(app.getString(R.string.reply_code_0), lastToast());
        // The account is stored with the MD5 of the password.
        assertEquals(md5("secret21"), cloud.account("13800000021").md5);

        // the login screen offers the new account and its password
        Activity login = tap(screens, first, R.id.btn_login);
        // The login screen opened after registering already holds the new user name, and tapping
        // login succeeds without typing.
        assertEquals("13800000021", ((EditText) login.findViewById(R.id.et_user)).getText().toString());
        assertTrue(tap(screens, login, R.id.btn_login) instanceof MainActivity);
    }

    @Test
    public void aWrongCheckCodeIsToldAndRegistersNothing() {
        Activity register = tap(screens, screens.launch(WelcomeActivity.class), R.id.btn_regist);
        type(register, R.id.et_phone, "someone@mail.example.com");
        tap(screens, register, R.id.btn_code);
        // Picks whichever of two six-digit codes differs from the one sent, so the typed code can
        // never match.
        String wrong = cloud.checkCode("someone@mail.example.com").equals("000000") ? "111111" : "000000";
        type(register, R.id.et_code, wrong);
        type(register, R.id.et_pass, "secret22");
        type(register, R.id.et_pass_2, "secret22");
        assertTrue(tap(screens, register, R.id.res_btn) instanceof RegistActivity);
        assertEquals(app.getString(R.string.reply_code_100202), lastToast());
        // A failed check leaves no account on the cloud.
        assertNull(cloud.account("someone@mail.example.com"));
    }

    @Test
    public void recoverThePasswordWithTheCheckCodeThenLogInWithTheNewOne() {
        account("13800000031", "oldpass31");
        Activity forget = tap(screens, loginScreen(), R.id.btn_forget);
        assertTrue(forget instanceof PhoneForgetActivity);
        type(forget, R.id.et_phone, "13800000031");
        tap(screens, forget, R.id.btn_code);
        type(forget, R.id.et_code, cloud.checkCode("13800000031"));
        type(forget, R.id.et_pass, "newpass31");
        type(forget, R.id.et_pass_2, "newpass31");
        Activity login = tap(screens, forget, R.id.res_btn);

        assertTrue(login instanceof LoginActivity);
        assertEquals(md5("newpass31"), cloud.account("13800000031").md5);
        assertEquals("13800000031", ((EditText) login.findViewById(R.id.et_user)).getText().toString());
        // After recovery the login screen holds both the user and the new password.
        assertEquals("newpass31", ((EditText) login.findViewById(R.id.et_pass)).getText().toString());
        assertEquals("", SharePreferenceData.getPassWord(app));
        assertTrue(tap(screens, login, R.id.btn_login) instanceof MainActivity);
    }

    @Test
    public void theCheckCodeCountdownGoesDownOneASecond() {
        Activity forget = tap(screens, loginScreen(), R.id.btn_forget);
        type(forget, R.id.et_phone, "13800000033");
        tap(screens, forget, R.id.btn_code);
        // On the recovery screen the button shows a bare number of seconds while counting, so it
        // parses as an int, unlike the register screen's text ending in s.
        int shown = Integer.parseInt(text(forget, R.id.btn_code));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Each tick runs a few ms late on the test looper, so ten seconds may hold only nine.
        int dropped = shown - Integer.parseInt(text(forget, R.id.btn_code));
        assertTrue("dropped " + dropped, dropped == 9 || dropped == 10);
    }

    @Test
    public void recoveringWithoutTheCheckCodeIsToldAndSendsNothing() {
        account("13800000032", "oldpass32");
        Activity forget = tap(screens, loginScreen(), R.id.btn_forget);
        type(forget, R.id.et_phone, "13800000032");
        type(forget, R.id.et_pass, "newpass32");
        type(forget, R.id.et_pass_2, "newpass32");
        assertTrue(tap(screens, forget, R.id.res_btn) instanceof PhoneForgetActivity);
        // Without a code the screen stays put, and no retrievePwd request reaches the cloud.
        assertEquals(app.getString(R.string.put_code), lastToast());
        assertNull(lastSent(cloud, "retrievePwd"));
    }
}
