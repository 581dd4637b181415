/*
 * The app's start on the stand-in Android host (run through AndroidHost): starts the stand-in
 * cloud server, points the app's "ip" setting at it, lets the user allow what the app asks for,
 * launches WelcomeActivity (the application itself is created by the host from the manifest),
 * runs until the screen settles, then prints the screen that shows (its activity and visible
 * texts) and draws it to target/app-start.png.
 * Usage: java -cp ... standin.host.AndroidHost standin.host.AppStart [png path]
 */
package standin.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import com.jaldano.wisetech.activity.WelcomeActivity;
import com.jaldano.wisetech.utils.SharePreferenceData;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import standin.cloud.CloudServer;

public class AppStart {
    public static void main(String[] args) throws Exception {
        CloudServer cloud = new CloudServer();
        try {
            RuntimeEnvironment.setQualifiers("w360dp-h640dp-xhdpi");
            Application app = RuntimeEnvironment.getApplication();
            SharePreferenceData.saveip(app, cloud.getBaseUrl());
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                    Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.RECORD_AUDIO, Manifest.permission.WAKE_LOCK);
            ShadowSettings.setCanDrawOverlays(true);
            Activity shown = new Screens().launch(WelcomeActivity.class);
            System.out.println("screen: " + shown.getClass().getName());
            for (String text : Screens.texts(shown)) {
                System.out.println("  " + text);
            }
            String png = args.length > 0 ? args[0] : "target/app-start.png";
            Screens.writePng(shown, png);
            System.out.println("picture: " + png);
        } finally {
            cloud.stop();
        }
    }
}
