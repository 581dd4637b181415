package com.dallatia.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.base.BaseRequestBean;
import com.dallatia.network.dallatia.base.BaseResponseBean;
import com.dallatia.network.dallatia.bean.LoginRangeBean;
import com.dallatia.network.dallatia.bean.PushSubscribeBean;
import com.dallatia.network.dallatia.bean.RecordSearchRequest;
import com.dallatia.network.dallatia.bean.RecordSearchResponse;
import com.dallatia.network.dallatia.function.LoginFunction;
import com.dallatia.network.dallatia.function.PlayBackFunction;
import com.dallatia.network.dallatia.function.PushSubscribeFunction;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import standin.recorder.RecorderServer;

/**
 * Calls the library against the stand-in video recorder and prints what comes back.
 */
public class RecorderExample {
    public static void main(String[] args) throws Exception {
        RecorderServer recorder = new RecorderServer();
        Context context = RuntimeEnvironment.getApplication();
        // The false flag selects HTTP rather than HTTPS; the cookie and token strings are the
        // session values sent with each call.
        ApiLoginInfo info = new ApiLoginInfo("127.0.0.1", recorder.getPort(), false, "session=example", "example-token");
        try {
            LoginFunction.getLoginRange(info.getIp() + ":" + info.getPort(), new LoginFunction.ApiResult<LoginRangeBean>() {
                @Override
                public void onResponse(LoginRangeBean range) {
                    System.out.println("login range: " + range);
                }
            });

            PushSubscribeBean.MotionAlarm motion = new PushSubscribeBean.MotionAlarm();
            motion.setChnFlags(Arrays.asList(1, 0, 1, 1));
            PushSubscribeBean subscription = new PushSubscribeBean();
            subscription.setMotionAlarm(motion);
            BaseRequestBean<PushSubscribeBean> set = new BaseRequestBean<>();
            set.setData(subscription);
            // The get runs after this set so that the flags it prints can be compared with the
            // list sent here, for example [1, 0, 1, 1].
            System.out.println("push subscribe set: " + await(PushSubscribeFunction.setPushSubscribe(context, set, info)).getResult());
            // An empty request bean is sent; getData() or getMotionAlarm() being null in the reply
            // would make this line throw a NullPointerException.
            BaseResponseBean<PushSubscribeBean> got = await(PushSubscribeFunction.getPushSubscribe(context, new BaseRequestBean<PushSubscribeBean>(), info));
            System.out.println("push subscribe get: " + got.getResult() + ", motion channels " + got.getData().getMotionAlarm().getChnFlags());

            RecordSearchRequest search = new RecordSearchRequest();
            search.setChannel(Arrays.asList("CH1"));
            search.setStartDate("2024-05-01");
            search.setEndDate("2024-05-31");
            // Stream mode, record type and times are left unset, so the search filters only on
            // channel and dates.
            BaseResponseBean<RecordSearchResponse> found = await(PlayBackFunction.searchRecord(context, search, info));
            System.out.println("record search " + found.getResult() + ": " + found.getData());
        } finally {
            recorder.stop();
        }
    }

    /** Runs the main looper, where the library delivers its replies, until the reply arrives. */
    private static <T> T await(Observable<T> observable) throws InterruptedException {
        // test() subscribes at once and records every value, error and completion it sees.
        TestObserver<T> observer = observable.test();
        // There is no time limit: the loop ends only once a value, an error or a completion has
        // been recorded.
        while (observer.values().isEmpty() && observer.errorCount() == 0 && observer.completions() == 0) {
            // Idling the main looper runs the tasks queued there, and the short sleep gives other
            // threads time to queue the reply.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // A recorded value takes precedence over an error. A stream that completes with no value
        // raises IllegalStateException, and only the first error or value is used.
        if (observer.values().isEmpty()) {
            if (observer.errorCount() > 0) {
                throw new RuntimeException("request failed", observer.errors().get(0));
            }
            throw new IllegalStateException("request completed without a reply");
        }
        return observer.values().get(0);
    }
}
