package com.dallatia.network.dallatia.bean.remotesetting.network.email.schedule;

import com.dallatia.network.dallatia.bean.remotesetting.record.record.RecordScheduleRangeBean;

/**
 * Range of the e-mail schedule page, per channel, in the shape of the record schedule's range.
 */
public class EmailScheduleRangeBean extends RecordScheduleRangeBean {
}
