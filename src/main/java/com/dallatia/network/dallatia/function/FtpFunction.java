/*
 * Drives FTP-based upgrade work through ApiImpl.loadData: reading, ranging and saving the FTP
 * parameters, starting an IPC upgrade with caller arguments, checking for an upgrade, starting it
 * and reading its progress. The parameter calls and the IPC upgrade use IPCMaintaint paths, while
 * check, upgrade and progress use Maintenance paths. Each method builds a BaseRequestBean, sets
 * its data only when the caller passes a bean, serializes it with the shared Gson, and hands the
 * URL from HttpUtil.getUrl, the session cookie and token, the JSON and the response Type to
 * loadData. No state is kept between calls.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.base.BaseRequestBean;
import com.dallatia.network.dallatia.base.BaseResponseBean;
import com.dallatia.network.dallatia.base.NoAttributeBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.FtpCheckUpgradeBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.FtpIpcUpgradeBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.FtpProgressBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.FtpResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.FtpUpgradeRangeBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.HttpUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class FtpFunction {
    /**
     * 开始Ftp升级
     */
    public static final String FTP_UPGRADE = "/API/Maintenance/FtpUpgrade/Upgrade";
    /**
     * Progress path for the Maintenance upgrade, read by ftpProgress; public like FTP_UPGRADE,
     * unlike the other path constants.
     */
    public static final String FTP_PROGRESS = "/API/Maintenance/FtpUpgrade/Progress";
    /**
     * ftp Ipc升级
     */
    private static final String FTP_IPC_UPGRADE = "/API/IPCMaintaint/FtpIpcUpgrade/Upgrade";
    /**
     * get ftp param data
     */
    private static final String FTP_UPGRADE_GET = "/API/IPCMaintaint/FtpIpcUpgrade/Get";
    /**
     * ftp param range
     */
    private static final String FTP_UPGRADE_RANGE = "/API/IPCMaintaint/FtpIpcUpgrade/Range";
    /**
     * save ftp param
     */
    private static final String FTP_UPGRADE_SAVE = "/API/IPCMaintaint/FtpIpcUpgrade/Set";
    /**
     * check upgrade
     */
    private static final String FTP_UPGRADE_CHECK = "/API/Maintenance/FtpUpgrade/Check";

    /**
     * FTP升级
     */
    public static Observable<BaseResponseBean<NoAttributeBean>> ftpIpcUpgrade(Context context, ApiLoginInfo apiLoginInfo, FtpIpcUpgradeBean ftpIpcUpgradeBean) {
        // The FtpIpcUpgradeBean is placed as data and serialized with a matching typed token, so
        // Gson sees its real generic argument.
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.setData(ftpIpcUpgradeBean);
        String parameter = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<FtpIpcUpgradeBean>>() {
        }.getType());
        // The reply data is typed as NoAttributeBean, so no upgrade details are parsed from it.
        Type type = new TypeToken<BaseResponseBean<NoAttributeBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(apiLoginInfo,FTP_IPC_UPGRADE), apiLoginInfo.getCookie(), apiLoginInfo.getToken(),parameter, type);
    }
    /**
     * Reads upgrade progress from the FTP_PROGRESS path with an empty request, returning
     * FtpProgressBean; the request has no input, so nothing but the session identifies what is
     * asked for.
     */
    public static Observable<BaseResponseBean<FtpProgressBean>> ftpProgress(Context context, ApiLoginInfo apiLoginInfo) {
        BaseRequestBean requestBean = new BaseRequestBean();
        String parameter = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<NoAttributeBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<FtpProgressBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(apiLoginInfo,FTP_PROGRESS), apiLoginInfo.getCookie(), apiLoginInfo.getToken(),parameter, type);
    }

    /**
     * Starts the upgrade on the FTP_UPGRADE path with an empty request; unlike ftpIpcUpgrade it
     * sends no arguments, and its reply data is typed as NoAttributeBean.
     */
    public static Observable<BaseResponseBean<NoAttributeBean>> ftpUpgrade(Context context, ApiLoginInfo apiLoginInfo) {
        BaseRequestBean requestBean = new BaseRequestBean();
        String parameter = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<NoAttributeBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<NoAttributeBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(apiLoginInfo,FTP_UPGRADE), apiLoginInfo.getCookie(), apiLoginInfo.getToken(),parameter, type);
    }
    /**
     * 获取Ftp 参数
     */
    public static Observable<BaseResponseBean<FtpResponseBean>> getFtpParam(Context context, ApiLoginInfo apiLoginInfo) {
        // Empty request as in the other getters; the reply's FtpResponseBean is the same type
        // saveFtpParam sends.
        BaseRequestBean requestBean = new BaseRequestBean();
        String parameter = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<NoAttributeBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<FtpResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(apiLoginInfo, FTP_UPGRADE_GET), apiLoginInfo.getCookie(), apiLoginInfo.getToken(),parameter, type);
    }

    /**
     * 获取Ftp升级参数配置
     */
    public static Observable<BaseResponseBean<FtpUpgradeRangeBean>> getFtpRange(Context context, ApiLoginInfo apiLoginInfo) {
        // Empty request; the FtpUpgradeRangeBean reply comes from the Range path, separate from
        // the parameter values.
        BaseRequestBean requestBean = new BaseRequestBean();
        String parameter = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<NoAttributeBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<FtpUpgradeRangeBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(apiLoginInfo, FTP_UPGRADE_RANGE), apiLoginInfo.getCookie(), apiLoginInfo.getToken(),parameter, type);
    }

    /**
     * 保存FTP 配置
     */
    public static Observable<BaseResponseBean<NoAttributeBean>> saveFtpParam(Context context, ApiLoginInfo apiLoginInfo, FtpResponseBean responseBean) {
        BaseRequestBean requestBean = new BaseRequestBean();
        // The caller's FtpResponseBean goes in as data, so parameters read by getFtpParam can be
        // edited and saved back.
        requestBean.setData(responseBean);
        String parameter = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<FtpResponseBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<NoAttributeBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(apiLoginInfo, FTP_UPGRADE_SAVE), apiLoginInfo.getCookie(), apiLoginInfo.getToken(),parameter, type);
    }

    /**
     * 检查升级
     */
    public static Observable<BaseResponseBean<FtpCheckUpgradeBean>> checkUpgrade(Context context, ApiLoginInfo apiLoginInfo) {
        // Empty request to the Maintenance check path; the answer comes back as
        // FtpCheckUpgradeBean.
        BaseRequestBean requestBean = new BaseRequestBean();
        String parameter = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<NoAttributeBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<FtpCheckUpgradeBean>>() {
        }.getType();
        // apiLoginInfo must be non-null, since its cookie and token are read before loadData is
        // called.
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(apiLoginInfo, FTP_UPGRADE_CHECK), apiLoginInfo.getCookie(), apiLoginInfo.getToken(),parameter, type);
    }



}
