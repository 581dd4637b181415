/*
 * Drives the device's reset-to-defaults maintenance API. getSysLoadDefaultRange reads the offered
 * options as SysLoadDefaultRange, and startSysLoadDefault sends the caller's SysLoadDefaultSet to
 * the Set path. Both wrap their payload in a BaseRequestBean, serialize it with the shared Gson
 * and capture the response type with a TypeToken. Each returns the Observable from
 * ApiImpl.loadData for the URL from HttpUtil.getUrl and loginInfo's cookie and token. Nothing here
 * requires the Range call to come first.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.base.BaseRequestBean;
import com.dallatia.network.dallatia.base.BaseResponseBean;
import com.dallatia.network.dallatia.base.NoAttributeBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.loaddefault.SysLoadDefaultRange;
import com.dallatia.network.dallatia.bean.remotesetting.system.loaddefault.SysLoadDefaultSet;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.HttpUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class SystemMaintenanceFunction {



    /**
     * Both paths share the Maintenance Reset prefix and differ only in Range or Set.
     */
    private static final String LOAD_DEFAULT_RANGE = "/API/Maintenance/Reset/Range";
    private static final String LOAD_DEFAULT_SET = "/API/Maintenance/Reset/Set";

    /**
     * 获取加载默认功能选项Range
     */
    public static Observable<BaseResponseBean<SysLoadDefaultRange>> getSysLoadDefaultRange(Context context, ApiLoginInfo loginInfo){
        // 数据固定，故不做数据区分
        BaseRequestBean<NoAttributeBean> requestBean = new BaseRequestBean<>();
        // data is never set here, so the body is the serialized empty envelope.
        String requestJson = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<NoAttributeBean>>() {
        }.getType());
        Type responseType = new TypeToken<BaseResponseBean<SysLoadDefaultRange>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, LOAD_DEFAULT_RANGE), loginInfo.getCookie(), loginInfo.getToken(), requestJson, responseType);
    }

    /**
     * 加载默认保存
     */
    public static Observable<BaseResponseBean<NoAttributeBean>> startSysLoadDefault(Context context, ApiLoginInfo loginInfo, SysLoadDefaultSet isAll){
        // isAll holds the whole SysLoadDefaultSet and goes into data without checks in this
        // method.
        BaseRequestBean<SysLoadDefaultSet> defaultRequestBean = new BaseRequestBean<>();
        defaultRequestBean.setData(isAll);
        String requestJson = GsonUtil.getGson().toJson(defaultRequestBean, new TypeToken<BaseRequestBean<SysLoadDefaultSet>>() {
        }.getType());
        // Only the envelope is typed meaningfully, because reply data is read as NoAttributeBean.
        Type type = new TypeToken<BaseResponseBean<NoAttributeBean>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, LOAD_DEFAULT_SET), loginInfo.getCookie(), loginInfo.getToken(), requestJson, type);
    }
}
