/*
 * Reads a reply describing one channel's cruise state, preset points and watch-point settings.
 * Preset points arrive in two shapes: preset_point as a plain integer list and preset_point_obj as
 * objects with add, name and no. Gson fills each from its own key, and nothing here ties the two
 * together. Every field is boxed or a list, so absent keys leave null.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PtzNewBallHeadCameraGetParameterResponseBean {
    @SerializedName("channel")
    private String channel;
    @SerializedName("cruise_state")
    private Boolean cruiseState;  // 巡航状态
    @SerializedName("preset_point")
    private List<Integer> presetPoint;  // 预置点
    @SerializedName("watch_point_enable")
    private Boolean watchPointEnable;
    @SerializedName("watch_point_time")
    private Integer watchPointTime;
    @SerializedName("watch_point_mode")
    private String watchPointMode;
    @SerializedName("watch_point_num")
    private Integer watchPointNum;
    /**
     * The Java field carries an m prefix that its accessors drop (getPresetPointObj). Renaming the
     * field does not change the JSON key, which comes only from the annotation.
     */
    @SerializedName("preset_point_obj")
    private List<PresetPointObj> mPresetPointObj;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public List<PresetPointObj> getPresetPointObj() {
        return mPresetPointObj;
    }

    public void setPresetPointObj(List<PresetPointObj> mPresetPointObj) {
        this.mPresetPointObj = mPresetPointObj;
    }

    public List<Integer> getPresetPoint() {
        return presetPoint;
    }

    public void setPresetPoint(List<Integer> presetPoint) {
        this.presetPoint = presetPoint;
    }

    /**
     * isWatchPointEnable and isCruiseState return Boolean rather than boolean. Using the result
     * directly in a condition throws NullPointerException when the key was absent.
     */
    public Boolean isWatchPointEnable() {
        return watchPointEnable;
    }

    public void setWatchPointEnable(Boolean watchPointEnable) {
        this.watchPointEnable = watchPointEnable;
    }

    public Integer getWatchPointTime() {
        return watchPointTime;
    }

    public void setWatchPointTime(Integer watchPointTime) {
        this.watchPointTime = watchPointTime;
    }

    public String getWatchPointMode() {
        return watchPointMode;
    }

    public void setWatchPointMode(String watchPointMode) {
        this.watchPointMode = watchPointMode;
    }

    public Integer getWatchPointNum() {
        return watchPointNum;
    }

    public void setWatchPointNum(Integer watchPointNum) {
        this.watchPointNum = watchPointNum;
    }

    public Boolean isCruiseState() {
        return cruiseState;
    }

    public void setCruiseState(Boolean cruiseState) {
        this.cruiseState = cruiseState;
    }

    /**
     * Static nested element type for preset_point_obj. Each object has a number no, a name and an
     * add flag, and any of them is null if it was not sent.
     */
    public static class PresetPointObj {

        @SerializedName("add")
        private Boolean add;
        @SerializedName("name")
        private String name;
        @SerializedName("no")
        private Integer no;

        public Integer getNo() {
            return no;
        }

        public void setNo(Integer no) {
            this.no = no;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Boolean isAdd() {
            return add;
        }

        public void setAdd(Boolean add) {
            this.add = add;
        }
    }
}
