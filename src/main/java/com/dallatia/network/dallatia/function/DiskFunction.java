/*
 * Wraps the storage-disk endpoints and the transfer-key lookup as static calls that each return an
 * Observable from ApiImpl.loadData. Every method builds a BaseRequestBean, fills its data with a
 * bean or leaves it empty, serializes it with the shared Gson, and builds a Type for the wrapped
 * response. It then passes the URL from HttpUtil.getUrl, the session cookie and token, the JSON
 * and the Type to loadData. The class keeps no state; its six path constants are its only fields.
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
import com.dallatia.network.dallatia.bean.remotesetting.device.disk.DiskFormatRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.disk.DiskFormatResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.disk.DiskRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.disk.DiskResponseBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.HttpUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class DiskFunction {
    /**
     * get disk param
     */
    public static final String DISK_GET = "/API/StorageConfig/Disk/Get";
    /**
     * disk range
     */
    public static final String DISK_RANGE = "/API/StorageConfig/Disk/Range";
    /**
     * set disk param
     */
    public static final String DISK_SET = "/API/StorageConfig/Disk/Set";
    /**
     * format disk
     */
    public static final String DISK_FORMAT = "/API/StorageConfig/Disk/Format";
    /**
     * format disk progress
     */
    public static final String DISK_PROGRESS = "/API/StorageConfig/Disk/Format/Progress";
    /**
     * get keys
     */
    public static final String TRANS_KEY_GET = "/API/Maintenance/TransKey/Get";

    /**
     * 磁盘设置获取参数
     */
    public static Observable<BaseResponseBean<DiskResponseBean>> getDiskParam(Context context, ApiLoginInfo apiLoginInfo) {
        // Raw BaseRequestBean with no data set; the NoAttributeBean token only gives Gson a
        // concrete type, since the request carries no payload.
        BaseRequestBean requestBean = new BaseRequestBean();
        String parameter = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<NoAttributeBean>>() {
        }.getType());
        // The response Type keeps DiskResponseBean as the generic argument, so loadData receives
        // the full nested type rather than an erased one.
        Type type = new TypeToken<BaseResponseBean<DiskResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(apiLoginInfo, DISK_GET), apiLoginInfo.getCookie(), apiLoginInfo.getToken(),parameter, type);
    }

    /**
     * 获取配置范围，下拉选项等
     */
    public static Observable<BaseResponseBean<DiskRangeBean>> getDiskRangeInfo(Context context, ApiLoginInfo apiLoginInfo) {
        // Same empty-payload request as getDiskParam; only the path and the DiskRangeBean response
        // type differ.
        BaseRequestBean requestBean = new BaseRequestBean();
        String parameter = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<NoAttributeBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<DiskRangeBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(apiLoginInfo, DISK_RANGE), apiLoginInfo.getCookie(), apiLoginInfo.getToken(),parameter, type);
    }

    /**
     * 存储
     */
    public static Observable<BaseResponseBean<DiskResponseBean>> setDiskParam(Context context, ApiLoginInfo apiLoginInfo, DiskResponseBean storeDeviceResponseBean) {
        // The caller's DiskResponseBean is sent as the data, so a bean from getDiskParam can be
        // edited and passed here; the reply is typed as DiskResponseBean too.
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.setData(storeDeviceResponseBean);
        // A raw BaseRequestBean token is used here, so no generic argument for the request is
        // given to Gson.
        String parameter = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<DiskResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(apiLoginInfo, DISK_SET), apiLoginInfo.getCookie(), apiLoginInfo.getToken(),parameter, type);
    }

    /**
     * 格式化硬盘
     */
    public static Observable<BaseResponseBean<DiskFormatResponseBean>> diskFormat(Context context, ApiLoginInfo apiLoginInfo, DiskFormatRequestBean diskFormatRequestBean) {
        // The caller's format arguments go in as data; the reply shares the DiskFormatResponseBean
        // type with diskFormatProgress.
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.setData(diskFormatRequestBean);
        String parameter = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<DiskFormatResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(apiLoginInfo, DISK_FORMAT), apiLoginInfo.getCookie(), apiLoginInfo.getToken(),parameter, type);
    }

    /**
     * 格式化进度
     */
    public static Observable<BaseResponseBean<DiskFormatResponseBean>> diskFormatProgress(Context context, ApiLoginInfo apiLoginInfo) {
        // Empty request like getDiskParam; the result uses the same DiskFormatResponseBean type as
        // diskFormat.
        BaseRequestBean requestBean = new BaseRequestBean();
        String parameter = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<NoAttributeBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<DiskFormatResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(apiLoginInfo, DISK_PROGRESS), apiLoginInfo.getCookie(), apiLoginInfo.getToken(),parameter, type);
    }

    /**
     * 获取秘钥
     */
    public static Observable<BaseResponseBean<TransKeyResponseBean>> getTransKey(Context context, ApiLoginInfo apiLoginInfo) {
        BaseRequestBean requestBean = new BaseRequestBean();
        // The request asks for a single key type, the literal base_salt, placed in a one-element
        // array.
        TransKeyRequestBean transKeyRequestBean = new TransKeyRequestBean();
        transKeyRequestBean.setType(new String[]{"base_salt"});
        requestBean.setData(transKeyRequestBean);
        String parameter = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<TransKeyResponseBean>>() {
        }.getType();
        // apiLoginInfo must be non-null, as getCookie and getToken are called on it directly.
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(apiLoginInfo, TRANS_KEY_GET), apiLoginInfo.getCookie(), apiLoginInfo.getToken(),parameter, type);
    }

}
