/*
 * Holds two integer lists that Gson reads from the is_has_rec and record_type keys. Each list is
 * null when its key is absent and is returned by reference, not copied.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MonthSearchResponse {
    @SerializedName("is_has_rec")
    private List<Integer> isHasRec;
    @SerializedName("record_type")
    private List<Integer> recordType;

    public List<Integer> getIsHasRec() {
        return isHasRec;
    }

    public void setIsHasRec(List<Integer> isHasRec) {
        this.isHasRec = isHasRec;
    }

    public List<Integer> getRecordType() {
        return recordType;
    }

    public void setRecordType(List<Integer> recordType) {
        this.recordType = recordType;
    }
}
