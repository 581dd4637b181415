package com.dallatia.network.dallatia.bean.remotesetting.record.record;

/**
 * Range of the record schedule page, per channel, in the shape of RecordSettingRangeBean.
 */
public class RecordScheduleRangeBean extends RecordSettingRangeBean {
}
