package com.dallatia.network.dallatia.bean;

import com.dallatia.network.dallatia.bean.remotesetting.network.general.NetWorkBaseRange;

/**
 * Range of the floodlight and audio alarm values: the device's range item (min, max, ...).
 */
public class Floodlight2AudioAlarmValueRangeBean extends NetWorkBaseRange.ItemValue {

    @Override
    public String toString() {
        return "Floodlight2AudioAlarmValueRangeBean{min=" + getMin() + ", max=" + getMax() + '}';
    }
}
