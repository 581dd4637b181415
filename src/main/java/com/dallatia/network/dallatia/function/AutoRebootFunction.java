/*
 * Talks to the device's maintenance endpoints for reboots. It reads the range and current
 * auto-reboot settings, writes edited settings, and sends a device reboot request that carries a
 * second-authentication bean. Every method follows one pattern: wrap or take a BaseRequestBean,
 * serialise it with the shared Gson and an explicit generic Type, and pass JSON, URL, cookie,
 * token and response Type to ApiImpl.loadData, which returns the Observable. getTransKey asks for
 * a key of the single type held in AUTO_REBOOT_TWICE_AUTH_TYPE. Nothing here carries its result
 * into setAutoRebootDevice, so the caller must build that request bean itself.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.base.BaseRequestBean;
import com.dallatia.network.dallatia.base.BaseResponseBean;
import com.dallatia.network.dallatia.base.NoAttributeBean;
import com.dallatia.network.dallatia.bean.TransKeyRequestBean;
import com.dallatia.network.dallatia.bean.TransKeyResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.autoreboot.AutoRebootRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.autoreboot.AutoRebootResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.autoreboot.AutoRebootSecondAuthRequestBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.HttpUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class AutoRebootFunction {
    private static final String AUTO_REBOOT_RANGE = "/API/Maintenance/AutoReboot/Range";
    private static final String AUTO_REBOOT_GET = "/API/Maintenance/AutoReboot/Get";
    private static final String AUTO_REBOOT_SET = "/API/Maintenance/AutoReboot/Set";
    /**
     * This path is reached only through setAutoRebootDevice; the AutoReboot paths serve the reboot
     * schedule settings.
     */
    private static final String AUTO_REBOOT_DEVICE_SET = "/API/Maintenance/DeviceReboot/Set";
    private static final String AUTO_REBOOT_TRANS_KEY = "/API/Maintenance/TransKey/Get";
    /**
     * This is sent as the only entry of the type array in the TransKey request. No other key type
     * is requested from this class.
     */
    private static final String AUTO_REBOOT_TWICE_AUTH_TYPE = "base_salt";


    public static Observable<BaseResponseBean<AutoRebootRangeBean>> getAutoRebootRangeData(Context context, ApiLoginInfo loginInfo){
        BaseRequestBean<NoAttributeBean> requestBean = new BaseRequestBean<>();

        Type type = new TypeToken<BaseRequestBean<NoAttributeBean>>() {}.getType();
        // The request has no data set, so the body is just the serialised empty wrapper.
        String json = GsonUtil.getGson().toJson(requestBean, type);

        Type type1 = new TypeToken<BaseResponseBean<AutoRebootRangeBean>>() {}.getType();

        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, AUTO_REBOOT_RANGE),
                loginInfo.getCookie(), loginInfo.getToken(),
                json, type1);
    }

    public static Observable<BaseResponseBean<AutoRebootResponseBean>> getAutoRebootData(Context context, ApiLoginInfo loginInfo){
        BaseRequestBean<NoAttributeBean> requestBean = new BaseRequestBean<>();

        Type type = new TypeToken<BaseRequestBean<NoAttributeBean>>() {}.getType();
        String json = GsonUtil.getGson().toJson(requestBean, type);

        Type type1 = new TypeToken<BaseResponseBean<AutoRebootResponseBean>>() {}.getType();

        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, AUTO_REBOOT_GET),
                loginInfo.getCookie(),
                loginInfo.getToken(),
                json,
                type1);
    }

    /**
     * The payload is the get call's response type, so settings fetched by getAutoRebootData can be
     * changed and posted back without conversion.
     */
    public static Observable<BaseResponseBean<NoAttributeBean>> setAutoRebootData(Context context, BaseRequestBean<AutoRebootResponseBean> requestBean, ApiLoginInfo loginInfo){
        Type type = new TypeToken<BaseRequestBean<AutoRebootResponseBean>>() {}.getType();
        String json = GsonUtil.getGson().toJson(requestBean, type);

        Type type1 = new TypeToken<BaseResponseBean<NoAttributeBean>>() {}.getType();

        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, AUTO_REBOOT_SET),
                loginInfo.getCookie(), loginInfo.getToken(), json, type1);
    }


    public static Observable<BaseResponseBean<TransKeyResponseBean>> getTransKey(Context context, ApiLoginInfo loginInfo){
        // Unlike the other reads, this request carries data: a TransKeyRequestBean naming which
        // key type to return.
        BaseRequestBean<TransKeyRequestBean> requestBean = new BaseRequestBean<>();
        TransKeyRequestBean transKeyRequestBean = new TransKeyRequestBean();
        // Gson writes this String[] as a JSON array, here holding a single entry.
        transKeyRequestBean.setType(new String[]{AUTO_REBOOT_TWICE_AUTH_TYPE});
        requestBean.setData(transKeyRequestBean);

        Type type = new TypeToken<BaseRequestBean<TransKeyRequestBean>>() {}.getType();
        String json = GsonUtil.getGson().toJson(requestBean, type);

        Type type1 = new TypeToken<BaseResponseBean<TransKeyResponseBean>>() {}.getType();

        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, AUTO_REBOOT_TRANS_KEY),
                loginInfo.getCookie(), loginInfo.getToken(), json, type1);
    }

    /**
     * The request bean is sent exactly as the caller built it. Neither this method nor getTransKey
     * fills or validates its authentication fields.
     */
    public static Observable<BaseResponseBean<NoAttributeBean>> setAutoRebootDevice(Context context, BaseRequestBean<AutoRebootSecondAuthRequestBean> requestBean, ApiLoginInfo loginInfo){
        Type type = new TypeToken<BaseRequestBean<AutoRebootSecondAuthRequestBean>>() {}.getType();
        String json = GsonUtil.getGson().toJson(requestBean, type);

        Type type1 = new TypeToken<BaseResponseBean<NoAttributeBean>>() {}.getType();

        // The reply is an attribute-free wrapper, so whether the reboot request was accepted can
        // only be read from BaseResponseBean's own fields.
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, AUTO_REBOOT_DEVICE_SET),
                loginInfo.getCookie(), loginInfo.getToken(), json, type1);
    }

}
