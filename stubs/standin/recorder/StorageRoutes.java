/*
 * Part of the stand-in video recorder (see RecorderServer): storage, cloud, upgrades, network,
 * e-mail and the per-channel stream, record and schedule pages. The disks, the cloud account and
 * the firmware are device state that format, activation and upgrade change step by step; the
 * settings pages are seeded with the device's defaults and limits (a load default restores them).
 * The Wi-Fi station parameters need no route: the plain store keeps what is set.
 */
package standin.recorder;

import static standin.recorder.SystemRoutes.failed;
import static standin.recorder.SystemRoutes.json;
import static standin.recorder.SystemRoutes.merge;
import static standin.recorder.SystemRoutes.seed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Seeds the storage, cloud, upgrade, network, e-mail and per-channel stream, record and schedule
 * pages into the RecorderServer store, and adds routes that change that stored JSON in place.
 * install must run before any of these paths is asked, because the routes read the seeded entries
 * and do not check for them.
 */
final class StorageRoutes {

    /** The channels of the per-channel pages: CH1 .. CHn, the device's (RecorderServer.CHANNELS). */
    static final int CHANNELS = RecorderServer.CHANNELS.size();

    private StorageRoutes() {
    }

    static void install(final RecorderServer server) {
        disk(server);
        cloud(server);
        upgrades(server);
        seed(server, "/API/NetworkConfig/NetBase",
                "{wan:{dhcp_switch:true,ip_address:'192.168.1.100',subnet_mask:'255.255.255.0',gateway:'192.168.1.1',dns1:'192.168.1.1',dns2:'8.8.8.8'},"
                        + "p2p_switch:true,extern_ip:''}",
                "{wan:{type:'object',items:{dhcp_switch:{type:'bool'},ip_address:{type:'string',min_len:7,max_len:15}}},p2p_switch:{type:'bool'}}");
        email(server);
        channelPage(server, "/API/StreamConfig/MainStream", stream("1920x1080", 4096), "{resolution:{type:'enum',items:['1920x1080','1280x720']},fps:{type:'int',min:1,max:25}}");
        channelPage(server, "/API/StreamConfig/SubStream", stream("640x360", 512), "{resolution:{type:'enum',items:['640x360','352x288']},fps:{type:'int',min:1,max:25}}");
        channelPage(server, "/API/StreamConfig/MobileStream", stream("320x180", 256), "{resolution:{type:'enum',items:['320x180']},fps:{type:'int',min:1,max:15}}");
        channelPage(server, "/API/RecordConfig", "{status:'Online',record_switch:true,stream_mode:'MainStream',prerecord:true,manual_record:false,net_break_record:false}",
                "{stream_mode:{type:'enum',items:['MainStream','SubStream','DualStream']}}");
        StringBuilder week = new StringBuilder();
        for (String day : new String[]{"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"}) {
            week.append(week.length() == 0 ? "[" : ",").append("{day:'").append(day).append("',time:['00:00-24:00']}");
        }
        channelPage(server, "/API/Schedules/Record", "{schedule_info:[{schedule_type:'Normal',week:" + week + "]}]}",
                "{schedule_type:{type:'enum',items:['Normal','Motion','IO','PIR']}}");
        channelPage(server, "/API/Schedules/Email", "{schedule_info:[{schedule_type:'Motion',week:" + week + "]}]}",
                "{schedule_type:{type:'enum',items:['Motion','IO','PIR']}}");
    }

    private static String stream(String resolution, int bitrate) {
        return "{status:'Online',stream_type:'Normal',video_encode_type:'H.265',resolution:'" + resolution
                + "',fps:25,bitrate_control:'CBR',bitrate:" + bitrate + ",audio:false}";
    }

