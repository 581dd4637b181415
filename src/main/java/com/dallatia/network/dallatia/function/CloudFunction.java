/*
 * Handles the device's cloud storage settings: reading their range and current values, saving
 * them, activating the cloud service through a control path, and sending an access token. Most
 * methods wrap their payload in a BaseRequestBean and serialise it with the shared Gson and an
 * explicit generic Type. They pass it with loginInfo's cookie and token to ApiImpl.loadData, which
 * returns the Observable. setDropboxToken is the one exception: it sends the token bean bare, to a
 * path outside the /API tree. The same CloudResponseBean serves as the payload for both saving and
 * activating.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.base.BaseRequestBean;
import com.dallatia.network.dallatia.base.BaseResponseBean;
import com.dallatia.network.dallatia.base.NoAttributeBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.cloud.CloudActivateBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.cloud.CloudRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.cloud.CloudResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.cloud.CloudTokenBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.HttpUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class CloudFunction {
    /**
     * These paths are public, unlike those of the other function classes, so other code can build
     * URLs from them too.
     */
    public static final String CLOUD_RANGE = "/API/StorageConfig/Cloud/Range";
    public static final String CLOUD_GET = "/API/StorageConfig/Cloud/Get";
    public static final String CLOUD_SET = "/API/StorageConfig/Cloud/Set";
    public static final String CLOUD_CONTROL = "/API/StorageConfig/Cloud/Control";
    /**
     * This path is not under /API like the others. In this class only setDropboxToken uses it.
     */
    public static final String CLOUD_ACCESS_TOKEN = "/action/accesstoken";

    public static Observable<BaseResponseBean<CloudRangeBean>> getCloudRangeInfo(Context context, ApiLoginInfo loginInfo){
        BaseRequestBean<NoAttributeBean> reqBean = new BaseRequestBean<>();
        // The TypeToken is created inline here but still fixes the generic type Gson uses for the
        // wrapper. No data is set, so only the empty wrapper is sent.
        String request = GsonUtil.getGson().toJson(reqBean, new TypeToken<BaseRequestBean<NoAttributeBean>>() {}.getType());

        Type resultType = new TypeToken<BaseResponseBean<CloudRangeBean>>() {}.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, CLOUD_RANGE), loginInfo.getCookie(), loginInfo.getToken(), request, resultType);
    }

    public static Observable<BaseResponseBean<CloudResponseBean>> getCloudParam(Context context, ApiLoginInfo loginInfo){
        BaseRequestBean<NoAttributeBean> reqBean = new BaseRequestBean<>();
        String request = GsonUtil.getGson().toJson(reqBean, new TypeToken<BaseRequestBean<NoAttributeBean>>() {}.getType());

        Type resultType = new TypeToken<BaseResponseBean<CloudResponseBean>>() {}.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, CLOUD_GET), loginInfo.getCookie(), loginInfo.getToken(), request, resultType);
    }

    /**
     * The settings go in as the wrapper's data. The reply has no attributes, so only the wrapper's
     * own fields report the outcome.
     */
    public static Observable<BaseResponseBean<NoAttributeBean>> setCloudParam(Context context, ApiLoginInfo loginInfo, CloudResponseBean cloudResponseBean){
        BaseRequestBean<CloudResponseBean> reqBean = new BaseRequestBean<>();
        reqBean.setData(cloudResponseBean);
        String request = GsonUtil.getGson().toJson(reqBean, new TypeToken<BaseRequestBean<CloudResponseBean>>() {}.getType());

        Type resultType = new TypeToken<BaseResponseBean<NoAttributeBean>>() {}.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, CLOUD_SET), loginInfo.getCookie(), loginInfo.getToken(), request, resultType);
    }

    public static Observable<BaseResponseBean<NoAttributeBean>> setDropboxToken(Context context, ApiLoginInfo loginInfo, CloudTokenBean cloudTokenBean){
        // The token bean is not wrapped in BaseRequestBean, so its own fields form the top level
        // of the JSON body. The reply is still parsed as a wrapped BaseResponseBean.
        String request = GsonUtil.getGson().toJson(cloudTokenBean, new TypeToken<CloudTokenBean>() {}.getType());

        Type resultType = new TypeToken<BaseResponseBean<NoAttributeBean>>() {}.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo,CLOUD_ACCESS_TOKEN), loginInfo.getCookie(), loginInfo.getToken(), request, resultType);
    }

    /**
     * Builds the same body as setCloudParam but posts it to the control path. The reply is parsed
     * as CloudActivateBean rather than as an attribute-free bean.
     */
    public static Observable<BaseResponseBean<CloudActivateBean>> activateCloud(Context context, ApiLoginInfo loginInfo, CloudResponseBean cloudResponseBean){
        BaseRequestBean<CloudResponseBean> reqBean = new BaseRequestBean<>();
        reqBean.setData(cloudResponseBean);
        String request = GsonUtil.getGson().toJson(reqBean, new TypeToken<BaseRequestBean<CloudResponseBean>>() {}.getType());

        Type resultType = new TypeToken<BaseResponseBean<CloudActivateBean>>() {}.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, CLOUD_CONTROL), loginInfo.getCookie(), loginInfo.getToken(), request, resultType);
    }

}
