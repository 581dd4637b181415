/*
 * Mirrors a device information JSON reply as a mutable Gson bean: each private field is bound to
 * its JSON key by @SerializedName, and callers read it through a plain getter or fill it through a
 * setter. Every field has a boxed or reference type, so a key missing from the JSON leaves the
 * field null rather than zero or false. Two nested holders carry the stream_profile and
 * pushinfo_type objects, each an items list plus a type string. toString prints the whole state on
 * one line for logging.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceInfoResponseBean {

    /**
     * The annotation fixes the wire key, so renaming a Java field keeps the JSON contract
     * unchanged as long as the annotation text stays the same.
     */
    @SerializedName("device_main_menu")
    private List<String> device_main_menu;
    /**
     * Gson reads each array element as a string, so numbers arrive as their text; an element that
     * is itself a JSON object or array makes the parse fail.
     */
    @SerializedName("intelligent_chn_arr")
    private List<String> intelligent_chn_arr;

    /**
     * The field is an Integer rather than an int, so a reply without channel_num reads as null and
     * callers must check for null before unboxing.
     */
    @SerializedName("channel_num")
    private Integer channel_num;
    @SerializedName("analog_channel_num")
    private Integer analog_channel_num;

    /**
     * This nested JSON object is decoded into the static Stream_profile holder below, and stays
     * null when the key is absent.
     */
    @SerializedName("stream_profile")
    private Stream_profile stream_profile;

    /**
     * Boolean flags from here on stay null when the device omits the key, so a check such as
     * Boolean.TRUE.equals(getSupport_ftp_upgrade()) treats a missing key as false without risking
     * a NullPointerException.
     */
    @SerializedName("support_ftp_upgrade")
    private Boolean support_ftp_upgrade;
    @SerializedName("support_ftp_ipc_upgrade")
    private Boolean support_ftp_ipc_upgrade;
    @SerializedName("support_cloud_upgrade")
    private Boolean support_cloud_upgrade;

    /**
     * Both values are kept as raw strings; the bean neither validates nor maps them.
     */
    @SerializedName("push_type")
    private String push_type;
    @SerializedName("default_stream")
    private String default_stream;
    /**
     * This value is decoded into the inner Pushinfo_type class below, which, unlike
     * Stream_profile, is not static.
     */
    @SerializedName("pushinfo_type")
    private Pushinfo_type pushinfo_type;

    /**
     * The alarm input and output counts follow the same null-when-absent rule as every Integer
     * field here.
     */
    @SerializedName("local_alarmin_num")
    private Integer local_alarmin_num;
    @SerializedName("local_alarmout_num")
    private Integer local_alarmout_num;

    @SerializedName("suggested_modify_pwd")
    private Boolean suggested_modify_pwd;

    @SerializedName("support_ie_down_snap")
    private Boolean support_ie_down_snap;

    @SerializedName("support_face_config")
    private Boolean support_face_config;
    @SerializedName("support_face_attribute")
    private Boolean support_face_attribute;

    @SerializedName("support_human_vehicle_search")
    private Boolean support_human_vehicle_search;
    @SerializedName("support_PidLcd_search")
    private Boolean support_PidLcd_search;

    @SerializedName("preview_num")
    private Integer preview_num;
    /**
     * The value is stored exactly as received, with no format check or normalisation.
     */
    @SerializedName("mac_addr")
    private String mac_addr;

    @SerializedName("support_smart_record")
    private Boolean support_smart_record;
    @SerializedName("support_substream_playback")
    private Boolean support_substream_playback;

    @SerializedName("support_pir_record")
    private Boolean support_pir_record;

    @SerializedName("support_flood_light")
    private Boolean support_flood_light;
    @SerializedName("support_record_tag")
    private Boolean support_record_tag;
    @SerializedName("support_backward_play")
    private Boolean support_backward_play;
    @SerializedName("support_speaker")
    private Boolean support_speaker;
    @SerializedName("support_sound_record")
    private Boolean support_sound_record;
    @SerializedName("support_manual_record")
    private Boolean support_manual_record;
    @SerializedName("support_video_cover_record")
    private Boolean support_video_cover_record;
    @SerializedName("support_more_chn_playback")
    private Boolean support_more_chn_playback;
    @SerializedName("support_playback_new_rec_detail")
    private Boolean support_playback_new_rec_detail;
    @SerializedName("support_playback_new_rec_file_download")
    private Boolean support_playback_new_rec_file_download;

    @SerializedName("support_io_record")
    private Boolean support_io_record;
    /**
     * An Integer caps the accepted range at 2147483647; a larger number under this key makes Gson
     * reject the whole reply rather than truncate it.
     */
    @SerializedName("upgrade_file_max_size")
    private Integer upgrade_file_max_size;
    @SerializedName("upgrade_head_trans_size")
    private Integer upgrade_head_trans_size;

    /**
     * The two port fields are decoded independently; nothing here relates one to the other or
     * checks one against the other.
     */
    @SerializedName("media_port")
    private Integer media_port;
    @SerializedName("media_external_port")
    private Integer media_external_port;
    /**
     * The value is stored as received; no parsing into an address object happens here.
     */
    @SerializedName("local_ip")
    private String local_ip;
    @SerializedName("enable_encryption")
    private Boolean enable_encryption;
    /**
     * This is the third list field and follows the same string-element rule as device_main_menu.
     */
    @SerializedName("device_preview_ability")
    private List<String> device_preview_ability;
    @SerializedName("sound")
    private Boolean sound;
    @SerializedName("support_audio_volume")
    private Boolean support_audio_volume;
    /**
     * Like the counts above, any integral JSON number within int range decodes, while a fractional
     * one such as 1.5 makes Gson fail.
     */
    @SerializedName("dev_play_backcap")
    private Integer dev_play_backcap;
    /**
     * A Long rather than an Integer, so a value such as 3000000000, which exceeds the int maximum
     * of 2147483647, still decodes; this key is separate from the string device_type below, and
     * the two are filled independently.
     */
    @SerializedName("dev_type")
    private Long dev_type;
    /**
     * This is separate from dev_type above despite the similar name; a reply may carry either,
     * both or neither, and each is decoded on its own.
     */
    @SerializedName("device_type")
    private String device_type;

    /**
     * The explicit no-argument constructor only chains to Object and leaves every field null until
     * Gson or the setters fill it.
     */
    public DeviceInfoResponseBean() {
        super();
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * bean and in any later toString.
     */
    public List<String> getDevice_main_menu() {
        return device_main_menu;
    }

    /**
     * Keeps the caller's list reference as it is, so later edits the caller makes to that list
     * also change this bean.
     */
    public void setDevice_main_menu(List<String> device_main_menu) {
        this.device_main_menu = device_main_menu;
    }

    public List<String> getIntelligent_chn_arr() {
        return intelligent_chn_arr;
    }

    public void setIntelligent_chn_arr(List<String> intelligent_chn_arr) {
        this.intelligent_chn_arr = intelligent_chn_arr;
    }

    public Integer getChannel_num() {
        return channel_num;
    }

    public void setChannel_num(Integer channel_num) {
        this.channel_num = channel_num;
    }

    public Integer getAnalog_channel_num() {
        return analog_channel_num;
    }

    public void setAnalog_channel_num(Integer analog_channel_num) {
        this.analog_channel_num = analog_channel_num;
    }

    /**
     * Returns the shared Stream_profile instance, so setting items or type on it alters this
     * bean's state directly.
     */
    public Stream_profile getStream_profile() {
        return stream_profile;
    }

    public void setStream_profile(Stream_profile stream_profile) {
        this.stream_profile = stream_profile;
    }

    /**
     * Returns the boxed value; assigning it to a primitive boolean throws a NullPointerException
     * when the key was absent.
     */
    public Boolean getSupport_ftp_upgrade() {
        return support_ftp_upgrade;
    }

    public void setSupport_ftp_upgrade(Boolean support_ftp_upgrade) {
        this.support_ftp_upgrade = support_ftp_upgrade;
    }

    public Boolean getSupport_ftp_ipc_upgrade() {
        return support_ftp_ipc_upgrade;
    }

    public void setSupport_ftp_ipc_upgrade(Boolean support_ftp_ipc_upgrade) {
        this.support_ftp_ipc_upgrade = support_ftp_ipc_upgrade;
    }

    public Boolean getSupport_cloud_upgrade() {
        return support_cloud_upgrade;
    }

    public void setSupport_cloud_upgrade(Boolean support_cloud_upgrade) {
        this.support_cloud_upgrade = support_cloud_upgrade;
    }

    /**
     * Returns null when the reply omitted push_type and no setter has run.
     */
    public String getPush_type() {
        return push_type;
    }

    public void setPush_type(String push_type) {
        this.push_type = push_type;
    }

    public String getDefault_stream() {
        return default_stream;
    }

    public void setDefault_stream(String default_stream) {
        this.default_stream = default_stream;
    }

    /**
     * Returns null unless the reply carried pushinfo_type or setPushinfo_type was called.
     */
    public Pushinfo_type getPushinfo_type() {
        return pushinfo_type;
    }

    public void setPushinfo_type(Pushinfo_type pushinfo_type) {
        this.pushinfo_type = pushinfo_type;
    }

    public Integer getLocal_alarmin_num() {
        return this.local_alarmin_num;
    }

    public void setLocal_alarmin_num(Integer local_alarmin_num) {
        this.local_alarmin_num = local_alarmin_num;
    }

    public Integer getLocal_alarmout_num() {
        return this.local_alarmout_num;
    }

    public void setLocal_alarmout_num(Integer local_alarmout_num) {
        this.local_alarmout_num = local_alarmout_num;
    }

    public Boolean getSuggested_modify_pwd() {
        return suggested_modify_pwd;
    }

    public void setSuggested_modify_pwd(Boolean suggested_modify_pwd) {
        this.suggested_modify_pwd = suggested_modify_pwd;
    }

    public Boolean getSupport_ie_down_snap() {
        return support_ie_down_snap;
    }

    public void setSupport_ie_down_snap(Boolean support_ie_down_snap) {
        this.support_ie_down_snap = support_ie_down_snap;
    }

    public Boolean getSupport_face_config() {
        return support_face_config;
    }

    public void setSupport_face_config(Boolean support_face_config) {
        this.support_face_config = support_face_config;
    }

    public Boolean getSupport_face_attribute() {
        return support_face_attribute;
    }

    public void setSupport_face_attribute(Boolean support_face_attribute) {
        this.support_face_attribute = support_face_attribute;
    }

    public Boolean getSupport_human_vehicle_search() {
        return support_human_vehicle_search;
    }

    public void setSupport_human_vehicle_search(Boolean support_human_vehicle_search) {
        this.support_human_vehicle_search = support_human_vehicle_search;
    }

    public Boolean getSupport_PidLcd_search() {
        return support_PidLcd_search;
    }

    public void setSupport_PidLcd_search(Boolean support_PidLcd_search) {
        this.support_PidLcd_search = support_PidLcd_search;
    }

    public Integer getPreview_num() {
        return preview_num;
    }

    public void setPreview_num(Integer preview_num) {
        this.preview_num = preview_num;
    }

    public String getMac_addr() {
        return mac_addr;
    }

    public void setMac_addr(String mac_addr) {
        this.mac_addr = mac_addr;
    }

    public Boolean getSupport_smart_record() {
        return support_smart_record;
    }

    public void setSupport_smart_record(Boolean support_smart_record) {
        this.support_smart_record = support_smart_record;
    }

    public Boolean getSupport_substream_playback() {
        return support_substream_playback;
    }

    public void setSupport_substream_playback(Boolean support_substream_playback) {
        this.support_substream_playback = support_substream_playback;
    }

    public Boolean getSupport_pir_record() {
        return support_pir_record;
    }

    public void setSupport_pir_record(Boolean support_pir_record) {
        this.support_pir_record = support_pir_record;
    }

    public Boolean getSupport_flood_light() {
        return support_flood_light;
    }

    public void setSupport_flood_light(Boolean support_flood_light) {
        this.support_flood_light = support_flood_light;
    }

    public Boolean getSupport_record_tag() {
        return support_record_tag;
    }

    public void setSupport_record_tag(Boolean support_record_tag) {
        this.support_record_tag = support_record_tag;
    }

    public Boolean getSupport_backward_play() {
        return support_backward_play;
    }

    public void setSupport_backward_play(Boolean support_backward_play) {
        this.support_backward_play = support_backward_play;
    }

    public Boolean getSupport_speaker() {
        return support_speaker;
    }

    public void setSupport_speaker(Boolean support_speaker) {
        this.support_speaker = support_speaker;
    }

    public Boolean getSupport_sound_record() {
        return support_sound_record;
    }

    public void setSupport_sound_record(Boolean support_sound_record) {
        this.support_sound_record = support_sound_record;
    }

    public Boolean getSupport_manual_record() {
        return support_manual_record;
    }

    public void setSupport_manual_record(Boolean support_manual_record) {
        this.support_manual_record = support_manual_record;
    }

    public Boolean getSupport_video_cover_record() {
        return support_video_cover_record;
    }

    public void setSupport_video_cover_record(Boolean support_video_cover_record) {
        this.support_video_cover_record = support_video_cover_record;
    }

    public Boolean getSupport_more_chn_playback() {
        return support_more_chn_playback;
    }

    public void setSupport_more_chn_playback(Boolean support_more_chn_playback) {
        this.support_more_chn_playback = support_more_chn_playback;
    }

    public Boolean getSupport_playback_new_rec_detail() {
        return support_playback_new_rec_detail;
    }

    public void setSupport_playback_new_rec_detail(Boolean support_playback_new_rec_detail) {
        this.support_playback_new_rec_detail = support_playback_new_rec_detail;
    }

    public Boolean getSupport_playback_new_rec_file_download() {
        return support_playback_new_rec_file_download;
    }

    public void setSupport_playback_new_rec_file_download(Boolean support_playback_new_rec_file_download) {
        this.support_playback_new_rec_file_download = support_playback_new_rec_file_download;
    }

    public Boolean getSupport_io_record() {
        return support_io_record;
    }

    public void setSupport_io_record(Boolean support_io_record) {
        this.support_io_record = support_io_record;
    }

    /**
     * The same boxing rule applies: unboxing a null upgrade_file_max_size into an int throws a
     * NullPointerException.
     */
    public Integer getUpgrade_file_max_size() {
        return upgrade_file_max_size;
    }

    public void setUpgrade_file_max_size(Integer upgrade_file_max_size) {
        this.upgrade_file_max_size = upgrade_file_max_size;
    }

    /**
     * This is read independently of upgrade_file_max_size; nothing in the bean checks how the two
     * values relate.
     */
    public Integer getUpgrade_head_trans_size() {
        return upgrade_head_trans_size;
    }

    public void setUpgrade_head_trans_size(Integer upgrade_head_trans_size) {
        this.upgrade_head_trans_size = upgrade_head_trans_size;
    }

    /**
     * Returns the value exactly as decoded; the bean applies no range check, so zero or negative
     * numbers pass through unchanged.
     */
    public Integer getMedia_port() {
        return media_port;
    }

    public void setMedia_port(Integer media_port) {
        this.media_port = media_port;
    }

    public Integer getMedia_external_port() {
        return media_external_port;
    }

    public void setMedia_external_port(Integer media_external_port) {
        this.media_external_port = media_external_port;
    }

    public String getLocal_ip() {
        return local_ip;
    }

    public void setLocal_ip(String local_ip) {
        this.local_ip = local_ip;
    }

    public Boolean getEnable_encryption() {
        return enable_encryption;
    }

    public void setEnable_encryption(Boolean enable_encryption) {
        this.enable_encryption = enable_encryption;
    }

    /**
     * Returns the live list; nothing in this class guards it with a lock against a concurrent call
     * to setDevice_preview_ability.
     */
    public List<String> getDevice_preview_ability() {
        return device_preview_ability;
    }

    public void setDevice_preview_ability(List<String> device_preview_ability) {
        this.device_preview_ability = device_preview_ability;
    }

    /**
     * The JSON key is simply sound, with no support_ prefix, so a search for support_ keys alone
     * misses this flag.
     */
    public Boolean getSound() {
        return sound;
    }

    public void setSound(Boolean sound) {
        this.sound = sound;
    }

    public Boolean getSupport_audio_volume() {
        return support_audio_volume;
    }

    public void setSupport_audio_volume(Boolean support_audio_volume) {
        this.support_audio_volume = support_audio_volume;
    }

    public Integer getDev_play_backcap() {
        return dev_play_backcap;
    }

    public void setDev_play_backcap(Integer dev_play_backcap) {
        this.dev_play_backcap = dev_play_backcap;
    }

    /**
     * Returns a Long, so compare values with equals; == on two Long objects compares references
     * and holds only within the small cached range, for example for 5 but not for 3000000000.
     */
    public Long getDev_type() {
        return dev_type;
    }

    public void setDev_type(Long dev_type) {
        this.dev_type = dev_type;
    }

    public String getDevice_type() {
        return device_type;
    }

    /**
     * Overwrites only device_type; dev_type keeps its own value.
     */
    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    /**
     * Prints every field in declaration order, wrapping the four String fields in single quotes,
     * so a null field shows as push_type='null'. stream_profile and pushinfo_type print as a class
     * name plus hash code, since neither nested class overrides toString.
     */
    @Override
    public String toString() {
        return "DeviceInfoResponseBean{" +
                "device_main_menu=" + device_main_menu +
                ", intelligent_chn_arr=" + intelligent_chn_arr +
                ", channel_num=" + channel_num +
                ", analog_channel_num=" + analog_channel_num +
                ", stream_profile=" + stream_profile +
                ", support_ftp_upgrade=" + support_ftp_upgrade +
                ", support_ftp_ipc_upgrade=" + support_ftp_ipc_upgrade +
                ", support_cloud_upgrade=" + support_cloud_upgrade +
                ", push_type='" + push_type + '\'' +
                ", default_stream='" + default_stream + '\'' +
                ", pushinfo_type=" + pushinfo_type +
                ", local_alarmin_num=" + local_alarmin_num +
                ", local_alarmout_num=" + local_alarmout_num +
                ", suggested_modify_pwd=" + suggested_modify_pwd +
                ", support_ie_down_snap=" + support_ie_down_snap +
                ", support_face_config=" + support_face_config +
                ", support_face_attribute=" + support_face_attribute +
                ", support_human_vehicle_search=" + support_human_vehicle_search +
                ", support_PidLcd_search=" + support_PidLcd_search +
                ", preview_num=" + preview_num +
                ", mac_addr='" + mac_addr + '\'' +
                ", support_smart_record=" + support_smart_record +
                ", support_substream_playback=" + support_substream_playback +
                ", support_pir_record=" + support_pir_record +
                ", support_flood_light=" + support_flood_light +
                ", support_record_tag=" + support_record_tag +
                ", support_backward_play=" + support_backward_play +
                ", support_speaker=" + support_speaker +
                ", support_sound_record=" + support_sound_record +
                ", support_manual_record=" + support_manual_record +
                ", support_video_cover_record=" + support_video_cover_record +
                ", support_more_chn_playback=" + support_more_chn_playback +
                ", support_playback_new_rec_detail=" + support_playback_new_rec_detail +
                ", support_playback_new_rec_file_download=" + support_playback_new_rec_file_download +
                ", support_io_record=" + support_io_record +
                ", upgrade_file_max_size=" + upgrade_file_max_size +
                ", upgrade_head_trans_size=" + upgrade_head_trans_size +
                ", media_port=" + media_port +
                ", media_external_port=" + media_external_port +
                ", local_ip='" + local_ip + '\'' +
                ", enable_encryption=" + enable_encryption +
                ", device_preview_ability=" + device_preview_ability +
                ", sound=" + sound +
                ", support_audio_volume=" + support_audio_volume +
                ", dev_play_backcap=" + dev_play_backcap +
                ", dev_type=" + dev_type +
                ", device_type='" + device_type + '\'' +
                '}';
    }

    /**
     * This is a static nested holder, so Gson or any caller can create it with new
     * DeviceInfoResponseBean.Stream_profile() without an enclosing bean.
     */
    public static class Stream_profile {

        /**
         * Only chains to Object; items and type stay null until they are filled.
         */
        public Stream_profile() {
            super();
        }

        /**
         * It has the same items and type shape as Pushinfo_type, but the two classes are distinct
         * types and cannot be assigned to each other.
         */
        @SerializedName("items")
        private List<String> items;
        @SerializedName("type")
        private String type;

        /**
         * The setters and getters here touch only this holder, never the enclosing bean's other
         * fields.
         */
        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return this.type;
        }

        public void setItems(List<String> items) {
            this.items = items;
        }

        /**
         * Returns the stored list itself, so edits the caller makes to it change this holder.
         */
        public List<String> getItems() {
            return this.items;
        }

    }

    /**
     * Without static, every instance created with new needs an enclosing DeviceInfoResponseBean,
     * written as bean.new Pushinfo_type(); its accessors match those of Stream_profile.
     */
    public class Pushinfo_type {
        @SerializedName("items")
        private List<String> items;
        @SerializedName("type")
        private String type;

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return this.type;
        }

        public void setItems(List<String> items) {
            this.items = items;
        }

        /**
         * Returns the stored list itself, so edits the caller makes to it change this object.
         */
        public List<String> getItems() {
            return this.items;
        }

    }
}
