package com.dallatia.network.dallatia.bean.remotesetting.alarm.motion;

import com.dallatia.network.dallatia.bean.remotesetting.channel.motion.ChannelMotionRequestBean;

/**
 * Asks the motion endpoint for its alarm page. MotionFunction sends it fresh, so this default
 * page_type is what tells the device which page is meant; the page itself is the endpoint's one
 * model, ChannelMotionResponseBean.
 */
public class MotionAlarmConfigRequest extends ChannelMotionRequestBean {
    public MotionAlarmConfigRequest() {
        setPageType("AlarmConfig");
    }
}
