/*
 * Reads the email-schedule option ranges, fetches schedule data for a caller-supplied request, and
 * saves schedule data, each as an Observable from ApiImpl.loadData. The path constants are
 * private, so only these three methods reach the endpoints. Request beans are serialized with the
 * shared Gson and sent with the session cookie and token.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.base.BaseRequestBean;
import com.dallatia.network.dallatia.base.BaseResponseBean;
import com.dallatia.network.dallatia.base.NoAttributeBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.email.schedule.EmailScheduleRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.email.schedule.EmailScheduleRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.email.schedule.EmailScheduleResponseBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.HttpUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * email schedule
 */
public class EmailScheduleFunction {
    /**
     * get email schedule page range
     */
    private static final String EMAIL_SCHEDULE_RANGE = "/API/Schedules/Email/Range";
    /**
     * get email schedule data
     */
    private static final String EMAIL_SCHEDULE_GET = "/API/Schedules/Email/Get";
    /**
     * set email schedule data
     */
    private static final String EMAIL_SCHEDULE_SET = "/API/Schedules/Email/Set";

    /**
     * 获取邮件计划页面Range
     */
    public static Observable<BaseResponseBean<EmailScheduleRangeBean>> getEmailSchedulePageRange(Context context, ApiLoginInfo apiLoginInfo) {
        // The range request carries no data; the NoAttributeBean token only gives Gson a concrete
        // type for the empty bean.
        BaseRequestBean requestBean = new BaseRequestBean();
        String parameter = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<NoAttributeBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<EmailScheduleRangeBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(apiLoginInfo,EMAIL_SCHEDULE_RANGE), apiLoginInfo.getCookie(), apiLoginInfo.getToken(),parameter, type);
    }

    /**
     * 获取邮件计划信息
     */
    public static Observable<BaseResponseBean<EmailScheduleResponseBean>> getEmailScheduleData(Context context, BaseRequestBean<EmailScheduleRequestBean> baseRequestBean, ApiLoginInfo apiLoginInfo) {
        // The caller builds the whole BaseRequestBean, so which schedule is asked for is decided
        // outside this method.
        String parameter = GsonUtil.getGson().toJson(baseRequestBean, new TypeToken<BaseRequestBean<EmailScheduleRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<EmailScheduleResponseBean>>() {
        }.getType();
        // apiLoginInfo must be non-null because its cookie and token are read directly.
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(apiLoginInfo,EMAIL_SCHEDULE_GET), apiLoginInfo.getCookie(), apiLoginInfo.getToken(),parameter, type);
    }

    /**
     * 设置email Schedule data
     */
    public static Observable<BaseResponseBean<NoAttributeBean>> setEmailScheduleData(Context context, BaseRequestBean<EmailScheduleResponseBean> requestBean, ApiLoginInfo apiLoginInfo) {
        // The request data is an EmailScheduleResponseBean, the same type getEmailScheduleData
        // returns, so a fetched schedule can be edited and sent back as is.
        String parameter = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<EmailScheduleResponseBean>>() {
        }.getType());
        // The save reply is typed with NoAttributeBean, so no schedule content is read back from
        // it.
        Type type = new TypeToken<BaseResponseBean<NoAttributeBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(apiLoginInfo,EMAIL_SCHEDULE_SET), apiLoginInfo.getCookie(), apiLoginInfo.getToken(),parameter, type);
    }

}
