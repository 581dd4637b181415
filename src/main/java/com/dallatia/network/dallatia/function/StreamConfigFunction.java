/*
 * Wraps the device's stream configuration API for three streams, main, sub and mobile, each with a
 * Range, a Get and a Set call. Every method takes the same path: it builds a BaseRequestBean,
 * serializes it with the shared Gson from GsonUtil, and captures the generic response type with a
 * TypeToken. It then passes the URL from HttpUtil.getUrl, loginInfo's cookie and token, the JSON
 * and the type to ApiImpl.loadData, and returns that Observable unchanged. Range and Get never set
 * request data, while Set sends the caller's StreamResponseBean, the same type Get returns. The
 * class keeps no state between calls, and nothing here forces one call to come before another.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.base.BaseRequestBean;
import com.dallatia.network.dallatia.base.BaseResponseBean;
import com.dallatia.network.dallatia.base.NoAttributeBean;
import com.dallatia.network.dallatia.bean.remotesetting.record.encode.StreamRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.record.encode.StreamResponseBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.HttpUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * Holds only static path constants and static methods, so nothing is cached and each call builds
 * its request from scratch.
 */
public class StreamConfigFunction {

    /**
     * Each path is combined with loginInfo by HttpUtil.getUrl to form the request URL; the nine
     * paths differ only in the stream segment and the final Get, Set or Range.
     */
    private static final String STREAM_CONFIG_MAIN_GET = "/API/StreamConfig/MainStream/Get";
    private static final String STREAM_CONFIG_MAIN_SET = "/API/StreamConfig/MainStream/Set";
    private static final String STREAM_CONFIG_MAIN_RANGE = "/API/StreamConfig/MainStream/Range";

    /**
     * Sub stream paths mirror the main ones, so the sub methods below match the main ones apart
     * from the constant they pass.
     */
    private static final String STREAM_CONFIG_SUB_GET = "/API/StreamConfig/SubStream/Get";
    private static final String STREAM_CONFIG_SUB_SET = "/API/StreamConfig/SubStream/Set";
    private static final String STREAM_CONFIG_SUB_RANGE = "/API/StreamConfig/SubStream/Range";

    /**
     * Mobile stream paths complete the same three-by-three pattern.
     */
    private static final String STREAM_CONFIG_MOBILE_GET = "/API/StreamConfig/MobileStream/Get";
    private static final String STREAM_CONFIG_MOBILE_SET = "/API/StreamConfig/MobileStream/Set";
    private static final String STREAM_CONFIG_MOBILE_RANGE = "/API/StreamConfig/MobileStream/Range";


    /**
     * 获取MainStream参数范围
     *
     * @param loginInfo 登录参数信息
     * @return 参数范围相关信息
     */
    public static Observable<BaseResponseBean<StreamRangeBean>> getMainStreamRange(Context context, ApiLoginInfo loginInfo) {
        // 数据固定，故不做数据区分
        BaseRequestBean<NoAttributeBean> requestBean = new BaseRequestBean<>();
        // The anonymous TypeToken subclass keeps the generic argument NoAttributeBean at runtime,
        // which type erasure would otherwise drop before Gson sees it.
        String requestJson = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<NoAttributeBean>>() {
        }.getType());
        // The response type is captured the same way so that Gson builds a StreamRangeBean for
        // data; with the raw BaseResponseBean, Gson would fill data with a generic map instead.
        Type responseType = new TypeToken<BaseResponseBean<StreamRangeBean>>() {
        }.getType();

