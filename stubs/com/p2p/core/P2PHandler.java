/*
 * Stand-in for the camera P2P SDK (com.p2p.core.P2PHandler), a device that no registry serves.
 * A plain stand-in: every call is taken, and the ISetting registered with setSettingListener is
 * answered on the main thread from what was set before, one in-memory camera per device id. A get
 * answers the stored values, a set stores its value and answers its ACK (9997, the code the
 * screens read as done) and its result (0 = done). Once a camera has a password, a call with
 * another one is refused: its ACK answers 9999 (password error) and nothing else follows.
 */
package com.p2p.core;

import android.os.Handler;
import android.os.Looper;

import com.p2p.core.P2PInterface.ISetting;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Each call that answers first runs accepts, which lets it through when the camera's stored
 * password is empty or equal to the one given, and otherwise queues only the refusal ACK and
 * leaves the camera as it was. Cameras are made on first use of an id, so a get on an unseen id
 * answers the fresh-camera defaults. A set stores its value on the calling thread before its
 * answers are queued. Answers go through answer, which reads the listener at call time and posts
 * to the main looper, so they arrive after the call returns, and a call made before
 * setSettingListener still changes state but reports nothing. Some gets copy what they report at
 * call time, while getNpcSettings and getSdCardCapacity read the Camera when the posted answer
 * runs, so a set made in between shows up in them.
 */
public class P2PHandler {
    private static final int ACK_DONE = 9997, ACK_PASSWORD_ERROR = 9999;
    private static final int RESULT_DONE = 0;
    /** vRetDefenceAreaResult: 1 carries the area list, 24 is a pairing that failed. */
    private static final int AREA_LIST = 1, AREA_FAILED = 24;
    private static final int SD_FORMAT_DONE = 0x50, SD_FORMAT_FAILED = 0x52;
    private static final int MAX_ALARM_IDS = 5;
    private static final String VERSION = "13.1.0.1", NO_UPDATE = "0.0.0.0";

    private static P2PHandler instance;
    private final Map<String, Camera> cameras = new HashMap<>();
    private ISetting setting;

    /** What one camera holds; the defaults are those of a camera fresh from the box. */
    private static class Camera {
        int videoFormat = 1, volume = 5, imageReverse, recordType, recordTime, remoteRecord;
        int motion = 1, motionSens = 3, buzzer, infrared, timeZone = 11, defence;
        String planTime = "00:00-23:59", email = "", password = "", visitorPassword = "";
        /** 0 wired, 1 Wi-Fi */
        int netType = 1;
        String deviceTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
        String[] alarmIds = new String[0];
        int sdTotal = 1024, sdFree = 1000, sdId = 1;
        /** Defence areas: 9 groups (0 remotes, then sensors) of 8 zones; 0 = paired, 1 = free. */
        ArrayList<int[]> areas = new ArrayList<>();

        Camera() {
            for (int g = 0; g < 9; g++) {
                int[] zones = new int[8];
                Arrays.fill(zones, 1);
                areas.add(zones);
            }
        }
    }

    private interface Answer {
        void to(ISetting setting);
    }

    private interface Ack {
        void to(ISetting setting, int action, int result);
    }

    private interface Result {
        void to(ISetting setting, int result);
    }

    public static synchronized P2PHandler getInstance() {
        if (instance == null) {
            instance = new P2PHandler();
        }
        return instance;
    }

    /** Registers the listener that the camera's answers go to. */
    public void setSettingListener(ISetting setting) {
        this.setting = setting;
    }

    /** The SDK's password form; this camera takes the password as given. */
    public String EntryPassword(String password) {
        return password;
    }

    private synchronized Camera camera(String id) {
        Camera c = cameras.get(id);
        if (c == null) {
            c = new Camera();
            cameras.put(id, c);
        }
        return c;
    }

    private void answer(final Answer answer) {
        final ISetting to = setting;
        if (to != null) {
            new Handler(Looper.getMainLooper()).post(() -> answer.to(to));
        }
    }

