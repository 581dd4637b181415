/*
 * Drives account protection end to end through the screens: protection logs an account in, opens
 * the Me tab and walks the account menu to the PIN or pattern setup screen, and the tests then
 * feed touches to it through enterPin or drawPattern. The stored secret is checked in
 * SharePreferenceData. The lock is proven by launching LoginActivity, which must land on the PIN
 * or pattern screen and send no login until the right secret is entered. main is kept by
 * protection so later steps can reach the Me tab again.
 */
package com.jaldano.wisetech.jobs;

import static com.jaldano.wisetech.jobs.AccountUi.me;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.jaldano.wisetech.AppTest;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.LoginActivity;
import com.jaldano.wisetech.activity.WelcomeActivity;
import com.jaldano.wisetech.activity.wisetech_ui.MainActivity;
import com.jaldano.wisetech.activity.wisetech_ui.WisetechInputPwActivity;
import com.jaldano.wisetech.activity.wisetech_ui.WisetechPatternPwActivity;
import com.jaldano.wisetech.activity.wisetech_ui.WisetechProjectActivity;
import com.jaldano.wisetech.utils.SharePreferenceData;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A PIN or a pattern set under account protection, switched on in the settings, asked at login. */
public class LockJobsTest extends AppTest {

    /** Taps the digits on the keypad; the phone draws each pressed key once. */
    private static void enterPin(Activity screen, String pin) {
        // One draw per press is the plain case; aKeyRedrawnWhileHeldIsRecordedOnce uses the
        // overload with more.
        enterPin(screen, pin, 1);
    }

    /** Taps the digits on the keypad; the phone draws each pressed key this many times. */
    private static void enterPin(Activity screen, String pin, int draws) {
        View keys = screen.findViewById(R.id.my_pw);
        // The canvas, sized to the keypad, only gives draw() a target so the keypad runs its
        // drawing between touch events as a phone would.
        Canvas canvas = new Canvas(Bitmap.createBitmap(keys.getWidth(), keys.getHeight(), Bitmap.Config.ARGB_8888));
        for (char c : pin.toCharArray()) {
            // Keys sit in a 3-by-4 grid read row by row: '1'..'9' become 0..8 and '0' becomes 10,
            // the middle of the bottom row. For '5', key 4 gives column 4 % 3 = 1 and row 4 / 3 =
            // 1, so x = width/3*1.5 and y = height/4*1.5, the centre of that cell.
            int key = c == '0' ? 10 : c - '1';
            float x = keys.getWidth() / 3f * (key % 3 + 0.5f);
            float y = keys.getHeight() / 4f * (key / 3 + 0.5f);
            keys.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            // Extra draws happen between down and up, while the key is held, which is what the
            // redraw test relies on.
            for (int i = 0; i < draws; i++) {
                keys.draw(canvas);
            }
            keys.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
            keys.draw(canvas);
        }
    }

    /** Draws a pattern through the numbered points (1-9, three a row) of the square. */
    private static void drawPattern(Activity screen, String points) {
        View square = screen.findViewById(R.id.sudoko);
        float cell = square.getWidth() / 3f;
        // Runs one step past the last point: i = 0 presses on the first point, the middle steps
        // move, and the extra step lifts on the last point again because min() clamps the index.
        // For "1236" that is down at 1, moves to 2, 3 and 6, and up at 6.
        for (int i = 0; i <= points.length(); i++) {
            // Point '6' is index 5, so column 5 % 3 = 2 and row 5 / 3 = 1; rows use the width's
            // cell too, so the square is taken to be as tall as it is wide.
            int point = points.charAt(Math.min(i, points.length() - 1)) - '1';
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length() ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // The event time is i, so each move comes later than the one before it.
            square.dispatchTouchEvent(MotionEvent.obtain(0, i, action, cell * (point % 3 + 0.5f), cell * (point / 3 + 0.5f), 0));
        }
    }

