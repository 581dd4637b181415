/*
 * Describes a paged query of one device's records: device id, data type, start and end time, page
 * order and page size, all as Strings.
 */
package com.jaldano.wisetech.entry.post;

public class DeviceRecordMsg {
    private String deviceId;
    private String dataType;
    /**
     * startTime and endTime are independent Strings here; nothing checks that the start comes
     * before the end.
     */
    private String startTime;
    private String endTime;
    /**
     * pageOrder and pageSize are text, so nothing here checks that they are numbers or that they
     * are positive.
     */
    private String pageOrder;
    private String pageSize;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPageOrder() {
        return pageOrder;
    }

    public void setPageOrder(String pageOrder) {
        this.pageOrder = pageOrder;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
