/*
 * Holds string constants that each name one event or result, mostly built as a fixed prefix, a dot
 * and a suffix. Two nested groups sit alongside them: NET_WORK with two more prefixed strings, and
 * ACK_RESULT with four int result codes. No method runs here; every member is a static final
 * field. Each String formed only from literals and PACKAGE_NAME is a compile-time constant, so
 * Java copies its value into the classes that read it, and those classes must be recompiled to see
 * a changed value.
 */
package com.jaldano.wisetech;

/**
 * No constructor is declared, so Java supplies a public no-argument one; the class is read only
 * through its static fields and keeps no mutable state.
 */
public class BroadConstant {

    /**
     * The nested NET_WORK class below can read this private field because both sit in the same
     * top-level class. Most values are this prefix, a dot and a suffix; for example,
     * CALL_STATE_IDLE is "com.jaldano.wisetech.CALL_STATE_IDLE".
     */
    private static final String PACKAGE_NAME = "com.jaldano.wisetech";
    
    /**
     * Here and in CALL_STATE_RINGING the suffix repeats the upper-case field name, while most
     * values below use a camel-case suffix such as '.vRetGetTimeZone'; code must match the exact
     * text of the value, not the field name.
     */
    public static final String CALL_STATE_IDLE = PACKAGE_NAME+".CALL_STATE_IDLE";
    public static final String CALL_STATE_RINGING = PACKAGE_NAME+".CALL_STATE_RINGING";
    public static final String VRET_GET_TIME_ZONE = PACKAGE_NAME+".vRetGetTimeZone";
    public static final String ACK_VRET_SET_TIME_ZONE = PACKAGE_NAME+".ACK_vRetSetTimeZone";
    public static final String ACK_VRET_GET_DEVICE_TIME = PACKAGE_NAME+".ACK_vRetGetDeviceTime";
    public static final String ACK_VRET_SET_DEVICE_TIME = PACKAGE_NAME+".ACK_vRetSetDeviceTime";
    /**
     * This field name keeps the camel-case form of its suffix instead of the upper-case style
     * around it, and is still read as BroadConstant.ACK_vRetCheckDevicePassword.
     */
    public static final String ACK_vRetCheckDevicePassword = PACKAGE_NAME+".ACK_vRetCheckDevicePassword";
    public static final String VRETSET_VISITOR_DEVICE_PASSWORD = PACKAGE_NAME+".vRetSetVisitorDevicePassword";
    public static final String VRET_GET_RECORD_TYPE_RESULT = PACKAGE_NAME+".vRetGetRecordTypeResult";
    public static final String VRET_GET_MOTION_SENS_RESULT = PACKAGE_NAME+".vRetGetMotionSensResult";
    public static final String VRET_GET_RECORD_TIME_RESULT = PACKAGE_NAME+".vRetGetRecordTimeResult";
    public static final String VRET_GET_RECORD_PLAN_TIME_RESULT = PACKAGE_NAME+".vRetGetRecordPlanTimeResult";
    public static final String VRET_GET_MOTION_RESULT = PACKAGE_NAME+".vRetGetMotionResult";
    public static final String VRETGET_VIDEO_FORMAT_RESULT = PACKAGE_NAME+".vRetGetVideoFormatResult";
    /**
     * The suffix is all lower case, '.vretgetbuzzerresult'; Java string comparison is
     * case-sensitive, so any code matching this value must use exactly this spelling.
     */
    public static final String VRET_GET_BUZZER_RESULT = PACKAGE_NAME+".vretgetbuzzerresult";
    public static final String VRET_GET_IMAGE_REVERSE_RESULT = PACKAGE_NAME+".vRetGetImageReverseResult";
    public static final String VRET_GET_VIDEO_VOLUME_RESULT = PACKAGE_NAME+".vRetGetVideoVolumeResult";
    public static final String VRET_GET_REMOTE_RECORD_RESULT = PACKAGE_NAME+".vRetGetRemoteRecordResult";
    public static final String VRETBIND_GET_ALARM_ID_RESULT = PACKAGE_NAME+".vRetBindGetAlarmIdResult";
    public static final String VRETBIND_SET_ALARM_ID_RESULT = PACKAGE_NAME+".vRetBindSetAlarmIdResult";
    /**
     * The suffix spells 'GET' in capitals, '.vRetGETAlarmEmailResult'; the RESULT2 field below
     * differs only by a trailing '2', so the two remain distinct strings.
     */
    public static final String VRET_GET_ALARM_EMAIL_RESULT = PACKAGE_NAME+".vRetGETAlarmEmailResult";
    public static final String VRET_GET_ALARM_EMAIL_RESULT2 = PACKAGE_NAME+".vRetGETAlarmEmailResult2";
    public static final String VRET_GET_NET_TYPE_RESULT = PACKAGE_NAME+".vRetGetNetTypeResult";
    public static final String VRET_GET_REMOTE_DEFENCE = PACKAGE_NAME + ".VRET_GET_REMOTE_DEFENCE";
    public static final String VRET_GET_INFRARED_SWITCH = PACKAGE_NAME + ".vRetGetInfraredSwitch";
    public static final String VRET_SET_INFRARED_SWITCH = PACKAGE_NAME + ".vRetSetInfraredSwitch";
    public static final String ACK_VRET_SET_INFRARED_SWITCH = PACKAGE_NAME + ".ACK_vRetSetInfraredSwitch";
    public static final String VRET_GET_RECORD_FILES = PACKAGE_NAME + ".vRetGetRecordFiles";
    public static final String VRET_SET_RECORD_TYPE_RESULT = PACKAGE_NAME+".vRetSetRecordTypeResult";
    public static final String VRET_SET_MOTION_RESULT = PACKAGE_NAME+".vRetSetMotionResult";
    public static final String VRET_SET_RECORD_TIME_RESULT = PACKAGE_NAME+".vRetSetRecordTimeResult";
    public static final String VRET_SET_RECORD_PLAN_TIME_RESULT = PACKAGE_NAME+".vRetSetRecordPlanTimeResult";
    public static final String VRET_SET_BUZZER_RESULT = PACKAGE_NAME+".vRetSetBuzzerResult";
    public static final String VRET_SET_DEVICE_PASSWORD_RESULT = PACKAGE_NAME+".vRetSetDevicePasswordResult";
    public static final String VRET_SET_REMOTE_RECORD_RESULT = PACKAGE_NAME+".vRetSetRemoteRecordResult";
    public static final String VRET_SET_NET_TYPE_RESULT = PACKAGE_NAME +".vRetSetNetTypeResult";
    public static final String VRET_SET_REMOTE_DEFENCE_RESULT = PACKAGE_NAME +".vRetSetRemoteDefenceResult";
    /**
     * Unlike VRET_SET_REMOTE_DEFENCE_RESULT on the line above, this suffix repeats the upper-case
     * field name, so the two values differ in more than the final '2'.
     */
    public static final String VRET_SET_REMOTE_DEFENCE_RESULT2 = PACKAGE_NAME +".VRET_SET_REMOTE_DEFENCE_RESULT2";

