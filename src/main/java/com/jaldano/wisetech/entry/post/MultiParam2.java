/*
 * Holds a device id, a parameter type and a list of MultiGet entries, each with a plain getter and
 * setter. The setter keeps the caller's list itself, so later changes to that list show here too.
 */
package com.jaldano.wisetech.entry.post;

import com.jaldano.wisetech.entry.bean.MultiGet;
import java.util.List;

public class MultiParam2 {
    private String deviceId;
    private String paraType;
    private List<MultiGet> paraList;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getParaType() {
        return paraType;
    }

    public void setParaType(String paraType) {
        this.paraType = paraType;
    }

    public List<MultiGet> getParaList() {
        return paraList;
    }

    public void setParaList(List<MultiGet> paraList) {
        this.paraList = paraList;
    }
}
