/*
 * Fetches device page data: the caller-built request bean is serialized to JSON with the shared
 * Gson, and ApiImpl.loadData sends it to the device-page path resolved by HttpUtil.getUrl, with
 * the session cookie and token, returning an Observable of the wrapped response.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.base.BaseRequestBean;
import com.dallatia.network.dallatia.base.BaseResponseBean;
import com.dallatia.network.dallatia.bean.DevicePageRequestBean;
import com.dallatia.network.dallatia.bean.DevicePageResponseBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.HttpUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * 设备页面
 */
public class DevicePageFunction {

    /**
     * device page
     */
    public static Observable<BaseResponseBean<DevicePageResponseBean>> getDevicePageParameter(Context context, BaseRequestBean<DevicePageRequestBean> baseRequestBean, ApiLoginInfo apiLoginInfo) {
        // The explicit TypeToken keeps the DevicePageRequestBean argument, which erasure would
        // otherwise hide from Gson.
        String parameter = GsonUtil.getGson().toJson(baseRequestBean, new TypeToken<BaseRequestBean<DevicePageRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<DevicePageResponseBean>>() {
        }.getType();
        // apiLoginInfo must be non-null, since getCookie and getToken are called on it directly.
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(apiLoginInfo, "/API/Login/DevicePage/Get"), apiLoginInfo.getCookie(), apiLoginInfo.getToken(),parameter, type);
    }
}
