/*
 * Part of the stand-in video recorder (RecorderServer): the login, session, push and playback
 * paths. The device keeps its own state here: the key material it hands out per type, the first
 * password, the push tokens it issued and the subscriptions it was given (UnSubscribe drops one),
 * and a small list of recordings (with one snapshot picture each) that the playback searches run
 * over.
 * /API/RecoverPassword/* and /API/PushSubscribe/* are answered by RecorderServer's own store.
 */
package standin.recorder;

import static standin.recorder.RecorderServer.CHANNELS;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import standin.recorder.RecorderServer.Reply;
import standin.recorder.RecorderServer.Request;

final class CoreRoutes {
    private static final String FIRST_PASSWORD = "/API/FirstLogin/Password";
    private static final String RECOVER_PASSWORD = "/API/RecoverPassword";
    private static final int KEY_ITERATIONS = 10000;
    private static final int MAX_PICTURES = 100;
    /** The event keys a push Filter may carry. */
    private static final List<String> EVENTS = Arrays.asList("Intellect", "IOAlarm", "Motion", "PIRAlarm",
            "StorageError", "StorageFull", "StorageNull", "StorageReadOnly", "StorageUnformatted", "VideoLoss");
    /** The device's pages (its main menu) and the menu entries each one shows. */
    private static final Map<String, List<String>> PAGES = new LinkedHashMap<>();

    static {
        PAGES.put("ChannelConfig", Arrays.asList("OSD", "VideoCover", "Motion", "PIR"));
        PAGES.put("AlarmConfig", Arrays.asList("Motion", "PIR", "IO", "Deterrence", "VoicePrompts"));
    }

    private final RecorderServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> keys = new LinkedHashMap<>();
    private final Map<String, String> pushTokens = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> subscriptions = new ConcurrentHashMap<>();
    private final List<JsonObject> recordings = new ArrayList<>();

    private CoreRoutes(RecorderServer server) {
        this.server = server;
        // The recordings are a fixed set of four made here at start-up rather than read from any
        // storage, so every record search, month lookup and picture list runs over only these.
        record("CH1", 1, "2024-05-03", "08:00:00", "08:30:00");
        record("CH1", 2, "2024-05-03", "12:10:00", "12:12:00");
        record("CH2", 4, "2024-05-17", "21:00:00", "21:05:00");
        record("CH1", 1, "2024-06-01", "00:00:00", "01:00:00");
    }

    static void install(RecorderServer server) {
        final CoreRoutes core = new CoreRoutes(server);
        server.route("/API/Login/Range", r -> core.loginRange());
        server.route("/API/Maintenance/TransKey/Get", core::transKeys);
        server.route("/API/Login/TransKey/Get", core::transKeys);
        server.route(FIRST_PASSWORD + "/Set", core::firstPassword);
        server.route("/API/Login/DeviceInfo/Get", r -> core.deviceInfo());
        server.route("/API/Login/DevicePage/Get", core::devicePage);
        server.route("/API/Push/GetToken", core::pushToken);
        server.route("/API/Push/Subscribe", core::subscribe);
        server.route("/API/Push/UnSubscribe", core::unsubscribe);
        server.route("/API/Push/Query", core::pushQuery);
        server.route("/API/Playback/SearchRecord/Search", core::searchRecord);
        server.route("/API/Playback/SearchMonth/Get", core::searchMonth);
        server.route("/API/Playback/Picture/Get", core::picture);
    }

    private Reply loginRange() {
        JsonObject data = new JsonObject();
        data.add("username", lengths(1, 32));
        data.add("password", lengths(6, 32));
        data.addProperty("default_username", "admin");
        data.addProperty("first_login_flag", server.stored(FIRST_PASSWORD) == null);
        data.addProperty("support_recover_password", true);
        JsonElement recover = server.stored(RECOVER_PASSWORD);
        data.addProperty("use_recover_password", recover != null && recover.isJsonObject()
                && recover.getAsJsonObject().has("use_recover_password")
                && recover.getAsJsonObject().get("use_recover_password").getAsBoolean());
        return RecorderServer.ok(data);
    }

    private static JsonObject lengths(int min, int max) {
        JsonObject o = new JsonObject();
        o.addProperty("type", "string");
        o.addProperty("min_len", min);
        o.addProperty("max_len", max);
        return o;
    }

