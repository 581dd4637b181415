package com.dallatia.network.dallatia.bean.ai;

/**
 * Limits of the cross count statistics settings, per channel and setting key, in the shape of
 * LcdRange.
 */
public class CcStatisticsRange extends LcdRange {
}
