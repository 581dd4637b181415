/*
 * Holds the NTP settings that Gson decodes from JSON: an enable flag, a server string and a custom
 * server string. The fields are boxed or String, so absent members stay null. equals, hashCode and
 * toString all cover the same three fields.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.datetime;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class NtpGetResponseBean implements Serializable {

    @SerializedName("ntp_enable")
    private Boolean ntpEnable;
    @SerializedName("server")
    private String server;
    @SerializedName("custom_server")
    private String customServer;

    /**
     * Null when "ntp_enable" was absent, so unboxing it without a check throws
     * NullPointerException.
     */
    public Boolean isNtpEnable() {
        return ntpEnable;
    }

    public void setNtpEnable(Boolean ntpEnable) {
        this.ntpEnable = ntpEnable;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getCustomServer() {
        return customServer;
    }

    public void setCustomServer(String customServer) {
        this.customServer = customServer;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so subclass instances never compare equal to this
        // bean.
        if (o == null || getClass() != o.getClass()) return false;
        NtpGetResponseBean that = (NtpGetResponseBean) o;
        return Objects.equals(ntpEnable, that.ntpEnable) && Objects.equals(server, that.server) && Objects.equals(customServer, that.customServer);
    }

    @Override
    public int hashCode() {
        // With all three fields null, every bean gets one fixed hash.
        return Objects.hash(ntpEnable, server, customServer);
    }

    @Override
    public String toString() {
        // Quotes the two String fields, so an empty server prints as '' and a null one as 'null'.
        return "NtpGetResponseBean{" +
                "ntpEnable=" + ntpEnable +
                ", server='" + server + '\'' +
                ", customServer='" + customServer + '\'' +
                '}';
    }
}
