/*
 * Wraps the device's user management API: reading the allowed ranges, reading and writing user
 * accounts and their permissions, and reading account rules. Each method serializes a caller-built
 * BaseRequestBean with the shared Gson and captures the response type with a TypeToken. It returns
 * the Observable from ApiImpl.loadData for the URL from HttpUtil.getUrl and loginInfo's cookie and
 * token. Permission reads and writes reuse the user Get and Set paths, so only the request body
 * and the response type set them apart from getUser and setUser. Two parallel arrays list
 * lowercase and uppercase names for admin and 32 users.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.base.BaseRequestBean;
import com.dallatia.network.dallatia.base.BaseResponseBean;
import com.dallatia.network.dallatia.base.NoAttributeBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.AccountRuleBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.UserInfoRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.UserInfoResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.UserPermission;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.UserPermissionRequest;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.UserPermissionSaveRequest;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.HttpUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Like the other function classes, it holds only constants and static methods, so no call depends
 * on state left by another.
 */
public class UserFunction {

    /**
     * RANGE_USER is used only by getUserRange.
     */
    private static final String RANGE_USER = "/API/SystemConfig/User/Range";
    /**
     * GET_USER is shared by getUser and getUserPermission.
     */
    private static final String GET_USER = "/API/SystemConfig/User/Get";
    /**
     * SET_USER is shared by setUser and setUserPermission.
     */
    private static final String SET_USER = "/API/SystemConfig/User/Set";
    /**
     * Account rules sit outside the SystemConfig prefix that the other three paths use.
     */
    private static final String GET_ACCOUNT_RULES = "/API/AccountRules/Get";
    /**
     * Holds 33 entries, admin followed by user1 to user32, in the same order as sUserKeyArray, so
     * an index found in one array picks the matching name in the other; for example, index 3 gives
     * "user3" here and "USER3" there.
     */
    public static final String[] sUserLevelArray = {UserLevel.ADMIN, UserLevel.USER1, UserLevel.USER2, UserLevel.USER3, UserLevel.USER4, UserLevel.USER5
            , UserLevel.USER6, UserLevel.USER7, UserLevel.USER8, UserLevel.USER9, UserLevel.USER10, UserLevel.USER11, UserLevel.USER12, UserLevel.USER13, UserLevel.USER14, UserLevel.USER15
            , UserLevel.USER16, UserLevel.USER17, UserLevel.USER18, UserLevel.USER19, UserLevel.USER20, UserLevel.USER21, UserLevel.USER22, UserLevel.USER23, UserLevel.USER24, UserLevel.USER25
            , UserLevel.USER26, UserLevel.USER27, UserLevel.USER28, UserLevel.USER29, UserLevel.USER30, UserLevel.USER31, UserLevel.USER32};
    /**
     * Uppercase counterpart of sUserLevelArray; both arrays must keep the same length and order,
     * or a shared index pairs the wrong names.
     */
    public static final String[] sUserKeyArray = {UserKey.ADMIN, UserKey.USER1, UserKey.USER2, UserKey.USER3, UserKey.USER4, UserKey.USER5
            , UserKey.USER6, UserKey.USER7, UserKey.USER8, UserKey.USER9, UserKey.USER10, UserKey.USER11, UserKey.USER12, UserKey.USER13, UserKey.USER14, UserKey.USER15
            , UserKey.USER16, UserKey.USER17, UserKey.USER18, UserKey.USER19, UserKey.USER20, UserKey.USER21, UserKey.USER22, UserKey.USER23, UserKey.USER24, UserKey.USER25
            , UserKey.USER26, UserKey.USER27, UserKey.USER28, UserKey.USER29, UserKey.USER30, UserKey.USER31, UserKey.USER32};

    /**
     * Lowercase level names used to fill sUserLevelArray, one for admin and one each for user1 to
     * user32.
     */
    public interface UserLevel {
        String ADMIN = "admin";
        String USER1 = "user1";
        String USER2 = "user2";
        String USER3 = "user3";
        String USER4 = "user4";
        String USER5 = "user5";
        String USER6 = "user6";
        String USER7 = "user7";
        String USER8 = "user8";
        String USER9 = "user9";
        String USER10 = "user10";
        String USER11 = "user11";
        String USER12 = "user12";
        String USER13 = "user13";
        String USER14 = "user14";
        String USER15 = "user15";
        String USER16 = "user16";
        String USER17 = "user17";
        String USER18 = "user18";
        String USER19 = "user19";
        String USER20 = "user20";
        String USER21 = "user21";
        String USER22 = "user22";
        String USER23 = "user23";
        String USER24 = "user24";
        String USER25 = "user25";
        String USER26 = "user26";
        String USER27 = "user27";
        String USER28 = "user28";
        String USER29 = "user29";
        String USER30 = "user30";
        String USER31 = "user31";
        String USER32 = "user32";
    }

