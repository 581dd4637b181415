package com.dallatia.network.dallatia.base;

/**
 * 空属性占位
 */
public class NoAttributeBean {
    // doNothing
}
