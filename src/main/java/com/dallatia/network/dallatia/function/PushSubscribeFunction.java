/*
 * Reads and writes push subscription settings on the device through its HTTP API. Both methods
 * serialize a BaseRequestBean of PushSubscribeBean to JSON, resolve the URL from the login info,
 * and return the ApiImpl Observable, with the reply parsed into the same bean model.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.base.BaseRequestBean;
import com.dallatia.network.dallatia.base.BaseResponseBean;
import com.dallatia.network.dallatia.bean.PushSubscribeBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.HttpUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class PushSubscribeFunction {

    public static Observable<BaseResponseBean<PushSubscribeBean>> getPushSubscribe(Context context, BaseRequestBean<PushSubscribeBean> request,
            ApiLoginInfo loginInfo) {
        Type type = new TypeToken<BaseRequestBean<PushSubscribeBean>>() {}.getType();
        String pushSubscribe = GsonUtil.getGson().toJson(request, type);
        Type queryType = new TypeToken<BaseResponseBean<PushSubscribeBean>>() {}.getType();
        // Get and Set share the request and response models and differ only in the path, so a bean
        // read here can be edited and sent to setPushSubscribe.
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, "/API/PushSubscribe/Get"),
                loginInfo.getCookie(), loginInfo.getToken(), pushSubscribe, queryType);
    }

    public static Observable<BaseResponseBean<PushSubscribeBean>> setPushSubscribe(Context context,
            BaseRequestBean<PushSubscribeBean> request, ApiLoginInfo loginInfo) {
        Type type = new TypeToken<BaseRequestBean<PushSubscribeBean>>() {}.getType();
        String pushSubscribe = GsonUtil.getGson().toJson(request, type);
        Type queryType = new TypeToken<BaseResponseBean<PushSubscribeBean>>() {}.getType();
        // The reply to the set call is also parsed as PushSubscribeBean, so the caller gets it in
        // the same shape as a get.
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, "/API/PushSubscribe/Set"),
                loginInfo.getCookie(), loginInfo.getToken(), pushSubscribe, queryType);
    }
}
