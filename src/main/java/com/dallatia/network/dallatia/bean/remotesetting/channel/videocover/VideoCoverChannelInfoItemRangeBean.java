package com.dallatia.network.dallatia.bean.remotesetting.channel.videocover;

import com.dallatia.network.dallatia.bean.remotesetting.network.email.configuration.EmailRange;

/**
 * Limits of one setting in a channel range's "items". The device describes each setting's limits
 * the same way everywhere (type, bounds, lengths, choices), as EmailRange.ItemData models them.
 */
public class VideoCoverChannelInfoItemRangeBean extends EmailRange.ItemData {
}
