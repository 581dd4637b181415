/*
 * Describes, for each configuration key, the limits that the JSON sends for that setting. Gson
 * fills the data map with one ItemData per key, carrying bounds such as min, max, min_len and
 * max_len, a default, optional length ranges and a unit. The classes expose only getters and
 * declare no constructors that take arguments, so their fields are set only by deserialization
 * through reflection.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.email.configuration;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class EmailRange {

    /**
     * Null when the JSON has no data key, so lookups must check for null before calling get.
     */
    @SerializedName("data")
    private Map<String, ItemData> data;

    public Map<String, ItemData> getData() {
        return data;
    }

    public static class ItemData {
        @SerializedName("description")
        private String description;
        @SerializedName("type")
        private String type;
        /**
         * Declared as Object, so Gson picks the Java type from the JSON value: an object becomes a
         * map, an array a list, a number a Double and text a String.
         */
        @SerializedName("items")
        private Object items;
        @SerializedName("mode")
        private String mode;
        @SerializedName("min")
        private Integer min;
        @SerializedName("max")
        private Integer max;
        @SerializedName("min_len")
        private Integer minLen;
        @SerializedName("max_len")
        private Integer maxLen;
        @SerializedName("default_value")
        private Integer defaultValue;
        @SerializedName("ranges")
        private List<Ranges> ranges;
        @SerializedName("unit")
        private String unit;

        public String getType() {
            return type;
        }

        public Object getItems() {
            return items;
        }

        public String getMode() {
            return mode;
        }

        public Integer getMin() {
            return min;
        }

        public Integer getMax() {
            return max;
        }

        public Integer getMinLen() {
            return minLen;
        }

        public Integer getMaxLen() {
            return maxLen;
        }

        public Integer getDefaultValue() {
            return defaultValue;
        }

        public List<Ranges> getRanges() {
            return ranges;
        }

        public String getDescription() {
            return description;
        }

        public String getUnit() {
            return unit;
        }

        public static class ItemNew {
            @SerializedName("type")
            private String type;
            @SerializedName("min_len")
            private Integer minLen;
            @SerializedName("max_len")
            private Integer maxLen;

            public String getType() {
                return type;
            }

            public Integer getMinLen() {
                return minLen;
            }

            public Integer getMaxLen() {
                return maxLen;
            }
        }

        /**
         * Uses primitive int, so a range entry that lacks min_len or max_len reads as 0 instead of
         * null, unlike the boxed bounds in ItemData.
         */
        public static class Ranges {
            @SerializedName("min_len")
            private int minLen;
            @SerializedName("max_len")
            private int maxLen;

            public int getMinLen() {
                return minLen;
            }

            public int getMaxLen() {
                return maxLen;
            }
        }
    }
}
