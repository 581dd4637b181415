/*
 * Wraps the push-related calls of the device HTTP API as RxJava Observables. Each method
 * serializes its BaseRequestBean wrapper to JSON with the shared Gson instance and builds the full
 * URL from the login info and an endpoint path. It then passes URL, cookie, token, JSON body and
 * the expected response Type to the ApiImpl instance for the given Context. Nothing is kept
 * between calls, and the ApiLoginInfo passed in supplies the session for every request.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.base.BaseRequestBean;
import com.dallatia.network.dallatia.base.BaseResponseBean;
import com.dallatia.network.dallatia.bean.DallatiaQueryResBean;
import com.dallatia.network.dallatia.bean.DallatiaRequestBean;
import com.dallatia.network.dallatia.bean.DallatiaResponseBean;
import com.dallatia.network.dallatia.bean.DallatiaSubscribeRequestBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.HttpUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class DallatiaPushFunction {

    /**
     * The endpoint path comes from the caller and is passed to getUrl like the fixed paths
     * elsewhere. So one method serves any endpoint that answers with DallatiaResponseBean.
     */
    public static Observable<BaseResponseBean<DallatiaResponseBean>> getAccessToken(Context context, BaseRequestBean<DallatiaRequestBean> request, ApiLoginInfo apiLoginInfo, String apiPath) {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson
        // serializes the wrapper with DallatiaRequestBean as its payload type instead of an erased
        // raw type.
        Type type = new TypeToken<BaseRequestBean<DallatiaRequestBean>>() {}.getType();
        String data = GsonUtil.getGson().toJson(request, type);
        // loadData receives this Type so the reply can be parsed into the wrapper shape the method
        // returns.
        Type queryType = new TypeToken<BaseResponseBean<DallatiaResponseBean>>() {}.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(apiLoginInfo, apiPath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), data, queryType);
    }

    public static Observable<BaseResponseBean<DallatiaQueryResBean>> getQueryParamter(Context context, BaseRequestBean<DallatiaRequestBean> request, ApiLoginInfo apiLoginInfo) {
        Type type = new TypeToken<BaseRequestBean<DallatiaRequestBean>>() {}.getType();
        String data = GsonUtil.getGson().toJson(request, type);
        Type queryType = new TypeToken<BaseResponseBean<DallatiaQueryResBean>>() {}.getType();
        // The request model is the same as in getAccessToken. Only the fixed query path and the
        // DallatiaQueryResBean response type differ.
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(apiLoginInfo, "/API/Push/Query"), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), data, queryType);
    }

    /**
     * Unlike the other two calls, the payload model here is DallatiaSubscribeRequestBean.
     */
    public static Observable<BaseResponseBean<String>> subscribeWithApi(Context context, BaseRequestBean<DallatiaSubscribeRequestBean> request, ApiLoginInfo apiLoginInfo) {
        Type type = new TypeToken<BaseRequestBean<DallatiaSubscribeRequestBean>>() {}.getType();
        String data = GsonUtil.getGson().toJson(request, type);
        Type queryType = new TypeToken<BaseResponseBean<DallatiaResponseBean>>() {}.getType();
        // The subscribe path is fixed here, while getAccessToken takes its path from the caller.
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(apiLoginInfo, "/API/Push/Subscribe"), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), data, queryType);
    }
}
