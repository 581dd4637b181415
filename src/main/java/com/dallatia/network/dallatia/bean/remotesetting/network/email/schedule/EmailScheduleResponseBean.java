package com.dallatia.network.dallatia.bean.remotesetting.network.email.schedule;

import com.dallatia.network.dallatia.bean.remotesetting.record.record.RecordScheduleResponseBean;

/**
 * Weekly e-mail schedules per channel: when an event of the channel sends mail. Same keys as the
 * record schedule.
 */
public class EmailScheduleResponseBean extends RecordScheduleResponseBean {
}
