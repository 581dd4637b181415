/*
 * Issues playback record searches, month searches and record-picture lookups to the device, each
 * returning an RxJava Observable. Each method wraps the caller's request in BaseRequestBean,
 * serializes it with the shared Gson instance, and resolves its path with HttpUtil.getUrl. It then
 * passes cookie, token, body and a TypeToken-captured reply type to ApiImpl.loadData. The two
 * searches hand ApiImpl.getInstance the application context, while the two picture calls pass the
 * given context unchanged.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.base.BaseRequestBean;
import com.dallatia.network.dallatia.base.BaseResponseBean;
import com.dallatia.network.dallatia.bean.MonthSearchRequest;
import com.dallatia.network.dallatia.bean.MonthSearchResponse;
import com.dallatia.network.dallatia.bean.PlayBackPicRequest;
import com.dallatia.network.dallatia.bean.PlayBackPicResponse;
import com.dallatia.network.dallatia.bean.RecordPicInfoRequest;
import com.dallatia.network.dallatia.bean.RecordPicInfoResponse;
import com.dallatia.network.dallatia.bean.RecordSearchRequest;
import com.dallatia.network.dallatia.bean.RecordSearchResponse;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.HttpUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class PlayBackFunction {

    /**
     * The paths are private; the picture path is shared by two methods that use different request
     * and reply models.
     */
    private static final String API_SEARCH_MONTH = "/API/Playback/SearchMonth/Get";

    private static final String API_RECORD_SEARCH = "/API/Playback/SearchRecord/Search";

    private static final String API_PIC_GET = "/API/Playback/Picture/Get";

    /**
     * Sends the caller's RecordSearchRequest and parses the matches into RecordSearchResponse;
     * getApplicationContext means ApiImpl.getInstance receives the application context here, not
     * the caller's own context.
     */
    public static Observable<BaseResponseBean<RecordSearchResponse>> searchRecord(Context context, RecordSearchRequest recordSearchRequest, ApiLoginInfo loginInfo){

        BaseRequestBean<RecordSearchRequest> requestBean = new BaseRequestBean<>();

        requestBean.setData(recordSearchRequest);

        String json = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<RecordSearchRequest>>() {
        }.getType());


        Type type = new TypeToken<BaseResponseBean<RecordSearchResponse>>() {}.getType();

        return ApiImpl.getInstance(context.getApplicationContext())
                .loadData(HttpUtil.getUrl(loginInfo, API_RECORD_SEARCH),
                        loginInfo.getCookie(),loginInfo.getToken(),json,type);
    }

    /**
     * Follows searchRecord step for step, including the application context, and changes only the
     * path and the MonthSearchRequest and MonthSearchResponse models.
     */
    public static Observable<BaseResponseBean<MonthSearchResponse>> searchMonth(Context context, MonthSearchRequest monthSearchRequest, ApiLoginInfo loginInfo){

        BaseRequestBean<MonthSearchRequest> requestBean = new BaseRequestBean<>();

        requestBean.setData(monthSearchRequest);

        String json = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<MonthSearchRequest>>() {
        }.getType());


        Type type = new TypeToken<BaseResponseBean<MonthSearchResponse>>() {}.getType();

        return ApiImpl.getInstance(context.getApplicationContext())
                .loadData(HttpUtil.getUrl(loginInfo, API_SEARCH_MONTH),
                        loginInfo.getCookie(),loginInfo.getToken(),json,type);

    }

    /**
     * Shares the picture path with getRecPictureByInfo; choosing between the two methods chooses
     * only which request is serialized and whether the reply is read as PlayBackPicResponse or
     * RecordPicInfoResponse.
     */
    public static Observable<BaseResponseBean<PlayBackPicResponse>> getRecPictureAllInfo(Context context, PlayBackPicRequest playBackPicRequest, ApiLoginInfo loginInfo){

        BaseRequestBean<PlayBackPicRequest> requestBean = new BaseRequestBean<>();

        requestBean.setData(playBackPicRequest);

        String json = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<PlayBackPicRequest>>() {
        }.getType());

        Type type = new TypeToken<BaseResponseBean<PlayBackPicResponse>>() {
        }.getType();


        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(loginInfo, API_PIC_GET),
                        loginInfo.getCookie(),loginInfo.getToken(),json,type);

    }

    /**
     * Wraps a RecordPicInfoRequest and reads the reply as RecordPicInfoResponse; Gson skips any
     * reply fields outside that model.
     */
    public static Observable<BaseResponseBean<RecordPicInfoResponse>> getRecPictureByInfo(Context context,
                                                                                          RecordPicInfoRequest request,
                                                                                          ApiLoginInfo loginInfo){
        BaseRequestBean<RecordPicInfoRequest> requestBean = new BaseRequestBean<>();

        requestBean.setData(request);

        String json = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<RecordPicInfoRequest>>() {
        }.getType());

        Type type = new TypeToken<BaseResponseBean<RecordPicInfoResponse>>() {
        }.getType();


        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(loginInfo, API_PIC_GET),
                        loginInfo.getCookie(),loginInfo.getToken(),json,type);
    }


}
