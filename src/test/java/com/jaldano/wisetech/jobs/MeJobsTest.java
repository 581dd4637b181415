package com.jaldano.wisetech.jobs;

import static com.jaldano.wisetech.jobs.AccountUi.me;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldano.wisetech.AppTest;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.AboutActivity;
import com.jaldano.wisetech.activity.FeedBackActivity;
import com.jaldano.wisetech.activity.LoginActivity;
import com.jaldano.wisetech.activity.UpdatePassWordActivity;
import com.jaldano.wisetech.activity.WelcomeActivity;
import com.jaldano.wisetech.activity.wisetech_ui.MainActivity;
import com.jaldano.wisetech.activity.wisetech_ui.fragment.DeviceFragment;
import com.jaldano.wisetech.db.UserDateDbUtils;
import com.jaldano.wisetech.entry.bean.ModifyUserInfo;
import com.jaldano.wisetech.utils.MD5;
import com.jaldano.wisetech.utils.SharePreferenceData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import standin.cloud.CloudServer;

/** The Me tab's jobs: password, profile, log out, settings, theme, update, feedback and about. */
public class MeJobsTest extends AppTest {
    /**
     * Server-side record of the logged-in account; tests change it before a screen opens to set
     * what the app fetches, and read it afterwards to see what was saved.
     */
    private CloudServer.Account account;
    private MainActivity main;

    private View loggedInMe(String user, String password) {
        account = account(user, password);
        saveLogin(account, password);
        // WelcomeActivity lands on MainActivity because the session is already saved.
        main = (MainActivity) screens.launch(WelcomeActivity.class);
        return me(screens, main);
    }

