/*
 * Holds one shared instance. Each public request builds a payload and hands it to send, which
 * wraps it in a frame, records a Pending under the command byte, and passes the frame to
 * P2PHandler. When an answer arrives, dealMsgFromDevice checks the frame, takes the Pending for
 * its command, decodes the payload into extras, and broadcasts under that request's action.
 * Answers are matched by command only, not by device, so each command can have just one request in
 * flight. The pending map is guarded by synchronized. Call setDefenceIndexOfDeleteCheckCode before
 * deleteCode, because the CLEAR_CODE answer reports that stored value.
 */
package com.jaldano.wisetech.AV29protocol;

import android.content.Intent;
import android.os.Parcelable;

import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.StateDatas;
import com.jaldano.wisetech.SystemLog;
import com.jaldano.wisetech.AV29protocol.property.AppParam;
import com.jaldano.wisetech.AV29protocol.property.DeviceMultipleParam;
import com.jaldano.wisetech.AV29protocol.property.DeviceSingleParam;
import com.jaldano.wisetech.AV29protocol.property.Property;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.p2p.core.P2PHandler;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Talks to an AV29 alarm host through the camera's serial pass-through (P2PHandler
 * vSendDataToURAT); its answers come back through SettingListener.vRetCustomCmd to
 * {@link #dealMsgFromDevice}, which broadcasts them under the action the request named.
 * <p>
 * A frame, both ways, is 0x29, the command, the payload's length, the payload. Payloads:
 * GET_STATUS: reply [armed]. SET_ARM: [on], reply [result]. GET_SINGLE: [id...], reply a run of
 * (id, count, values...). SET_SINGLE: (id, count, values...), reply [result]. GET_MULTIPLE:
 * (id, index)..., reply a run of (id, index, length, bytes...). SET_MULTIPLE: that run, reply
 * [result]. LEARN_CODE: [type, area, device], replies [state, area, device] with state 1 learning,
 * 2 learned, 3 already learned, 4 timed out, 0 failed. CLEAR_CODE: [type, area, device], reply
 * [result]. A result is 0 for success.
 */
public class AV29ControlProtocol {
    /**
     * Action for status answers. It is also broadcast, with no extras, after any successful arm
     * change so listeners can reload.
     */
    public static final String RET_GET_REMOTE_DEFENCE = "com.jaldano.wisetechRET_GET_REMOTE_DEFENCE";
    public static final String REFRESH_AV29 = "com.jaldano.wisetech.REFRESH_AV29";
    /**
     * Extra keys for decoded answers; receivers must use these same strings.
     */
    public static final String EXTRA_SINGLE = "com.jaldano.wisetechRET_GET_DEVICE_SINGLE_PARAM";
    public static final String EXTRA_MULTIPLE = "com.jaldano.wisetechRET_GET_DEVICE_MULTIPLE_PARAM";
    public static final String EXTRA_MULTIPLE_ARRAY = "com.jaldano.wisetechRET_GET_DEVICE_MULTIPLE_PARAM2";
    public static final String EXTRA_CONTROL = "com.jaldano.wisetechRET_CONTROL_DEVICE";
    public static final String EXTRA_RESPONSE = "com.jaldano.wisetechRET_CURRENCY_RESPONSE";

    /**
     * First byte of every frame in both directions. Incoming frames that start with any other byte
     * are dropped.
     */
    static final byte MAGIC = 0x29;
    /**
     * Sent as the frame's second byte. The answer's second byte selects both the Pending and the
     * decoder.
     */
    static final byte GET_STATUS = 1, SET_ARM = 2, GET_SINGLE = 3, SET_SINGLE = 4, GET_MULTIPLE = 5,
            SET_MULTIPLE = 6, LEARN_CODE = 7, CLEAR_CODE = 8;

    /**
     * Created eagerly, so all callers share one pending map and one stored delete index.
     */
    private static final AV29ControlProtocol INSTANCE = new AV29ControlProtocol();

    /** The request waiting for each command's answer; a newer request of a command replaces it. */
    private final HashMap<Byte, Pending> pending = new HashMap<>();
    /**
     * Stays -1 until set, and is copied into every CLEAR_CODE answer as defenceIndex.
     */
    private int defenceIndexOfDeleteCheckCode = -1;

    /**
     * Keeps the request's payload because the SET_ARM answer carries only a result; the armed
     * state is taken from this payload.
     */
    private static class Pending {
        final String deviceNo;
        final byte[] payload;
        final String action;
        /** Broadcast REFRESH_AV29 after a successful set; send the answer as an array. */
        final boolean refresh, asArray;

        Pending(String deviceNo, byte[] payload, String action, boolean refresh, boolean asArray) {
            this.deviceNo = deviceNo;
            this.payload = payload;
            this.action = action;
            this.refresh = refresh;
            this.asArray = asArray;
        }
    }

    public static AV29ControlProtocol getInstance() {
        return INSTANCE;
    }

    public void getDeviceStatus(String deviceNo, String pwd) {
        send(deviceNo, pwd, GET_STATUS, new byte[0], RET_GET_REMOTE_DEFENCE, false, false);
    }

    public void setDefenceSwitch(String deviceNo, String pwd, boolean on, String action) {
        send(deviceNo, pwd, SET_ARM, new byte[]{(byte) (on ? 1 : 0)}, action, false, false);
    }

    public void getAlarmOutputMinute(String deviceNo, String pwd, String action) {
        send(deviceNo, pwd, GET_SINGLE, new byte[]{Property.ALARM_OUTPUT_MINUTE}, action, false, false);
    }

    public void setAlarmOutputMinute(String deviceNo, String pwd, int minutes, String action) {
        // The (byte) cast keeps only the low 8 bits, so minutes must be 0..255; 300 would be sent
        // as 44. refresh is true, so a successful set also broadcasts REFRESH_AV29.
        send(deviceNo, pwd, SET_SINGLE, new byte[]{Property.ALARM_OUTPUT_MINUTE, 1, (byte) minutes}, action, true, false);
    }

    public void getTransmitMode(String deviceNo, String pwd, String action) {
        send(deviceNo, pwd, GET_SINGLE, new byte[]{Property.TRANSMIT_MODE}, action, false, false);
    }

    public void setTransmitMode(String deviceNo, String pwd, byte mode, String action) {
        send(deviceNo, pwd, SET_SINGLE, new byte[]{Property.TRANSMIT_MODE, 1, mode}, action, true, false);
    }

    /** Reads the learned-device masks of the given kinds. */
    public void getCode(String deviceNo, String pwd, Property.WirelessDeviceType[] types, String action) {
        byte[] ids = new byte[types.length];
        for (int i = 0; i < types.length; i++) {
            // REMOTE maps to REMOTE_CODES and every other type to SENSOR_CODES, one id byte per
            // requested type.
            ids[i] = (byte) (types[i] == Property.WirelessDeviceType.REMOTE ? Property.REMOTE_CODES : Property.SENSOR_CODES);
        }
        send(deviceNo, pwd, GET_SINGLE, ids, action, false, false);
    }

    /** Starts learning a remote (area -1) or a sensor of area 0..7 into the device slot. */
    public void checkCode(String deviceNo, String pwd, Property.WirelessDeviceType type, int area, int device, String action) {
        // The type is sent as its enum ordinal, so reordering WirelessDeviceType changes the bytes
        // on the wire. An area of -1 becomes 0xFF through the cast.
        send(deviceNo, pwd, LEARN_CODE, new byte[]{(byte) type.ordinal(), (byte) area, (byte) device}, action, false, false);
    }

    public void setDefenceIndexOfDeleteCheckCode(int index) {
        defenceIndexOfDeleteCheckCode = index;
    }

    public void deleteCode(String deviceNo, String pwd, Property.WirelessDeviceType type, int area, Integer device, String action) {
        // device must be non-null, since byteValue on null throws.
        send(deviceNo, pwd, CLEAR_CODE, new byte[]{(byte) type.ordinal(), (byte) area, device.byteValue()}, action, false, false);
    }

    public void getDefenceAreaType(String deviceNo, String pwd, ArrayList<Integer> areas, String action) {
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        for (Integer area : areas) {
            payload.write(Property.DEFENCE_AREA_TYPE);
            // write(int) keeps the low 8 bits, so each area goes out as one (DEFENCE_AREA_TYPE,
            // area) pair.
            payload.write(area);
        }
        send(deviceNo, pwd, GET_MULTIPLE, payload.toByteArray(), action, false, false);
    }

    public void setDefenceAreaType(String deviceNo, String pwd, int area, int type, String action) {
        List<DeviceMultipleParam> params = new ArrayList<>();
        params.add(new DeviceMultipleParam(Property.DEFENCE_AREA_TYPE, area, new byte[]{(byte) type}));
        // Sends one entry of (DEFENCE_AREA_TYPE, area, length 1, type). refresh makes a successful
        // answer also broadcast REFRESH_AV29.
        send(deviceNo, pwd, SET_MULTIPLE, multiple(params), action, true, false);
    }

    /** Reads the four app id slots, each as (APP_ID, APP_RESERVED, APP_SWITCH). */
    public void getAppIdIsAlarmCenterPushSwitchList(String deviceNo, String pwd, String action) {
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        for (int slot = 0; slot < 4; slot++) {
            // Walks every id from APP_ID to APP_SWITCH inclusive for each of the 4 slots, giving
            // (id, slot) pairs.
            for (int id = Property.APP_ID; id <= Property.APP_SWITCH; id++) {
                payload.write(id);
                payload.write(slot);
            }
        }
        // asArray makes the answer arrive as a Parcelable[] under EXTRA_MULTIPLE_ARRAY instead of
        // a list.
        send(deviceNo, pwd, GET_MULTIPLE, payload.toByteArray(), action, false, true);
    }

    public void setMultipleParamOfDevice(String deviceNo, String pwd, List<DeviceMultipleParam> params, String action) {
        // refresh is false here, so success does not broadcast REFRESH_AV29, unlike
        // setDefenceAreaType.
        send(deviceNo, pwd, SET_MULTIPLE, multiple(params), action, false, false);
    }

    /** Writes the four app id slots; a slot's switch is on when its id is not 0. */
    public void sendAppIdListToDevice(String deviceNo, String pwd, int[] appIds, String action) {
        List<DeviceMultipleParam> params = new ArrayList<>();
        // The slot count follows appIds.length, with three entries written per slot.
        for (int slot = 0; slot < appIds.length; slot++) {
            AppParam app = new AppParam();
            app.setAppId(appIds[slot]);
            params.add(new DeviceMultipleParam(Property.APP_ID, slot, app.getAppId()));
            params.add(new DeviceMultipleParam(Property.APP_RESERVED, slot, new byte[]{0}));
            params.add(new DeviceMultipleParam(Property.APP_SWITCH, slot, new byte[]{(byte) (appIds[slot] != 0 ? 1 : 0)}));
        }
        send(deviceNo, pwd, SET_MULTIPLE, multiple(params), action, false, false);
    }

    private static byte[] multiple(List<DeviceMultipleParam> params) {
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        for (DeviceMultipleParam p : params) {
            payload.write(p.getParamId());
            payload.write(p.getIndex());
            // The length goes out as a single byte, so each value must be at most 255 bytes long.
            payload.write(p.getParamVal().length);
            payload.write(p.getParamVal(), 0, p.getParamVal().length);
        }
        return payload.toByteArray();
    }

    private void send(String deviceNo, String pwd, byte cmd, byte[] payload, String action, boolean refresh, boolean asArray) {
        // Adds a 3-byte header, so GET_STATUS goes out as 29 01 00. The length byte limits a
        // payload to 255 bytes.
        byte[] frame = new byte[3 + payload.length];
        frame[0] = MAGIC;
        frame[1] = cmd;
        frame[2] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, 3, payload.length);
        synchronized (pending) {
            // Recorded before sending so a fast answer finds it. It replaces any earlier request
            // of the same command, whose answer is then decoded with the newer request's action.
            pending.put(cmd, new Pending(deviceNo, payload, action, refresh, asArray));
        }
        P2PHandler.getInstance().vSendDataToURAT(deviceNo, pwd, frame, frame.length, true, 0);
    }

    /** Turns a frame from the host into the broadcast its request asked for. */
    public void dealMsgFromDevice(String id, byte[] data) {
        // Drops frames that are null, shorter than the header, carry the wrong first byte, or hold
        // fewer bytes than their length byte claims. A length of 5 needs at least 8 bytes;
        // trailing extra bytes are ignored.
        if (data == null || data.length < 3 || data[0] != MAGIC || data.length < 3 + (data[2] & 0xFF)) {
            SystemLog.out("----------AV29 ignored a frame from " + id);
            return;
        }
        byte cmd = data[1];
        Pending p;
        synchronized (pending) {
            // A LEARN_CODE state of 1 (learning) keeps the request waiting for more replies. Any
            // other answer removes it, so a repeated answer finds nothing and is dropped.
            p = cmd == LEARN_CODE && data.length > 3 && data[3] == 1 ? pending.get(cmd) : pending.remove(cmd);
        }
        // Answers with no request waiting are dropped without a broadcast.
        if (p == null) {
            return;
        }
        Intent intent = new Intent(p.action);
        // & 0xFF reads the length unsigned, so 0xC8 gives 200 rather than -56.
        int pos = 3, end = 3 + (data[2] & 0xFF);
        switch (cmd) {
            case GET_STATUS:
            case SET_ARM:
                // GET_STATUS always updates the stored state when a payload is present; SET_ARM
                // updates it only when the result is 0.
                if (end > pos && (cmd == GET_STATUS || data[pos] == 0)) {
                    // The device is looked up by the request's deviceNo, not by the id the frame
                    // came from.
                    DeviceBean device = StateDatas.getDevices().get(p.deviceNo);
                    if (device != null) {
                        boolean armed = (cmd == GET_STATUS ? data[pos] : p.payload[0]) != 0;
                        device.setProtectStatus(armed ? "1" : "0");
                    }
                    if (cmd == SET_ARM) {
                        // A successful arm change also sends the status action, so screens that
                        // listen for status reload.
                        KlxSmartApplication.app.sendBroadcast(new Intent(RET_GET_REMOTE_DEFENCE));
                    }
                }
                // An empty payload is reported as 1, meaning not successful. The extra is a byte,
                // so receivers must read it with getByteExtra.
                intent.putExtra("result", end > pos ? data[pos] : 1);
                break;
            case GET_SINGLE: {
                ArrayList<DeviceSingleParam> params = new ArrayList<>();
                // Each entry is an id, a count, and up to count values, with the count clipped to
                // the bytes left. For example, 10 02 05 07 gives id 16 with values [5, 7].
                while (pos + 2 <= end) {
                    int paramId = data[pos] & 0xFF, count = data[pos + 1] & 0xFF;
                    int[] values = new int[Math.min(count, end - pos - 2)];
                    for (int i = 0; i < values.length; i++) {
                        values[i] = data[pos + 2 + i] & 0xFF;
                    }
                    params.add(new DeviceSingleParam(paramId, values));
                    pos += 2 + values.length;
                }
                intent.putParcelableArrayListExtra(EXTRA_SINGLE, params);
                break;
            }
            case GET_MULTIPLE: {
                ArrayList<DeviceMultipleParam> params = new ArrayList<>();
                while (pos + 3 <= end) {
                    // Clips the length to the bytes left. For example, 40 01 02 AA BB gives id 64,
                    // index 1, value AA BB, and pos moves on by 5.
                    int length = Math.min(data[pos + 2] & 0xFF, end - pos - 3);
                    byte[] value = new byte[length];
                    System.arraycopy(data, pos + 3, value, 0, length);
                    params.add(new DeviceMultipleParam(data[pos] & 0xFF, data[pos + 1] & 0xFF, value));
                    pos += 3 + length;
                }
                if (p.asArray) {
                    // Receivers must use the getter that matches the request: an array for the app
                    // id read, a list otherwise.
                    intent.putExtra(EXTRA_MULTIPLE_ARRAY, params.toArray(new Parcelable[0]));
                } else {
                    intent.putParcelableArrayListExtra(EXTRA_MULTIPLE, params);
                }
                break;
            }
            case LEARN_CODE:
                // A byte extra defaulting to 0, the failed state, when the payload is empty.
                intent.putExtra(EXTRA_CONTROL, end > pos ? data[pos] : 0);
                // The (int) cast keeps the sign, so area 0xFF (a remote's -1) comes back as -1; a
                // missing byte also gives -1.
                intent.putExtra("defenceIndex", end > pos + 1 ? (int) data[pos + 1] : -1);
                intent.putExtra("deviceIndex", end > pos + 2 ? (int) data[pos + 2] : -1);
                break;
            case CLEAR_CODE:
                intent.putExtra(EXTRA_CONTROL, end > pos ? data[pos] : 1);
                // Not read from the frame; it is whatever setDefenceIndexOfDeleteCheckCode last
                // stored.
                intent.putExtra("defenceIndex", defenceIndexOfDeleteCheckCode);
                break;
            default:
                // SET_SINGLE and SET_MULTIPLE answers land here. An empty payload gives 1, as a
                // byte extra.
                intent.putExtra(EXTRA_RESPONSE, end > pos ? data[pos] : 1);
                // Fires only for requests sent with refresh, and only when the result is 0.
                if (p.refresh && end > pos && data[pos] == 0) {
                    KlxSmartApplication.app.sendBroadcast(new Intent(REFRESH_AV29));
                }
        }
        // Sent for every answer that had a waiting request, failures included, after any
        // REFRESH_AV29 or status broadcast.
        KlxSmartApplication.app.sendBroadcast(intent);
    }
}
