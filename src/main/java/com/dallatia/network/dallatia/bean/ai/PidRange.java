package com.dallatia.network.dallatia.bean.ai;

/**
 * Limits of the PID settings, per channel and setting key, in the shape of LcdRange.
 */
public class PidRange extends LcdRange {
}
