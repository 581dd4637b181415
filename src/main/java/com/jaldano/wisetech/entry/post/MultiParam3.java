/*
 * Pairs a device id with a list of UserName entries; the setter stores the caller's list itself,
 * not a copy.
 */
package com.jaldano.wisetech.entry.post;

import com.jaldano.wisetech.entry.bean.UserName;
import java.util.List;

public class MultiParam3 {
    private String deviceId;
    private List<UserName> paraList;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public List<UserName> getParaList() {
        return paraList;
    }

    public void setParaList(List<UserName> paraList) {
        this.paraList = paraList;
    }
}
