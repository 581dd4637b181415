package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The page that was asked for and the menu entries the device shows on it. The list is null when
 * its key is missing.
 */
public class DevicePageResponseBean {
    @SerializedName(value = "page_type")
    private String pageType;

    @SerializedName(value = "menu")
    private List<String> menu;

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public List<String> getMenu() {
        return menu;
    }

    public void setMenu(List<String> menu) {
        this.menu = menu;
    }
}
