/*
 * Reads the JSON reply to a disk format request. The reply holds a list of per-disk results plus a
 * single disk id, state string and percentage at the top level. Every field is a boxed number, a
 * String or a List, so any key absent from the reply stays null.
 */
package com.dallatia.network.dallatia.bean.remotesetting.device.disk;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiskFormatResponseBean {

    @SerializedName("hdd_format_info")
    private List<HddFormatInfo> hddFormatInfo;
    @SerializedName("hdd_id")
    private Integer hddId;
    @SerializedName("hdd_format_state")
    private String hddFormatState;
    /**
     * A missing percentage is null rather than 0, so it must be checked before any arithmetic.
     */
    @SerializedName("hdd_format_percent")
    private Integer hddFormatPercent;

    /**
     * Not static, so under Java rules each HddFormatInfo is tied to an enclosing
     * DiskFormatResponseBean, and code outside the class needs an outer instance to create one.
     * Its hdd_id is repeated for each disk and is separate from the top-level hddId.
     */
    public class HddFormatInfo {
        @SerializedName("hdd_id")
        private Integer hddId;

        @SerializedName("hdd_format_result")
        private String hddFormatResult;

        public Integer getHddId() {
            return hddId;
        }

        public void setHddId(Integer hddId) {
            this.hddId = hddId;
        }

        public String getHddFormatResult() {
            return hddFormatResult;
        }

        public void setHddFormatResult(String hddFormatResult) {
            this.hddFormatResult = hddFormatResult;
        }
    }

    public Integer getHddId() {
        return hddId;
    }

    public void setHddId(Integer hddId) {
        this.hddId = hddId;
    }

    public String getHddFormatState() {
        return hddFormatState;
    }

    public void setHddFormatState(String hddFormatState) {
        this.hddFormatState = hddFormatState;
    }

    public Integer getHddFormatPercent() {
        return hddFormatPercent;
    }

    public List<HddFormatInfo> getHddFormatInfo() {
        return hddFormatInfo;
    }

    public void setHddFormatInfo(List<HddFormatInfo> hddFormatInfo) {
        this.hddFormatInfo = hddFormatInfo;
    }

    public void setHddFormatPercent(Integer hddFormatPercent) {
        this.hddFormatPercent = hddFormatPercent;
    }


}
