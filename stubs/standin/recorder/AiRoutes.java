/*
 * Part of the stand-in video recorder (RecorderServer): the device's AI paths (/API/AI/...).
 * - Setups (FD, PVD, PID, LCD, SOD, CrossCount, HeatMap) per channel: Range gives the limits,
 *   Get the requested channels as Set stored them (a channel never set reads its defaults).
 * - Statistics: CCStatistics and HeatMapStatistics keep each channel's query like a setup, and
 *   their Set counts the detections the device holds under EVENTS into the report asked for.
 * - A face library (Faces, AddedFaces, CompareFaces) with its groups (FDGroup) and a batch memory
 *   of faces found in pictures (ExtraFaces): Add gives ids, Modify and Remove change the store,
 *   Search counts the matches that GetByIndex then pages, GetById reads.
 * - The snapped faces and objects it holds under SNAPED_FACES and SNAPED_OBJECTS (lists of
 *   ApiSnapedFaceInfoBean / ApiSnapedObjInfoBean JSON), searched, paged and read by UUId.
 * It has no face engine: two faces are as similar as their images are character by character, and
 * a face's MD5 is that of its image text. Detections and snaps are put with
 * RecorderServer.put(EVENTS | SNAPED_FACES | SNAPED_OBJECTS, jsonArray).
 */
package standin.recorder;

import static standin.recorder.RecorderServer.CHANNELS;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.recorder.RecorderServer.Reply;
import standin.recorder.RecorderServer.Route;

public final class AiRoutes {
    /** Detections: {channel, time "yyyy-MM-dd HH:mm:ss", detection_type, cross_type, x, y (0..1)}. */
    public static final String EVENTS = "/API/AI/Events";
    public static final String SNAPED_FACES = "/API/AI/SnapedFaces";
    public static final String SNAPED_OBJECTS = "/API/AI/SnapedObjects";

    private static final String SETUP = "/API/AI/Setup/";
    private static final String CC = "/API/AI/CCStatistics";
    private static final String HM = "/API/AI/HeatMapStatistics";
    private static final int HEAT_MAP_WIDTH = 8;
    private static final int HEAT_MAP_HEIGHT = 6;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String LIMITS = "switch:{type:'bool'},sensitivity:{type:'int32',min:1,max:100,default_value:50}";
    private static final String TARGETS = ",target_type:{type:'list',items:['Human','Vehicle']}";
    private static final String[] FACE_FIELDS = {"WithImage", "Image", "WithFeature", "Feature", "NeedMD5", "MD5"};
    private static final String[] SNAPED_FACE_FIELDS = {"WithFaceImage", "FaceImage", "WithBodyImage", "BodyImage",
            "WithBackgroud", "Background", "WithFeature", "Feature"};
    private static final String[] SNAPED_OBJECT_FIELDS = {"WithObjectImage", "ObjectImage", "WithBackgroud", "Background"};

    private final RecorderServer server;
    private final Map<Long, JsonObject> faces = new LinkedHashMap<>();
    private final Map<Long, JsonObject> extraFaces = new LinkedHashMap<>();
    private final Map<Long, JsonObject> groups = new LinkedHashMap<>();
    private final Map<String, JsonArray> snapResults = new HashMap<>();
    private List<Long> addedResult;
    private long nextFaceId = 1;
    private long nextExtraFaceId = 1;
    private long nextGroupId = 2;

    private AiRoutes(RecorderServer server) {
        this.server = server;
    }

    static void install(RecorderServer server) {
        new AiRoutes(server).install();
    }

    private void install() {
        JsonObject setupDefaults = json("{switch:false,sensitivity:50}");
        for (String setup : new String[]{"FD", "PVD", "PID", "LCD", "SOD", "CrossCount", "HeatMap"}) {
            String prefix = SETUP + setup;
            channelGet(prefix, setupDefaults);
            on(prefix + "/Set", req -> {
                store(prefix, setupDefaults, req.data());
                return RecorderServer.ok();
            });
        }
        range(SETUP + "PVD", json("{" + LIMITS + TARGETS + "}"));
        range(SETUP + "PID", json("{" + LIMITS + TARGETS + "}"));
        range(SETUP + "LCD", json("{" + LIMITS + "}"));
        range(CC, json("{report_type:{type:'enum',items:['Daily','Weekly','Monthly','Yearly']},"
                + "detection_type:{type:'enum',items:['Human','Vehicle','All']},cross_type:{type:'enum',items:['Enter','Leave','All']}}"));
        statistics(CC, json("{report_type:'Daily',detection_type:'Human',cross_type:'Enter',ai_cross_count:true}"), this::crossCount);
        statistics(HM, json("{report_type:'Daily',detection_type:'Human',heat_map_type:0,start_hour:0,end_hour:23}"), this::heatMap);
        server.put(EVENTS, new JsonArray());
        faceRoutes();
        groupRoutes();
        snapRoutes(SNAPED_FACES, SNAPED_FACE_FIELDS, "SnapedFaceInfo");
        snapRoutes(SNAPED_OBJECTS, SNAPED_OBJECT_FIELDS, "SnapedObjInfo");
    }

