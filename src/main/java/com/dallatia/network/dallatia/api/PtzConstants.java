/*
 * Two nested interfaces hold PTZ constants: small integer settings and command name strings. Every
 * command string except START and STOP begins with Ptz_, so those two are bare words. Several
 * commands come in start and stop or add and minus pairs that differ only in their last word.
 */
package com.dallatia.network.dallatia.api;

public class PtzConstants {
    /**
     * ZOOM_STEP and FOCUS_STEP are both 1, and ZOOM_SLIDER and FOCUS_SLIDER are both 50, so the
     * zoom and focus settings start out equal.
     */
    public interface PtzSetParameter {
        int PRESET_POINT_TIME = 3;
        int ZOOM_STEP = 1;
        int FOCUS_STEP = 1;
        int ZOOM_SLIDER = 50;
        int FOCUS_SLIDER = 50;
    }

    /**
     * Most values use the Ptz_Cmd_ prefix; pattern, tour, line scan, button and mode commands use
     * their own second segment, such as Ptz_Pattern_ or Ptz_Btn_.
     */
    public interface PtzInfo {
        String UP = "Ptz_Cmd_Up";
        String UP_RIGHT = "Ptz_Cmd_UpRight";
        String UP_LEFT = "Ptz_Cmd_UpLeft";
        String RIGHT = "Ptz_Cmd_Right";
        String DOWN_RIGHT = "Ptz_Cmd_DownRight";
        String DOWN = "Ptz_Cmd_Down";
        String DOWN_LEFT = "Ptz_Cmd_DownLeft";
        String LEFT = "Ptz_Cmd_Left";
        String ZOOM_ADD = "Ptz_Cmd_ZoomAdd";
        String ZOOM_MINUS = "Ptz_Cmd_ZoomMinus";
        String FOCUS_ADD = "Ptz_Cmd_FocusAdd";
        String FOCUS_MINUS = "Ptz_Cmd_FocusMinus";
        String IRIS_ADD = "Ptz_Cmd_IrisAdd";
        String IRIS_MINUS = "Ptz_Cmd_IrisMinus";
        String ADD_PRESET = "Ptz_Cmd_AddPreset";
        String CLEAR_PRESET = "Ptz_Cmd_ClearPreset";
        String CALL_PRESET = "Ptz_Cmd_CallPreset";
        String AUXILIART_OPEN = "Ptz_Cmd_AuxiliartOpen";
        String AUXILIART_CLOSE = "Ptz_Cmd_AuxiliartClose";
        String CRUISE = "Ptz_Cmd_Cruise";
        String CIRCLE_CENTER = "Ptz_Cmd_CircleCenter";
        String LINE_SCAN_SET_SPEED = "Ptz_Cmd_LineScanSetSpeed";
        String LOCK_FOCUS = "Ptz_Cmd_LockFocus";
        /**
         * These pair ends with _Start and _Stop after Ptz_Cmd_DefCruise, unlike the pattern and
         * tour pairs below, which use CruiseStart or Start inside a different prefix.
         */
        String DEF_CRUISE_START = "Ptz_Cmd_DefCruise_Start";
        String DEF_CRUISE_STOP = "Ptz_Cmd_DefCruise_Stop";
        String NEW_SCENE_CALIB = "Ptz_Cmd_NewSceneCalib";
        /**
         * The only values here without the Ptz_ prefix.
         */
        String START = "Start";
        String STOP = "Stop";
        String PATTERN_RECORD_START = "Ptz_Pattern_RecordStart";
        String PATTERN_RECORD_STOP = "Ptz_Pattern_RecordStop";
        String PATTERN_CRUISE_START = "Ptz_Pattern_CruiseStart";
        String PATTERN_CRUISE_STOP = "Ptz_Pattern_CruiseStop";
        String TOUR_START = "Ptz_Tour_Start";
        String TOUR_STOP = "Ptz_Tour_Stop";
        String LINE_SCAN_CRUISE_START = "Ptz_LineScan_CruiseStart";
        String LINE_SCAN_CRUISE_STOP = "Ptz_LineScan_CruiseStop";
        String AREA_FOCUS = "Ptz_AreaFocus";

        String PTZ_PRESET_POINT_CHANGE_NAME = "Ptz_PresetPoint_ChangeName";
        String LINE_SCAN_START_POINT = "Ptz_LineScan_StartPoint";
        String LINE_SCAN_END_POINT = "Ptz_LineScan_EndPoint";

        /**
         * Zoom and focus each have a Position and a Move command, matching the paired step and
         * slider settings in PtzSetParameter.
         */
        String ZOOM_POSITION = "Ptz_Zoom_Position";
        String FOCUS_POSITION = "Ptz_Focus_Position";
        String ZOOM_MOVE = "Ptz_Zoom_Move";
        String FOCUS_MOVE = "Ptz_Focus_Move";

        String WATCH_POINT_ADD = "Ptz_WatchPoint_Add";
        String CALIB_RATION_SETTING = "Ptz_CalibRationSetting";
        String CHANGE_CRUISE_TIME = "Ptz_Change_CruiseTime";

        String NET_OSD = "Ptz_Net_Osd";
        String PRIVACY_MODE = "Ptz_Privacy_Mode";
        String LIGHT = "Ptz_Light";
        String RAIN = "Ptz_Rain";
        /**
         * The value writes 3D before the word position, the reverse of the constant name.
         */
        String POSITION3D = "Ptz_3Dposition";
        String BTN_REFRESH = "Ptz_Btn_Refresh";
        String BTN_AUTO_FOCUS = "Ptz_Btn_AutoFocus";
        String BTN_DEFAULT = "Ptz_Btn_Default";
        String TRACE_MODE = "Ptz_Trace_Mode";
        String CALCPAD_NUM_SETTING = "Ptz_CalcpadNumSetting";
    }
}
