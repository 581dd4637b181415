/*
 * Sends the first-login password setup and the password-recovery requests to the device, each
 * returning an RxJava Observable. Every method serializes the caller's BaseRequestBean with the
 * shared Gson instance, resolves its path with HttpUtil.getUrl, and passes empty strings for
 * cookie and token to ApiImpl.loadData, so loginInfo only supplies the URL. Every reply is parsed
 * with BaseResponseBean<NoAttributeBean> as its type.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.base.BaseRequestBean;
import com.dallatia.network.dallatia.base.BaseResponseBean;
import com.dallatia.network.dallatia.base.NoAttributeBean;
import com.dallatia.network.dallatia.bean.DevicePasswordBean;
import com.dallatia.network.dallatia.bean.RecoverPasswordBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.HttpUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class PasswordChangeFunction {

    /**
     * The paths are private, so these four endpoints are reached only through the methods below.
     */
    private static final String FIRST_PASSWORD_SET = "/API/FirstLogin/Password/Set";


    private static final String RECOVER_PASSWORD_RANGE = "/API/RecoverPassword/Range";


    private static final String RECOVER_PASSWORD_GET = "/API/RecoverPassword/Get";


    private static final String RECOVER_PASSWORD_SET = "/API/RecoverPassword/Set";


    /**
     * Sets the initial device password from the caller's DevicePasswordBean; cookie and token are
     * empty strings, so no session values go with this request.
     */
    public static Observable<BaseResponseBean<NoAttributeBean>> setFirstPassword(Context context,
                                                                               BaseRequestBean<DevicePasswordBean> baseRequestBean,
                                                                               ApiLoginInfo loginInfo){
        Type requestType = new TypeToken<BaseRequestBean<DevicePasswordBean>>() {
        }.getType();

        String json = GsonUtil.getGson().toJson(baseRequestBean, requestType);

        Type type = new TypeToken<BaseResponseBean<NoAttributeBean>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(loginInfo, FIRST_PASSWORD_SET),
                        "","",json,type);

    }

    /**
     * Despite the read-style name, it takes a caller-built BaseRequestBean<NoAttributeBean>,
     * serializes it as the body, and parses the reply with the same NoAttributeBean model.
     */
    public static Observable<BaseResponseBean<NoAttributeBean>> getRecoverPasswordRange(Context context,
                                                                                      BaseRequestBean<NoAttributeBean> baseRequestBean,
                                                                                      ApiLoginInfo loginInfo){
        Type requestType = new TypeToken<BaseRequestBean<NoAttributeBean>>() {
        }.getType();


        String json = GsonUtil.getGson().toJson(baseRequestBean, requestType);

        Type type = new TypeToken<BaseResponseBean<NoAttributeBean>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(loginInfo, RECOVER_PASSWORD_RANGE),
                        "","",json,type);

    }

    /**
     * Same shape as getRecoverPasswordRange but on the Get path; any reply fields outside the
     * NoAttributeBean model are skipped by Gson while parsing.
     */
    public static Observable<BaseResponseBean<NoAttributeBean>> getRecoverPassword(Context context,
                                                                                  BaseRequestBean<NoAttributeBean> baseRequestBean,
                                                                                  ApiLoginInfo loginInfo){
        Type requestType = new TypeToken<BaseRequestBean<NoAttributeBean>>() {
        }.getType();

        String json = GsonUtil.getGson().toJson(baseRequestBean, requestType);

        Type type = new TypeToken<BaseResponseBean<NoAttributeBean>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(loginInfo, RECOVER_PASSWORD_GET),
                        "","",json,type);

    }

    /**
     * The one recovery call whose request data has its own model, RecoverPasswordBean; the reply
     * is still parsed as NoAttributeBean.
     */
    public static Observable<BaseResponseBean<NoAttributeBean>> setRecoverPassword(Context context,
                                                                                   BaseRequestBean<RecoverPasswordBean> baseRequestBean,
                                                                                   ApiLoginInfo loginInfo){
        Type requestType = new TypeToken<BaseRequestBean<RecoverPasswordBean>>() {
        }.getType();

        String json = GsonUtil.getGson().toJson(baseRequestBean, requestType);

        Type type = new TypeToken<BaseResponseBean<NoAttributeBean>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(loginInfo, RECOVER_PASSWORD_SET),
                        "","",json,type);

    }


}
