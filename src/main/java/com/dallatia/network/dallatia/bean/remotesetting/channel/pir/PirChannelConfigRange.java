package com.dallatia.network.dallatia.bean.remotesetting.channel.pir;

import com.dallatia.network.dallatia.bean.remotesetting.channel.videocover.VideoCoverChannelsRangeBean;

/**
 * Limits of a PIR page, asked for by page_type (channel page or alarm page, both in PirFunction).
 * The device answers them in the same layout as the video cover
 * range: "channel_max", "channel_info" with each setting's limits under "items", "support_copy".
 */
public class PirChannelConfigRange extends VideoCoverChannelsRangeBean {
}
