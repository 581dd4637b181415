/*
 * Carries a device id and a parameter type together with a list of Para entries.
 */
package com.jaldano.wisetech.entry.post;

import java.util.List;

public class MultiParam {
    private String deviceId;
    private String paraType;
    /**
     * paraList is stored and returned as the same List reference, not a copy, so changes made to
     * that list after setParaList show up here too.
     */
    private List<Para> paraList;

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

    public List<Para> getParaList() {
        return paraList;
    }

    public void setParaList(List<Para> paraList) {
        this.paraList = paraList;
    }
}
