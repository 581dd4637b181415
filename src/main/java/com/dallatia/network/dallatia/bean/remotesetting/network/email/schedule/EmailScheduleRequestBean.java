package com.dallatia.network.dallatia.bean.remotesetting.network.email.schedule;

import com.dallatia.network.dallatia.bean.remotesetting.record.record.RecordScheduleRequestBean;

/**
 * The channels whose e-mail schedules are asked for.
 */
public class EmailScheduleRequestBean extends RecordScheduleRequestBean {
}