    /**
     * Uppercase key names used to fill sUserKeyArray; each differs from its UserLevel constant
     * only in letter case, for example USER12 against user12.
     */
    public interface UserKey {
        String ADMIN = "ADMIN";
        String USER1 = "USER1";
        String USER2 = "USER2";
        String USER3 = "USER3";
        String USER4 = "USER4";
        String USER5 = "USER5";
        String USER6 = "USER6";
        String USER7 = "USER7";
        String USER8 = "USER8";
        String USER9 = "USER9";
        String USER10 = "USER10";
        String USER11 = "USER11";
        String USER12 = "USER12";
        String USER13 = "USER13";
        String USER14 = "USER14";
        String USER15 = "USER15";
        String USER16 = "USER16";
        String USER17 = "USER17";
        String USER18 = "USER18";
        String USER19 = "USER19";
        String USER20 = "USER20";
        String USER21 = "USER21";
        String USER22 = "USER22";
        String USER23 = "USER23";
        String USER24 = "USER24";
        String USER25 = "USER25";
        String USER26 = "USER26";
        String USER27 = "USER27";
        String USER28 = "USER28";
        String USER29 = "USER29";
        String USER30 = "USER30";
        String USER31 = "USER31";
        String USER32 = "USER32";
    }

    /**
     * String labels for the password save, permission get and permission save actions.
     */
    public interface SaveType {
        String SAVE_PASSWORD = "SavePassword";
        String GET_PERMISSION = "GetPermission";
        String SAVE_PERMISSION = "SavePermission";
    }

    /**
     * get user range info
     */
    public static Observable<BaseResponseBean<UserInfoRangeBean>> getUserRange(Context context, BaseRequestBean<NoAttributeBean> requestBean, ApiLoginInfo loginInfo) {
        // The caller supplies the request, and this method only serializes it with its
        // NoAttributeBean type.
        String requestJson = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<NoAttributeBean>>() {
        }.getType());
        // The TypeToken keeps UserInfoRangeBean as the generic argument so that Gson builds that
        // type for data instead of a generic map.
        Type type = new TypeToken<BaseResponseBean<UserInfoRangeBean>>() {
        }.getType();
        // Only RANGE_USER and the response type set this apart from getUser.
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, RANGE_USER), loginInfo.getCookie(), loginInfo.getToken(), requestJson, type);
    }

    /**
     * get user info
     */
    public static Observable<BaseResponseBean<UserInfoResponseBean>> getUser(Context context, BaseRequestBean<NoAttributeBean> requestBean, ApiLoginInfo loginInfo) {
        // The body is built the same way as in getUserRange.
        String requestJson = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean<NoAttributeBean>>() {
        }.getType());
        // Parsed as UserInfoResponseBean, the same type setUser sends, so a value read here can be
        // edited and written back.
        Type type = new TypeToken<BaseResponseBean<UserInfoResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, GET_USER), loginInfo.getCookie(), loginInfo.getToken(), requestJson, type);
    }

    public static Observable<BaseResponseBean<NoAttributeBean>> setUser(Context context, BaseRequestBean<UserInfoResponseBean> request, ApiLoginInfo loginInfo) {
        String requestJson = GsonUtil.getGson().toJson(request, new TypeToken<BaseRequestBean<UserInfoResponseBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<NoAttributeBean>>() {
        }.getType();
        // Reply data is typed as NoAttributeBean, so the caller works with the envelope of the
        // result.
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, SET_USER), loginInfo.getCookie(), loginInfo.getToken(), requestJson, type);
    }

    /**
     * get user permission info
     */
    public static Observable<BaseResponseBean<Map<String, UserPermission.UserInfo>>> getUserPermission(Context context, BaseRequestBean<UserPermissionRequest> request, ApiLoginInfo loginInfo) {
        String requestJson = GsonUtil.getGson().toJson(request, new TypeToken<BaseRequestBean<NoAttributeBean>>() {
        }.getType());
        // Reply data is parsed as a map from string keys to UserPermission.UserInfo, built by Gson
        // from the captured type.
        Type type = new TypeToken<BaseResponseBean<Map<String, UserPermission.UserInfo>>>() {
        }.getType();
        // Posts to GET_USER, the same path as getUser.
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, GET_USER), loginInfo.getCookie(), loginInfo.getToken(), requestJson, type);
    }

    /**
     * Writes permissions through the same SET_USER path as setUser, with a
     * UserPermissionSaveRequest as the body instead of a UserInfoResponseBean.
     */
    public static Observable<BaseResponseBean<NoAttributeBean>> setUserPermission(Context context, BaseRequestBean<UserPermissionSaveRequest> request, ApiLoginInfo loginInfo) {
        String requestJson = GsonUtil.getGson().toJson(request, new TypeToken<BaseRequestBean<UserPermissionSaveRequest>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<NoAttributeBean>>() {
        }.getType();
        // Like setUser, the reply data is NoAttributeBean.
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, SET_USER), loginInfo.getCookie(), loginInfo.getToken(), requestJson, type);
    }

    /**
     * Reads the account rules with a NoAttributeBean request and returns them as AccountRuleBean.
     */
    public static Observable<BaseResponseBean<AccountRuleBean>> getAccountRule(Context context, BaseRequestBean<NoAttributeBean> request, ApiLoginInfo loginInfo) {
        String requestJson = GsonUtil.getGson().toJson(request, new TypeToken<BaseRequestBean<NoAttributeBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponseBean<AccountRuleBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(HttpUtil.getUrl(loginInfo, GET_ACCOUNT_RULES), loginInfo.getCookie(), loginInfo.getToken(), requestJson, type);
    }
}
