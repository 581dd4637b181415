/*
 * Pairs two software version Strings, the current one and the new one; this class does no
 * comparison between them.
 */
package com.jaldano.wisetech.entry.bean;

public class HostDeviceVersion {
    private String nowSoftVer;
    private String newSoftVer;

    public String getNowSoftVer() {
        return nowSoftVer;
    }

    public void setNowSoftVer(String nowSoftVer) {
        this.nowSoftVer = nowSoftVer;
    }

    public String getNewSoftVer() {
        return newSoftVer;
    }

    public void setNewSoftVer(String newSoftVer) {
        this.newSoftVer = newSoftVer;
    }
}
