/*
 * Wraps the device's IO alarm configuration endpoints as RxJava Observables. Each method builds a
 * BaseRequestBean and turns it into JSON with the shared Gson instance, using an explicit generic
 * Type. It passes that JSON, the URL from HttpUtil.getUrl, the session cookie and token from
 * loginInfo, and the expected response Type to ApiImpl.loadData. No state is kept between calls;
 * the returned Observable is all the caller gets.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.base.BaseRequestBean;
import com.dallatia.network.dallatia.base.BaseResponseBean;
import com.dallatia.network.dallatia.base.NoAttributeBean;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.io.IoAlarmBean;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.io.IoAlarmRange;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.HttpUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class AlarmIoFunction {

    /**
     * Paths are relative and only become full URLs through HttpUtil.getUrl with the caller's
     * loginInfo.
     */
    private static final String GET = "/API/AlarmConfig/IO/Get";
    private static final String RANGE = "/API/AlarmConfig/IO/Range";
    private static final String SET = "/API/AlarmConfig/IO/Set";

    public static Observable<BaseResponseBean<IoAlarmRange>> getAlarmIoRange(Context context, ApiLoginInfo loginInfo){
        BaseRequestBean<NoAttributeBean> requestBean = new BaseRequestBean<>();

        // The anonymous TypeToken subclass keeps the generic argument past erasure, so Gson sees
        // the declared type of the wrapper's data field. No data is set, so the body holds only
        // what the wrapper itself carries.
        Type type = new TypeToken<BaseRequestBean<NoAttributeBean>>() {}.getType();
        String json = GsonUtil.getGson().toJson(requestBean, type);

        // This Type goes to loadData so the reply can be parsed into
        // BaseResponseBean<IoAlarmRange>. It must change together with the method's return type.
        Type type1 = new TypeToken<BaseResponseBean<IoAlarmRange>>() {}.getType();

        // loginInfo is read here, before any Observable exists, so a null loginInfo throws at call
        // time rather than surfacing as an Observable error.
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, RANGE),
                loginInfo.getCookie(), loginInfo.getToken(), json, type1);
    }

    public static Observable<BaseResponseBean<IoAlarmBean>> getAlarmIoConfig(Context context, ApiLoginInfo loginInfo){
        BaseRequestBean<NoAttributeBean> requestBean = new BaseRequestBean<>();

        Type type = new TypeToken<BaseRequestBean<NoAttributeBean>>() {}.getType();
        String json = GsonUtil.getGson().toJson(requestBean, type);

        Type type1 = new TypeToken<BaseResponseBean<IoAlarmBean>>() {}.getType();

        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, GET),
                loginInfo.getCookie(), loginInfo.getToken(), json, type1);
    }

    /**
     * The bean to save is wrapped as the request data. The reply has no attributes, so the caller
     * can read only the wrapper's own fields to learn the outcome.
     */
    public static Observable<BaseResponseBean<NoAttributeBean>> setAlarmIoConfig(Context context, ApiLoginInfo loginInfo,
                                                                                 IoAlarmBean ioAlarmBean){

        BaseRequestBean<IoAlarmBean> requestBean = new BaseRequestBean<>();
        requestBean.setData(ioAlarmBean);

        Type type = new TypeToken<BaseRequestBean<IoAlarmBean>>() {}.getType();
        String json = GsonUtil.getGson().toJson(requestBean, type);

        Type type1 = new TypeToken<BaseResponseBean<NoAttributeBean>>() {}.getType();

        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, SET),
                loginInfo.getCookie(), loginInfo.getToken(), json, type1);
    }
}
