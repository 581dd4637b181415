/*
 * Part of the stand-in video recorder (RecorderServer): the alarm and channel configuration paths
 * that need more than its plain store. The IO alarm, OSD and video cover paths are served by the
 * plain store as they are. The device holds from the start each page's limits (its channel count,
 * or its alarm inputs for IO, and each setting's limits), its alarm inputs' settings and its
 * built-in voice prompts.
 * - Motion, PIR, Deterrence and the alarm schedules are pages of per-channel settings
 *   ("channel_info"): a Set merges the channels it carries into the page, a Get answers the page,
 *   cut to the channels the request names in "channel" when it names any.
 * - Motion and PIR hold one page per "page_type" (the channel page and the alarm page), stored
 *   and ranged under "<prefix>/<page_type>"; a Get answers with the page_type it was asked for.
 * - VoicePrompts/Set runs the commands "Remove" (drops the prompt with that index from the stored
 *   "audio_info" and answers the prompts left) and "Transform" (plays it: accepted when the index
 *   exists).
 */
package standin.recorder;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class AlarmRoutes {
    private static final String VOICE_PROMPTS = "/API/AlarmConfig/VoicePrompts";
    private static final String IO = "/API/AlarmConfig/IO";
    private static final List<String> ALARM_INPUTS = Arrays.asList("Local<-1", "Local<-2");
    private static final List<String> ALARM_OUTPUTS = Arrays.asList("Local->1", "Local->2");

    private AlarmRoutes() {
    }

    static void install(RecorderServer server) {
        pages(server, "/API/AlarmConfig/Motion", true);
        pages(server, "/API/AlarmConfig/PIR", true);
        pages(server, "/API/AlarmConfig/Deterrence", false);
        pages(server, "/API/Schedules/Alarm", false);
        server.route(VOICE_PROMPTS + "/Set", request -> voicePrompt(server, request.data()));

        int channels = RecorderServer.CHANNELS.size();
        String detection = "switch:{type:'bool'},sensitivity:{type:'int32',min:1,max:8}";
        String linkage = "switch:{type:'bool'},light_linkage:{type:'bool'}";
        limits(server, "/API/AlarmConfig/Motion/ChannelConfig", channels, detection + ",region_setting:{type:'array'}");
        limits(server, "/API/AlarmConfig/Motion/AlarmConfig", channels, linkage);
        limits(server, "/API/AlarmConfig/PIR/ChannelConfig", channels, detection);
        limits(server, "/API/AlarmConfig/PIR/AlarmConfig", channels, linkage);
        limits(server, "/API/AlarmConfig/Deterrence", channels,
                "switch:{type:'bool'},light_mode:{type:'enum',items:['Constant','Strobe']},siren_switch:{type:'bool'}");
        limits(server, "/API/Schedules/Alarm", channels, "schedule_type:{type:'enum',items:['Motion','IO','PIR']}");
        limits(server, "/API/ChannelConfig/OSD", channels, "channel_name:{type:'string',min_len:1,max_len:32},"
                + "date_format:{type:'enum',items:['YYYY/MM/DD','MM/DD/YYYY','DD/MM/YYYY']}");
        limits(server, "/API/ChannelConfig/VideoCover", channels, "zone_no:{type:'int32',min:1,max:4}");
        limits(server, IO, ALARM_INPUTS.size(), "switch:{type:'bool'},alarm_type:{type:'enum',items:['NO','NC']},"
                + "latch_time:{type:'enum',items:['10','20','40','60']},"
                + "record_channel:{type:'list',items:" + RecorderServer.toJson(RecorderServer.CHANNELS) + "},"
                + "alarm_out:{type:'list',items:" + RecorderServer.toJson(ALARM_OUTPUTS) + "}");
        JsonObject inputs = new JsonObject();
        for (String input : ALARM_INPUTS) {
            inputs.add(input, SystemRoutes.json("{switch:false,alarm_type:'NO',latch_time:'10',record_channel:[],alarm_out:[]}"));
        }
        JsonObject io = new JsonObject();
        io.add("channel_info", inputs);
        server.put(IO, io);
        server.put(VOICE_PROMPTS, SystemRoutes.json("{audio_info:[{index:0,name:'Welcome'},{index:1,name:'Leave the area'}]}"));
        server.range(VOICE_PROMPTS, SystemRoutes.json("{audio_max:8,download_mode:['Normal']}"));
    }

    /** A page's limits as the device answers them: its channels (or inputs) and each setting's limits. */
    private static void limits(RecorderServer server, String prefix, int channels, String items) {
        server.range(prefix, SystemRoutes.json("{channel_max:" + channels + ",support_copy:true,"
                + "channel_info:{type:'object',items:{" + items + "}}}"));
    }

    private static void pages(RecorderServer server, String prefix, boolean byPageType) {
        server.route(prefix + "/Range", request -> RecorderServer.ok(server.limits(page(prefix, byPageType, request))));
        server.route(prefix + "/Get", request -> {
            JsonObject page = object(server.stored(page(prefix, byPageType, request)));
            JsonElement channels = request.data().get("channel");
            if (channels != null && channels.isJsonArray() && page.has("channel_info")) {
                JsonObject picked = new JsonObject();
                for (JsonElement channel : channels.getAsJsonArray()) {
                    JsonElement settings = page.getAsJsonObject("channel_info").get(channel.getAsString());
                    if (settings != null) {
                        picked.add(channel.getAsString(), settings);
                    }
                }
                page.add("channel_info", picked);
            }
            if (byPageType && request.data().has("page_type")) {
                page.add("page_type", request.data().get("page_type"));
            }
            return RecorderServer.ok(page);
        });
        server.route(prefix + "/Set", request -> {
            String key = page(prefix, byPageType, request);
            JsonObject page = object(server.stored(key));
            JsonObject channelInfo = page.has("channel_info") ? page.getAsJsonObject("channel_info") : new JsonObject();
            for (Map.Entry<String, JsonElement> member : request.data().entrySet()) {
                page.add(member.getKey(), member.getValue());
            }
            if (request.data().has("channel_info")) {
                for (Map.Entry<String, JsonElement> channel : request.data().getAsJsonObject("channel_info").entrySet()) {
                    channelInfo.add(channel.getKey(), channel.getValue());
                }
                page.add("channel_info", channelInfo);
            }
            server.put(key, page);
            return RecorderServer.ok();
        });
    }

    /** Where a request's page is kept: the prefix, or "<prefix>/<page_type>" for paged endpoints. */
    private static String page(String prefix, boolean byPageType, RecorderServer.Request request) {
        JsonElement pageType = request.data().get("page_type");
        return byPageType && pageType != null ? prefix + "/" + pageType.getAsString() : prefix;
    }

    private static RecorderServer.Reply voicePrompt(RecorderServer server, JsonObject operation) {
        JsonObject prompts = object(server.stored(VOICE_PROMPTS));
        JsonArray list = prompts.has("audio_info") ? prompts.getAsJsonArray("audio_info") : new JsonArray();
        int at = -1;
        for (int i = 0; i < list.size(); i++) {
            if (operation.get("index").equals(list.get(i).getAsJsonObject().get("index"))) {
                at = i;
            }
        }
        String command = operation.has("command") ? operation.get("command").getAsString() : "";
        if (at < 0 || !("Remove".equals(command) || "Transform".equals(command))) {
            return new RecorderServer.Reply(200, "{\"result\":\"failed\"}");
        }
        if ("Remove".equals(command)) {
            list.remove(at);
            server.put(VOICE_PROMPTS, prompts);
            return RecorderServer.ok(prompts);
        }
        return RecorderServer.ok();
    }

    /** A deep copy of a stored object, so that answers never share the store's own objects. */
    private static JsonObject object(JsonElement stored) {
        return stored != null && stored.isJsonObject() ? stored.getAsJsonObject().deepCopy() : new JsonObject();
    }
}
