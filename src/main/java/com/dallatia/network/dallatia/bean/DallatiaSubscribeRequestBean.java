/*
 * Builds a subscription request body from three parts: a Filter naming the event types to
 * subscribe to, a Mobile block describing the receiving app, and a SubType string. The caller
 * creates the nested objects, fills them through their setters, then attaches them to the
 * top-level bean before Gson serializes it under the SerializedName keys. Channel-scoped events
 * carry a list of channel numbers, while the storage events are empty classes whose presence alone
 * counts: a set instance serializes as an empty object {}. Nothing here checks that any part is
 * set, so a bean left untouched serializes with all three keys absent.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DallatiaSubscribeRequestBean {
    @SerializedName("Filter")
    private Filter Filter;

    @SerializedName("Mobile")
    private Mobile Mobile;

    /**
     * Sent as given; no value is checked or defaulted here.
     */
    @SerializedName("SubType")
    private String SubType;

    /**
     * Passing null removes the Filter key from default Gson output instead of sending an empty
     * filter.
     */
    public void setFilter(DallatiaSubscribeRequestBean.Filter Filter) {
        this.Filter = Filter;
    }

    public DallatiaSubscribeRequestBean.Filter getFilter() {
        return Filter;
    }

    /**
     * Same rule as the filter: a null Mobile drops the whole block.
     */
    public void setMobile(DallatiaSubscribeRequestBean.Mobile Mobile) {
        this.Mobile = Mobile;
    }

    public Mobile getMobile() {
        return Mobile;
    }

    public void setSubType(String SubType) {
        this.SubType = SubType;
    }

    public String getSubType() {
        return SubType;
    }


    /**
     * No field here has a SerializedName annotation, so Gson uses the Java field names as the JSON
     * keys, AppID, Language, PushChannel and Token; renaming any field changes the wire format.
     */
    public static class Mobile {
        private String AppID;

        private String Language;

        private String PushChannel;

        /**
         * Stored and sent as given; nothing here validates or transforms it.
         */
        private String Token;

        public void setAppID(String AppID) {
            this.AppID = AppID;
        }

        public String getAppID() {
            return AppID;
        }

        public void setLanguage(String Language) {
            this.Language = Language;
        }

        public String getLanguage() {
            return Language;
        }

        public void setPushChannel(String PushChannel) {
            this.PushChannel = PushChannel;
        }

        public String getPushChannel() {
            return PushChannel;
        }

        public void setToken(String Token) {
            this.Token = Token;
        }

        public String getToken() {
            return Token;
        }

    }

    /**
     * Each event type is a separate field. A null field keeps its key out of the request (with
     * default Gson), and a set instance includes it. The keys match Default in
     * DallatiaQueryResBean, but there is no slot for LowBattery, Person or any Ai* entry.
     */
    public static class Filter {
        @SerializedName("Intellect")
        private Intellect Intellect;

        @SerializedName("IOAlarm")
        private IOAlarm IOAlarm;

        @SerializedName("Motion")
        private Motion Motion;

        @SerializedName("PIRAlarm")
        private PIRAlarm PIRAlarm;

        @SerializedName("StorageError")
        private StorageError StorageError;

        @SerializedName("StorageFull")
        private StorageFull StorageFull;

        @SerializedName("StorageNull")
        private StorageNull StorageNull;

        @SerializedName("StorageReadOnly")
        private StorageReadOnly StorageReadOnly;

        @SerializedName("StorageUnformatted")
        private StorageUnformatted StorageUnformatted;

        @SerializedName("VideoLoss")
        private VideoLoss VideoLoss;

        /**
         * Each Filter setter takes its own nested type, so an event object cannot be put into the
         * wrong slot even though several types share the same shape.
         */
        public void setIntellect(DallatiaSubscribeRequestBean.Intellect Intellect) {
            this.Intellect = Intellect;
        }

        public DallatiaSubscribeRequestBean.Intellect getIntellect() {
            return Intellect;
        }

        public void setIOAlarm(DallatiaSubscribeRequestBean.IOAlarm IOAlarm) {
            this.IOAlarm = IOAlarm;
        }

        public DallatiaSubscribeRequestBean.IOAlarm getIOAlarm() {
            return IOAlarm;
        }

        public void setMotion(DallatiaSubscribeRequestBean.Motion Motion) {
            this.Motion = Motion;
        }

        public DallatiaSubscribeRequestBean.Motion getMotion() {
            return Motion;
        }

        public void setPIRAlarm(DallatiaSubscribeRequestBean.PIRAlarm PIRAlarm) {
            this.PIRAlarm = PIRAlarm;
        }

        public DallatiaSubscribeRequestBean.PIRAlarm getPIRAlarm() {
            return PIRAlarm;
        }

        public void setStorageError(DallatiaSubscribeRequestBean.StorageError StorageError) {
            this.StorageError = StorageError;
        }

        public DallatiaSubscribeRequestBean.StorageError getStorageError() {
            return StorageError;
        }

        public void setStorageFull(DallatiaSubscribeRequestBean.StorageFull StorageFull) {
            this.StorageFull = StorageFull;
        }

        public DallatiaSubscribeRequestBean.StorageFull getStorageFull() {
            return StorageFull;
        }

        public void setStorageNull(DallatiaSubscribeRequestBean.StorageNull StorageNull) {
            this.StorageNull = StorageNull;
        }

        public DallatiaSubscribeRequestBean.StorageNull getStorageNull() {
            return StorageNull;
        }

        public void setStorageReadOnly(DallatiaSubscribeRequestBean.StorageReadOnly StorageReadOnly) {
            this.StorageReadOnly = StorageReadOnly;
        }

        public DallatiaSubscribeRequestBean.StorageReadOnly getStorageReadOnly() {
            return StorageReadOnly;
        }

        public void setStorageUnformatted(DallatiaSubscribeRequestBean.StorageUnformatted StorageUnformatted) {
            this.StorageUnformatted = StorageUnformatted;
        }

        public DallatiaSubscribeRequestBean.StorageUnformatted getStorageUnformatted() {
            return StorageUnformatted;
        }

        public void setVideoLoss(DallatiaSubscribeRequestBean.VideoLoss VideoLoss) {
            this.VideoLoss = VideoLoss;
        }

        public DallatiaSubscribeRequestBean.VideoLoss getVideoLoss() {
            return VideoLoss;
        }

    }


    /**
     * A null Channel list drops the key and the event serializes as {}, while an empty list is
     * sent as "Channel": [], so the two cases reach the server differently.
     */
    public static class Intellect {
        @SerializedName("Channel")
        private List<Integer> Channel;

        /**
         * Keeps the caller's list reference; changes made to that list before serialization show
         * up in the request.
         */
        public void setChannel(List<Integer> Channel) {
            this.Channel = Channel;
        }

        public List<Integer> getChannel() {
            return Channel;
        }
    }

    /**
     * Same shape as Intellect: one Channel list, with null and empty serialized differently.
     */
    public static class IOAlarm {
        @SerializedName("Channel")
        private List<Integer> Channel;

        public void setChannel(List<Integer> Channel) {
            this.Channel = Channel;
        }

        public List<Integer> getChannel() {
            return Channel;
        }

    }

    /**
     * Channel list for motion events; for example, a list holding 1 and 3 serializes as
     * {"Channel":[1,3]}.
     */
    public static class Motion {
        @SerializedName("Channel")
        private List<Integer> Channel;

        public void setChannel(List<Integer> Channel) {
            this.Channel = Channel;
        }

        public List<Integer> getChannel() {
            return Channel;
        }

    }

    /**
     * Same single-list shape; a separate class only so Filter can type its PIRAlarm slot.
     */
    public static class PIRAlarm {
        @SerializedName("Channel")
        private List<Integer> Channel;

        public void setChannel(List<Integer> Channel) {
            this.Channel = Channel;
        }

        public List<Integer> getChannel() {
            return Channel;
        }
    }

    /**
     * Has no fields, so a set instance always serializes as {} and only its presence in Filter
     * counts.
     */
    public static class StorageError {

    }

    /**
     * Empty marker like StorageError: set an instance to subscribe, leave null to omit.
     */
    public static class StorageFull {

    }

    /**
     * Empty marker; presence alone adds the StorageNull key.
     */
    public static class StorageNull {

    }

    /**
     * Empty marker; presence alone adds the StorageReadOnly key.
     */
    public static class StorageReadOnly {

    }

    /**
     * Empty marker; presence alone adds the StorageUnformatted key.
     */
    public static class StorageUnformatted {

    }

    /**
     * The only channel-scoped event declared after the storage markers, with the same Channel list
     * rules as Intellect.
     */
    public static class VideoLoss {
        @SerializedName("Channel")
        private List<Integer> Channel;


        public void setChannel(List<Integer> Channel) {
            this.Channel = Channel;
        }

        public List<Integer> getChannel() {
            return Channel;
        }

    }
}
