/*
 * Wraps the AlarmConfig Motion endpoints with Range, Get and Set calls, each returning ApiImpl's
 * Observable for the given session. Unlike the other function classes shown, Range and Get do not
 * leave the request data unset. Each attaches a newly built MotionAlarmConfigRequest, serialized
 * with a matching TypeToken. Set sends back a ChannelMotionResponseBean, the same class Get
 * returns, and its reply is typed with NoAttributeBean.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.base.BaseRequestBean;
import com.dallatia.network.dallatia.base.BaseResponseBean;
import com.dallatia.network.dallatia.base.NoAttributeBean;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.motion.MotionAlarmConfigRequest;
import com.dallatia.network.dallatia.bean.remotesetting.channel.motion.ChannelMotionRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.motion.ChannelMotionResponseBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.HttpUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * 移动侦测功能函数
 */
public class MotionFunction {
    /**
     * Paths are relative, and HttpUtil.getUrl joins each with the login info.
     */
    private static final String MOTION_RANGE = "/API/AlarmConfig/Motion/Range";
    private static final String MOTION_GET =  "/API/AlarmConfig/Motion/Get";
    private static final String MOTION_SET =  "/API/AlarmConfig/Motion/Set";

    /**
     * 获取MotionAlarmConfig配置的参数范围
     */
    public static Observable<BaseResponseBean<ChannelMotionRangeBean>> getMotionAlarmConfigRange(Context context, ApiLoginInfo info) {
        // A default MotionAlarmConfigRequest is built on each call, and whatever its constructor
        // leaves in place is what gets serialized, so changing that class changes both the Range
        // and Get requests.
        BaseRequestBean<MotionAlarmConfigRequest> request = new BaseRequestBean<>();
        request.setData(new MotionAlarmConfigRequest());
        // The TypeToken names MotionAlarmConfigRequest, so Gson serializes the data against that
        // declared type.
        String req = GsonUtil.getGson().toJson(request, new TypeToken<BaseRequestBean<MotionAlarmConfigRequest>>() {}.getType());
        // Reply type for the Range call, handed to loadData.
        Type type = new TypeToken<BaseResponseBean<ChannelMotionRangeBean>>() {}.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(info, MOTION_RANGE), info.getCookie(), info.getToken(), req, type);
    }

    /**
     * 获取当前MotionAlarmConfig
     */
    public static Observable<BaseResponseBean<ChannelMotionResponseBean>> getMotionAlarmConfig(Context context, ApiLoginInfo info) {
        // Built the same way as the Range request; only the path and reply type differ below.
        BaseRequestBean<MotionAlarmConfigRequest> request = new BaseRequestBean();
        request.setData(new MotionAlarmConfigRequest());
        String req = GsonUtil.getGson().toJson(request, new TypeToken<BaseRequestBean<MotionAlarmConfigRequest>>() {}.getType());
        Type type = new TypeToken<BaseResponseBean<ChannelMotionResponseBean>>() {}.getType();
        // A null info throws NullPointerException while the arguments are evaluated, before
        // loadData is called.
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(info, MOTION_GET), info.getCookie(), info.getToken(), req, type);
    }

    /**
     * 设置motion
     *
     * @param context 上下文
     * @param info    登录信息
     * @return 设置结果
     */
    public static Observable<BaseResponseBean<NoAttributeBean>> setMotionAlarmConfig(Context context, ApiLoginInfo info, ChannelMotionResponseBean motionAlarmConfig) {
        // The typed request means setData accepts only a ChannelMotionResponseBean, the class
        // getMotionAlarmConfig returns.
        BaseRequestBean<ChannelMotionResponseBean> request = new BaseRequestBean<>();
        // The caller's bean becomes the request data as is, with no check or change before
        // serialization.
        request.setData(motionAlarmConfig);
        String req = GsonUtil.getGson().toJson(request, new TypeToken<BaseRequestBean<ChannelMotionResponseBean>>() {}.getType());
        Type type = new TypeToken<BaseResponseBean<NoAttributeBean>>() {}.getType();
        // The reply is typed with NoAttributeBean, so the caller gets no settings back from the
        // Set call.
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(info, MOTION_SET), info.getCookie(), info.getToken(), req, type);

    }
}
