/*
 * Wraps a seq number and a cipher string under a "base_secondary_authentication" JSON member as
 * one nested object. Neither class here overrides equals or hashCode, so instances compare by
 * identity, and neither implements Serializable.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.autoreboot;

import com.google.gson.annotations.SerializedName;

public class AutoRebootSecondAuthRequestBean {
    @SerializedName("base_secondary_authentication")
    private BaseSecondaryAuthentication secondaryAuthentication;

    public BaseSecondaryAuthentication getSecondaryAuthentication() {
        return secondaryAuthentication;
    }

    public void setSecondaryAuthentication(BaseSecondaryAuthentication secondaryAuthentication) {
        this.secondaryAuthentication = secondaryAuthentication;
    }

    /**
     * The two fields become "seq" and "cipher". Under Gson's default settings, a field left null
     * is omitted from the output.
     */
    public static class BaseSecondaryAuthentication {
        @SerializedName("seq")
        private Integer seq;
        @SerializedName("cipher")
        private String cipher;

        public Integer getSeq() {
            return seq;
        }

        public void setSeq(Integer seq) {
            this.seq = seq;
        }

        public String getCipher() {
            return cipher;
        }

        public void setCipher(String cipher) {
            this.cipher = cipher;
        }
    }
}
