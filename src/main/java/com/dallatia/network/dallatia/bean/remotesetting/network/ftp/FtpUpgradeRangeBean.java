/*
 * Reads the FTP upgrade range reply through Gson, giving the channel ceiling plus one ItemValue
 * per switch; getters only.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.ftp;

import com.dallatia.network.dallatia.bean.remotesetting.network.general.NetWorkBaseRange.ItemValue;
import com.google.gson.annotations.SerializedName;

/**
 * Allowed values of the camera FTP upgrade settings in FtpResponseBean.
 */
public class FtpUpgradeRangeBean {

    /**
     * Boxed, so a reply without channel_max gives null rather than 0; unbox it only after a null
     * check.
     */
    @SerializedName("channel_max")
    private Integer channelMax;
    @SerializedName("ftp_auto_upgrade")
    private ItemValue ftpAutoUpgrade;
    @SerializedName("check_for_updates")
    private ItemValue checkForUpdates;

    public Integer getChannelMax() {
        return channelMax;
    }

    public ItemValue getFtpAutoUpgrade() {
        return ftpAutoUpgrade;
    }

    public ItemValue getCheckForUpdates() {
        return checkForUpdates;
    }
}
