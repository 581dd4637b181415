package com.dallatia.network.dallatia.bean.remotesetting.channel.motion;

import com.dallatia.network.dallatia.bean.remotesetting.channel.videocover.VideoCoverChannelsRangeBean;

/**
 * Limits of a motion detection page, asked for by page_type (channel page here, alarm page in
 * MotionFunction). The device answers them in the same layout as the video cover
 * range: "channel_max", "channel_info" with each setting's limits under "items", "support_copy".
 */
public class ChannelMotionRangeBean extends VideoCoverChannelsRangeBean {
}