    /** One Key_lists entry per asked type; a type's key is made on first use and kept. */
    private Reply transKeys(Request request) {
        JsonArray list = new JsonArray();
        JsonElement types = request.data().get("type");
        if (types != null && types.isJsonArray()) {
            for (JsonElement type : types.getAsJsonArray()) {
                list.add(key(type.getAsString()));
            }
        }
        JsonObject data = new JsonObject();
        data.add("Key_lists", list);
        return RecorderServer.ok(data);
    }

    private synchronized JsonObject key(String type) {
        JsonObject key = keys.get(type);
        if (key == null) {
            key = new JsonObject();
            key.addProperty("type", type);
            key.addProperty("key", String.format("%064x", new BigInteger(1, random.generateSeed(32))));
            key.addProperty("iter", KEY_ITERATIONS);
            key.addProperty("seq", keys.size() + 1);
            keys.put(type, key);
        }
        return key;
    }

    /** The first password can be set once; later tries are refused and the first one stays. */
    private synchronized Reply firstPassword(Request request) {
        if (server.stored(FIRST_PASSWORD) != null) {
            return new Reply(200, "{\"result\":\"failed\"}");
        }
        server.put(FIRST_PASSWORD, request.data());
        return RecorderServer.ok();
    }

    private Reply deviceInfo() {
        JsonObject data = new JsonObject();
        data.addProperty("channel_num", CHANNELS.size());
        data.add("device_main_menu", RecorderServer.toJson(PAGES.keySet()));
        return RecorderServer.ok(data);
    }

    private Reply devicePage(Request request) {
        String page = string(request.data(), "page_type");
        List<String> menu = PAGES.get(page);
        JsonObject data = new JsonObject();
        data.addProperty("page_type", page);
        data.add("menu", RecorderServer.toJson(menu == null ? new ArrayList<String>() : menu));
        return RecorderServer.ok(data);
    }

    /** Issues a token per AppID; the same AppID gets the same token again. */
    private Reply pushToken(Request request) {
        String appId = String.valueOf(string(request.data(), "AppID"));
        String token = pushTokens.computeIfAbsent(appId, a -> UUID.randomUUID().toString());
        JsonObject data = new JsonObject();
        data.addProperty("Token", token);
        return RecorderServer.ok(data);
    }

    /** Keeps the Filter under the mobile's Token; the reply carries the result only. */
    private Reply subscribe(Request request) {
        JsonObject data = request.data();
        JsonElement mobile = data.get("Mobile");
        JsonElement filter = data.get("Filter");
        String token = mobile != null && mobile.isJsonObject() ? string(mobile.getAsJsonObject(), "Token") : null;
        subscriptions.put(String.valueOf(token), filter != null && filter.isJsonObject() ? filter.getAsJsonObject() : new JsonObject());
        return new Reply(200, "{\"result\":\"success\"}");
    }

    /** Drops the Filter kept under the Token; the reply carries the result only, as Subscribe's. */
    private Reply unsubscribe(Request request) {
        subscriptions.remove(String.valueOf(string(request.data(), "Token")));
        return new Reply(200, "{\"result\":\"success\"}");
    }

    /** The Filter stored for the Token, and per event whether it is subscribed. */
    private Reply pushQuery(Request request) {
        JsonObject filter = subscriptions.get(String.valueOf(string(request.data(), "Token")));
        JsonObject subscribed = new JsonObject();
        for (String event : EVENTS) {
            subscribed.addProperty(event, String.valueOf(filter != null && filter.has(event)));
        }
        JsonObject data = new JsonObject();
        if (filter != null) {
            data.add("Filter", filter);
        }
        data.add("Default", subscribed);
        return RecorderServer.ok(data);
    }

    private void record(String channel, int type, String date, String start, String end) {
        JsonObject r = new JsonObject();
        r.addProperty("channel", channel);
        r.addProperty("stream_mode", "MainStream");
        r.addProperty("record_type", type);
        r.addProperty("start_date", date);
        r.addProperty("start_time", start);
        r.addProperty("end_date", date);
        r.addProperty("end_time", end);
        r.addProperty("record_id", recordings.size() + 1);
        r.addProperty("disk_event_id", 1);
        r.addProperty("size", 1024 * (recordings.size() + 1));
        recordings.add(r);
    }

    /** "record": one list per asked channel of the recordings that match the request. */
    private Reply searchRecord(Request request) {
        JsonArray perChannel = new JsonArray();
        for (List<JsonObject> found : search(request.data())) {
            perChannel.add(RecorderServer.toJson(found));
        }
        JsonObject data = new JsonObject();
        data.add("record", perChannel);
        return RecorderServer.ok(data);
    }

