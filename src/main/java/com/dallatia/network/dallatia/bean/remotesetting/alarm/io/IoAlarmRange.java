package com.dallatia.network.dallatia.bean.remotesetting.alarm.io;

import com.dallatia.network.dallatia.bean.remotesetting.channel.videocover.VideoCoverChannelsRangeBean;

/**
 * Limits of the IO alarm page. The device answers them in the same layout as the video cover
 * range: "channel_max", "channel_info" with each setting's limits under "items", "support_copy".
 */
public class IoAlarmRange extends VideoCoverChannelsRangeBean {
}
