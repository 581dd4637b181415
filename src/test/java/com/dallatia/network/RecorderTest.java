package com.dallatia.network;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dallatia.network.dallatia.api.ApiLoginInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import standin.recorder.RecorderServer;

/** Base of the library's tests: a stand-in recorder per test and a way to wait for a reply. */
@RunWith(RobolectricTestRunner.class)
public abstract class RecorderTest {
    protected RecorderServer recorder;
    protected Context context;

    @Before
    public void startRecorder() throws Exception {
        recorder = new RecorderServer();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopRecorder() {
        recorder.stop();
    }

    /** The stand-in's address with a session cookie and token. */
    protected ApiLoginInfo info() {
        return new ApiLoginInfo("127.0.0.1", recorder.getPort(), false, "session=abc", "csrf-123");
    }

    /** Subscribes, runs the main looper until the one value arrives, and returns it. */
    protected <T> T await(Observable<T> observable) throws InterruptedException {
        TestObserver<T> observer = observable.test();
        long deadline = System.currentTimeMillis() + 10000;
        while (observer.values().isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("no reply", !observer.values().isEmpty());
        return observer.values().get(0);
    }
}
