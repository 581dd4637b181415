package com.dallatia.network.dallatia.bean.remotesetting.channel.live;

import com.dallatia.network.dallatia.bean.remotesetting.channel.videocover.VideoCoverChannelsRangeBean;

/**
 * Limits of the live view (OSD) page. The device answers them in the same layout as the video cover
 * range: "channel_max", "channel_info" with each setting's limits under "items", "support_copy".
 */
public class LiveSettingRange extends VideoCoverChannelsRangeBean {
}
