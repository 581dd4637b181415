/*
 * Reads the alarm schedule range and the current schedule from the device and writes a changed
 * schedule back, each call returning an RxJava Observable from ApiImpl.loadData. Requests become
 * JSON through the shared Gson and an explicit generic Type. They are sent with loginInfo's cookie
 * and token to the URL built by HttpUtil.getUrl. The get and set calls take a ready-made
 * BaseRequestBean from the caller, so filling its data is the caller's job. The set call expects
 * the same AlarmScheduleResponseBean type that the get call returns, so a fetched schedule can be
 * edited and posted back.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.base.BaseRequestBean;
import com.dallatia.network.dallatia.base.BaseResponseBean;
import com.dallatia.network.dallatia.base.NoAttributeBean;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.schedule.AlarmScheduleRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.schedule.AlarmScheduleRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.schedule.AlarmScheduleResponseBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.HttpUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class AlarmScheduleFunction {
    private static final String ALARM_SCHEDULE_RANGE = "/API/Schedules/Alarm/Range";
    private static final String ALARM_SCHEDULE_GET = "/API/Schedules/Alarm/Get";
    private static final String ALARM_SCHEDULE_SET = "/API/Schedules/Alarm/Set";

    public static Observable<BaseResponseBean<AlarmScheduleRangeBean>> getAlarmSchedulePageRange(Context context, ApiLoginInfo loginInfo){
        // This is an empty wrapper: no data is set, so the range request sends no schedule
        // parameters.
        BaseRequestBean<NoAttributeBean> reqBean = new BaseRequestBean<>();

        Type reqType = new TypeToken<BaseRequestBean<NoAttributeBean>>() {}.getType();
        String request = GsonUtil.getGson().toJson(reqBean, reqType);

        Type resultType = new TypeToken<BaseResponseBean<AlarmScheduleRangeBean>>() {}.getType();

        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, ALARM_SCHEDULE_RANGE),
                loginInfo.getCookie(), loginInfo.getToken(), request, resultType);
    }

    /**
     * The request bean comes before loginInfo here, unlike in the range method. The bean is
     * serialised as given; none of its fields are checked or changed.
     */
    public static Observable<BaseResponseBean<AlarmScheduleResponseBean>> getAlarmScheduleData(Context context, BaseRequestBean<AlarmScheduleRequestBean> requestBean, ApiLoginInfo loginInfo){
        Type type = new TypeToken<BaseRequestBean<AlarmScheduleRequestBean>>() {}.getType();
        String request = GsonUtil.getGson().toJson(requestBean, type);

        Type resultType = new TypeToken<BaseResponseBean<AlarmScheduleResponseBean>>() {}.getType();

        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, ALARM_SCHEDULE_GET),
                loginInfo.getCookie(), loginInfo.getToken(), request, resultType);
    }

    /**
     * The payload type is the get call's response type, not AlarmScheduleRequestBean. Only the
     * no-attribute wrapper comes back, so the outcome is read from BaseResponseBean's own fields.
     */
    public static Observable<BaseResponseBean<NoAttributeBean>> setAlarmScheduleData(Context context, BaseRequestBean<AlarmScheduleResponseBean> requestBean, ApiLoginInfo loginInfo){
        Type type = new TypeToken<BaseRequestBean<AlarmScheduleResponseBean>>() {}.getType();
        String request = GsonUtil.getGson().toJson(requestBean, type);

        Type resultType = new TypeToken<BaseResponseBean<NoAttributeBean>>() {}.getType();

        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, ALARM_SCHEDULE_SET),
                loginInfo.getCookie(), loginInfo.getToken(), request, resultType);
    }
}
