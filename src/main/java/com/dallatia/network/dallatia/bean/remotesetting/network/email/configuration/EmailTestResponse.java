package com.dallatia.network.dallatia.bean.remotesetting.network.email.configuration;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of Email/Test: the test's id and whether the test mail went out.
 */
public class EmailTestResponse {

    @SerializedName("test_id")
    private Integer testId;
    @SerializedName("test_result")
    private String testResult;

    public Integer getTestId() {
        return testId;
    }

    public String getTestResult() {
        return testResult;
    }
}
