/*
 * Holds the reply to a firmware upgrade check: a flag plus current and new version strings, all
 * filled by Gson from the keys in each SerializedName. Gson writes the fields directly, so the
 * setters serve only application code, and any key missing from the JSON leaves its field null.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.ftp;

import com.google.gson.annotations.SerializedName;

public class FtpCheckUpgradeBean {

    /**
     * Boxed Boolean, so an absent key reads as null; unboxing it to boolean without a null check
     * throws NullPointerException.
     */
    @SerializedName("has_new_firmware")
    private Boolean hasNewFirmware;

    @SerializedName("current_ver")
    private String currentVer;

    @SerializedName("new_version")
    private String newVersion;

    public Boolean isHasNewFirmware() {
        return hasNewFirmware;
    }

    public void setHasNewFirmware(Boolean hasNewFirmware) {
        this.hasNewFirmware = hasNewFirmware;
    }

    public String getCurrentVer() {
        return currentVer;
    }

    public void setCurrentVer(String currentVer) {
        this.currentVer = currentVer;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }
}
