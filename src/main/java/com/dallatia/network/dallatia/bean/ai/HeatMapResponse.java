package com.dallatia.network.dallatia.bean.ai;

/**
 * The heat map setup of each channel. It has the per-channel shape of the LCD setup (page_type,
 * then channel_info with switch, sensitivity, rules and alarm linkage), so it is that bean.
 */
public class HeatMapResponse extends LcdResponseBean<String> {
}
