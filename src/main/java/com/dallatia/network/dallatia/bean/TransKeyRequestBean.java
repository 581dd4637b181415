/*
 * Gson request model that sends an array of strings under the JSON key type.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

public class TransKeyRequestBean {
    @SerializedName(value = "type")
    private String[] type;

    public String[] getType() {
        return type;
    }

    public void setType(String[] type) {
        this.type = type;
    }
}
