/*
 * Read-only Gson holder with getters only, filled from the system information reply. Every field
 * is a string except channelNum.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.infomation;

import com.google.gson.annotations.SerializedName;

/**
 * The device's base system information, read only.
 */
public class InformationResponseBean {

    @SerializedName("device_name")
    private String deviceName;
    @SerializedName("device_type")
    private String deviceType;
    @SerializedName("software_version")
    private String softwareVersion;
    @SerializedName("hardware_version")
    private String hardwareVersion;
    /**
     * Declared Integer, so it is null rather than 0 when the reply lacks channel_num; unboxing it
     * without a null check throws.
     */
    @SerializedName("channel_num")
    private Integer channelNum;

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public Integer getChannelNum() {
        return channelNum;
    }
}
