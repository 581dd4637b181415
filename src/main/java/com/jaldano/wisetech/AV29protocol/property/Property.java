package com.jaldano.wisetech.AV29protocol.property;

/**
 * Parameter ids of the AV29 alarm host and its kinds of wireless device.
 */
public class Property {
    /** Single params: alarm output time in minutes, transmit mode (0 single, 1 double). */
    public static final int ALARM_OUTPUT_MINUTE = 16;
    public static final int TRANSMIT_MODE = 17;
    /** Single params: learned remotes (one 8-bit mask), learned sensors (a mask for each of 8 areas). */
    public static final int REMOTE_CODES = 30;
    public static final int SENSOR_CODES = 31;
    /** Multiple params, by area index 1..8: the area's type 0..8. */
    public static final int DEFENCE_AREA_TYPE = 32;
    /** Multiple params, by slot 0..3: an app id pushed to (4 bytes), reserved, its switch (1 byte). */
    public static final int APP_ID = 33;
    public static final int APP_RESERVED = 34;
    public static final int APP_SWITCH = 35;

    public enum WirelessDeviceType {
        REMOTE, SENSOR
    }
}
