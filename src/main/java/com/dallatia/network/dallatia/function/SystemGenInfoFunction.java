/*
 * Writes and reads the device's general system configuration. Both methods serialize a
 * caller-built BaseRequestBean of SystemGenInfoBean with the shared Gson. They post it through
 * ApiImpl.loadData to the Set or Get path with loginInfo's cookie and token, and parse the reply
 * as a BaseResponseBean of SystemGenInfoBean.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.base.BaseRequestBean;
import com.dallatia.network.dallatia.base.BaseResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.general.SystemGenInfoBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.HttpUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class SystemGenInfoFunction {
    public static final String SYSTEM_GENERAL_SET = "/API/SystemConfig/General/Set";
    public static final String SYSTEM_GENERAL_GET = "/API/SystemConfig/General/Get";

    /**
     * 设置系统基本信息
     */
    public static Observable<BaseResponseBean<SystemGenInfoBean>> setSystemGenInfo(Context context, BaseRequestBean<SystemGenInfoBean> request,ApiLoginInfo loginInfo){
        // The caller fills request.data with the new settings, and this method sends the request
        // unchanged.
        String requestJson = GsonUtil.getGson().toJson(request, new TypeToken<BaseRequestBean<SystemGenInfoBean>>() {
        }.getType());
        // The Set reply is parsed with the same SystemGenInfoBean type as Get, unlike the stream
        // Set calls, which expect NoAttributeBean.
        Type responseType = new TypeToken<BaseResponseBean<SystemGenInfoBean>>(){}.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo,SYSTEM_GENERAL_SET), loginInfo.getCookie(), loginInfo.getToken(), requestJson, responseType);
    }

    /**
     * Takes the same request type as setSystemGenInfo; whatever data the caller puts in is
     * serialized and sent with the Get.
     */
    public static Observable<BaseResponseBean<SystemGenInfoBean>> getSystemGenInfo(Context context,BaseRequestBean<SystemGenInfoBean> request,ApiLoginInfo loginInfo){
        String requestJson = GsonUtil.getGson().toJson(request, new TypeToken<BaseRequestBean<SystemGenInfoBean>>() {
        }.getType());
        Type responseType = new TypeToken<BaseResponseBean<SystemGenInfoBean>>(){}.getType();
        // Only the path constant differs from setSystemGenInfo.
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo,SYSTEM_GENERAL_GET), loginInfo.getCookie(), loginInfo.getToken(), requestJson, responseType);
    }
}
