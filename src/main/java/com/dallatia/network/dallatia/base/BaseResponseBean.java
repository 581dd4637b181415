/*
 * Generic Gson model of a reply: the result status string plus the payload of type T under data.
 */
package com.dallatia.network.dallatia.base;

import com.google.gson.annotations.SerializedName;

/**
 * 返回外层：{"result":"success","data":{...}}
 */
public class BaseResponseBean<T> {
    @SerializedName(value = "result")
    private String result;
    /**
     * Gson leaves this null when the reply has no data key, so check it before reading its fields.
     */
    @SerializedName(value = "data")
    private T data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
