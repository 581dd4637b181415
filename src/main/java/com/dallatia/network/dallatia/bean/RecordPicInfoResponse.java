package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One picture: the pic_info it was asked by and its image as Base64 text. Each is null when its
 * key is missing.
 */
public class RecordPicInfoResponse extends PlayBackPicResponse.AllPicInfo {
    @SerializedName("pic_data")
    private String picData;

    public String getPicData() {
        return picData;
    }

    public void setPicData(String picData) {
        this.picData = picData;
    }
}
