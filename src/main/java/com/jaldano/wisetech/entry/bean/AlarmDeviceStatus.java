/*
 * Holds one alarm host's status: the six string members carry values from the host's reply, and
 * the int members hold the flags the screens set after decoding them. DataManager caches the whole
 * object as fastjson text under the host id and parses it back, so every member that has a getter
 * and setter, decoded ints included, is written to the cache and read back. A member added here
 * with accessors is therefore cached as well.
 */
package com.jaldano.wisetech.entry.bean;

import java.io.Serializable;

/**
 * Reply of deviceStatus; the int members are the screens' decoding of the status bits.
 */
public class AlarmDeviceStatus implements Serializable {
    /**
     * String members are null until set, and one parsed from text that lacks the member stays
     * null, so its getter can return null.
     */
    private String sysStatus;
    private String alarmStatus;
    private String csq;
    private String version;
    private String zoneLow;
    private String zoneFault;
    /**
     * Int members start at 0 and stay 0 when the parsed text lacks them, so 0 can mean either
     * never decoded or decoded as 0.
     */
    private int alarmNoStatus;
    private int controlHurrpAlarm;
    private int currentStatus;
    private int denfenceStatus;
    private int deviceBrokenAlarm;
    private int gsmStatus;
    private int hurrpAlarm;
    private int keyFireAlarm;
    private int keyHelpAlarm;
    private int keyHurrpAlarm;
    private int LAN;
    private int phoneStatus;
    private int powerStatus;
    private int relayStatus;
    private int zoonAlarm;
    private int zoonPang;
    private int zoonWoring;

    /**
     * fastjson reads these getters when DataManager saves the status and calls the setters when it
     * loads it. Renaming an accessor changes the JSON key, so entries cached under the old key no
     * longer fill that member and it comes back as null or 0.
     */
    public String getSysStatus() {
        return sysStatus;
    }

    public void setSysStatus(String sysStatus) {
        this.sysStatus = sysStatus;
    }

    public String getAlarmStatus() {
        return alarmStatus;
    }

    public void setAlarmStatus(String alarmStatus) {
        this.alarmStatus = alarmStatus;
    }

    public String getCsq() {
        return csq;
    }

    public void setCsq(String csq) {
        this.csq = csq;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getZoneLow() {
        return zoneLow;
    }

    public void setZoneLow(String zoneLow) {
        this.zoneLow = zoneLow;
    }

    public String getZoneFault() {
        return zoneFault;
    }

    public void setZoneFault(String zoneFault) {
        this.zoneFault = zoneFault;
    }

    public int getAlarmNoStatus() {
        return alarmNoStatus;
    }

    public void setAlarmNoStatus(int alarmNoStatus) {
        this.alarmNoStatus = alarmNoStatus;
    }

    public int getControlHurrpAlarm() {
        return controlHurrpAlarm;
    }

    public void setControlHurrpAlarm(int controlHurrpAlarm) {
        this.controlHurrpAlarm = controlHurrpAlarm;
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
    }

    public int getDenfenceStatus() {
        return denfenceStatus;
    }

    public void setDenfenceStatus(int denfenceStatus) {
        this.denfenceStatus = denfenceStatus;
    }

    public int getDeviceBrokenAlarm() {
        return deviceBrokenAlarm;
    }

    public void setDeviceBrokenAlarm(int deviceBrokenAlarm) {
        this.deviceBrokenAlarm = deviceBrokenAlarm;
    }

    public int getGsmStatus() {
        return gsmStatus;
    }

    public void setGsmStatus(int gsmStatus) {
        this.gsmStatus = gsmStatus;
    }

    public int getHurrpAlarm() {
        return hurrpAlarm;
    }

    public void setHurrpAlarm(int hurrpAlarm) {
        this.hurrpAlarm = hurrpAlarm;
    }

    public int getKeyFireAlarm() {
        return keyFireAlarm;
    }

    public void setKeyFireAlarm(int keyFireAlarm) {
        this.keyFireAlarm = keyFireAlarm;
    }

    public int getKeyHelpAlarm() {
        return keyHelpAlarm;
    }

    public void setKeyHelpAlarm(int keyHelpAlarm) {
        this.keyHelpAlarm = keyHelpAlarm;
    }

    public int getKeyHurrpAlarm() {
        return keyHurrpAlarm;
    }

    public void setKeyHurrpAlarm(int keyHurrpAlarm) {
        this.keyHurrpAlarm = keyHurrpAlarm;
    }

    public int getLAN() {
        return LAN;
    }

    public void setLAN(int LAN) {
        this.LAN = LAN;
    }

    public int getPhoneStatus() {
        return phoneStatus;
    }

    public void setPhoneStatus(int phoneStatus) {
        this.phoneStatus = phoneStatus;
    }

    public int getPowerStatus() {
        return powerStatus;
    }

    public void setPowerStatus(int powerStatus) {
        this.powerStatus = powerStatus;
    }

    public int getRelayStatus() {
        return relayStatus;
    }

    public void setRelayStatus(int relayStatus) {
        this.relayStatus = relayStatus;
    }

    public int getZoonAlarm() {
        return zoonAlarm;
    }

    public void setZoonAlarm(int zoonAlarm) {
        this.zoonAlarm = zoonAlarm;
    }

    public int getZoonPang() {
        return zoonPang;
    }

    public void setZoonPang(int zoonPang) {
        this.zoonPang = zoonPang;
    }

    public int getZoonWoring() {
        return zoonWoring;
    }

    public void setZoonWoring(int zoonWoring) {
        this.zoonWoring = zoonWoring;
    }
}
