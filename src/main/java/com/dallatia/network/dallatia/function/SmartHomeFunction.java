/*
 * Reads the smart home network settings, their allowed range, and writes them back through the
 * device HTTP API. Each method serializes the caller's BaseRequestBean to JSON with the shared
 * Gson instance and calls loadData on the ApiImpl instance. Unlike the other callers, the URL here
 * is assembled by passing a base path with a trailing slash to HttpUtil.getUrl and appending the
 * action name to its result.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.base.BaseRequestBean;
import com.dallatia.network.dallatia.base.BaseResponseBean;
import com.dallatia.network.dallatia.bean.SmartHomePageGetRequest;
import com.dallatia.network.dallatia.bean.SmartHomePageGetResponse;
import com.dallatia.network.dallatia.bean.SmartHomePageSetRequest;
import com.dallatia.network.dallatia.bean.SmartHomeRangeBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.HttpUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class SmartHomeFunction {

    public static Observable<BaseResponseBean<SmartHomeRangeBean>> getSmartHomePageParameterRange(Context context, BaseRequestBean<SmartHomePageGetRequest> requestGetRequestObject, ApiLoginInfo loginInfo) {
        Type typeGetRequest = new TypeToken<BaseRequestBean<SmartHomePageGetRequest>>() {
        }.getType();
        String dataGetRequest = GsonUtil.getGson().toJson(requestGetRequestObject, typeGetRequest);
        Type typeGetResponse = new TypeToken<BaseResponseBean<SmartHomeRangeBean>>() {
        }.getType();
        // HttpUtil.getUrl receives only "/API/NetworkConfig/SMARTHOME/", and "Range" is
        // concatenated to the URL it returns. The final URL therefore depends on getUrl ending
        // with the path it was given.
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, "/API/NetworkConfig/SMARTHOME/") + "Range", loginInfo.getCookie(), loginInfo.getToken(), dataGetRequest, typeGetResponse);
    }

    public static Observable<BaseResponseBean<SmartHomePageGetResponse>> getSmartHomePageParameter(Context context, BaseRequestBean<SmartHomePageGetRequest> requestGetRequestObject, ApiLoginInfo loginInfo) {
        Type typeGetRequest = new TypeToken<BaseRequestBean<SmartHomePageGetRequest>>() {
        }.getType();
        String dataGetRequest = GsonUtil.getGson().toJson(requestGetRequestObject, typeGetRequest);
        Type typeGetResponse = new TypeToken<BaseResponseBean<SmartHomePageGetResponse>>() {
        }.getType();
        // Uses the same request model as the range call, and "Get" is appended after getUrl in the
        // same way.
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, "/API/NetworkConfig/SMARTHOME/") + "Get", loginInfo.getCookie(), loginInfo.getToken(), dataGetRequest, typeGetResponse);
    }


    public static Observable<BaseResponseBean<SmartHomePageSetRequest>> setSmartHomePageParameter(Context context, BaseRequestBean<SmartHomePageSetRequest> requestSetRequestObject, ApiLoginInfo loginInfo) {
        Type typeSetRequest = new TypeToken<BaseRequestBean<SmartHomePageSetRequest>>() {
        }.getType();
        String dataSetRequest = GsonUtil.getGson().toJson(requestSetRequestObject, typeSetRequest);
        // The reply to a set is parsed into SmartHomePageSetRequest, the same model that was sent,
        // rather than a NoAttributeBean as in the other setters.
        Type typeSetResponse = new TypeToken<BaseResponseBean<SmartHomePageSetRequest>>() {}.getType();
        // The "Set" suffix is appended after getUrl, as in the range and get calls.
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo,"/API/NetworkConfig/SMARTHOME/") + "Set", loginInfo.getCookie(), loginInfo.getToken(), dataSetRequest, typeSetResponse);
    }
}
