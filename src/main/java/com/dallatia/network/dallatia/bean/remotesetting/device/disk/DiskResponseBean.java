package com.dallatia.network.dallatia.bean.remotesetting.device.disk;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The disks as Disk/Get answers them, with the overwrite setting that Disk/Set takes back. The
 * disk entries are the device's own state.
 */
public class DiskResponseBean {

    @SerializedName("hdd_info")
    private List<HddInfo> hddInfo;
    @SerializedName("over_write")
    private String overWrite;

    public List<HddInfo> getHddInfo() {
        return hddInfo;
    }

    public void setHddInfo(List<HddInfo> hddInfo) {
        this.hddInfo = hddInfo;
    }

    public String getOverWrite() {
        return overWrite;
    }

    public void setOverWrite(String overWrite) {
        this.overWrite = overWrite;
    }

    /**
     * One disk; hdd_id is the id DiskFormatRequestBean names. Sizes are in MB.
     */
    public static class HddInfo {
        @SerializedName("hdd_id")
        private Integer hddId;
        @SerializedName("status")
        private String status;
        @SerializedName("total_size")
        private Long totalSize;
        @SerializedName("free_size")
        private Long freeSize;

        public Integer getHddId() {
            return hddId;
        }

        public String getStatus() {
            return status;
        }

        public Long getTotalSize() {
            return totalSize;
        }

        public Long getFreeSize() {
            return freeSize;
        }
    }
}
