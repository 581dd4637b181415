package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Cross-count statistics of each channel: the query it answers and one count per period of the
 * report (hours of a daily report, days of a weekly or monthly one, months of a yearly one).
 */
public class CcStatisticsResultBean {

    @SerializedName("channel_info")
    private Map<String, ChannelDetail> channelInfo;

    public Map<String, ChannelDetail> getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(Map<String, ChannelDetail> channelInfo) {
        this.channelInfo = channelInfo;
    }

    public static class ChannelDetail extends CcStatisticsBean.ChannelDetail {
        @SerializedName("count")
        private List<Integer> count;

        public List<Integer> getCount() {
            return count;
        }

        public void setCount(List<Integer> count) {
            this.count = count;
        }
    }
}
