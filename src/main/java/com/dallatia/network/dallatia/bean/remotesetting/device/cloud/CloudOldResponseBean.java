/*
 * Holds a device's cloud recording settings read from a JSON object whose keys are mostly
 * capitalised. Gson maps each key to a field through its @SerializedName annotation. The rest of
 * the program reads or replaces the fields through plain getters and setters, which do no checks
 * and compute nothing. Every numeric field is a boxed Integer, so a key missing from the JSON
 * leaves null rather than 0, and callers must test for null before unboxing.
 */
package com.dallatia.network.dallatia.bean.remotesetting.device.cloud;

import com.google.gson.annotations.SerializedName;

public class CloudOldResponseBean {

    /**
     * Both per-channel arrays are held by reference. The getter hands out the bean's own array and
     * the setter stores the caller's array as given, so writing into an element changes this bean
     * too. No length is checked against channelNo or maxChnRecNum.
     */
    @SerializedName("ChannelMask")
    private Integer[] channelMask;
    @SerializedName("ChnRecordEnable")
    private Integer[] chnRecordEnable;

    /**
     * The JSON key is the short "ch", so renaming this field keeps it mapped only while the
     * annotation keeps that key.
     */
    @SerializedName("ch")
    private Integer channelNo;

    @SerializedName("DriveName")
    private String driveName;

    /**
     * Gson matches keys case-sensitively, so the key must stay "Dropboxtoken" with a lower-case t,
     * even though the field name capitalises it differently.
     */
    @SerializedName("Dropboxtoken")
    private String dropBoxToken;
    @SerializedName("HttpsEnable")
    private Integer httpsEnable;
    @SerializedName("IntelRecordEnable")
    private Integer intelRecordEnable;
    @SerializedName("IntervalTime")
    private Integer intervalTime;
    /**
     * The key is spelled "IoAlamRecordEnable", and the field name follows that same spelling, so
     * both must change together if the key changes.
     */
    @SerializedName("IoAlamRecordEnable")
    private Integer ioAlamRecordEnable;
    @SerializedName("MaxChnRecNum")
    private Integer maxChnRecNum;
    @SerializedName("MotionEnable")
    private Integer motionEnable;
    @SerializedName("MotionRecordEnable")
    private Integer motionRecordEnable;
    @SerializedName("PirRecordEnable")
    private Integer pirRecordEnable;
    @SerializedName("RecordTime")
    private Integer recordTime;
    @SerializedName("StreamType")
    private Integer streamType;
    @SerializedName("SupportVideo")
    private Integer supportVideo;
    @SerializedName("VideoBKFormat")
    private Integer videoBkFormat;
    @SerializedName("VideoType")
    private Integer videoType;
    /**
     * Unlike the keys above, this one starts with a lower-case letter, so a payload sending
     * "CloudEnable" would leave this field null.
     */
    @SerializedName("cloudEnable")
    private Integer cloudEnable;

    @SerializedName("CloudType")
    private Integer cloudType;

    /**
     * Here the status is an Integer, while CloudResponseBean holds "cloud_status" as a String, so
     * values cannot be copied between the two beans without conversion.
     */
    @SerializedName("CloudStatus")
    private Integer cloudStatus;

    @SerializedName("CloudOverwrite")
    private Integer cloudOverWrite;

    /**
     * Returns the live array, or null if the key was absent, so a caller that modifies it should
     * copy it first.
     */
    public Integer[] getChannelMask() {
        return channelMask;
    }

    public void setChannelMask(Integer[] channelMask) {
        this.channelMask = channelMask;
    }

    public Integer[] getChnRecordEnable() {
        return chnRecordEnable;
    }

    public void setChnRecordEnable(Integer[] chnRecordEnable) {
        this.chnRecordEnable = chnRecordEnable;
    }

    public String getDropBoxToken() {
        return dropBoxToken;
    }

    public void setDropBoxToken(String dropBoxToken) {
        this.dropBoxToken = dropBoxToken;
    }

    public Integer getHttpsEnable() {
        return httpsEnable;
    }

    public void setHttpsEnable(Integer httpsEnable) {
        this.httpsEnable = httpsEnable;
    }

    public Integer getIntelRecordEnable() {
        return intelRecordEnable;
    }

    public void setIntelRecordEnable(Integer intelRecordEnable) {
        this.intelRecordEnable = intelRecordEnable;
    }

    public Integer getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(Integer intervalTime) {
        this.intervalTime = intervalTime;
    }

    public Integer getIoAlamRecordEnable() {
        return ioAlamRecordEnable;
    }

    public void setIoAlamRecordEnable(Integer ioAlamRecordEnable) {
        this.ioAlamRecordEnable = ioAlamRecordEnable;
    }

    public Integer getMaxChnRecNum() {
        return maxChnRecNum;
    }

    public void setMaxChnRecNum(Integer maxChnRecNum) {
        this.maxChnRecNum = maxChnRecNum;
    }

    public Integer getMotionEnable() {
        return motionEnable;
    }

    public void setMotionEnable(Integer motionEnable) {
        this.motionEnable = motionEnable;
    }

    public Integer getMotionRecordEnable() {
        return motionRecordEnable;
    }

    public void setMotionRecordEnable(Integer motionRecordEnable) {
        this.motionRecordEnable = motionRecordEnable;
    }

    public Integer getPirRecordEnable() {
        return pirRecordEnable;
    }

    public void setPirRecordEnable(Integer pirRecordEnable) {
        this.pirRecordEnable = pirRecordEnable;
    }

    public Integer getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(Integer recordTime) {
        this.recordTime = recordTime;
    }

    public Integer getStreamType() {
        return streamType;
    }

    public void setStreamType(Integer streamType) {
        this.streamType = streamType;
    }

    public Integer getSupportVideo() {
        return supportVideo;
    }

    public void setSupportVideo(Integer supportVideo) {
        this.supportVideo = supportVideo;
    }

    public Integer getVideoBkFormat() {
        return videoBkFormat;
    }

    public void setVideoBkFormat(Integer videoBkFormat) {
        this.videoBkFormat = videoBkFormat;
    }

    public Integer getVideoType() {
        return videoType;
    }

    public void setVideoType(Integer videoType) {
        this.videoType = videoType;
    }

    public Integer getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(Integer channelNo) {
        this.channelNo = channelNo;
    }

    public String getDriveName() {
        return driveName;
    }

    public void setDriveName(String driveName) {
        this.driveName = driveName;
    }

    public Integer getCloudEnable() {
        return cloudEnable;
    }

    public void setCloudEnable(Integer cloudEnable) {
        this.cloudEnable = cloudEnable;
    }

    public Integer getCloudType() {
        return cloudType;
    }

    public void setCloudType(Integer cloudType) {
        this.cloudType = cloudType;
    }

    public Integer getCloudStatus() {
        return cloudStatus;
    }

    public void setCloudStatus(Integer cloudStatus) {
        this.cloudStatus = cloudStatus;
    }

    public Integer getCloudOverWrite() {
        return cloudOverWrite;
    }

    public void setCloudOverWrite(Integer cloudOverWrite) {
        this.cloudOverWrite = cloudOverWrite;
    }
}
