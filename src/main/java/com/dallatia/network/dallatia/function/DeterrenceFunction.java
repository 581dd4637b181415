/*
 * Reads the deterrence parameter range, fetches current deterrence parameters for a caller-built
 * request, and saves edited parameters, each as an Observable from ApiImpl.loadData. Requests are
 * serialised with the shared Gson and an explicit generic Type. They go to the URL from
 * HttpUtil.getUrl with loginInfo's cookie and token, and the reply is parsed with the response
 * Type passed alongside. Only the range call builds its own request, an empty wrapper; the other
 * two send the caller's bean unchanged.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.base.BaseRequestBean;
import com.dallatia.network.dallatia.base.BaseResponseBean;
import com.dallatia.network.dallatia.base.NoAttributeBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.deterrence.DeterrenceRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.deterrence.DeterrenceRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.deterrence.DeterrenceResponseBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.HttpUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class DeterrenceFunction {

    private static final String DETERRENCE_PARAMS_RANGE = "/API/AlarmConfig/Deterrence/Range";
    private static final String DETERRENCE_PARAMS_GET = "/API/AlarmConfig/Deterrence/Get";
    private static final String DETERRENCE_PARAMS_SET = "/API/AlarmConfig/Deterrence/Set";


    public static Observable<BaseResponseBean<DeterrenceRangeBean>> getDeterrencePageRange(Context context, ApiLoginInfo loginInfo){
        // No data is set on this wrapper, so the range request carries no selection of its own.
        BaseRequestBean<NoAttributeBean> requestBean = new BaseRequestBean<>();

        Type type = new TypeToken<BaseRequestBean<NoAttributeBean>>() {}.getType();
        String json = GsonUtil.getGson().toJson(requestBean, type);

        Type type1 = new TypeToken<BaseResponseBean<DeterrenceRangeBean>>() {}.getType();

        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, DETERRENCE_PARAMS_RANGE),
                loginInfo.getCookie(), loginInfo.getToken(), json, type1);
    }

    /**
     * The caller's DeterrenceRequestBean decides what is fetched. It is serialised as given, with
     * no checks here.
     */
    public static Observable<BaseResponseBean<DeterrenceResponseBean>> getDeterrenceParamData(Context context, BaseRequestBean<DeterrenceRequestBean> requestBean, ApiLoginInfo loginInfo){
        Type type = new TypeToken<BaseRequestBean<DeterrenceRequestBean>>() {}.getType();
        String json = GsonUtil.getGson().toJson(requestBean, type);

        Type type1 = new TypeToken<BaseResponseBean<DeterrenceResponseBean>>() {}.getType();

        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, DETERRENCE_PARAMS_GET),
                loginInfo.getCookie(), loginInfo.getToken(), json, type1);
    }

    /**
     * Posts to the deterrence Set path, the same path family as the range and get calls. The
     * payload is the get call's response type, so fetched parameters can be edited and sent back.
     */
    public static Observable<BaseResponseBean<NoAttributeBean>> setDeterrenceScheduleData(Context context, BaseRequestBean<DeterrenceResponseBean> requestBean, ApiLoginInfo loginInfo) {
        Type type = new TypeToken<BaseRequestBean<DeterrenceResponseBean>>() {}.getType();
        String json = GsonUtil.getGson().toJson(requestBean, type);

        // Only an attribute-free wrapper comes back, so success is read from BaseResponseBean's
        // own fields.
        Type type1 = new TypeToken<BaseResponseBean<NoAttributeBean>>() {}.getType();

        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, DETERRENCE_PARAMS_SET),
                loginInfo.getCookie(), loginInfo.getToken(), json, type1);
    }
}
