package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply carrying snapped objects: Count of them and the list. The images are there only as the
 * request's With* flags ask.
 */
public class GetByIndexSnapedObjectResponse extends SearchAddedFacesResponseBean {
    @SerializedName("SnapedObjInfo")
    private List<ApiSnapedObjInfoBean> snapedObjInfo;

    public List<ApiSnapedObjInfoBean> getSnapedObjInfo() {
        return snapedObjInfo;
    }

    public void setSnapedObjInfo(List<ApiSnapedObjInfoBean> snapedObjInfo) {
        this.snapedObjInfo = snapedObjInfo;
    }
}
