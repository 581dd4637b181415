/*
 * Issues the live-preview channel requests for PTZ range, PTZ parameters, PTZ control, the
 * floodlight audio alarm and the manual alarm. Every method turns its input into a JSON body,
 * resolves the URL with HttpUtil from the login info and one of the path constants, and returns
 * the Observable from ApiImpl. Most methods ask loadData to parse the reply into a typed
 * BaseResponseBean. The two raw variants use loadJsonData and hand back the reply as a String.
 * Several methods share one endpoint and differ only in the model the reply is parsed into, so the
 * caller picks the method that matches the device.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.base.BaseRequestBean;
import com.dallatia.network.dallatia.base.BaseResponseBean;
import com.dallatia.network.dallatia.base.NoAttributeBean;
import com.dallatia.network.dallatia.bean.ChannelRequestBean;
import com.dallatia.network.dallatia.bean.Floodlight2AudioAlarmRequestBean;
import com.dallatia.network.dallatia.bean.Floodlight2AudioAlarmResponseBean;
import com.dallatia.network.dallatia.bean.PtzBallHeadCameraRangeResponseBean;
import com.dallatia.network.dallatia.bean.PtzDFGetParameterResponseBean;
import com.dallatia.network.dallatia.bean.PtzDFRangeResponseBean;
import com.dallatia.network.dallatia.bean.PtzNewBallHeadCameraGetParameterResponseBean;
import com.dallatia.network.dallatia.bean.PtzOldBallHeadCameraGetParameterResponseBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.HttpUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.Map;

public class PreviewFunction {
    /**
     * PTZ_RANGE is shared by getPtzDfRange, getPtzBallHeadCameraRange and getPtzRange. PTZ_GET is
     * shared by the three typed parameter getters and getPtzParameter, so the URL alone does not
     * pick the response model.
     */
    public static final String PTZ_RANGE = "/API/PreviewChannel/PTZ/Range";
    public static final String PTZ_GET = "/API/PreviewChannel/PTZ/Get";
    public static final String PTZ_CONTROL = "/API/PreviewChannel/PTZ/Control";

    /**
     * The get path is used by getFloodlight2AudioAlarm and the set path by
     * setFloodlight2AudioAlarm. Both wrap the payload bean themselves.
     */
    public static final String FLOODLIGHT_GET = "/API/PreviewChannel/Floodlight2AudioAlarm/Get";
    public static final String FLOODLIGHT_SET = "/API/PreviewChannel/Floodlight2AudioAlarm/Set";

    /**
     * The manual alarm get sends an empty-attribute payload, while the set sends a body the caller
     * has already built.
     */
    public static final String MANUAL_ALARM_GET = "/API/PreviewChannel/ManualAlarm/Get";
    public static final String MANUAL_ALARM_SET = "/API/PreviewChannel/ManualAlarm/Set";

    /**
     * Sends the channel request to the range endpoint and parses the reply with the
     * PtzDFRangeResponseBean model.
     */
    public static Observable<BaseResponseBean<PtzDFRangeResponseBean>> getPtzDfRange(Context context, BaseRequestBean<ChannelRequestBean> request, ApiLoginInfo apiLoginInfo) {
        Type type = new TypeToken<BaseRequestBean<ChannelRequestBean>>() {
        }.getType();
        String data = GsonUtil.getGson().toJson(request, type);
        Type queryType = new TypeToken<BaseResponseBean<PtzDFRangeResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(apiLoginInfo, PTZ_RANGE), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), data, queryType);
    }

    /**
     * Same endpoint and request as getPtzDfRange; only the model the reply is parsed into differs.
     */
    public static Observable<BaseResponseBean<PtzBallHeadCameraRangeResponseBean>> getPtzBallHeadCameraRange(Context context,
            BaseRequestBean<ChannelRequestBean> request, ApiLoginInfo apiLoginInfo) {
        Type type = new TypeToken<BaseRequestBean<ChannelRequestBean>>() {}.getType();
        String data = GsonUtil.getGson().toJson(request, type);
        Type queryType = new TypeToken<BaseResponseBean<PtzBallHeadCameraRangeResponseBean>>() {}.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(apiLoginInfo, PTZ_RANGE), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), data, queryType);
    }

    /**
     * Reads PTZ parameters from PTZ_GET using the PtzDFGetParameterResponseBean model.
     */
    public static Observable<BaseResponseBean<PtzDFGetParameterResponseBean>> getPtzDfParameter(Context context, BaseRequestBean<ChannelRequestBean> request, ApiLoginInfo apiLoginInfo) {
        Type type = new TypeToken<BaseRequestBean<ChannelRequestBean>>() {
        }.getType();
        String data = GsonUtil.getGson().toJson(request, type);
        Type queryType = new TypeToken<BaseResponseBean<PtzDFGetParameterResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(apiLoginInfo, PTZ_GET), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), data, queryType);
    }

    /**
     * Same request and URL as getPtzDfParameter, parsed with the old ball-head camera model.
     */
    public static Observable<BaseResponseBean<PtzOldBallHeadCameraGetParameterResponseBean>> getPtzOldBallHeadCameraParameter(Context context, BaseRequestBean<ChannelRequestBean> request, ApiLoginInfo apiLoginInfo) {
        Type type = new TypeToken<BaseRequestBean<ChannelRequestBean>>() {
        }.getType();
        String data = GsonUtil.getGson().toJson(request, type);
        Type queryType = new TypeToken<BaseResponseBean<PtzOldBallHeadCameraGetParameterResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(apiLoginInfo, PTZ_GET), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), data, queryType);
    }

    /**
     * Same request and URL again, parsed with the new ball-head camera model. The caller must pick
     * the variant that matches the device, because the URL is identical.
     */
    public static Observable<BaseResponseBean<PtzNewBallHeadCameraGetParameterResponseBean>> getPtzNewBallHeadCameraParameter(Context context, BaseRequestBean<ChannelRequestBean> request, ApiLoginInfo apiLoginInfo) {
        Type type = new TypeToken<BaseRequestBean<ChannelRequestBean>>() {
        }.getType();
        String data = GsonUtil.getGson().toJson(request, type);
        Type queryType = new TypeToken<BaseResponseBean<PtzNewBallHeadCameraGetParameterResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(apiLoginInfo, PTZ_GET), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), data, queryType);
    }

    /**
     * Untyped counterpart of the range getters. The body is built the same way, and the reply
     * comes back as a String for the caller to parse.
     */
    public static Observable<String> getPtzRange(Context context, BaseRequestBean<ChannelRequestBean> request, ApiLoginInfo apiLoginInfo) {
        Type type = new TypeToken<BaseRequestBean<ChannelRequestBean>>() {
        }.getType();
        String data = GsonUtil.getGson().toJson(request, type);
        // loadJsonData takes no response Type, which is why no queryType is built here.
        return ApiImpl.getInstance(context).loadJsonData(HttpUtil.getUrl(apiLoginInfo, PTZ_RANGE), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), data);
    }

    /**
     * Untyped counterpart of the parameter getters on PTZ_GET. It returns the reply as a String.
     */
    public static Observable<String> getPtzParameter(Context context, BaseRequestBean<ChannelRequestBean> request, ApiLoginInfo apiLoginInfo) {
        Type type = new TypeToken<BaseRequestBean<ChannelRequestBean>>() {
        }.getType();
        String data = GsonUtil.getGson().toJson(request, type);
        return ApiImpl.getInstance(context).loadJsonData(HttpUtil.getUrl(apiLoginInfo, PTZ_GET), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), data);
    }


    /**
     * Takes a raw BaseRequestBean, so the caller can send any command payload shape without a
     * dedicated bean type. The reply is parsed only as a NoAttributeBean wrapper.
     */
    public static Observable<BaseResponseBean<NoAttributeBean>> controlPtz(Context context, BaseRequestBean request, ApiLoginInfo apiLoginInfo) {
        Type type = new TypeToken<BaseRequestBean>() {
        }.getType();
        String data = GsonUtil.getGson().toJson(request, type);
        Type queryType = new TypeToken<BaseResponseBean<NoAttributeBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(apiLoginInfo, PTZ_CONTROL), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), data, queryType);
    }

    public static Observable<BaseResponseBean<Floodlight2AudioAlarmResponseBean>> getFloodlight2AudioAlarm(Context context, ChannelRequestBean channelRequest, ApiLoginInfo apiLoginInfo) {
        // Unlike the PTZ methods, this one takes the bare channel bean and builds the wrapper
        // itself, so callers do not create a BaseRequestBean.
        BaseRequestBean request = new BaseRequestBean();
        request.setData(channelRequest);
        Type type = new TypeToken<BaseRequestBean<ChannelRequestBean>>() {
        }.getType();
        String data = GsonUtil.getGson().toJson(request, type);
        Type queryType = new TypeToken<BaseResponseBean<Floodlight2AudioAlarmResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(apiLoginInfo, FLOODLIGHT_GET), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), data, queryType);
    }

    /**
     * Wraps the caller's Floodlight2AudioAlarmRequestBean into a new BaseRequestBean, the same way
     * as the getter. The reply carries no payload model beyond NoAttributeBean.
     */
    public static Observable<BaseResponseBean<NoAttributeBean>> setFloodlight2AudioAlarm(Context context, Floodlight2AudioAlarmRequestBean channelRequest, ApiLoginInfo apiLoginInfo) {
        BaseRequestBean request = new BaseRequestBean();
        request.setData(channelRequest);
        Type type = new TypeToken<BaseRequestBean<ChannelRequestBean>>() {
        }.getType();
        String data = GsonUtil.getGson().toJson(request, type);
        Type queryType = new TypeToken<BaseResponseBean<NoAttributeBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(apiLoginInfo, FLOODLIGHT_SET), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), data, queryType);
    }

    /**
     * The reply payload is parsed as a Map from String keys to Boolean values, so the caller reads
     * each returned key with its flag.
     */
    public static Observable<BaseResponseBean<Map<String, Boolean>>> getManualAlarmDataMap(Context applicationContext, NoAttributeBean noAttributeBean, ApiLoginInfo loginInfo) {
        BaseRequestBean<NoAttributeBean> baseRequestBean = new BaseRequestBean<>();
        baseRequestBean.setData(noAttributeBean);
        Type type = new TypeToken<BaseRequestBean<NoAttributeBean>>() {}.getType();
        String data = GsonUtil.getGson().toJson(baseRequestBean, type);
        Type queryType = new TypeToken<BaseResponseBean<Map<String, Boolean>>>() {}.getType();
        return ApiImpl.getInstance(applicationContext).loadData(HttpUtil.getUrl(loginInfo, MANUAL_ALARM_GET), loginInfo.getCookie(), loginInfo.getToken(), data, queryType);
    }

    /**
     * The body arrives already serialized and is sent exactly as given. No wrapper is added and no
     * Gson step runs, so the caller must build the whole JSON body.
     */
    public static Observable<BaseResponseBean<NoAttributeBean>> setManualAlarmData(Context applicationContext, String data, ApiLoginInfo loginInfo) {
        Type queryType = new TypeToken<BaseResponseBean<NoAttributeBean>>() {}.getType();
        return ApiImpl.getInstance(applicationContext).loadData(HttpUtil.getUrl(loginInfo, MANUAL_ALARM_SET), loginInfo.getCookie(), loginInfo.getToken(), data, queryType);
    }
}
