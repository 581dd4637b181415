/*
 * Wraps the device's network-configuration HTTP API as static calls that each return an RxJava
 * Observable for the caller to subscribe to. Every method turns a path constant into a full URL
 * with HttpUtil.getUrl and ApiLoginInfo, then hands a JSON body string and a reply type to
 * ApiImpl.loadData. The plain read calls send an empty body, while the set, test and key calls
 * first serialize a BaseRequestBean through the shared Gson instance. Replies are parsed into
 * BaseResponseBean by a Type captured with a Gson TypeToken, except getEmailRange, which emits the
 * raw JSON text.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.base.BaseRequestBean;
import com.dallatia.network.dallatia.base.BaseResponseBean;
import com.dallatia.network.dallatia.bean.StaParameterBean;
import com.dallatia.network.dallatia.bean.TransKeyRequestBean;
import com.dallatia.network.dallatia.bean.TransKeyResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.email.configuration.EmailParameter;
import com.dallatia.network.dallatia.bean.remotesetting.network.email.configuration.EmailTestResponse;
import com.dallatia.network.dallatia.bean.remotesetting.network.general.NetWorkBaseInfo;
import com.dallatia.network.dallatia.bean.remotesetting.network.general.NetWorkBaseRange;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.HttpUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class NetWorkFunction {

    /**
     * Relative endpoint paths; each is combined with loginInfo by HttpUtil.getUrl to form the
     * request URL, and being public they can be read from outside this class.
     */
    public static final String NETWORK_BASE_GET= "/API/NetworkConfig/NetBase/Get";


    public static final String NETWORK_BASE_RANGE= "/API/NetworkConfig/NetBase/Range";


    public static final String NETWORK_BASE_SET= "/API/NetworkConfig/NetBase/Set";


    public static final String SCAN_WLAN_SCAN= "/API/NetworkConfig/ScanWlan/Scan";


    public static final String SCAN_WLAN_JOIN= "/API/NetworkConfig/ScanWlan/Join";


    public static final String DDNS_GET= "/API/NetworkConfig/DDNS/Get";


    public static final String DDNS_SET= "/API/NetworkConfig/DDNS/Set";


    public static final String DDNS_TEST= "/API/NetworkConfig/DDNS/Test";


    public static final String EMAIL_GET= "/API/NetworkConfig/Email/Get";


    public static final String EMAIL_SET= "/API/NetworkConfig/Email/Set";


    public static final String EMAIL_RANGE= "/API/NetworkConfig/Email/Range";


    public static final String EMAIL_TEST= "/API/NetworkConfig/Email/Test";


    public static final String FTP_GET= "/API/NetworkConfig/Ftp/Get";


    public static final String FTP_SET= "/API/NetworkConfig/Ftp/Set";


    public static final String FTP_TEST= "/API/NetworkConfig/Ftp/Test";


    public static final String HTTPS_GET = "/API/NetworkConfig/https/Get";


    public static final String HTTPS_SET = "/API/NetworkConfig/https/Set";


    public static final String ONVIF_GET = "/API/NetworkConfig/Onvif/Get";


    public static final String ONVIF_SET = "/API/NetworkConfig/Onvif/Set";


    public static final String IPV6_GET = "/API/NetworkConfig/Ipv6/Get";


    public static final String IPV6_SET = "/API/NetworkConfig/ipv6/Set ";


    public static final String SNMP_GET = "/API/NetworkConfig/Snmp/Get";


    public static final String SNMP_SET = "/API/NetworkConfig/Snmp/Set";


    public static final String RSTP_GET = "/API/NetworkConfig/Rtsp/Get";


    public static final String RSTP_SET = "/API/NetworkConfig/Rtsp/Set";


    /**
     * Sits under the Maintenance prefix rather than NetworkConfig; getTransKey is the method here
     * that sends it.
     */
    public static final String TRANS_KEY_GET = "/API/Maintenance/TransKey/Get";


    public static final String IP_FILTER_GET = "/API/NetworkConfig/IPFilter/Get";


    public static final String IP_FILTER_SET = "/API/NetworkConfig/IPFilter/Set";


    public static final String VOICEASSISTANT_GET = "/API/NetworkConfig/VoiceAssistant/Get";


    public static final String VOICEASSISTANT_CONTROL = "/API/NetworkConfig/VoiceAssistant/Control";


    /**
     * Sits under the APNetworkCfg prefix; setWIFINetwork sends it through a loadData overload that
     * takes no cookie or token.
     */
    public static final String AP_NETWORK_SET = "/API/APNetworkCfg/WifiStaParam/Set";


    /**
     * Reads the current base network settings by sending an empty body with the session cookie and
     * token, and parses the reply into BaseResponseBean<NetWorkBaseInfo>.
     */
    public static Observable<BaseResponseBean<NetWorkBaseInfo>> getNetworkBase(Context context, ApiLoginInfo loginInfo){

        // The anonymous TypeToken subclass keeps the full generic type, including the
        // NetWorkBaseInfo argument that erasure would drop, so Gson builds the nested data object
        // instead of a generic map.
        Type type = new TypeToken<BaseResponseBean<NetWorkBaseInfo>>() {
        }.getType();

        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(loginInfo, NETWORK_BASE_GET),
                        loginInfo.getCookie(),loginInfo.getToken(),"",type);
    }

    /**
     * Same call shape as getNetworkBase on the range path; the reply holds the allowed values as
     * NetWorkBaseRange instead of the current settings.
     */
    public static Observable<BaseResponseBean<NetWorkBaseRange>> getNetworkBaseRange(Context context, ApiLoginInfo loginInfo){

        Type type = new TypeToken<BaseResponseBean<NetWorkBaseRange>>() {
        }.getType();

        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(loginInfo, NETWORK_BASE_RANGE),
                        loginInfo.getCookie(),loginInfo.getToken(),"",type);
    }

    /**
     * Sends the caller's edited settings and reads the device's reply with the same
     * NetWorkBaseInfo model used by getNetworkBase.
     */
    public static Observable<BaseResponseBean<NetWorkBaseInfo>> setNetworkBase(Context context,
                                                                            BaseRequestBean<NetWorkBaseInfo> baseRequestBean,
                                                                            ApiLoginInfo loginInfo){

        // Giving Gson the explicit parameterized request type lets it resolve the generic data
        // field as NetWorkBaseInfo when writing the body.
        Type requestType = new TypeToken<BaseRequestBean<NetWorkBaseInfo>>() {
        }.getType();

        String json = GsonUtil.getGson().toJson(baseRequestBean, requestType);

        Type type = new TypeToken<BaseResponseBean<NetWorkBaseInfo>>() {
        }.getType();

        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(loginInfo, NETWORK_BASE_SET),
                        loginInfo.getCookie(),loginInfo.getToken(),json,type);
    }

    /**
     * Uses loadJsonData instead of loadData, so no TypeToken is built and the Observable emits
     * unparsed JSON text that the caller must decode itself.
     */
    public static Observable<String> getEmailRange(Context context, ApiLoginInfo loginInfo){
        return ApiImpl.getInstance(context)
                .loadJsonData(HttpUtil.getUrl(loginInfo, EMAIL_RANGE),
                        loginInfo.getCookie(),loginInfo.getToken(),"");
    }

    public static Observable<BaseResponseBean<EmailParameter>> getEmailParameter(Context context, ApiLoginInfo loginInfo){

        Type type = new TypeToken<BaseResponseBean<EmailParameter>>() {
        }.getType();

        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(loginInfo, EMAIL_GET),
                        loginInfo.getCookie(),loginInfo.getToken(),"",type);
    }

    /**
     * EmailParameter is both the request data and the reply data, so a caller can hold one model
     * for reading and writing the email settings.
     */
    public static Observable<BaseResponseBean<EmailParameter>> setEmailParameter(Context context,
                                                                                BaseRequestBean<EmailParameter> baseRequestBean,
                                                                                ApiLoginInfo loginInfo){

        Type requestType = new TypeToken<BaseRequestBean<EmailParameter>>() {
        }.getType();

        String json = GsonUtil.getGson().toJson(baseRequestBean, requestType);

        Type type = new TypeToken<BaseResponseBean<EmailParameter>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(loginInfo, EMAIL_SET),
                        loginInfo.getCookie(),loginInfo.getToken(),json,type);

    }

    /**
     * Builds the same EmailParameter request body as setEmailParameter but sends it to the test
     * path and parses the reply as EmailTestResponse.
     */
    public static Observable<BaseResponseBean<EmailTestResponse>> testEmailParameter(Context context,
                                                                                     BaseRequestBean<EmailParameter> baseRequestBean,
                                                                                     ApiLoginInfo loginInfo){

        Type requestType = new TypeToken<BaseRequestBean<EmailParameter>>() {
        }.getType();

        String json = GsonUtil.getGson().toJson(baseRequestBean, requestType);

        Type type = new TypeToken<BaseResponseBean<EmailTestResponse>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(loginInfo, EMAIL_TEST),
                        loginInfo.getCookie(),loginInfo.getToken(),json,type);
    }

    /**
     * Takes no request from the caller: it builds one whose data carries a type array with a
     * single fixed entry, then parses the reply as TransKeyResponseBean.
     */
    public static Observable<BaseResponseBean<TransKeyResponseBean>> getTransKey(Context context,ApiLoginInfo loginInfo){

        BaseRequestBean<TransKeyRequestBean> requestBean = new BaseRequestBean<>();
        TransKeyRequestBean requestBeanData = new TransKeyRequestBean();
        requestBeanData.setType(new String[]{"base_x_public"});
        requestBean.setData(requestBeanData);

        String json = GsonUtil.getGson().toJson(requestBean, new TypeToken<BaseRequestBean>() {
        }.getType());

        Type type = new TypeToken<BaseResponseBean<TransKeyResponseBean>>() {
        }.getType();

        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(loginInfo, TRANS_KEY_GET),
                        loginInfo.getCookie(),loginInfo.getToken(),json,type);
    }

    /**
     * Serializes the caller's StaParameterBean request like the other set calls, but loginInfo is
     * only used to build the URL, since no cookie or token goes to loadData.
     */
    public static Observable<BaseResponseBean<StaParameterBean>> setWIFINetwork(Context context,
                                                                                BaseRequestBean<StaParameterBean> baseRequestBean,
                                                                                ApiLoginInfo loginInfo){

        Type requestType = new TypeToken<BaseRequestBean<StaParameterBean>>() {
        }.getType();

        String json = GsonUtil.getGson().toJson(baseRequestBean, requestType);

        Type type = new TypeToken<BaseResponseBean<StaParameterBean>>() {
        }.getType();
        return ApiImpl.getInstance(context)
                .loadData(HttpUtil.getUrl(loginInfo, AP_NETWORK_SET),json,type);

    }

}
