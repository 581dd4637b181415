/*
 * Reads and writes the settings behind the ChannelConfig OSD endpoints through Range, Get and Set
 * calls that each return ApiImpl's Observable. Range and Get send a request with no data set,
 * while Set wraps the caller's LiveSettingBean, the same class Get returns. Unlike the setters in
 * GeneralFunction, setPageData takes the login info before the body.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.base.BaseRequestBean;
import com.dallatia.network.dallatia.base.BaseResponseBean;
import com.dallatia.network.dallatia.base.NoAttributeBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.live.LiveSettingBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.live.LiveSettingRange;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.HttpUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * 远程配置相关功能-固定接口
 */
public class LiveSettingFunction {
    /**
     * All three paths sit under /API/ChannelConfig/OSD and are resolved against the login info by
     * HttpUtil.getUrl.
     */
    private static final String RANGE = "/API/ChannelConfig/OSD/Range";
    private static final String GET = "/API/ChannelConfig/OSD/Get";
    private static final String SET = "/API/ChannelConfig/OSD/Set";

    /**
     * 获取"通道–实时画面设置" 页参数范围
     * @param context  上下文
     * @return   参数范围
     */
    public static Observable<BaseResponseBean<LiveSettingRange>> getPageRange(Context context, ApiLoginInfo apiLoginInfo) {
        // No data is set here, and the envelope is serialized against
        // BaseRequestBean<NoAttributeBean>.
        BaseRequestBean request = new BaseRequestBean();
        String req = GsonUtil.getGson().toJson(request, new TypeToken<BaseRequestBean<NoAttributeBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<LiveSettingRange>>() {
        }.getType();
        // A null apiLoginInfo throws NullPointerException while the arguments are evaluated,
        // before loadData runs.
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(apiLoginInfo,RANGE), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), req, type);
    }

    /**
     * 获取"通道–实时画面设置" 页数据
     * @param context  上下文
     * @return 该页面当前数据
     */
    public static Observable<BaseResponseBean<LiveSettingBean>> getPageData(Context context, ApiLoginInfo apiLoginInfo) {
        BaseRequestBean request = new BaseRequestBean();
        String req = GsonUtil.getGson().toJson(request, new TypeToken<BaseRequestBean<NoAttributeBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<LiveSettingBean>>() {
        }.getType();
        // Same request as getPageRange; only the path and the reply type LiveSettingBean differ.
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(apiLoginInfo,GET),apiLoginInfo.getCookie(), apiLoginInfo.getToken(),req,type);
    }

    /**
     * 设置"通道–实时画面设置" 页数据
     * @param context 上下文
     * @param apiLoginInfo  登录信息
     * @param body  数据
     * @return 设置结果
     */
    public static Observable<BaseResponseBean<NoAttributeBean>> setPageData(Context context, ApiLoginInfo apiLoginInfo, LiveSettingBean body) {
        // The request is typed, so setData accepts only a LiveSettingBean, and the TypeToken below
        // names the same type for Gson.
        BaseRequestBean<LiveSettingBean> request = new BaseRequestBean<>();
        request.setData(body);
        String req = GsonUtil.getGson().toJson(request, new TypeToken<BaseRequestBean<LiveSettingBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<NoAttributeBean>>() {
        }.getType();
        // The reply is typed with NoAttributeBean as its data rather than echoing the settings.
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(apiLoginInfo,SET), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), req,type);
    }
}