    /**
     * Set by protection and reused when a test goes back to the Me tab.
     */
    private MainActivity main;

    /** Logged in, the Me tab's account menu, account protection, then its PIN or pattern button. */
    private Activity protection(String user, String password, int button) {
        // The account exists on the cloud and its session is saved before the app starts, so
        // WelcomeActivity goes on to MainActivity.
        saveLogin(account(user, password), password);
        // remembered at the earlier login, as the login screen fills them in
        SharePreferenceData.saveUser2(app, user, password);
        main = (MainActivity) screens.launch(WelcomeActivity.class);
        // The Me tab's title opens the account menu; btn_3 there opens account protection, and the
        // button passed in picks PIN or pattern.
        Activity menu = tap(screens, me(screens, main).findViewById(R.id.title));
        return tap(screens, tap(screens, menu, R.id.btn_3), button);
    }

    @Test
    public void aPinSetUnderAccountProtectionIsAskedAtLoginOnceSwitchedOn() {
        Activity pin = protection("13800000041", "secret41", R.id.btn_one);
        enterPin(pin, "135790");
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the PIN and its confirm dialog the app returns to WisetechProjectActivity and the
        // PIN is stored.
        assertTrue(screens.settle() instanceof WisetechProjectActivity);
        assertEquals("135790", SharePreferenceData.getSettingPw(app));

        // Two backs return to MainActivity, whose settings switch turns the lock on for login.
        tap(screens, tap(screens, screens.current(), R.id.btn_back), R.id.btn_back);
        Activity settings = tap(screens, me(screens, main).findViewById(R.id.btn_setting));
        tap(screens, settings, R.id.btn_pw_login);
        assertEquals(1, SharePreferenceData.getLoginPatternOpen(app));

        // the login screen (as a lost session opens it) asks for the PIN first
        Activity lock = screens.launch(LoginActivity.class);
        // With the lock on, LoginActivity hands over to the PIN screen at once, and nothing
        // reaches the server before the PIN is right.
        assertTrue(lock instanceof WisetechInputPwActivity);
        assertNull(lastSent(cloud, "login"));
        enterPin(lock, "135790");
        assertTrue(screens.settle() instanceof MainActivity);
        // The login sent after the PIN uses the user name remembered by saveUser2.
        assertEquals("13800000041", lastSent(cloud, "login").getJSONObject("params").getString("userName"));
    }

    @Test
    public void aKeyRedrawnWhileHeldIsRecordedOnce() {
        Activity pin = protection("13800000043", "secret43", R.id.btn_one);
        enterPin(pin, "135790", 2);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        screens.settle();
        assertEquals("135790", SharePreferenceData.getSettingPw(app));
    }

    @Test
    public void aWrongPatternIsRefusedAndTheRightOneLogsIn() {
        Activity create = protection("13800000042", "secret42", R.id.btn_two);
        drawPattern(create, "1236");
        assertTrue(screens.settle() instanceof WisetechProjectActivity);
        assertEquals("1236", SharePreferenceData.getPatternPw(app));
        // This test switches the lock on directly instead of through the settings screen.
        SharePreferenceData.saveLoginPatternOpen(app, 1);

        Activity lock = screens.launch(LoginActivity.class);
        assertTrue(lock instanceof WisetechPatternPwActivity);
        // A different pattern keeps the pattern screen up, shows the wrong-password toast and
        // sends no login; the same screen then accepts the right pattern.
        drawPattern(lock, "1478");
        assertTrue(screens.settle() instanceof WisetechPatternPwActivity);
        assertEquals(app.getString(R.string.mi_ma_cuo_wu), ShadowToast.getTextOfLatestToast());
        assertNull(lastSent(cloud, "login"));

        drawPattern(lock, "1236");
        assertTrue(screens.settle() instanceof MainActivity);
        assertNotNull(lastSent(cloud, "login"));
    }
}
