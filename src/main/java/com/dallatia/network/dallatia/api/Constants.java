/*
 * Holds the relative API paths, grouped by feature, that callers pass as the path argument of
 * ApiImpl's loadData methods; Retrofit resolves each one against the client's base URL through
 * @Url.
 */
package com.dallatia.network.dallatia.api;

public class Constants {

    /*** 登录 */
    public static final String DEVICE_INFO_GET = "/API/Login/DeviceInfo/Get";
    /**
     * Sits under /API/Web, while the other login-group path sits under /API/Login.
     */
    public static final String LOGIN = "/API/Web/Login";
    /*** PTZ */
    public static final String PTZ_GET = "/API/PreviewChannel/PTZ/Get";
    public static final String PTZ_CONTROL = "/API/PreviewChannel/PTZ/Control";
    /**
     * Extends the PTZ_CONTROL path with one more segment.
     */
    public static final String PTZ_CONTROL_PROGRESS = "/API/PreviewChannel/PTZ/Control/Progress";

    public static final String DEVICE_PAGE_GET = "/API/Login/DevicePage/Get";

    /*** 双工对讲 */
    public static final String DUAL_TALK_GET = "/API/PreviewChannel/DualTalk/Get";
    public static final String DUAL_TALK_SET = "/API/PreviewChannel/DualTalk/Set";
    /*** 闪光警报 */
    public static final String FLOODLIGHT_GET = "/API/PreviewChannel/Floodlight2AudioAlarm/Get";
    public static final String FLOODLIGHT_SET = "/API/PreviewChannel/Floodlight2AudioAlarm/Set";

    /*** 手动警报 */
    public static final String MANUAL_ALARM_GET = "/API/PreviewChannel/ManualAlarm/Get";
    public static final String MANUAL_ALARM_SET = "/API/PreviewChannel/ManualAlarm/Set";

    /**
     * Smart home
     */
    public static final String SMART_HOME_PAGE = "/API/NetworkConfig/SMARTHOME/";

    /**
     * Its Get and Set paths share the /API/PushSubscribe prefix, separate from the /API/Push paths
     * of the RSPUSH group below.
     */
    public static final String TUTK_PUSH_SUBSCRIBE_GET = "/API/PushSubscribe/Get";
    public static final String TUTK_PUSH_SUBSCRIBE_SET = "/API/PushSubscribe/Set";

    /**
     * RSPUSH
     */
    public static final String RSPUSH_SUBSCRIBE = "/API/Push/Subscribe";
    public static final String RSPUSH_UNSUBSCRIBE = "/API/Push/UnSubscribe";
    public static final String RSPUSH_QUERY = "/API/Push/Query";
    public static final String RSPUSH_GET_ACCESSTOKEN = "/API/Push/GetToken";
}
