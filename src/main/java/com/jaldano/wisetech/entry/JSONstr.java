/*
 * Plain holder for a request's method name, parameters and token, with a getter and setter for
 * each.
 */
package com.jaldano.wisetech.entry;

/**
 * Request envelope of the cloud server: {"method": ..., "params": {...}, "token": ...}.
 */
public class JSONstr {
    private String method;
    /**
     * Typed Object so any bean or map can be carried as the nested params member.
     */
    private Object params;
    private String token;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public Object getParams() {
        return params;
    }

    public void setParams(Object params) {
        this.params = params;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
