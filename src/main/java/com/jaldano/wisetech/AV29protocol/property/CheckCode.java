package com.jaldano.wisetech.AV29protocol.property;

/**
 * Which wireless devices the host has learned: one mask of 8 remotes, or a mask of 8 sensors
 * for each of 8 areas.
 */
public class CheckCode {
    private Property.WirelessDeviceType type;
    private int[] masks;

    /** Takes the masks read for the type; false when there are too few of them. */
    public boolean set(Property.WirelessDeviceType type, int[] masks) {
        if (masks == null || masks.length < (type == Property.WirelessDeviceType.REMOTE ? 1 : 8)) {
            return false;
        }
        this.type = type;
        this.masks = masks;
        return true;
    }

    /**
     * For remotes, whether remote a is learned (b is 0); for sensors, whether sensor b of area a
     * is. Null when nothing is set or the position is out of range.
     */
    public Boolean isWirelessDeviceLearned(int a, int b) {
        if (masks == null || a < 0 || a > 7 || b < 0 || b > 7) {
            return null;
        }
        if (type == Property.WirelessDeviceType.REMOTE) {
            return b == 0 ? (masks[0] >> a & 1) == 1 : null;
        }
        return (masks[a] >> b & 1) == 1;
    }
}
