/*
 * Holds one channel's video cover settings as Gson reads them: a set of flags and strings plus a
 * list of ZoneInfo entries. Each ZoneInfo owns a Rect with left, top, width and height. Equality
 * runs down that chain: List.equals calls ZoneInfo.equals position by position, and ZoneInfo
 * compares its Rect. All three classes require the exact class through getClass. Every field is
 * boxed or a reference, so keys missing from the JSON stay null and compare equal only to null.
 */
package com.dallatia.network.dallatia.bean.remotesetting.channel.videocover;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class VideoCoverChannelInfoBean implements Serializable {

    @SerializedName("reason")
    private String reason;
    @SerializedName("chn_index")
    private String chnIndex;
    @SerializedName("page")
    private String page;
    @SerializedName("privacy_zone_enable")
    private Boolean privacyZoneEnable;
    /**
     * Zone order counts: the same zones in a different order make two beans unequal.
     */
    @SerializedName("zone_info")
    private List<ZoneInfo> mZoneInfoList;
    @SerializedName("copy_ch")
    private String copyCh;
    @SerializedName("status")
    private String status;

    public Boolean isPrivacyZoneEnable() {
        return privacyZoneEnable;
    }

    public void setPrivacyZoneEnable(Boolean privacyZoneEnable) {
        this.privacyZoneEnable = privacyZoneEnable;
    }

    public List<ZoneInfo> getZoneInfoList() {
        return mZoneInfoList;
    }

    public void setZoneInfoList(List<ZoneInfo> mZoneInfoList) {
        this.mZoneInfoList = mZoneInfoList;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getCopyCh() {
        return copyCh;
    }

    public void setCopyCh(String copyCh) {
        this.copyCh = copyCh;
    }

    public String getChnIndex() {
        return chnIndex;
    }

    public void setChnIndex(String chnIndex) {
        this.chnIndex = chnIndex;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * All seven fields are compared, and the first mismatch returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VideoCoverChannelInfoBean comparedTo = (VideoCoverChannelInfoBean) o;
        if (!Objects.equals(privacyZoneEnable, comparedTo.privacyZoneEnable)) {
            return false;
        }
        if (!Objects.equals(mZoneInfoList, comparedTo.mZoneInfoList)) {
            return false;
        }
        if (!Objects.equals(reason, comparedTo.reason)) {
            return false;
        }
        if (!Objects.equals(copyCh, comparedTo.copyCh)) {
            return false;
        }
        if (!Objects.equals(status, comparedTo.status)) {
            return false;
        }
        if (!Objects.equals(chnIndex, comparedTo.chnIndex)) {
            return false;
        }
        return Objects.equals(page, comparedTo.page);
    }

    /**
     * Hashes only three of the seven fields that equals compares. Equal beans still hash equal,
     * but beans that differ only in copy_ch, status, chn_index or page get the same hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(privacyZoneEnable, mZoneInfoList, reason);
    }

    /**
     * One zone in the list; its rect key maps to a Rect.
     */
    public static class ZoneInfo implements Serializable {
        @SerializedName("zone_no")
        private Integer zoneNo;
        @SerializedName("zone_enable")
        private Boolean zoneEnable;
        @SerializedName("rect")
        private Rect mRect;

        public Integer getZoneNo() {
            return zoneNo;
        }

        public void setZoneNo(Integer zoneNo) {
            this.zoneNo = zoneNo;
        }

        /**
         * Boxed, so it is null when zone_enable is absent, and unboxing it then throws.
         */
        public Boolean isZoneEnable() {
            return zoneEnable;
        }

        public void setZoneEnable(Boolean zoneEnable) {
            this.zoneEnable = zoneEnable;
        }

        public Rect getRect() {
            return mRect;
        }

        public void setRect(Rect mRect) {
            this.mRect = mRect;
        }

        /**
         * Matches when zone number, enable flag and Rect all match; a null Rect on both sides
         * counts as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            ZoneInfo comparedTo = (ZoneInfo) o;
            if (!Objects.equals(zoneNo, comparedTo.zoneNo)) {
                return false;
            }
            if (!Objects.equals(zoneEnable, comparedTo.zoneEnable)) {
                return false;
            }
            return Objects.equals(mRect, comparedTo.mRect);
        }

        @Override
        public int hashCode() {
            return Objects.hash(zoneNo, zoneEnable, mRect);
        }
    }

    /**
     * Static nested, so it needs no enclosing instance. No bounds are checked, so width or height
     * may be null, zero or negative as parsed.
     */
    public static class Rect implements Serializable {
        @SerializedName("left")
        private Integer left;
        @SerializedName("top")
        private Integer top;
        @SerializedName("width")
        private Integer width;
        @SerializedName("height")
        private Integer height;

        public Integer getLeft() {
            return left;
        }

        public void setLeft(Integer left) {
            this.left = left;
        }

        public Integer getTop() {
            return top;
        }

        public void setTop(Integer top) {
            this.top = top;
        }

        public Integer getWidth() {
            return width;
        }

        public void setWidth(Integer width) {
            this.width = width;
        }

        public Integer getHeight() {
            return height;
        }

        public void setHeight(Integer height) {
            this.height = height;
        }

        /**
         * Equal only when all four values match. For example, 10,20,100,50 against 10,20,100,60
         * passes left, top and width, then fails at height.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            Rect comparedTo = (Rect) o;
            if (!Objects.equals(left, comparedTo.left)) {
                return false;
            }
            if (!Objects.equals(top, comparedTo.top)) {
                return false;
            }
            if (!Objects.equals(width, comparedTo.width)) {
                return false;
            }
            return Objects.equals(height, comparedTo.height);
        }

        @Override
        public int hashCode() {
            return Objects.hash(left, top, width, height);
        }
    }
}
