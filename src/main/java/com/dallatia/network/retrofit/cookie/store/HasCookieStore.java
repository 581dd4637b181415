/*
 * Lets an object hand out the CookieStore it holds.
 */
package com.dallatia.network.retrofit.cookie.store;

public interface HasCookieStore {
    CookieStore getCookieStore();
}
