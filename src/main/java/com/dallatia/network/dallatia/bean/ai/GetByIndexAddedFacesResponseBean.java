package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply carrying library faces: Count of them and the FaceInfo list. Image, Feature and MD5 are
 * there only as the request's WithImage, WithFeature and NeedMD5 flags ask.
 */
public class GetByIndexAddedFacesResponseBean extends SearchAddedFacesResponseBean {
    @SerializedName("FaceInfo")
    private List<FaceInfoBean> faceInfo;

    public List<FaceInfoBean> getFaceInfo() {
        return faceInfo;
    }

    public void setFaceInfo(List<FaceInfoBean> faceInfo) {
        this.faceInfo = faceInfo;
    }
}
