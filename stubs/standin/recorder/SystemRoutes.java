/*
 * Part of the stand-in video recorder (see RecorderServer): the system pages. Date and time, DST,
 * NTP, general settings, auto reboot, account rules and the user range are plain store pages
 * seeded with the device's defaults and limits. Routes here add load default (which restores
 * those defaults), the key for a second authentication, device reboot, users with their
 * passwords and permissions, the system information and the smart-home pages.
 */
package standin.recorder;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class SystemRoutes {

    /** The factory value of every page a load default restores, by path prefix. */
    private static final Map<String, JsonElement> DEFAULTS = new ConcurrentHashMap<>();

    private SystemRoutes() {
    }

    static void install(final RecorderServer server) {
        seed(server, "/API/SystemConfig/DateTime",
                "{date:'2024-01-01',time:'00:00:00',date_format:'YYYY-MM-DD',time_format:'24',time_zone:'GMT+00:00'}",
                "{date_format:{type:'enum',items:['YYYY-MM-DD','MM/DD/YYYY','DD/MM/YYYY']},time_format:{type:'enum',items:['12','24']},"
                        + "time_zone:{type:'enum',items:['GMT-05:00','GMT+00:00','GMT+01:00','GMT+08:00']}}");
        seed(server, "/API/SystemConfig/DST",
                "{dst_enable:false,time_offset:60,dst_mode:'Week',start_month:'Mar',start_week:'Last',start_weekday:'Sun',start_hour:'02:00',"
                        + "end_month:'Oct',end_week:'Last',end_weekday:'Sun',end_hour:'03:00'}",
                "{dst_mode:{type:'enum',items:['Week','Date']},time_offset:{type:'int',min:30,max:120},start_week:{type:'enum',items:['1st','2nd','3rd','4th','Last']}}");
        seed(server, "/API/SystemConfig/NTP", "{ntp_enable:true,server:'pool.ntp.org',custom_server:''}",
                "{server:{type:'enum',items:['pool.ntp.org','time.windows.com','Custom']},custom_server:{type:'string',min_len:0,max_len:64}}");
        seed(server, "/API/SystemConfig/General", "{device_name:'Recorder',video_format:'PAL',language:'English',menu_timeouts:'5Min'}",
                "{device_name:{type:'string',min_len:1,max_len:32},video_format:{type:'enum',items:['PAL','NTSC']},"
                        + "menu_timeouts:{type:'enum',items:['1Min','5Min','OFF']}}");
        seed(server, "/API/Maintenance/AutoReboot", "{auto_reboot:false,period_mode:'Week',week:'Sun',day:1,time:'03:00'}",
                "{period_mode:{type:'enum',items:['Day','Week','Month']},day:{type:'int',min:1,max:31}}");
        server.range("/API/Maintenance/Reset",
                json("{all:{type:'bool'},parts:{type:'array',items:['SystemConfig','Maintenance','NetworkConfig','StreamConfig','RecordConfig','Schedules']}}"));
        server.route("/API/Maintenance/Reset/Set", request -> {
            JsonObject data = request.data();
            boolean all = data.has("all") && data.get("all").getAsBoolean();
            JsonArray parts = data.has("parts") ? data.getAsJsonArray("parts") : new JsonArray();
            for (Map.Entry<String, JsonElement> page : DEFAULTS.entrySet()) {
                if (all || parts.contains(new JsonPrimitive(page.getKey().split("/")[2]))) {
                    server.put(page.getKey(), page.getValue().deepCopy());
                }
            }
            return RecorderServer.ok();
        });
        // The stub only checks that a non-empty second authentication is present, then answers ok
        // without restarting anything or changing any stored page, unlike the recorder it
        // imitates, where a reboot request restarts the device.
        server.route("/API/Maintenance/DeviceReboot/Set", request -> authenticated(request.data())
                ? RecorderServer.ok() : failed());
        users(server);
        server.route("/API/SystemInfo/Base/Get", request -> {
            JsonObject info = new JsonObject();
            info.add("device_name", server.stored("/API/SystemConfig/General").getAsJsonObject().get("device_name"));
            info.addProperty("device_type", "NVR");
            info.add("software_version", server.stored("/API/Maintenance/FtpUpgrade").getAsJsonObject().get("current_ver"));
            info.addProperty("hardware_version", "H1.0");
            info.addProperty("channel_num", StorageRoutes.CHANNELS);
            return RecorderServer.ok(info);
        });
        smartHome(server);
    }

    /** Seeds a page with its factory value, which a load default restores, and its limits. */
    static void seed(RecorderServer server, String prefix, String defaults, String limits) {
        JsonElement value = json(defaults);
        DEFAULTS.put(prefix, value);
        server.put(prefix, value.deepCopy());
        server.range(prefix, json(limits));
    }

    /** Copies the named keys that "from" has (all of its keys when none are named) into "into", and returns "into". */
    static JsonObject merge(JsonObject from, JsonObject into, String... keys) {
        for (Map.Entry<String, JsonElement> entry : from.entrySet()) {
            if (keys.length == 0 || Arrays.asList(keys).contains(entry.getKey())) {
                into.add(entry.getKey(), entry.getValue());
            }
        }
        return into;
    }

    static JsonElement json(String lenient) {
        return JsonParser.parseString(lenient);
    }

    static RecorderServer.Reply failed() {
        return new RecorderServer.Reply(401, "{\"result\":\"failed\"}");
    }

    /** True when the request carries a second authentication: a key's seq with its cipher, or the plain form. */
    static boolean authenticated(JsonObject data) {
        JsonElement base = data.get("base_secondary_authentication");
        if (base != null && base.isJsonObject()) {
            JsonObject auth = base.getAsJsonObject();
            return auth.has("seq") && auth.has("cipher") && !auth.get("cipher").getAsString().isEmpty();
        }
        return data.has("secondary_authentication") && !data.get("secondary_authentication").getAsString().isEmpty();
    }

    /**
     * Users by level (admin, user1, ...) with their passwords, which Get never shows, and the
     * permission map by user key (USER1, ...), which Get answers when the request asks for it.
     */
    private static void users(final RecorderServer server) {
        final String usersKey = "/API/SystemConfig/User";
        final String permissionsKey = "/API/SystemConfig/User#permission";
        server.put(usersKey, json("{admin:{user_enable:true,username:'admin',password:'admin123'},"
                + "user1:{user_enable:false,username:'user1',password:''},user2:{user_enable:false,username:'user2',password:''}}"));
        server.put(permissionsKey, json("{USER1:{log_search:true,parameter:false,live_enable:true,live_channel:['CH1','CH2']},"
                + "USER2:{log_search:false,parameter:false,live_enable:true,live_channel:['CH1']}}"));
        server.range(usersKey, json("{username:{type:'string',min_len:1,max_len:16},password:{type:'string',min_len:6,max_len:16}}"));
        server.put("/API/AccountRules", json("{username:{min_length:1,max_length:16,character_combinations:['letter','digit']},"
                + "password:{min_length:6,max_length:16,not_same_username:true,character_combinations_num:2,character_combinations:['letter','digit','symbol']}}"));
        server.route(usersKey + "/Get", request -> {
            if ("GetPermission".equals(type(request.data()))) {
                return RecorderServer.ok(server.stored(permissionsKey));
            }
            JsonObject shown = new JsonObject();
            for (Map.Entry<String, JsonElement> user : server.stored(usersKey).getAsJsonObject().entrySet()) {
                JsonObject entry = user.getValue().getAsJsonObject().deepCopy();
                entry.addProperty("password_empty", entry.remove("password").getAsString().isEmpty());
                shown.add(user.getKey(), entry);
            }
            JsonObject data = new JsonObject();
            data.add("user_info", shown);
            return RecorderServer.ok(data);
        });
        server.route(usersKey + "/Set", request -> {
            JsonObject data = request.data();
            boolean permissions = "SavePermission".equals(type(data));
            JsonObject target = server.stored(permissions ? permissionsKey : usersKey).getAsJsonObject();
            JsonObject changes = data.has("user_info") ? data.getAsJsonObject("user_info") : new JsonObject();
            for (Map.Entry<String, JsonElement> user : changes.entrySet()) {
                JsonObject change = user.getValue().getAsJsonObject();
                if (permissions) {
                    target.add(user.getKey(), change);
                    continue;
                }
                JsonObject kept = target.has(user.getKey()) ? target.getAsJsonObject(user.getKey()) : json("{password:''}").getAsJsonObject();
                target.add(user.getKey(), merge(change, kept, "user_enable", "username", "password"));
            }
            return RecorderServer.ok();
        });
    }

    private static String type(JsonObject data) {
        return data.has("type") ? data.get("type").getAsString() : "";
    }

    /** One stored page per smart-home page name; Set binds or unbinds by its operate and echoes the page. */
    private static void smartHome(final RecorderServer server) {
        final String prefix = "/API/NetworkConfig/SMARTHOME";
        server.range(prefix, json("{SmartHomePage:{type:'enum',items:['Alexa','GoogleHome']},"
                + "ScreenStream:{type:'enum',items:['MainStream','SubStream']},UserName:{type:'string',min_len:0,max_len:32}}"));
        server.route(prefix + "/Get", request -> RecorderServer.ok(smartHomePage(server, request.data())));
        server.route(prefix + "/Set", request -> {
            JsonObject data = request.data();
            JsonObject page = merge(data, smartHomePage(server, data), "ScreenStream", "UserName", "BindEnable");
            if (data.has("operate")) {
                page.addProperty("BindEnable", "Bind".equals(data.get("operate").getAsString()));
            }
            server.put(prefix + "/" + data.get("SmartHomePage").getAsString(), page);
            JsonObject echo = page.deepCopy();
            echo.add("SmartHomePage", data.get("SmartHomePage"));
            return RecorderServer.ok(echo);
        });
    }

    private static JsonObject smartHomePage(RecorderServer server, JsonObject request) {
        JsonElement page = server.stored("/API/NetworkConfig/SMARTHOME/" + request.get("SmartHomePage").getAsString());
        return page != null ? page.getAsJsonObject().deepCopy() : json("{ScreenStream:'SubStream',UserName:'',BindEnable:false}").getAsJsonObject();
    }
}
