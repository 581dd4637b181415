package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply carrying snapped faces: Count of them and the list. The images and the feature are there
 * only as the request's With* flags ask.
 */
public class GetByIndexSnapedFacesResponseBean extends SearchAddedFacesResponseBean {
    @SerializedName("SnapedFaceInfo")
    private List<ApiSnapedFaceInfoBean> snapedFaceInfo;

    public List<ApiSnapedFaceInfoBean> getSnapedFaceInfo() {
        return snapedFaceInfo;
    }

    public void setSnapedFaceInfo(List<ApiSnapedFaceInfoBean> snapedFaceInfo) {
        this.snapedFaceInfo = snapedFaceInfo;
    }
}