    /** False, and the call's ACK answers a password error, if the camera refuses this password. */
    private boolean accepts(String id, String password, Answer refusal) {
        String own = camera(id).password;
        if (own.isEmpty() || own.equals(password)) {
            return true;
        }
        answer(refusal);
        return false;
    }

    /** Answers a set the camera accepts: its ACK, then its result; false if refused. */
    private boolean done(String id, String password, int action, Ack ack, Result result) {
        if (!accepts(id, password, s -> ack.to(s, action, ACK_PASSWORD_ERROR))) {
            return false;
        }
        answer(s -> {
            ack.to(s, action, ACK_DONE);
            result.to(s, RESULT_DONE);
        });
        return true;
    }

    public void getNpcSettings(final String id, String password, final int action) {
        if (!accepts(id, password, s -> s.ACK_vRetGetNpcSettings(id, action, ACK_PASSWORD_ERROR))) {
            return;
        }
        final Camera c = camera(id);
        answer(s -> {
            s.ACK_vRetGetNpcSettings(id, action, ACK_DONE);
            s.vRetGetRemoteDefenceResult(id, c.defence);
            s.vRetGetVideoFormatResult(c.videoFormat);
            s.vRetGetVideoVolumeResult(c.volume);
            s.vRetGetImageReverseResult(c.imageReverse);
            s.vRetGetRecordTypeResult(c.recordType);
            s.vRetGetRecordTimeResult(c.recordTime);
            s.vRetGetRecordPlanTimeResult(c.planTime);
            s.vRetGetRemoteRecordResult(RESULT_DONE, c.remoteRecord);
            s.vRetGetMotionResult(RESULT_DONE, c.motion);
            s.vRetGetMotionSensResult(c.motionSens);
            s.vRetGetBuzzerResult(c.buzzer);
            s.vRetGetInfraredSwitch(RESULT_DONE, c.infrared);
            s.vRetGetTimeZone(c.timeZone);
            s.vRetGetNetTypeResult(c.netType);
        });
    }

    public void setDevicePassword(String id, String password, String newPassword, final int action) {
        if (done(id, password, action, ISetting::ACK_vRetSetDevicePassword,
                ISetting::vRetSetDevicePasswordResult)) {
            camera(id).password = newPassword;
        }
    }

    public void setDeviceVisitorPassword(String id, String password, String visitorPassword, final int action) {
        if (done(id, password, action, ISetting::ACK_VRetSetVisitorDevicePassword,
                ISetting::vRetSetVisitorDevicePassword)) {
            camera(id).visitorPassword = visitorPassword;
        }
    }

    public void setVideoFormat(String id, String password, int value, final int action) {
        if (done(id, password, action, ISetting::ACK_vRetSetNpcSettingsVideoFormat,
                ISetting::vRetSetVideoFormatResult)) {
            camera(id).videoFormat = value;
        }
    }

    public void setVideoVolume(String id, String password, int value, final int action) {
        if (done(id, password, action, ISetting::ACK_vRetSetNpcSettingsVideoVolume,
                ISetting::vRetSetVolumeResult)) {
            camera(id).volume = value;
        }
    }

    public void setImageReverse(String id, String password, int value, final int action) {
        if (done(id, password, action, ISetting::ACK_vRetSetImageReverse,
                ISetting::vRetSetImageReverse)) {
            camera(id).imageReverse = value;
        }
    }

    public void setRecordType(String id, String password, int value, final int action) {
        if (done(id, password, action, ISetting::ACK_vRetSetNpcSettingsRecordType,
                ISetting::vRetSetRecordTypeResult)) {
            camera(id).recordType = value;
        }
    }

    public void setRecordTime(String id, String password, int value, final int action) {
        if (done(id, password, action, ISetting::ACK_vRetSetNpcSettingsRecordTime,
                ISetting::vRetSetRecordTimeResult)) {
            camera(id).recordTime = value;
        }
    }

