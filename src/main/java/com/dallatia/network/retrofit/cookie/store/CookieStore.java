/*
 * Contract for holding OkHttp cookies per request URL: add and look up by HttpUrl, list all, and
 * remove one or all with a boolean result.
 */
package com.dallatia.network.retrofit.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {
    void add(HttpUrl uri, List<Cookie> cookies);

    List<Cookie> get(HttpUrl uri);

    List<Cookie> getCookies();

    boolean remove(HttpUrl uri, Cookie cookie);

    boolean removeAll();
}
