/*
 * Wraps a Retrofit service in one shared instance that posts JSON bodies to API paths and turns
 * each reply into either a typed response bean or the raw JSON text. Each loadData overload that
 * takes a BaseRequestParam serializes it with Gson and forwards to its String twin. That twin
 * builds a JSON RequestBody, sends it through the matching ApiService method on the io scheduler,
 * and delivers on the Android main thread. Replies are parsed against the caller's Type, and any
 * upstream error is turned by onErrorReturn into an emitted bean or failure string, so subscribers
 * get an item rather than onError. The static Context saved by the constructor drives the
 * debug-only logging checks, including those in the static generateRequestBody helpers.
 */
package com.dallatia.network.dallatia.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dallatia.baseutils.DebugUtil;
import com.dallatia.common.log.RSLog;
import com.dallatia.network.dallatia.base.BaseResponseBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.HttpUtil;
import com.dallatia.network.retrofit.request.BaseRequestParam;
import com.dallatia.network.retrofit.request.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Retrofit;

public class ApiImpl {
    /**
     * Created lazily on the first getInstance call and then reused by every caller.
     */
    private static ApiImpl apiImpl;
    /**
     * Holds the application context rather than the caller's, so an Activity passed in is not kept
     * alive here; it is only read by the DebugUtil checks that gate logging.
     */
    private static Context context;

    /**
     * Only the first call builds the instance; the context argument of every later call is
     * ignored.
     */
    public static ApiImpl getInstance(Context context1) {
        if (apiImpl == null) {
            apiImpl = new ApiImpl(context1);
        }
        return apiImpl;
    }

    /**
     * Retrofit proxy created once in the constructor; every request in this class goes through it.
     */
    private final ApiService mApiService;

    private static final String TAG = "ApiImpl";

    /**
     * Stores the application context in the static field before building the service, so the
     * static helpers can use it afterwards, while RetrofitClient receives the caller's context as
     * given.
     */
    private ApiImpl(Context context1) {
        context = context1.getApplicationContext();
        Retrofit mRetrofit = RetrofitClient.getInstance(context1);
        mApiService = mRetrofit.create(ApiService.class);
    }

    /**
     * Serializes the param with a new default Gson rather than the GsonUtil instance that parses
     * replies, so request and response mapping may follow different Gson settings.
     */
    public <T> Observable<BaseResponseBean<T>> loadData(String path, String cookie, String CSRFToken, BaseRequestParam requestParam, final Type type) {
        String request = new Gson().toJson(requestParam);
        return loadData(path, cookie, CSRFToken, request, type);
    }

    /**
     * Sends the Cookie and X-csrftoken headers. subscribeOn(io) moves the network call off the
     * main thread, and observeOn(mainThread) comes before flatMap, so JSON parsing in
     * generateResponse runs on the main thread.
     */
    public <T> Observable<BaseResponseBean<T>> loadData(String path, String cookie, String CSRFToken, String requestJson, final Type type) {
        RequestBody body = generateRequestBody(requestJson);
        return mApiService.loadData(path, cookie, CSRFToken, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<String, ObservableSource<BaseResponseBean<T>>>() {
                    @Override
                    public ObservableSource<BaseResponseBean<T>> apply(String responseBody) {
                        // Observable.just rejects null in RxJava 2, so a null reply or parse
                        // result makes flatMap fail, and the failure is then handled by
                        // onErrorReturn below.
                        return Observable.just((BaseResponseBean<T>) generateResponse(responseBody, type));
                    }
                })
                .onErrorReturn(new Function<Throwable, BaseResponseBean<T>>() {
                    @Override
                    public BaseResponseBean<T> apply(Throwable response) {
                        // Catches every upstream error, including network failures and Gson
                        // exceptions thrown while parsing a success body, emits one bean in its
                        // place and then completes the stream.
                        return generateErrorResponse(response, type);
                    }
                });
    }

    /**
     * Same as the BaseRequestParam overload above, but authenticates with a single Authorization
     * header instead of a cookie and CSRF token.
     */
    public <T> Observable<BaseResponseBean<T>> loadData(String path, String authorization, BaseRequestParam requestParam, final Type type) {
        String request = new Gson().toJson(requestParam);
        return loadData(path, authorization, request, type);
    }

    public <T> Observable<BaseResponseBean<T>> loadData(String path, String authorization, String requestJson, final Type type) {
        RequestBody body = generateRequestBody(requestJson);
        // Same scheduling and error handling as the cookie variant; only the ApiService overload
        // and its headers differ.
        return mApiService.loadData(path, authorization, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<String, ObservableSource<BaseResponseBean<T>>>() {
                    @Override
                    public ObservableSource<BaseResponseBean<T>> apply(String responseBody) {
                        return Observable.just((BaseResponseBean<T>) generateResponse(responseBody, type));
                    }
                })
                .onErrorReturn(new Function<Throwable, BaseResponseBean<T>>() {
                    @Override
                    public BaseResponseBean<T> apply(Throwable response) {
                        return generateErrorResponse(response, type);
                    }
                });
    }

    /**
     * Header-free variant: the request carries only the fixed Content-Type and Accept headers
     * declared on the ApiService method.
     */
    public <T> Observable<BaseResponseBean<T>> loadData(String path, BaseRequestParam requestParam, final Type type) {
        String request = new Gson().toJson(requestParam);
        return loadData(path, request, type);
    }

