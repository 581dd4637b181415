/*
 * Keeps process-wide static device data: the last non-null list passed in, plus two maps built
 * from it, one keyed by device number and one by device name. Each setter ignores null, replaces
 * dataList and clears only its own map. When two devices share a key, the later one wins. The
 * getters return the live list and maps rather than copies.
 */
package com.jaldano.wisetech;

import com.jaldano.wisetech.entry.bean.DeviceBean;

import java.util.HashMap;
import java.util.List;

public class StateDatas {
    private static List<DeviceBean> dataList;
    private static HashMap<String, DeviceBean> devices = new HashMap<>();
    private static HashMap<String, DeviceBean> devices2 = new HashMap<>();

    public static void setDevicesDatas(List<DeviceBean> cs) {

        if (cs == null) {
            return;
        }
        dataList = cs;
        devices.clear();
        for (DeviceBean c : cs) {
            devices.put(c.getDeviceNo(), c);
        }

    }

    public static void setDevicesDatas2(List<DeviceBean> cs) {

        if (cs == null) {
            return;
        }
        dataList = cs;
        devices2.clear();
        for (DeviceBean c : cs) {
            devices2.put(c.getDeviceName(), c);
        }

    }

    public static List<DeviceBean> getDataList() {
        return dataList;
    }

    public static HashMap<String, DeviceBean> getDevices() {
        return devices;
    }
    public static HashMap<String, DeviceBean> getDevices2() {
        return devices2;
    }

}
