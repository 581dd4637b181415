/*
 * Carries a device's description as Gson builds it from JSON: channel counts, stream and push
 * profiles, network ports, upgrade limits, identifiers and a long run of support_ capability
 * flags. Each field's SerializedName pins its JSON key, and the getters and setters only read and
 * replace fields, with no validation or derived values. Two static nested types model the
 * stream_profile and pushinfo_type objects, each a type string plus a list of item strings. Every
 * field is a boxed or reference type, so any key missing from the JSON leaves its field null, and
 * callers must test for null before unboxing or iterating.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginDeviceResponseBean {

    /**
     * Gson fills a declared List with an ArrayList in JSON array order. An empty array gives an
     * empty list, and an absent key gives null.
     */
    @SerializedName("device_main_menu")
    private List<String> deviceMainMenu;
    @SerializedName("intelligent_chn_arr")
    private List<String> intelligentChnArr;
    /**
     * Stored independently of analog_channel_num. Nothing here relates the two counts or checks
     * them against each other.
     */
    @SerializedName("channel_num")
    private Integer channelNum;
    @SerializedName("analog_channel_num")
    private Integer analogChannelNum;
    /**
     * A nested object mapped by StreamProfileBean below. A JSON null or a missing stream_profile
     * leaves this field null.
     */
    @SerializedName("stream_profile")
    private StreamProfileBean streamProfile;
    @SerializedName("support_ftp_upgrade")
    private Boolean supportFtpUpgrade;
    @SerializedName("support_ftp_ipc_upgrade")
    private Boolean supportFtpIpcUpgrade;
    @SerializedName("support_cloud_upgrade")
    private Boolean supportCloudUpgrade;
    /**
     * A plain string, separate from the pushinfo_type object two fields below. The two keys are
     * read independently.
     */
    @SerializedName("push_type")
    private String pushType;
    @SerializedName("default_stream")
    private String defaultStream;
    @SerializedName("pushinfo_type")
    private PushinfoTypeBean pushinfoType;
    /**
     * Gson fills this Integer only from a whole JSON number within int range. For example, 4 reads
     * fine, while 4.5 or 3000000000 makes parsing fail with JsonSyntaxException.
     */
    @SerializedName("local_alarmin_num")
    private Integer localAlarminNum;
    @SerializedName("local_alarmout_num")
    private Integer localAlarmoutNum;
    /**
     * A Boolean like the support_ fields. An absent key gives null, which is distinct from an
     * explicit false.
     */
    @SerializedName("suggested_modify_pwd")
    private Boolean suggestedModifyPwd;
    @SerializedName("support_ie_down_snap")
    private Boolean supportIeDownSnap;
    @SerializedName("support_face_config")
    private Boolean supportFaceConfig;
    @SerializedName("support_face_attribute")
    private Boolean supportFaceAttribute;
    @SerializedName("support_human_vehicle_search")
    private Boolean supportHumanVehicleSearch;
    /**
     * The JSON key is support_PidLcd_search, with mixed case, while the field name is lower-case.
     * Gson matches the annotation string exactly, so the key must keep that casing.
     */
    @SerializedName("support_PidLcd_search")
    private Boolean supportPidlcdSearch;
    @SerializedName("preview_num")
    private Integer previewNum;
    /**
     * Kept exactly as received. No format check happens, so any string or null can arrive.
     */
    @SerializedName("mac_addr")
    private String macAddr;
    @SerializedName("support_smart_record")
    private Boolean supportSmartRecord;
    @SerializedName("support_substream_playback")
    private Boolean supportSubstreamPlayback;
    @SerializedName("support_pir_record")
    private Boolean supportPirRecord;
    @SerializedName("support_flood_light")
    private Boolean supportFloodLight;
    @SerializedName("support_record_tag")
    private Boolean supportRecordTag;
    @SerializedName("support_backward_play")
    private Boolean supportBackwardPlay;
    @SerializedName("support_speaker")
    private Boolean supportSpeaker;
    @SerializedName("support_sound_record")
    private Boolean supportSoundRecord;
    @SerializedName("support_manual_record")
    private Boolean supportManualRecord;
    @SerializedName("support_video_cover_record")
    private Boolean supportVideoCoverRecord;
    @SerializedName("support_more_chn_playback")
    private Boolean supportMoreChnPlayback;
    @SerializedName("support_aac")
    private Boolean supportAac;
    @SerializedName("support_playback_new_rec_detail")
    private Boolean supportPlaybackNewRecDetail;
    @SerializedName("support_playback_new_rec_file_download")
    private Boolean supportPlaybackNewRecFileDownload;
    @SerializedName("support_io_record")
    private Boolean supportIoRecord;
    /**
     * Because this is an Integer, the largest value it carries is 2147483647. A larger JSON number
     * fails parsing rather than being clipped.
     */
    @SerializedName("upgrade_file_max_size")
    private Integer upgradeFileMaxSize;
    @SerializedName("upgrade_head_trans_size")
    private Integer upgradeHeadTransSize;
    /**
     * The two ports are kept apart. Nothing here checks their values or picks between them.
     */
    @SerializedName("media_port")
    private Integer mediaPort;
    @SerializedName("media_external_port")
    private Integer mediaExternalPort;
    /**
     * Stored as text. No parsing into an address happens in this class.
     */
    @SerializedName("local_ip")
    private String localIp;
    /**
     * Null when enable_encryption is absent. Boolean.TRUE.equals(getEnableEncryption()) reads that
     * case as false without a NullPointerException.
     */
    @SerializedName("enable_encryption")
    private Boolean enableEncryption;
    @SerializedName("support_ai_pic_report")
    private Boolean supportAiPicReport;
    @SerializedName("device_preview_ability")
    private List<String> devicePreviewAbility;
    /**
     * The key uses upper-case AI while the field spells Ai. Only the annotation string matters for
     * the JSON match.
     */
    @SerializedName("device_preview_AI_item")
    private List<String> devicePreviewAiItem;
    @SerializedName("support_repeat_visitor")
    private Boolean supportRepeatVisitor;
    @SerializedName("support_face_attendance")
    private Boolean supportFaceAttendance;
    @SerializedName("support_heat_map")
    private Boolean supportHeatMap;
    /**
     * The key is the bare word sound, unlike the support_ prefixed flags around it. Only the
     * annotation string decides which key fills this field.
     */
    @SerializedName("sound")
    private Boolean sound;
    @SerializedName("support_audio_volume")
    private Boolean supportAudioVolume;
    @SerializedName("support_cc_scenario")
    private Boolean supportCcScenario;
    @SerializedName("support_attendance_scenario")
    private Boolean supportAttendanceScenario;
    @SerializedName("support_ai_pidlcd")
    private Boolean supportAiPidlcd;
    @SerializedName("support_ai_cc")
    private Boolean supportAiCc;
    @SerializedName("dev_play_backcap")
    private Integer devPlayBackcap;
    /**
     * The only Long field. A dev_type such as 3000000000 fits here though it would overflow an
     * Integer. It is separate from the string device_type below, and neither is derived from the
     * other.
     */
    @SerializedName("dev_type")
    private Long devType;
    @SerializedName("device_type")
    private String deviceType;
    @SerializedName("p2p_id")
    private String p2pId;
    @SerializedName("support_person_event")
    private Boolean supportPersonEvent;

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes this bean.
     * The same holds for every List getter in this file.
     */
    public List<String> getDeviceMainMenu() {
        return deviceMainMenu;
    }

    /**
     * Keeps the passed list by reference, so later changes to the caller's list show up here.
     */
    public void setDeviceMainMenu(List<String> deviceMainMenu) {
        this.deviceMainMenu = deviceMainMenu;
    }

    public List<String> getIntelligentChnArr() {
        return intelligentChnArr;
    }

    public void setIntelligentChnArr(List<String> intelligentChnArr) {
        this.intelligentChnArr = intelligentChnArr;
    }

    public Integer getChannelNum() {
        return channelNum;
    }

    public void setChannelNum(Integer channelNum) {
        this.channelNum = channelNum;
    }

    public Integer getAnalogChannelNum() {
        return analogChannelNum;
    }

    public void setAnalogChannelNum(Integer analogChannelNum) {
        this.analogChannelNum = analogChannelNum;
    }

    public StreamProfileBean getStreamProfile() {
        return streamProfile;
    }

    public void setStreamProfile(StreamProfileBean streamProfile) {
        this.streamProfile = streamProfile;
    }

    /**
     * The name starts with get although the value is a Boolean. Gson reads and writes fields
     * directly, so getter names do not affect the JSON mapping.
     */
    public Boolean getSupportFtpUpgrade() {
        return supportFtpUpgrade;
    }

    public void setSupportFtpUpgrade(Boolean supportFtpUpgrade) {
        this.supportFtpUpgrade = supportFtpUpgrade;
    }

    public Boolean getSupportFtpIpcUpgrade() {
        return supportFtpIpcUpgrade;
    }

    public void setSupportFtpIpcUpgrade(Boolean supportFtpIpcUpgrade) {
        this.supportFtpIpcUpgrade = supportFtpIpcUpgrade;
    }

    public Boolean getSupportCloudUpgrade() {
        return supportCloudUpgrade;
    }

    public void setSupportCloudUpgrade(Boolean supportCloudUpgrade) {
        this.supportCloudUpgrade = supportCloudUpgrade;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getDefaultStream() {
        return defaultStream;
    }

    public void setDefaultStream(String defaultStream) {
        this.defaultStream = defaultStream;
    }

    public PushinfoTypeBean getPushinfoType() {
        return pushinfoType;
    }

    public void setPushinfoType(PushinfoTypeBean pushinfoType) {
        this.pushinfoType = pushinfoType;
    }

    public Integer getLocalAlarminNum() {
        return localAlarminNum;
    }

    public void setLocalAlarminNum(Integer localAlarminNum) {
        this.localAlarminNum = localAlarminNum;
    }

    public Integer getLocalAlarmoutNum() {
        return localAlarmoutNum;
    }

    public void setLocalAlarmoutNum(Integer localAlarmoutNum) {
        this.localAlarmoutNum = localAlarmoutNum;
    }

    public Boolean getSuggestedModifyPwd() {
        return suggestedModifyPwd;
    }

    public void setSuggestedModifyPwd(Boolean suggestedModifyPwd) {
        this.suggestedModifyPwd = suggestedModifyPwd;
    }

    public Boolean getSupportIeDownSnap() {
        return supportIeDownSnap;
    }

    public void setSupportIeDownSnap(Boolean supportIeDownSnap) {
        this.supportIeDownSnap = supportIeDownSnap;
    }

    public Boolean getSupportFaceConfig() {
        return supportFaceConfig;
    }

    public void setSupportFaceConfig(Boolean supportFaceConfig) {
        this.supportFaceConfig = supportFaceConfig;
    }

    public Boolean getSupportFaceAttribute() {
        return supportFaceAttribute;
    }

    public void setSupportFaceAttribute(Boolean supportFaceAttribute) {
        this.supportFaceAttribute = supportFaceAttribute;
    }

    public Boolean getSupportHumanVehicleSearch() {
        return supportHumanVehicleSearch;
    }

    public void setSupportHumanVehicleSearch(Boolean supportHumanVehicleSearch) {
        this.supportHumanVehicleSearch = supportHumanVehicleSearch;
    }

    public Boolean getSupportPidlcdSearch() {
        return supportPidlcdSearch;
    }

    public void setSupportPidlcdSearch(Boolean supportPidlcdSearch) {
        this.supportPidlcdSearch = supportPidlcdSearch;
    }

    public Integer getPreviewNum() {
        return previewNum;
    }

    public void setPreviewNum(Integer previewNum) {
        this.previewNum = previewNum;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    public Boolean getSupportSmartRecord() {
        return supportSmartRecord;
    }

    public void setSupportSmartRecord(Boolean supportSmartRecord) {
        this.supportSmartRecord = supportSmartRecord;
    }

    public Boolean getSupportSubstreamPlayback() {
        return supportSubstreamPlayback;
    }

    public void setSupportSubstreamPlayback(Boolean supportSubstreamPlayback) {
        this.supportSubstreamPlayback = supportSubstreamPlayback;
    }

    public Boolean getSupportPirRecord() {
        return supportPirRecord;
    }

    public void setSupportPirRecord(Boolean supportPirRecord) {
        this.supportPirRecord = supportPirRecord;
    }

    public Boolean getSupportFloodLight() {
        return supportFloodLight;
    }

    public void setSupportFloodLight(Boolean supportFloodLight) {
        this.supportFloodLight = supportFloodLight;
    }

    public Boolean getSupportRecordTag() {
        return supportRecordTag;
    }

    public void setSupportRecordTag(Boolean supportRecordTag) {
        this.supportRecordTag = supportRecordTag;
    }

    public Boolean getSupportBackwardPlay() {
        return supportBackwardPlay;
    }

    public void setSupportBackwardPlay(Boolean supportBackwardPlay) {
        this.supportBackwardPlay = supportBackwardPlay;
    }

    public Boolean getSupportSpeaker() {
        return supportSpeaker;
    }

    public void setSupportSpeaker(Boolean supportSpeaker) {
        this.supportSpeaker = supportSpeaker;
    }

    public Boolean getSupportSoundRecord() {
        return supportSoundRecord;
    }

    public void setSupportSoundRecord(Boolean supportSoundRecord) {
        this.supportSoundRecord = supportSoundRecord;
    }

    public Boolean getSupportManualRecord() {
        return supportManualRecord;
    }

    public void setSupportManualRecord(Boolean supportManualRecord) {
        this.supportManualRecord = supportManualRecord;
    }

    public Boolean getSupportVideoCoverRecord() {
        return supportVideoCoverRecord;
    }

    public void setSupportVideoCoverRecord(Boolean supportVideoCoverRecord) {
        this.supportVideoCoverRecord = supportVideoCoverRecord;
    }

    public Boolean getSupportMoreChnPlayback() {
        return supportMoreChnPlayback;
    }

    public void setSupportMoreChnPlayback(Boolean supportMoreChnPlayback) {
        this.supportMoreChnPlayback = supportMoreChnPlayback;
    }

    public Boolean getSupportAac() {
        return supportAac;
    }

    public void setSupportAac(Boolean supportAac) {
        this.supportAac = supportAac;
    }

    public Boolean getSupportPlaybackNewRecDetail() {
        return supportPlaybackNewRecDetail;
    }

    public void setSupportPlaybackNewRecDetail(Boolean supportPlaybackNewRecDetail) {
        this.supportPlaybackNewRecDetail = supportPlaybackNewRecDetail;
    }

    public Boolean getSupportPlaybackNewRecFileDownload() {
        return supportPlaybackNewRecFileDownload;
    }

    public void setSupportPlaybackNewRecFileDownload(Boolean supportPlaybackNewRecFileDownload) {
        this.supportPlaybackNewRecFileDownload = supportPlaybackNewRecFileDownload;
    }

    public Boolean getSupportIoRecord() {
        return supportIoRecord;
    }

    public void setSupportIoRecord(Boolean supportIoRecord) {
        this.supportIoRecord = supportIoRecord;
    }

    public Integer getUpgradeFileMaxSize() {
        return upgradeFileMaxSize;
    }

    public void setUpgradeFileMaxSize(Integer upgradeFileMaxSize) {
        this.upgradeFileMaxSize = upgradeFileMaxSize;
    }

    public Integer getUpgradeHeadTransSize() {
        return upgradeHeadTransSize;
    }

    public void setUpgradeHeadTransSize(Integer upgradeHeadTransSize) {
        this.upgradeHeadTransSize = upgradeHeadTransSize;
    }

    public Integer getMediaPort() {
        return mediaPort;
    }

    public void setMediaPort(Integer mediaPort) {
        this.mediaPort = mediaPort;
    }

    public Integer getMediaExternalPort() {
        return mediaExternalPort;
    }

    public void setMediaExternalPort(Integer mediaExternalPort) {
        this.mediaExternalPort = mediaExternalPort;
    }

    public String getLocalIp() {
        return localIp;
    }

    public void setLocalIp(String localIp) {
        this.localIp = localIp;
    }

    /**
     * Returns the boxed value as stored, which may be null, like every Boolean getter in this
     * class.
     */
    public Boolean getEnableEncryption() {
        return enableEncryption;
    }

    public void setEnableEncryption(Boolean enableEncryption) {
        this.enableEncryption = enableEncryption;
    }

    public Boolean getSupportAiPicReport() {
        return supportAiPicReport;
    }

    public void setSupportAiPicReport(Boolean supportAiPicReport) {
        this.supportAiPicReport = supportAiPicReport;
    }

    public List<String> getDevicePreviewAbility() {
        return devicePreviewAbility;
    }

    public void setDevicePreviewAbility(List<String> devicePreviewAbility) {
        this.devicePreviewAbility = devicePreviewAbility;
    }

    public List<String> getDevicePreviewAiItem() {
        return devicePreviewAiItem;
    }

    public void setDevicePreviewAiItem(List<String> devicePreviewAiItem) {
        this.devicePreviewAiItem = devicePreviewAiItem;
    }

    public Boolean getSupportRepeatVisitor() {
        return supportRepeatVisitor;
    }

    public void setSupportRepeatVisitor(Boolean supportRepeatVisitor) {
        this.supportRepeatVisitor = supportRepeatVisitor;
    }

    public Boolean getSupportFaceAttendance() {
        return supportFaceAttendance;
    }

    public void setSupportFaceAttendance(Boolean supportFaceAttendance) {
        this.supportFaceAttendance = supportFaceAttendance;
    }

    public Boolean getSupportHeatMap() {
        return supportHeatMap;
    }

    public void setSupportHeatMap(Boolean supportHeatMap) {
        this.supportHeatMap = supportHeatMap;
    }

    public Boolean getSound() {
        return sound;
    }

    public void setSound(Boolean sound) {
        this.sound = sound;
    }

    public Boolean getSupportAudioVolume() {
        return supportAudioVolume;
    }

    public void setSupportAudioVolume(Boolean supportAudioVolume) {
        this.supportAudioVolume = supportAudioVolume;
    }

    public Boolean getSupportCcScenario() {
        return supportCcScenario;
    }

    public void setSupportCcScenario(Boolean supportCcScenario) {
        this.supportCcScenario = supportCcScenario;
    }

    public Boolean getSupportAttendanceScenario() {
        return supportAttendanceScenario;
    }

    public void setSupportAttendanceScenario(Boolean supportAttendanceScenario) {
        this.supportAttendanceScenario = supportAttendanceScenario;
    }

    public Boolean getSupportAiPidlcd() {
        return supportAiPidlcd;
    }

    public void setSupportAiPidlcd(Boolean supportAiPidlcd) {
        this.supportAiPidlcd = supportAiPidlcd;
    }

    public Boolean getSupportAiCc() {
        return supportAiCc;
    }

    public void setSupportAiCc(Boolean supportAiCc) {
        this.supportAiCc = supportAiCc;
    }

    public Integer getDevPlayBackcap() {
        return devPlayBackcap;
    }

    public void setDevPlayBackcap(Integer devPlayBackcap) {
        this.devPlayBackcap = devPlayBackcap;
    }

    /**
     * Returns the boxed Long. Comparing two results with == tests identity, which is only reliable
     * for small cached values such as 5. Use equals to compare values such as 3000000000.
     */
    public Long getDevType() {
        return devType;
    }

    public void setDevType(Long devType) {
        this.devType = devType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Returns the string exactly as the JSON gave it. An empty string and an absent key (null)
     * stay distinct.
     */
    public String getP2pId() {
        return p2pId;
    }

    public void setP2pId(String p2pId) {
        this.p2pId = p2pId;
    }

    /**
     * The last capability flag. Like the others, it is null unless support_person_event appeared
     * in the JSON.
     */
    public Boolean getSupportPersonEvent() {
        return supportPersonEvent;
    }

    public void setSupportPersonEvent(Boolean supportPersonEvent) {
        this.supportPersonEvent = supportPersonEvent;
    }

    /**
     * Static, so Gson can create it without an enclosing LoginDeviceResponseBean. It maps an
     * object holding a type string and an items array of strings.
     */
    public static class StreamProfileBean {
        @SerializedName("type")
        private String type;
        @SerializedName("items")
        private List<String> items;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Returns the held list itself. An items array of [] gives an empty list, and a missing
         * items key gives null.
         */
        public List<String> getItems() {
            return items;
        }

        public void setItems(List<String> items) {
            this.items = items;
        }
    }

    /**
     * Same shape as StreamProfileBean but a separate type, so each can change without affecting
     * the other. It maps the pushinfo_type object.
     */
    public static class PushinfoTypeBean {
        @SerializedName("type")
        private String type;
        @SerializedName("items")
        private List<String> items;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Like the outer List getters, this returns the held list itself rather than a copy.
         */
        public List<String> getItems() {
            return items;
        }

        /**
         * Stores the caller's list by reference. Later edits to that list are visible through
         * getItems.
         */
        public void setItems(List<String> items) {
            this.items = items;
        }
    }
}
