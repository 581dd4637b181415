package com.dallatia.network.dallatia.bean.remotesetting.alarm.schedule;

import com.dallatia.network.dallatia.bean.remotesetting.channel.videocover.VideoCoverChannelsRangeBean;

/**
 * Limits of the alarm schedule page. The device answers them in the same layout as the video cover
 * range: "channel_max", "channel_info" with each setting's limits under "items", "support_copy".
 */
public class AlarmScheduleRangeBean extends VideoCoverChannelsRangeBean {
}
