/*
 * Reads PIR option ranges and current PIR settings and writes new settings, for a channel page and
 * an alarm page, each call returning an RxJava Observable. Every method wraps a request object in
 * BaseRequestBean, serializes it with the shared Gson instance, resolves the path with
 * HttpUtil.getUrl and passes cookie, token, body and a TypeToken-captured reply type to
 * ApiImpl.loadData. The four reads build a fresh request object themselves and take no caller
 * input beyond the login info. The two writes send the caller's PirChannelConfig and parse the
 * reply only as NoAttributeBean.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.base.BaseRequestBean;
import com.dallatia.network.dallatia.base.BaseResponseBean;
import com.dallatia.network.dallatia.base.NoAttributeBean;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.pir.PirAlarmConfigRequest;
import com.dallatia.network.dallatia.bean.remotesetting.channel.pir.PirChannelConfig;
import com.dallatia.network.dallatia.bean.remotesetting.channel.pir.PirChannelConfigRange;
import com.dallatia.network.dallatia.bean.remotesetting.channel.pir.PirChannelConfigRequest;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.HttpUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * The channel and alarm variants share the same three PIR endpoints and the same models. They
 * differ only in the request bean, whose page_type names the page, so changing a path here
 * affects both groups.
 */
public class PirFunction {

    private static final String PIR_RANGE = "/API/AlarmConfig/PIR/Range";
    private static final String PIR_GET = "/API/AlarmConfig/PIR/Get";
    private static final String PIR_SET = "/API/AlarmConfig/PIR/Set";

    /**
     * Takes no channel or other argument: the body is a default PirChannelConfigRequest, so
     * whatever its constructor sets is all the device receives.
     */
    public static Observable<BaseResponseBean<PirChannelConfigRange>> getPirChannelConfigRange(Context context, ApiLoginInfo loginInfo){

        BaseRequestBean<PirChannelConfigRequest> requestBean = new BaseRequestBean<>();

        PirChannelConfigRequest request = new PirChannelConfigRequest();

        requestBean.setData(request);

        // Passing the full generic type tells Gson to write the data field by the
        // PirChannelConfigRequest layout.
        String json = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<PirChannelConfigRequest>>() {
        }.getType());

        Type type = new TypeToken<BaseResponseBean<PirChannelConfigRange>>() {
        }.getType();


        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(loginInfo, PIR_RANGE),
                        loginInfo.getCookie(),loginInfo.getToken(),json,type);
    }

    /**
     * Sends the same default request as getPirChannelConfigRange but to the Get path; the reply's
     * PirChannelConfig is the model setPirChannelConfig sends back.
     */
    public static Observable<BaseResponseBean<PirChannelConfig>> getPirChannelConfig(Context context, ApiLoginInfo loginInfo){

        BaseRequestBean<PirChannelConfigRequest> requestBean = new BaseRequestBean<>();

        PirChannelConfigRequest request = new PirChannelConfigRequest();

        requestBean.setData(request);

        String json = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<PirChannelConfigRequest>>() {
        }.getType());

        Type type = new TypeToken<BaseResponseBean<PirChannelConfig>>() {
        }.getType();


        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(loginInfo, PIR_GET),
                        loginInfo.getCookie(),loginInfo.getToken(),json,type);
    }

    /**
     * Wraps the caller's PirChannelConfig as the data field unchanged; the reply is parsed as
     * NoAttributeBean, not PirChannelConfig, so the stored settings do not come back from this
     * call.
     */
    public static Observable<BaseResponseBean<NoAttributeBean>> setPirChannelConfig(Context context, ApiLoginInfo loginInfo, PirChannelConfig pirChannelConfig){

        BaseRequestBean<PirChannelConfig> requestBean = new BaseRequestBean<>();

        requestBean.setData(pirChannelConfig);

        String json = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<PirChannelConfig>>() {
        }.getType());

        Type type = new TypeToken<BaseResponseBean<NoAttributeBean>>() {
        }.getType();

        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(loginInfo, PIR_SET),
                        loginInfo.getCookie(),loginInfo.getToken(),json,type);
    }

    /**
     * Mirrors getPirChannelConfigRange on the same range path, but sends an empty
     * PirAlarmConfigRequest; the reply has the same PirChannelConfigRange layout.
     */
    public static Observable<BaseResponseBean<PirChannelConfigRange>> getPirAlarmConfigRange(Context context, ApiLoginInfo loginInfo){
        // A new request object is built on every call, so no request state carries over between
        // calls.
        BaseRequestBean<PirAlarmConfigRequest> requestBean = new BaseRequestBean<>();

        PirAlarmConfigRequest request = new PirAlarmConfigRequest();

        requestBean.setData(request);

        String json = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<PirAlarmConfigRequest>>() {
        }.getType());

        Type type = new TypeToken<BaseResponseBean<PirChannelConfigRange>>() {
        }.getType();


        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(loginInfo, PIR_RANGE),
                        loginInfo.getCookie(),loginInfo.getToken(),json,type);
    }

    /**
     * Mirrors getPirChannelConfig, with an empty PirAlarmConfigRequest; the alarm page is read into
     * PirChannelConfig too, the one model of this endpoint's pages.
     */
    public static Observable<BaseResponseBean<PirChannelConfig>> getPirAlarmConfig(Context context, ApiLoginInfo loginInfo){

        // Apart from the path and reply model, this builds exactly the same body as
        // getPirAlarmConfigRange.
        BaseRequestBean<PirAlarmConfigRequest> requestBean = new BaseRequestBean<>();

        PirAlarmConfigRequest request = new PirAlarmConfigRequest();

        requestBean.setData(request);

        String json = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<PirAlarmConfigRequest>>() {
        }.getType());

        Type type = new TypeToken<BaseResponseBean<PirChannelConfig>>() {
        }.getType();


        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(loginInfo, PIR_GET),
                        loginInfo.getCookie(),loginInfo.getToken(),json,type);
    }

    /**
     * Builds the same body from the same PirChannelConfig type and sends it to the same path as
     * setPirChannelConfig, so for one bean the two methods send identical requests; no
     * PirAlarmConfigRequest is involved in this write.
     */
    public static Observable<BaseResponseBean<NoAttributeBean>> setPirAlarmConfig(Context context, ApiLoginInfo loginInfo, PirChannelConfig pirChannelConfig){

        BaseRequestBean<PirChannelConfig> requestBean = new BaseRequestBean<>();

        requestBean.setData(pirChannelConfig);

        String json = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<PirChannelConfig>>() {
        }.getType());

        Type type = new TypeToken<BaseResponseBean<NoAttributeBean>>() {
        }.getType();

        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(loginInfo, PIR_SET),
                        loginInfo.getCookie(),loginInfo.getToken(),json,type);
    }

}
