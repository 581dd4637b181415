/*
 * Gson maps the four general settings to strings exactly as the device sends them; menu_timeouts
 * also stays a string rather than a number. The setters let a caller change a fetched copy and
 * send it back to General/Set under the same keys. Serializable lets an instance be passed whole
 * between components.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.general;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The device's general settings, as General/Get answers them and General/Set takes them back.
 * SystemGenInfoFunction reaches the same paths through SystemGenInfoBean, which is this bean.
 */
public class GeneralGetResponseBean implements Serializable {

    /**
     * The bounds for this value come from the device_name item of GeneralRangeResponseBean; this
     * setter does no length check.
     */
    @SerializedName("device_name")
    private String deviceName;
    @SerializedName("video_format")
    private String videoFormat;
    @SerializedName("language")
    private String language;
    @SerializedName("menu_timeouts")
    private String menuTimeouts;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getVideoFormat() {
        return videoFormat;
    }

    public void setVideoFormat(String videoFormat) {
        this.videoFormat = videoFormat;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getMenuTimeouts() {
        return menuTimeouts;
    }

    public void setMenuTimeouts(String menuTimeouts) {
        this.menuTimeouts = menuTimeouts;
    }
}
