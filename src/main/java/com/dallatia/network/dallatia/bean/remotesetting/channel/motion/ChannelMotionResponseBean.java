/*
 * Holds a motion-settings response as Gson reads it. Each SerializedName maps a JSON key to a
 * field, and channel_info becomes a map from its string keys to ChannelBean entries. Equality and
 * hashing of the outer object rest on that map alone. Map.equals calls ChannelBean.equals for each
 * entry and ignores entry order, so two responses with the same channels compare equal even when
 * the JSON lists them in a different order. Every value is a boxed or reference type, so any key
 * missing from the JSON leaves its field null.
 */
package com.dallatia.network.dallatia.bean.remotesetting.channel.motion;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ChannelMotionResponseBean implements Serializable {

    private static final long serialVersionUID = 1208679376912011567L;

    @SerializedName("page_type")
    private String pageType;
    /**
     * Keyed by the string keys of the channel_info object, and null when that key is absent.
     */
    @SerializedName("channel_info")
    private Map<String, ChannelBean> channelInfo;


    public Map<String, ChannelBean> getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(Map<String, ChannelBean> channelInfo) {
        this.channelInfo = channelInfo;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    /**
     * pageType takes no part in equality, so two responses that differ only in page_type are
     * equal. hashCode uses the same single field, which keeps equal objects hashing equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, and it lets an instance of a subclass compare equal to
        // this class.
        if (!(obj instanceof ChannelMotionResponseBean)) {
            return false;
        }
        ChannelMotionResponseBean compare = (ChannelMotionResponseBean) obj;
        return Objects.equals(channelInfo, compare.channelInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelInfo);
    }

    /**
     * Static nested, so an instance needs no enclosing response.
     */
    public static class ChannelBean implements Serializable {

        private static final long serialVersionUID = -5356115240846676459L;

        @SerializedName("status")
        private String status;
        @SerializedName("reason")
        private String reason;
        /**
         * Named switchX because switch is a Java keyword; SerializedName still maps it to the JSON
         * key switch.
         */
        @SerializedName("switch")
        private Boolean switchX;
        @SerializedName("sensitivity")
        private Integer sensitivity;
        @SerializedName("light_linkage")
        private Boolean lightLinkage;
        @SerializedName("target_type")
        private String targetType;
        @SerializedName("region_setting")
        private List<Integer> regionSetting;
        @SerializedName("mbrow")
        private Integer mbrow;
        @SerializedName("mbcol")
        private Integer mbcol;
        @SerializedName("copy_ch")
        private String copyCh;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public Boolean getSwitchX() {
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

        public Boolean getLightLinkage() {
            return lightLinkage;
        }

        public void setLightLinkage(Boolean lightLinkage) {
            this.lightLinkage = lightLinkage;
        }

        public String getTargetType() {
            return targetType;
        }

        public void setTargetType(String targetType) {
            this.targetType = targetType;
        }

        public List<Integer> getRegionSetting() {
            return regionSetting;
        }

        public void setRegionSetting(List<Integer> regionSetting) {
            this.regionSetting = regionSetting;
        }

        public Integer getMbrow() {
            return mbrow;
        }

        public void setMbrow(Integer mbrow) {
            this.mbrow = mbrow;
        }

        public Integer getMbcol() {
            return mbcol;
        }

        public void setMbcol(Integer mbcol) {
            this.mbcol = mbcol;
        }

        public String getCopyCh() {
            return copyCh;
        }

        public void setCopyCh(String copyCh) {
            this.copyCh = copyCh;
        }

        /**
         * status and reason are left out, so two channels that match in every other setting are
         * equal. hashCode omits the same pair, so equal channels still share a hash.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ChannelBean)) {
                return false;
            }
            ChannelBean compare = (ChannelBean) obj;
            // Fields are checked in turn, and the first mismatch returns false. Objects.equals
            // treats two nulls as equal, so a key that is missing on both sides still matches.
            if (!Objects.equals(switchX, compare.switchX)) {
                return false;
            }

            if (!Objects.equals(sensitivity, compare.sensitivity)) {
                return false;
            }

            if (!Objects.equals(lightLinkage, compare.lightLinkage)) {
                return false;
            }

            if (!Objects.equals(targetType, compare.targetType)) {
                return false;
            }

            if (!Objects.equals(regionSetting, compare.regionSetting)) {
                return false;
            }

            if (!Objects.equals(mbrow, compare.mbrow)) {
                return false;
            }

            if (!Objects.equals(mbcol, compare.mbcol)) {
                return false;
            }

            return Objects.equals(copyCh, compare.copyCh);
        }

        @Override
        public int hashCode() {
            return Objects.hash(switchX, sensitivity, lightLinkage, targetType, regionSetting, mbrow, mbcol, copyCh);
        }
    }
}
