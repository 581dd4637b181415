/*
 * Wraps each AI-related device endpoint in one static method that builds a request and returns an
 * RxJava Observable. Most methods turn their BaseRequestBean into JSON with the shared Gson from
 * GsonUtil and capture the generic response type with a TypeToken. They then pass the URL from
 * HttpUtil.getUrl, the cookie and token from ApiLoginInfo, the body and the type to the ApiImpl
 * instance for the given Context. Setup features come as get and set pairs in which the get's
 * response bean is the set's payload, so a caller can read, edit and write back. getFacesGroup
 * skips response typing, and one searchAddedFaces overload skips serialization.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.base.BaseRequestBean;
import com.dallatia.network.dallatia.base.BaseResponseBean;
import com.dallatia.network.dallatia.base.NoAttributeBean;
import com.dallatia.network.dallatia.bean.ChannelListRequestBean;
import com.dallatia.network.dallatia.bean.ai.AddCompareFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.AddCompareFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.AddExtraFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.AddExtraFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.AddFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.AddFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.AddFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.AddFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.CcStatisticsBean;
import com.dallatia.network.dallatia.bean.ai.CcStatisticsRange;
import com.dallatia.network.dallatia.bean.ai.CcStatisticsResultBean;
import com.dallatia.network.dallatia.bean.ai.ChangeFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.ChangeFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.CrossCountResponseBean;
import com.dallatia.network.dallatia.bean.ai.FaceDetectionResponseBean;
import com.dallatia.network.dallatia.bean.ai.GetByIdAddedFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.GetByIdAddedFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.GetByIdSnapedFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.GetByIdSnapedFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.GetByIdSnapedObjectRequest;
import com.dallatia.network.dallatia.bean.ai.GetByIdSnapedObjectResponse;
import com.dallatia.network.dallatia.bean.ai.GetByIndexAddedFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.GetByIndexAddedFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.GetByIndexSnapedFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.GetByIndexSnapedFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.GetByIndexSnapedObjectRequest;
import com.dallatia.network.dallatia.bean.ai.GetByIndexSnapedObjectResponse;
import com.dallatia.network.dallatia.bean.ai.GetExtraFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.GetExtraFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.GetFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.HeatMapResponse;
import com.dallatia.network.dallatia.bean.ai.HmStatisticsRequest;
import com.dallatia.network.dallatia.bean.ai.HmStatisticsResponse;
import com.dallatia.network.dallatia.bean.ai.LcdRange;
import com.dallatia.network.dallatia.bean.ai.LcdResponseBean;
import com.dallatia.network.dallatia.bean.ai.ModifyFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.ModifyFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.ModifyFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.ModifyFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.PidRange;
import com.dallatia.network.dallatia.bean.ai.PidResponseBean;
import com.dallatia.network.dallatia.bean.ai.PvdRange;
import com.dallatia.network.dallatia.bean.ai.PvdResponseBean;
import com.dallatia.network.dallatia.bean.ai.RemoveExtraFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.RemoveExtraFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.RemoveFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.RemoveFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.RemoveFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.RemoveFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.SearchAddedFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.SearchAddedFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.SearchSnapedFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.SearchSnapedFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.SearchSnapedObjectRequest;
import com.dallatia.network.dallatia.bean.ai.SearchSnapedObjectResponse;
import com.dallatia.network.dallatia.bean.ai.SodResponseBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.HttpUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Holds only static constants and static methods, so nothing is shared between calls except what
 * ApiImpl and GsonUtil keep. Each method fetches ApiImpl through getInstance with the caller's
 * Context on every call instead of storing a reference.
 */
public class AiFunction {

