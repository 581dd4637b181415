/*
 * Handles the recording schedule endpoints: fetching the allowed range, reading the schedule and
 * writing it back. Each method serializes a BaseRequestBean to JSON with the shared Gson instance
 * and resolves the URL through HttpUtil from the login info and a private path constant. It
 * returns the ApiImpl Observable with the reply parsed into the matching wrapper. A typical flow
 * fetches the range, then the data, then sends the edited data back.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.base.BaseRequestBean;
import com.dallatia.network.dallatia.base.BaseResponseBean;
import com.dallatia.network.dallatia.base.NoAttributeBean;
import com.dallatia.network.dallatia.bean.remotesetting.record.record.RecordScheduleRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.record.record.RecordScheduleRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.record.record.RecordScheduleResponseBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.HttpUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class RecordScheduleFunction {
 
    /**
     * Get, Set and Range share the /API/Schedules/Record/ prefix and are used only inside this
     * class.
     */
    private static final String RECORD_SCHEDULE_GET = "/API/Schedules/Record/Get";
    private static final String RECORD_SCHEDULE_SET = "/API/Schedules/Record/Set";
    private static final String RECORD_SCHEDULE_RANGE = "/API/Schedules/Record/Range";

    public static Observable<BaseResponseBean<RecordScheduleRangeBean>> getRecordSchedulePageRange(Context context, ApiLoginInfo loginInfo) {
        // The range call needs no caller input. An empty wrapper is created and its data is never
        // set, so the body is just Gson's output for a bare BaseRequestBean.
        BaseRequestBean<NoAttributeBean> requestBeanRecord = new BaseRequestBean<>();
        Type typeRecord = new TypeToken<BaseRequestBean<NoAttributeBean>>() {
        }.getType();
        String dataRecord = GsonUtil.getGson().toJson(requestBeanRecord, typeRecord);
        Type queryType = new TypeToken<BaseResponseBean<RecordScheduleRangeBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, RECORD_SCHEDULE_RANGE), loginInfo.getCookie(), loginInfo.getToken(), dataRecord, queryType);
        
    }
    
    /**
     * The caller provides the wrapped RecordScheduleRequestBean, and the reply is parsed into
     * RecordScheduleResponseBean.
     */
    public static Observable<BaseResponseBean<RecordScheduleResponseBean>> getRecordScheduleData(Context context, BaseRequestBean<RecordScheduleRequestBean> requestBeanRecord, ApiLoginInfo loginInfo) {

        Type typeRecord = new TypeToken<BaseRequestBean<RecordScheduleRequestBean>>() {
        }.getType();
        String dataRecord = GsonUtil.getGson().toJson(requestBeanRecord, typeRecord);
        Type queryType = new TypeToken<BaseResponseBean<RecordScheduleResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, RECORD_SCHEDULE_GET), loginInfo.getCookie(), loginInfo.getToken(), dataRecord, queryType);
    }

    /**
     * The set payload type is RecordScheduleResponseBean, the same model the get returns, so the
     * edited result of getRecordScheduleData can be wrapped and sent back. The reply is parsed
     * only as a NoAttributeBean wrapper.
     */
    public static Observable<BaseResponseBean<NoAttributeBean>> setRecordScheduleData(Context context, BaseRequestBean<RecordScheduleResponseBean> requestBeanRecord, ApiLoginInfo loginInfo) {

        Type typeRecord = new TypeToken<BaseRequestBean<RecordScheduleResponseBean>>() {
        }.getType();
        String dataRecord = GsonUtil.getGson().toJson(requestBeanRecord, typeRecord);
        Type queryType = new TypeToken<BaseResponseBean<NoAttributeBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, RECORD_SCHEDULE_SET), loginInfo.getCookie(), loginInfo.getToken(), dataRecord, queryType);
    }

}
