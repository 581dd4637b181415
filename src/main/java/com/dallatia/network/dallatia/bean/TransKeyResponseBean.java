/*
 * Parses a response whose "Key_lists" array holds entries with type, key, iter and seq values.
 * Entries are stored in array order and nothing here checks or sorts them.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransKeyResponseBean {
    /**
     * The JSON key is "Key_lists" with that exact casing; a reply without it leaves the list null.
     */
    @SerializedName(value = "Key_lists")
    private List<KeyLists> keyLists;

    public List<KeyLists> getKeyLists() {
        return keyLists;
    }

    public void setKeyLists(List<KeyLists> keyLists) {
        this.keyLists = keyLists;
    }

    public static class KeyLists {
        @SerializedName(value = "type")
        private String type;
        @SerializedName(value = "key")
        private String key;
        /**
         * Boxed Integer rather than int, so a missing iter or seq parses as null instead of 0, and
         * unboxing it without a check throws NullPointerException.
         */
        @SerializedName(value = "iter")
        private Integer iter;
        @SerializedName(value = "seq")
        private Integer seq;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public Integer getIter() {
            return iter;
        }

        public void setIter(Integer iter) {
            this.iter = iter;
        }

        public Integer getSeq() {
            return seq;
        }

        public void setSeq(Integer seq) {
            this.seq = seq;
        }
    }
}
