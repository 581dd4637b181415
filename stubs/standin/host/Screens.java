/*
 * Part of the stand-in Android host (see AndroidHost): the system's share in running the app's
 * screens under Robolectric. It starts the activities and services the app asks for, keeps the
 * back stack (a finished screen shows the one below again, handing it its result if it was
 * started for one), runs the main looper while the app waits for timers and network replies, and
 * tells which screen is showing and what it shows, and which intents went to other apps' screens.
 */
package standin.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Screens {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The screens started for a result, with the request code the screen below gave. */
    private final Map<Activity, Integer> forResult = new HashMap<>();
    /** The intents for other apps' screens (such as the package installer), handed over to them. */
    private final List<Intent> others = new ArrayList<>();

    /** Starts the app's screen as the launcher would, and lets it settle. */
    public Activity launch(Class<? extends Activity> activity) {
        return launch(new Intent(app, activity));
    }

    /** Starts the screen an intent names, as another app or the system would, and lets it settle. */
    public Activity launch(Intent intent) {
        start(intent);
        return settle();
    }

    /** The intents the app sent to other apps' screens, oldest first. */
    public List<Intent> others() {
        return new ArrayList<>(others);
    }

    /** The screen on top, or null. */
    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Runs the main looper (its clock moving on) until no screen has come or gone and nothing
     * was started for a while of real time, so that network replies arrive, and of the looper's
     * time, so that a slow machine waits the app's timers out too; returns the screen on top.
     */
    public Activity settle() {
        long quietSince = System.currentTimeMillis();
        int quietSteps = 0;
        while (System.currentTimeMillis() - quietSince < 1500 || quietSteps < 40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            quietSteps++;
            if (step()) {
                quietSince = System.currentTimeMillis();
                quietSteps = 0;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return current();
    }

    /** Takes one asked-for start or finish; true if the screens changed. */
    private boolean step() {
        boolean changed = false;
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            Class<?> cls = classOf(service);
            if (cls != null && Service.class.isAssignableFrom(cls)) {
                Robolectric.buildService(cls.asSubclass(Service.class), service).create().startCommand(0, 1);
            }
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        ShadowActivity.IntentForResult asked = next == null || stack.isEmpty() ? null
                : shadowOf(current()).getNextStartedActivityForResult();
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                boolean top = i == stack.size() - 1;
                ActivityController<? extends Activity> gone = stack.remove(i);
                if (top) {
                    gone.pause().stop();
                }
                gone.destroy();
                if (top && next == null && !stack.isEmpty()) {
                    ActivityController<? extends Activity> below = stack.get(stack.size() - 1).restart().start();
                    Integer requestCode = forResult.remove(gone.get());
                    if (requestCode != null) {
                        shadowOf(below.get()).callOnActivityResult(requestCode, shadowOf(gone.get()).getResultCode(), copied(shadowOf(gone.get()).getResultIntent()));
                    }
                    below.resume();
                }
                changed = true;
            }
        }
        if (next != null) {
            Activity below = current();
            start(next);
            if (asked != null && asked.intent == next && asked.requestCode >= 0 && current() != below) {
                forResult.put(current(), asked.requestCode);
            }
            changed = true;
        }
        return changed;
    }

    private void start(Intent intent) {
        Class<?> cls = classOf(intent);
        if (cls == null || !Activity.class.isAssignableFrom(cls)) {
            System.out.println("[host] no screen of the app for " + intent);
            others.add(intent);
            return;
        }
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                stack.remove(stack.size() - 1).destroy();
            }
        }
        stack.add(Robolectric.buildActivity(cls.asSubclass(Activity.class), copied(intent)).setup());
    }

    /** The intent as the system hands it over: through a Parcel, so its extras are copies. */
    private static Intent copied(Intent intent) {
        if (intent == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    private Class<?> classOf(Intent intent) {
        if (intent.getComponent() == null) {
            return null;
        }
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** The texts a person sees on the screen, top to bottom. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if ((t == null || t.length() == 0) && v instanceof EditText) {
                t = ((EditText) v).getHint();
            }
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Draws the screen as the phone shows it into a PNG file. */
    public static void writePng(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
