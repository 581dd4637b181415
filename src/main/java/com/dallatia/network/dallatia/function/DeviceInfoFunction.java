/*
 * Requests device information for the logged-in session: HttpUtil.getUrl resolves the path against
 * apiLoginInfo, and ApiImpl.loadData is called with the session cookie and token, returning an
 * Observable of the wrapped DeviceInfoResponseBean.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.base.BaseResponseBean;
import com.dallatia.network.dallatia.bean.DeviceInfoResponseBean;
import com.dallatia.network.dallatia.util.HttpUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * 设备信息
 */
public class DeviceInfoFunction {

    /**
     * device info
     */
    public static Observable<BaseResponseBean<DeviceInfoResponseBean>> getDeviceInfoParameter(Context context, ApiLoginInfo apiLoginInfo) {
        Type type = new TypeToken<BaseResponseBean<DeviceInfoResponseBean>>() {
        }.getType();
        // The body is an empty string, not a serialized BaseRequestBean as in the other calls
        // shown here.
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(apiLoginInfo, "/API/Login/DeviceInfo/Get"), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), "",type);
    }


}
