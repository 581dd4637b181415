/*
 * Generic Gson wrapper that sends a request's payload under the JSON key data.
 */
package com.dallatia.network.dallatia.base;

import com.google.gson.annotations.SerializedName;

/**
 * 请求外层：{"data":{...}}，data 为空时整体为 {}
 */
public class BaseRequestBean<T> {
    @SerializedName(value = "data")
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
