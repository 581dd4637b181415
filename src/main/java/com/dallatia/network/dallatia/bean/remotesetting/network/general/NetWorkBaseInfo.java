/*
 * Gson model of the base network page. The outer bean holds the P2P switch, the external address
 * and a nested Wan with the wired interface settings, all with getters and setters, so a fetched
 * bean can be edited and sent back. Every field is a boxed or reference type, so each key missing
 * from a reply reads as null. Under Gson's default settings a null field is left out when the bean
 * is written.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.general;

import com.google.gson.annotations.SerializedName;

/**
 * The base network settings as NetBase/Get answers them and NetBase/Set takes them back; the
 * allowed values are in NetWorkBaseRange under the same keys.
 */
public class NetWorkBaseInfo {

    /**
     * Null when the reply has no wan block, so callers of getWan must check it before reading the
     * address fields.
     */
    @SerializedName("wan")
    private Wan wan;
    @SerializedName("p2p_switch")
    private Boolean p2pSwitch;
    /**
     * A plain string; nothing here checks that it is a well-formed address.
     */
    @SerializedName("extern_ip")
    private String externIp;

    public Wan getWan() {
        return wan;
    }

    public void setWan(Wan wan) {
        this.wan = wan;
    }

    public Boolean getP2pSwitch() {
        return p2pSwitch;
    }

    public void setP2pSwitch(Boolean p2pSwitch) {
        this.p2pSwitch = p2pSwitch;
    }

    public String getExternIp() {
        return externIp;
    }

    public void setExternIp(String externIp) {
        this.externIp = externIp;
    }

    /**
     * The wired interface: DHCP, or the fixed address, mask, gateway and DNS servers.
     */
    public static class Wan {
        @SerializedName("dhcp_switch")
        private Boolean dhcpSwitch;
        /**
         * The address, mask, gateway and DNS values are all kept as strings, and nothing here
         * checks their format or that they fit together.
         */
        @SerializedName("ip_address")
        private String ipAddress;
        @SerializedName("subnet_mask")
        private String subnetMask;
        @SerializedName("gateway")
        private String gateway;
        @SerializedName("dns1")
        private String dns1;
        @SerializedName("dns2")
        private String dns2;

        public Boolean getDhcpSwitch() {
            return dhcpSwitch;
        }

        public void setDhcpSwitch(Boolean dhcpSwitch) {
            this.dhcpSwitch = dhcpSwitch;
        }

        public String getIpAddress() {
            return ipAddress;
        }

        public void setIpAddress(String ipAddress) {
            this.ipAddress = ipAddress;
        }

        public String getSubnetMask() {
            return subnetMask;
        }

        public void setSubnetMask(String subnetMask) {
            this.subnetMask = subnetMask;
        }

        public String getGateway() {
            return gateway;
        }

        public void setGateway(String gateway) {
            this.gateway = gateway;
        }

        public String getDns1() {
            return dns1;
        }

        public void setDns1(String dns1) {
            this.dns1 = dns1;
        }

        public String getDns2() {
            return dns2;
        }

        public void setDns2(String dns2) {
            this.dns2 = dns2;
        }
    }
}
