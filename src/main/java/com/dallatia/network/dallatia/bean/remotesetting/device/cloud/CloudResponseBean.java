/*
 * Holds cloud storage status and per-channel folder names read from snake_case JSON through Gson,
 * and implements Serializable so instances can go through Java serialization. The outer bean and
 * its nested FolderName each fix serialVersionUID, so the stream version does not change when the
 * class is recompiled. Equality and hashing are value based. FolderName compares only its folder
 * name, while the outer bean compares eight fields, including the channel map, whose equality in
 * turn uses FolderName.equals.
 */
package com.dallatia.network.dallatia.bean.remotesetting.device.cloud;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

public class CloudResponseBean implements Serializable {
    private static final long serialVersionUID = 5636113920744408384L;

    @SerializedName("cloud_storage")
    private Boolean cloudStorage;

    @SerializedName("channel_max")
    private Integer channelMax;

    @SerializedName("cloud_type")
    private String cloudType;

    @SerializedName("cloud_status")
    private String cloudStatus;

    @SerializedName("total_size")
    private Long totalSize;

    @SerializedName("used_size")
    private Long usedSize;

    @SerializedName("cloud_over_write")
    private String cloudOverWrite;

    @SerializedName("video_type")
    private String videoType;

    /**
     * The map keys are the JSON object's own property names, so they are strings even when they
     * look like numbers.
     */
    @SerializedName("channel_info")
    private Map<String, FolderName> channelInfo;

    public Boolean getCloudStorage() {
        return cloudStorage;
    }

    public void setCloudStorage(Boolean cloudStorage) {
        this.cloudStorage = cloudStorage;
    }

    public Integer getChannelMax() {
        return channelMax;
    }

    public void setChannelMax(Integer channelMax) {
        this.channelMax = channelMax;
    }

    /**
     * Unboxes cloudStorage, so it throws NullPointerException when the JSON lacked
     * "cloud_storage"; getCloudStorage returns the null instead.
     */
    public boolean isCloudStorage() {
        return cloudStorage;
    }

    /**
     * This overload takes a primitive and autoboxes it into the same field, so both setters write
     * one shared value.
     */
    public void setCloudStorage(boolean cloudStorage) {
        this.cloudStorage = cloudStorage;
    }

    public String getCloudType() {
        return cloudType;
    }

    public void setCloudType(String cloudType) {
        this.cloudType = cloudType;
    }

    public String getCloudStatus() {
        return cloudStatus;
    }

    public void setCloudStatus(String cloudStatus) {
        this.cloudStatus = cloudStatus;
    }

    public Long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(Long totalSize) {
        this.totalSize = totalSize;
    }

    public Long getUsedSize() {
        return usedSize;
    }

    public void setUsedSize(Long usedSize) {
        this.usedSize = usedSize;
    }

    public String getCloudOverWrite() {
        return cloudOverWrite;
    }

    public void setCloudOverWrite(String cloudOverWrite) {
        this.cloudOverWrite = cloudOverWrite;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public Map<String, FolderName> getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(Map<String, FolderName> channelInfo) {
        this.channelInfo = channelInfo;
    }

    public static class FolderName implements Serializable {
        private static final long serialVersionUID = -4042219906541765681L;

        @SerializedName("folder_name")
        private String folderName;

        public String getFolderName() {
            return folderName;
        }

        public void setFolderName(String folderName) {
            this.folderName = folderName;
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.folderName);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;

            // The fully qualified name is this same FolderName type, and the instanceof test lets
            // instances of subclasses compare equal as well.
            if (!(o instanceof com.dallatia.network.dallatia.bean.remotesetting.device.cloud.CloudResponseBean.FolderName)) {
                return false;
            }

            FolderName mFolderName = (FolderName) o;
            return Objects.equals(this.folderName, mFolderName.folderName);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CloudResponseBean)) {
            return false;
        }
        CloudResponseBean that = (CloudResponseBean) o;
        // The negated OR of mismatches is true only when all eight fields match, so it acts as a
        // plain AND of Objects.equals. channelMax is not part of the comparison, so two beans with
        // channel_max 4 and 8 but otherwise alike are equal.
        return !(!Objects.equals(cloudStorage, that.cloudStorage) || !Objects.equals(cloudType, that.cloudType) || !Objects.equals(cloudStatus, that.cloudStatus) || !Objects.equals(totalSize, that.totalSize) || !Objects.equals(usedSize, that.usedSize) || !Objects.equals(cloudOverWrite, that.cloudOverWrite) || !Objects.equals(videoType, that.videoType) || !Objects.equals(channelInfo, that.channelInfo));
    }

    @Override
    public int hashCode() {
        // Hashes exactly the eight fields that equals compares and leaves out channelMax, so equal
        // beans always get equal hash codes.
        return Objects.hash(cloudStorage, cloudType, cloudStatus, totalSize, usedSize, cloudOverWrite, videoType, channelInfo);
    }
}
