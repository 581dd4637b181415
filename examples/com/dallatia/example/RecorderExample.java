package com.dallatia.example;

import com.dallatia.network.dallatia.bean.LoginRangeBean;
import com.dallatia.network.dallatia.function.LoginFunction;

import standin.recorder.RecorderServer;

/**
 * Calls the library against the stand-in video recorder and prints what comes back.
 */
public class RecorderExample {
    public static void main(String[] args) throws Exception {
        RecorderServer recorder = new RecorderServer();
        String host = "127.0.0.1:" + recorder.getPort();
        LoginFunction.getLoginRange(host, new LoginFunction.ApiResult<LoginRangeBean>() {
            @Override
            public void onResponse(LoginRangeBean range) {
                System.out.println("login range: " + range);
            }
        });
        recorder.stop();
    }
}
