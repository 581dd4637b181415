/*
 * Stand-in for the native video SDK (com.example.glsurfaceviewdemo.JniHandler), a device SDK that
 * no registry serves. A plain stand-in for a camera that records all the time: devices are
 * created, logged in and out; preview and playback open sessions whose first frame is reported
 * at once; a search by day reports one record per day of the range up to now; a capture writes
 * the placeholder frame as a JPEG and a recording a small MP4 (no tracks) where the screen asks.
 * Callbacks come on the main thread. Calls return 0 when done and -1 when the handle is unknown;
 * starts return a new handle, 0 when none could be opened.
 */
package com.example.glsurfaceviewdemo;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class JniHandler {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final int MAX_DAYS = 31;
    private static long lastHandle;
    /** Device handle to its login state. */
    private static final Map<Long, Boolean> devices = new HashMap<>();
    private static final Map<Long, Session> sessions = new HashMap<>();
    private static final Set<Long> talks = new HashSet<>();

    private static class Session {
        final JniCallback callback;
        String recordFile;
        long recordStart;

        Session(JniCallback callback) {
            this.callback = callback;
        }
    }

    private static synchronized long nextHandle() {
        return ++lastHandle;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static String status(String status) {
        return "{\"status\":\"" + status + "\"}";
    }

    private static JSONObject json(String json) {
        try {
            return new JSONObject(json == null ? "{}" : json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static Long rs_create_device() {
        long handle = nextHandle();
        devices.put(handle, false);
        return handle;
    }

    public static int rs_device_login_ex(Long device, String json, final JniCallback callback) {
        if (!known(device)) {
            return -1;
        }
        final boolean reached = !json(json).optString("ip or id").isEmpty();
        devices.put(device, reached);
        if (callback != null) {
            post(() -> callback.connction_callback(status(reached ? "success" : "connect failed")));
        }
        return reached ? 0 : -1;
    }

    public static int rs_device_logout(Long device) {
        if (!known(device)) {
            return -1;
        }
        devices.put(device, false);
        return 0;
    }

    private static boolean known(Long device) {
        return device != null && devices.containsKey(device);
    }

    private static long open(boolean playable, JniCallback callback) {
        if (!playable) {
            return 0;
        }
        long session = nextHandle();
        sessions.put(session, new Session(callback));
        if (callback != null) {
            post(() -> callback.preview_callback(status("network frame arrieved")));
        }
        return session;
    }

    /** Closes a session; a recording still open in it is finished first. */
    private static int close(long session, String closedStatus) {
        final Session s = sessions.remove(session);
        if (s == null) {
            return -1;
        }
        finishRecord(s);
        if (closedStatus != null && s.callback != null) {
            post(() -> s.callback.preview_callback(status(closedStatus)));
        }
        return 0;
    }

    public static long rs_start_preview(Long device, String json, JniCallback callback) {
        return open(known(device), callback);
    }

    public static int rs_stop_preview(long session) {
        return close(session, "preivew closed");
    }

    public static long rs_start_remote_playback(Long device, String json, JniCallback callback) {
        return open(known(device), callback);
    }

    public static long rs_start_local_playback(String json, JniCallback callback) {
        return open(new File(json(json).optString("file name")).isFile(), callback);
    }

    public static int rs_stop_playback(long session) {
        return close(session, null);
    }

    /** Reports one record per day from begin to end that has passed, then null. */
    public static long rs_search_record_by_day(Long device, String json,
                                               final JniCallback callback) {
        if (!known(device)) {
            return 0;
        }
        JSONObject request = json(json);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        try {
            long begin = format.parse(request.optString("begin time")).getTime();
            long end = Math.min(format.parse(request.optString("end time")).getTime(),
                    System.currentTimeMillis());
            for (int day = 0; devices.get(device) && begin < end && day < MAX_DAYS; day++) {
                Calendar next = Calendar.getInstance();
                next.setTimeInMillis(begin);
                next.set(Calendar.HOUR_OF_DAY, 0);
                next.set(Calendar.MINUTE, 0);
                next.set(Calendar.SECOND, 0);
                next.set(Calendar.MILLISECOND, 0);
                long stop = Math.min(next.getTimeInMillis() + DAY - 1000, end);
                final String record = new JSONObject().put("time",
                        format.format(begin) + " - " + format.format(stop)).toString();
                if (callback != null) {
                    post(() -> callback.search_record_day_callback(record));
                }
                begin = stop + 1000;
            }
        } catch (ParseException | JSONException e) {
            // a range the camera cannot read has no records
        }
        if (callback != null) {
            post(() -> callback.search_record_day_callback(null));
        }
        return nextHandle();
    }

    public static int rs_capture_picture(long session, String json) {
        if (!sessions.containsKey(session)) {
            return -1;
        }
        return writePicture(json(json).optString("picture name")) ? 0 : -1;
    }

    private static boolean writePicture(String path) {
        try (OutputStream out = create(path)) {
            return OpenGLSurfaceView.frame().compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return false;
        }
    }

    private static OutputStream create(String path) throws IOException {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        return new FileOutputStream(file);
    }

    /** Starts recording to "file name"; its cover goes to "picture name". */
    public static int rs_start_record(long session, String json) {
        Session s = sessions.get(session);
        JSONObject request = json(json);
        if (s == null || request.optString("file name").isEmpty()) {
            return -1;
        }
        if (!request.optString("picture name").isEmpty()) {
            writePicture(request.optString("picture name"));
        }
        s.recordFile = request.optString("file name");
        s.recordStart = System.currentTimeMillis();
        return 0;
    }

    public static int rs_stop_record(long session) {
        Session s = sessions.get(session);
        return s != null && finishRecord(s) ? 0 : -1;
    }

    /** Writes the recording as an MP4 with a movie header of its length and no tracks. */
    private static boolean finishRecord(Session s) {
        if (s.recordFile == null) {
            return false;
        }
        String path = s.recordFile;
        s.recordFile = null;
        ByteBuffer mp4 = ByteBuffer.allocate(24 + 116);
        mp4.putInt(24).put("ftypisom".getBytes()).putInt(0x200).put("isommp41".getBytes());
        mp4.putInt(116).put("moov".getBytes()).putInt(108).put("mvhd".getBytes());
        mp4.putInt(0).putInt(0).putInt(0).putInt(1000)
                .putInt((int) (System.currentTimeMillis() - s.recordStart));
        mp4.putInt(0x00010000).putShort((short) 0x0100).put(new byte[10]);
        mp4.putInt(0x00010000).putInt(0).putInt(0).putInt(0).putInt(0x00010000).putInt(0)
                .putInt(0).putInt(0).putInt(0x40000000);
        mp4.put(new byte[24]).putInt(1);
        try (OutputStream out = create(path)) {
            out.write(mp4.array());
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static int onSession(long session) {
        return sessions.containsKey(session) ? 0 : -1;
    }

    public static int rs_open_sound(long session) {
        return onSession(session);
    }

    public static int rs_close_sound(long session) {
        return onSession(session);
    }

    public static int rs_set_play_mode(long session, String json) {
        return onSession(session);
    }

    public static int rs_set_fishsye_mode(long session, int mode) {
        return onSession(session);
    }

    public static int rs_fisheye_ptz_control(long session, String json) {
        return onSession(session);
    }

    public static int rs_set_video_proportion(long session, String proportion) {
        return onSession(session);
    }

    public static Long rs_start_talk_to_device(Long device, String json, JniCallback callback) {
        if (device == null || !Boolean.TRUE.equals(devices.get(device))) {
            return 0L;
        }
        long talk = nextHandle();
        talks.add(talk);
        return talk;
    }

    public static int rs_stop_talk(Long talk) {
        return talk != null && talks.remove(talk) ? 0 : -1;
    }

    /** Searches the LAN for devices; no camera answers here, so no device is reported. */
    public static int rs_search_device(String json, JniCallback callback) {
        return 0;
    }
}