    public void setRecordPlanTime(String id, String password, String time, final int action) {
        if (done(id, password, action, ISetting::ACK_vRetSetNpcSettingsRecordPlanTime,
                ISetting::vRetSetRecordPlanTimeResult)) {
            camera(id).planTime = time;
        }
    }

    public void setRemoteRecord(String id, String password, int value, final int action) {
        if (done(id, password, action, ISetting::ACK_vRetSetRemoteRecord,
                ISetting::vRetSetRemoteRecordResult)) {
            camera(id).remoteRecord = value;
        }
    }

    public void setMotion(final String id, String password, int value, final int action) {
        if (!accepts(id, password, s -> s.ACK_vRetSetNpcSettingsMotion(action, id,
                ACK_PASSWORD_ERROR))) {
            return;
        }
        camera(id).motion = value;
        answer(s -> {
            s.ACK_vRetSetNpcSettingsMotion(action, id, ACK_DONE);
            s.vRetSetMotionResult(RESULT_DONE, RESULT_DONE);
        });
    }

    public void setMotionSens(final String id, String password, int value, final int action) {
        if (!accepts(id, password, s -> s.ACK_vRetSetNpcSettingsMotionSens(action, id,
                ACK_PASSWORD_ERROR))) {
            return;
        }
        camera(id).motionSens = value;
        answer(s -> {
            s.ACK_vRetSetNpcSettingsMotionSens(action, id, ACK_DONE);
            s.vRetSetMotionSensResult(RESULT_DONE);
        });
    }

    public void setBuzzer(final String id, String password, int value, final int action) {
        if (!accepts(id, password, s -> s.ACK_vRetSetNpcSettingsBuzzer(action, id,
                ACK_PASSWORD_ERROR))) {
            return;
        }
        camera(id).buzzer = value;
        answer(s -> {
            s.ACK_vRetSetNpcSettingsBuzzer(action, id, ACK_DONE);
            s.vRetSetBuzzerResult(RESULT_DONE);
        });
    }

    public void setInfraredSwitch(String id, String password, int value, final int action) {
        if (done(id, password, action, ISetting::ACK_vRetSetInfraredSwitch,
                ISetting::vRetSetInfraredSwitch)) {
            camera(id).infrared = value;
        }
    }

    public void setTimeZone(String id, String password, int value, final int action) {
        if (done(id, password, action, ISetting::ACK_vRetSetTimeZone, ISetting::vRetSetTimeZone)) {
            camera(id).timeZone = value;
        }
    }

    public void getDeviceTime(String id, String password, final int action) {
        if (!accepts(id, password, s -> s.ACK_vRetGetDeviceTime(action, ACK_PASSWORD_ERROR))) {
            return;
        }
        final String time = camera(id).deviceTime;
        answer(s -> {
            s.ACK_vRetGetDeviceTime(action, ACK_DONE);
            s.vRetGetDeviceTimeResult(time);
        });
    }

    public void setDeviceTime(String id, String password, String time, final int action) {
        if (done(id, password, action, ISetting::ACK_vRetSetDeviceTime,
                ISetting::vRetSetDeviceTimeResult)) {
            camera(id).deviceTime = time;
        }
    }

    public void getDefenceStates(final String id, String password, final int action) {
        if (!accepts(id, password, s -> s.ACK_vRetGetDefenceStates(id, action,
                ACK_PASSWORD_ERROR))) {
            return;
        }
        final int defence = camera(id).defence;
        answer(s -> {
            s.ACK_vRetGetDefenceStates(id, action, ACK_DONE);
            s.vRetGetRemoteDefenceResult(id, defence);
        });
    }

