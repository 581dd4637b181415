package com.dallatia.network.dallatia.function;

import com.dallatia.network.dallatia.bean.LoginRangeBean;
import com.dallatia.network.dallatia.util.GsonUtil;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录接口方法功能
 */
public class LoginFunction {
    static final String LOGIN_RANGE = "/API/Login/Range";

    /**
     * 请求登录Range协议
     * @param ip    设备ip地址
     */
    public static void getLoginRange(final String ip, ApiResult<LoginRangeBean> result ) {
        // This blocks until the device answers or the connection fails, so it must run off the
        // Android main thread. The body sent is an empty string, not an empty JSON object.
        String s = httpRequest(ip + LOGIN_RANGE, "");
        LoginRangeBean loginRangeBean = null;
        // An empty reply, which includes any IO failure, reports null to the callback.
        if (!"".equals(s)) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                jsonObject = jsonObject.optJSONObject("data");
                // A reply without a data object ends without calling result.
                if (jsonObject != null) {
                    loginRangeBean = GsonUtil.getGson().fromJson(jsonObject.toString(),LoginRangeBean.class);
                    result.onResponse(loginRangeBean);
                }

            } catch (JSONException e) {
                // Malformed JSON also reports null to the callback.
                result.onResponse(null);
                e.printStackTrace();
            }
        } else {
            result.onResponse(null);
        }

    }

    /**
     * 请求方法
     * @param ipAndPort 地址+端口
     * @param json      请求体
     * @return 请求返回的string
     */
    public static String httpRequest(String ipAndPort, String json) {
        // A new client is built on every call, so no connection pool is reused between requests.
        OkHttpClient client = new OkHttpClient
                .Builder()
                .build();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // ipAndPort must not include a scheme, because plain HTTP is always prefixed here; pass
        // host and port followed by the path.
        Request request = new Request.Builder().url("http://" + ipAndPort)
                .post(body)
                .build();
        try {
            Response response = client.newCall(request).execute();
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // This line is reached only after an IOException; the empty string is the failure signal
        // that getLoginRange checks for.
        return "";
    }

    /**
     * 请求回调
     * @param <T> 结果实体类
     */
    public interface ApiResult<T>{
        void onResponse(T t);
    }
}
