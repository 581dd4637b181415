/*
 * Builds request URLs from login details and checks Retrofit HTTP errors against a fixed set of
 * status codes.
 */
package com.dallatia.network.dallatia.util;

import com.dallatia.network.dallatia.api.ApiLoginInfo;

import retrofit2.HttpException;

public class HttpUtil {
    /**
     * 拼接连接，注意末尾
     * @param loginInfo 登录信息
     * @param api 要调用的接口
     * @return 返回完整的http地址
     */
    public static String getUrl(ApiLoginInfo loginInfo, String api){
        String url = "";
        if (loginInfo.isHttps()){
            url += "https://" + loginInfo.getIp() + ":" + loginInfo.getPort() + api;
        }else {
            url += "http://" + loginInfo.getIp() + ":" + loginInfo.getPort() + api;
        }
        return url;
    }

    /**
     * 判断是否为状态码 400、401、403、500 或 501 的 HTTP 错误
     * @param throwable 错误对象
     * @return 是否属于上述状态码
     */
    public static boolean isHttpStatusCode(Throwable throwable) {
        // Only an HttpException can match; a 404 or any other code, or a throwable that is not an
        // HttpException, yields false.
        return throwable instanceof HttpException && (((HttpException) throwable).code() == 400 || ((HttpException) throwable).code() == 401 || ((HttpException) throwable).code() == 403 || ((HttpException) throwable).code() == 500 || ((HttpException) throwable).code() == 501);
    }
}
