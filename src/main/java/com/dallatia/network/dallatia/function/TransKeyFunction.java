/*
 * Requests transfer key material from the device, naming the wanted kinds in a string array.
 * getTransKey posts to the Maintenance TransKey path with loginInfo's cookie and token.
 * getLoginTransKey posts to the Login TransKey path with empty cookie and token. Both wrap a
 * TransKeyRequestBean in a BaseRequestBean, serialize it with the shared Gson and parse the reply
 * through ApiImpl.loadData as a TransKeyResponseBean.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.base.BaseRequestBean;
import com.dallatia.network.dallatia.base.BaseResponseBean;
import com.dallatia.network.dallatia.bean.TransKeyRequestBean;
import com.dallatia.network.dallatia.bean.TransKeyResponseBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.HttpUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class TransKeyFunction {
    public static final String TRANS_KEY_GET = "/API/Maintenance/TransKey/Get";
    public static final String LOGIN_TRANS_KEY_GET = "/API/Login/TransKey/Get";

    /**
     * These are the type names placed in the request's type array; the two-argument getTransKey
     * asks for both.
     */
    public static final String TYPE_SALT = "base_salt";
    public static final String TYPE_X_PUB = "base_x_public";

    /**
     * Java picks this fixed-arity overload for a call with only context and loginInfo, so such a
     * call always requests TYPE_SALT and TYPE_X_PUB, and an empty list needs an explicit empty
     * array.
     */
    public static Observable<BaseResponseBean<TransKeyResponseBean>> getTransKey(Context context, ApiLoginInfo loginInfo) {
        return getTransKey(context, loginInfo, TYPE_SALT, TYPE_X_PUB);
    }

    public static Observable<BaseResponseBean<TransKeyResponseBean>> getTransKey(Context context, ApiLoginInfo loginInfo, String... types) {
        BaseRequestBean<TransKeyRequestBean> request = new BaseRequestBean<>();
        TransKeyRequestBean requestBean = new TransKeyRequestBean();
        // types is passed to the bean as given, with no check for null, empty or duplicate
        // entries.
        requestBean.setType(types);
        request.setData(requestBean);
        String requestJson = GsonUtil.getGson().toJson(request, new TypeToken<BaseRequestBean<TransKeyRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<TransKeyResponseBean>>() {
        }.getType();

        // Sends loginInfo's cookie and token, unlike getLoginTransKey.
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, TRANS_KEY_GET), loginInfo.getCookie(), loginInfo.getToken(), requestJson, type);
    }

    /**
     * Builds the same request as the varargs getTransKey; only the path and the credentials
     * differ.
     */
    public static Observable<BaseResponseBean<TransKeyResponseBean>> getLoginTransKey(Context context, ApiLoginInfo loginInfo, String... types) {
        BaseRequestBean<TransKeyRequestBean> request = new BaseRequestBean<>();
        TransKeyRequestBean requestBean = new TransKeyRequestBean();
        requestBean.setType(types);
        request.setData(requestBean);
        String requestJson = GsonUtil.getGson().toJson(request, new TypeToken<BaseRequestBean<TransKeyRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<TransKeyResponseBean>>() {
        }.getType();

        // Empty strings take the place of cookie and token, so loginInfo serves only to build the
        // URL through HttpUtil.getUrl.
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, LOGIN_TRANS_KEY_GET), "", "", requestJson, type);
    }
}
