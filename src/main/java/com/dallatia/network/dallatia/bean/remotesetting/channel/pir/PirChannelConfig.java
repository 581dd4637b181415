/*
 * Models a channel configuration page. Gson reads its channel_info object into an
 * insertion-ordered map of ChannelInfo entries, and page_type starts preset to ChannelConfig.
 * Equality requires the exact same class through getClass, and both the page type and the map take
 * part. ChannelInfo is a non-static inner class, so each instance is bound to an enclosing
 * PirChannelConfig. status, reason and copy_ch have getters but no setters, so outside reflection
 * such as Gson's they keep their parsed values.
 */
package com.dallatia.network.dallatia.bean.remotesetting.channel.pir;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public class PirChannelConfig implements Serializable {
    /**
     * Starts as "ChannelConfig" on any instance built through the no-arg constructor; a page_type
     * value in the parsed JSON replaces it.
     */
    @SerializedName("page_type")
    private String pageType = "ChannelConfig";

    /**
     * LinkedHashMap keeps the JSON order of channels when iterating, although equality ignores
     * that order. There is no setter, so any change goes through the reference the getter returns.
     */
    @SerializedName("channel_info")
    private LinkedHashMap<String, ChannelInfo> channelInfoMap;

    public LinkedHashMap<String, ChannelInfo> getChannelInfoMap() {
        return channelInfoMap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // getClass is used rather than instanceof, so an instance of a subclass never equals a
        // PirChannelConfig.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PirChannelConfig compare = (PirChannelConfig) o;
        if (!Objects.equals(pageType, compare.pageType)) {
            return false;
        }
        return Objects.equals(channelInfoMap, compare.channelInfoMap);
    }

    @Override
    public int hashCode() {
        return Objects.hash(pageType, channelInfoMap);
    }

    /**
     * Non-static, so an instance can only be created with an enclosing PirChannelConfig, and it
     * holds a reference to that object.
     */
    public class ChannelInfo implements Serializable {
        @SerializedName("status")
        private String status;
        @SerializedName("switch")
        private Boolean enable;
        @SerializedName("sensitivity")
        private Integer sensitivity;
        @SerializedName("light_linkage")
        private Boolean lightLinkage;
        @SerializedName("region_setting")
        private List<Integer> regionSetting;
        @SerializedName("copy_ch")
        private String copyChFlag;
        @SerializedName("mbrow")
        private Integer mbRow;
        @SerializedName("mbcol")
        private Integer mbCol;
        @SerializedName("reason")
        private String reason;

        /**
         * Returns a boxed Boolean, which is null when switch was absent. Unboxing it into a
         * boolean then throws NullPointerException.
         */
        public Boolean isEnable() {
            return enable;
        }

        public void setEnable(Boolean enable) {
            this.enable = enable;
        }

        public Integer getSensitivity() {
            return sensitivity;
        }

        public void setSensitivity(Integer sensitivity) {
            this.sensitivity = sensitivity;
        }

        public Boolean isLightLinkage() {
            return lightLinkage;
        }

        public void setLightLinkage(Boolean lightLinkage) {
            this.lightLinkage = lightLinkage;
        }

        public List<Integer> getRegionSetting() {
            return regionSetting;
        }

        public void setRegionSetting(List<Integer> regionSetting) {
            this.regionSetting = regionSetting;
        }

        public Integer getMbRow() {
            return mbRow;
        }

        public void setMbRow(Integer mbRow) {
            this.mbRow = mbRow;
        }

        public Integer getMbCol() {
            return mbCol;
        }

        public void setMbCol(Integer mbCol) {
            this.mbCol = mbCol;
        }

        public String getReason() {
            return reason;
        }

        public String getStatus() {
            return status;
        }

        public String getCopyChFlag() {
            return copyChFlag;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            ChannelInfo compare = (ChannelInfo) o;
            // Every field is compared, and hashCode uses the same set, so equal entries always
            // hash equal.
            if (!Objects.equals(status, compare.status)) {
                return false;
            }
            if (!Objects.equals(enable, compare.enable)) {
                return false;
            }
            if (!Objects.equals(sensitivity, compare.sensitivity)) {
                return false;
            }
            if (!Objects.equals(lightLinkage, compare.lightLinkage)) {
                return false;
            }

            if (!Objects.equals(regionSetting, compare.regionSetting)) {
                return false;
            }

            if (!Objects.equals(copyChFlag, compare.copyChFlag)) {
                return false;
            }

            if (!Objects.equals(mbRow, compare.mbRow)) {
                return false;
            }
            if (!Objects.equals(mbCol, compare.mbCol)) {
                return false;
            }

            return Objects.equals(reason, compare.reason);
        }

        @Override
        public int hashCode() {
            return Objects.hash(status, enable, sensitivity, lightLinkage, regionSetting, copyChFlag, mbRow, mbCol, reason);
        }
    }
}
