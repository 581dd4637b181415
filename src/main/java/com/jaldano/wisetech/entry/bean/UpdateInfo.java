package com.jaldano.wisetech.entry.bean;

/**
 * Reply of checkUpdate; url is where the APK of that version is downloaded from.
 */
public class UpdateInfo {
    private String version;
    private int enable;
    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