    public void setRemoteDefence(final String id, String password, int state, final int action) {
        if (!accepts(id, password, s -> s.ACK_vRetSetRemoteDefence(id, action,
                ACK_PASSWORD_ERROR))) {
            return;
        }
        camera(id).defence = state;
        answer(s -> {
            s.ACK_vRetSetRemoteDefence(id, action, ACK_DONE);
            s.vRetSetRemoteDefenceResult(id, RESULT_DONE);
        });
    }

    public void getSdCardCapacity(String id, String password, final int action) {
        if (!accepts(id, password, s -> s.ACK_vRetGetSDCard(action, ACK_PASSWORD_ERROR))) {
            return;
        }
        final Camera c = camera(id);
        answer(s -> {
            s.ACK_vRetGetSDCard(action, ACK_DONE);
            s.vRetGetSdCard(c.sdTotal, c.sdFree, c.sdId, 1);
        });
    }

    public void setSdFormat(String id, String password, Integer sdId, final int action) {
        if (!accepts(id, password, s -> s.ACK_vRetSdFormat(action, ACK_PASSWORD_ERROR))) {
            return;
        }
        Camera c = camera(id);
        // Only the id that getSdCardCapacity reports (1) counts as a card: formatting it sets free
        // space back to the total (1000 becomes 1024) and answers 0x50; a null or other id changes
        // nothing and answers 0x52, with the ACK still 9997.
        final boolean known = sdId != null && sdId == c.sdId;
        if (known) {
            c.sdFree = c.sdTotal;
        }
        answer(s -> {
            s.ACK_vRetSdFormat(action, ACK_DONE);
            s.vRetSdFormat(known ? SD_FORMAT_DONE : SD_FORMAT_FAILED);
        });
    }

    public void getBindAlarmId(String id, String password, final int action) {
        if (!accepts(id, password, s -> s.ACK_vRetGetAlarmBindId(action, ACK_PASSWORD_ERROR))) {
            return;
        }
        final String[] ids = camera(id).alarmIds.clone();
        answer(s -> {
            s.ACK_vRetGetAlarmBindId(action, ACK_DONE);
            s.vRetBindAlarmIdResult(action, 1, MAX_ALARM_IDS, ids);
        });
    }

    /** Binds the first count ids; count 0 unbinds all. */
    public void setBindAlarmId(final String id, String password, int count, String[] ids,
                               final int action) {
        if (!accepts(id, password, s -> s.ACK_vRetSetAlarmBindId(action, id, ACK_PASSWORD_ERROR))) {
            return;
        }
        final String[] bound = Arrays.copyOf(ids, Math.min(count, ids.length));
        camera(id).alarmIds = bound;
        answer(s -> {
            s.ACK_vRetSetAlarmBindId(action, id, ACK_DONE);
            s.vRetBindAlarmIdResult(action, RESULT_DONE, MAX_ALARM_IDS, bound.clone());
        });
    }

    public void getAlarmEmail(String id, String password, final int action) {
        if (!accepts(id, password, s -> s.ACK_vRetGetAlarmEmail(action, "", ACK_PASSWORD_ERROR))) {
            return;
        }
        final String email = camera(id).email;
        answer(s -> {
            s.ACK_vRetGetAlarmEmail(action, email, ACK_DONE);
            s.vRetAlarmEmailResultWithSMTP(RESULT_DONE, email, 0, (byte) 0, new String[0],
                    (byte) 0);
        });
    }

    /** Option 3 unbinds the alarm mail; any other option binds email. */
    public void setAlarmEmailWithSMTP(String id, String password, byte option, String email,
                                      int smtpPort, String server, String user, String pwd,
                                      String subject, String content, byte encrypt, byte reserve,
                                      int pwdType, final int action) {
        if (!accepts(id, password, s -> s.ACK_vRetSetAlarmEmail(action, ACK_PASSWORD_ERROR))) {
            return;
        }
        final String stored = option == 3 ? "" : email;
        camera(id).email = stored;
        answer(s -> {
            s.ACK_vRetSetAlarmEmail(action, ACK_DONE);
            s.vRetAlarmEmailResultWithSMTP(RESULT_DONE, stored, 0, (byte) 0, new String[0],
                    (byte) 0);
        });
    }

