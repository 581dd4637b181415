/*
 * Carries a device's version data: a current version String and three int version numbers for
 * uboot, kernel and rootfs.
 */
package com.jaldano.wisetech.entry.bean;

import java.io.Serializable;

public class DeviceVersion implements Serializable {
    /**
     * The underscore in cur_version carries into its accessors, getCur_version and setCur_version.
     */
    private String cur_version;
    /**
     * The int version fields can't be null; an unset one reads as 0.
     */
    private int iUbootVersion;
    private int iKernelVersion;
    private int iRootfsVersion;

    public String getCur_version() {
        return cur_version;
    }

    public void setCur_version(String cur_version) {
        this.cur_version = cur_version;
    }

    public int getiUbootVersion() {
        return iUbootVersion;
    }

    public void setiUbootVersion(int iUbootVersion) {
        this.iUbootVersion = iUbootVersion;
    }

    public int getiKernelVersion() {
        return iKernelVersion;
    }

    public void setiKernelVersion(int iKernelVersion) {
        this.iKernelVersion = iKernelVersion;
    }

    public int getiRootfsVersion() {
        return iRootfsVersion;
    }

    public void setiRootfsVersion(int iRootfsVersion) {
        this.iRootfsVersion = iRootfsVersion;
    }
}