    // ---------------------------------------------------------------- setups and statistics

    /** Get of a per-channel config: the request's page_type and its channels (none: all). */
    private void channelGet(String prefix, JsonObject defaults) {
        on(prefix + "/Get", req -> {
            JsonObject stored = stored(prefix);
            JsonObject info = new JsonObject();
            for (String channel : requested(req.data())) {
                JsonElement detail = stored.get(channel);
                info.add(channel, detail != null ? detail : CHANNELS.contains(channel) ? defaults : json("{reason:'channel not exist'}"));
            }
            JsonObject reply = new JsonObject();
            if (req.data().has("page_type")) {
                reply.add("page_type", req.data().get("page_type"));
            }
            reply.add("channel_info", info);
            return RecorderServer.ok(reply);
        });
    }

    /** Merges each channel of the request's channel_info into what is stored; the channels set. */
    private List<String> store(String prefix, JsonObject defaults, JsonObject data) {
        JsonObject stored = stored(prefix);
        List<String> set = new ArrayList<>();
        JsonElement info = data.get("channel_info");
        if (info != null && info.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : info.getAsJsonObject().entrySet()) {
                if (CHANNELS.contains(e.getKey()) && e.getValue().isJsonObject()) {
                    JsonObject detail = stored.has(e.getKey()) ? stored.getAsJsonObject(e.getKey()) : defaults.deepCopy();
                    merge(detail, e.getValue().getAsJsonObject());
                    stored.add(e.getKey(), detail);
                    set.add(e.getKey());
                }
            }
        }
        return set;
    }

    private void range(String prefix, JsonObject limits) {
        on(prefix + "/Range", req -> {
            JsonObject info = new JsonObject();
            for (String channel : requested(req.data())) {
                if (CHANNELS.contains(channel)) {
                    info.add(channel, limits);
                }
            }
            JsonObject reply = json("{channel_max:" + CHANNELS.size() + "}");
            reply.add("channel_info", info);
            return RecorderServer.ok(reply);
        });
    }

    private interface Report {
        JsonObject answer(String channel, JsonObject query);
    }

    /** Get gives each channel's query; Set stores the query and answers the report of each channel set. */
    private void statistics(String prefix, JsonObject defaults, Report report) {
        channelGet(prefix, defaults);
        on(prefix + "/Set", req -> {
            JsonObject info = new JsonObject();
            for (String channel : store(prefix, defaults, req.data())) {
                info.add(channel, report.answer(channel, stored(prefix).getAsJsonObject(channel)));
            }
            JsonObject reply = new JsonObject();
            reply.add("channel_info", info);
            return RecorderServer.ok(reply);
        });
    }

    private JsonObject crossCount(String channel, JsonObject query) {
        LocalDate date = date(query, "search_date");
        int[] count = new int[periods(query, date)];
        for (JsonElement e : events()) {
            int period = period(e.getAsJsonObject(), channel, query, date);
            if (period >= 0 && matches(query, e.getAsJsonObject(), "cross_type")) {
                count[period]++;
            }
        }
        JsonObject answer = query.deepCopy();
        answer.add("count", RecorderServer.toJson(count));
        return answer;
    }

    private JsonObject heatMap(String channel, JsonObject query) {
        LocalDate date = date(query, "date");
        int[] time = new int[periods(query, date)];
        int[] space = new int[HEAT_MAP_WIDTH * HEAT_MAP_HEIGHT];
        for (JsonElement e : events()) {
            JsonObject event = e.getAsJsonObject();
            int period = period(event, channel, query, date);
            int hour = LocalDateTime.parse(event.get("time").getAsString(), TIME).getHour();
            if (period < 0 || hour < number(query, "start_hour", 0) || hour > number(query, "end_hour", 23)) {
                continue;
            }
            time[period]++;
            if (event.has("x") && event.has("y")) {
                int x = Math.min(HEAT_MAP_WIDTH - 1, (int) (event.get("x").getAsDouble() * HEAT_MAP_WIDTH));
                int y = Math.min(HEAT_MAP_HEIGHT - 1, (int) (event.get("y").getAsDouble() * HEAT_MAP_HEIGHT));
                space[y * HEAT_MAP_WIDTH + x]++;
            }
        }
        JsonObject answer = new JsonObject();
        for (String key : new String[]{"report_type", "detection_type", "heat_map_type"}) {
            answer.add(key, query.get(key));
        }
        answer.addProperty("heat_map_width", HEAT_MAP_WIDTH);
        answer.addProperty("heat_map_height", HEAT_MAP_HEIGHT);
        answer.add("space_heat_map", RecorderServer.toJson(space));
        answer.add("time_heat_map", RecorderServer.toJson(time));
        return answer;
    }

    private JsonArray events() {
        JsonElement events = server.stored(EVENTS);
        return events != null && events.isJsonArray() ? events.getAsJsonArray() : new JsonArray();
    }

    private static LocalDate date(JsonObject query, String key) {
        return query.has(key) ? LocalDate.parse(query.get(key).getAsString()) : LocalDate.now();
    }

    /** Hours of a daily report, days of a weekly or monthly one, months of a yearly one. */
    private static int periods(JsonObject query, LocalDate date) {
        switch (text(query, "report_type")) {
            case "Weekly":
                return 7;
            case "Monthly":
                return date.lengthOfMonth();
            case "Yearly":
                return 12;
            default:
                return 24;
        }
    }

    /** The period of the report an event of this channel and detection type falls in, or -1. */
    private static int period(JsonObject event, String channel, JsonObject query, LocalDate date) {
        if (!channel.equals(text(event, "channel")) || !matches(query, event, "detection_type")) {
            return -1;
        }
        LocalDateTime time = LocalDateTime.parse(event.get("time").getAsString(), TIME);
        LocalDate day = time.toLocalDate();
        switch (text(query, "report_type")) {
            case "Weekly":
                long days = ChronoUnit.DAYS.between(date, day);
                return days >= 0 && days < 7 ? (int) days : -1;
            case "Monthly":
                return YearMonth.from(day).equals(YearMonth.from(date)) ? day.getDayOfMonth() - 1 : -1;
            case "Yearly":
                return day.getYear() == date.getYear() ? day.getMonthValue() - 1 : -1;
            default:
                return day.equals(date) ? time.getHour() : -1;
        }
    }

    /** The query's value for key is "All", absent, or the event's. */
    private static boolean matches(JsonObject query, JsonObject event, String key) {
        String wanted = text(query, key);
        return wanted.isEmpty() || "All".equals(wanted) || wanted.equals(text(event, key));
    }

    // ---------------------------------------------------------------- face library

    private void faceRoutes() {
        on("/API/AI/Faces/Add", req -> {
            List<JsonObject> added = new ArrayList<>();
            for (JsonObject f : objects(req.data(), "FaceInfo")) {
                if (!f.has("Image") || !groups.containsKey(number(f, "GrpId", 1))) {
                    return failed();
                }
            }
            for (JsonObject f : objects(req.data(), "FaceInfo")) {
                JsonObject face = json("{GrpId:1}");
                face.addProperty("FaceId", nextFaceId);
                change(face, f);
                faces.put(nextFaceId++, face);
                added.add(face);
            }
            return faces(req.data(), added, FACE_FIELDS);
        });
        on("/API/AI/Faces/Modify", req -> {
            List<JsonObject> modified = new ArrayList<>();
            for (JsonObject f : objects(req.data(), "FaceInfo")) {
                if (!faces.containsKey(number(f, "FaceId", -1))
                        || f.has("NewFaceGroup") && !groups.containsKey(number(f, "NewFaceGroup", -1))) {
                    return failed();
                }
            }
            for (JsonObject f : objects(req.data(), "FaceInfo")) {
                modified.add(change(faces.get(number(f, "FaceId", -1)), f));
            }
            return faces(req.data(), modified, FACE_FIELDS);
        });
        on("/API/AI/Faces/Remove", req -> {
            List<JsonObject> removed = new ArrayList<>();
            for (JsonObject f : objects(req.data(), "FaceInfo")) {
                JsonObject face = faces.remove(number(f, "FaceId", -1));
                if (face != null) {
                    removed.add(face);
                }
            }
            return faces(req.data(), removed, FACE_FIELDS);
        });
        on("/API/AI/CompareFaces/Add", req -> {
            List<JsonObject> matched = new ArrayList<>();
            for (JsonObject f : objects(req.data(), "FaceInfo")) {
                JsonObject best = null;
                int bestSimilarity = -1;
                for (JsonObject face : faces.values()) {
                    int similarity = similarity(text(f, "Image"), text(face, "Image"));
                    if (similarity > bestSimilarity) {
                        best = face;
                        bestSimilarity = similarity;
                    }
                }
                if (best != null) {
                    JsonObject match = best.deepCopy();
                    match.addProperty("Similarity", bestSimilarity);
                    matched.add(match);
                }
            }
            return faces(req.data(), matched, FACE_FIELDS);
        });
        on("/API/AI/AddedFaces/Search", req -> {
            JsonObject d = req.data();
            addedResult = new ArrayList<>();
            for (JsonObject face : faces.values()) {
                if ((!d.has("GrpId") || number(d, "GrpId", 0) == number(face, "GrpId", 0))
                        && text(face, "Name").contains(text(d, "Name"))) {
                    addedResult.add(number(face, "FaceId", 0));
                }
            }
            return RecorderServer.ok(count(d, addedResult.size()));
        });
        on("/API/AI/AddedFaces/GetByIndex", req -> {
            List<JsonObject> found = new ArrayList<>();
            for (Long id : addedResult != null ? addedResult : new ArrayList<>(faces.keySet())) {
                if (faces.containsKey(id)) {
                    found.add(faces.get(id));
                }
            }
            return faces(req.data(), page(found, req.data()), FACE_FIELDS);
        });
        on("/API/AI/AddedFaces/GetById", req -> {
            List<JsonElement> ids = objects(req.data(), "FacesId", JsonElement.class);
            List<JsonElement> md5s = objects(req.data(), "FacesMD5", JsonElement.class);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject face : faces.values()) {
                if (ids.contains(face.get("FaceId")) || md5s.contains(face.get("MD5"))) {
                    found.add(face);
                }
            }
            return faces(req.data(), found, FACE_FIELDS);
        });
        on("/API/AI/ExtraFaces/Add", req -> {
            List<JsonObject> added = new ArrayList<>();
            for (JsonObject picture : objects(req.data(), "ExtFaceInfo")) {
                if (!picture.has("Image")) {
                    return failed();
                }
            }
            for (JsonObject picture : objects(req.data(), "ExtFaceInfo")) {
                JsonObject face = change(new JsonObject(), picture);
                face.addProperty("FaceId", nextExtraFaceId);
                extraFaces.put(nextExtraFaceId++, face);
                added.add(face);
            }
            return faces(req.data(), added, FACE_FIELDS);
        });
        on("/API/AI/ExtraFaces/Get", req -> {
            long id = number(req.data(), "FaceId", -1);
            Collection<JsonObject> found = id == -1 ? extraFaces.values()
                    : extraFaces.containsKey(id) ? Arrays.asList(extraFaces.get(id)) : new ArrayList<JsonObject>();
            return faces(req.data(), found, FACE_FIELDS);
        });
        on("/API/AI/ExtraFaces/Remove", req -> {
            long id = number(req.data(), "FaceId", -1);
            int before = extraFaces.size();
            if (id == -1) {
                extraFaces.clear();
            } else {
                extraFaces.remove(id);
            }
            return RecorderServer.ok(count(req.data(), before - extraFaces.size()));
        });
    }

    /** Applies a FaceInfo to a stored face: its keys, NewFaceGroup as its group, the image's MD5. */
    private static JsonObject change(JsonObject face, JsonObject info) {
        for (Map.Entry<String, JsonElement> e : info.entrySet()) {
            if (!Arrays.asList("FaceId", "NewFaceGroup", "MD5", "Similarity").contains(e.getKey())) {
                face.add(e.getKey(), e.getValue());
            }
        }
        if (info.has("NewFaceGroup")) {
            face.add("GrpId", info.get("NewFaceGroup"));
        }
        face.addProperty("MD5", md5(text(face, "Image")));
        return face;
    }

    /** Percent of equal characters at equal places, over the longer image. */
    private static int similarity(String a, String b) {
        int same = 0;
        for (int i = 0; i < Math.min(a.length(), b.length()); i++) {
            same += a.charAt(i) == b.charAt(i) ? 1 : 0;
        }
        return Math.max(a.length(), b.length()) == 0 ? 0 : 100 * same / Math.max(a.length(), b.length());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- face groups

    private void groupRoutes() {
        groups.put(1L, json("{Id:1,Name:'Default',DetectType:1,Policy:1,Enabled:1,CanDel:0,Similarity:75}"));
        on("/API/AI/FDGroup/Get", req -> {
            long typeFlags = number(req.data(), "TypeFlags", 255);
            JsonArray found = new JsonArray();
            for (JsonObject group : groups.values()) {
                if ((typeFlags >> number(group, "DetectType", 0) & 1) == 1) {
                    found.add(number(req.data(), "SimpleInfo", 0) == 1 ? only(group, "Id", "Name") : group);
                }
            }
            JsonObject reply = count(req.data(), found.size());
            reply.add("Group", found);
            return RecorderServer.ok(reply);
        });
        on("/API/AI/FDGroup/Add", req -> {
            JsonArray added = new JsonArray();
            for (JsonObject g : objects(req.data(), "Group")) {
                JsonObject group = json("{CanDel:1}");
                merge(group, g);
                group.addProperty("Id", nextGroupId);
                groups.put(nextGroupId++, group);
                added.add(group);
            }
            return groups(req.data(), added);
        });
        on("/API/AI/FDGroup/Modify", req -> {
            JsonArray modified = new JsonArray();
            for (JsonObject g : objects(req.data(), "Group")) {
                if (!groups.containsKey(number(g, "Id", -1))) {
                    return failed();
                }
            }
            for (JsonObject g : objects(req.data(), "Group")) {
                JsonObject group = groups.get(number(g, "Id", -1));
                g.remove("CanDel");
                merge(group, g);
                modified.add(group);
            }
            return groups(req.data(), modified);
        });
        on("/API/AI/FDGroup/Remove", req -> {
            JsonArray removed = new JsonArray();
            for (JsonObject g : objects(req.data(), "Group")) {
                JsonObject group = groups.get(number(g, "Id", -1));
                if (group == null || number(group, "CanDel", 0) == 0) {
                    return failed();
                }
            }
            for (JsonObject g : objects(req.data(), "Group")) {
                long id = number(g, "Id", -1);
                removed.add(groups.remove(id));
                faces.values().removeIf(face -> number(face, "GrpId", 0) == id);
            }
            return groups(req.data(), removed);
        });
        on("/API/AI/FDGroup/Change", req -> {
            long group = number(req.data(), "Group", -1);
            List<JsonObject> moved = new ArrayList<>();
            if (!groups.containsKey(group)) {
                return failed();
            }
            for (JsonObject f : objects(req.data(), "FaceInfo")) {
                if (!faces.containsKey(number(f, "FaceId", -1))) {
                    return failed();
                }
            }
            for (JsonObject f : objects(req.data(), "FaceInfo")) {
                JsonObject face = faces.get(number(f, "FaceId", -1));
                face.addProperty("GrpId", group);
                moved.add(face);
            }
            return faces(req.data(), moved, FACE_FIELDS);
        });
    }

    private static Reply groups(JsonObject request, JsonArray groups) {
        JsonObject reply = count(request, groups.size());
        reply.add("Group", groups);
        return RecorderServer.ok(reply);
    }

    // ---------------------------------------------------------------- snapshots

    private void snapRoutes(String prefix, String[] fields, String listKey) {
        server.put(prefix, new JsonArray());
        on(prefix + "/Search", req -> {
            JsonObject d = req.data();
            JsonArray result = new JsonArray();
            for (JsonElement e : server.stored(prefix).getAsJsonArray()) {
                JsonObject snap = e.getAsJsonObject();
                long start = number(snap, "StartTime", 0);
                if (in(d, "Chn", snap) && in(d, "Type", snap)
                        && start >= number(d, "StartTime", Long.MIN_VALUE) && start <= number(d, "EndTime", Long.MAX_VALUE)) {
                    result.add(snap);
                }
            }
            snapResults.put(prefix, result);
            return RecorderServer.ok(count(d, result.size()));
        });
        on(prefix + "/GetByIndex", req -> {
            JsonArray result = snapResults.getOrDefault(prefix, server.stored(prefix).getAsJsonArray());
            return snaps(req.data(), page(objects(result, JsonObject.class), req.data()), fields, listKey);
        });
        on(prefix + "/GetById", req -> {
            List<JsonElement> uuids = objects(req.data(), "UUIds", JsonElement.class);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject snap : objects(server.stored(prefix).getAsJsonArray(), JsonObject.class)) {
                if (uuids.contains(snap.get("UUId"))) {
                    found.add(snap);
                }
            }
            return snaps(req.data(), found, fields, listKey);
        });
    }

    /** The request names no values for key, or the snap's value among them. */
    private static boolean in(JsonObject request, String key, JsonObject snap) {
        JsonElement wanted = request.get(key);
        return wanted == null || !wanted.isJsonArray() || wanted.getAsJsonArray().size() == 0
                || wanted.getAsJsonArray().contains(snap.get(key));
    }

    private static Reply snaps(JsonObject request, List<JsonObject> snaps, String[] fields, String listKey) {
        JsonObject reply = count(request, snaps.size());
        reply.add(listKey, views(request, snaps, fields));
        return RecorderServer.ok(reply);
    }

    // ---------------------------------------------------------------- shared

    private void on(String path, Route route) {
        on(server, this, path, route);
    }

    /** Routes a path; the handlers of one state run one at a time. */
    static void on(RecorderServer server, Object state, String path, Route route) {
        server.route(path, req -> {
            synchronized (state) {
                return route.handle(req);
            }
        });
    }

    private JsonObject stored(String prefix) {
        JsonElement stored = server.stored(prefix);
        if (stored == null || !stored.isJsonObject()) {
            stored = new JsonObject();
            server.put(prefix, stored);
        }
        return stored.getAsJsonObject();
    }

    /** The channels a request names in "channel", or every channel. */
    private static List<String> requested(JsonObject data) {
        List<String> channels = new ArrayList<>();
        for (JsonElement e : objects(data, "channel", JsonElement.class)) {
            channels.add(e.getAsString());
        }
        return channels.isEmpty() ? CHANNELS : channels;
    }

    private static Reply faces(JsonObject request, Collection<JsonObject> faces, String[] fields) {
        JsonObject reply = count(request, faces.size());
        reply.add("FaceInfo", views(request, faces, fields));
        return RecorderServer.ok(reply);
    }

    /** Copies without the images and features the request's With* flags (or SimpleInfo) leave out. */
    private static JsonArray views(JsonObject request, Collection<JsonObject> items, String[] fields) {
        JsonArray views = new JsonArray();
        for (JsonObject item : items) {
            JsonObject view = item.deepCopy();
            for (int i = 0; i < fields.length; i += 2) {
                if (number(request, "SimpleInfo", 0) == 1 || number(request, fields[i], 0) != 1) {
                    view.remove(fields[i + 1]);
                }
            }
            views.add(view);
        }
        return views;
    }

    /** {MsgId of the request, Count} */
    private static JsonObject count(JsonObject request, int count) {
        JsonObject reply = new JsonObject();
        if (request.has("MsgId")) {
            reply.add("MsgId", request.get("MsgId"));
        }
        reply.addProperty("Count", count);
        return reply;
    }

    private static <T> List<T> page(List<T> items, JsonObject request) {
        int from = (int) Math.min(items.size(), Math.max(0, number(request, "StartIndex", 0)));
        int to = (int) Math.min(items.size(), from + number(request, "Count", items.size()));
        return items.subList(from, to);
    }

    private static List<JsonObject> objects(JsonObject data, String key) {
        return objects(data, key, JsonObject.class);
    }

    private static <T extends JsonElement> List<T> objects(JsonObject data, String key, Class<T> type) {
        JsonElement e = data.get(key);
        return e != null && e.isJsonArray() ? objects(e.getAsJsonArray(), type) : new ArrayList<T>();
    }

    private static <T extends JsonElement> List<T> objects(JsonArray array, Class<T> type) {
        List<T> list = new ArrayList<>();
        for (JsonElement e : array) {
            if (type.isInstance(e)) {
                list.add(type.cast(e));
            }
        }
        return list;
    }

    private static JsonObject only(JsonObject o, String... keys) {
        JsonObject copy = new JsonObject();
        for (String key : keys) {
            copy.add(key, o.get(key));
        }
        return copy;
    }

    static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            into.add(e.getKey(), e.getValue());
        }
    }

    static long number(JsonObject o, String key, long absent) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber() ? e.getAsLong() : absent;
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    /** Lenient JSON, so that the seeds can be written with single quotes and bare names. */
    static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    static Reply failed() {
        return new Reply(200, "{\"result\":\"failed\"}");
    }
}
