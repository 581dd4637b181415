/*
 * Declares the Retrofit POST endpoints used by ApiImpl. Each takes its target through @Url and
 * returns the raw reply as an Observable of String, and the overloads differ only in which headers
 * they send.
 */
package com.dallatia.network.dallatia.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 描述：联网请求接口
 */
interface ApiService {

    @POST
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<String> loadData(@Url String path, @Body RequestBody body);

    @POST
    Observable<String> loadData(@Url String path, @Header("Cookie") String cookie, @Header("X-csrftoken") String CSRFToken, @Body RequestBody body);

    /**
     * Sends no body: host, Authorization and the request id travel only as headers.
     */
    @POST
    Observable<String> loadData(@Url String path, @Header("host") String host, @Header("Authorization") String Authorization, @Header("X-RS-Request-ID") String requestId);

    @POST
    Observable<String> loadData(@Url String path, @Header("Authorization") String authorization, @Body RequestBody body);

    @POST
    Observable<String> loadJsonData(@Url String path, @Header("Cookie") String cookie, @Header("X-csrftoken") String CSRFToken, @Body RequestBody body);

}
