/*
 * Holds an update result and its percentage, both as Strings; because percentage is text, no
 * numeric range is enforced here.
 */
package com.jaldano.wisetech.entry.bean;

public class HostDeviceUpdateResult {
    private String updateResult;
    private String percentage;

    public String getUpdateResult() {
        return updateResult;
    }

    public void setUpdateResult(String updateResult) {
        this.updateResult = updateResult;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }
}
