package com.dallatia.network.dallatia.bean.remotesetting.channel.deterrence;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * Deterrence settings (the light and siren a camera sets off on an alarm) as the Get path answers
 * them and the Set path takes them back: "channel_info" maps each channel to its settings.
 */
public class DeterrenceResponseBean implements Serializable {

    @SerializedName(value = "channel_info")
    private Map<String, ChannelInfo> channelInfo;

    public Map<String, ChannelInfo> getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(Map<String, ChannelInfo> channelInfo) {
        this.channelInfo = channelInfo;
    }

    /**
     * One channel. status and reason come only from the device.
     */
    public static class ChannelInfo implements Serializable {
        @SerializedName(value = "status")
        private String status;
        @SerializedName(value = "reason")
        private String reason;
        @SerializedName(value = "switch")
        private Boolean switchX;
        @SerializedName(value = "light_mode")
        private String lightMode;
        @SerializedName(value = "siren_switch")
        private Boolean sirenSwitch;

        public String getStatus() {
            return status;
        }

        public String getReason() {
            return reason;
        }

        public Boolean getSwitchX() {
            return switchX;
        }

        public void setSwitchX(Boolean switchX) {
            this.switchX = switchX;
        }

        public String getLightMode() {
            return lightMode;
        }

        public void setLightMode(String lightMode) {
            this.lightMode = lightMode;
        }

        public Boolean getSirenSwitch() {
            return sirenSwitch;
        }

        public void setSirenSwitch(Boolean sirenSwitch) {
            this.sirenSwitch = sirenSwitch;
        }
    }
}
