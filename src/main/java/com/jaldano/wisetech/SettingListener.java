/*
 * Turns the P2P SDK's settings callbacks into Android broadcasts. The SDK calls the ISetting
 * methods on this object. Most handlers copy the callback's arguments into Intent extras and send
 * them through the application instance in KlxSmartApplication.app, so screens get results by
 * registering receivers for the matching action strings. Handlers named ACK_ usually send two
 * broadcasts: one on an action for that operation and one on a generic ack action that most of
 * them share. Result handlers usually send one broadcast. A few handlers parse or store data, or
 * pass payloads to AV29ControlProtocol; many only log or do nothing.
 */
package com.jaldano.wisetech;

import android.content.Intent;
import android.util.Log;

import com.jaldano.wisetech.AV29protocol.AV29ControlProtocol;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.bean.DeviceRecord;
import com.jaldano.wisetech.entry.bean.DeviceVersion;
import com.jaldano.wisetech.entry.bean.SDCard;
import com.jaldano.wisetech.entry.bean.WifiBean;
import com.jaldano.wisetech.utils.ByteUitls;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PInterface.ISetting;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 接收 P2P SDK 的设置回调，并以广播形式转发
 */
public class SettingListener implements ISetting {
    String TAG = "SDK";
    /**
     * Static, so every instance shares one value, and -1 means no zone number. In this class it is
     * only read, by vRetClearDefenceAreaState, which adds it to the clear-result broadcast only
     * when it is not -1. Nothing here resets it after a clear, so the last value written stays
     * attached to every later clear result.
     */
    public static int defenceAreaNum=-1;//防区编号
    /**
     * Sends the ack code i1 together with the device id s in two broadcasts: first on the
     * NPC-settings action, then on the generic ack action. The first action string joins the
     * prefix and suffix with no dot between them, so receivers must register it exactly as
     * written. The middle int argument is not forwarded.
     */
    @Override
    public void ACK_vRetGetNpcSettings(String s, int i, int i1) {
        SystemLog.out("-------------------SettingListener-----ACK_vRetGetNpcSettings="+i1);
        Intent intent1 = new Intent();
        intent1.putExtra("result", i1);
        intent1.putExtra("contactId", s);
        intent1.setAction("com.jaldano.wisetechACK_RET_GET_NPC_SETTINGS");
        KlxSmartApplication.app.sendBroadcast(intent1);
        Intent intent = new Intent();
        intent.putExtra("result", i1);
        intent.putExtra("contactId", s);
        intent.setAction("com.jaldano.wisetech.ack");
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * Only two ack codes produce broadcasts. 9998 becomes state 4 and 9999 becomes state 3, and
     * each is sent on the remote-defence action and on the generic ack action with the raw code as
     * result. Any other lParam sends nothing, and wParam is never forwarded.
     * ACK_vRetSetRemoteDefence repeats this mapping word for word.
     */
    @Override
    public void ACK_vRetGetDefenceStates(String contactId, int wParam, int lParam) {
        SystemLog.out("-------------------SettingListener-----ACK_vRetGetDefenceStates="+lParam);
        if (lParam == 9998) {
            // Example: lParam 9998 for device id d sends two Intents, each with state 4, contactId
            // d and result 9998. The first goes on the remote-defence action and the second on the
            // generic ack action.
            Intent intent = new Intent();
            intent.putExtra("state", 4);
            intent.putExtra("contactId", contactId);
            intent.putExtra("result", lParam);
            intent.setAction("com.jaldano.wisetechRET_GET_REMOTE_DEFENCE");
            KlxSmartApplication.app.sendBroadcast(intent);

            Intent intent2 = new Intent();
            intent2.putExtra("state", 4);
            intent2.putExtra("contactId", contactId);
            intent2.setAction("com.jaldano.wisetech.ack");
            intent2.putExtra("result", lParam);
            KlxSmartApplication.app.sendBroadcast(intent2);
        } else if (lParam == 9999) {
            Intent intent = new Intent();
            intent.putExtra("state", 3);
            intent.putExtra("contactId", contactId);
            intent.putExtra("result", lParam);
            intent.setAction("com.jaldano.wisetechRET_GET_REMOTE_DEFENCE");
            KlxSmartApplication.app.sendBroadcast(intent);
            Intent intent2 = new Intent();
            intent2.putExtra("state", 3);
            intent2.putExtra("contactId", contactId);
            intent2.setAction("com.jaldano.wisetech.ack");
            intent2.putExtra("result", lParam);
            KlxSmartApplication.app.sendBroadcast(intent2);
        }
    }

    /**
     * Forwards the device time string exactly as the SDK gives it, under the key time, without
     * parsing it. No generic ack broadcast follows, because this is a result callback, not an ack.
     */
    @Override
    public void vRetGetDeviceTimeResult(String i) {
        SystemLog.out("-------------------SettingListener-----vRetGetDeviceTimeResult time" + i);
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.vRetGetDeviceTimeResult");
        intent.putExtra("time", i);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * Reports a set-time result. The broadcast carries only the result code, with no device id, on
     * an action string written without a dot before its suffix.
     */
    @Override
    public void vRetSetDeviceTimeResult(int i) {
        SystemLog.out("-------------------SettingListener-----vRetSetDeviceTimeResult="+i);
        Intent intent = new Intent();
        intent.putExtra("result", i);
        intent.setAction("com.jaldano.wisetechRET_SET_TIME");
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * Sends the ack code i1 on an action named after this method, then on the generic ack action.
     * actionID is not forwarded, so receivers cannot match this ack to a specific request by id.
     */
    @Override
    public void ACK_vRetSetDeviceTime( int actionID, int i1) {
        SystemLog.out("-------------------SettingListener-----ACK_vRetSetDeviceTime="+i1);
        Intent intent1 = new Intent();
        intent1.putExtra("result", i1);
        intent1.setAction("com.jaldano.wisetech.ACK_vRetSetDeviceTime");
        KlxSmartApplication.app.sendBroadcast(intent1);
        Intent intent = new Intent();
        intent.putExtra("result", i1);
        intent.setAction("com.jaldano.wisetech.ack");
        KlxSmartApplication.app.sendBroadcast(intent);


    }

    /**
     * Same two-step pattern as the set-time ack: first the action named after this method, then
     * the generic ack action, both with result set to i1.
     */
    @Override
    public void ACK_vRetGetDeviceTime( int actionID, int i1) {
        SystemLog.out("-------------------SettingListener-----ACK_vRetGetDeviceTime="+i1);
        Intent intent1 = new Intent();
        intent1.putExtra("result", i1);
        intent1.setAction("com.jaldano.wisetech.ACK_vRetGetDeviceTime");
        KlxSmartApplication.app.sendBroadcast(intent1);
        Intent intent = new Intent();
        intent.putExtra("result", i1);
        intent.setAction("com.jaldano.wisetech.ack");
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * Unlike most ack handlers here, this one sends the generic ack first and then two broadcasts
     * for the operation itself. One is on a dot-less RET-style action and one is on an action
     * named after the method. All three carry the same code i1 as result.
     */
    @Override
    public void ACK_vRetSetNpcSettingsVideoFormat( int actionID, int i1) {
        SystemLog.out("-------------------SettingListener-----ACK_vRetSetNpcSettingsVideoFormat="+i1);
        Intent intent1 = new Intent();
        intent1.putExtra("result", i1);
        intent1.setAction("com.jaldano.wisetech.ack");
        KlxSmartApplication.app.sendBroadcast(intent1);
        Intent intent = new Intent();
        intent.putExtra("result", i1);
        intent.setAction("com.jaldano.wisetechACK_RET_SET_VIDEO_FORMAT");
        KlxSmartApplication.app.sendBroadcast(intent);
        Intent intent2 = new Intent();
        intent2.putExtra("result", i1);
        intent2.setAction("com.jaldano.wisetech.ACK_vRetSetNpcSettingsVideoFormat");
        KlxSmartApplication.app.sendBroadcast(intent2);
    }

    /**
     * Reports the video-format set result as result on a single action. There is no ack twin here,
     * because the ack arrives separately through ACK_vRetSetNpcSettingsVideoFormat.
     */
    @Override
    public void vRetSetVideoFormatResult(int i) {
        SystemLog.out("-------------------SettingListener-----vRetSetVideoFormatResult="+i);
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetechRET_SET_VIDEO_FORMAT");
        intent.putExtra("result", i);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * The format code goes out under the key type, not result, so receivers must read that key.
     * For example, a callback value of 1 arrives as the int extra type equal to 1.
     */
    @Override
    public void vRetGetVideoFormatResult(int i) {
        SystemLog.out("-------------------SettingListener-----vRetGetVideoFormatResult="+i);
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.vRetGetVideoFormatResult");
        intent.putExtra("type", i);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * Sends the volume ack on its own action and then on the generic ack action, both with result
     * set to i1.
     */
    @Override
    public void ACK_vRetSetNpcSettingsVideoVolume( int actionID, int i1) {
        SystemLog.out("-------------------SettingListener-----ACK_vRetSetNpcSettingsVideoVolume="+i1);
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.ACK_vRetSetNpcSettingsVideoVolume");
        intent.putExtra("result", i1);
        KlxSmartApplication.app.sendBroadcast(intent);
        Intent intent2 = new Intent();
        intent2.putExtra("result", i1);
        intent2.setAction("com.jaldano.wisetech.ack");
        KlxSmartApplication.app.sendBroadcast(intent2);
    }

    /**
     * Reports the volume set result under result, on an action string without a dot before its
     * suffix.
     */
    @Override
    public void vRetSetVolumeResult(int i) {
        SystemLog.out("-------------------SettingListener-----vRetSetVolumeResult="+i);
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetechRET_SET_VIDEO_VOLUME");
        intent.putExtra("result", i);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * The current volume goes out under the key value. This differs from the type and result keys
     * used by the neighbouring handlers, so receivers must use that exact key.
     */
    @Override
    public void vRetGetVideoVolumeResult(int i) {
        SystemLog.out("-------------------SettingListener-----vRetGetVideoVolumeResult="+i);
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.vRetGetVideoVolumeResult");
        intent.putExtra("value", i);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * Password-change ack: a dot-less specific action first, then the generic ack action, both
     * carrying i1 as result.
     */
    @Override
    public void ACK_vRetSetDevicePassword( int actionID, int i1) {
        SystemLog.out("-------------------SettingListener-----ACK_vRetSetDevicePassword="+i1);
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetechACK_RET_SET_DEVICE_PASSWORD");
        intent.putExtra("result", i1);
        KlxSmartApplication.app.sendBroadcast(intent);
        Intent intent2 = new Intent();
        intent2.putExtra("result", i1);
        intent2.setAction("com.jaldano.wisetech.ack");
        KlxSmartApplication.app.sendBroadcast(intent2);
    }

    /**
     * One of the few ack handlers that also forwards which device answered. Both broadcasts carry
     * deviceId next to the result, so a receiver that checked several devices can match each ack
     * to its device.
     */
    @Override
    public void ACK_vRetCheckDevicePassword( int actionID, int i1, String deviceid) {
        SystemLog.out("-------------------SettingListener-----ACK_vRetCheckDevicePassword="+i1);
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.ACK_vRetCheckDevicePassword");
        intent.putExtra("result", i1);
        intent.putExtra("deviceId", deviceid);
        KlxSmartApplication.app.sendBroadcast(intent);

        Intent intent2 = new Intent();
        intent2.setAction("com.jaldano.wisetech.ack");
        intent2.putExtra("result", i1);
        intent2.putExtra("deviceId", deviceid);
        KlxSmartApplication.app.sendBroadcast(intent2);
    }

    /**
     * Sends the password-change result twice with the same code: once on a dot-less RET action and
     * once on an action named after this method. Receivers registered on either one get it.
     */
    @Override
    public void vRetSetDevicePasswordResult(int i) {
        SystemLog.out("-------------------SettingListener-----vRetSetDevicePasswordResult="+i);
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetechRET_SET_DEVICE_PASSWORD");
        intent.putExtra("result", i);
        KlxSmartApplication.app.sendBroadcast(intent);
        Intent intent2 = new Intent();
        intent2.setAction("com.jaldano.wisetech.vRetSetDevicePasswordResult");
        intent2.putExtra("result", i);
        KlxSmartApplication.app.sendBroadcast(intent2);
    }

    /**
     * Parses the raw recording file names into DeviceRecord objects and broadcasts both the raw
     * array and the parsed list, plus the two option bytes. Each name needs a slash, at least
     * three underscore-separated fields after it, and a third field with at least two words once
     * the brackets are removed. Any name that lacks one of these throws an uncaught
     * ArrayIndexOutOfBoundsException, and then nothing is broadcast for the whole batch. An empty
     * array gives an empty list. A null array throws at strings.length.
     */
    @Override
    public void vRetGetRecordFiles(String[] strings, byte s, byte s1) {
        SystemLog.out("-------------------SettingListener-----vRetGetRecordFiles");

        List<DeviceRecord> deviceRecordList = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            String str = strings[i];
            // Only the text between the first and second slash is parsed. Anything after a second
            // slash lands in later elements of the split result and is ignored.
            String[] s2 = str.split("/");
            // The fields are read by position. For a name like a/b_c_(x y), this gives deviceId b,
            // typestr c and time1 (x y). Any field after the third is dropped, so a time that
            // contains an underscore would be cut off.
            String[] s3 = s2[1].split("_");
            String deviceId = s3[0];
            String typestr = s3[1];
            String time1 = s3[2];
            // Removing both brackets from (x y) leaves x y. Splitting on runs of whitespace then
            // keeps only the second word, y. A leading space would make the first element empty
            // and move index 1 onto the first word instead.
            String time = time1.replace(")", "").replace("(", "").split("\\s+")[1];
            // The full unparsed name is stored as the record's fourth argument, so receivers can
            // still rebuild the original file name from each record.
            DeviceRecord deviceRecord = new DeviceRecord(deviceId, typestr, time, str);
            SystemLog.out("----------------deviceRecord=" + deviceRecord.toString());
            deviceRecordList.add(deviceRecord);
        }
        Intent intent2 = new Intent();
        intent2.setAction("com.jaldano.wisetech.vRetGetRecordFiles");
        intent2.putExtra("names", strings);
        // The list is an ArrayList, so the cast to Serializable holds and the list travels as one
        // Serializable extra. Java serialization requires every DeviceRecord in it to be
        // serializable when the Intent is marshalled.
        intent2.putExtra("data", (Serializable) deviceRecordList);
        // The two option values stay bytes, so receivers must read them with getByteExtra. Reading
        // them as int extras would return the default instead.
        intent2.putExtra("option", s);
        intent2.putExtra("option1", s1);
        KlxSmartApplication.app.sendBroadcast(intent2);
    }

    /**
     * Only logs. Neither string argument is broadcast, so no receiver is told about this callback.
     */
    @Override
    public void vRetMessage(String s, String s1) {
        SystemLog.out("-------------------SettingListener-----vRetMessage");
    }

    /**
     * Only logs. The system message text is not forwarded.
     */
    @Override
    public void vRetSysMessage(String s) {
        SystemLog.out("-------------------SettingListener-----vRetSysMessage");
    }

    /**
     * Custom command replies skip the broadcast path. The payload goes straight to the
     * AV29ControlProtocol singleton, with actionID turned into its decimal string as the first
     * argument. The log line reads bytRet.length and hex-encodes the bytes before that call, so a
     * null payload throws before dispatch. wParam is not forwarded.
     */
    @Override
    public void vRetCustomCmd(int actionID, int wParam, byte[] bytRet) {
        SystemLog.out("-------------------SettingListener-----vRetCustomCmd="+bytRet.length +"  CMD="+ByteUitls.bytes2hex01(bytRet));
        AV29ControlProtocol.getInstance().dealMsgFromDevice(String.valueOf(actionID), bytRet);
    }

    /**
     * Net-type ack: a dot-less specific action, then the generic ack action, both with result set
     * to i1. actionID is not forwarded.
     */
    @Override
    public void ACK_vRetSetNpcSettingsNetType( int actionID, int i1) {
        SystemLog.out("-------------------SettingListener-----ACK_vRetSetNpcSettingsNetType");
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetechACK_RET_SET_NET_TYPE");
        intent.putExtra("result", i1);
        KlxSmartApplication.app.sendBroadcast(intent);
        Intent intent2 = new Intent();
        intent2.setAction("com.jaldano.wisetech.ack");
        intent2.putExtra("result", i1);
        KlxSmartApplication.app.sendBroadcast(intent2);
    }

    /**
     * Reports the net-type set result under result on an action named after this method.
     */
    @Override
    public void vRetSetNetTypeResult(int i) {
        SystemLog.out("-------------------SettingListener-----vRetSetNetTypeResult");
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.vRetSetNetTypeResult");
        intent.putExtra("result", i);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * Reports the current net type under the key type, not result.
     */
    @Override
    public void vRetGetNetTypeResult(int i) {
        SystemLog.out("-------------------SettingListener-----vRetGetNetTypeResult");
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.vRetGetNetTypeResult");
        intent.putExtra("type", i);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * Wi-Fi set ack: a dot-less specific action followed by the generic ack action, both carrying
     * i1.
     */
    @Override
    public void ACK_vRetSetWifi( int actionID, int i1) {
        SystemLog.out("-------------------SettingListener-----ACK_vRetSetWifi");
        Intent intent1 = new Intent();
        intent1.putExtra("result", i1);
        intent1.setAction("com.jaldano.wisetechACK_RET_SET_WIFI");
        KlxSmartApplication.app.sendBroadcast(intent1);
        Intent intent = new Intent();
        intent.putExtra("result", i1);
        intent.setAction("com.jaldano.wisetech.ack");
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * Wi-Fi list ack. Its specific action reads ACK_GET_SET_WIFI and has no dot before the suffix,
     * so receivers must register that exact string. The generic ack with i1 follows.
     */
    @Override
    public void ACK_vRetGetWifiList( int actionID, int i1) {
        SystemLog.out("-------------------SettingListener-----ACK_vRetGetWifiList");
        Intent intent1 = new Intent();
        intent1.putExtra("result", i1);
        intent1.setAction("com.jaldano.wisetechACK_GET_SET_WIFI");
        KlxSmartApplication.app.sendBroadcast(intent1);
        Intent intent = new Intent();
        intent.putExtra("result", i1);
        intent.setAction("com.jaldano.wisetech.ack");
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * The result code decides which path runs. Result 1 sends the scan data on RET_GET_WIFI: the
     * current index, the count, the three raw arrays and a WifiBean list built from them. Any
     * other result sends only that code on RET_SET_WIFI.
     */
    @Override
    public void vRetWifiResult(int result, int iCurrentId, int iCount, int[] iType, int[] iStrength, String[] sSSID) {
        SystemLog.out("-------------------SettingListener-----vRetWifiResult result="  + " currentId=" + iCurrentId);

        if (result == 1) {
            List<WifiBean> wifiBeanList = new ArrayList<>();
            Intent intent1 = new Intent();
            intent1.setAction("com.jaldano.wisetech.RET_GET_WIFI");
            intent1.putExtra("iCurrentId", iCurrentId);
            intent1.putExtra("iCount", iCount);
            // The loop runs over iStrength's length, not iCount. If sSSID or iType is shorter, the
            // index throws, the catch skips that entry, and the list comes out shorter. For
            // example, three strengths with two SSIDs give two beans. A null iStrength is outside
            // the try and throws before any broadcast.
            for (int i = 0; i < iStrength.length; i++) {
                WifiBean wifiBean = new WifiBean();
                try {
                    wifiBean.setName(sSSID[i]);
                    // Strength and type become decimal strings in the bean. For example, strength
                    // 80 and type 2 are stored as the text 80 and the text 2, while the raw int
                    // arrays are still sent alongside.
                    wifiBean.setStrength(String.valueOf(iStrength[i]));
                    wifiBean.setType(String.valueOf(iType[i]));
                } catch (Exception e) {
                    continue;
                }
                wifiBeanList.add(wifiBean);
            }
            intent1.putExtra("iType", iType);
            intent1.putExtra("iStrength", iStrength);
            intent1.putExtra("names", sSSID);
            // Sent as one Serializable extra, which works because the list is an ArrayList. Java
            // serialization requires WifiBean to be serializable when the Intent is marshalled.
            intent1.putExtra("list", (Serializable) wifiBeanList);

            KlxSmartApplication.app.sendBroadcast(intent1);

        } else {
            Intent intent = new Intent();
            intent.putExtra("result", result);
            intent.setAction("com.jaldano.wisetech.RET_SET_WIFI");
            KlxSmartApplication.app.sendBroadcast(intent);
        }

    }

    /**
     * Bind-alarm-id ack: aClass appears only in the log. The broadcasts carry just the result
     * code, on a dot-less specific action and then on the generic ack action.
     */
    @Override
    public void ACK_vRetSetAlarmBindId( int actionID, String aClass, int result) {
        SystemLog.out("-------------------SettingListener-----ACK_vRetSetAlarmBindId result=" + result + " s=" + aClass);
        Intent intent = new Intent();
        intent.putExtra("result", result);
        intent.setAction("com.jaldano.wisetechACK_RET_SET_BIND_ALARM_ID");
        KlxSmartApplication.app.sendBroadcast(intent);
        Intent intent2 = new Intent();
        intent2.putExtra("result", result);
        intent2.setAction("com.jaldano.wisetech.ack");
        KlxSmartApplication.app.sendBroadcast(intent2);
    }

    /**
     * Get-bind-alarm-id ack: same two broadcasts with result only. The ids themselves come later
     * through vRetBindAlarmIdResult.
     */
    @Override
    public void ACK_vRetGetAlarmBindId( int actionID, int result) {
        SystemLog.out("-------------------SettingListener-----ACK_vRetGetAlarmBindId result=" + result);
        Intent intent = new Intent();
        intent.putExtra("result", result);
        intent.setAction("com.jaldano.wisetechACK_RET_GET_BIND_ALARM_ID");
        KlxSmartApplication.app.sendBroadcast(intent);

        Intent intent2 = new Intent();
        intent2.putExtra("result", result);
        intent2.setAction("com.jaldano.wisetech.ack");
        KlxSmartApplication.app.sendBroadcast(intent2);

    }

    /**
     * Alarm email set ack: a dot-less specific action and the generic ack action, both with
     * result.
     */
    @Override
    public void ACK_vRetSetAlarmEmail( int actionID, int result) {
        SystemLog.out("-------------------SettingListener-----ACK_vRetSetAlarmEmail");
        Intent intent = new Intent();
        intent.putExtra("result", result);
        intent.setAction("com.jaldano.wisetechACK_RET_SET_ALARM_EMAIL");
        KlxSmartApplication.app.sendBroadcast(intent);
        Intent intent2 = new Intent();
        intent2.putExtra("result", result);
        intent2.setAction("com.jaldano.wisetech.ack");
        KlxSmartApplication.app.sendBroadcast(intent2);


    }

    /**
     * The email address is only logged here and is not put in either Intent. Receivers that need
     * the address get it from vRetAlarmEmailResult or vRetAlarmEmailResultWithSMTP.
     */
    @Override
    public void ACK_vRetGetAlarmEmail( int actionID, String email, int i) {
        SystemLog.out("-------------------SettingListener-----ACK_vRetGetAlarmEmail" + "  s=" + email);
        Intent intent = new Intent();
        intent.putExtra("result", i);
        intent.setAction("com.jaldano.wisetechACK_RET_GET_ALARM_EMAIL");
        KlxSmartApplication.app.sendBroadcast(intent);
        Intent intent2 = new Intent();
        intent2.putExtra("result", i);
        intent2.setAction("com.jaldano.wisetech.ack");
        KlxSmartApplication.app.sendBroadcast(intent2);
    }

    /**
     * Broadcasts only the address, under email. actionID is not forwarded, and there is no result
     * extra.
     */
    @Override
    public void vRetAlarmEmailResult( int actionID, String email) {
        SystemLog.out("-------------------SettingListener-----vRetAlarmEmailResult");
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.vRetGETAlarmEmailResult");
        intent.putExtra("email", email);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * Only result and email are forwarded, on an action ending in 2 so it is kept apart from
     * vRetAlarmEmailResult's action. The SMTP port, auth byte, item array and password type are
     * not put in the Intent.
     */
    @Override
    public void vRetAlarmEmailResultWithSMTP( int result, String email, int smtpPort, byte auth, String[] item, byte pwdType) {
        SystemLog.out("-------------------SettingListener-----vRetAlarmEmailResultWithSMTP" + " email=" + email + " result=" + result);
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.vRetGETAlarmEmailResult2");
        intent.putExtra("result", result);
        intent.putExtra("email", email);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * Motion ack: s is only logged. Both broadcasts carry just the result code.
     */
    @Override
    public void ACK_vRetSetNpcSettingsMotion( int actionID, String s, int result) {
        SystemLog.out("-------------------SettingListener-----ACK_vRetSetNpcSettingsMotion" + "  s=" + s);
        Intent intent = new Intent();
        intent.putExtra("result", result);
        intent.setAction("com.jaldano.wisetechACK_RET_SET_MOTION");
        KlxSmartApplication.app.sendBroadcast(intent);
        Intent intent2 = new Intent();
        intent2.putExtra("result", result);
        intent2.setAction("com.jaldano.wisetech.ack");
        KlxSmartApplication.app.sendBroadcast(intent2);
    }

    /**
     * The state extra takes the second argument, i1. The first argument, named result here,
     * appears only in the log. For example, a call with (1, 0) broadcasts state 0.
     */
    @Override
    public void vRetGetMotionResult( int result, int i1) {
        SystemLog.out("-------------------SettingListener-----vRetGetMotionResult" + " state=" + result + " i1=" + i1);
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.vRetGetMotionResult");
        intent.putExtra("state", i1);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * The broadcast result comes from the first argument, i. The second parameter, named result,
     * is not forwarded.
     */
    @Override
    public void vRetSetMotionResult( int i, int result) {
        SystemLog.out("-------------------SettingListener-----vRetSetMotionResult" + " result=" + i);
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.vRetSetMotionResult");
        intent.putExtra("result", i);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * Buzzer ack. Its specific action is a RET_SET_BUZZER string with no ACK prefix, so receivers
     * on that action get the ack code, not a final result. s is only logged.
     */
    @Override
    public void ACK_vRetSetNpcSettingsBuzzer( int actionID, String s, int result) {
        SystemLog.out("-------------------SettingListener-----ACK_vRetSetNpcSettingsBuzzer" + " s=" + s);
        Intent intent = new Intent();
        intent.putExtra("result", result);
        intent.setAction("com.jaldano.wisetechRET_SET_BUZZER");
        KlxSmartApplication.app.sendBroadcast(intent);
        Intent intent2 = new Intent();
        intent2.putExtra("result", result);
        intent2.setAction("com.jaldano.wisetech.ack");
        KlxSmartApplication.app.sendBroadcast(intent2);
    }

    /**
     * Uses an all-lower-case action string and sends the buzzer setting under state. Receivers
     * must match that exact casing.
     */
    @Override
    public void vRetGetBuzzerResult( int result) {
        SystemLog.out("-------------------SettingListener-----vRetGetBuzzerResult");
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.vretgetbuzzerresult");
        intent.putExtra("state", result);

        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * Reports the buzzer set result under result on an action named after this method.
     */
    @Override
    public void vRetSetBuzzerResult( int result) {
        SystemLog.out("-------------------SettingListener-----vRetSetBuzzerResult");
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.vRetSetBuzzerResult");
        intent.putExtra("result", result);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * Record-type ack: a dot-less specific action, then the generic ack action, both with result.
     */
    @Override
    public void ACK_vRetSetNpcSettingsRecordType( int actionID, int result) {
        SystemLog.out("-------------------SettingListener-----ACK_vRetSetNpcSettingsRecordType");
        Intent intent = new Intent();
        intent.putExtra("result", result);
        intent.setAction("com.jaldano.wisetechACK_RET_SET_RECORD_TYPE");
        KlxSmartApplication.app.sendBroadcast(intent);
        Intent intent2 = new Intent();
        intent2.putExtra("result", result);
        intent2.setAction("com.jaldano.wisetech.ack");
        KlxSmartApplication.app.sendBroadcast(intent2);
    }

    /**
     * Sends the record type under the key type.
     */
    @Override
    public void vRetGetRecordTypeResult( int result) {
        SystemLog.out("-------------------SettingListener-----vRetGetRecordTypeResult");
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.vRetGetRecordTypeResult");
        intent.putExtra("type", result);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * Reports the record-type set result under result.
     */
    @Override
    public void vRetSetRecordTypeResult( int result) {
        SystemLog.out("-------------------SettingListener----vRetSetRecordTypeResult:" + result);
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.vRetSetRecordTypeResult");
        intent.putExtra("result", result);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * Record-time ack, sent as two broadcasts with the same code.
     */
    @Override
    public void ACK_vRetSetNpcSettingsRecordTime( int actionID, int result) {
        SystemLog.out("-------------------SettingListener----ACK_vRetSetNpcSettingsRecordTime:" + result);
        Intent intent = new Intent();
        intent.putExtra("result", result);
        intent.setAction("com.jaldano.wisetechACK_RET_SET_RECORD_TIME");
        KlxSmartApplication.app.sendBroadcast(intent);
        Intent intent2 = new Intent();
        intent2.putExtra("result", result);
        intent2.setAction("com.jaldano.wisetech.ack");
        KlxSmartApplication.app.sendBroadcast(intent2);
    }

    /**
     * Sends the record time as an int extra named time. Compare vRetGetRecordPlanTimeResult, which
     * uses the same key for a String, so receivers must read the matching type for each action.
     */
    @Override
    public void vRetGetRecordTimeResult( int i) {
        SystemLog.out("-------------------SettingListener----vRetGetRecordTimeResult:" + i);
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.vRetGetRecordTimeResult");
        intent.putExtra("time", i);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * Reports the record-time set result under result.
     */
    @Override
    public void vRetSetRecordTimeResult( int i) {
        SystemLog.out("-------------------SettingListener----vRetSetRecordTimeResult:" + i);
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.vRetSetRecordTimeResult");
        intent.putExtra("result", i);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * Record-plan-time ack: a dot-less specific action followed by the generic ack action.
     */
    @Override
    public void ACK_vRetSetNpcSettingsRecordPlanTime( int actionID, int result) {
        SystemLog.out("-------------------SettingListener----ACK_vRetSetNpcSettingsRecordPlanTime:" + result);
        Intent intent = new Intent();
        intent.putExtra("result", result);
        intent.setAction("com.jaldano.wisetechACK_RET_SET_RECORD_PLAN_TIME");
        KlxSmartApplication.app.sendBroadcast(intent);
        Intent intent2 = new Intent();
        intent2.putExtra("result", result);
        intent2.setAction("com.jaldano.wisetech.ack");
        KlxSmartApplication.app.sendBroadcast(intent2);
    }

    /**
     * The plan time arrives and leaves as a String under the key time, passed through without
     * parsing.
     */
    @Override
    public void vRetGetRecordPlanTimeResult( String s) {
        SystemLog.out("-------------------SettingListener----vRetGetRecordPlanTimeResult:" + s);
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.vRetGetRecordPlanTimeResult");
        intent.putExtra("time", s);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * Reports the plan-time set result under result.
     */
    @Override
    public void vRetSetRecordPlanTimeResult( int i) {
        SystemLog.out("-------------------SettingListener----vRetSetRecordPlanTimeResult:" + i);
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.vRetSetRecordPlanTimeResult");
        intent.putExtra("result", i);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * Defence-area set ack: a dot-less specific action, then the generic ack action, both with the
     * result code. The first log line names another callback and is only text.
     */
    @Override
    public void ACK_vRetSetDefenceArea( int actionID, int result) {
        SystemLog.out("-------------------SettingListener----ACK_vRetSetGPIO1_0:");
        SystemLog.out("-------------------SettingListener----ACK_vRetSetDefenceArea:" + result);
        Intent intent = new Intent();
        intent.putExtra("result", result);
        intent.setAction("com.jaldano.wisetechACK_RET_SET_DEFENCE_AREA");

        KlxSmartApplication.app.sendBroadcast(intent);
        Intent intent2 = new Intent();
        intent2.putExtra("result", result);
        intent2.setAction("com.jaldano.wisetech.ack");
        KlxSmartApplication.app.sendBroadcast(intent2);
    }

    /**
     * Defence-area clear ack, sent as two broadcasts with the same code.
     */
    @Override
    public void ACK_vRetClearDefenceAreaState( int actionID, int result) {
        SystemLog.out("-------------------SettingListener----ACK_vRetClearDefenceAreaState:" + result);

        Intent intent = new Intent();
        intent.putExtra("result", result);
        intent.setAction("com.jaldano.wisetechACK_RET_CLEAR_DEFENCE_AREA");
        KlxSmartApplication.app.sendBroadcast(intent);
        Intent intent2 = new Intent();
        intent2.putExtra("result", result);
        intent2.setAction("com.jaldano.wisetech.ack");
        KlxSmartApplication.app.sendBroadcast(intent2);

    }

    /**
     * Adds defenceAreaNum only when it is not -1, so receivers must check for the extra or read it
     * with -1 as the default. For example, with defenceAreaNum 3 the Intent carries result and
     * defenceAreaNum 3; with -1 it carries only result.
     */
    @Override
    public void vRetClearDefenceAreaState( int result) {
        SystemLog.out("-------------------SettingListener----ACK_vRetSetGPIO1_0:");
        SystemLog.out("-------------------SettingListener----vRetClearDefenceAreaState:" + result);
        Intent intent = new Intent();
        intent.putExtra("result", result);
        if (defenceAreaNum!=-1){
            intent.putExtra("defenceAreaNum", defenceAreaNum);
        }
        intent.setAction("com.jaldano.wisetechRET_CLEAR_DEFENCE_AREA");
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * Defence-area get ack: the specific action and the generic ack action, both carrying result.
     * The zone data comes later through vRetDefenceAreaResult.
     */
    @Override
    public void ACK_vRetGetDefenceArea( int actionID, int result) {
        SystemLog.out("-------------------SettingListener----ACK_vRetGetDefenceArea:" + result);
        //获取布防信息回调
        Intent intent = new Intent();
        intent.putExtra("result", result);
        intent.setAction("com.jaldano.wisetechACK_RET_GET_DEFENCE_AREA");
        KlxSmartApplication.app.sendBroadcast(intent);
        Intent intent2 = new Intent();
        intent2.putExtra("result", result);
        intent2.setAction("com.jaldano.wisetech.ack");
        KlxSmartApplication.app.sendBroadcast(intent2);
    }

    /**
     * Result codes 1 and 41 send the zone data. The ArrayList of int arrays fits the Serializable
     * putExtra overload, because both ArrayList and int arrays are serializable. Every other code
     * goes to the set-result action with result, group and item, and the data list is dropped.
     */
    @Override
    public void vRetDefenceAreaResult( int result, ArrayList<int[]> data, int group, int item) {
        SystemLog.out("-------------------SettingListener----vRetDefenceAreaResult:" + result + " item=" + item + " group=" + group);

        if (result == 1 || result == 41) {//获取
            Intent intent = new Intent();
            intent.setAction("com.jaldano.wisetech.vRetGetDefenceAreaResult");
            intent.putExtra("data", data);
            KlxSmartApplication.app.sendBroadcast(intent);
        } else {//设置
            Intent intent = new Intent();
            intent.putExtra("result", result);
            intent.setAction("com.jaldano.wisetech.vRetSetDefenceAreaResult");
            intent.putExtra("group", group);
            intent.putExtra("item", item);
            KlxSmartApplication.app.sendBroadcast(intent);
        }
    }

    /**
     * Only result 1 and result 0 produce broadcasts, on separate get and set actions. Both carry
     * srcID taken from wParam and the strRet array, which may be null. Any other result is dropped
     * without a log, and i1 appears only in the result-1 log line.
     */
    @Override
    public void vRetBindAlarmIdResult( int wParam, int result, int i1, String[] strRet) {
        if (result == 1) {
            // Builds a tab-prefixed string only for the log. For ids a and b it gives tab, a, tab,
            // b; a null array leaves it empty.
            String str = "";
            if (strRet != null) {
                for (int i = 0; i < strRet.length; i++) {
                    str = str + "\t" + strRet[i];
                }
            }
            SystemLog.out("-------------------SettingListener-vRetBindAlarmIdResult  srcId=" + wParam + " result=" + result + "maxCount=" + i1 + " data=" + str);
            Intent intent = new Intent();
            intent.setAction("com.jaldano.wisetech.vRetBindGetAlarmIdResult");
            intent.putExtra("result", result);
            intent.putExtra("srcID", wParam);
            intent.putExtra("data", strRet);
            KlxSmartApplication.app.sendBroadcast(intent);
        }else if (result == 0){
            Intent intent = new Intent();
            intent.setAction("com.jaldano.wisetech.vRetBindSetAlarmIdResult");
            intent.putExtra("result", result);
            intent.putExtra("srcID", wParam);
            intent.putExtra("data", strRet);
            KlxSmartApplication.app.sendBroadcast(intent);
        }
    }

    /**
     * Handles three ack codes. For 9997 it looks up deviceId in the shared StateDatas device map.
     * If the device is found, it asks the SDK for NPC settings and broadcasts the ack; if not, it
     * broadcasts the code on a separate action and logs that the object is empty. 9998 and 9999
     * repeat the state 4 and state 3 mapping of ACK_vRetGetDefenceStates. Any other code sends
     * nothing.
     */
    @Override
    public void ACK_vRetSetRemoteDefence( String deviceId, int wParam, int lParam) {
        SystemLog.out("-----------------ACK_vRetSetRemoteDefence  result=" + lParam);
        if (lParam == 9997) {
            DeviceBean devices = StateDatas.getDevices().get(deviceId);
            if (devices != null) {
                // getNpcSettings receives the output of the SDK's EntryPassword for the stored
                // password, not the stored value itself, with 0 as the third argument. This
                // request starts before the broadcast below is sent.
                String pwd = P2PHandler.getInstance().EntryPassword(devices.getPassword());
                P2PHandler.getInstance().getNpcSettings(devices.getDeviceNo(), pwd, 0);
                Intent intent = new Intent();
                intent.setAction("com.jaldano.wisetech.ACK_vRetSetRemoteDefence");
                // The key here is device_id, unlike contactId in the 9998 and 9999 branches, so
                // receivers of this action must read that key.
                intent.putExtra("device_id", deviceId);
                intent.putExtra("result", lParam);
                KlxSmartApplication.app.sendBroadcast(intent);
            } else {
                Intent intent = new Intent();
                intent.setAction("com.jaldano.wisetech.VRET_SET_REMOTE_DEFENCE_RESULT2");
                intent.putExtra("result", lParam);
                KlxSmartApplication.app.sendBroadcast(intent);
                SystemLog.out("-----------------ACK_vRetSetRemoteDefence  对象是空");
            }
        }
        else if (lParam == 9998) {
            Intent intent = new Intent();
            intent.putExtra("state", 4);
            intent.putExtra("contactId", deviceId);
            intent.putExtra("result", lParam);
            intent.setAction("com.jaldano.wisetechRET_GET_REMOTE_DEFENCE");
            KlxSmartApplication.app.sendBroadcast(intent);
            Intent intent2 = new Intent();
            intent2.putExtra("state", 4);
            intent2.putExtra("contactId", deviceId);
            intent2.setAction("com.jaldano.wisetech.ack");
            intent2.putExtra("result", lParam);
            KlxSmartApplication.app.sendBroadcast(intent2);
        }
        else if (lParam == 9999) {
            Intent intent = new Intent();
            intent.putExtra("state", 3);
            intent.putExtra("contactId", deviceId);
            intent.setAction("com.jaldano.wisetechRET_GET_REMOTE_DEFENCE");
            intent.putExtra("result", lParam);
            KlxSmartApplication.app.sendBroadcast(intent);
            Intent intent2 = new Intent();
            intent2.putExtra("state", 3);
            intent2.putExtra("contactId", deviceId);
            intent2.setAction("com.jaldano.wisetech.ack");
            intent2.putExtra("result", lParam);
            KlxSmartApplication.app.sendBroadcast(intent2);
        }

    }

    /**
     * Remote-record ack. Its specific action is a RET_ string, so receivers on it get the ack
     * code; the generic ack follows.
     */
    @Override
    public void ACK_vRetSetRemoteRecord( int actionID, int result) {
        SystemLog.out("-------------------SettingListener----ACK_vRetSetRemoteRecord:" + result);
        Intent intent = new Intent();
        intent.putExtra("result", result);
        intent.setAction("com.jaldano.wisetechRET_SET_REMOTE_RECORD");
        KlxSmartApplication.app.sendBroadcast(intent);
        Intent intent2 = new Intent();
        intent2.putExtra("result", result);
        intent2.setAction("com.jaldano.wisetech.ack");
        KlxSmartApplication.app.sendBroadcast(intent2);

    }

    /**
     * Uses the same action as the 9998 and 9999 ack branches but puts no result extra. A receiver
     * can therefore tell a device-reported state from an ack-derived one by whether result is
     * present.
     */
    @Override
    public void vRetGetRemoteDefenceResult(String contactId, int state) {
        // 布撤防回调信息，设置布撤防状态
        SystemLog.out("------------------vRetGetRemoteDefenceResult布撤防回调信息，设置布撤防状态" + contactId + "布撤防状态:" + state);
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetechRET_GET_REMOTE_DEFENCE");
        intent.putExtra("state", state);
        intent.putExtra("contactId", contactId);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * The state extra takes the second argument, i1. The first argument only appears in the log.
     */
    @Override
    public void vRetGetRemoteRecordResult( int result, int i1) {
        SystemLog.out("-------------------SettingListener----vRetGetRemoteRecordResult:" + result + "  i=" + i1);
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.vRetGetRemoteRecordResult");
        intent.putExtra("state", i1);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * Reports the remote-record set result under result.
     */
    @Override
    public void vRetSetRemoteRecordResult( int result) {
        SystemLog.out("-------------------SettingListener----vRetSetRemoteRecordResult:" + result);
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.vRetSetRemoteRecordResult");
        intent.putExtra("result", result);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * Initial-password ack: a dot-less specific action, then the generic ack action.
     */
    @Override
    public void ACK_vRetSetInitPassword( int actionID, int result) {
        SystemLog.out("-------------------SettingListener----ACK_vRetSetInitPassword:" + result);
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetechACK_RET_SET_INIT_PASSWORD");
        intent.putExtra("result", result);
        KlxSmartApplication.app.sendBroadcast(intent);
        Intent intent2 = new Intent();
        intent2.putExtra("result", result);
        intent2.setAction("com.jaldano.wisetech.ack");
        KlxSmartApplication.app.sendBroadcast(intent2);
    }

    /**
     * Reports the initial-password set result under result on an action named after this method.
     */
    @Override
    public void vRetSetInitPasswordResult( int result) {
        SystemLog.out("-------------------SettingListener---g-vRetSetInitPasswordResult:" + result);
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.vRetSetInitPasswordResult");
        intent.putExtra("result", result);
        KlxSmartApplication.app.sendBroadcast(intent);

    }


    /**
     * Device-info ack. Only result is broadcast, twice, and i1 appears only in the log. The
     * version data comes later through vRetGetDeviceVersion.
     */
    @Override
    public void ACK_vRetGetDeviceVersion( int actionID, int result, int i1) {
        SystemLog.out("-------------------SettingListener----ACK_vRetGetDeviceVersion:" + result + "   i=" + i1);
        //获取设备信息回调
        Intent intent = new Intent();
        intent.putExtra("result", result);
        intent.setAction("com.jaldano.wisetechACK_RET_GET_DEVICE_INFO");
        KlxSmartApplication.app.sendBroadcast(intent);
        Intent intent2 = new Intent();
        intent2.putExtra("result", result);
        intent2.setAction("com.jaldano.wisetech.ack");
        KlxSmartApplication.app.sendBroadcast(intent2);

    }

    /**
     * Packs the version data into one DeviceVersion extra next to the result i. Only cur_version
     * and the u-boot, kernel and rootfs numbers go into the bean; iLogicVersion is not forwarded.
     * putExtra picks its Parcelable or Serializable overload from DeviceVersion's type.
     */
    @Override
    public void vRetGetDeviceVersion( int i, String cur_version, int iUbootVersion, int iKernelVersion, int iRootfsVersion, int iLogicVersion) {
        SystemLog.out("-------------------SettingListener----vRetGetDeviceVersion:" + i + " cur_version =" + cur_version + " iUbootVersion=" + iUbootVersion +
                "iKernelVersion =" + iKernelVersion + "iRootfsVersion =" + iRootfsVersion
        );
        Intent intent = new Intent();
        DeviceVersion deviceVersion = new DeviceVersion();
        deviceVersion.setCur_version(cur_version);
        deviceVersion.setiKernelVersion(iKernelVersion);
        deviceVersion.setiRootfsVersion(iRootfsVersion);
        deviceVersion.setiUbootVersion(iUbootVersion);
        intent.putExtra("result", i);
        intent.putExtra("version", deviceVersion);
        intent.setAction("com.jaldano.wisetech.vRetGetDeviceVersion");
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    @Override
    public void vRetCheckDeviceUpdate(String deviceId, int wParam, String currVersion, String updVersion) {
        SystemLog.out("-------------------SettingListenervRetCheckDeviceUpdate");
        // Forwards the current and available versions under cur_version and upg_version. deviceId
        // and wParam are not forwarded, and there is no result extra.
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.vRetCheckDeviceUpdate");
        intent.putExtra("cur_version", currVersion);
        intent.putExtra("upg_version", updVersion);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * Sends both the result and the second int, the latter under value. deviceId is not included,
     * so receivers cannot tell which device reported.
     */
    @Override
    public void vRetDoDeviceUpdate( String deviceId, int result, int i1) {
        SystemLog.out("-------------------SettingListenervRetDoDeviceUpdate" + " result=" + result + "  value=" + i1);
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.vRetDoDeviceUpdate");
        intent.putExtra("value", i1);
        intent.putExtra("result", result);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * Check-update ack: a dot-less specific action, then the generic ack action, both with result.
     */
    @Override
    public void ACK_vRetCheckDeviceUpdate( int actionID, int result) {
        SystemLog.out("-------------------SettingListener----ACK_vRetCheckDeviceUpdate:" + result);


        Intent intent = new Intent();
        intent.putExtra("result", result);
        intent.setAction("com.jaldano.wisetechACK_RET_CHECK_DEVICE_UPDATE");
        KlxSmartApplication.app.sendBroadcast(intent);
        Intent intent2 = new Intent();
        intent2.putExtra("result", result);
        intent2.setAction("com.jaldano.wisetech.ack");
        KlxSmartApplication.app.sendBroadcast(intent2);
    }

    /**
     * Do-update ack, sent as two broadcasts with the same code i.
     */
    @Override
    public void ACK_vRetDoDeviceUpdate( int actionID, int i) {
        SystemLog.out("-------------------SettingListener----ACK_vRetDoDeviceUpdate:" + i);
        Intent intent = new Intent();
        intent.putExtra("result", i);
        intent.setAction("com.jaldano.wisetechACK_RET_DO_DEVICE_UPDATE");
        KlxSmartApplication.app.sendBroadcast(intent);
        Intent intent2 = new Intent();
        intent2.putExtra("result", i);
        intent2.setAction("com.jaldano.wisetech.ack");
        KlxSmartApplication.app.sendBroadcast(intent2);
    }

    /**
     * Cancel-update ack, sent as two broadcasts with the same code.
     */
    @Override
    public void ACK_vRetCancelDeviceUpdate( int actionID, int result) {
        SystemLog.out("-------------------SettingListener----ACK_vRetCancelDeviceUpdate:" + result);
        Intent intent = new Intent();
        intent.putExtra("result", result);
        intent.setAction("com.jaldano.wisetechACK_RET_CANCEL_DEVICE_UPDATE");
        KlxSmartApplication.app.sendBroadcast(intent);
        Intent intent2 = new Intent();
        intent2.putExtra("result", result);
        intent2.setAction("com.jaldano.wisetech.ack");
        KlxSmartApplication.app.sendBroadcast(intent2);
    }

    /**
     * Sends the cancel result on the dot-less check-update RET action as well as on its own
     * action. Receivers of check-update results therefore also get cancel results, with the same
     * result key.
     */
    @Override
    public void vRetCancelDeviceUpdate( int result) {
        SystemLog.out("-------------------SettingListener----vRetCancelDeviceUpdate:" + result);
        Intent intent = new Intent();
        intent.putExtra("result", result);
        intent.setAction("com.jaldano.wisetechRET_CHECK_DEVICE_UPDATE");
        KlxSmartApplication.app.sendBroadcast(intent);
        Intent intent2 = new Intent();
        intent2.putExtra("result", result);
        intent2.setAction("com.jaldano.wisetech.vRetCancelDeviceUpdate");
        KlxSmartApplication.app.sendBroadcast(intent2);
    }

    /**
     * Record-file-list ack: a specific action named after the method, then the generic ack action.
     * The file names themselves come later through vRetGetRecordFiles.
     */
    @Override
    public void ACK_vRetGetRecordFileList( int actionID, int result) {
        SystemLog.out("-------------------SettingListener----ACK_vRetGetRecordFileList:" + result);
        Intent intent = new Intent();
        intent.putExtra("result", result);
        intent.setAction("com.jaldano.wisetech.ACK_vRetGetRecordFileList");
        KlxSmartApplication.app.sendBroadcast(intent);
        Intent intent2 = new Intent();
        intent2.putExtra("result", result);
        intent2.setAction("com.jaldano.wisetech.ack");
        KlxSmartApplication.app.sendBroadcast(intent2);
    }

    /**
     * msgFlag goes into both Intents as a decimal String, so receivers must read it with
     * getStringExtra; for example, flag 12 arrives as the text 12. The ack is also written to
     * Logcat through Log.i, not only to SystemLog.
     */
    @Override
    public void ACK_vRetMessage(int msgFlag, int result) {
        SystemLog.out("-------------------SettingListener----ACK_vRetMessage:" + result);
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetechRECEIVE_MSG");
        intent.putExtra("msgFlag", msgFlag + "");
        intent.putExtra("result", result);
        KlxSmartApplication.app.sendBroadcast(intent);
        Log.i("消息msg", "发送消息回调成功result:" + result+" msgFlag = "+msgFlag);
        Intent intent1 = new Intent();
        intent1.putExtra("msgFlag", msgFlag + "");
        intent1.setAction("com.jaldano.wisetech.ack");
        intent1.putExtra("result", result);
        KlxSmartApplication.app.sendBroadcast(intent1);
    }

    /**
     * Sends only the generic ack, with no specific action. The reply payload itself arrives
     * through vRetCustomCmd and goes to AV29ControlProtocol.
     */
    @Override
    public void ACK_vRetCustomCmd( int actionID, int result) {
        SystemLog.out("-------------------SettingListener----ACK_vRetCustomCmd:" + result);
        Intent i = new Intent();
        i.setAction("com.jaldano.wisetech.ack");
        i.putExtra("result", result);
        KlxSmartApplication.app.sendBroadcast(i);

    }

    /**
     * Image-reverse ack: an action named after the method, then the generic ack action.
     */
    @Override
    public void ACK_vRetSetImageReverse( int actionID, int result) {
        SystemLog.out("-------------------SettingListener----ACK_vRetSetImageReverse:" + result);
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.ACK_vRetSetImageReverse");
        intent.putExtra("result", result);
        KlxSmartApplication.app.sendBroadcast(intent);
        Intent i = new Intent();
        i.setAction("com.jaldano.wisetech.ack");
        i.putExtra("result", result);
        KlxSmartApplication.app.sendBroadcast(i);
    }

    /**
     * Only logs. The set result is not broadcast, so receivers learn the outcome only from the
     * ack.
     */
    @Override
    public void vRetSetImageReverse( int result) {
        SystemLog.out("-------------------SettingListener----vRetSetImageReverse:" + result);

    }

    /**
     * Sends the image-reverse setting under the key type.
     */
    @Override
    public void vRetGetImageReverseResult( int i) {
        SystemLog.out("-------------------SettingListener----vRetGetImageReverseResult:" + i);
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.vRetGetImageReverseResult");
        intent.putExtra("type", i);
        KlxSmartApplication.app.sendBroadcast(intent);

    }

    /**
     * Infrared-switch ack: an action named after the method, then the generic ack action.
     */
    @Override
    public void ACK_vRetSetInfraredSwitch( int actionID, int result) {
        SystemLog.out("-------------------SettingListener----ACK_vRetSetInfraredSwitch:" + result);
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.ACK_vRetSetInfraredSwitch");
        intent.putExtra("result", result);
        KlxSmartApplication.app.sendBroadcast(intent);
        Intent i = new Intent();
        i.setAction("com.jaldano.wisetech.ack");
        i.putExtra("result", result);
        KlxSmartApplication.app.sendBroadcast(i);
    }

    /**
     * Sends the same state on two actions: a dot-less RET action and one named after the method.
     * wParam appears only in the log.
     */
    @Override
    public void vRetGetInfraredSwitch( int wParam, int state) {
        SystemLog.out("-------------------SettingListener----vRetGetInfraredSwitch:" + wParam + " i1=" + state);
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetechRET_GET_INFRARED_SWITCH");
        intent.putExtra("state", state);
        KlxSmartApplication.app.sendBroadcast(intent);
        Intent i = new Intent();
        i.setAction("com.jaldano.wisetech.vRetGetInfraredSwitch");
        i.putExtra("state", state);
        KlxSmartApplication.app.sendBroadcast(i);
    }

    /**
     * Reports the infrared set result under result.
     */
    @Override
    public void vRetSetInfraredSwitch( int result) {
        SystemLog.out("-------------------SettingListener----vRetSetInfraredSwitch:" + result);
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.vRetSetInfraredSwitch");
        intent.putExtra("result", result);
        KlxSmartApplication.app.sendBroadcast(intent);


    }

    @Override
    public void ACK_vRetSetWiredAlarmInput( int wParam, int state) {//获取线上报警输入状态回调
        SystemLog.out("-------------------SettingListener----vRetSetInfraredSwitch:");
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetechACK_RET_GET_WIRED_ALARM_INPUT");
        intent.putExtra("state", state);
        KlxSmartApplication.app.sendBroadcast(intent);
        Intent i = new Intent();
        i.setAction("com.jaldano.wisetech.ack");
        i.putExtra("state", state);
        KlxSmartApplication.app.sendBroadcast(i);
    }

    @Override
    public void ACK_vRetSetWiredAlarmOut( int wParam, int state) { //获取对外报警输出状态回调
        SystemLog.out("-------------------SettingListener----vRetSetInfraredSwitch:");
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetechACK_RET_GET_WIRED_ALARM_OUT");
        intent.putExtra("state", state);
        KlxSmartApplication.app.sendBroadcast(intent);
        Intent i = new Intent();
        i.setAction("com.jaldano.wisetech.ack");
        i.putExtra("state", state);
        KlxSmartApplication.app.sendBroadcast(i);
    }

    @Override
    public void ACK_vRetSetAutomaticUpgrade( int wParam, int state) { //获取自动升级回调
        SystemLog.out("-------------------SettingListener----vRetSetInfraredSwitch:");
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetechACK_RET_GET_AUTOMATIC_UPGRADE");
        intent.putExtra("state", state);
        KlxSmartApplication.app.sendBroadcast(intent);
        Intent i = new Intent();
        i.setAction("com.jaldano.wisetech.ack");
        i.putExtra("state", state);
        KlxSmartApplication.app.sendBroadcast(i);
    }

    @Override
    public void vRetGetWiredAlarmInput( int state) {//获取线上报警输入状态回调
        SystemLog.out("-------------------SettingListener----vRetGetWiredAlarmInput:");
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetechRET_GET_WIRED_ALARM_INPUT");
        intent.putExtra("state", state);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    @Override
    public void vRetGetWiredAlarmOut( int state) {//获取对外报警输出状态回调
        SystemLog.out("-------------------SettingListener----vRetGetWiredAlarmOut:");
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetechRET_GET_WIRED_ALARM_OUT");
        intent.putExtra("state", state);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    @Override
    public void vRetGetAutomaticUpgrade( int state) {//获取自动升级回调
        SystemLog.out("-------------------SettingListener----vRetGetAutomaticUpgrade:");
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetechRET_GET_AUTOMATIC_UPGRAD");
        intent.putExtra("state", state);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    @Override
    public void vRetSetWiredAlarmInput( int result) {//设置线上报警输入状态回调
        SystemLog.out("-------------------SettingListener----vRetSetWiredAlarmInput:");

    }

    @Override
    public void vRetSetWiredAlarmOut( int result) {//设置对外报警输出状态回调
        SystemLog.out("-------------------SettingListener----vRetSetWiredAlarmOut:");

    }

    @Override
    public void vRetSetAutomaticUpgrade( int result) {//设置自动升级回调
        SystemLog.out("-------------------SettingListener----vRetSetAutomaticUpgrade:");

    }

    /**
     * Visitor-password ack: sends its code under state, not result, on both the specific action
     * and the generic ack action.
     */
    @Override
    public void ACK_VRetSetVisitorDevicePassword( int actionID, int result) {
        SystemLog.out("-------------------SettingListener----ACK_VRetSetVisitorDevicePassword:");
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetechACK_RET_SET_VISITOR_DEVICE_PASSWORD");
        intent.putExtra("state", result);
        KlxSmartApplication.app.sendBroadcast(intent);
        Intent i = new Intent();
        i.setAction("com.jaldano.wisetech.ack");
        i.putExtra("state", result);
        KlxSmartApplication.app.sendBroadcast(i);
    }

    /**
     * Reports the visitor-password set result under result.
     */
    @Override
    public void vRetSetVisitorDevicePassword( int result) {
        SystemLog.out("-------------------SettingListener----vRetSetVisitorDevicePassword:" + result);
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.vRetSetVisitorDevicePassword");
        intent.putExtra("result", result);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * Time-zone ack: an action named after the method, then the generic ack action, both with
     * result set to i.
     */
    @Override
    public void ACK_vRetSetTimeZone( int actionID, int i) {
        SystemLog.out("-------------------SettingListener----ACK_vRetSetTimeZone:" + "  state=" + i);
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.ACK_vRetSetTimeZone");
        intent.putExtra("result", i);
        KlxSmartApplication.app.sendBroadcast(intent);

        Intent intent2 = new Intent();
        intent2.setAction("com.jaldano.wisetech.ack");
        intent2.putExtra("result", i);
        KlxSmartApplication.app.sendBroadcast(intent2);
    }

    /**
     * Sends the device time zone value under state.
     */
    @Override
    public void vRetGetTimeZone( int i) {
        SystemLog.out("-------------------SettingListener----vRetGetTimeZone:");
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.vRetGetTimeZone");
        intent.putExtra("state", i);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * Only logs. The time-zone set result is not broadcast.
     */
    @Override
    public void vRetSetTimeZone( int result) {
        SystemLog.out("-------------------SettingListener----vRetSetTimeZone:" + " result=" + result);
    }

    /**
     * Sends only the generic ack. The card details come through vRetGetSdCard.
     */
    @Override
    public void ACK_vRetGetSDCard( int actionID, int i) {
        SystemLog.out("-------------------SettingListener----ACK_vRetGetSDCard:"+"state="+i);
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.ack");
        intent.putExtra("result", i);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * Sends only the generic ack. The format outcome is broadcast by vRetSdFormat.
     */
    @Override
    public void ACK_vRetSdFormat( int actionID, int result) {
        SystemLog.out("-------------------SettingListener----ACK_vRetSdFormat:");
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.ack");
        intent.putExtra("result", result);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * Sends only the generic ack with result.
     */
    @Override
    public void ACK_vRetSetGPIO( int actionID, int result) {
        SystemLog.out("-------------------SettingListener----ACK_vRetSetGPIO:");
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.ack");
        intent.putExtra("result", result);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * Sends only the generic ack. Several later handlers log this method's name as their text, so
     * that log line alone does not identify which callback ran.
     */
    @Override
    public void ACK_vRetSetGPIO1_0( int actionID, int result) {
        SystemLog.out("-------------------SettingListener----ACK_vRetSetGPIO1_0:");
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.ack");
        intent.putExtra("result", result);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * Sends only the generic ack with result.
     */
    @Override
    public void ACK_vRetSetPreRecord( int actionID, int result) {
        SystemLog.out("-------------------SettingListener----ACK_vRetSetGPIO1_0:");
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.ack");
        intent.putExtra("result", result);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * Sends only the generic ack. The switch data callback, vRetGetSensorSwitchs, only logs.
     */
    @Override
    public void ACK_vRetGetSensorSwitchs( int actionID, int result) {
        SystemLog.out("-------------------SettingListener----ACK_vRetSetGPIO1_0:");
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.ack");
        intent.putExtra("result", result);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * Sends only the generic ack with result.
     */
    @Override
    public void ACK_vRetSetSensorSwitchs( int actionID, int result) {
        SystemLog.out("-------------------SettingListener----ACK_vRetSetGPIO1_0:");
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.ack");
        intent.putExtra("result", result);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * From here through ACK_VRetGetLed, each handler sends only the generic ack with the SDK's
     * code as result and writes no log. Any other arguments, including device ids, are dropped.
     */
    @Override
    public void ACK_vRetGetAlarmCenter( int wParam, int result) {

        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.ack");
        intent.putExtra("result", result);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    @Override
    public void ACK_vRetSetAlarmCenter( int actionID, int result) {

        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.ack");
        intent.putExtra("result", result);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    @Override
    public void ACK_VRetGetNvrIpcList( int wParam, int result) {

        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.ack");
        intent.putExtra("result", result);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * deviceId and actionID are not forwarded, so receivers on the generic action cannot tell
     * which device sent this ack.
     */
    @Override
    public void ACK_VRetGetNvrInfo( String deviceId,  int actionID,  int i1) {

        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.ack");
        intent.putExtra("result", i1);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * Sends the door ack as a generic ack with result i1 and no log.
     */
    @Override
    public void ACK_OpenDoor( int actionID,  int i1) {

        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.ack");
        intent.putExtra("result", i1);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    @Override
    public void ACK_vRetGetFTPInfo( int wParam,  int i1) {

        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.ack");
        intent.putExtra("result", i1);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    @Override
    public void ACK_vRetGetPIRLight( int actionID,  int i1) {

        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.ack");
        intent.putExtra("result", i1);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    @Override
    public void ACK_vRetSetPIRLight( int actionID,  int i1) {

        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.ack");
        intent.putExtra("result", i1);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    @Override
    public void ACK_vRetGetDefenceWorkGroup( int wParam,  int i1) {

        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.ack");
        intent.putExtra("result", i1);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    @Override
    public void ACK_VRetGetPresetPos( int actionID,  int i1) {

        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.ack");
        intent.putExtra("result", i1);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * deviceId is not forwarded. Only the code i1 reaches the generic ack receivers.
     */
    @Override
    public void ACK_VRetSetKeepClient(String deviceId, int wParam,  int i1) {

        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.ack");
        intent.putExtra("result", i1);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * Last of the generic-only ack handlers. deviceId is not forwarded here either.
     */
    @Override
    public void ACK_VRetGetLed(String deviceId,  int actionID,  int i1) {

        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.ack");
        intent.putExtra("result", i1);
        KlxSmartApplication.app.sendBroadcast(intent);
    }


    /**
     * Only logs. The audio device type is not forwarded.
     */
    @Override
    public void vRetGetAudioDeviceType( int i) {
        SystemLog.out("-------------------SettingListener----ACK_vRetSetGPIO1_0:");

    }

    /**
     * Only logs. The pre-record value is not forwarded.
     */
    @Override
    public void vRetGetPreRecord( int result) {
        SystemLog.out("-------------------SettingListener----ACK_vRetSetGPIO1_0:");
    }

    /**
     * Only logs. The sensor switch data list is not forwarded.
     */
    @Override
    public void vRetGetSensorSwitchs( int result, ArrayList<int[]> data) {
        SystemLog.out("-------------------SettingListener----ACK_vRetSetGPIO1_0:");
    }


    /**
     * Sends the type argument under result. The from argument is not forwarded.
     */
    @Override
    public void vRetSetRemoteDefenceResult(String from, int type) {
        SystemLog.out("-------------------SettingListener----vRetSetRemoteDefenceResult:" + " result=" + type);
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.vRetSetRemoteDefenceResult");
        intent.putExtra("result", type);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * The first three ints become strings in an SDCard bean, and the fourth goes out as result.
     * For example, (1024, 512, 1, 0) gives allSpace 1024, lastSpace 512, SDcardID 1 and result 0,
     * all as text except result.
     */
    @Override
    public void vRetGetSdCard( int i, int i1, int i2, int i3) {
        SystemLog.out("-------------------SettingListener----vRetGetSdCard:" + " result1=" + i + " result2=" + i1 + " SDcardID=" + i2 + " state=" + i3);
        SDCard card = new SDCard();
        card.setAllSpace(i+"");
        card.setLastSpace(i1+"");
        card.setSDcardID(i2+"");
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.vRetGetSdCard");
        intent.putExtra("sdcard",card);
        intent.putExtra("result",i3);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * Only logs. The USB values are not forwarded.
     */
    @Override
    public void VRetGetUsb( int i, int result, int i1, int i2) {
        SystemLog.out("-------------------SettingListener----ACK_vRetSetGPIO1_0:");
    }

    /**
     * Reports the format outcome under result on an action named after this method.
     */
    @Override
    public void vRetSdFormat( int result) {
        SystemLog.out("-------------------SettingListener----vRetSdFormat");
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.vRetSdFormat");
        intent.putExtra("result", result);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * Only logs.
     */
    @Override
    public void vRetSetGPIO( int result) {
        SystemLog.out("-------------------SettingListener----ACK_vRetSetGPIO1_0:");
    }

    /**
     * Only logs.
     */
    @Override
    public void vRetSetPreRecord( int result) {
        SystemLog.out("-------------------SettingListener----ACK_vRetSetGPIO1_0:");
    }

    /**
     * Only logs.
     */
    @Override
    public void vRetSetSensorSwitchs( int result) {
        SystemLog.out("-------------------SettingListener----ACK_vRetSetGPIO1_0:");
    }

    /**
     * From here through vRecvGetPrepointSurpporte, each handler only logs a fixed text and
     * forwards none of its arguments.
     */
    @Override
    public void vRecvSetLAMPStatus( String deviceId,  int i) {
        SystemLog.out("-------------------SettingListener----vRecvSetLAMPStatus:");

    }

    @Override
    public void vACK_RecvSetLAMPStatus( int i1,  int i2) {
        SystemLog.out("-------------------SettingListener----vACK_RecvSetLAMPStatus:");

    }

    @Override
    public void vRecvGetLAMPStatus( String deviceId,  int i) {
        SystemLog.out("-------------------SettingListener----vRecvGetLAMPStatus:"); 
    }

    @Override
    public void vRetPresetMotorPos( byte[] data) {
        SystemLog.out("-------------------SettingListener----vRetPresetMotorPos:");
    }

    @Override
    public void vRetDefenceSwitchStatus( int status) {
        SystemLog.out("-------------------SettingListener----vRetDefenceSwitchStatus:");
    }

    @Override
    public void vRetDefenceSwitchStatusResult( byte[] data) {
        SystemLog.out("-------------------SettingListener----vRetDefenceSwitchStatusResult:");
    }

    @Override
    public void vRetAlarmPresetMotorPos( byte[] data) {
        SystemLog.out("-------------------SettingListener----vRetAlarmPresetMotorPos:");
    }

    @Override
    public void vRetIpConfig( byte[] data) {
        SystemLog.out("-------------------SettingListener----vRetIpConfig:");
    }


    @Override
    public void vRetGetAlarmCenter( int actionID,  int i,  String type,  int i1,  String ouId) {
        SystemLog.out("-------------------SettingListener----vRetGetAlarmCenter:");
    }

    @Override
    public void vRetSetAlarmCenter( int i) {
        SystemLog.out("-------------------SettingListener----vRetSetAlarmCenter:");
    }

    @Override
    public void vRetDeviceNotSupportAlarmCenter() {
        SystemLog.out("-------------------SettingListener----vRetDeviceNotSupportAlarmCenter:");
    }

    /**
     * Logs the visitor password value itself and sends no broadcast.
     */
    @Override
    public void vRetNPCVistorPwd( int pwd) {
        SystemLog.out("-------------------SettingListener----vRetNPCVistorPwd:pwd=" + pwd);


    }

    @Override
    public void vRetDeleteDeviceAlarmID(String deviceId,  int i1,  int i2) {
        SystemLog.out("-------------------SettingListener----vRetDeleteDeviceAlarmID:");
    }

    @Override
    public void vRetDeviceLanguege( int i,  int i1,  int i2,  int[] i3) {
        SystemLog.out("-------------------SettingListener----vRetDeviceLanguege:");
    }

    @Override
    public void vRetFocusZoom(String data,  int len) {
        SystemLog.out("-------------------SettingListener----vRetFocusZoom:");
    }

    @Override
    public void vRetGetAllarmImage( int actionID, String message_index, int imageLength) {
        SystemLog.out("-------------------SettingListener----vRetGetAllarmImage:");
    }

    @Override
    public void vRetFishEyeData( int xPos, byte[] FishBuff, int size) {
        SystemLog.out("-------------------SettingListener----vRetFishEyeData:");
    }

    @Override
    public void vRetGetNvrIpcList( String deviceId, String[] strIpcID,  int Len) {
        SystemLog.out("-------------------SettingListener----vRetGetNvrIpcList:");
    }

    @Override
    public void vRetSetWifiMode(String deviceId,  int iWifiMode) {
        SystemLog.out("-------------------SettingListener----vRetSetWifiMode:");
    }

    @Override
    public void vRetAPModeSurpport(String deviceId,  int iSurpport) {
        SystemLog.out("-------------------SettingListener----vRetAPModeSurpport:");
    }

    /**
     * Logs the device id and both type numbers, but does not store or broadcast them.
     */
    @Override
    public void vRetDeviceType(String deviceId,  int iMainType,  int iSonType) {
        SystemLog.out("-------------------SettingListener----vRetDeviceType:" + "  id=" + deviceId + "  mainType=" + iMainType + " subType=" + iSonType);
    }

    @Override
    public void vRetNVRInfo(  int i,  byte[] bytBuf,  int Len) {
        SystemLog.out("-------------------SettingListener----vRetNVRInfo:");
    }

    @Override
    public void vRetGetFocusZoom( String data,  int len,  int wMax) {
        SystemLog.out("-------------------SettingListener----vRetGetFocusZoom:"); 
    }

    @Override
    public void vRetSetFocusZoom( String data,  int len,  int wMax) {
        SystemLog.out("-------------------SettingListener----vRetSetFocusZoom:");
    }

    @Override
    public void vRetSetGPIO( String data,  int len) {
        SystemLog.out("-------------------SettingListener----vRetSetGPIO:");
    }

    @Override
    public void vRetGetGPIO( String data,  int len,  int i) {
        SystemLog.out("-------------------SettingListener----vRetGetGPIO:");
    }

    @Override
    public void vRetGetDefenceWorkGroup( String data,  byte[] bytBuf) {
        SystemLog.out("-------------------SettingListener----vRetGetDefenceWorkGroup:");
    }

    @Override
    public void vRetSetDefenceWorkGroup( String data,  byte[] bytBuf) {
        SystemLog.out("-------------------SettingListener----vRetSetDefenceWorkGroup:");
    }

    @Override
    public void vRetFTPConfigInfo( String s,  byte[] bytFTPConfigInfo) {
        SystemLog.out("-------------------SettingListener----vRetFTPConfigInfo:");
    }

    @Override
    public void vRetGPIOStatus( String data,  byte[] bytBuf) {
        SystemLog.out("-------------------SettingListener----vRetGPIOStatus:");
    }

    @Override
    public void vRecvSetGPIOStatus( String s,  byte[] byt) {
        SystemLog.out("-------------------SettingListener----vRecvSetGPIOStatus:");
    }

    @Override
    public void vRetGetDefenceSwitch( int i) {
        SystemLog.out("-------------------SettingListener----vRetGetDefenceSwitch:");
    }

    @Override
    public void vRetSetDefenceSwitch( int i) {
        SystemLog.out("-------------------SettingListener----vRetSetDefenceSwitch:");
    }

    @Override
    public void vRetDefenceAreaName( String s, byte[] bytDefenceAreaName) {
        SystemLog.out("-------------------SettingListener----vRetDefenceAreaName:");
    }

    @Override
    public void vRetGetPIRLightControl( int i) {
        SystemLog.out("-------------------SettingListener----vRetGetPIRLightControl:");
    }

    @Override
    public void vRetFishInfo( String s,  byte[] bytFishInfo) {
        SystemLog.out("-------------------SettingListener----vRetFishInfo:");
    }

    @Override
    public void vRetGetAutoSnapshotSwitch( int i) {
        SystemLog.out("-------------------SettingListener----vRetGetAutoSnapshotSwitch:");
    }

    @Override
    public void vRetSetAutoSnapshotSwitch( int i) {
        SystemLog.out("-------------------SettingListener----vRetSetAutoSnapshotSwitch:");
    }

    @Override
    public void vRecvGetPrepointSurpporte( String s,  int i) {
        SystemLog.out("-------------------SettingListener----vRecvGetPrepointSurpporte:");
    }

    /**
     * Sends the motion sensitivity under the key value. The matching set callback below only logs.
     */
    @Override
    public void vRetGetMotionSensResult( int i) {
        SystemLog.out("-------------------SettingListener----vRetGetMotionSensResult:"+i);
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.vRetGetMotionSensResult");
        intent.putExtra("value", i);
        KlxSmartApplication.app.sendBroadcast(intent);
    }

    /**
     * Only logs. The sensitivity set result is not forwarded.
     */
    @Override
    public void vRetSetMotionSensResult( int i) {
        SystemLog.out("-------------------SettingListener----vRetSetMotionSensResult:");
    }

    /**
     * Only logs. The video quality bytes are not forwarded.
     */
    @Override
    public void vRetVideoQuality( String s,  byte[] bytVideoQuality) {
        SystemLog.out("-------------------SettingListener----vRetVideoQuality:");
    }

    /**
     * Updates the shared DeviceBean objects from StateDatas in place, then broadcasts the contact
     * ids and P2P versions. Receivers read online and defence status from the updated beans, not
     * from the Intent.
     */
    @Override
    public void vRetGetIndexFriendStatus( int count,  String[] contactIds,  int[] iStatus,  int[] iDevTypes, int[] iSubTypes,
                                           int[] iDefenceStates, int[] iAlarmStates, byte iLibVersion,  long[] iIsEye,
                                           int[][] iDeviceVersion, int[][] iNvrChannelInfo,  int[] iIsUnionDID,  short[] iP2PVersion) {
        SystemLog.out("-------------------SettingListener-----vRetGetIndexFriendStatus=" + count);
        HashMap<String, DeviceBean> devices = StateDatas.getDevices();
        // Walks count entries and reads each array at the same index i, so each array the loop
        // reads must hold at least count elements or it throws. Ids that are not in the device map
        // are skipped.
        for (int i = 0; i < count; i++) {
            SystemLog.out("-------------------SettingListener-----vRetGetIndexFriendStatus"
                    + "  count=" + count + "  contactids=" + contactIds[i] + " status=" + iStatus[i] + " DevTypes=" + iDevTypes[i] + " SubType=" + iSubTypes[i] + " DefenceState=" + iDefenceStates[i]);
            if (devices.containsKey(contactIds[i])) {
                DeviceBean devicesState = devices.get(contactIds[i]);
                // Only status 1 is stored as the string 1; every other value, such as 2, is stored
                // as the string 0. Defence state is mapped the same way just below.
                if (iStatus[i] == 1) {
                    devicesState.setLineStatus("1");
                } else {
                    devicesState.setLineStatus("0");
                }
                if (iDefenceStates[i] == 1) {
                    devicesState.setProtectStatus("1");
                } else {
                    devicesState.setProtectStatus("0");
                }
            }
        }
        // The Intent carries only the id array and the P2P version shorts. The status, type and
        // version arrays stay out of it.
        Intent intent = new Intent();
        intent.putExtra("contactIds", contactIds);
        intent.putExtra("p2pLibVersion", iP2PVersion);
        intent.setAction("com.jaldano.wisetech.vRetGetIndexFriendStatus");
        KlxSmartApplication.app.sendBroadcast(intent);

    }

    /**
     * Only logs. The IR LED value is not forwarded.
     */
    @Override
    public void vRetGetIRLEDResult( int value) {
        SystemLog.out("-------------------SettingListener----vRetGetIRLEDResult:");
    }

    /**
     * Only logs. deviceId and value are not forwarded.
     */
    @Override
    public void vRetSetIRLEDResult(String deviceId, int value) {
        SystemLog.out("-------------------SettingListener----vRetSetIRLEDResult:");
    }

    @Override
    public void vRetGetApIsWifiSetting(String deviceId, byte[] data) {
        SystemLog.out("-------------------SettingListener----vRetGetApIsWifiSetting:");
    }

    @Override
    public void vRetSetApStaWifiInfo(String deviceId, byte[] data) {
        SystemLog.out("-------------------SettingListener----vRetSetApStaWifiInfo:");
    }

    /**
     * Only logs. The LED result is not broadcast.
     */
    @Override
    public void vRetGetLEDResult(String deviceId, int value) {
        SystemLog.out("-------------------SettingListener----vRetGetLEDResult:");
    }

    @Override
    public void vRetSetLEDResult(String deviceId, int value) {
        SystemLog.out("-------------------SettingListener----vRetSetLEDResult:");
    }

    @Override
    public void vRetSetApStart(String deviceId, int value) {
        SystemLog.out("-------------------SettingListener----vRetSetApStart:");
    }

    @Override
    public void vRetLockInfo(String deviceId, byte[] data) {
        SystemLog.out("-------------------SettingListener----vRetLockInfo:");
    }

    /**
     * Only logs. The group message buffer is not read.
     */
    @Override
    public void vRetGroupMessage(String deviceId,  int state, int msgFlag,  byte[] buffer,  int bufferLen, int wMax) {
        SystemLog.out("-------------------SettingListener----vRetGroupMessage:");
    }

    @Override
    public void vRetGroupMessageAck(String deviceId, int i, int state) {
        SystemLog.out("-------------------SettingListener----vRetGroupMessageAck:");
    }

    /**
     * Empty. This LED ack sends nothing, unlike ACK_VRetGetLed, which sends a generic ack.
     */
    @Override
    public void ACK_VRetSetLed(String deviceId, int actionID, int result) {
    }

    /**
     * Empty. The Id and error code are dropped.
     */
    @Override
    public void ACK_vResult(String Id, int error) {

    }

    @Override
    public void ACK_vRetGetApIsWifiSetting(String deviceId, int wParam, int lParam) {

    }

    @Override
    public void ACK_vRetGetGarageLight(String deviceId, int state) {

    }

    @Override
    public void ACK_vRetGetLockInfo(String deviceId, int wParam, int lParam) {

    }

    /**
     * Empty. No generic ack is sent for the video quality get.
     */
    @Override
    public void ACK_vRetGetVideoQuality(int actionID, int error) {

    }

    @Override
    public void ACK_vRetGuardSetting(String deviceId, int result) {

    }

    @Override
    public void ACK_vRetSetApStaWifiInfo(String deviceId, int wParam, int lParam) {

    }

    @Override
    public void ACK_vRetSetApStart(String deviceId, int wParam, int lParam) {

    }

    @Override
    public void ACK_vRetSetBodyDetection(String deviceId, int result) {

    }

    @Override
    public void ACK_vRetSetDoubleCameraZoom(String deviceId, int result) {

    }

    @Override
    public void ACK_vRetSetDownloadVideoQuality(String deviceId, int result) {

    }

    @Override
    public void ACK_vRetSetGarageLight(String deviceId, int state) {

    }

    @Override
    public void ACK_vRetSetGuardPlan(String deviceId, int result) {

    }

    @Override
    public void ACK_vRetSetHumanLocationSwitch(String deviceId, int result) {

    }

    @Override
    public void ACK_vRetSetLEDStatus(String deviceId, int wParam, int lParam) {

    }

    @Override
    public void ACK_vRetSetLockInfo(String deviceId, int wParam, int lParam) {

    }

    @Override
    public void ACK_vRetSetNightColorSupport(String deviceId, int result) {

    }

    /**
     * Empty. Unlike the motion ack handler, no generic ack is sent here, so a receiver waiting on
     * the ack action for a sensitivity set gets nothing.
     */
    @Override
    public void ACK_vRetSetNpcSettingsMotionSens(int actionID, String deviceId, int result) {

    }

    @Override
    public void ACK_vRetSetObjectTracking(String deviceId, int state) {

    }

    @Override
    public void ACK_vRetSetRedBlueAlarmLight(String deviceId, int state) {

    }

    @Override
    public void ACK_vRetSetRedLight(String deviceId, int state) {

    }

    @Override
    public void ACK_vRetSetSpecialAlarmSound(String deviceId, int state) {

    }

    @Override
    public void ACK_vRetSetUpdateId(String deviceId, int wParam, int lParam) {

    }

    @Override
    public void ACK_vRetSetUploadCloudPlayback(String deviceId, int result) {

    }

    /**
     * Empty. No generic ack is sent for the video quality set.
     */
    @Override
    public void ACK_vRetSetVideoQuality(int actionID, int error) {

    }

    @Override
    public void ACK_vRetSetVisitorUnlock(String deviceId, int result) {

    }

    @Override
    public void ACK_vRetSetWhiteAlarmLight(String deviceId, int state) {

    }

    @Override
    public void ACK_vRetUploadImageCloud(String deviceId, int value) {

    }

    @Override
    public void ACK_vRetWarmLightSetting(String deviceId, int state) {

    }

    /**
     * Empty. The native log flags and ids are dropped.
     */
    @Override
    public void vPostLogFromNative(int isPostP2PKey, String devId, String pushId) {

    }

    @Override
    public void vRectHideSDCardInfo(String deviceId, int i1) {

    }

    @Override
    public void vRectHumanLocationSwitch(String deviceId, int i1) {

    }

    @Override
    public void vRectShowUploadImageCloud(String deviceId, int i1) {

    }

    @Override
    public void vRet4GBindStatus(String deviceId, byte status) {

    }

    /**
     * Empty. The auth message buffer is not read.
     */
    @Override
    public void vRetAuthManageMsgNotify(long wParam, byte resultMsg, byte[] lParam, int lParamLen) {

    }

    @Override
    public void vRetBodyDetectData(byte bodyNum, int captureWidth, int captureHight, short[] xList, short[] yList, short[] widthList, short[] heightList) {

    }

    @Override
    public void vRetClearAllFiles(String deviceId) {

    }

    @Override
    public void vRetDefenceFrag(String deviceId, int result) {

    }

    @Override
    public void vRetDeviceNotSupport(String deviceId) {

    }

    @Override
    public void vRetDoubleCameraZoom(String deviceId, int state) {

    }

    @Override
    public void vRetFgP2PNotifyAppUpdate(int cmd, byte[] buf, int len) {

    }

    @Override
    public void vRetGet4GModuleVersion(String deviceId, byte[] data) {

    }

    @Override
    public void vRetGetAlarmInterval(String deviceId, int state) {

    }

    @Override
    public void vRetGetBodyDetection(String deviceId, int state) {

    }

    @Override
    public void vRetGetDeviceIPInfo(String deviceId, byte[] data) {

    }

    @Override
    public void vRetGetDownloadVideoQuality(String deviceId, int state) {

    }

    /**
     * Empty. In this class, friend status reaches the device beans only through
     * vRetGetIndexFriendStatus.
     */
    @Override
    public void vRetGetFriendStatus(int status, String[] callid, int[] friendType, int[] mainType, boolean mobileStatus) {

    }

    @Override
    public void vRetGetHaveRecordDays(String deviceId, byte[] data) {

    }

    @Override
    public void vRetGetLockState(String deviceId, int isLockCon) {

    }

    @Override
    public void vRetGetNightColorSupport(String deviceId, int isNightColor) {

    }

    @Override
    public void vRetGetObjectTracking(String deviceId, int isGetGet) {

    }

    @Override
    public void vRetGetRTSPResult(String deviceId, int value) {

    }

    @Override
    public void vRetGetScheduleDefence(String deviceId, int value) {

    }

    @Override
    public void vRetGetSupportAddSensor(String deviceId, int state) {

    }

    @Override
    public void vRetGetSupportSetVisitorUnlock(String deviceId, int osrpport) {

    }

    @Override
    public void vRetGetWhiteLightState(String deviceId, int i1) {

    }

    @Override
    public void vRetGetWhiteLightSupport(String deviceId, int i) {

    }

    @Override
    public void vRetGroupMessageOver() {

    }

    @Override
    public void vRetGuardPlan(String deviceId, byte[] data) {

    }

    @Override
    public void vRetGuardSetting(String deviceId, byte[] data) {

    }

    /**
     * Empty. The proxy response bytes and error code are dropped.
     */
    @Override
    public void vRetHttpProxyResp(byte[] baoData, int baoLen, int errorCode, int pduType) {

    }

    @Override
    public void vRetHxstPresetMotorPos(byte[] data) {

    }

    /**
     * Empty. The value is not logged or broadcast.
     */
    @Override
    public void vRetLoginAnother(int i) {

    }

    /**
     * Empty. The NPC settings arrays are not read.
     */
    @Override
    public void vRetNPCSettings(int i, int i1, int[] psiHandle, int[] psiAll) {

    }

    @Override
    public void vRetObjectTrackingSplite(String deviceId, int state) {

    }

    @Override
    public void vRetOfflineGroupMessage(String deviceId, int count, int nCount, byte[] pBuf, int left, int nLen) {

    }

    @Override
    public void vRetRTSPType_M3(String deviceId, int type) {

    }

    @Override
    public void vRetRedBlueAlarmLightSetting(String deviceId, int value) {

    }

    @Override
    public void vRetRedLightSetting(String deviceId, int value) {

    }

    /**
     * Empty. Reboot results are not forwarded.
     */
    @Override
    public void vRetRemoteReboot(String deviceId, int value) {

    }

    @Override
    public void vRetRetGarageLightStatus(String deviceId, byte[] data) {

    }

    @Override
    public void vRetSetAlarmInterval(String deviceId, int state) {

    }

    @Override
    public void vRetSetObjectTracking(String deviceId, int wParam) {

    }

    @Override
    public void vRetSetRTSPPWD(String deviceId, int action) {

    }

    @Override
    public void vRetSetRTSPResult(String deviceId, int value) {

    }

    @Override
    public void vRetSetRedBlueAlarmLight(String deviceId, int value) {

    }

    @Override
    public void vRetSetScheduleDefence(String deviceId, int value) {

    }

    @Override
    public void vRetSetSpecialAlarmSound(String deviceId, int value) {

    }

    @Override
    public void vRetSetVisitorUnlock(String deviceId, int value) {

    }

    @Override
    public void vRetSetWhiteAlarmLight(String deviceId, int value) {

    }

    @Override
    public void vRetSetWhiteLight(String deviceId, int i) {

    }

    @Override
    public void vRetSetWhiteLightSchedule(String deviceId, int value) {

    }

    @Override
    public void vRetSpecialAlarmSoundSetting(String deviceId, int getV) {

    }

    @Override
    public void vRetSupport443DoorBell(String deviceId, int getV) {

    }

    /**
     * Empty. The system message buffer is not read.
     */
    @Override
    public void vRetSystemMsgNotify(long wParam, int resultMsg, byte[] lParam, int lParamLen) {

    }

    @Override
    public void vRetUploadCloudPlayback(String deviceId, int value) {

    }

    @Override
    public void vRetWarmLightSetting(String deviceId, int wParam) {

    }

    @Override
    public void vRetWhiteAlarmLightSetting(String deviceId, int wParam) {

    }

    @Override
    public void vRetWhiteLightSchedule(String deviceId, int i) {

    }

    /**
     * Empty, like the other handlers from ACK_VRetSetLed to here: each callback is accepted and
     * produces no log, state change or broadcast.
     */
    @Override
    public void vRetWhiteLightScheduleTimeSetting(String deviceId, byte[] data) {

    }

}