    /**
     * A page with one entry per channel: Get answers the channels the request lists (all when it
     * lists none), Set changes the keys it sends of the channels it sends.
     */
    private static void channelPage(final RecorderServer server, final String prefix, String channel, String limits) {
        StringBuilder info = new StringBuilder();
        StringBuilder range = new StringBuilder();
        for (int ch = 1; ch <= CHANNELS; ch++) {
            info.append(ch > 1 ? "," : "").append("CH").append(ch).append(':').append(channel);
            range.append(ch > 1 ? "," : "").append("CH").append(ch).append(':').append(limits);
        }
        seed(server, prefix, "{channel_info:{" + info + "}}", "{channel_max:" + CHANNELS + ",channel_info:{" + range + "}}");
        server.route(prefix + "/Get", request -> {
            JsonElement asked = request.data().get("channel");
            JsonObject shown = new JsonObject();
            for (Map.Entry<String, JsonElement> ch : channels(server, prefix).entrySet()) {
                if (asked == null || asked.getAsJsonArray().contains(new JsonPrimitive(ch.getKey()))) {
                    shown.add(ch.getKey(), ch.getValue());
                }
            }
            JsonObject data = new JsonObject();
            data.add("channel_info", shown);
            return RecorderServer.ok(data);
        });
        server.route(prefix + "/Set", request -> {
            JsonObject all = channels(server, prefix);
            JsonElement changes = request.data().get("channel_info");
            if (changes == null || !all.keySet().containsAll(changes.getAsJsonObject().keySet())) {
                return failed();
            }
            for (Map.Entry<String, JsonElement> ch : changes.getAsJsonObject().entrySet()) {
                merge(ch.getValue().getAsJsonObject(), all.getAsJsonObject(ch.getKey()));
            }
            return RecorderServer.ok();
        });
    }

    private static JsonObject channels(RecorderServer server, String prefix) {
        return server.stored(prefix).getAsJsonObject().getAsJsonObject("channel_info");
    }

    private static JsonObject state(RecorderServer server, String prefix) {
        return server.stored(prefix).getAsJsonObject();
    }

    /** One disk; a format (with a second authentication) advances half way per progress query and then frees the disk. */
    private static void disk(final RecorderServer server) {
        final String prefix = "/API/StorageConfig/Disk";
        // One disk with fixed sizes, which only change when a format frees the disk.
        server.put(prefix, json("{hdd_info:[{hdd_id:1,status:'Normal',total_size:1907729,free_size:402113}],over_write:'Auto'}"));
        server.range(prefix, json("{over_write:{type:'enum',items:['Auto','OFF','1Day','7Days','30Days']},hdd_format_type:{type:'enum',items:['Fast','Full']}}"));
        server.route(prefix + "/Set", request -> {
            merge(request.data(), state(server, prefix), "over_write");
            return RecorderServer.ok();
        });
        server.route(prefix + "/Format", request -> {
            JsonObject data = request.data();
            if (!SystemRoutes.authenticated(data) || !data.has("hdd_id") || data.getAsJsonArray("hdd_id").size() == 0) {
                return failed();
            }
            for (JsonElement id : data.getAsJsonArray("hdd_id")) {
                if (hdd(server, id) == null) {
                    return failed();
                }
            }
            server.put(prefix + "/Format", json("{hdd_format_percent:0}"));
            state(server, prefix + "/Format").add("hdd_id", data.get("hdd_id"));
            return RecorderServer.ok(formatProgress(server));
        });
        server.route(prefix + "/Format/Progress", request -> {
            JsonElement job = server.stored(prefix + "/Format");
            if (job == null) {
                return RecorderServer.ok(json("{hdd_format_state:'Idle'}"));
            }
            // Each progress query adds 50 points, so a format reports 50 and then 100 and Done on
            // the second query, whatever the disk size; a real format's progress follows the work
            // done on the disk instead.
            int percent = Math.min(100, job.getAsJsonObject().get("hdd_format_percent").getAsInt() + 50);
            job.getAsJsonObject().addProperty("hdd_format_percent", percent);
            if (percent == 100) {
                for (JsonElement id : job.getAsJsonObject().getAsJsonArray("hdd_id")) {
                    // At 100 the formatted disks are shown as empty by setting free_size to
                    // total_size; nothing else changes, whereas a device's format erases what was
                    // recorded.
                    hdd(server, id).add("free_size", hdd(server, id).get("total_size"));
                }
            }
            return RecorderServer.ok(formatProgress(server));
        });
    }

