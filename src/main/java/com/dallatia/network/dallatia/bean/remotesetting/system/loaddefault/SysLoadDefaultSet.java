package com.dallatia.network.dallatia.bean.remotesetting.system.loaddefault;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Starts a load default: all settings when "all" is true, else the parts named, taken from
 * SysLoadDefaultRange.
 */
public class SysLoadDefaultSet {

    @SerializedName("all")
    private Boolean all;
    @SerializedName("parts")
    private List<String> parts;

    public Boolean getAll() {
        return all;
    }

    public void setAll(Boolean all) {
        this.all = all;
    }

    public List<String> getParts() {
        return parts;
    }

    public void setParts(List<String> parts) {
        this.parts = parts;
    }
}
