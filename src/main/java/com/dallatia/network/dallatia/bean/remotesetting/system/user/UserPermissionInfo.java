/*
 * Models one user's permission set as Gson maps it from JSON. It has Boolean switches for
 * functions such as log search, parameters, reboot, recording, disk, remote login and audio. For
 * backup, live view, playback and PTZ it pairs an enable flag with a list of channel-id strings.
 * Every field is boxed, so null (key absent) and false are distinct values, and equals and
 * hashCode treat them as different. equals and hashCode cover all twenty fields, so two instances
 * match only when every flag and every channel list match.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class UserPermissionInfo implements Serializable {

    @SerializedName("log_search")
    private Boolean logSearch;
    @SerializedName("parameter")
    private Boolean parameter;
    @SerializedName("auto_reboot")
    private Boolean autoReboot;
    @SerializedName("manual_record")
    private Boolean manualRecord;
    @SerializedName("disk")
    private Boolean disk;

    @SerializedName("remote_login")
    private Boolean remoteLogin;
    @SerializedName("seq_control")
    private Boolean seqControl;
    @SerializedName("manual_capture")
    private Boolean manualCapture;

    @SerializedName("face_search")
    private Boolean faceSearch;

    /**
     * backupEnable and backupChannel are independent fields; nothing ties the list to the flag, so
     * a list can be present while the flag is false or null, and the same holds for the live,
     * playback and PTZ pairs.
     */
    @SerializedName("backup_enable")
    private Boolean backupEnable;
    /**
     * Channel ids are kept as strings, and equals compares lists element by element, so ["1","2"]
     * and ["2","1"] make two instances unequal.
     */
    @SerializedName("backup_channel")
    private List<String> backupChannel;
    @SerializedName("live_enable")
    private Boolean liveEnable;
    @SerializedName("live_channel")
    private List<String> liveChannel;
    @SerializedName("playback_enable")
    private Boolean playbackEnable;
    @SerializedName("playback_channel")
    private List<String> playbackChannel;

    @SerializedName("ptz_enable")
    private Boolean ptzEnable;
    @SerializedName("ptz_channel")
    private List<String> ptzChannel;
    @SerializedName("audio")
    private Boolean audio;
    @SerializedName("rtsp_right")
    private Boolean rtspRight;
    @SerializedName("license_plate")
    private Boolean licensePlate;


    public Boolean getLogSearch() {
        return logSearch;
    }

    public void setLogSearch(Boolean logSearch) {
        this.logSearch = logSearch;
    }

    public Boolean getParameter() {
        return parameter;
    }

    public void setParameter(Boolean parameter) {
        this.parameter = parameter;
    }

    public Boolean getAutoReboot() {
        return autoReboot;
    }

    public void setAutoReboot(Boolean autoReboot) {
        this.autoReboot = autoReboot;
    }

    /**
     * getAnualRecord and setAnualRecord read and write the same manualRecord field as
     * getManualRecord and setManualRecord further down, so either pair sees the other's changes.
     */
    public Boolean getAnualRecord() {
        return manualRecord;
    }

    public void setAnualRecord(Boolean manualRecord) {
        this.manualRecord = manualRecord;
    }

    public Boolean getDisk() {
        return disk;
    }

    public void setDisk(Boolean disk) {
        this.disk = disk;
    }

    public Boolean getRemoteLogin() {
        return remoteLogin;
    }

    public void setRemoteLogin(Boolean remoteLogin) {
        this.remoteLogin = remoteLogin;
    }

    public Boolean getSeqControl() {
        return seqControl;
    }

    public void setSeqControl(Boolean seqControl) {
        this.seqControl = seqControl;
    }

    /**
     * getAnualCapture and setAnualCapture share the manualCapture field with getManualCapture and
     * setManualCapture.
     */
    public Boolean getAnualCapture() {
        return manualCapture;
    }

    public void setAnualCapture(Boolean manualCapture) {
        this.manualCapture = manualCapture;
    }

    public Boolean getFaceSearch() {
        return faceSearch;
    }

    public void setFaceSearch(Boolean faceSearch) {
        this.faceSearch = faceSearch;
    }

    public Boolean getBackupEnable() {
        return backupEnable;
    }

    public void setBackupEnable(Boolean backupEnable) {
        this.backupEnable = backupEnable;
    }

    /**
     * Returns the stored list itself, not a copy, so changing it changes this object's equals and
     * hashCode results; doing that while the object is a HashMap key or HashSet member leaves it
     * under its old hash.
     */
    public List<String> getBackupChannel() {
        return backupChannel;
    }

    public void setBackupChannel(List<String> backupChannel) {
        this.backupChannel = backupChannel;
    }

    public Boolean getLiveEnable() {
        return liveEnable;
    }

    public void setLiveEnable(Boolean liveEnable) {
        this.liveEnable = liveEnable;
    }

    public List<String> getLiveChannel() {
        return liveChannel;
    }

    public void setLiveChannel(List<String> liveChannel) {
        this.liveChannel = liveChannel;
    }

    public Boolean getPlaybackEnable() {
        return playbackEnable;
    }

    public void setPlaybackEnable(Boolean playbackEnable) {
        this.playbackEnable = playbackEnable;
    }

    public List<String> getPlaybackChannel() {
        return playbackChannel;
    }

    public void setPlaybackChannel(List<String> playbackChannel) {
        this.playbackChannel = playbackChannel;
    }

    public Boolean getPtzEnable() {
        return ptzEnable;
    }

    public void setPtzEnable(Boolean ptzEnable) {
        this.ptzEnable = ptzEnable;
    }

    public List<String> getPtzChannel() {
        return ptzChannel;
    }

    public void setPtzChannel(List<String> ptzChannel) {
        this.ptzChannel = ptzChannel;
    }

    public Boolean getManualRecord() {
        return manualRecord;
    }

    public void setManualRecord(Boolean manualRecord) {
        this.manualRecord = manualRecord;
    }

    public Boolean getManualCapture() {
        return manualCapture;
    }

    public void setManualCapture(Boolean manualCapture) {
        this.manualCapture = manualCapture;
    }

    public Boolean getRtspRight() {
        return rtspRight;
    }

    public void setRtspRight(Boolean rtspRight) {
        this.rtspRight = rtspRight;
    }

    public Boolean getAudio() {
        return audio;
    }

    public void setAudio(Boolean audio) {
        this.audio = audio;
    }

    public Boolean getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(Boolean licensePlate) {
        this.licensePlate = licensePlate;
    }

    @Override
    public boolean equals(Object o) {
        // Identity check first, so comparing an instance with itself returns at once without
        // touching any field.
        if (this == o) return true;
        // getClass() rather than instanceof means an instance of a subclass never equals a plain
        // UserPermissionInfo, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        UserPermissionInfo that = (UserPermissionInfo) o;
        // Objects.equals treats two nulls as equal and null against Boolean.FALSE as unequal, so
        // logSearch null on one side and false on the other makes the result false; the && chain
        // stops at the first field that differs.
        return Objects.equals(logSearch, that.logSearch) &&
                Objects.equals(parameter, that.parameter) &&
                Objects.equals(autoReboot, that.autoReboot) &&
                Objects.equals(manualRecord, that.manualRecord) &&
                Objects.equals(disk, that.disk) &&
                Objects.equals(remoteLogin, that.remoteLogin) &&
                Objects.equals(seqControl, that.seqControl) &&
                Objects.equals(manualCapture, that.manualCapture) &&
                Objects.equals(audio, that.audio) &&
                Objects.equals(faceSearch, that.faceSearch) &&
                Objects.equals(backupEnable, that.backupEnable) &&
                Objects.equals(backupChannel, that.backupChannel) &&
                Objects.equals(liveEnable, that.liveEnable) &&
                Objects.equals(liveChannel, that.liveChannel) &&
                Objects.equals(playbackEnable, that.playbackEnable) &&
                Objects.equals(playbackChannel, that.playbackChannel) &&
                Objects.equals(ptzEnable, that.ptzEnable) &&
                Objects.equals(ptzChannel, that.ptzChannel) &&
                Objects.equals(licensePlate, that.licensePlate) &&
                Objects.equals(rtspRight, that.rtspRight);
    }

    @Override
    public int hashCode() {
        // Objects.hash combines the same twenty fields that equals compares, in a slightly
        // different order, which does not matter since only the set of fields must match; each
        // null adds 0, so equal instances always get the same hash.
        return Objects.hash(logSearch, parameter, autoReboot, manualRecord, disk, remoteLogin,
                seqControl, manualCapture, audio, faceSearch, backupEnable, backupChannel, liveEnable, liveChannel, playbackEnable, playbackChannel, ptzEnable, ptzChannel, rtspRight, licensePlate);
    }
}
