package com.dallatia.network.dallatia.bean.remotesetting.record.encode;

import com.dallatia.network.dallatia.bean.remotesetting.record.record.RecordSettingRangeBean;

/**
 * Range of a stream page (main, sub or mobile), per channel, by the keys of StreamResponseBean's
 * channel entries.
 */
public class StreamRangeBean extends RecordSettingRangeBean {
}
