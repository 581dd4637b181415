/*
 * Models an FTP upgrade settings reply: two top-level flags and a map from the member names under
 * channel_info to one ChannelInfo per entry, all filled by Gson from snake_case keys. Every
 * Boolean here is boxed, so an absent key yields null rather than false, and callers must check
 * before unboxing.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.ftp;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class FtpResponseBean {

    /**
     * Null when the reply has no channel_info object, but an empty map when the object is present
     * and empty; callers iterating it must tell the two apart.
     */
    @SerializedName("channel_info")
    private Map<String, ChannelInfo> channelInfo;

    @SerializedName("ftp_auto_upgrade")
    private Boolean ftpAutoUpgrade;

    @SerializedName("check_for_updates")
    private Boolean checkForUpdates;

    public Map<String, ChannelInfo> getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(Map<String, ChannelInfo> channelInfo) {
        this.channelInfo = channelInfo;
    }

    public Boolean getFtpAutoUpgrade() {
        return ftpAutoUpgrade;
    }

    public void setFtpAutoUpgrade(Boolean ftpAutoUpgrade) {
        this.ftpAutoUpgrade = ftpAutoUpgrade;
    }

    public Boolean getCheckForUpdates() {
        return checkForUpdates;
    }

    public void setCheckForUpdates(Boolean checkForUpdates) {
        this.checkForUpdates = checkForUpdates;
    }

    /**
     * Static so Gson can build it without an enclosing FtpResponseBean.
     */
    public static class ChannelInfo {
        @SerializedName("ftp_ipc_new_ver")
        private Boolean ftpIpcNewVersion;

        /**
         * Reads key sup_ftp_auto_upgrade, which is separate from the outer ftp_auto_upgrade flag
         * even though both fields share the name ftpAutoUpgrade.
         */
        @SerializedName("sup_ftp_auto_upgrade")
        private Boolean ftpAutoUpgrade;

        @SerializedName("reason")
        private String reason;

        public Boolean isFtpIpcNewVersion() {
            return ftpIpcNewVersion;
        }

        public void setFtpIpcNewVersion(Boolean ftpIpcNewVersion) {
            this.ftpIpcNewVersion = ftpIpcNewVersion;
        }

        public Boolean isFtpAutoUpgrade() {
            return ftpAutoUpgrade;
        }

        public void setFtpAutoUpgrade(Boolean ftpAutoUpgrade) {
            this.ftpAutoUpgrade = ftpAutoUpgrade;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
