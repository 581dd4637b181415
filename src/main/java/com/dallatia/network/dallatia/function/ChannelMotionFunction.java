/*
 * Reads and writes per-channel motion alarm parameters on the device through three endpoints, each
 * call returning the Observable produced by ApiImpl.loadData. Every call takes a caller-built
 * request bean, including the range call. The range and get calls take a
 * BaseRequestBean<ChannelMotionRequestBean>; saving takes a
 * BaseRequestBean<ChannelMotionResponseBean>. This means the caller, not this class, decides what
 * is asked for. Each request is serialised with the shared Gson and an explicit generic Type and
 * sent with loginInfo's cookie and token.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.base.BaseRequestBean;
import com.dallatia.network.dallatia.base.BaseResponseBean;
import com.dallatia.network.dallatia.base.NoAttributeBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.motion.ChannelMotionRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.motion.ChannelMotionRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.motion.ChannelMotionResponseBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.HttpUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class ChannelMotionFunction {

    private static final String CHANNEL_MOTION_PARAMS_RANGE = "/API/AlarmConfig/Motion/Range";
    private static final String CHANNEL_MOTION_PARAMS_GET = "/API/AlarmConfig/Motion/Get";
    private static final String CHANNEL_MOTION_PARAMS_SET = "/API/AlarmConfig/Motion/Set";

    /**
     * This constant is public, unlike the private path constants, so code outside this class can
     * read it. Its value is not a URL path.
     */
    public static final String REQUEST_PAGE_TYPE = "ChannelConfig";

    /**
     * Unlike the range calls in the other function classes, this one sends a request with data.
     * The returned range therefore follows what the caller put into the bean.
     */
    public static Observable<BaseResponseBean<ChannelMotionRangeBean>> getChannelMotionPageRange(Context context, BaseRequestBean<ChannelMotionRequestBean> requestBean, ApiLoginInfo loginInfo){
        // Passing the full generic Type tells Gson the declared type of the wrapper's data field
        // instead of leaving it raw.
        Type type = new TypeToken<BaseRequestBean<ChannelMotionRequestBean>>() {}.getType();
        String requestStr = GsonUtil.getGson().toJson(requestBean, type);

        Type resultType = new TypeToken<BaseResponseBean<ChannelMotionRangeBean>>() {}.getType();

        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, CHANNEL_MOTION_PARAMS_RANGE),
                loginInfo.getCookie(), loginInfo.getToken(), requestStr, resultType);
    }

    /**
     * This call shares its request type with the range call, so one prepared bean can serve both.
     */
    public static Observable<BaseResponseBean<ChannelMotionResponseBean>> getChannelMotionParamData(Context context, BaseRequestBean<ChannelMotionRequestBean> requestBean, ApiLoginInfo loginInfo){
        Type type = new TypeToken<BaseRequestBean<ChannelMotionRequestBean>>() {}.getType();
        String requestStr = GsonUtil.getGson().toJson(requestBean, type);

        Type resultType = new TypeToken<BaseResponseBean<ChannelMotionResponseBean>>() {}.getType();

        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, CHANNEL_MOTION_PARAMS_GET),
                loginInfo.getCookie(), loginInfo.getToken(), requestStr, resultType);

    }

    /**
     * The payload is the get call's response type, so fetched parameters can be edited and posted
     * back. The reply has nothing beyond the wrapper's own fields.
     */
    public static Observable<BaseResponseBean<NoAttributeBean>> setChannelMotionParamData(Context context, BaseRequestBean<ChannelMotionResponseBean> requestBean, ApiLoginInfo loginInfo){
        Type type = new TypeToken<BaseRequestBean<ChannelMotionResponseBean>>() {}.getType();
        String requestStr = GsonUtil.getGson().toJson(requestBean, type);

        Type resultType = new TypeToken<BaseResponseBean<NoAttributeBean>>() {}.getType();

        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, CHANNEL_MOTION_PARAMS_SET),
                loginInfo.getCookie(), loginInfo.getToken(), requestStr, resultType);
    }
}
