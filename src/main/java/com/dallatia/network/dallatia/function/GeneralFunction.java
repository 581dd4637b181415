/*
 * Wraps twelve device system-configuration endpoints, covering date and time, daylight saving
 * time, NTP and general settings, each with a Range, Get and Set call. Every method takes the same
 * path: it builds a BaseRequestBean, turns it into JSON with the shared Gson from GsonUtil,
 * captures the expected reply type with a Gson TypeToken, and passes URL, cookie, token, JSON and
 * type to ApiImpl.loadData, returning that Observable as is. Range and Get calls set no data on
 * the request, while Set calls attach the caller's bean as data. Each Set method takes the same
 * bean class its Get method returns, so a value read by Get can be edited and sent back. The class
 * keeps no state, and all session data comes from the ApiLoginInfo argument.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.base.BaseRequestBean;
import com.dallatia.network.dallatia.base.BaseResponseBean;
import com.dallatia.network.dallatia.base.NoAttributeBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.datetime.DateTimeGetResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.datetime.DateTimeRangeResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.datetime.DstGetResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.datetime.DstRangeResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.datetime.NtpGetResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.datetime.NtpRangeResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.general.GeneralGetResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.general.GeneralRangeResponseBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.HttpUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * 通用型接口
 */
public class GeneralFunction {
	/**
	 * Paths are relative, and each is passed with the login info to HttpUtil.getUrl to form the
	 * request URL.
	 */
	private static final String DATE_TIME_RANGE = "/API/SystemConfig/DateTime/Range";

	private static final String DATE_TIME_GET = "/API/SystemConfig/DateTime/Get";

	private static final String DATE_AND_TIME_SET = "/API/SystemConfig/DateTime/Set";

	private static final String DST_RANGE = "/API/SystemConfig/DST/Range";

	private static final String DST_GET = "/API/SystemConfig/DST/Get";

	private static final String DST_SET = "/API/SystemConfig/DST/Set";

	private static final String NTP_RANGE = "/API/SystemConfig/NTP/Range";

	private static final String NTP_GET = "/API/SystemConfig/NTP/Get";

	private static final String NTP_SET = "/API/SystemConfig/NTP/Set";

	private static final String GENERAL_RANGE = "/API/SystemConfig/General/Range";

	private static final String GENERAL_GET = "/API/SystemConfig/General/Get";

	private static final String GENERAL_SET = "/API/SystemConfig/General/Set";

	/*********************************** date and time *************************************/

