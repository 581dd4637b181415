package com.dallatia.network.dallatia.bean.remotesetting.alarm.pir;

import com.dallatia.network.dallatia.bean.remotesetting.channel.pir.PirChannelConfigRequest;

/**
 * Asks the PIR endpoint for its alarm page; sent fresh, with this page_type. The page itself is
 * the endpoint's one model, PirChannelConfig.
 */
public class PirAlarmConfigRequest extends PirChannelConfigRequest {
    public PirAlarmConfigRequest() {
        pageType = "AlarmConfig";
    }
}
