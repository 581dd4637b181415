/*
 * Wraps the voice prompt alarm endpoints: fetching the allowed range, fetching the current prompt
 * list for a download mode, and removing or playing one prompt by index. Every method fills a
 * BaseRequestBean and serializes it with GsonUtil's Gson, using the request's own generic type. It
 * then sends the body through ApiImpl with the cookie and token from ApiLoginInfo and returns an
 * Observable of the parsed reply. Removing and playing share the Set endpoint and differ only in
 * the command string and the response type they expect.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.base.BaseRequestBean;
import com.dallatia.network.dallatia.base.BaseResponseBean;
import com.dallatia.network.dallatia.base.NoAttributeBean;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts.VoicePromptsBean;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts.VoicePromptsOperation;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts.VoicePromptsRange;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts.VoicePromptsRemoveResponse;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts.VoicePromptsRequest;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.HttpUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class VoicePromptsFunction {

    /**
     * HttpUtil.getUrl appends these paths right after the port, so each keeps its leading slash.
     */
    private static final String RANGE = "/API/AlarmConfig/VoicePrompts/Range";
    private static final String GET = "/API/AlarmConfig/VoicePrompts/Get";
    private static final String SET = "/API/AlarmConfig/VoicePrompts/Set";

    /**
     * 获取语音提示的查询范围
     */
    public static Observable<BaseResponseBean<VoicePromptsRange>> getVoicePromptsRange(Context context, ApiLoginInfo loginInfo) {
        BaseRequestBean<VoicePromptsRequest> requestBean = new BaseRequestBean<>();
        // An empty VoicePromptsRequest is still attached, so the body holds a data object rather
        // than none.
        requestBean.setData(new VoicePromptsRequest());
        String requestBody = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<VoicePromptsRequest>>() {
        }.getType());
        Type responseType = new TypeToken<BaseResponseBean<VoicePromptsRange>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, RANGE), loginInfo.getCookie(),
                loginInfo.getToken(), requestBody, responseType);
    }

    /**
     * 获取语音提示配置
     */
    public static Observable<BaseResponseBean<VoicePromptsBean>> getVoicePromptsData(Context context, ApiLoginInfo loginInfo,
                                                                                          String downloadMode) {
        BaseRequestBean<VoicePromptsRequest> requestBean = new BaseRequestBean<>();
        VoicePromptsRequest request = new VoicePromptsRequest();
        // The caller's downloadMode is passed through unchanged; a null value is left out of the
        // JSON, since the Gson from GsonUtil does not serialize nulls.
        request.setDownloadMode(downloadMode);
        requestBean.setData(request);
        String requestBody = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<VoicePromptsRequest>>() {
        }.getType());
        Type responseType = new TypeToken<BaseResponseBean<VoicePromptsBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, GET), loginInfo.getCookie(),
                loginInfo.getToken(), requestBody, responseType);
    }

    /**
     * 删除某段语音
     */
    public static Observable<BaseResponseBean<VoicePromptsRemoveResponse>> removeAudio(Context context, ApiLoginInfo loginInfo,
                                                                                                             int index, String downloadMode) {
        // Removal goes to the Set endpoint with a request that differs from playAudio's only in
        // the command string.
        BaseRequestBean<VoicePromptsOperation> requestBean = new BaseRequestBean<>();
        VoicePromptsOperation request = new VoicePromptsOperation();
        request.setCommand("Remove");
        request.setControlType("Normal");
        request.setDownloadMode(downloadMode);
        // The index is sent as given; no bounds check is made here.
        request.setIndex(index);
        requestBean.setData(request);
        String requestBody = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<VoicePromptsOperation>>() {
        }.getType());
        Type responseType = new TypeToken<BaseResponseBean<VoicePromptsRemoveResponse>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, SET), loginInfo.getCookie(),
                loginInfo.getToken(), requestBody, responseType);
    }

    /**
     * 播放某段语音
     */
    public static Observable<BaseResponseBean<NoAttributeBean>> playAudio(Context context, ApiLoginInfo loginInfo,
                                                                                  int index, String downloadMode) {
        BaseRequestBean<VoicePromptsOperation> requestBean = new BaseRequestBean<>();
        VoicePromptsOperation request = new VoicePromptsOperation();
        // Transform is the command this method uses to play the prompt; the control type and
        // download mode match the values in removeAudio's request.
        request.setCommand("Transform");
        request.setControlType("Normal");
        request.setDownloadMode(downloadMode);
        request.setIndex(index);
        requestBean.setData(request);
        String requestBody = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<VoicePromptsOperation>>() {
        }.getType());
        // Playback expects no attributes back, unlike removeAudio, whose reply is parsed into
        // VoicePromptsRemoveResponse.
        Type responseType = new TypeToken<BaseResponseBean<NoAttributeBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, SET), loginInfo.getCookie(),
                loginInfo.getToken(), requestBody, responseType);
    }
}
