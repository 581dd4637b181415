/*
 * Maps a reply about pictures. overload and all_pic_num are primitives, so an absent key yields
 * false and 0. all_pic_info becomes a list of AllPicInfo objects, each holding one pic_info
 * string.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayBackPicResponse {
    @SerializedName("overload")
    private boolean overload;
    @SerializedName("all_pic_num")
    private int allPicNum;
    @SerializedName("all_pic_info")
    private List<AllPicInfo> allPicInfo;

    public boolean isOverload() {
        return overload;
    }

    public void setOverload(boolean overload) {
        this.overload = overload;
    }

    public int getAllPicNum() {
        return allPicNum;
    }

    public void setAllPicNum(int allPicNum) {
        this.allPicNum = allPicNum;
    }

    public List<AllPicInfo> getAllPicInfo() {
        return allPicInfo;
    }

    public void setAllPicInfo(List<AllPicInfo> allPicInfo) {
        this.allPicInfo = allPicInfo;
    }

    /**
     * Static, so Gson can build each list element without an outer instance.
     */
    public static class AllPicInfo {
        @SerializedName("pic_info")
        private String picInfo;

        public String getPicInfo() {
            return picInfo;
        }

        public void setPicInfo(String picInfo) {
            this.picInfo = picInfo;
        }
    }
}