    public void getDefenceArea(String id, String password, final int action) {
        if (!accepts(id, password, s -> s.ACK_vRetGetDefenceArea(action, ACK_PASSWORD_ERROR))) {
            return;
        }
        final ArrayList<int[]> areas = new ArrayList<>();
        for (int[] zones : camera(id).areas) {
            areas.add(zones.clone());
        }
        answer(s -> {
            s.ACK_vRetGetDefenceArea(action, ACK_DONE);
            s.vRetDefenceAreaResult(AREA_LIST, areas, 0, 0);
        });
    }

    /** Type 0 pairs the zone (it becomes 0), type 1 frees it (1). */
    public void setDefenceAreaState(String id, String password, final int group, final int item,
                                    int type, final int action) {
        if (!accepts(id, password, s -> s.ACK_vRetSetDefenceArea(action, ACK_PASSWORD_ERROR))) {
            return;
        }
        ArrayList<int[]> areas = camera(id).areas;
        // A group outside 0..8 or an item outside 0..7 changes no zone and answers 24 with the
        // same group and item; for a known zone, any type other than 0 counts as freeing it.
        final boolean known = group >= 0 && group < areas.size() && item >= 0
                && item < areas.get(group).length;
        if (known) {
            areas.get(group)[item] = type == 0 ? 0 : 1;
        }
        answer(s -> {
            s.ACK_vRetSetDefenceArea(action, ACK_DONE);
            s.vRetDefenceAreaResult(known ? RESULT_DONE : AREA_FAILED, null, group, item);
        });
    }

    public void getDeviceVersion(String id, String password, final int action) {
        if (!accepts(id, password, s -> s.ACK_vRetGetDeviceVersion(action, ACK_PASSWORD_ERROR,
                0))) {
            return;
        }
        answer(s -> {
            s.ACK_vRetGetDeviceVersion(action, ACK_DONE, 0);
            s.vRetGetDeviceVersion(1, VERSION, 1, 1, 1, 1);
        });
    }

    /** This camera's firmware is the latest: the update version is "0.0.0.0". */
    public void checkDeviceUpdate(final String id, String password, final int action) {
        if (!accepts(id, password, s -> s.ACK_vRetCheckDeviceUpdate(action, ACK_PASSWORD_ERROR))) {
            return;
        }
        answer(s -> {
            s.ACK_vRetCheckDeviceUpdate(action, ACK_DONE);
            s.vRetCheckDeviceUpdate(id, RESULT_DONE, VERSION, NO_UPDATE);
        });
    }

    public void doDeviceUpdate(final String id, String password, final int action) {
        if (!accepts(id, password, s -> s.ACK_vRetDoDeviceUpdate(action, ACK_PASSWORD_ERROR))) {
            return;
        }
        answer(s -> {
            s.ACK_vRetDoDeviceUpdate(action, ACK_DONE);
            s.vRetDoDeviceUpdate(id, RESULT_DONE, 100);
        });
    }

    public void cancelDeviceUpdate(String id, String password, final int action) {
        done(id, password, action, ISetting::ACK_vRetCancelDeviceUpdate,
                ISetting::vRetCancelDeviceUpdate);
    }

    public void sendCustomCmd(String id, String password, String cmd, final int action) {
        if (!accepts(id, password, s -> s.ACK_vRetCustomCmd(action, ACK_PASSWORD_ERROR))) {
            return;
        }
        answer(s -> {
            s.ACK_vRetCustomCmd(action, ACK_DONE);
        });
    }

    /** Serial data for the camera's attached alarm module; taken, it has no answer. */
    public void vSendDataToURAT(String id, String password, byte[] data, int length,
                                boolean encrypt, int action) {
    }

    /** Taken; it has no answer. */
    public void setFishEye(Integer id, Integer password, int command, byte[] data, int action) {
    }
}
