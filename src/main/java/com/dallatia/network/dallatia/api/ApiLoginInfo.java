package com.dallatia.network.dallatia.api;

/**
 * The device to talk to and the session the caller already holds: host, port, scheme, the
 * Cookie header value and the X-csrftoken header value.
 */
public class ApiLoginInfo {
    private String ip;
    private int port;
    private boolean https;
    private String cookie;
    private String token;

    public ApiLoginInfo() {
    }

    public ApiLoginInfo(String ip, int port, boolean https, String cookie, String token) {
        this.ip = ip;
        this.port = port;
        this.https = https;
        this.cookie = cookie;
        this.token = token;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public boolean isHttps() {
        return https;
    }

    public void setHttps(boolean https) {
        this.https = https;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