    /**
     * Each path here is relative; it is always passed to HttpUtil.getUrl together with the
     * caller's ApiLoginInfo to form the request URL, so the same path works for whichever device
     * the login info describes.
     */
    private static final String SNAPED_OBJECTS_SEARCH = "/API/AI/SnapedObjects/Search";
    private static final String SNAPED_OBJECTS_STOP_SEARCH = "/API/AI/SnapedObjects/StopSearch";
    private static final String SNAPED_OBJECTS_GET_BY_INDEX = "/API/AI/SnapedObjects/GetByIndex";
    private static final String SNAPED_OBJECTS_GET_BY_ID = "/API/AI/SnapedObjects/GetById";
    /**
     * Public, unlike the setup paths around it, so code outside this class can refer to the face
     * detection paths; the private constants are reachable only through the wrapper methods here.
     */
    public static final String FACE_DETECTION_GET = "/API/AI/Setup/FD/Get";
    public static final String FACE_DETECTION_SET = "/API/AI/Setup/FD/Set";
    /**
     * PVD, PID and LCD each have Range, Get and Set paths; the Get path serves both the String and
     * the List<String> getters below, which differ only in how the reply is decoded.
     */
    private static final String PVD_RANGE = "/API/AI/Setup/PVD/Range";
    private static final String PVD_GET = "/API/AI/Setup/PVD/Get";
    private static final String PVD_SET = "/API/AI/Setup/PVD/Set";
    private static final String PID_RANGE = "/API/AI/Setup/PID/Range";
    private static final String PID_GET = "/API/AI/Setup/PID/Get";
    private static final String PID_SET = "/API/AI/Setup/PID/Set";
    private static final String LCD_RANGE = "/API/AI/Setup/LCD/Range";
    private static final String LCD_GET = "/API/AI/Setup/LCD/Get";
    private static final String LCD_SET = "/API/AI/Setup/LCD/Set";
    /**
     * SOD, CrossCount and HeatMap have only Get and Set paths; for each, the bean decoded from Get
     * is the same type the matching setter sends.
     */
    private static final String SOD_GET = "/API/AI/Setup/SOD/Get";
    private static final String SOD_SET = "/API/AI/Setup/SOD/Set";
    private static final String CROSS_COUNT_GET = "/API/AI/Setup/CrossCount/Get";
    private static final String CROSS_COUNT_SET = "/API/AI/Setup/CrossCount/Set";
    private static final String HEAT_MAP_GET = "/API/AI/Setup/HeatMap/Get";
    private static final String HEAT_MAP_SET = "/API/AI/Setup/HeatMap/Set";
    /**
     * CCStatistics has a Range path besides Get and Set, while HeatMapStatistics has only Get and
     * Set. The setters for these two return data beans instead of NoAttributeBean.
     */
    private static final String CC_STATISTICS_GET = "/API/AI/CCStatistics/Get";
    private static final String CC_STATISTICS_RANGE = "/API/AI/CCStatistics/Range";
    private static final String CC_STATISTICS_SET = "/API/AI/CCStatistics/Set";
    private static final String HM_STATISTICS_GET = "/API/AI/HeatMapStatistics/Get";
    private static final String HM_STATISTICS_SET = "/API/AI/HeatMapStatistics/Set";

    /**
     * Face record paths are public so other classes can use the same strings; each one is used by
     * exactly one wrapper method below.
     */
    public static final String FACES_ADD = "/API/AI/Faces/Add"; // 新增人脸。
    public static final String FACES_MODIFY = "/API/AI/Faces/Modify"; // 修改人脸。
    public static final String FACES_REMOVE = "/API/AI/Faces/Remove"; // 删除人脸。
    public static final String COMPARE_FACES_ADD = "/API/AI/CompareFaces/Add"; // 添加比对人脸
    public static final String SNAPED_FACES_SEARCH = "/API/AI/SnapedFaces/Search"; // 搜索人脸
    public static final String SNAPED_FACES_GET_BY_INDEX = "/API/AI/SnapedFaces/GetByIndex"; // 通过 Index 获取人脸
    public static final String SNAPED_FACES_GET_BY_ID = "/API/AI/SnapedFaces/GetById"; // 通过 Id 获取人脸


