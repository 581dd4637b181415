/*
 * Carries a per-channel settings response read by Gson: page_type is a plain string, and
 * channel_info maps each channel key to a ChannelDetail holding switch, sensitivity, rule,
 * recording, upload, notification and alarm-out settings. Rules nest one step deeper, with
 * rule_info mapping rule keys to RuleNumber entries whose rule_line is a RuleLine of four
 * coordinates. All settings are boxed, so a member missing from the JSON leaves null, and every
 * accessor passes values and list or map references through unchanged. Boolean getters use the is
 * prefix, but Gson binds by field, so renaming accessors does not alter the JSON.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class LcdResponseBean<T> {

    @SerializedName("page_type")
    private String                        pageType;
    /**
     * Keys stay strings exactly as they appear in the JSON object, and Gson fails on a repeated
     * key rather than choosing one of the values.
     */
    @SerializedName("channel_info")
    private Map<String, ChannelDetail<T>> channelInfo;

    public Map<String, ChannelDetail<T>> getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(Map<String, ChannelDetail<T>> channelInfo) {
        this.channelInfo = channelInfo;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    /**
     * Holds one channel's settings; because every field is boxed, a response can carry only some
     * members while the rest stay null.
     */
    public static class ChannelDetail<T> {
        @SerializedName("switch")
        private Boolean               switchX;
        @SerializedName("sensitivity")
        private Integer               sensitivity;
        @SerializedName("iva_lines")
        private Boolean               ivaLines;
        /**
         * A nested map from rule key to RuleNumber, read with the same string-key handling as
         * channel_info.
         */
        @SerializedName("rule_info")
        private Map<String, RuleNumber> ruleInfo;
        /**
         * latch_time and post_recording arrive as strings, not numbers, and are kept as the text
         * received.
         */
        @SerializedName("latch_time")
        private String                latchTime;
        @SerializedName("post_recording")
        private String                postRecording;
        @SerializedName("record_enable")
        private Boolean               recordEnable;
        /**
         * recordChannel and alarmOut are lists of strings taken as is: an empty JSON array gives
         * an empty list, and a missing member gives null.
         */
        @SerializedName("record_channel")
        private List<String>                recordChannel;
        @SerializedName("send_email")
        private Boolean               sendEmail;
        @SerializedName("ftp_picture_upload")
        private Boolean               ftpPictureUpload;
        @SerializedName("ftp_video_upload")
        private Boolean               ftpVideoUpload;
        @SerializedName("picture_to_cloud")
        private Boolean               pictureToCloud;
        @SerializedName("video_to_cloud")
        private Boolean               videoToCloud;
        @SerializedName("full_screen")
        private Boolean               fullScreen;
        @SerializedName("show_message")
        private Boolean               showMessage;
        @SerializedName("alarm_out")
        private List<String>                alarmOut;
        @SerializedName("buzzer")
        private String                buzzer;

        @SerializedName("reason")
        private String reason;

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        /**
         * Returns the boxed value, which is null when switch was absent; testing it directly in a
         * condition unboxes it and throws NullPointerException in that case, and the same holds
         * for every is-getter here.
         */
        public Boolean isSwitchX() {
            return switchX;
        }

        public void setSwitchX(Boolean switchX) {
            this.switchX = switchX;
        }

        public Integer getSensitivity() {
            return sensitivity;
        }

        public void setSensitivity(Integer sensitivity) {
            this.sensitivity = sensitivity;
        }

        public Boolean isIvaLines() {
            return ivaLines;
        }

        public void setIvaLines(Boolean ivaLines) {
            this.ivaLines = ivaLines;
        }

        public Map<String, RuleNumber> getRuleInfo() {
            return ruleInfo;
        }

        public void setRuleInfo(Map<String, RuleNumber> ruleInfo) {
            this.ruleInfo = ruleInfo;
        }

        public String getLatchTime() {
            return latchTime;
        }

        public void setLatchTime(String latchTime) {
            this.latchTime = latchTime;
        }

        public String getPostRecording() {
            return postRecording;
        }

        public void setPostRecording(String postRecording) {
            this.postRecording = postRecording;
        }

        public Boolean isRecordEnable() {
            return recordEnable;
        }

        public void setRecordEnable(Boolean recordEnable) {
            this.recordEnable = recordEnable;
        }

        public Boolean isSendEmail() {
            return sendEmail;
        }

        public void setSendEmail(Boolean sendEmail) {
            this.sendEmail = sendEmail;
        }

        public Boolean isFtpPictureUpload() {
            return ftpPictureUpload;
        }

        public void setFtpPictureUpload(Boolean ftpPictureUpload) {
            this.ftpPictureUpload = ftpPictureUpload;
        }

        public Boolean isFtpVideoUpload() {
            return ftpVideoUpload;
        }

        public void setFtpVideoUpload(Boolean ftpVideoUpload) {
            this.ftpVideoUpload = ftpVideoUpload;
        }

        public Boolean isPictureToCloud() {
            return pictureToCloud;
        }

        public void setPictureToCloud(Boolean pictureToCloud) {
            this.pictureToCloud = pictureToCloud;
        }

        public Boolean isVideoToCloud() {
            return videoToCloud;
        }

        public void setVideoToCloud(Boolean videoToCloud) {
            this.videoToCloud = videoToCloud;
        }

        public Boolean isFullScreen() {
            return fullScreen;
        }

        public void setFullScreen(Boolean fullScreen) {
            this.fullScreen = fullScreen;
        }

        public Boolean isShowMessage() {
            return showMessage;
        }

        public void setShowMessage(Boolean showMessage) {
            this.showMessage = showMessage;
        }

        public List<String> getAlarmOut() {
            return alarmOut;
        }

        public void setAlarmOut(List<String> alarmOut) {
            this.alarmOut = alarmOut;
        }

        public String getBuzzer() {
            return buzzer;
        }

        public void setBuzzer(String buzzer) {
            this.buzzer = buzzer;
        }

        /**
         * Returns the stored list itself, so edits made through it change this detail directly.
         */
        public List<String> getRecordChannel() {
            return recordChannel;
        }

        public void setRecordChannel(List<String> recordChannel) {
            this.recordChannel = recordChannel;
        }
    }

    /**
     * One entry of rule_info: an on/off flag, a rule type string and one RuleLine.
     */
    public static class RuleNumber {
        @SerializedName("rule_switch")
        private Boolean  ruleSwitch;
        @SerializedName("rule_type")
        private String   ruleType;
        @SerializedName("rule_line")
        private RuleLine ruleLine;

        public Boolean isRuleSwitch() {
            return ruleSwitch;
        }

        public void setRuleSwitch(Boolean ruleSwitch) {
            this.ruleSwitch = ruleSwitch;
        }

        public String getRuleType() {
            return ruleType;
        }

        public void setRuleType(String ruleType) {
            this.ruleType = ruleType;
        }

        public RuleLine getRuleLine() {
            return ruleLine;
        }

        public void setRuleLine(RuleLine ruleLine) {
            this.ruleLine = ruleLine;
        }
    }

    /**
     * Holds four boxed coordinates keyed x1, x2, y1 and y2. The accessors are ordered differently
     * from the fields, which has no effect on Gson, since it binds each field by its serialized
     * name.
     */
    public static class RuleLine {
        @SerializedName("x1")
        private Integer x1;
        @SerializedName("x2")
        private Integer x2;
        @SerializedName("y1")
        private Integer y1;
        @SerializedName("y2")
        private Integer y2;

        public Integer getX1() {
            return x1;
        }

        public void setX1(Integer x1) {
            this.x1 = x1;
        }

        public Integer getY1() {
            return y1;
        }

        public void setY1(Integer y1) {
            this.y1 = y1;
        }

        public Integer getX2() {
            return x2;
        }

        public void setX2(Integer x2) {
            this.x2 = x2;
        }

        public Integer getY2() {
            return y2;
        }

        public void setY2(Integer y2) {
            this.y2 = y2;
        }
    }
}
