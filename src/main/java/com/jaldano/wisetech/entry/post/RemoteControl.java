/*
 * Parameters of a remoteControl request: the device, the command number as paraID, and up to two
 * values. BaseDeviceFragment.deviceControl puts the host's password or "65535" in paraValue for
 * some models and leaves paraValue2 unset.
 */
package com.jaldano.wisetech.entry.post;

public class RemoteControl {
    private String deviceId;
    private String paraID;
    private String paraValue;
    private String paraValue2;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getParaID() {
        return paraID;
    }

    public void setParaID(String paraID) {
        this.paraID = paraID;
    }

    public String getParaValue() {
        return paraValue;
    }

    public void setParaValue(String paraValue) {
        this.paraValue = paraValue;
    }

    public String getParaValue2() {
        return paraValue2;
    }

    public void setParaValue2(String paraValue2) {
        this.paraValue2 = paraValue2;
    }
}
