/*
 * Models per-event push settings as ten optional sections, each reached through a getter and
 * setter pair and written under a capitalized JSON key. Most sections carry only a ChnFlags list
 * of integers. HddAlarm instead holds two int values, Enabled and Type, and FaceAlarm nests a list
 * of groups, each with an id, a name and its own ChnFlags. Java fields are camel-case while the
 * keys come from SerializedName, so a field can be renamed freely, but editing an annotation
 * changes the JSON shape.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PushSubscribeBean {

    /**
     * Keys here differ from DallatiaSubscribeRequestBean, for example MotionAlarm rather than
     * Motion, so the two beans cannot be swapped.
     */
    @SerializedName("HddAlarm")
    private HddAlarm hddAlarm;

    @SerializedName("IOAlarm")
    private IOAlarm ioAlarm;

    @SerializedName("LowPower")
    private LowPower lowPower;

    @SerializedName("MotionAlarm")
    private MotionAlarm motionAlarm;

    @SerializedName("PIRAlarm")
    private PIRAlarm pirAlarm;

    @SerializedName("SmartAlarm")
    private SmartAlarm smartAlarm;

    @SerializedName("VideoLoss")
    private VideoLoss videoLoss;

    @SerializedName("FaceAlarm")
    private FaceAlarm faceAlarm;

    @SerializedName("Person")
    private Person person;

    @SerializedName("HumanVehicle")
    private HumanVehicle humanVehicle;

    /**
     * Every section getter returns null when that key was absent or never set.
     */
    public HddAlarm getHddAlarm() {
        return hddAlarm;
    }

    public void setHddAlarm(HddAlarm hddAlarm) {
        this.hddAlarm = hddAlarm;
    }

    public IOAlarm getIoAlarm() {
        return ioAlarm;
    }

    public void setIoAlarm(IOAlarm ioAlarm) {
        this.ioAlarm = ioAlarm;
    }

    public LowPower getLowPower() {
        return lowPower;
    }

    public void setLowPower(LowPower lowPower) {
        this.lowPower = lowPower;
    }

    public MotionAlarm getMotionAlarm() {
        return motionAlarm;
    }

    public void setMotionAlarm(MotionAlarm motionAlarm) {
        this.motionAlarm = motionAlarm;
    }

    public PIRAlarm getPirAlarm() {
        return pirAlarm;
    }

    public void setPirAlarm(PIRAlarm pirAlarm) {
        this.pirAlarm = pirAlarm;
    }

    public SmartAlarm getSmartAlarm() {
        return smartAlarm;
    }

    public void setSmartAlarm(SmartAlarm smartAlarm) {
        this.smartAlarm = smartAlarm;
    }

    public VideoLoss getVideoLoss() {
        return videoLoss;
    }

    public void setVideoLoss(VideoLoss videoLoss) {
        this.videoLoss = videoLoss;
    }

    public FaceAlarm getFaceAlarm() {
        return faceAlarm;
    }

    public void setFaceAlarm(FaceAlarm faceAlarm) {
        this.faceAlarm = faceAlarm;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public HumanVehicle getHumanVehicle() {
        return humanVehicle;
    }

    public void setHumanVehicle(HumanVehicle humanVehicle) {
        this.humanVehicle = humanVehicle;
    }

    /**
     * Both values are primitive ints, so a missing key parses as 0 and a new HddAlarm always
     * serializes as Enabled 0 and Type 0, never omitted.
     */
    public static class HddAlarm {
        @SerializedName("Enabled")
        private int enabled;
        @SerializedName("Type")
        private int type;

        public int getEnabled() {
            return enabled;
        }

        public void setEnabled(int enabled) {
            this.enabled = enabled;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * This class has the same simple name as DallatiaSubscribeRequestBean.IOAlarm in the same
     * package, so code that uses both must qualify one of them.
     */
    public static class IOAlarm {
        /**
         * A list of integer flags; a null list drops the key, while an empty list is sent as [].
         */
        @SerializedName("ChnFlags")
        private List<Integer> chnFlags;

        public List<Integer> getChnFlags() {
            return chnFlags;
        }

        public void setChnFlags(List<Integer> chnFlags) {
            this.chnFlags = chnFlags;
        }
    }

    /**
     * Same single ChnFlags shape as IOAlarm.
     */
    public static class LowPower {
        @SerializedName("ChnFlags")
        private List<Integer> chnFlags;

        public List<Integer> getChnFlags() {
            return chnFlags;
        }

        public void setChnFlags(List<Integer> chnFlags) {
            this.chnFlags = chnFlags;
        }
    }

    /**
     * Same ChnFlags shape; kept as its own class so each section of the bean is typed separately.
     */
    public static class MotionAlarm {
        @SerializedName("ChnFlags")
        private List<Integer> chnFlags;

        public List<Integer> getChnFlags() {
            return chnFlags;
        }

        public void setChnFlags(List<Integer> chnFlags) {
            this.chnFlags = chnFlags;
        }
    }

    /**
     * Same ChnFlags shape; its simple name also exists in DallatiaSubscribeRequestBean.
     */
    public static class PIRAlarm {
        @SerializedName("ChnFlags")
        private List<Integer> chnFlags;

        public List<Integer> getChnFlags() {
            return chnFlags;
        }

        public void setChnFlags(List<Integer> chnFlags) {
            this.chnFlags = chnFlags;
        }
    }

    /**
     * Same ChnFlags shape as the other channel sections.
     */
    public static class SmartAlarm {
        @SerializedName("ChnFlags")
        private List<Integer> chnFlags;

        public List<Integer> getChnFlags() {
            return chnFlags;
        }

        public void setChnFlags(List<Integer> chnFlags) {
            this.chnFlags = chnFlags;
        }
    }

    /**
     * Same ChnFlags shape; its simple name also exists in DallatiaSubscribeRequestBean.
     */
    public static class VideoLoss {
        @SerializedName("ChnFlags")
        private List<Integer> chnFlags;

        public List<Integer> getChnFlags() {
            return chnFlags;
        }

        public void setChnFlags(List<Integer> chnFlags) {
            this.chnFlags = chnFlags;
        }
    }

    /**
     * Holds a list of groups instead of one flag list, so each group carries its own flags.
     */
    public static class FaceAlarm {
        @SerializedName("Group")
        private List<Group> group;

        public List<Group> getGroup() {
            return group;
        }

        public void setGroup(List<Group> group) {
            this.group = group;
        }

        /**
         * The id is a primitive int, so a group parsed without Id reads as 0 and is always
         * written.
         */
        public static class Group {
            @SerializedName("Id")
            private int id;
            @SerializedName("Name")
            private String name;

            /**
             * Flags for this group alone, separate from any section-level list; null and empty are
             * serialized differently.
             */
            @SerializedName("ChnFlags")
            private List<Integer> chnFlags;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<Integer> getChnFlags() {
                return chnFlags;
            }

            public void setChnFlags(List<Integer> chnFlags) {
                this.chnFlags = chnFlags;
            }
        }
    }

    /**
     * Same single ChnFlags shape as the other channel sections.
     */
    public static class Person {
        @SerializedName("ChnFlags")
        private List<Integer> chnFlags;

        public List<Integer> getChnFlags() {
            return chnFlags;
        }

        public void setChnFlags(List<Integer> chnFlags) {
            this.chnFlags = chnFlags;
        }
    }

    /**
     * Same single ChnFlags shape as the other channel sections.
     */
    public static class HumanVehicle {
        @SerializedName("ChnFlags")
        private List<Integer> chnFlags;

        public List<Integer> getChnFlags() {
            return chnFlags;
        }

        public void setChnFlags(List<Integer> chnFlags) {
            this.chnFlags = chnFlags;
        }
    }
}
