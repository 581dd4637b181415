/*
 * Carries a request for one device: a device id, an int operator, request-type and message-type
 * Strings, and an int guard zone.
 */
package com.jaldano.wisetech.entry.post;

public class Device1189 {
    private String deviceId;
    /**
     * operator and guardZone are ints, so unset ones read 0 rather than null.
     */
    private int operator;
    private String requestType;
    private String msgType;
    /**
     * guardZone accepts any int value; no range is checked here.
     */
    private int guardZone;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getOperator() {
        return operator;
    }

    public void setOperator(int operator) {
        this.operator = operator;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public int getGuardZone() {
        return guardZone;
    }

    public void setGuardZone(int guardZone) {
        this.guardZone = guardZone;
    }
}
