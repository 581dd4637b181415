/*
 * Holds a stream encoding reply as a map from the member names under channel_info to one
 * ChannelInfoBean per entry. Gson fills it from JSON, and both classes also implement Java
 * serialization. Equality is value-based: the outer bean compares its maps, and the map comparison
 * calls ChannelInfoBean.equals on each value. That method checks 25 of the channel's 28 fields,
 * leaving out status, i_frame_interval and video_encode_level. Two replies that differ only in
 * those three fields therefore compare equal and hash alike, so equals cannot detect a change
 * confined to them.
 */
package com.dallatia.network.dallatia.bean.remotesetting.record.encode;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

public class StreamResponseBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after compatible field
     * changes; changing the number makes reading them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 5435765629390582090L;
    /**
     * Null when the reply has no channel_info object; Map.equals and Map.hashCode on this field
     * drive the outer equality.
     */
    @SerializedName("channel_info")
    private Map<String, ChannelInfoBean> channelInfo;

    public Map<String, ChannelInfoBean> getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(Map<String, ChannelInfoBean> channelInfo) {
        this.channelInfo = channelInfo;
    }


    /**
     * Serializable as well, because writing the outer bean writes every map value, and a
     * non-serializable value would throw NotSerializableException.
     */
    public static class ChannelInfoBean implements Serializable {
        /**
         * Same rule as the outer UID, applied to each channel entry independently.
         */
        private static final long serialVersionUID = 371104582054722089L;

        /**
         * Left out of equals and hashCode, so two channels differing only in status compare equal.
         */
        @SerializedName("status")
        private String status;
        @SerializedName("stream_type")
        private String streamType;
        @SerializedName("video_encode_type")
        private String videoEncodeType;
        @SerializedName("resolution")
        private String resolution;
        @SerializedName("bitrate_control")
        private String bitrateControl;
        /**
         * Exposed as getFrameInterval and setFrameInterval rather than under the field name; also
         * left out of equals and hashCode.
         */
        @SerializedName("i_frame_interval")
        private Integer iFrameInterval;
        /**
         * Left out of equals and hashCode like status and iFrameInterval.
         */
        @SerializedName("video_encode_level")
        private String videoEncodeLevel;
        @SerializedName("video_quality")
        private String videoQuality;
        /**
         * Boxed, so null, true and false are three distinct values for equality; null equals only
         * null.
         */
        @SerializedName("audio")
        private Boolean audio;
        @SerializedName("rtsp_enable")
        private Boolean rtspEnable;
        @SerializedName("fps")
        private Integer fps;
        @SerializedName("bitrate_mode")
        private String bitrateMode;
        @SerializedName("bitrate")
        private Integer bitrate;
        @SerializedName("custom_bitrate")
        private Integer customBitrate;
        @SerializedName("resolution_mode")
        private String resolutionMode;

        /**
         * Starts the etr-prefixed group, whose ten keyed values after this flag mirror part of the
         * main settings under etr_ keys: stream type, resolution, fps, encode type, bitrate
         * control, quality, bitrate mode, bitrate, custom bitrate and audio. All eleven etr fields
         * take part in equality.
         */
        @SerializedName("etr")
        private Boolean etr;
        @SerializedName("etr_stream_type")
        private String etrStreamType;
        @SerializedName("etr_resolution")
        private String etrResolution;
        @SerializedName("etr_fps")
        private Integer etrFps;
        @SerializedName("etr_video_encode_type")
        private String etrVideoEncodeType;
        @SerializedName("etr_bitrate_control")
        private String etrBitrateControl;
        @SerializedName("etr_video_quality")
        private String etrVideoQuality;
        @SerializedName("etr_bitrate_mode")
        private String etrBitrateMode;
        @SerializedName("etr_bitrate")
        private Integer etrBitrate;
        @SerializedName("etr_custom_bitrate")
        private Integer etrCustomBitrate;
        @SerializedName("etr_audio")
        private Boolean etrAudio;

        /**
         * This and channelType are compared in equals and hashed, so a change to either makes two
         * beans unequal.
         */
        @SerializedName("copy_ch")
        private String copyCh;
        @SerializedName("channel_type")
        private String channelType;

        /**
         * An explicit no-argument constructor, so Gson can create each map value through it, and a
         * constructor with parameters added later does not remove it.
         */
        public ChannelInfoBean() {
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStreamType() {
            return streamType;
        }

        public void setStreamType(String streamType) {
            this.streamType = streamType;
        }

        public String getVideoEncodeType() {
            return videoEncodeType;
        }

        public void setVideoEncodeType(String videoEncodeType) {
            this.videoEncodeType = videoEncodeType;
        }

        public String getResolution() {
            return resolution;
        }

        public void setResolution(String resolution) {
            this.resolution = resolution;
        }

        public String getBitrateControl() {
            return bitrateControl;
        }

        public void setBitrateControl(String bitrateControl) {
            this.bitrateControl = bitrateControl;
        }

        public Integer getFrameInterval() {
            return iFrameInterval;
        }

        public void setFrameInterval(Integer iFrameInterval) {
            this.iFrameInterval = iFrameInterval;
        }

        public String getVideoEncodeLevel() {
            return videoEncodeLevel;
        }

        public void setVideoEncodeLevel(String videoEncodeLevel) {
            this.videoEncodeLevel = videoEncodeLevel;
        }

        public String getVideoQuality() {
            return videoQuality;
        }

        public void setVideoQuality(String videoQuality) {
            this.videoQuality = videoQuality;
        }

        public Boolean getAudio() {
            return audio;
        }

        public void setAudio(Boolean audio) {
            this.audio = audio;
        }

        public Boolean getRtspEnable() {
            return rtspEnable;
        }

        public void setRtspEnable(Boolean rtspEnable) {
            this.rtspEnable = rtspEnable;
        }

        public Integer getFps() {
            return fps;
        }

        public void setFps(Integer fps) {
            this.fps = fps;
        }

        public String getBitrateMode() {
            return bitrateMode;
        }

        public void setBitrateMode(String bitrateMode) {
            this.bitrateMode = bitrateMode;
        }

        public Integer getBitrate() {
            return bitrate;
        }

        public void setBitrate(Integer bitrate) {
            this.bitrate = bitrate;
        }

        public Integer getCustomBitrate() {
            return customBitrate;
        }

        public void setCustomBitrate(Integer customBitrate) {
            this.customBitrate = customBitrate;
        }

        public String getResolutionMode() {
            return resolutionMode;
        }

        public void setResolutionMode(String resolutionMode) {
            this.resolutionMode = resolutionMode;
        }

        public Boolean getEtr() {
            return etr;
        }

        public void setEtr(Boolean etr) {
            this.etr = etr;
        }

        public String getEtrStreamType() {
            return etrStreamType;
        }

        public void setEtrStreamType(String etrStreamType) {
            this.etrStreamType = etrStreamType;
        }

        public String getEtrResolution() {
            return etrResolution;
        }

        public void setEtrResolution(String etrResolution) {
            this.etrResolution = etrResolution;
        }

        public Integer getEtrFps() {
            return etrFps;
        }

        public void setEtrFps(Integer etrFps) {
            this.etrFps = etrFps;
        }

        public String getEtrVideoEncodeType() {
            return etrVideoEncodeType;
        }

        public void setEtrVideoEncodeType(String etrVideoEncodeType) {
            this.etrVideoEncodeType = etrVideoEncodeType;
        }

        public String getEtrBitrateControl() {
            return etrBitrateControl;
        }

        public void setEtrBitrateControl(String etrBitrateControl) {
            this.etrBitrateControl = etrBitrateControl;
        }

        public String getEtrVideoQuality() {
            return etrVideoQuality;
        }

        public void setEtrVideoQuality(String etrVideoQuality) {
            this.etrVideoQuality = etrVideoQuality;
        }

        public String getEtrBitrateMode() {
            return etrBitrateMode;
        }

        public void setEtrBitrateMode(String etrBitrateMode) {
            this.etrBitrateMode = etrBitrateMode;
        }

        public Integer getEtrBitrate() {
            return etrBitrate;
        }

        public void setEtrBitrate(Integer etrBitrate) {
            this.etrBitrate = etrBitrate;
        }

        public Integer getEtrCustomBitrate() {
            return etrCustomBitrate;
        }

        public void setEtrCustomBitrate(Integer etrCustomBitrate) {
            this.etrCustomBitrate = etrCustomBitrate;
        }

        public Boolean getEtrAudio() {
            return etrAudio;
        }

        public void setEtrAudio(Boolean etrAudio) {
            this.etrAudio = etrAudio;
        }

        public String getCopyCh() {
            return copyCh;
        }

        public void setCopyCh(String copyCh) {
            this.copyCh = copyCh;
        }

        public String getChannelType() {
            return channelType;
        }

        public void setChannelType(String channelType) {
            this.channelType = channelType;
        }

        @Override
        public boolean equals(Object o) {
            // Identity shortcut that skips comparing all 25 fields when both references are the
            // same object.
            if (this == o) return true;
            // Returns false for null; using instanceof instead of a class check lets an instance
            // of a subclass compare equal.
            if (!(o instanceof ChannelInfoBean)) return false;
            ChannelInfoBean that = (ChannelInfoBean) o;
            // The negated OR chain is true only when every listed pair matches, and it stops at
            // the first mismatch; Objects.equals treats two nulls as equal. Example: fps 25
            // against fps 30 makes that Objects.equals false, its negation true, the OR true, and
            // the result false.
            return  !(!Objects.equals(streamType, that.streamType) || !Objects.equals(videoEncodeType, that.videoEncodeType) || !Objects.equals(resolution, that.resolution) || !Objects.equals(bitrateControl, that.bitrateControl) || !Objects.equals(videoQuality, that.videoQuality) || !Objects.equals(audio, that.audio) || !Objects.equals(rtspEnable, that.rtspEnable) || !Objects.equals(fps, that.fps) || !Objects.equals(bitrateMode, that.bitrateMode) || !Objects.equals(bitrate, that.bitrate) || !Objects.equals(customBitrate, that.customBitrate) || !Objects.equals(resolutionMode, that.resolutionMode) || !Objects.equals(etr, that.etr) || !Objects.equals(etrStreamType, that.etrStreamType) || !Objects.equals(etrResolution, that.etrResolution) || !Objects.equals(etrFps, that.etrFps) || !Objects.equals(etrVideoEncodeType, that.etrVideoEncodeType) || !Objects.equals(etrBitrateControl, that.etrBitrateControl) || !Objects.equals(etrVideoQuality, that.etrVideoQuality) || !Objects.equals(etrBitrateMode, that.etrBitrateMode) || !Objects.equals(etrBitrate, that.etrBitrate) || !Objects.equals(etrCustomBitrate, that.etrCustomBitrate) || !Objects.equals(etrAudio, that.etrAudio) || !Objects.equals(copyCh, that.copyCh) || !Objects.equals(channelType, that.channelType));
        }

        @Override
        public int hashCode() {
            // Hashes exactly the fields that equals compares, so equal beans always hash alike; a
            // field added to either list must be added to the other. Null fields contribute 0.
            return Objects.hash(streamType, videoEncodeType, resolution, bitrateControl, videoQuality, audio, rtspEnable, fps, bitrateMode, bitrate, customBitrate, resolutionMode, etr, etrStreamType, etrResolution, etrFps, etrVideoEncodeType, etrBitrateControl, etrVideoQuality, etrBitrateMode, etrBitrate, etrCustomBitrate, etrAudio, copyCh, channelType);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Returns false for null and for any other type.
        if (!(o instanceof StreamResponseBean)) return false;
        StreamResponseBean that = (StreamResponseBean) o;
        // Map.equals requires the same key set and, for each key, values equal by
        // ChannelInfoBean.equals. Two null maps are equal, but null and an empty map are not.
        return Objects.equals(channelInfo, that.channelInfo);
    }

    @Override
    public int hashCode() {
        // Objects.hash of one value gives 31 plus that value's hash, so a null map and an empty
        // map both hash to 31; they are still unequal, which the hashCode contract allows.
        return Objects.hash(channelInfo);
    }
}
