/*
 * Groups device status codes into static nested classes whose fields often reuse names such as
 * state_0 with the same value "0", so the enclosing class name is what separates one meaning from
 * another. Every value is a single digit held as a String, so comparisons need equals rather than
 * ==.
 */
package com.jaldano.wisetech;

public class ConstantDevice {
    //设备类型
    public static class DeviceType {
        public static final String state_0 = "0";
        public static final String state_1 = "1";
    }

    //分享的状态
    public static class ShareStatus {
        public static final String state_0 = "0";//未分享
        public static final String state_1 = "1";//已分享
        public static final String state_2 = "2";//成为对方的用户
    }

    //报警的状态
    public static class AlarmStatus {
        public static final String state_0 = "0";//不报警
    }

    //在线状态
    public static class LineStatus {
        public static final String state_0 = "0";//离线
        public static final String state_1 = "1";//在线
        /**
         * No state_2 is defined in this group; the codes go from "1" straight to "3".
         */
        public static final String state_3 = "3";
    }

    //设防状态
    public static class ProtectStatus {
        public static final String state_0 = "0";//撤防
        public static final String state_1 = "1";//在家设防
        public static final String state_2 = "2";//外出设防
        public static final String state_3 = "3";//自定义
    }

    //设备型号
    public static class DeviceModel {
        /**
         * Each model maps to one digit string from "0" to "7", and no two models share a value.
         */
        public static final String AV30 = "0";

        public static final String AV31 = "1";

        public static final String AV32 = "2";

        public static final String AV29 = "3";

        public static final String HAI_KANG = "4";

        public static final String KS_5101S = "5";

        public static final String ZHONG_WEI_SHI_JI = "6";

        public static final String DA_HUA_LE_CHENG = "7";
    }
}