        // No operators are added to the Observable from loadData, so the caller must apply any
        // threading or error mapping after this returns.
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, STREAM_CONFIG_MAIN_RANGE), loginInfo.getCookie(), loginInfo.getToken(), requestJson, responseType);
    }

    /**
     * 获取SubStream参数范围
     *
     * @param loginInfo 登录参数信息
     * @return 参数范围相关信息
     */
    public static Observable<BaseResponseBean<StreamRangeBean>> getSubStreamRange(Context context, ApiLoginInfo loginInfo) {
        // 数据固定，故不做数据区分
        BaseRequestBean<NoAttributeBean> requestBean = new BaseRequestBean<>();
        // Identical to getMainStreamRange except for the path, so a change to the request format
        // has to be repeated in all three Range methods.
        String requestJson = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<NoAttributeBean>>() {
        }.getType());
        // Same StreamRangeBean response type as the main stream range.
        Type responseType = new TypeToken<BaseResponseBean<StreamRangeBean>>() {
        }.getType();

        // Only STREAM_CONFIG_SUB_RANGE differs from the main stream call.
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, STREAM_CONFIG_SUB_RANGE), loginInfo.getCookie(), loginInfo.getToken(), requestJson, responseType);
    }

    /**
     * 获取MobileStream参数范围
     *
     * @param loginInfo 登录参数信息
     * @return 参数范围相关信息
     */
    public static Observable<BaseResponseBean<StreamRangeBean>> getMobileStreamRange(Context context, ApiLoginInfo loginInfo) {
        // 数据固定，故不做数据区分
        BaseRequestBean<NoAttributeBean> requestBean = new BaseRequestBean<>();
        // Same empty request envelope as the other Range calls.
        String requestJson = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<NoAttributeBean>>() {
        }.getType());
        Type responseType = new TypeToken<BaseResponseBean<StreamRangeBean>>() {
        }.getType();

        // Only STREAM_CONFIG_MOBILE_RANGE differs from the main and sub calls.
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, STREAM_CONFIG_MOBILE_RANGE), loginInfo.getCookie(), loginInfo.getToken(), requestJson, responseType);
    }


    /**
     * 获取MainStream参数信息
     *
     * @param loginInfo 登录参数信息
     * @return 参数信息
     */
    public static Observable<BaseResponseBean<StreamResponseBean>> getMainStreamParam(Context context, ApiLoginInfo loginInfo) {
        // 获取时，数量不传
        BaseRequestBean<NoAttributeBean> requestBean = new BaseRequestBean<>();
        // The request is built exactly as for the Range calls; only the response type and the path
        // change.
        String requestJson = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<NoAttributeBean>>() {
        }.getType());
        // StreamResponseBean is also the type saveMainStreamParam sends, so a value read here can
        // be edited and passed back to the save call.
        Type responseType = new TypeToken<BaseResponseBean<StreamResponseBean>>() {
        }.getType();

        // Targets the main stream Get path.
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, STREAM_CONFIG_MAIN_GET), loginInfo.getCookie(), loginInfo.getToken(), requestJson, responseType);
    }

    /**
     * 获取SubStream参数信息
     *
     * @param loginInfo 登录参数信息
     * @return 参数信息
     */
    public static Observable<BaseResponseBean<StreamResponseBean>> getSubStreamParam(Context context, ApiLoginInfo loginInfo) {
        // 获取时，数量不传
        BaseRequestBean<NoAttributeBean> requestBean = new BaseRequestBean<>();
        // Same empty request as getMainStreamParam.
        String requestJson = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<NoAttributeBean>>() {
        }.getType());
        Type responseType = new TypeToken<BaseResponseBean<StreamResponseBean>>() {
        }.getType();

        // Targets the sub stream Get path.
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, STREAM_CONFIG_SUB_GET), loginInfo.getCookie(), loginInfo.getToken(), requestJson, responseType);
    }

    /**
     * 获取MobileStream参数信息
     *
     * @param loginInfo 登录参数信息
     * @return 参数信息
     */
    public static Observable<BaseResponseBean<StreamResponseBean>> getMobileStreamParam(Context context, ApiLoginInfo loginInfo) {
        // 获取时，数量不传
        BaseRequestBean<NoAttributeBean> requestBean = new BaseRequestBean<>();
        // Same empty request as the other Get calls.
        String requestJson = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<NoAttributeBean>>() {
        }.getType());
        Type responseType = new TypeToken<BaseResponseBean<StreamResponseBean>>() {
        }.getType();

        // Targets the mobile stream Get path.
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, STREAM_CONFIG_MOBILE_GET), loginInfo.getCookie(), loginInfo.getToken(), requestJson, responseType);
    }


    /**
     * 保存MainStream参数
     */
    public static Observable<BaseResponseBean<NoAttributeBean>> saveMainStreamParam(Context context, ApiLoginInfo loginInfo, StreamResponseBean streamParamBean) {
        // Unlike the Get and Range calls, this request carries a payload: streamParamBean is
        // placed in data without any check in this method.
        BaseRequestBean<StreamResponseBean> requestBean = new BaseRequestBean<>();
        requestBean.setData(streamParamBean);
        // The TypeToken names StreamResponseBean to match requestBean's generic argument, so Gson
        // resolves the declared type of data.
        String requestJson = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<StreamResponseBean>>() {
        }.getType());

        // Reply data is typed as NoAttributeBean, so the caller works with the BaseResponseBean
        // envelope.
        Type responseType = new TypeToken<BaseResponseBean<NoAttributeBean>>() {
        }.getType();

        // Posts to the main stream Set path.
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, STREAM_CONFIG_MAIN_SET), loginInfo.getCookie(), loginInfo.getToken(), requestJson, responseType);
    }

    /**
     * 保存SubStream参数
     */
    public static Observable<BaseResponseBean<NoAttributeBean>> saveSubStreamParam(Context context, ApiLoginInfo loginInfo, StreamResponseBean streamParamBean) {
        // Same payload handling as saveMainStreamParam.
        BaseRequestBean<StreamResponseBean> requestBean = new BaseRequestBean<>();
        requestBean.setData(streamParamBean);
        String requestJson = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<StreamResponseBean>>() {
        }.getType());

        Type responseType = new TypeToken<BaseResponseBean<NoAttributeBean>>() {
        }.getType();

        // Posts to the sub stream Set path.
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, STREAM_CONFIG_SUB_SET), loginInfo.getCookie(), loginInfo.getToken(), requestJson, responseType);
    }

    /**
     * 保存MobileStream参数
     */
    public static Observable<BaseResponseBean<NoAttributeBean>> saveMobileStreamParam(Context context, ApiLoginInfo loginInfo, StreamResponseBean streamParamBean) {
        // Same payload handling as the main and sub save calls.
        BaseRequestBean<StreamResponseBean> requestBean = new BaseRequestBean<>();
        requestBean.setData(streamParamBean);
        String requestJson = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<StreamResponseBean>>() {
        }.getType());

        Type responseType = new TypeToken<BaseResponseBean<NoAttributeBean>>() {
        }.getType();

        // Posts to the mobile stream Set path.
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, STREAM_CONFIG_MOBILE_SET), loginInfo.getCookie(), loginInfo.getToken(), requestJson, responseType);
    }
}
