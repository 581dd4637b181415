/*
 * Carries one upgrade progress report parsed by Gson: a percent plus result and state strings,
 * each left null when its key is missing from the JSON.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.ftp;

import com.google.gson.annotations.SerializedName;

public class FtpProgressBean {

    /**
     * Integer rather than int, so a missing percent stays null instead of 0; a caller doing
     * arithmetic on it must null-check first or unboxing throws NullPointerException.
     */
    @SerializedName("upgrade_percent")
    private Integer upgradePercent;

    @SerializedName("upgrade_result")
    private String upgradeResult;

    @SerializedName("upgrade_state")
    private String upgradeState;

    public Integer getUpgradePercent() {
        return upgradePercent;
    }

    public void setUpgradePercent(Integer upgradePercent) {
        this.upgradePercent = upgradePercent;
    }

    public String getUpgradeResult() {
        return upgradeResult;
    }

    public void setUpgradeResult(String upgradeResult) {
        this.upgradeResult = upgradeResult;
    }

    public String getUpgradeState() {
        return upgradeState;
    }

    public void setUpgradeState(String upgradeState) {
        this.upgradeState = upgradeState;
    }

}
