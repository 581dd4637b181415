package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * SnapedObjects/Search conditions: those of the face search plus the object types (Type, none for
 * all), the values ApiSnapedObjInfoBean.Type carries.
 */
public class SearchSnapedObjectRequest extends SearchSnapedFacesRequestBean {
    @SerializedName("Type")
    private List<Integer> type;

    public List<Integer> getType() {
        return type;
    }

    public void setType(List<Integer> type) {
        this.type = type;
    }
}
