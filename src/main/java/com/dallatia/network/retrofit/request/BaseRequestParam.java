package com.dallatia.network.retrofit.request;

/**
 * 请求参数基类，子类的字段由 Gson 转成请求体
 */
public class BaseRequestParam {
}