	/**
	 * 获取DateTime配置的参数范围
	 * @param context	上下文
	 * @param info 		{@link com.dallatia.network.dallatia.api.ApiLoginInfo}
	 * @return {@link com.dallatia.network.dallatia.bean.remotesetting.system.datetime.DateTimeRangeResponseBean}
	 */
	public static Observable<BaseResponseBean<DateTimeRangeResponseBean>> getDateTimeRange(Context context, ApiLoginInfo info) {
		// Range and Get requests set no data on the bean, so only its default envelope is
		// serialized.
		BaseRequestBean request = new BaseRequestBean();
		// The anonymous TypeToken subclass keeps the full generic type at runtime, which erasure
		// would otherwise drop, so Gson serializes against BaseRequestBean<NoAttributeBean> rather
		// than a raw class.
		String req = GsonUtil.getGson().toJson(request, new TypeToken<BaseRequestBean<NoAttributeBean>>(){}.getType());
		// Reply type handed to loadData, matching the
		// Observable<BaseResponseBean<DateTimeRangeResponseBean>> this method declares.
		Type type = new TypeToken<BaseResponseBean<DateTimeRangeResponseBean>>() {}.getType();
		// A null info throws NullPointerException while the arguments are evaluated, before
		// loadData is called; a new request string and type are built on every call, with nothing
		// cached.
		return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(info, DATE_TIME_RANGE), info.getCookie(), info.getToken(), req, type);
	}

	/**
	 * 获取当前DateTime
	 * @param context	上下文
	 * @param info 		{@link com.dallatia.network.dallatia.api.ApiLoginInfo}
	 * @return {@link DateTimeGetResponseBean}
	 */
	public static Observable<BaseResponseBean<DateTimeGetResponseBean>> getDateTime(Context context, ApiLoginInfo info) {
		// Built exactly like getDateTimeRange; only the path constant and the reply type differ.
		BaseRequestBean request = new BaseRequestBean();
		String req = GsonUtil.getGson().toJson(request, new TypeToken<BaseRequestBean<NoAttributeBean>>(){}.getType());
		Type type = new TypeToken<BaseResponseBean<DateTimeGetResponseBean>>() {}.getType();
		// Uses the same cookie and token as the Range call, so both reads belong to the session
		// held in info.
		return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(info, DATE_TIME_GET), info.getCookie(), info.getToken(), req, type);
	}

	/**
	 * 设置当前DateTime
	 * @param context	上下文
	 * @param body 		{@link DateTimeGetResponseBean}
	 * @param info 		{@link com.dallatia.network.dallatia.api.ApiLoginInfo}
	 * @return BaseResponseBean
	 */
	public static Observable<BaseResponseBean<NoAttributeBean>> setDateTime(Context context, DateTimeGetResponseBean body, ApiLoginInfo info) {
		// Set calls start from the same new envelope as the read calls.
		BaseRequestBean request = new BaseRequestBean();
		// The caller's bean, of the same class getDateTime returns, becomes the request data.
		request.setData(body);
		String s = GsonUtil.getGson().toJson(request, new TypeToken<BaseRequestBean<NoAttributeBean>>() {}.getType());
		// The reply is typed with NoAttributeBean as its data rather than a settings bean.
		Type type = new TypeToken<BaseResponseBean<NoAttributeBean>>() {}.getType();
		// Sent to DATE_AND_TIME_SET with the cookie and token from info, in the same argument
		// order as the reads.
		return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(info, DATE_AND_TIME_SET), info.getCookie(), info.getToken(), s, type);
	}

	/*********************************** dst *************************************/

	/**
	 * 获取DST配置的参数范围
	 * @param context	上下文
	 * @param info 		{@link com.dallatia.network.dallatia.api.ApiLoginInfo}
	 * @return {@link DstRangeResponseBean}
	 */
	public static Observable<BaseResponseBean<DstRangeResponseBean>> getDstRange(Context context, ApiLoginInfo info) {
		// The DST section repeats the date-and-time pattern, using the DST paths and beans.
		BaseRequestBean request = new BaseRequestBean();
		String req = GsonUtil.getGson().toJson(request, new TypeToken<BaseRequestBean<NoAttributeBean>>() {
		}.getType());
		Type type = new TypeToken<BaseResponseBean<DstRangeResponseBean>>() {
		}.getType();
		// Reply type DstRangeResponseBean goes to loadData together with the DST_RANGE URL.
		return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(info, DST_RANGE), info.getCookie(), info.getToken(), req, type);
	}

	/**
	 * 获取当前DST
	 * @param context	上下文
	 * @param info 		{@link com.dallatia.network.dallatia.api.ApiLoginInfo}
	 * @return {@link DstGetResponseBean}
	 */
	public static Observable<BaseResponseBean<DstGetResponseBean>> getDst(Context context, ApiLoginInfo info) {
		// Same request as getDstRange; only the path and the reply type change.
		BaseRequestBean request = new BaseRequestBean();
		String req = GsonUtil.getGson().toJson(request, new TypeToken<BaseRequestBean<NoAttributeBean>>() {
		}.getType());
		Type type = new TypeToken<BaseResponseBean<DstGetResponseBean>>() {}.getType();
		return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(info, DST_GET), info.getCookie(), info.getToken(), req, type);
	}

	/**
	 * 设置当前DST
	 * @param context	上下文
	 * @param body 	{@link DstGetResponseBean}
	 * @param info 		{@link com.dallatia.network.dallatia.api.ApiLoginInfo}
	 * @return BaseResponseBean
	 */
	public static Observable<BaseResponseBean<NoAttributeBean>> setDst(Context context, DstGetResponseBean body, ApiLoginInfo info) {
		// Envelope for the DST write, built the same way as in setDateTime.
		BaseRequestBean request = new BaseRequestBean();
		// A DstGetResponseBean, the class getDst returns, is attached as the request data.
		request.setData(body);
		String s = GsonUtil.getGson().toJson(request, new TypeToken<BaseRequestBean<NoAttributeBean>>() {}.getType());
		Type type = new TypeToken<BaseResponseBean<NoAttributeBean>>() {}.getType();
		// The reply carries a NoAttributeBean, like every Set call in this class.
		return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(info, DST_SET), info.getCookie(), info.getToken(), s, type);
	}

	/*********************************** ntp *************************************/

	/**
	 * 获取NTP配置的参数范围
	 * @param context	上下文
	 * @param info 		{@link com.dallatia.network.dallatia.api.ApiLoginInfo}
	 * @return {@link NtpRangeResponseBean}
	 */
	public static Observable<BaseResponseBean<NtpRangeResponseBean>> getNtpRange(Context context, ApiLoginInfo info) {
		// The NTP section follows the same Range, Get and Set pattern with the NTP paths.
		BaseRequestBean request = new BaseRequestBean();
		String req = GsonUtil.getGson().toJson(request, new TypeToken<BaseRequestBean<NoAttributeBean>>() {
		}.getType());
		Type type = new TypeToken<BaseResponseBean<NtpRangeResponseBean>>() {
		}.getType();
		// The NTP_RANGE URL is built from info, which also supplies the cookie and token.
		return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(info, NTP_RANGE), info.getCookie(), info.getToken(), req, type);
	}

	/**
	 * 获取当前NTP
	 * @param context	上下文
	 * @param info 		{@link com.dallatia.network.dallatia.api.ApiLoginInfo}
	 * @return {@link NtpGetResponseBean}
	 */
	public static Observable<BaseResponseBean<NtpGetResponseBean>> getNtp(Context context, ApiLoginInfo info) {
		// Same request as getNtpRange, differing only in the path and reply type.
		BaseRequestBean request = new BaseRequestBean();
		String req = GsonUtil.getGson().toJson(request, new TypeToken<BaseRequestBean<NoAttributeBean>>(){}.getType());
		Type type = new TypeToken<BaseResponseBean<NtpGetResponseBean>>() {}.getType();
		return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(info, NTP_GET), info.getCookie(), info.getToken(), req, type);
	}

	/**
	 * 设置当前NTP
	 * @param context	上下文
	 * @param body 	{@link NtpGetResponseBean}
	 * @param info 		{@link com.dallatia.network.dallatia.api.ApiLoginInfo}
	 * @return BaseResponseBean
	 */
	public static Observable<BaseResponseBean<NoAttributeBean>> setNtp(Context context, NtpGetResponseBean body, ApiLoginInfo info) {
		// Envelope for the NTP write, built as in the other Set methods.
		BaseRequestBean request = new BaseRequestBean();
		// Attaches the caller's NtpGetResponseBean, the same class getNtp returns.
		request.setData(body);
		String s = GsonUtil.getGson().toJson(request, new TypeToken<BaseRequestBean<NoAttributeBean>>() {}.getType());
		Type type = new TypeToken<BaseResponseBean<NoAttributeBean>>() {}.getType();
		return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(info, NTP_SET), info.getCookie(), info.getToken(), s, type);
	}

	/*********************************** general *************************************/

	/**
	 * 获取General配置的参数范围
	 * @param context	上下文
	 * @param info 		{@link com.dallatia.network.dallatia.api.ApiLoginInfo}
	 * @return {@link GeneralRangeResponseBean}
	 */
	public static Observable<BaseResponseBean<GeneralRangeResponseBean>> getGeneralRange(Context context, ApiLoginInfo info) {
		// The general-settings section ends the class with the same three-call pattern.
		BaseRequestBean request = new BaseRequestBean();
		String req = GsonUtil.getGson().toJson(request, new TypeToken<BaseRequestBean<NoAttributeBean>>() {
		}.getType());
		Type type = new TypeToken<BaseResponseBean<GeneralRangeResponseBean>>() {
		}.getType();
		// GENERAL_RANGE is resolved through HttpUtil.getUrl like every other path here.
		return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(info, GENERAL_RANGE), info.getCookie(), info.getToken(), req, type);
	}

	/**
	 * 获取当前GeneralParameter
	 * @param context	上下文
	 * @param info 		{@link com.dallatia.network.dallatia.api.ApiLoginInfo}
	 * @return {@link GeneralGetResponseBean}
	 */
	public static Observable<BaseResponseBean<GeneralGetResponseBean>> getGeneral(Context context, ApiLoginInfo info) {
		// Same request as getGeneralRange; only the path and reply type differ.
		BaseRequestBean request = new BaseRequestBean();
		String req = GsonUtil.getGson().toJson(request, new TypeToken<BaseRequestBean<NoAttributeBean>>() {}.getType());
		Type type = new TypeToken<BaseResponseBean<GeneralGetResponseBean>>() {}.getType();
		return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(info, GENERAL_GET), info.getCookie(), info.getToken(), req, type);
	}

	/**
	 * 设置GeneralParameter
	 * @param context	上下文
	 * @param body 	{@link GeneralGetResponseBean}
	 * @param info 		{@link com.dallatia.network.dallatia.api.ApiLoginInfo}
	 * @return BaseResponseBean
	 */
	public static Observable<BaseResponseBean<NoAttributeBean>> setGeneralParameter(Context context, GeneralGetResponseBean body, ApiLoginInfo info) {
		// Envelope for the general-settings write.
		BaseRequestBean request = new BaseRequestBean();
		// The caller's GeneralGetResponseBean, the same class getGeneral returns, becomes the
		// request data.
		request.setData(body);
		// Despite its name, this string is the outgoing request JSON sent to GENERAL_SET, not a
		// reply.
		String response = GsonUtil.getGson().toJson(request, new TypeToken<BaseRequestBean<NoAttributeBean>>() {}.getType());
		Type type = new TypeToken<BaseResponseBean<NoAttributeBean>>() {}.getType();
		// Returns the Observable from loadData as is, and its reply is typed with NoAttributeBean
		// like the other setters.
		return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(info, GENERAL_SET), info.getCookie(), info.getToken(), response, type);
	}
}