    public static final String ALARM_COME = PACKAGE_NAME+".ALARM_COME";
    /**
     * These three, and PLAYBACK_CHANGE_STATE and PLAYBACK_CHANGE_SEEK further down, are full
     * literals with a prefix of their own instead of PACKAGE_NAME, so changing PACKAGE_NAME leaves
     * them as they are.
     */
    public static final String P2P_READY = "com.yoosee.P2P_READY";
    public static final String P2P_ACCEPT = "com.yoosee.P2P_ACCEPT";
    public static final String P2P_REJECT = "com.yoosee.P2P_REJECT";
    /**
     * The field names here mix styles, such as isNeedUpdate and Pass_update, and the suffixes copy
     * them exactly. ADD_FINISH, UPDATE_NAME, ALL_FINISH and CLOSE map to lower-case suffixes such
     * as '.add_finish'.
     */
    public static final String isNeedUpdate = PACKAGE_NAME+".isNeedUpdate";
    public static final String ADD_FINISH = PACKAGE_NAME+".add_finish";
    public static final String UPDATE_NAME = PACKAGE_NAME+".update_name";
    public static final String Pass_update = PACKAGE_NAME+".Pass_update";
    public static final String ALL_FINISH = PACKAGE_NAME+".all_finish";
    public static final String CLOSE = PACKAGE_NAME+".close";
    /**
     * This is built from UPDATE_NAME, so it always equals that value plus "_899":
     * "com.jaldano.wisetech.update_name_899".
     */
    public static final String UPDATE_NAME_899 = UPDATE_NAME+"_899";
    public static final String DEFENCE_29 = PACKAGE_NAME+".DEFENCE_29";

