/*
 * Gson maps the schedule JSON onto three nested holders: the top-level map keys each channel to a
 * ChannelInfo, each ChannelInfo lists ScheduleInfo entries, and each of those lists Week entries
 * with their time spans. One instance can be read from a Get answer, edited through its setters
 * and serialized back for Set. That round trip only works while every field keeps its
 * @SerializedName key.
 */
package com.dallatia.network.dallatia.bean.remotesetting.record.record;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Weekly schedules per channel, as Schedules/Record/Get answers them and Set takes them back.
 */
public class RecordScheduleResponseBean {

    /**
     * Null when the reply has no channel_info key, because Gson leaves absent fields unset rather
     * than creating an empty map.
     */
    @SerializedName("channel_info")
    private Map<String, ChannelInfo> channelInfo;

    public Map<String, ChannelInfo> getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(Map<String, ChannelInfo> channelInfo) {
        this.channelInfo = channelInfo;
    }

    /**
     * One channel's schedules, one per schedule type.
     */
    public static class ChannelInfo {
        /**
         * Null when a channel entry carries no schedule_info; callers must check before iterating.
         */
        @SerializedName("schedule_info")
        private List<ScheduleInfo> scheduleInfo;

        public List<ScheduleInfo> getScheduleInfo() {
            return scheduleInfo;
        }

        public void setScheduleInfo(List<ScheduleInfo> scheduleInfo) {
            this.scheduleInfo = scheduleInfo;
        }
    }

    /**
     * One schedule type's week. scheduleType is kept as the raw string the device sends and is
     * never mapped to a constant here.
     */
    public static class ScheduleInfo {
        @SerializedName("schedule_type")
        private String scheduleType;
        @SerializedName("week")
        private List<Week> week;

        public String getScheduleType() {
            return scheduleType;
        }

        public void setScheduleType(String scheduleType) {
            this.scheduleType = scheduleType;
        }

        public List<Week> getWeek() {
            return week;
        }

        public void setWeek(List<Week> week) {
            this.week = week;
        }
    }

    /**
     * One day of the week and its time spans, each "HH:MM-HH:MM".
     */
    public static class Week {
        @SerializedName("day")
        private String day;
        /**
         * Held as plain strings: nothing here parses or checks the span form, so any validation is
         * up to the caller.
         */
        @SerializedName("time")
        private List<String> time;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public List<String> getTime() {
            return time;
        }

        public void setTime(List<String> time) {
            this.time = time;
        }
    }
}
