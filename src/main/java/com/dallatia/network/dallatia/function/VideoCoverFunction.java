/*
 * Builds the JSON requests for reading the allowed range of video cover settings, reading the
 * current settings, and writing new ones, and sends each through ApiImpl as an RxJava Observable.
 * Each method creates a BaseRequestBean and turns it into a string with the Gson setup from
 * GsonUtil. It resolves the full address with HttpUtil.getUrl and passes the cookie and token held
 * in the ApiLoginInfo. It also passes a response Type so that ApiImpl can parse the reply into the
 * matching BaseResponseBean. Nothing is shared between calls, so they can be made in any order.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.base.BaseRequestBean;
import com.dallatia.network.dallatia.base.BaseResponseBean;
import com.dallatia.network.dallatia.base.NoAttributeBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.videocover.VideoCoverChannelsBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.videocover.VideoCoverChannelsRangeBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.HttpUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class VideoCoverFunction {
    /**
     * These are relative paths that begin with a slash; HttpUtil.getUrl appends them directly
     * after the port, so no separator is added there.
     */
    public static final String VIDEO_COVER_RANGE = "/API/ChannelConfig/VideoCover/Range";
    public static final String VIDEO_COVER_GET = "/API/ChannelConfig/VideoCover/Get";
    public static final String VIDEO_COVER_SET = "/API/ChannelConfig/VideoCover/Set";

    public static Observable<BaseResponseBean<VideoCoverChannelsRangeBean>> getVideoCoverRange(Context context,
                                                                                               ApiLoginInfo loginInfo){
        BaseRequestBean<VideoCoverChannelsRangeBean> requestBean = new BaseRequestBean<>();
        // No data is set here, so the body carries only what a fresh BaseRequestBean holds.
        String requestBody = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<NoAttributeBean>>() {}.getType());
        // The anonymous TypeToken subclass keeps the generic argument at runtime, which a plain
        // class literal would lose, so Gson can parse the reply into VideoCoverChannelsRangeBean
        // rather than a generic map.
        Type responseType = new TypeToken<BaseResponseBean<VideoCoverChannelsRangeBean>>(){}.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, VIDEO_COVER_RANGE), loginInfo.getCookie(),
                loginInfo.getToken(), requestBody, responseType);
    }

    public static Observable<BaseResponseBean<VideoCoverChannelsBean>> getVideoCoverData(Context context,
                                                                                               ApiLoginInfo loginInfo){
        BaseRequestBean<VideoCoverChannelsBean> requestBean = new BaseRequestBean<>();
        String requestBody = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<NoAttributeBean>>() {}.getType());
        Type responseType = new TypeToken<BaseResponseBean<VideoCoverChannelsBean>>(){}.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, VIDEO_COVER_GET), loginInfo.getCookie(),
                loginInfo.getToken(), requestBody, responseType);
    }

    public static Observable<BaseResponseBean<NoAttributeBean>> setVideoCoverData(Context context,
                                                                                   VideoCoverChannelsBean bean,
                                                                                   ApiLoginInfo loginInfo){
        BaseRequestBean<VideoCoverChannelsBean> requestBean = new BaseRequestBean<>();
        // The caller's settings become the request's data; this is the only method in the file
        // that sends a payload.
        requestBean.setData(bean);
        String requestBody = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<NoAttributeBean>>() {}.getType());
        Type responseType = new TypeToken<BaseResponseBean<NoAttributeBean>>(){}.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, VIDEO_COVER_SET), loginInfo.getCookie(),
                loginInfo.getToken(), requestBody, responseType);
    }

}
