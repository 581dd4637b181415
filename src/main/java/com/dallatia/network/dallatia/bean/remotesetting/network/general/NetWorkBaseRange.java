/*
 * Describes limits and choices for network settings as a tree built by Gson from JSON. Most nodes
 * carry a type string plus optional length bounds, a default, a mode and a list of choice strings,
 * and some also have numeric bounds or a description. Wan and Pppoe keep named ItemValue entries
 * in maps, Port keeps a list of per-service rows, and the remaining keys map straight to
 * ItemValue, except video_encrypt_transfer, which uses ItemValue2. No class here has setters, so
 * values come only from parsing. Any node or field absent from the JSON stays null, and Gson drops
 * JSON keys that no field names.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.general;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class NetWorkBaseRange {

    /**
     * Null when the JSON has no wan object; getWan callers must check before calling getItems.
     */
    @SerializedName("wan")
    private Wan wan;

    @SerializedName("pppoe")
    private Pppoe pppoe;

    @SerializedName("port")
    private Port port;

    @SerializedName("extern_ip")
    private ItemValue externIp;

    @SerializedName("p2p_switch")
    private ItemValue p2pSwitch;

    @SerializedName("device_instruction")
    private ItemValue deviceInstruction;

    @SerializedName("web_compatibility_mode")
    private ItemValue webCompatibilityMode;

    /**
     * Uses ItemValue2 because its items value is a JSON object holding a type and a list, not a
     * bare string array; parsing that object into ItemValue's List field would throw
     * JsonSyntaxException.
     */
    @SerializedName("video_encrypt_transfer")
    private ItemValue2 videoEncryptTransfer;

    @SerializedName("forward_port")
    private ItemValue forwardPort;

    public Wan getWan() {
        return wan;
    }

    public Pppoe getPppoe() {
        return pppoe;
    }

    public Port getPort() {
        return port;
    }

    public ItemValue getExternIp() {
        return externIp;
    }

    public ItemValue getP2pSwitch() {
        return p2pSwitch;
    }

    public ItemValue getDeviceInstruction() {
        return deviceInstruction;
    }

    public ItemValue getWebCompatibilityMode() {
        return webCompatibilityMode;
    }

    public ItemValue2 getVideoEncryptTransfer() {
        return videoEncryptTransfer;
    }

    public ItemValue getForwardPort() {
        return forwardPort;
    }

    /** ==================================================================================< inner classes >========================================================== */

    public static class Port {
        /**
         * The port block's own type string; Port has length bounds like ItemValue but no default,
         * mode or choices.
         */
        @SerializedName("type")
        private String type;

        @SerializedName("min_len")
        private Integer minLen;

        @SerializedName("max_len")
        private Integer maxLen;

        /**
         * One ProtItem per array element, in array order; null when the key is absent and empty
         * when the array is empty.
         */
        @SerializedName("items")
        private List<ProtItem> items;

        public String getType() {
            return type;
        }

        public Integer getMinLen() {
            return minLen;
        }

        public Integer getMaxLen() {
            return maxLen;
        }

        public List<ProtItem> getItems() {
            return items;
        }

        /** ==========================================================================< inner classes >========================================================== */
        public static class ProtItem {

            /**
             * The only plain value in a row; every other row field is a PortItemValue carrying its
             * own type, bounds, default, mode and choices.
             */
            @SerializedName("service")
            private String service;

            @SerializedName("protocol")
            private PortItemValue protocol;

            @SerializedName("internal_port")
            private PortItemValue internalPort;

            @SerializedName("external_port")
            private PortItemValue externalPort;

            @SerializedName("upnp_status")
            private PortItemValue upnpStatus;

            /**
             * The annotation must match the JSON key spelling maping_strategy exactly; if the two
             * differ, this field stays null on every parse.
             */
            @SerializedName("maping_strategy")
            private PortItemValue mapingStrategy;

            @SerializedName("upnp")
            private PortItemValue upnp;

            public String getService() {
                return service;
            }

            public PortItemValue getProtocol() {
                return protocol;
            }

            public PortItemValue getInternalPort() {
                return internalPort;
            }

            public PortItemValue getExternalPort() {
                return externalPort;
            }

            public PortItemValue getUpnpStatus() {
                return upnpStatus;
            }

            public PortItemValue getMapingStrategy() {
                return mapingStrategy;
            }

            public PortItemValue getUpnp() {
                return upnp;
            }

            /** ======================================================================< inner classes >========================================================== */
            public static class PortItemValue {

                /**
                 * Like ItemValue but without min, max, description or ranges, so a row value that
                 * sends those keys has them silently dropped by Gson.
                 */
                @SerializedName("type")
                private String type;

                @SerializedName("min_len")
                private Integer minLen;

                @SerializedName("max_len")
                private Integer maxLen;

                /**
                 * Integer, so a quoted number such as "80" still parses through Gson, but a
                 * non-numeric string makes the whole parse fail with JsonSyntaxException.
                 */
                @SerializedName("default_value")
                private Integer defaultValue;

                @SerializedName("mode")
                private String mode;

                @SerializedName("items")
                private List<String> items;

                public String getType() {
                    return type;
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

                public String getMode() {
                    return mode;
                }

                public List<String> getItems() {
                    return items;
                }
            }
        }
    }

    /**
     * Each items key is the JSON member name of one sub-setting; a lookup with a name that is not
     * present returns null. Wan has the same shape but is a separate type, so the two cannot be
     * passed for each other.
     */
    public static class Pppoe {

        @SerializedName("type")
        private String type;

        @SerializedName("items")
        private Map<String, ItemValue> items;

        public String getType() {
            return type;
        }

        public Map<String, ItemValue> getItems() {
            return items;
        }
    }

    /**
     * Same fields and rules as Pppoe, kept as its own type for the wan key.
     */
    public static class Wan {

        @SerializedName("type")
        private String type;

        @SerializedName("items")
        private Map<String, ItemValue> items;

        public String getType() {
            return type;
        }

        public Map<String, ItemValue> getItems() {
            return items;
        }
    }

    /**
     * The most general node: length bounds, numeric bounds, a list of length pairs, a default, a
     * description, a mode and choice strings. Which of these a node fills depends on the JSON, and
     * the rest stay null, so each Integer must be null-checked before unboxing.
     */
    public static class ItemValue {
        @SerializedName("type")
        private String type;

        @SerializedName("min_len")
        private Integer minLen;

        @SerializedName("max_len")
        private Integer maxLen;

        @SerializedName("min")
        private Integer min;

        @SerializedName("max")
        private Integer max;

        @SerializedName("default_value")
        private Integer defaultValue;

        @SerializedName("description")
        private String description;

        @SerializedName("mode")
        private String mode;

        /**
         * Holds several min_len/max_len pairs, unlike the single pair above; an empty JSON array
         * gives an empty list, and a missing key gives null.
         */
        @SerializedName("ranges")
        private List<Ranges> ranges;

        @SerializedName("items")
        private List<String> items;

        public String getType() {
            return type;
        }

        public Integer getMinLen() {
            return minLen;
        }

        public Integer getMaxLen() {
            return maxLen;
        }

        public Integer getMin() {
            return min;
        }

        public Integer getMax() {
            return max;
        }

        public Integer getDefaultValue() {
            return defaultValue;
        }

        public String getDescription() {
            return description;
        }

        public String getMode() {
            return mode;
        }

        public List<Ranges> getRanges() {
            return ranges;
        }

        public List<String> getItems() {
            return items;
        }

        /** ========================================================================< inner classes >====================================================== */
        public static class Ranges {

            /**
             * ItemValue.Ranges and ItemValue2.Ranges have the same two fields but are distinct
             * types, so a List of one cannot be assigned to a List of the other.
             */
            @SerializedName("min_len")
            private Integer minLen;

            @SerializedName("max_len")
            private Integer maxLen;

            public Integer getMinLen() {
                return minLen;
            }

            public Integer getMaxLen() {
                return maxLen;
            }
        }
    }

    /**
     * Same as ItemValue without min and max, and with items as an Items object instead of a string
     * list.
     */
    public static class ItemValue2 {

        @SerializedName("type")
        private String type;

        @SerializedName("min_len")
        private Integer minLen;

        @SerializedName("max_len")
        private Integer maxLen;

        /**
         * Integer like the other defaults, so the same numeric-only parsing rule applies.
         */
        @SerializedName("default_value")
        private Integer defaultValue;

        @SerializedName("description")
        private String description;

        @SerializedName("mode")
        private String mode;

        @SerializedName("ranges")
        private List<Ranges> ranges;

        /**
         * A nested object with its own type and string list; null when the key is absent.
         */
        @SerializedName("items")
        private Items items;

        public String getType() {
            return type;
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

        public String getDescription() {
            return description;
        }

        public String getMode() {
            return mode;
        }

        public List<Ranges> getRanges() {
            return ranges;
        }

        public Items getItems() {
            return items;
        }

        /** ====================================================================< inner classes >====================================================== */
        public static class Ranges {

            @SerializedName("min_len")
            private Integer minLen;

            @SerializedName("max_len")
            private Integer maxLen;

            public Integer getMinLen() {
                return minLen;
            }

            public Integer getMaxLen() {
                return maxLen;
            }
        }

        public static class Items {

            /**
             * Type of the choice list, kept apart from the outer node's type.
             */
            @SerializedName("type")
            private String type;

            /**
             * The choice strings in JSON array order.
             */
            @SerializedName("items")
            private List<String> items;

            public String getType() {
                return type;
            }

            public List<String> getItems() {
                return items;
            }
        }
    }

}
