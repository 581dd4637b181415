/*
 * Handles the record configuration endpoints: fetching the allowed range, reading the parameters
 * and writing them back. Each method serializes a BaseRequestBean to JSON with the shared Gson
 * instance and resolves the URL through HttpUtil from the login info and a private path constant.
 * It returns the ApiImpl Observable with the reply parsed into the matching wrapper. A usual flow
 * reads the range, then the parameters, then sends the edited parameters back.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.base.BaseRequestBean;
import com.dallatia.network.dallatia.base.BaseResponseBean;
import com.dallatia.network.dallatia.base.NoAttributeBean;
import com.dallatia.network.dallatia.bean.remotesetting.record.record.RecordSettingRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.record.record.RecordSettingRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.record.record.RecordSettingResponseBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.HttpUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class RecordSettingFunction {
 
    /**
     * Despite the RECORD_SCHEDULE prefix, these constants point at the /API/RecordConfig/
     * endpoints. They are used only within this class.
     */
    private static final String RECORD_SCHEDULE_GET = "/API/RecordConfig/Get";
    private static final String RECORD_SCHEDULE_SET = "/API/RecordConfig/Set";
    private static final String RECORD_SCHEDULE_RANGE = "/API/RecordConfig/Range";

    public static Observable<BaseResponseBean<RecordSettingRangeBean>> getRecordSettingPageRange(Context context, ApiLoginInfo loginInfo) {
        // No caller input is taken. The wrapper stays empty because its data is never set, and it
        // is serialized as is for the range request.
        BaseRequestBean<NoAttributeBean> requestBeanRecord = new BaseRequestBean<>();
        Type typeRecord = new TypeToken<BaseRequestBean<NoAttributeBean>>() {
        }.getType();
        String dataRecord = GsonUtil.getGson().toJson(requestBeanRecord, typeRecord);
        Type queryType = new TypeToken<BaseResponseBean<RecordSettingRangeBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, RECORD_SCHEDULE_RANGE), loginInfo.getCookie(), loginInfo.getToken(), dataRecord, queryType);
    }
    
    /**
     * Sends the caller's wrapped RecordSettingRequestBean and parses the reply into
     * RecordSettingResponseBean.
     */
    public static Observable<BaseResponseBean<RecordSettingResponseBean>> getRecordSettingParamData(Context context, BaseRequestBean<RecordSettingRequestBean> requestBeanRecord, ApiLoginInfo loginInfo) {

        Type typeRecord = new TypeToken<BaseRequestBean<RecordSettingRequestBean>>() {
        }.getType();
        String dataRecord = GsonUtil.getGson().toJson(requestBeanRecord, typeRecord);
        Type queryType = new TypeToken<BaseResponseBean<RecordSettingResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, RECORD_SCHEDULE_GET), loginInfo.getCookie(), loginInfo.getToken(), dataRecord, queryType);
    }

    /**
     * The set payload is the RecordSettingResponseBean model the get returns, so a fetched result
     * can be edited and posted back unchanged in shape. The reply is read only as a
     * NoAttributeBean wrapper.
     */
    public static Observable<BaseResponseBean<NoAttributeBean>> setRecordSettingParamData(Context context, BaseRequestBean<RecordSettingResponseBean> requestBeanRecord, ApiLoginInfo loginInfo) {

        Type typeRecord = new TypeToken<BaseRequestBean<RecordSettingResponseBean>>() {
        }.getType();
        String dataRecord = GsonUtil.getGson().toJson(requestBeanRecord, typeRecord);
        Type queryType = new TypeToken<BaseResponseBean<NoAttributeBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, RECORD_SCHEDULE_SET), loginInfo.getCookie(), loginInfo.getToken(), dataRecord, queryType);
    }

}
