package com.dallatia.network.dallatia.bean.ai;

/**
 * Limits of the PVD settings, per channel and setting key, in the shape of LcdRange.
 */
public class PvdRange extends LcdRange {
}
