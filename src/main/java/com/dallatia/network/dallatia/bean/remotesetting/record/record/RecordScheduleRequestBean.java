package com.dallatia.network.dallatia.bean.remotesetting.record.record;

/**
 * The channels whose record schedules are asked for, as in RecordSettingRequestBean.
 */
public class RecordScheduleRequestBean extends RecordSettingRequestBean {
}