    private String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Robolectric records which drawable resource built an image, which tells the on and off
     * switch images apart.
     */
    private static int shownResource(Activity screen, int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The phone's media library: one song on the external storage. */
    public static class Songs extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Answers with exactly the columns the caller asked for; only external-storage URIs get
         * the one song, so any other query gets an empty cursor.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor songs = new MatrixCursor(projection);
            if (uri.getPath().startsWith("/external")) {
                // Ten values, one for each requested column in the app's order; MatrixCursor
                // refuses a row whose length differs from the projection. The path matches the
                // media info the settings test registers, so the player can open it.
                songs.addRow(new Object[]{1, "rain.mp3", "Rain", 3000, "Band", "Album", null, "audio/mpeg", 1500000, "/sdcard/Music/rain.mp3"});
            }
            return songs;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Me, change password: the old one as typed, the new one twice, then the change button. */
    private Activity changePassword(String user, String password, String typedOld, String typedNew) {
        Activity change = tap(screens, loggedInMe(user, password).findViewById(R.id.btn_update_pass_word));
        type(change, R.id.et_old_psd, typedOld);
        type(change, R.id.et_psd, typedNew);
        type(change, R.id.et_two_psd, typedNew);
        // Fields are typed before the change button is tapped; the screen returned is whatever the
        // app shows after it.
        return tap(screens, change, R.id.btn_update);
    }

    @Test
    public void changeThePasswordThenLogInAgainWithTheNewOne() {
        Activity login = changePassword("13800000051", "secret51", "secret51", "newpass51");

        // The server keeps an MD5 hash, so the new password is checked through the same MD5
        // helper.
        assertEquals(new MD5().getMD5ofStr("newpass51"), account.md5);
        // The saved login data is cleared by the change.
        assertNull(SharePreferenceData.getLoginDate(app));
        // the session is gone, so the app asks for the login again
        assertTrue(login instanceof LoginActivity);
        type(login, R.id.et_user, "13800000051");
        type(login, R.id.et_pass, "newpass51");
        // Only the new password is typed here, and it reaches MainActivity.
        assertTrue(tap(screens, login, R.id.btn_login) instanceof MainActivity);
    }

    @Test
    public void aWrongOldPasswordIsToldAndChangesNothing() {
        // A wrong old password keeps the change screen, shows the text of reply code 100101 and
        // leaves the stored hash as it was.
        assertTrue(changePassword("13800000052", "secret52", "guess52", "newpass52") instanceof UpdatePassWordActivity);
        assertEquals(app.getString(R.string.reply_code_100101), lastToast());
        assertEquals(new MD5().getMD5ofStr("secret52"), account.md5);
    }

    @Test
    public void theProfileShowsWhatTheServerHoldsAndSavesTheEditedName() {
        View me = loggedInMe("13800000053", "secret53");
        // The profile is filled on the server after login, so what the screen shows has to be
        // fetched when it opens.
        account.profile.put("realName", "Ana");
        account.profile.put("email", "ana@mail.example.com");
        account.profile.put("phoneNO", "13800000053");
        // Account menu through the title, then btn_1 opens the profile.
        Activity profile = tap(screens, tap(screens, me.findViewById(R.id.title)), R.id.btn_1);
        // The ids do not match their content: tv_account holds the real name, tv_name the email,
        // tv_email the phone and tv_address the login password.
        assertEquals("Ana", ((EditText) profile.findViewById(R.id.tv_account)).getText().toString());
        assertEquals("ana@mail.example.com", ((EditText) profile.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13800000053", ((EditText) profile.findViewById(R.id.tv_email)).getText().toString());
        assertEquals("secret53", ((EditText) profile.findViewById(R.id.tv_address)).getText().toString());

        type(profile, R.id.tv_account, "Ana Lima");
        type(profile, R.id.tv_name, "ana.lima@mail.example.com");
        type(profile, R.id.tv_email, "13900000053");
        // btn_setting saves; the text of reply code 0 is the success toast.
        tap(screens, profile, R.id.btn_setting);
        assertEquals(app.getString(R.string.reply_code_0), lastToast());
        assertEquals("Ana Lima", account.profile.getString("realName"));
        assertEquals("ana.lima@mail.example.com", account.profile.getString("email"));
        // the phone keeps the edited profile too
        ModifyUserInfo kept = UserDateDbUtils.getUserDateBean(app);
        assertEquals("Ana Lima", kept.getRealName());
        assertEquals("ana.lima@mail.example.com", kept.getEmail());
        assertEquals("13900000053", kept.getPhoneNO());
    }

    @Test
    public void logOutFromTheAccountMenuAndFromTheSettingsEndsTheSession() {
        View me = loggedInMe("13800000054", "secret54");
        // The token is read before logging out because logout clears the saved login, and the
        // logout request must carry this token.
        String session = SharePreferenceData.getLoginDate(app).getToken();
        Activity menu = tap(screens, me.findViewById(R.id.title));
        // btn_4 opens a confirm popup, and its btn_sure performs the logout.
        menu.findViewById(R.id.btn_4).performClick();
        Activity login = tap(screens, shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_sure));
        assertEquals(session, lastSent(cloud, "logout").getString("token"));
        assertNull(SharePreferenceData.getLoginDate(app));
        assertTrue(login instanceof LoginActivity);

        // Logging in again gives a new session, whose token the second logout must send.
        type(login, R.id.et_user, "13800000054");
        type(login, R.id.et_pass, "secret54");
        main = (MainActivity) tap(screens, login, R.id.btn_login);
        session = SharePreferenceData.getLoginDate(app).getToken();
        Activity settings = tap(screens, me(screens, main).findViewById(R.id.btn_setting));
        // The settings route confirms through an AlertDialog instead of a popup.
        settings.findViewById(R.id.btn_out_login).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(screens.settle() instanceof LoginActivity);
        assertEquals(session, lastSent(cloud, "logout").getString("token"));
        assertNull(SharePreferenceData.getLoginDate(app));
    }

    @Test
    public void settingsSwitchTheAccountsPushAndPickTheRingtoneFromThePhonesSongs() {
        // Registered under the media authority so the song list reads Songs; the media info lets
        // ShadowMediaPlayer open the file with a 3000 ms length and no preparation delay.
        Robolectric.setupContentProvider(Songs.class, "media");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/Music/rain.mp3"), new ShadowMediaPlayer.MediaInfo(3000, 0));
        View me = loggedInMe("13800000055", "secret55");
        // Alarm push is turned off on the server before the settings open, so its switch must
        // start off while defence push shows on.
        account.push.put("alarmPush", "0");
        Activity settings = tap(screens, me.findViewById(R.id.btn_setting));
        assertEquals(R.drawable.setting_status_off, shownResource(settings, R.id.btn_alarm_msg));
        assertEquals(R.drawable.setting_status_on, shownResource(settings, R.id.btn_defence_msg));

        // One tap sends alarmPush "1" to the server and flips the image.
        tap(screens, settings, R.id.btn_alarm_msg);
        assertEquals("1", account.push.getString("alarmPush"));
        assertEquals(R.drawable.setting_status_on, shownResource(settings, R.id.btn_alarm_msg));

        Activity songs = tap(screens, settings, R.id.btn_song);
        ListView list = songs.findViewById(R.id.lv);
        // Two rows for one song; position 1 is the song, and picking it stores its file name as
        // the ringtone.
        assertEquals(2, list.getAdapter().getCount());
        shadowOf(list).performItemClick(1);
        assertEquals("rain.mp3", SharePreferenceData.getSongs(app).getFileName());
        // Back returns to the same settings instance, which now shows the chosen song's name.
        assertTrue(tap(screens, songs, R.id.btn_back) == settings);
        assertEquals("rain.mp3", ((TextView) settings.findViewById(R.id.tv_song_name)).getText().toString());
    }

    @Test
    public void theDarkThemeAndTheDevicesTabAsStartAreKeptForTheNextStart() {
        View me = loggedInMe("13800000056", "secret56");
        tap(screens, me.findViewById(R.id.btn_them));
        View theme = shadowOf(app).getLatestPopupWindow().getContentView();
        // btn_dark picks the dark theme and btn_switch the devices tab as start page; btn_sure
        // applies and stores both.
        theme.findViewById(R.id.btn_dark).performClick();
        theme.findViewById(R.id.btn_switch).performClick();
        tap(screens, theme.findViewById(R.id.btn_sure));
        assertEquals(Integer.valueOf(1), SharePreferenceData.getThemeStatus(app));
        // The dark background is applied to the open MainActivity at once.
        assertEquals(app.getColor(R.color.dark), ((ColorDrawable) main.findViewById(R.id.root_view).getBackground()).getColor());

        // A new start opens on DeviceFragment, showing the start-page choice was kept.
        MainActivity next = (MainActivity) screens.launch(WelcomeActivity.class);
        assertTrue(next.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DeviceFragment);
    }

    @Test
    public void aNewerVersionIsShownAndTheCheckButtonDownloadsItAndOpensTheInstaller() throws Exception {
        // Set before login so the Me tab's first version check already sees V1.1.
        cloud.setAppVersion("V1.1");
        View me = loggedInMe("13800000057", "secret57");
        // V1.1 counts as newer than the installed version, so the Me tab shows the new-version
        // text and the reminder icon.
        assertEquals(app.getString(R.string.fa_xian_xin_ban_ben), ((TextView) me.findViewById(R.id.tv_update_message)).getText().toString());
        assertEquals(View.VISIBLE, me.findViewById(R.id.iv_remind).getVisibility());

        // Counts taken before the tap, so the checks below see only what the tap causes.
        int asked = cloud.requests().size();
        int opened = screens.others().size();
        tap(screens, me.findViewById(R.id.btn_check_udpate));
        // the button only tells the update service, which asks the server
        assertEquals(asked + 1, cloud.requests().size());
        // The single request is checkUpdate with path business and the current session token.
        assertEquals("business", lastSent(cloud, "checkUpdate").getString("path"));
        assertEquals(SharePreferenceData.getLoginDate(app).getToken(), lastSent(cloud, "checkUpdate").getString("token"));
        // it downloads the package the server names and opens the installer on the file
        assertEquals(opened + 1, screens.others().size());
        Intent installer = screens.others().get(opened);
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals("Wisetech app V1.1\n", new String(Files.readAllBytes(Paths.get(installer.getData().getPath())), StandardCharsets.UTF_8));
    }

    @Test
    public void aNewerThreePartVersionIsShownAndTheCheckButtonDownloadsIt() throws Exception {
        // A three-part version must also count as newer than the app's own version, which About
        // shows as 1.0.
        cloud.setAppVersion("V1.0.1");
        View me = loggedInMe("13800000060", "secret60");
        assertEquals(app.getString(R.string.fa_xian_xin_ban_ben), ((TextView) me.findViewById(R.id.tv_update_message)).getText().toString());

        int opened = screens.others().size();
        tap(screens, me.findViewById(R.id.btn_check_udpate));
        assertEquals(opened + 1, screens.others().size());
        Intent installer = screens.others().get(opened);
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals("Wisetech app V1.0.1\n", new String(Files.readAllBytes(Paths.get(installer.getData().getPath())), StandardCharsets.UTF_8));
    }

    @Test
    public void feedbackReachesTheServerAndAboutShowsTheVersion() {
        View me = loggedInMe("13800000058", "secret58");
        Activity feedback = tap(screens, me.findViewById(R.id.btn_feed_back));
        type(feedback, R.id.et_feed_back, "The alarm sound is too quiet");
        // A sent message returns to MainActivity, and the server stores its text with the sender's
        // user name.
        assertTrue(tap(screens, feedback, R.id.btn_send) instanceof MainActivity);
        assertEquals("The alarm sound is too quiet", cloud.feedback().get(0).getString("content"));
        assertEquals("13800000058", cloud.feedback().get(0).getString("userName"));

        Activity about = tap(screens, me.findViewById(R.id.btn_about));
        assertTrue(about instanceof AboutActivity);
        // About formats the app's version, 1.0 here, into about_version.
        assertEquals(app.getString(R.string.about_version, "1.0"), ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void emptyFeedbackIsToldAndSendsNothing() {
        Activity feedback = tap(screens, loggedInMe("13800000059", "secret59").findViewById(R.id.btn_feed_back));
        // Sending with nothing typed stays on the feedback screen with the empty-feedback toast
        // and stores nothing on the server.
        assertTrue(tap(screens, feedback, R.id.btn_send) instanceof FeedBackActivity);
        assertEquals(app.getString(R.string.feed_back_empty), lastToast());
        assertTrue(cloud.feedback().isEmpty());
    }
}
