/*
 * Mirrors one captured-object record from JSON: id, channel as both a number and a string, a time
 * span, object and background images, a type code and a snap id.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

public class ApiSnapedObjInfoBean {
    @SerializedName("UUId")
    private String uuid;
    /**
     * Chn and StrChn are separate keys, and nothing here derives one from the other. Either one
     * may be null while the other is set.
     */
    @SerializedName("Chn")
    private Integer chn;
    @SerializedName("StrChn")
    private String strChn;
    /**
     * Unlike the face record, startTime, endTime and snapId are primitive longs. Each reads as 0
     * when its key is missing and is always written on serialization. Null Integer fields, by
     * contrast, are skipped under Gson's defaults.
     */
    @SerializedName("StartTime")
    private long startTime;
    @SerializedName("EndTime")
    private long endTime;
    @SerializedName("ObjectImage")
    private String objectImage;
    @SerializedName("Background")
    private String background;
    @SerializedName("Type")
    private Integer type;
    @SerializedName("SnapId")
    private long snapId;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Integer getChn() {
        return chn;
    }

    public void setChn(Integer chn) {
        this.chn = chn;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getObjectImage() {
        return objectImage;
    }

    public void setObjectImage(String objectImage) {
        this.objectImage = objectImage;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public long getSnapId() {
        return snapId;
    }

    public void setSnapId(long snapId) {
        this.snapId = snapId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getStrChn() {
        return strChn;
    }

    public void setStrChn(String strChn) {
        this.strChn = strChn;
    }

}
