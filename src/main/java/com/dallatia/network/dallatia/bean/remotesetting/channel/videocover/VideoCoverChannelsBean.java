/*
 * Wraps a channel_info JSON object as a map from string keys to VideoCoverChannelInfoBean, and
 * compares and hashes by that map alone.
 */
package com.dallatia.network.dallatia.bean.remotesetting.channel.videocover;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

public class VideoCoverChannelsBean implements Serializable {

    /**
     * Map.equals compares entry by entry through VideoCoverChannelInfoBean.equals and ignores
     * iteration order. The field is null when channel_info is missing.
     */
    @SerializedName("channel_info")
    private Map<String, VideoCoverChannelInfoBean> mVideoCoverChannelInfoBeanMap;

    public Map<String, VideoCoverChannelInfoBean> getVideoCoverChannelInfoBeanMap() {
        return mVideoCoverChannelInfoBeanMap;
    }

    public void setVideoCoverChannelInfoBeanMap(Map<String, VideoCoverChannelInfoBean> mVideoCoverChannelInfoBeanMap) {
        this.mVideoCoverChannelInfoBeanMap = mVideoCoverChannelInfoBeanMap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VideoCoverChannelsBean that = (VideoCoverChannelsBean) o;
        return Objects.equals(mVideoCoverChannelInfoBeanMap, that.mVideoCoverChannelInfoBeanMap);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mVideoCoverChannelInfoBeanMap);
    }
}