    // Facedetect group
    public static final String FACE_DETECTION_GROUP_GET = "/API/AI/FDGroup/Get"; // 查询人脸检测分组属性
    public static final String FACE_DETECTION_GROUP_MODIFY = "/API/AI/FDGroup/Modify"; //　修改人脸检测分组属性
    public static final String FACE_DETECTION_GROUP_ADD = "/API/AI/FDGroup/Add"; // 添加人脸检测分组
    public static final String FACE_DETECTION_GROUP_REMOVE = "/API/AI/FDGroup/Remove"; // 移除人脸检测分组
    public static final String FACE_DETECTION_GROUP_CHANGE = "/API/AI/FDGroup/Change"; // 切换人脸检测分组
    public static final String ADDED_FACES_GET_BY_INDEX = "/API/AI/AddedFaces/GetByIndex"; // 通过 Index 获取人脸
    public static final String ADDED_FACES_GET_BY_ID = "/API/AI/AddedFaces/GetById"; // 通过 ID 获取人脸
    public static final String ADDED_FACES_SEARCH = "/API/AI/AddedFaces/Search"; // 通过查询条件查询人脸
    public static final String EXTRA_FACES_GET = "/API/AI/ExtraFaces/Get"; // 批量查询人脸
    public static final String EXTRA_FACES_ADD = "/API/AI/ExtraFaces/Add"; // 上报指定图片中的人脸
    public static final String EXTRA_FACES_REMOVE = "/API/AI/ExtraFaces/Remove"; // 删除批量上报内存中的人脸

    /**
     * Fields in an interface are implicitly public, static and final, so these two strings act as
     * named constants callers can compare against without creating an object.
     */
    public interface PageType {
        String CHANNEL_CONFIG = "ChannelConfig";
        String ALARM_CONFIG = "AlarmConfig";
    }

