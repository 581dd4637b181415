/*
 * Fetches base system information through one call that sends a request with no data set to
 * SYSTEM_INFO_BASE_GET. It returns ApiImpl's Observable typed as
 * BaseResponseBean<InformationResponseBean>, and the URL, cookie and token all come from the
 * ApiLoginInfo passed in.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.base.BaseRequestBean;
import com.dallatia.network.dallatia.base.BaseResponseBean;
import com.dallatia.network.dallatia.base.NoAttributeBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.infomation.InformationResponseBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.HttpUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/***
 * 请求系统信息接口方法
 */

public class InformationFunction {

	//系统信息基础Get
	public static final String SYSTEM_INFO_BASE_GET = "/API/SystemInfo/Base/Get";

	/**
	 * apiLoginInfo must not be null, since its cookie and token are read directly; the path
	 * constant is public, so other code can reuse it.
	 */
	public static Observable<BaseResponseBean<InformationResponseBean>> getSystemInfoBase(Context context, ApiLoginInfo apiLoginInfo){
		BaseRequestBean base = new BaseRequestBean();
		String req = GsonUtil.getGson().toJson(base, new TypeToken<BaseRequestBean<NoAttributeBean>>(){}.getType());
		Type type = new TypeToken<BaseResponseBean<InformationResponseBean>>(){}.getType();
		return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(apiLoginInfo, SYSTEM_INFO_BASE_GET), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), req, type);
	}
}
