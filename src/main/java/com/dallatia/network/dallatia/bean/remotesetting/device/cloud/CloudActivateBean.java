package com.dallatia.network.dallatia.bean.remotesetting.device.cloud;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of Cloud/Control: the cloud being activated and its status, which becomes active once the
 * access token reaches the device.
 */
public class CloudActivateBean {

    @SerializedName("cloud_type")
    private String cloudType;
    @SerializedName("cloud_status")
    private String cloudStatus;

    public String getCloudType() {
        return cloudType;
    }

    public String getCloudStatus() {
        return cloudStatus;
    }
}