    private static JsonObject formatProgress(RecorderServer server) {
        JsonObject job = state(server, "/API/StorageConfig/Disk/Format");
        int percent = job.get("hdd_format_percent").getAsInt();
        JsonObject progress = new JsonObject();
        progress.add("hdd_id", job.getAsJsonArray("hdd_id").get(0));
        progress.addProperty("hdd_format_state", percent < 100 ? "Formatting" : "Done");
        progress.addProperty("hdd_format_percent", percent);
        if (percent == 100) {
            JsonArray results = new JsonArray();
            for (JsonElement id : job.getAsJsonArray("hdd_id")) {
                JsonObject result = new JsonObject();
                result.add("hdd_id", id);
                result.addProperty("hdd_format_result", "Success");
                results.add(result);
            }
            progress.add("hdd_format_info", results);
        }
        return progress;
    }

    private static JsonObject hdd(RecorderServer server, JsonElement id) {
        for (JsonElement hdd : state(server, "/API/StorageConfig/Disk").getAsJsonArray("hdd_info")) {
            if (hdd.getAsJsonObject().get("hdd_id").equals(id)) {
                return hdd.getAsJsonObject();
            }
        }
        return null;
    }

    /** The cloud account: Control starts an activation, the access token completes it. */
    private static void cloud(final RecorderServer server) {
        final String prefix = "/API/StorageConfig/Cloud";
        server.put(prefix, json("{cloud_storage:false,channel_max:" + CHANNELS + ",cloud_type:'Dropbox',cloud_status:'Inactive',total_size:0,used_size:0,"
                + "cloud_over_write:'OFF',video_type:'MP4',channel_info:{CH1:{folder_name:'CH1'},CH2:{folder_name:'CH2'}}}"));
        server.range(prefix, json("{cloud_type:{type:'enum',items:['Dropbox','Google Drive']},cloud_over_write:{type:'enum',items:['OFF','ON']},"
                + "video_type:{type:'enum',items:['MP4','AVI']}}"));
        server.route(prefix + "/Set", request -> {
            merge(request.data(), state(server, prefix), "cloud_storage", "cloud_over_write", "video_type", "channel_info");
            return RecorderServer.ok();
        });
        server.route(prefix + "/Control", request -> {
            JsonObject cloud = merge(request.data(), state(server, prefix), "cloud_type");
            cloud.addProperty("cloud_status", "Activating");
            JsonObject reply = new JsonObject();
            return RecorderServer.ok(merge(cloud, reply, "cloud_type", "cloud_status"));
        });
        server.route("/action/accesstoken", request -> {
            JsonObject cloud = state(server, prefix);
            JsonElement token = request.json().get("access_token");
            if (token == null || token.getAsString().isEmpty() || !"Activating".equals(cloud.get("cloud_status").getAsString())) {
                return failed();
            }
            // Any non-empty access_token completes the activation; the token is never checked with
            // the cloud service, as a device would check it.
            cloud.addProperty("cloud_status", "Activated");
            cloud.addProperty("cloud_storage", true);
            return RecorderServer.ok();
        });
    }

