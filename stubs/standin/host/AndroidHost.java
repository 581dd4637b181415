/*
 * Stand-in for the Android host (the phone and its system): runs a class's main(String[]) inside
 * an Android process simulated by Robolectric, with the application created from the manifest,
 * the app's resources and a main looper, as the tests have them.
 * Usage: java -cp ... standin.host.AndroidHost <main class> [args...]
 */
package standin.host;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AndroidHost {
    private static final String MAIN = "standin.host.main";
    private static final String ARGS = "standin.host.args";
    private static final String SEP = "\u001f";

    @Test
    public void run() throws Throwable {
        String[] args = System.getProperty(ARGS, "").isEmpty()
                ? new String[0] : System.getProperty(ARGS).split(SEP);
        try {
            Class.forName(System.getProperty(MAIN)).getMethod("main", String[].class).invoke(null, (Object) args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    public static void main(String[] args) {
        System.setProperty(MAIN, args[0]);
        StringBuilder rest = new StringBuilder();
        for (String a : Arrays.copyOfRange(args, 1, args.length)) {
            rest.append(rest.length() == 0 ? "" : SEP).append(a);
        }
        System.setProperty(ARGS, rest.toString());
        Result result = new JUnitCore().run(AndroidHost.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