    public static final String ALARM = PACKAGE_NAME+".alarm";
    public static final String MSG_COME = PACKAGE_NAME+".msg_come";
    public static final String NOTIFCATION = PACKAGE_NAME+".notifcation";
    public static final String DOOR_NOTIFCATION = PACKAGE_NAME+".door_notifcation";
    public static final String ALARM_COME2 = PACKAGE_NAME+".ALARM_COME2";
    public static final String ACK = PACKAGE_NAME+".ack";
    public static final String OPEN_NOCATION = PACKAGE_NAME+".OPEN_NOCATION";
    public static final String REFRESH_AV29 = PACKAGE_NAME+".REFRESH_AV29";
    public static final String RET_SET_WIFI = PACKAGE_NAME+".RET_SET_WIFI";
    public static final String RET_GET_WIFI = PACKAGE_NAME+".RET_GET_WIFI";
    /**
     * A static nested class, so its fields are read as BroadConstant.NET_WORK.NET_WORK_ABLE with
     * no instance. Its two values end in '.net_work_able' and '.net_work_unable'.
     */
    public static class NET_WORK {
        public static final String NET_WORK_ABLE = BroadConstant.PACKAGE_NAME + ".net_work_able";
        public static final String NET_WORK_UNABLE = BroadConstant.PACKAGE_NAME + ".net_work_unable";
    }
    public static final String CHANGE_PASS_WORD = PACKAGE_NAME+".CHANGE_PASS_WORD";
    public static final String VRET_SET_DEFENCE_AREA_RESULT = PACKAGE_NAME+".vRetSetDefenceAreaResult";
    public static final String VRET_GET_DEFENCE_AREA_RESULT = PACKAGE_NAME+".vRetGetDefenceAreaResult";
    public static final String VRET_GET_INDEX_FRIEND_STATUS = PACKAGE_NAME+".vRetGetIndexFriendStatus";
    /**
     * The four index-friend-status values share one base suffix and differ only by a trailing
     * '29', '1', '2' or nothing, so each is still a separate string to match.
     */
    public static final String VRET_GET_INDEX_FRIEND_STATUS29 = PACKAGE_NAME+".vRetGetIndexFriendStatus29";
    public static final String VRET_GET_INDEX_FRIEND_STATUS1 = PACKAGE_NAME+".vRetGetIndexFriendStatus1";
    public static final String VRET_GET_INDEX_FRIEND_STATUS2 = PACKAGE_NAME+".vRetGetIndexFriendStatus2";
    public static final String PLAYBACK_CHANGE_STATE = "com.yoosee.PLAYBACK_CHANGE_STATE";
    public static final String PLAYBACK_CHANGE_SEEK = "com.yoosee.PLAYBACK_CHANGE_SEEK";
    public static final String VRET_SD_FORMAT = PACKAGE_NAME + ".vRetSdFormat";
    public static final String VRET_GET_SD_CARD = PACKAGE_NAME + ".vRetGetSdCard";
    public static final String ACK_VRET_GET_RECORD_FILE_LIST = PACKAGE_NAME + ".ACK_vRetGetRecordFileList";
    public static final String VRET_CHECK_DEVICE_UPDATE = PACKAGE_NAME + ".vRetCheckDeviceUpdate";
    public static final String VRET_DO_DEVICE_UPDATE = PACKAGE_NAME + ".vRetDoDeviceUpdate";
    public static final String VRET_CANCEL_DEVICE_UPDATE = PACKAGE_NAME + ".vRetCancelDeviceUpdate";
    public static final String VRET_SETINIT_PASSWO_RDRESULT = PACKAGE_NAME + ".vRetSetInitPasswordResult";
    public static final String VRET_GET_DEVICE_TIME_RESULT = PACKAGE_NAME + ".vRetGetDeviceTimeResult";
    public static final String VRET_GET_DEVICE_VERSION = PACKAGE_NAME + ".vRetGetDeviceVersion";
    public static final String VRET_GET_ALARM_INFO = PACKAGE_NAME + ".vRetGetAlarmInfo";
    public static final String ACK_VRETSET_IMAGE_REVERSE = PACKAGE_NAME + ".ACK_vRetSetImageReverse";
    public static final String ACK_VRETSET_REMOTE_DEFENCE = PACKAGE_NAME + ".ACK_vRetSetRemoteDefence";
    public static final String ACK_VRETSET_NPC_SETTINGS_VIDEOFORMAT = PACKAGE_NAME + ".ACK_vRetSetNpcSettingsVideoFormat";
    public static final String ACK_VRETSET_NPC_SETTINGS_VIDEOVOLUME = PACKAGE_NAME + ".ACK_vRetSetNpcSettingsVideoVolume";
    public static final String ACK_VRETGET_NPC_SETTINGS = PACKAGE_NAME + ".ACK_vRetGetNpcSettings";
    /**
     * Unlike the rest of the class, this group holds int codes. The four values, 9996 to 9999, are
     * all distinct, so a plain == test tells any one apart from the others. They are constant
     * variables too, and are inlined into the code that reads them.
     */
    public static class ACK_RESULT {
        public static final int ACK_NET_ERROR = 9998;
        public static final int ACK_PWD_ERROR = 9999;
        /**
         * ACK_SUCCESS is 9997, inside the range rather than at one end. A test such as 'code >=
         * 9998' therefore picks out only ACK_NET_ERROR and ACK_PWD_ERROR, and 'code < 9997' picks
         * out only ACK_INSUFFICIENT_PERMISSIONS.
         */
        public static final int ACK_SUCCESS = 9997;
        public static final int ACK_INSUFFICIENT_PERMISSIONS = 9996;
    }
}
