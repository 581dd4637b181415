package com.dallatia.network.dallatia.bean.ai;

/**
 * The PID setup of each channel: the same shape as the PVD setup, target types included.
 */
public class PidResponseBean<T> extends PvdResponseBean<T> {
}