    /**
     * Sends a ChannelListRequestBean to the face detection Get path and decodes the reply into
     * FaceDetectionResponseBean. The JSON body is built right away when this method is called,
     * before any Observable exists, so serialization happens on the caller's thread.
     */
    public static Observable<BaseResponseBean<FaceDetectionResponseBean>> getFaceDetection(Context context, BaseRequestBean<ChannelListRequestBean> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        // The anonymous TypeToken subclass keeps the ChannelListRequestBean type argument, which
        // erasure would drop from a plain class literal, so Gson sees the full generic type of the
        // wrapper.
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<ChannelListRequestBean>>() {
        }.getType());
        // The same trick gives loadData the full response type; with only BaseResponseBean.class
        // Gson could not know what class the inner data has.
        Type type = new TypeToken<BaseResponseBean<FaceDetectionResponseBean>>() {
        }.getType();
        // apiLoginInfo must not be null: getCookie and getToken are called on it directly while
        // the arguments are built, so a null throws before any request is made.
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, FACE_DETECTION_GET), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /**
     * The payload type is the FaceDetectionResponseBean that getFaceDetection decodes, so the
     * usual flow is fetch, change fields, send the same bean back. The reply carries no fields,
     * hence NoAttributeBean.
     */
    public static Observable<BaseResponseBean<NoAttributeBean>> setFaceDetection(Context context, BaseRequestBean<FaceDetectionResponseBean> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<FaceDetectionResponseBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<NoAttributeBean>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, FACE_DETECTION_SET), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /**
     * Asks the PVD Range path for a PvdRange using a channel list request; the body is built in
     * the same way as in the other getters.
     */
    public static Observable<BaseResponseBean<PvdRange>> getPvdRange(Context context, BaseRequestBean<ChannelListRequestBean> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<ChannelListRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<PvdRange>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, PVD_RANGE), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /**
     * Hits the same PVD Get path as getPvdTypeArray; the only difference is the type argument
     * handed to Gson, which here decodes the generic field of PvdResponseBean as a single String.
     */
    public static Observable<BaseResponseBean<PvdResponseBean<String>>> getPvdTypeString(Context context, BaseRequestBean<ChannelListRequestBean> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<ChannelListRequestBean>>() {
        }.getType());
        // Choosing String versus List<String> must match the JSON the device sends: Gson cannot
        // decode a JSON array into a String, nor a plain string into a List, so the wrong variant
        // fails while decoding.
        Type type = new TypeToken<BaseResponseBean<PvdResponseBean<String>>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, PVD_GET), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /**
     * Array variant of the PVD getter: same path and same request body, but the generic field of
     * PvdResponseBean is decoded as List<String>, so each JSON array element becomes one list
     * entry.
     */
    public static Observable<BaseResponseBean<PvdResponseBean<List<String>>>> getPvdTypeArray(Context context, BaseRequestBean<ChannelListRequestBean> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<ChannelListRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<PvdResponseBean<List<String>>>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, PVD_GET), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /**
     * Generic over T so one method sends a bean obtained from either getter, with T bound to
     * String or to List<String>; the reply is empty either way.
     */
    public static <T> Observable<BaseResponseBean<NoAttributeBean>> setPvd(Context context, BaseRequestBean<PvdResponseBean<T>> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<PvdResponseBean<T>>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<NoAttributeBean>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, PVD_SET), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /**
     * PID counterpart of getPvdRange: same channel list request, decoded into PidRange.
     */
    public static Observable<BaseResponseBean<PidRange>> getPidRange(Context context, BaseRequestBean<ChannelListRequestBean> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<ChannelListRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<PidRange>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, PID_RANGE), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /**
     * PID Get decoded with a String type argument; pairs with getPidTypeArray exactly as the PVD
     * getters pair, sharing one path and one request body.
     */
    public static Observable<BaseResponseBean<PidResponseBean<String>>> getPidTypeString(Context context, BaseRequestBean<ChannelListRequestBean> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<ChannelListRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<PidResponseBean<String>>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, PID_GET), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /**
     * PID Get decoded with a List<String> type argument; pick this one when the device returns the
     * generic field as a JSON array.
     */
    public static Observable<BaseResponseBean<PidResponseBean<List<String>>>> getPidTypeArray(Context context, BaseRequestBean<ChannelListRequestBean> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<ChannelListRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<PidResponseBean<List<String>>>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, PID_GET), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /**
     * Sends a PidResponseBean of either element type to the PID Set path; T matches whichever PID
     * getter produced the bean being edited.
     */
    public static <T> Observable<BaseResponseBean<NoAttributeBean>> setPid(Context context, BaseRequestBean<PidResponseBean<T>> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<PidResponseBean<T>>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<NoAttributeBean>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, PID_SET), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /**
     * LCD counterpart of the range getters, decoding into LcdRange from a channel list request.
     */
    public static Observable<BaseResponseBean<LcdRange>> getLcdRange(Context context, BaseRequestBean<ChannelListRequestBean> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<ChannelListRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<LcdRange>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, LCD_RANGE), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /**
     * LCD Get decoded with a String type argument; shares its path and request body with
     * getLcdTypeArray.
     */
    public static Observable<BaseResponseBean<LcdResponseBean<String>>> getLcdTypeString(Context context, BaseRequestBean<ChannelListRequestBean> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<ChannelListRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<LcdResponseBean<String>>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, LCD_GET), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /**
     * LCD Get decoded with a List<String> type argument, for replies where the generic field is a
     * JSON array.
     */
    public static Observable<BaseResponseBean<LcdResponseBean<List<String>>>> getLcdTypeArray(Context context, BaseRequestBean<ChannelListRequestBean> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<ChannelListRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<LcdResponseBean<List<String>>>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, LCD_GET), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /**
     * Sends an LcdResponseBean of either element type to the LCD Set path and expects an empty
     * reply.
     */
    public static <T> Observable<BaseResponseBean<NoAttributeBean>> setLcd(Context context, BaseRequestBean<LcdResponseBean<T>> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<LcdResponseBean<T>>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<NoAttributeBean>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, LCD_SET), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /**
     * Reads SOD setup for the channels in the request into a SodResponseBean, which setSod accepts
     * unchanged as its payload.
     */
    public static Observable<BaseResponseBean<SodResponseBean>> getSod(Context context, BaseRequestBean<ChannelListRequestBean> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<ChannelListRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<SodResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, SOD_GET), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /**
     * Writes a SodResponseBean back to the SOD Set path; the reply is decoded as NoAttributeBean,
     * so the only feedback is whatever BaseResponseBean itself carries.
     */
    public static Observable<BaseResponseBean<NoAttributeBean>> setSod(Context context, BaseRequestBean<SodResponseBean> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<SodResponseBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<NoAttributeBean>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, SOD_SET), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /**
     * Reads cross-count setup into CrossCountResponseBean from a channel list request; the same
     * bean type is the payload of setCrossCount.
     */
    public static Observable<BaseResponseBean<CrossCountResponseBean>> getCrossCount(Context context, BaseRequestBean<ChannelListRequestBean> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<ChannelListRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<CrossCountResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, CROSS_COUNT_GET), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /**
     * Writes a CrossCountResponseBean to the CrossCount Set path and expects an empty reply.
     */
    public static Observable<BaseResponseBean<NoAttributeBean>> setCrossCount(Context context, BaseRequestBean<CrossCountResponseBean> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<CrossCountResponseBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<NoAttributeBean>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, CROSS_COUNT_SET), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /**
     * Reads heat map setup into HeatMapResponse, the same type setHeatMap sends.
     */
    public static Observable<BaseResponseBean<HeatMapResponse>> getHeatMap(Context context, BaseRequestBean<ChannelListRequestBean> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<ChannelListRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<HeatMapResponse>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, HEAT_MAP_GET), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /**
     * Writes a HeatMapResponse to the HeatMap Set path and expects an empty reply.
     */
    public static Observable<BaseResponseBean<NoAttributeBean>> setHeatMap(Context context, BaseRequestBean<HeatMapResponse> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<HeatMapResponse>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<NoAttributeBean>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, HEAT_MAP_SET), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /**
     * Reads CCStatistics for the channels in the request into a CcStatisticsBean; that bean type
     * is also what setCcStatistics sends.
     */
    public static Observable<BaseResponseBean<CcStatisticsBean>> getCcStatistics(Context context, BaseRequestBean<ChannelListRequestBean> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<ChannelListRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<CcStatisticsBean>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, CC_STATISTICS_GET), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /**
     * Unlike the other getters, the payload is NoAttributeBean rather than a channel list, so the
     * request names no channels and the reply is decoded into CcStatisticsRange.
     */
    public static Observable<BaseResponseBean<CcStatisticsRange>> getCcStatisticsRange(Context context, BaseRequestBean<NoAttributeBean> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<NoAttributeBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<CcStatisticsRange>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, CC_STATISTICS_RANGE), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /**
     * Sends a CcStatisticsBean, but unlike the setup setters the reply is decoded into
     * CcStatisticsResultBean, so the Observable carries returned data and not just an empty body.
     */
    public static Observable<BaseResponseBean<CcStatisticsResultBean>> setCcStatistics(Context context, BaseRequestBean<CcStatisticsBean> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<CcStatisticsBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<CcStatisticsResultBean>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, CC_STATISTICS_SET), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /**
     * The reply is decoded into HmStatisticsRequest, the very type setHmStatistics takes as its
     * payload, so a fetched bean can be edited and passed straight to the setter.
     */
    public static Observable<BaseResponseBean<HmStatisticsRequest>> getHmStatistics(Context context, BaseRequestBean<ChannelListRequestBean> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<ChannelListRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<HmStatisticsRequest>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, HM_STATISTICS_GET), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /**
     * Sends an HmStatisticsRequest and decodes the reply into HmStatisticsResponse, a data bean
     * distinct from the payload type.
     */
    public static Observable<BaseResponseBean<HmStatisticsResponse>> setHmStatistics(Context context, BaseRequestBean<HmStatisticsRequest> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<HmStatisticsRequest>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<HmStatisticsResponse>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, HM_STATISTICS_SET), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /**
     * Posts an AddFacesRequestBean to the Faces Add path and decodes the reply into
     * AddFacesResponseBean; the body is built in the same way as the setup calls.
     */
    public static Observable<BaseResponseBean<AddFacesResponseBean>> addFaces(Context context, BaseRequestBean<AddFacesRequestBean> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<AddFacesRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<AddFacesResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, FACES_ADD), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /**
     * Same request pattern for the Faces Modify path, with ModifyFacesRequestBean in and
     * ModifyFacesResponseBean out.
     */
    public static Observable<BaseResponseBean<ModifyFacesResponseBean>> modifyFaces(Context context, BaseRequestBean<ModifyFacesRequestBean> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<ModifyFacesRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<ModifyFacesResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, FACES_MODIFY), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /**
     * Same request pattern for the Faces Remove path, with RemoveFacesRequestBean in and
     * RemoveFacesResponseBean out.
     */
    public static Observable<BaseResponseBean<RemoveFacesResponseBean>> removeFaces(Context context, BaseRequestBean<RemoveFacesRequestBean> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<RemoveFacesRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<RemoveFacesResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, FACES_REMOVE), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /**
     * Posts an AddCompareFacesRequestBean to the CompareFaces Add path and decodes
     * AddCompareFacesResponseBean.
     */
    public static Observable<BaseResponseBean<AddCompareFacesResponseBean>> addCompareFaces(Context context, BaseRequestBean<AddCompareFacesRequestBean> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<AddCompareFacesRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<AddCompareFacesResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, COMPARE_FACES_ADD), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /**
     * Posts search conditions in a SearchSnapedFacesRequestBean to the SnapedFaces Search path;
     * results are decoded into SearchSnapedFacesResponseBean.
     */
    public static Observable<BaseResponseBean<SearchSnapedFacesResponseBean>> searchSnapedFaces(Context context, BaseRequestBean<SearchSnapedFacesRequestBean> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<SearchSnapedFacesRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<SearchSnapedFacesResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, SNAPED_FACES_SEARCH), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /**
     * Requests snapped faces by index through the SnapedFaces GetByIndex path; the index fields
     * live in GetByIndexSnapedFacesRequestBean and the reply is typed as
     * GetByIndexSnapedFacesResponseBean.
     */
    public static Observable<BaseResponseBean<GetByIndexSnapedFacesResponseBean>> getByIndexSnapedFaces(Context context, BaseRequestBean<GetByIndexSnapedFacesRequestBean> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<GetByIndexSnapedFacesRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<GetByIndexSnapedFacesResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, SNAPED_FACES_GET_BY_INDEX), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /**
     * Requests snapped faces by id through the SnapedFaces GetById path, decoding into
     * GetByIdSnapedFacesResponseBean.
     */
    public static Observable<BaseResponseBean<GetByIdSnapedFacesResponseBean>> getByIdSnapedFaces(Context context, BaseRequestBean<GetByIdSnapedFacesRequestBean> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<GetByIdSnapedFacesRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<GetByIdSnapedFacesResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, SNAPED_FACES_GET_BY_ID), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /**
     * Serializes a SearchAddedFacesRequestBean and posts it to the AddedFaces Search path; the
     * other overload reaches the same path with a prebuilt body.
     */
    public static Observable<BaseResponseBean<SearchAddedFacesResponseBean>> searchAddedFaces(Context context, BaseRequestBean<SearchAddedFacesRequestBean> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<SearchAddedFacesRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<SearchAddedFacesResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, ADDED_FACES_SEARCH), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /**
     * Overload that skips GsonUtil and sends reqData exactly as given, so the string must already
     * be the complete request body. The reply is decoded into the same
     * SearchAddedFacesResponseBean as the bean overload.
     */
    public static Observable<BaseResponseBean<SearchAddedFacesResponseBean>> searchAddedFaces(Context context, String reqData, ApiLoginInfo apiLoginInfo) {
        Type type = new TypeToken<BaseResponseBean<SearchAddedFacesResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, ADDED_FACES_SEARCH), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /**
     * Posts a SearchSnapedObjectRequest to the SnapedObjects Search path and decodes
     * SearchSnapedObjectResponse.
     */
    public static Observable<BaseResponseBean<SearchSnapedObjectResponse>> searchSnapedObjects(Context context, BaseRequestBean<SearchSnapedObjectRequest> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<SearchSnapedObjectRequest>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<SearchSnapedObjectResponse>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, SNAPED_OBJECTS_SEARCH), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /**
     * Fetches snapped objects by index through the SnapedObjects GetByIndex path, decoding
     * GetByIndexSnapedObjectResponse.
     */
    public static Observable<BaseResponseBean<GetByIndexSnapedObjectResponse>> getByIndexSnapedObjects(Context context, BaseRequestBean<GetByIndexSnapedObjectRequest> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<GetByIndexSnapedObjectRequest>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<GetByIndexSnapedObjectResponse>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, SNAPED_OBJECTS_GET_BY_INDEX), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /**
     * Fetches snapped objects by id through the SnapedObjects GetById path, decoding
     * GetByIdSnapedObjectResponse.
     */
    public static Observable<BaseResponseBean<GetByIdSnapedObjectResponse>> getByIdSnapedObjects(Context context, BaseRequestBean<GetByIdSnapedObjectRequest> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<GetByIdSnapedObjectRequest>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<GetByIdSnapedObjectResponse>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, SNAPED_OBJECTS_GET_BY_ID), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }


    /***
     * 查询人脸检测分组属性
     * @param context
     * @param requestBeanBase
     * @param apiLoginInfo
     * @return
     */
    public static Observable<String> getFacesGroup(Context context, BaseRequestBean<GetFacesGroupRequestBean> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        // The body is serialized as usual, but loadJsonData takes no Type, and this method returns
        // Observable<String> rather than a decoded BaseResponseBean. Parsing the group data is
        // therefore left to the caller, and a change in its JSON shape shows up only there.
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<GetFacesGroupRequestBean>>() {
        }.getType());
        return ApiImpl.getInstance(context)
                .loadJsonData(HttpUtil.getUrl(apiLoginInfo, FACE_DETECTION_GROUP_GET), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData);
    }

    /***
     * 修改人脸检测分组属性
     * @param context
     * @param requestBeanBase
     * @param apiLoginInfo
     * @return
     */
    public static Observable<BaseResponseBean<ModifyFacesGroupResponseBean>> modifyFacesGroup(Context context, BaseRequestBean<ModifyFacesGroupRequestBean> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        // Posts a ModifyFacesGroupRequestBean to the FDGroup Modify path; unlike getFacesGroup,
        // the reply is decoded into a typed ModifyFacesGroupResponseBean.
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<ModifyFacesGroupRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<ModifyFacesGroupResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, FACE_DETECTION_GROUP_MODIFY), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /***
     * 添加人脸检测分组
     * @param context
     * @param requestBeanBase
     * @param apiLoginInfo
     * @return
     */
    public static Observable<BaseResponseBean<AddFacesGroupResponseBean>> addFacesGroup(Context context, BaseRequestBean<AddFacesGroupRequestBean> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        // Posts an AddFacesGroupRequestBean to the FDGroup Add path and decodes
        // AddFacesGroupResponseBean.
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<AddFacesGroupRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<AddFacesGroupResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, FACE_DETECTION_GROUP_ADD), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /***
     * 移除人脸检测分组
     * @param context
     * @param requestBeanBase
     * @param apiLoginInfo
     * @return
     */
    public static Observable<BaseResponseBean<RemoveFacesGroupResponseBean>> removeFacesGroup(Context context, BaseRequestBean<RemoveFacesGroupRequestBean> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        // Posts a RemoveFacesGroupRequestBean to the FDGroup Remove path and decodes
        // RemoveFacesGroupResponseBean.
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<RemoveFacesGroupRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<RemoveFacesGroupResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, FACE_DETECTION_GROUP_REMOVE), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /***
     * 切换人脸检测分组
     * @param context
     * @param requestBeanBase
     * @param apiLoginInfo
     * @return
     */
    public static Observable<BaseResponseBean<ChangeFacesGroupResponseBean>> changeFacesGroup(Context context, BaseRequestBean<ChangeFacesGroupRequestBean> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        // Posts a ChangeFacesGroupRequestBean to the FDGroup Change path and decodes
        // ChangeFacesGroupResponseBean.
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<ChangeFacesGroupRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<ChangeFacesGroupResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, FACE_DETECTION_GROUP_CHANGE), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }


    /***
     * 通过 Index 获取人脸
     * @param context
     * @param requestBeanBase
     * @param apiLoginInfo
     * @return
     */
    public static Observable<BaseResponseBean<GetByIndexAddedFacesResponseBean>> getByIndexAddedFaces(Context context, BaseRequestBean<GetByIndexAddedFacesRequestBean> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        // Uses the AddedFaces GetByIndex path, not the SnapedFaces one of getByIndexSnapedFaces,
        // so it reads records that were added rather than snapped; the reply type is
        // GetByIndexAddedFacesResponseBean.
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<GetByIndexAddedFacesRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<GetByIndexAddedFacesResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, ADDED_FACES_GET_BY_INDEX), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /***
     * 通过 ID 获取人脸
     * @param context
     * @param requestBeanBase
     * @param apiLoginInfo
     * @return
     */
    public static Observable<BaseResponseBean<GetByIdAddedFacesResponseBean>> getByIdAddedFaces(Context context, BaseRequestBean<GetByIdAddedFacesRequestBean> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        // AddedFaces counterpart of getByIdSnapedFaces, posting a GetByIdAddedFacesRequestBean and
        // decoding GetByIdAddedFacesResponseBean.
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<GetByIdAddedFacesRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<GetByIdAddedFacesResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, ADDED_FACES_GET_BY_ID), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /***
     * 批量查询人脸
     * @param context
     * @param requestBeanBase
     * @param apiLoginInfo
     * @return
     */
    public static Observable<BaseResponseBean<GetExtraFacesResponseBean>> getExtraFaces(Context context, BaseRequestBean<GetExtraFacesRequestBean> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        // Posts a GetExtraFacesRequestBean to the ExtraFaces Get path and decodes
        // GetExtraFacesResponseBean.
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<GetExtraFacesRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<GetExtraFacesResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, EXTRA_FACES_GET), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /***
     * 上报指定图片中的人脸
     * @param context
     * @param requestBeanBase
     * @param apiLoginInfo
     * @return
     */
    public static Observable<BaseResponseBean<AddExtraFacesResponseBean>> addExtraFaces(Context context, BaseRequestBean<AddExtraFacesRequestBean> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        // Posts an AddExtraFacesRequestBean to the ExtraFaces Add path; the reply is decoded into
        // AddExtraFacesResponseBean.
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<AddExtraFacesRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<AddExtraFacesResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, EXTRA_FACES_ADD), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }

    /***
     * 删除批量上报内存中的人脸
     * @param context
     * @param requestBeanBase
     * @param apiLoginInfo
     * @return
     */
    public static Observable<BaseResponseBean<RemoveExtraFacesResponseBean>> removeExtraFaces(Context context, BaseRequestBean<RemoveExtraFacesRequestBean> requestBeanBase, ApiLoginInfo apiLoginInfo) {
        // Posts a RemoveExtraFacesRequestBean to the ExtraFaces Remove path and decodes
        // RemoveExtraFacesResponseBean, following the same serialize, type and send steps as every
        // typed method here.
        String reqData = GsonUtil.getGson().toJson(requestBeanBase, new TypeToken<BaseRequestBean<RemoveExtraFacesRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<RemoveExtraFacesResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(apiLoginInfo, EXTRA_FACES_REMOVE), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), reqData, type);
    }
}