    private List<List<JsonObject>> search(JsonObject query) {
        String from = string(query, "start_date") == null ? null
                : string(query, "start_date") + " " + orElse(string(query, "start_time"), "00:00:00");
        String to = string(query, "end_date") == null ? null
                : string(query, "end_date") + " " + orElse(string(query, "end_time"), "23:59:59");
        String stream = string(query, "stream_mode");
        Integer types = query.has("record_type") ? query.get("record_type").getAsInt() : null;
        List<List<JsonObject>> result = new ArrayList<>();
        for (String channel : channels(query)) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject r : recordings) {
                String start = r.get("start_date").getAsString() + " " + r.get("start_time").getAsString();
                String end = r.get("end_date").getAsString() + " " + r.get("end_time").getAsString();
                if (channel.equals(string(r, "channel"))
                        && (stream == null || stream.equals(string(r, "stream_mode")))
                        && (types == null || (types & r.get("record_type").getAsInt()) != 0)
                        && (from == null || end.compareTo(from) >= 0)
                        && (to == null || start.compareTo(to) <= 0)) {
                    found.add(r);
                }
            }
            result.add(found);
        }
        return result;
    }

    /** Per day of the asked month: 1 when the channels have a recording, and its types OR-ed. */
    private Reply searchMonth(Request request) {
        JsonObject query = request.data();
        YearMonth month = YearMonth.of(query.get("year").getAsInt(), query.get("month").getAsInt());
        int[] has = new int[month.lengthOfMonth()];
        int[] types = new int[has.length];
        List<String> channels = channels(query);
        for (JsonObject r : recordings) {
            String date = r.get("start_date").getAsString();
            if (channels.contains(string(r, "channel")) && date.startsWith(month + "-")) {
                int day = Integer.parseInt(date.substring(8)) - 1;
                has[day] = 1;
                types[day] |= r.get("record_type").getAsInt();
            }
        }
        JsonObject data = new JsonObject();
        data.add("is_has_rec", RecorderServer.toJson(has));
        data.add("record_type", RecorderServer.toJson(types));
        return RecorderServer.ok(data);
    }

    /**
     * With a pic_info: that recording's snapshot. Otherwise the pic_info of each recording a
     * search with the request's criteria finds, at most MAX_PICTURES of them.
     */
    private Reply picture(Request request) {
        JsonObject query = request.data();
        JsonObject data = new JsonObject();
        String wanted = string(query, "pic_info");
        if (wanted != null) {
            for (JsonObject r : recordings) {
                if (wanted.equals(picInfo(r))) {
                    data.addProperty("pic_info", wanted);
                    data.addProperty("pic_data", Base64.getEncoder().encodeToString(snapshot(r)));
                }
            }
            return RecorderServer.ok(data);
        }
        JsonArray all = new JsonArray();
        int count = 0;
        for (List<JsonObject> found : search(query)) {
            for (JsonObject r : found) {
                if (count++ < MAX_PICTURES) {
                    JsonObject pic = new JsonObject();
                    pic.addProperty("pic_info", picInfo(r));
                    all.add(pic);
                }
            }
        }
        data.addProperty("overload", count > MAX_PICTURES);
        data.addProperty("all_pic_num", count);
        data.add("all_pic_info", all);
        return RecorderServer.ok(data);
    }

    private static String picInfo(JsonObject r) {
        return string(r, "channel") + "_" + string(r, "start_date").replace("-", "") + "_"
                + string(r, "start_time").replace(":", "");
    }

    /** A small PNG in one colour per record type. */
    private static byte[] snapshot(JsonObject r) {
        // The snapshot is generated here as a 4x4 PNG filled with one colour picked from the
        // record type, not a frame taken from recorded video as a real recorder's picture would
        // be.
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.getHSBColor(r.get("record_type").getAsInt() / 8f, 0.8f, 0.9f).getRGB();
        for (int i = 0; i < 16; i++) {
            image.setRGB(i % 4, i / 4, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static List<String> channels(JsonObject query) {
        JsonElement asked = query.get("channel");
        if (asked == null || !asked.isJsonArray()) {
            return CHANNELS;
        }
        List<String> channels = new ArrayList<>();
        for (JsonElement c : asked.getAsJsonArray()) {
            channels.add(c.getAsString());
        }
        return channels;
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String orElse(String value, String fallback) {
        return value == null ? fallback : value;
    }
}
