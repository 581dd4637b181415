/*
 * Holds a parsed query reply with two parts: a Filter of the separate FilterBean type and a
 * Default object whose fields are keyed by event names such as Motion, IOAlarm and the Storage*
 * states. Gson maps the capitalized JSON keys onto the public fields through the SerializedName
 * annotations. Every Default entry is a plain String except AiFaceDetection, which nests a list of
 * Group objects, each with a name and an auto-subscribe string. The toString methods concatenate
 * every field and print "null" for keys the reply lacked, so a logged instance shows exactly which
 * keys arrived.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.dallatia.bean.pushtype.query.FilterBean;

import java.util.List;

public class DallatiaQueryResBean {
    @SerializedName("Filter")
    public FilterBean Filter;
    @SerializedName("Default")
    public Default Default;

    @Override
    public String toString() {
        // Prints Default before Filter, the reverse of the declaration order, and each part uses
        // its own toString or "null" when unset.
        return "DallatiaQueryResBean{" +
                "Default=" + Default +
                ", Filter=" + Filter +
                '}';
    }

    /**
     * Each entry keeps the raw string value from the reply; a key missing from the JSON leaves its
     * field null.
     */
    public static class Default {
        @SerializedName("StorageError")
        public String StorageError;
        @SerializedName("StorageFull")
        public String StorageFull;
        @SerializedName("StorageUnformatted")
        public String StorageUnformatted;
        @SerializedName("StorageNull")
        public String StorageNull;
        @SerializedName("StorageReadOnly")
        public String StorageReadOnly;
        @SerializedName("Motion")
        public String Motion;
        @SerializedName("IOAlarm")
        public String IOAlarm;
        @SerializedName("PIRAlarm")
        public String PIRAlarm;
        @SerializedName("Intellect")
        public String Intellect;
        @SerializedName("VideoLoss")
        public String VideoLoss;
        @SerializedName("LowBattery")
        public String LowBattery;
        @SerializedName("AiFace")
        public String AiFace;
        /**
         * The only structured entry in Default, so it is parsed into an object rather than kept as
         * text.
         */
        @SerializedName("AiFaceDetection")
        public AiFaceDetection AiFaceDetection;
        @SerializedName("AiHuman")
        public String AiHuman;
        @SerializedName("AiVehicle")
        public String AiVehicle;

        @SerializedName("Person")
        public String Person;

        @Override
        public String toString() {
            // String fields are wrapped in single quotes while AiFaceDetection is not, because
            // that one is printed through its own object form.
            return "Default{" +
                    "StorageError='" + StorageError + '\'' +
                    ", StorageFull='" + StorageFull + '\'' +
                    ", StorageUnformatted='" + StorageUnformatted + '\'' +
                    ", StorageNull='" + StorageNull + '\'' +
                    ", StorageReadOnly='" + StorageReadOnly + '\'' +
                    ", Motion='" + Motion + '\'' +
                    ", IOAlarm='" + IOAlarm + '\'' +
                    ", PIRAlarm='" + PIRAlarm + '\'' +
                    ", Intellect='" + Intellect + '\'' +
                    ", VideoLoss='" + VideoLoss + '\'' +
                    ", LowBattery='" + LowBattery + '\'' +
                    ", AiFace='" + AiFace + '\'' +
                    ", AiFaceDetection=" + AiFaceDetection +
                    ", AiHuman='" + AiHuman + '\'' +
                    ", AiVehicle='" + AiVehicle + '\'' +
                    ", Person='" + Person + '\'' +
                    '}';
        }

        /**
         * Unlike the rest of Default, this class uses private fields with accessors; Gson fills
         * private fields directly, so the setters are not needed for parsing.
         */
        public static class AiFaceDetection {
            @SerializedName("Group")
            private List<Group> Group;

            public List<Group> getGroup() {
                // Returns the parsed list itself, or null when the Group key was absent.
                return Group;
            }

            public void setGroup(List<Group> group) {
                Group = group;
            }

            /**
             * One entry of the Group list; both values stay strings as received.
             */
            public static class Group {
                @SerializedName("AutoSubscribe")
                private String AutoSubscribe;

                @SerializedName("Name")
                private String Name;

                public String getName() {
                    return Name;
                }

                public void setName(String name) {
                    Name = name;
                }

                public String getAutoSubscribe() {
                    return AutoSubscribe;
                }

                public void setAutoSubscribe(String autoSubscribe) {
                    AutoSubscribe = autoSubscribe;
                }

                @Override
                public String toString() {
                    // Prints Name before AutoSubscribe, the reverse of the field order.
                    return "Group{" +
                            "Name='" + Name + '\'' +
                            ", AutoSubscribe='" + AutoSubscribe + '\'' +
                            '}';
                }
            }
        }
    }
}