    /**
     * The device's firmware (a newer one waits on the FTP server) and the cameras' (CH1 has a
     * newer one). An upgrade advances half way per progress query.
     */
    private static void upgrades(final RecorderServer server) {
        final String device = "/API/Maintenance/FtpUpgrade";
        server.put(device, json("{current_ver:'V2.0.0',new_version:'V2.1.0'}"));
        server.route(device + "/Check", request -> {
            JsonObject firmware = state(server, device);
            JsonObject check = merge(firmware, new JsonObject(), "current_ver", "new_version");
            check.addProperty("has_new_firmware", !firmware.get("current_ver").equals(firmware.get("new_version")));
            return RecorderServer.ok(check);
        });
        server.route(device + "/Upgrade", request -> {
            JsonObject firmware = state(server, device);
            if (firmware.get("current_ver").equals(firmware.get("new_version"))) {
                return failed();
            }
            firmware.addProperty("upgrade_percent", 0);
            return RecorderServer.ok();
        });
        server.route(device + "/Progress", request -> {
            JsonObject firmware = state(server, device);
            if (!firmware.has("upgrade_percent")) {
                return RecorderServer.ok(json("{upgrade_state:'Idle'}"));
            }
            // As with the disk format, the upgrade reaches 100 on the second progress query and
            // only then copies new_version into current_ver; no firmware is fetched or written.
            int percent = Math.min(100, firmware.get("upgrade_percent").getAsInt() + 50);
            firmware.addProperty("upgrade_percent", percent);
            if (percent == 100) {
                firmware.add("current_ver", firmware.get("new_version"));
            }
            JsonObject progress = new JsonObject();
            progress.addProperty("upgrade_percent", percent);
            progress.addProperty("upgrade_state", percent < 100 ? "Upgrading" : "Done");
            progress.addProperty("upgrade_result", percent < 100 ? "" : "Success");
            return RecorderServer.ok(progress);
        });

        final String cameras = "/API/IPCMaintaint/FtpIpcUpgrade";
        server.put(cameras, json("{ftp_auto_upgrade:false,check_for_updates:true,channel_info:{"
                + "CH1:{ftp_ipc_new_ver:true,sup_ftp_auto_upgrade:true,reason:''},CH2:{ftp_ipc_new_ver:false,sup_ftp_auto_upgrade:false,reason:''}}}"));
        server.range(cameras, json("{channel_max:" + CHANNELS + ",ftp_auto_upgrade:{type:'bool'},check_for_updates:{type:'bool'}}"));
        server.route(cameras + "/Set", request -> {
            merge(request.data(), state(server, cameras), "ftp_auto_upgrade", "check_for_updates");
            return RecorderServer.ok();
        });
        server.route(cameras + "/Upgrade", request -> {
            JsonObject channels = state(server, cameras).getAsJsonObject("channel_info");
            JsonElement asked = request.data().get("channel");
            if (asked == null || asked.getAsJsonArray().size() == 0) {
                return failed();
            }
            for (JsonElement ch : asked.getAsJsonArray()) {
                JsonObject camera = channels.getAsJsonObject(ch.getAsString());
                if (camera == null || !camera.get("ftp_ipc_new_ver").getAsBoolean()) {
                    return failed();
                }
            }
            for (JsonElement ch : asked.getAsJsonArray()) {
                // A camera upgrade finishes at once: the channel only loses its pending new
                // version, with no progress steps and no transfer to the camera.
                channels.getAsJsonObject(ch.getAsString()).addProperty("ftp_ipc_new_ver", false);
            }
            return RecorderServer.ok();
        });
    }

    /** E-mail settings: Get shows whether a password is kept rather than the password; Test checks the settings sent. */
    private static void email(final RecorderServer server) {
        final String prefix = "/API/NetworkConfig/Email";
        seed(server, prefix, "{email_enable:false,encryption:'TLS',smtp_port:587,smtp_server:'',username:'',password:'',sender:'',"
                        + "recvemail:{recvemail_1:'',recvemail_2:'',recvemail_3:''},interval_time:60}",
                "{encryption:{type:'enum',items:['NONE','SSL','TLS']},smtp_port:{type:'int',min:1,max:65535},interval_time:{type:'int',min:30,max:3600,unit:'s'}}");
        server.route(prefix + "/Get", request -> {
            JsonObject shown = state(server, prefix).deepCopy();
            shown.addProperty("password_empty", shown.remove("password").getAsString().isEmpty());
            return RecorderServer.ok(shown);
        });
        server.route(prefix + "/Set", request -> {
            merge(request.data(), state(server, prefix));
            return RecorderServer.ok();
        });
        final AtomicInteger tests = new AtomicInteger();
        server.route(prefix + "/Test", request -> {
            JsonObject data = request.data();
            boolean receiver = false;
            if (data.has("recvemail")) {
                for (Map.Entry<String, JsonElement> to : data.getAsJsonObject("recvemail").entrySet()) {
                    receiver |= !to.getValue().getAsString().isEmpty();
                }
            }
            // Test only checks that at least one receiver, the server and the sender are
            // non-empty, and never contacts an SMTP server, whereas a device's test sends a mail;
            // test_id simply counts the calls.
            boolean complete = receiver && !text(data, "smtp_server").isEmpty() && !text(data, "sender").isEmpty();
            JsonObject result = new JsonObject();
            result.addProperty("test_id", tests.incrementAndGet());
            result.addProperty("test_result", complete ? "Success" : "Failed");
            return RecorderServer.ok(result);
        });
    }

    private static String text(JsonObject data, String key) {
        return data.has(key) ? data.get(key).getAsString() : "";
    }
}