    public <T> Observable<BaseResponseBean<T>> loadData(String path, String requestJson, final Type type) {
        RequestBody body = generateRequestBody(requestJson);
        return mApiService.loadData(path, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<String, ObservableSource<BaseResponseBean<T>>>() {
                    @Override
                    public ObservableSource<BaseResponseBean<T>> apply(String responseBody) {
                        return Observable.just((BaseResponseBean<T>) generateResponse(responseBody, type));
                    }
                })
                .onErrorReturn(new Function<Throwable, BaseResponseBean<T>>() {
                    @Override
                    public BaseResponseBean<T> apply(Throwable response) {
                        return generateErrorResponse(response, type);
                    }
                });
    }

    /**
     * Returns the reply text without parsing it. On error it emits a fixed failure JSON string
     * instead of a bean, so callers must inspect the text themselves.
     */
    public Observable<String> loadJsonData(String path, String cookie, String CSRFToken, String requestJson) {
        RequestBody body = generateRequestBody(requestJson);
        return mApiService.loadJsonData(path, cookie, CSRFToken, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String responseBody) {
                        // A null reply would make Observable.just throw, so it ends up as the
                        // failure string from onErrorReturn.
                        return Observable.just(generateJsonResponse(responseBody));
                    }
                })
                .onErrorReturn(new Function<Throwable, String>() {
                    @Override
                    public String apply(Throwable response) {
                        return generateJsonErrorResponse(response);
                    }
                });
    }

    /**
     * When HttpUtil.isHttpStatusCode accepts the throwable, it is cast to HttpException, so that
     * check must only pass for HttpException. The error body is then parsed with the same Type as
     * a success reply. An IOException, a JsonParseException or a null parse result falls through
     * to an empty bean.
     */
    private <T> BaseResponseBean<T> generateErrorResponse(Throwable response, final Type type) {
        RSLog.e(TAG, "errorResponse: %s", response.getMessage());
        BaseResponseBean<T> error;
        if (HttpUtil.isHttpStatusCode(response)) {
            HttpException httpException = (HttpException) response;
            ResponseBody errorBody = httpException.response().errorBody();
            try {
                // OkHttp's string() reads the body once and closes it, so the error body cannot be
                // read again after this.
                String result = errorBody.string();
                if (DebugUtil.isApkInDebug(context)) {
                    RSLog.e(TAG, "onError result: " + result);
                }
                // A server error payload that matches the bean's shape reaches the caller with its
                // fields filled, just like a success reply.
                error = GsonUtil.getGson().fromJson(result, type);
                if (error != null) {
                    return error;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }

        // Fallback bean: only data is set, to null; every other field keeps whatever
        // BaseResponseBean's constructor gives it.
        error = new BaseResponseBean<>();
        error.setData(null);
        return error;
    }

    /**
     * Reads the HTTP error body only so it can be logged in debug builds; every path returns the
     * same failure JSON, whether the body was read or not.
     */
    private String generateJsonErrorResponse(Throwable response) {
        RSLog.e(TAG, "errorResponse: %s", response.getMessage());
        if (HttpUtil.isHttpStatusCode(response)) {
            HttpException httpException = (HttpException) response;
            ResponseBody errorBody = httpException.response().errorBody();
            try {
                String result = errorBody.string();
                if (DebugUtil.isApkInDebug(context)) {
                    RSLog.e(TAG, "onError result: " + result);
                }
                return "{\"result\":\"failed\"}";
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "{\"result\":\"failed\"}";
    }

    /**
     * Null input yields null. Parse exceptions are not caught here and propagate into the Rx
     * chain, where onErrorReturn handles them.
     */
    private <T> BaseResponseBean<T> generateResponse(String responseJson, Type type) {
        if (DebugUtil.isApkInDebug(context)) {
            RSLog.e(TAG, "generateResponse<<<: " + responseJson);
        }
        BaseResponseBean<T> response = null;
        if (null != responseJson) {
            response = GsonUtil.getGson().fromJson(responseJson, type);
        }
        return response;
    }

    /**
     * Apart from the debug log, returns its input unchanged; both branches of the null check give
     * the same value.
     */
    private String generateJsonResponse(String responseJson) {
        if (DebugUtil.isApkInDebug(context)) {
            RSLog.e(TAG, "generateResponse<<<: " + responseJson);
        }
        if (null != responseJson) {
            return responseJson;
        }
        return null;
    }

    /**
     * Uses a new default Gson, the same way the BaseRequestParam loadData overloads do.
     */
    public static RequestBody generateRequestBody(BaseRequestParam baseRequestParam) {
        String requestJson = new Gson().toJson(baseRequestParam);
        return generateRequestBody(requestJson);
    }

    /**
     * Gson writes the map as one JSON object whose keys are the map keys; for example, a map
     * holding key channel with value 1 becomes {"channel":1}.
     */
    public static RequestBody generateRequestBody(HashMap<String, Object> params) {
        String requestJson = new Gson().toJson(params);
        return generateRequestBody(requestJson);
    }

    public static RequestBody generateRequestBody(String requestJson) {
        // okhttp3 encodes the string in the charset named by the media type, here UTF-8. The body
        // is built before the debug log, so logging never affects what is sent.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestJson);
        if (DebugUtil.isApkInDebug(context)) {
            RSLog.e(TAG, " generateRequest>>>: " + requestJson);
        }
        return body;
    }
}
