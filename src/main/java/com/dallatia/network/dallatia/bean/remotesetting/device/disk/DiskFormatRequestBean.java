/*
 * Carries the JSON body for a disk format request: the ids of the disks to format, the format
 * type, and authentication. Authentication is given either as one string or as a nested object
 * holding a sequence number and a cipher string. Gson writes each field under its snake_case key,
 * and with Gson's default settings any field left null is omitted from the output.
 */
package com.dallatia.network.dallatia.bean.remotesetting.device.disk;

import com.google.gson.annotations.SerializedName;

public class DiskFormatRequestBean {

    /**
     * An array, so several disks can be named in one request. The setter keeps the caller's array,
     * so later edits to that array show up when the bean is serialized.
     */
    @SerializedName("hdd_id")
    private Integer[] hddId;

    @SerializedName("secondary_authentication")
    private String secondaryAuthentication;

    @SerializedName("hdd_format_type")
    private String hddFormatType;

    @SerializedName("base_secondary_authentication")
    private BaseSecondaryAuthentication baseSecondaryAuthentication;

    public Integer[] getHddId() {
        return hddId;
    }

    public void setHddId(Integer[] hddId) {
        this.hddId = hddId;
    }

    public String getSecondaryAuthentication() {
        return secondaryAuthentication;
    }

    public void setSecondaryAuthentication(String secondaryAuthentication) {
        this.secondaryAuthentication = secondaryAuthentication;
    }

    public String getHddFormatType() {
        return hddFormatType;
    }

    public void setHddFormatType(String hddFormatType) {
        this.hddFormatType = hddFormatType;
    }

    public BaseSecondaryAuthentication getBaseSecondaryAuthentication() {
        return baseSecondaryAuthentication;
    }

    public void setBaseSecondaryAuthentication(BaseSecondaryAuthentication baseSecondaryAuthentication) {
        this.baseSecondaryAuthentication = baseSecondaryAuthentication;
    }

    /**
     * Declared static, so it can be built without a request instance and then attached through
     * setBaseSecondaryAuthentication.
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
