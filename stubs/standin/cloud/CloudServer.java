/*
 * Stand-in for the cloud server that the app talks to and that commands the alarm hosts (a server
 * that commands other machines, so not rebuilt): HTTP on 127.0.0.1 taking the app's POSTs to
 * ".../users?", ".../devices?", ".../command?" and ".../business?" with a JSON body
 * {"method":..,"params":{..},"token":..}, and answering {"result":{"code":..,"msg":..,"data":{..}}}
 * from an in-memory store: accounts, check codes, devices and their shares, each alarm host's
 * state, zones and parameters, event records, push switches. Every reply follows from what was
 * sent before (a registered account can log in, a bound device is listed, a set parameter is
 * read back, an armed host reports armed). Check codes are printed to the log, as if sent.
 * The app reaches it through its own setting: SharePreferenceData key "ip" = getBaseUrl().
 * "business? checkUpdate" offers the app version set on it (setAppVersion) with the address of
 * that version's package, a small file it serves itself at http://127.0.0.1:port/download/.
 * Run alone: java -cp ... standin.cloud.CloudServer [port]
 */
package standin.cloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.Executors;

public class CloudServer {
    public static final int OK = 0;
    public static final int ALREADY_BOUND = 43;
    public static final int FAILED = 1;
    public static final int WRONG_PASSWORD = 100101;
    public static final int NO_ACCOUNT = 100102;
    public static final int TOKEN_INVALID = 900001;
    public static final int ACCOUNT_EXISTS = 100201;
    public static final int WRONG_CHECK_CODE = 100202;
    public static final int NO_DEVICE = 200101;
    public static final int NO_RIGHT = 200102;

    /** Model a host gets when the app binds it without naming one ("0"). */
    public static final String DEFAULT_HOST_MODEL = "9";
    public static final int ZONES = 40;
    public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String DOWNLOAD = "/download/";

    /** One account. */
    public static class Account {
        public String userId;
        public String userName;
        public String phoneNo;
        public String email;
        public String md5;
        public String language = "0";
        public final JSONObject profile = new JSONObject();
        public final JSONObject push = pushSwitches();
    }

    /** One device: an alarm host (type "0") or a video recorder / camera (type "1"). */
    public static class Device {
        public String deviceId;
        public String deviceNo;
        public String deviceName;
        public String deviceType;
        public String deviceModel;
        public String password;
        public String port;
        public String account;
        public String ownerId;
        public String lineStatus = "1";
        /** userId -> share right ("0" full, "1" read only) */
        public final Map<String, String> shares = new LinkedHashMap<>();
        public final Host host = new Host();
    }

    /** What an alarm host holds. */
    public static class Host {
        public int sysStatus;
        public int alarmStatus;
        public int zoneLow;
        public int zoneFault;
        public String csq = "25";
        public String version = "V1.0";
        public String newVersion = "V1.1";
        /** -1 idle, else the update progress in percent */
        public int updatePercent = -1;
        /** paraType -> paraOrder -> paraID -> value */
        public final Map<String, Map<String, Map<String, String>>> multi = new TreeMap<>();
        /** paraID -> value */
        public final Map<String, String> single = new TreeMap<>();
        public final Map<String, String> zoneNames = new TreeMap<>();
        public final Map<Integer, String> operators = new TreeMap<>();
        public final JSONObject center = new JSONObject();
        /** remote controller slots 1..8 paired */
        public int remotes;
        /** zone -> detector slots paired (bit per slot) */
        public final Map<String, Integer> detectors = new TreeMap<>();
        /** the pairing in progress: {"kind":"remote"|"detector","zone","slot","polls"} or null */
        public JSONObject pairing;
        public final List<JSONObject> videos = new ArrayList<>();
        public final Map<String, JSONObject> push = new LinkedHashMap<>();
    }

    private final HttpServer http;
    private final Random random = new Random();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Map<String, String> checkCodes = new LinkedHashMap<>();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final List<JSONObject> records = new ArrayList<>();
    private final List<JSONObject> feedback = new ArrayList<>();
    private final List<JSONObject> requests = new ArrayList<>();
    private String appVersion = "V1.0";
    private int nextId = 1000;

    public CloudServer() throws IOException {
        this(0);
    }

    public CloudServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    public static void main(String[] args) throws IOException {
        CloudServer server = new CloudServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("cloud stand-in at " + server.getBaseUrl());
    }

    /** What the app's "ip" setting must hold to reach this server. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/app/";
    }

    public void stop() {
        http.stop(0);
    }

    // ---- for a look at what the server holds (starts and tests) ----

    public synchronized Account account(String userName) {
        return accounts.get(userName);
    }

    public synchronized Device device(String deviceNo) {
        for (Device d : devices.values()) {
            if (d.deviceNo.equals(deviceNo)) {
                return d;
            }
        }
        return null;
    }

    /** The last check code "sent" to an account name. */
    public synchronized String checkCode(String accountName) {
        return checkCodes.get(accountName);
    }

    public synchronized List<JSONObject> records() {
        return new ArrayList<>(records);
    }

    public synchronized List<JSONObject> feedback() {
        return new ArrayList<>(feedback);
    }

    /** The requests received, oldest first: {"path","method","params","token"}. */
    public synchronized List<JSONObject> requests() {
        return new ArrayList<>(requests);
    }

    public synchronized void setAppVersion(String version) {
        appVersion = version;
    }

    /** Creates an account directly, as if it had registered with this MD5 password. */
    public synchronized Account addAccount(String userName, String md5) {
        Account a = new Account();
        a.userId = String.valueOf(++nextId);
        a.userName = userName;
        a.md5 = md5;
        accounts.put(userName, a);
        return a;
    }

    /** Opens a session for an account, as a login does, and returns its token. */
    public synchronized String token(Account a) {
        String token = "tk" + Long.toHexString(random.nextLong());
        tokens.put(token, a.userName);
        return token;
    }

    /** Binds a device to an account directly, as bindDevice would. */
    public synchronized Device addDevice(Account owner, String deviceNo, String name, String type, String model) {
        Device d = new Device();
        d.deviceId = String.valueOf(++nextId);
        d.deviceNo = deviceNo;
        d.deviceName = name;
        d.deviceType = type;
        d.deviceModel = "0".equals(type) && (model == null || "0".equals(model)) ? DEFAULT_HOST_MODEL : model;
        d.password = "";
        d.port = "";
        d.account = "";
        d.ownerId = owner.userId;
        devices.put(d.deviceId, d);
        return d;
    }

    /** Sets one of a host's multi parameters (the others of its order keep their defaults), as the host would hold it. */
    public synchronized void setPara(Device d, String type, String order, String id, String value) {
        multi(d.host, type, order).put(id, value);
    }

    /** Binds a camera to a zone of an alarm host directly, as bindVideo does. */
    public synchronized void addVideo(Device host, Device video, String zoneNo) {
        JSONObject bind = new JSONObject(true);
        bind.put("bindId", String.valueOf(++nextId));
        bind.put("videoId", video.deviceId);
        bind.put("zoneNo", zoneNo);
        host.host.videos.add(bind);
    }

    /** Adds an event to a host's history, as the host would report it. */
    public synchronized void addRecord(Device d, String content, String eventType, String zone) {
        JSONObject r = new JSONObject(true);
        r.put("deviceId", d.deviceId);
        r.put("deviceNo", d.deviceNo);
        r.put("deviceName", d.deviceName);
        r.put("time", new SimpleDateFormat(TIME_FORMAT, Locale.US).format(new Date()));
        r.put("content", content);
        r.put("eventType", eventType);
        r.put("zone", zone);
        r.put("zoneName", zone.isEmpty() ? "" : d.host.zoneNames.get(zone));
        r.put("category", 0);
        records.add(r);
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith(DOWNLOAD)) {
            download(exchange, path.substring(DOWNLOAD.length()));
            return;
        }
        String kind = path.substring(path.lastIndexOf('/') + 1);
        String text = read(exchange.getRequestBody());
        if (text.isEmpty() && exchange.getRequestURI().getRawQuery() != null) {
            // business?{json} in the query string (the update check)
            text = java.net.URLDecoder.decode(exchange.getRequestURI().getRawQuery(), "UTF-8");
        }
        JSONObject reply;
        try {
            JSONObject body = text.isEmpty() ? new JSONObject() : JSON.parseObject(text);
            reply = answer(kind, body);
        } catch (RuntimeException e) {
            reply = result(FAILED, "bad request: " + e.getMessage(), null);
        }
        byte[] out = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** The app package of the version offered (a small file naming it), for a GET or the HEAD asking its size. */
    private void download(HttpExchange exchange, String name) throws IOException {
        byte[] file;
        synchronized (this) {
            file = name.equals(packageName()) ? ("Wisetech app " + appVersion + "\n").getBytes(StandardCharsets.UTF_8) : null;
        }
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        if (file != null) {
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(file.length));
        }
        exchange.sendResponseHeaders(file == null ? 404 : 200, file == null || head ? -1 : file.length);
        try (OutputStream os = exchange.getResponseBody()) {
            if (file != null && !head) {
                os.write(file);
            }
        }
    }

    private String packageName() {
        return "wisetech-" + appVersion + ".apk";
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) > 0) {
            buf.write(b, 0, n);
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    private static JSONObject result(int code, String msg, Object data) {
        JSONObject r = new JSONObject(true);
        r.put("code", code);
        r.put("msg", msg);
        r.put("data", data == null ? new JSONObject() : data);
        JSONObject o = new JSONObject();
        o.put("result", r);
        return o;
    }

    private static JSONObject ok(Object data) {
        return result(OK, "success", data);
    }

    private static JSONObject fail(int code, String msg) {
        return result(code, msg, null);
    }

    synchronized JSONObject answer(String kind, JSONObject body) {
        String method = body.getString("method");
        JSONObject p = body.getJSONObject("params");
        if (p == null) {
            p = new JSONObject();
        }
        JSONObject logged = new JSONObject(true);
        logged.put("path", kind);
        logged.put("method", method);
        logged.put("params", p);
        logged.put("token", body.getString("token"));
        requests.add(logged);
        System.out.println("[cloud] " + kind + "? " + method + " " + p.toJSONString());

        if ("users".equals(kind)) {
            if ("login".equals(method)) return login(p);
            if ("register".equals(method)) return register(p);
            if ("checkCode".equals(method)) return sendCheckCode(p);
            if ("retrievePwd".equals(method)) return retrievePwd(p);
        }
        if ("business".equals(kind) && "checkUpdate".equals(method)) {
            JSONObject d = new JSONObject(true);
            d.put("version", appVersion);
            d.put("enable", 1);
            d.put("url", "http://127.0.0.1:" + http.getAddress().getPort() + DOWNLOAD + packageName());
            return ok(d);
        }
        Account me = accountOf(body.getString("token"));
        if (me == null) {
            return fail(TOKEN_INVALID, "token invalid");
        }
        if ("users".equals(kind)) return users(method, p, me, body.getString("token"));
        if ("devices".equals(kind)) return devices(method, p, me);
        if ("command".equals(kind)) return command(method, p, me);
        if ("business".equals(kind)) return business(method, p, me);
        return fail(FAILED, "unknown path " + kind);
    }

    private Account accountOf(String token) {
        String user = token == null ? null : tokens.get(token);
        return user == null ? null : accounts.get(user);
    }

    // ---- users? ----

    /** Login and register send MD5 hex with its first 4 characters put in again at 8, 17, 26, 35. */
    static String plainMd5(String sent) {
        if (sent == null || sent.length() != 36) {
            return sent;
        }
        StringBuilder b = new StringBuilder(sent);
        for (int i : new int[]{35, 26, 17, 8}) {
            b.deleteCharAt(i);
        }
        return b.toString();
    }

    private JSONObject login(JSONObject p) {
        Account a = findAccount(p.getString("userName"));
        if (a == null) {
            return fail(NO_ACCOUNT, "no such account");
        }
        if (!plainMd5(p.getString("password")).equalsIgnoreCase(a.md5)) {
            return fail(WRONG_PASSWORD, "wrong password");
        }
        if (p.getString("language") != null) {
            a.language = p.getString("language");
        }
        JSONObject d = new JSONObject(true);
        d.put("token", token(a));
        d.put("userId", a.userId);
        d.put("userName", a.userName);
        return ok(d);
    }

    private Account findAccount(String name) {
        if (name == null) {
            return null;
        }
        for (Account a : accounts.values()) {
            if (name.equals(a.userName) || name.equals(a.phoneNo) || name.equals(a.email)) {
                return a;
            }
        }
        return null;
    }

    private JSONObject sendCheckCode(JSONObject p) {
        String name = p.getString("accountName");
        if (name == null || name.isEmpty()) {
            return fail(FAILED, "no account name");
        }
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        checkCodes.put(name, code);
        System.out.println("[cloud] check code for " + name + ": " + code);
        return ok(null);
    }

    private boolean takeCheckCode(String name, String code) {
        if (name == null || code == null || !code.equals(checkCodes.get(name))) {
            return false;
        }
        checkCodes.remove(name);
        return true;
    }

    private JSONObject register(JSONObject p) {
        String phone = p.getString("phoneNo");
        String email = p.getString("email");
        String name = "1".equals(p.getString("userType")) ? email : phone;
        if (name == null || name.isEmpty()) {
            return fail(FAILED, "no account name");
        }
        if (findAccount(name) != null) {
            return fail(ACCOUNT_EXISTS, "account exists");
        }
        if (!takeCheckCode(name, p.getString("verifyCode"))) {
            return fail(WRONG_CHECK_CODE, "wrong check code");
        }
        Account a = addAccount(name, plainMd5(p.getString("password")));
        a.phoneNo = phone;
        a.email = email;
        a.profile.put("phoneNO", phone == null ? "" : phone);
        a.profile.put("email", email == null ? "" : email);
        return ok(null);
    }

    private JSONObject retrievePwd(JSONObject p) {
        String name = p.getString("accountName");
        Account a = findAccount(name);
        if (a == null) {
            return fail(NO_ACCOUNT, "no such account");
        }
        if (!takeCheckCode(name, p.getString("checkCode"))) {
            return fail(WRONG_CHECK_CODE, "wrong check code");
        }
        a.md5 = p.getString("password");
        return ok(null);
    }

    private JSONObject users(String method, JSONObject p, Account me, String token) {
        if ("logout".equals(method)) {
            tokens.remove(token);
            return ok(null);
        }
        if ("modifyPwd".equals(method)) {
            if (!me.md5.equalsIgnoreCase(p.getString("oldPwd"))) {
                return fail(WRONG_PASSWORD, "wrong password");
            }
            me.md5 = p.getString("newPwd");
            return ok(null);
        }
        if ("getUserInfo".equals(method)) {
            JSONObject d = new JSONObject(true);
            for (String k : new String[]{"realName", "email", "phoneNO", "nickName", "address", "sex", "bornDate"}) {
                d.put(k, me.profile.getString(k) == null ? "" : me.profile.getString(k));
            }
            return ok(d);
        }
        if ("modifyUserInfo".equals(method)) {
            me.profile.putAll(p);
            return ok(null);
        }
        return fail(FAILED, "unknown method " + method);
    }

    // ---- devices? ----

    /** The device, if this account owns it or has it shared; null otherwise. */
    private Device mine(Account me, String deviceId) {
        Device d = deviceId == null ? null : devices.get(deviceId);
        if (d == null || !(me.userId.equals(d.ownerId) || d.shares.containsKey(me.userId))) {
            return null;
        }
        return d;
    }

    private static boolean readOnly(Account me, Device d) {
        return "1".equals(d.shares.get(me.userId));
    }

    private JSONObject deviceJson(Account me, Device d) {
        JSONObject o = new JSONObject(true);
        o.put("deviceId", d.deviceId);
        o.put("deviceNo", d.deviceNo);
        o.put("deviceName", d.deviceName);
        o.put("deviceType", d.deviceType);
        o.put("deviceModel", d.deviceModel);
        o.put("lineStatus", d.lineStatus);
        o.put("protectStatus", protectStatus(d.host));
        o.put("shareStatus", me.userId.equals(d.ownerId) ? "0" : "1");
        o.put("shareRight", me.userId.equals(d.ownerId) ? "0" : d.shares.get(me.userId));
        o.put("password", d.password);
        o.put("port", d.port);
        o.put("account", d.account);
        return o;
    }

    /** "0" disarmed, "2" armed, "3" armed at home. */
    static String protectStatus(Host h) {
        if ((h.sysStatus & 1) != 0) {
            return "2";
        }
        return (h.sysStatus & 2) != 0 ? "3" : "0";
    }

    private JSONObject devices(String method, JSONObject p, Account me) {
        if ("deviceList".equals(method)) {
            JSONArray list = new JSONArray();
            for (Device d : devices.values()) {
                if (mine(me, d.deviceId) != null) {
                    list.add(deviceJson(me, d));
                }
            }
            JSONObject data = new JSONObject();
            data.put("devices", list);
            return ok(data);
        }
        if ("bindDevice".equals(method)) {
            String no = p.getString("deviceNo");
            if (no == null || no.isEmpty()) {
                return fail(FAILED, "no device number");
            }
            for (Device d : devices.values()) {
                if (d.deviceNo.equals(no) && mine(me, d.deviceId) != null) {
                    return fail(ALREADY_BOUND, "already bound");
                }
            }
            Device d = addDevice(me, no, p.getString("deviceName"), p.getString("deviceType"), p.getString("deviceModel"));
            d.password = nz(p.getString("password"));
            d.port = nz(p.getString("port"));
            d.account = nz(p.getString("account"));
            if (d.deviceName == null || d.deviceName.isEmpty()) {
                d.deviceName = no;
            }
            return ok(null);
        }
        if ("shareList".equals(method)) {
            JSONArray list = new JSONArray();
            for (Device d : devices.values()) {
                if (me.userId.equals(d.ownerId)) {
                    for (String user : d.shares.keySet()) {
                        JSONObject o = new JSONObject(true);
                        o.put("deviceId", d.deviceId);
                        o.put("deviceNo", d.deviceNo);
                        o.put("deviceName", d.deviceName);
                        o.put("userId", user);
                        list.add(o);
                    }
                }
            }
            JSONObject data = new JSONObject();
            data.put("devices", list);
            return ok(data);
        }
        if ("getPushSwitch".equals(method) || "pushSwitch".equals(method)) {
            JSONObject target = me.push;
            if (p.getString("deviceId") != null) {
                Device d = mine(me, p.getString("deviceId"));
                if (d == null) {
                    return fail(NO_DEVICE, "no such device");
                }
                target = d.host.push.get(me.userId);
                if (target == null) {
                    target = pushSwitches();
                    d.host.push.put(me.userId, target);
                }
            }
            if ("getPushSwitch".equals(method)) {
                return ok(target);
            }
            for (String k : new String[]{"alarmPush", "armPush", "sysPush"}) {
                if (p.getString(k) != null) {
                    target.put(k, p.getString(k));
                }
            }
            return ok(null);
        }
        if ("getRecord".equals(method)) {
            return ok(recordsOf(me, p));
        }
        Device d = mine(me, p.getString("deviceId"));
        if (d == null) {
            return fail(NO_DEVICE, "no such device");
        }
        Host h = d.host;
        switch (method) {
            case "unBindDevice":
                if (me.userId.equals(d.ownerId)) {
                    devices.remove(d.deviceId);
                } else {
                    d.shares.remove(me.userId);
                }
                return ok(null);
            case "modifyDeviceName":
                d.deviceName = p.getString("deviceName");
                return ok(null);
            case "updateDeviceModel":
                d.deviceModel = p.getString("deviceModel");
                return ok(null);
            case "shareDevice": {
                if (!me.userId.equals(d.ownerId)) {
                    return fail(NO_RIGHT, "not the owner");
                }
                Account to = findAccount(p.getString("userName"));
                if (to == null || to == me) {
                    return fail(NO_ACCOUNT, "no such account");
                }
                d.shares.put(to.userId, "1".equals(p.getString("shareRight")) ? "1" : "0");
                return ok(null);
            }
            case "unShareDevice":
                if (!me.userId.equals(d.ownerId) || d.shares.remove(p.getString("userId")) == null) {
                    return fail(FAILED, "not shared");
                }
                return ok(null);
            case "getZoneList": {
                JSONArray zones = new JSONArray();
                for (int z = 1; z <= ZONES; z++) {
                    JSONObject o = new JSONObject(true);
                    o.put("zoneNo", String.valueOf(z));
                    o.put("zoneName", zoneName(h, String.valueOf(z)));
                    zones.add(o);
                }
                JSONObject data = new JSONObject();
                data.put("zones", zones);
                return ok(data);
            }
            case "getBindVideo": {
                JSONArray list = new JSONArray();
                for (JSONObject bind : h.videos) {
                    Device v = devices.get(bind.getString("videoId"));
                    if (v == null) {
                        continue;
                    }
                    JSONObject o = new JSONObject(true);
                    o.put("bindId", bind.getString("bindId"));
                    o.put("deviceId", v.deviceId);
                    o.put("videoNo", v.deviceNo);
                    o.put("videoName", v.deviceName);
                    o.put("password", v.password);
                    o.put("port", v.port);
                    o.put("account", v.account);
                    o.put("zoneNo", bind.getString("zoneNo"));
                    o.put("deviceModel", v.deviceModel);
                    o.put("deviceType", v.deviceType);
                    list.add(o);
                }
                JSONObject data = new JSONObject();
                data.put("videos", list);
                return ok(data);
            }
            case "bindVideo": {
                Device v = mine(me, p.getString("videoId"));
                if (v == null) {
                    return fail(NO_DEVICE, "no such video device");
                }
                // deviceId names the alarm host and videoId the camera bound to one of its zones.
                if (!"0".equals(d.deviceType) || "0".equals(v.deviceType)) {
                    return fail(FAILED, "deviceId must be an alarm host and videoId a camera");
                }
                addVideo(d, v, nz(p.getString("zoneNo")));
                return ok(null);
            }
            case "unBindVideo":
                for (JSONObject bind : h.videos) {
                    if (bind.getString("bindId").equals(p.getString("bindId"))) {
                        h.videos.remove(bind);
                        return ok(null);
                    }
                }
                return fail(FAILED, "no such binding");
            case "deviceVersion": {
                JSONObject v = new JSONObject(true);
                v.put("nowSoftVer", h.version);
                v.put("newSoftVer", h.newVersion);
                return ok(v);
            }
            case "updateRequest": {
                JSONObject r = new JSONObject(true);
                if (h.version.equals(h.newVersion)) {
                    r.put("updateResult", "0");
                } else {
                    h.updatePercent = 0;
                    r.put("updateResult", "1");
                }
                return ok(r);
            }
            case "updateStatus": {
                JSONObject r = new JSONObject(true);
                if (h.updatePercent < 0) {
                    r.put("updateResult", h.version.equals(h.newVersion) ? "0" : "4");
                    r.put("percentage", "0");
                } else if (h.updatePercent < 100) {
                    h.updatePercent = Math.min(100, h.updatePercent + 50);
                    r.put("updateResult", "6");
                    r.put("percentage", String.valueOf(h.updatePercent));
                } else {
                    h.updatePercent = -1;
                    h.version = h.newVersion;
                    r.put("updateResult", "2");
                    r.put("percentage", "100");
                }
                return ok(r);
            }
            case "operatorList": {
                JSONArray list = new JSONArray();
                for (int i = 1; i <= 8; i++) {
                    JSONObject o = new JSONObject(true);
                    o.put("index", i);
                    o.put("name", h.operators.containsKey(i) ? h.operators.get(i) : "");
                    list.add(o);
                }
                JSONObject data = new JSONObject();
                data.put("paraList", list);
                return ok(data);
            }
            case "setOperator": {
                if (readOnly(me, d)) {
                    return fail(NO_RIGHT, "read-only share");
                }
                JSONArray list = p.getJSONArray("paraList");
                for (int i = 0; list != null && i < list.size(); i++) {
                    h.operators.put(list.getJSONObject(i).getIntValue("index"), list.getJSONObject(i).getString("name"));
                }
                return result(OK, "saved", null);
            }
            default:
                return fail(FAILED, "unknown method " + method);
        }
    }

    private static JSONObject pushSwitches() {
        JSONObject o = new JSONObject(true);
        o.put("alarmPush", "1");
        o.put("armPush", "1");
        o.put("sysPush", "1");
        return o;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static String zoneName(Host h, String zone) {
        String n = h.zoneNames.get(zone);
        return n == null ? "Zone " + zone : n;
    }

    /** Records of one host, or of all this account's devices, newest first, in pages. */
    private JSONObject recordsOf(Account me, JSONObject p) {
        String deviceId = p.getString("deviceId");
        String start = nz(p.getString("startTime"));
        String end = nz(p.getString("endTime"));
        List<JSONObject> hits = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0; i--) {
            JSONObject r = records.get(i);
            if (mine(me, r.getString("deviceId")) == null) {
                continue;
            }
            if (deviceId != null && !deviceId.isEmpty() && !deviceId.equals(r.getString("deviceId"))) {
                continue;
            }
            String t = r.getString("time");
            if ((!start.isEmpty() && t.compareTo(start) < 0) || (!end.isEmpty() && t.compareTo(end) > 0)) {
                continue;
            }
            hits.add(r);
        }
        int size = p.getString("pageSize") == null ? 40 : Integer.parseInt(p.getString("pageSize"));
        int page = p.getString("pageOrder") == null || p.getString("pageOrder").isEmpty() ? 1 : Integer.parseInt(p.getString("pageOrder"));
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * size; i >= 0 && i < hits.size() && i < page * size; i++) {
            out.add(hits.get(i));
        }
        JSONObject data = new JSONObject();
        data.put("records", out);
        return data;
    }

    // ---- command? ----

    private JSONObject command(String method, JSONObject p, Account me) {
        Device d = mine(me, p.getString("deviceId"));
        if (d == null) {
            return fail(NO_DEVICE, "no such device");
        }
        Host h = d.host;
        switch (method) {
            case "deviceStatus": {
                JSONObject s = new JSONObject(true);
                s.put("sysStatus", String.valueOf(h.sysStatus));
                s.put("alarmStatus", String.valueOf(h.alarmStatus));
                s.put("csq", h.csq);
                s.put("version", h.version);
                s.put("zoneLow", String.valueOf(h.zoneLow));
                s.put("zoneFault", String.valueOf(h.zoneFault));
                return ok(s);
            }
            case "remoteControl":
                return remoteControl(d, p);
            case "1189G": {
                String type = nz(p.getString("requestType"));
                JSONObject rc = new JSONObject();
                rc.put("paraID", "doGuard".equals(type) ? "1" : "homeGuard".equals(type) ? "2" : "3");
                return remoteControl(d, rc);
            }
            case "pairStatus":
                return pairStatus(h);
            case "queryMultiPara":
                return queryMulti(h, p);
            case "setMultiPara": {
                if (readOnly(me, d)) {
                    return fail(NO_RIGHT, "read-only share");
                }
                String type = p.getString("paraType");
                JSONArray list = p.getJSONArray("paraList");
                for (int i = 0; list != null && i < list.size(); i++) {
                    JSONObject para = list.getJSONObject(i);
                    multi(h, type, para.getString("paraOrder")).put(para.getString("paraID"), nz(para.getString("paraValue")));
                }
                return ok(null);
            }
            case "querySinglePara": {
                JSONArray list = p.getJSONArray("paraList");
                JSONArray out = new JSONArray();
                for (int i = 0; list != null && i < list.size(); i++) {
                    String id = list.getJSONObject(i).getString("paraID");
                    JSONObject o = new JSONObject(true);
                    o.put("paraID", id);
                    o.put("paraValue", single(h, id));
                    out.add(o);
                }
                JSONObject data = new JSONObject();
                data.put("paraList", out);
                return ok(data);
            }
            case "setSinglePara": {
                if (readOnly(me, d)) {
                    return fail(NO_RIGHT, "read-only share");
                }
                JSONArray list = p.getJSONArray("paraList");
                for (int i = 0; list != null && i < list.size(); i++) {
                    JSONObject para = list.getJSONObject(i);
                    h.single.put(para.getString("paraID"), nz(para.getString("paraValue")));
                }
                return ok(null);
            }
            case "getForwardCenter": {
                JSONObject c = new JSONObject(true);
                c.put("centerIP", nz(h.center.getString("centerIP")));
                c.put("centerPort", nz(h.center.getString("centerPort")));
                c.put("CIDAccount", nz(h.center.getString("CIDAccount")));
                return ok(c);
            }
            case "setForwardCenter":
                if (readOnly(me, d)) {
                    return fail(NO_RIGHT, "read-only share");
                }
                h.center.put("centerIP", p.getString("centerIP"));
                h.center.put("centerPort", p.getString("centerPort"));
                h.center.put("CIDAccount", p.getString("CIDAccount") != null ? p.getString("CIDAccount") : p.getString("cidAccount"));
                return ok(null);
            default:
                return fail(FAILED, "unknown method " + method);
        }
    }

    private static final int AWAY = 1;
    private static final int HOME = 1 << 1;
    private static final int SOUND = 1 << 4;
    private static final int LINKAGE = 1 << 5;
    private static final int REMOTE_PANIC = 1 << 4;

    private JSONObject remoteControl(Device d, JSONObject p) {
        Host h = d.host;
        String id = nz(p.getString("paraID"));
        String value = nz(p.getString("paraValue"));
        switch (id) {
            case "1":
                h.sysStatus = (h.sysStatus & ~HOME) | AWAY;
                addRecord(d, "Armed away", "1", "");
                break;
            case "2":
                h.sysStatus = (h.sysStatus & ~AWAY) | HOME;
                addRecord(d, "Armed at home", "1", "");
                break;
            case "3":
            case "178":
                h.sysStatus &= ~(AWAY | HOME);
                addRecord(d, "Disarmed", "1", "");
                break;
            case "176":
                h.sysStatus = (h.sysStatus & ~HOME) | AWAY;
                addRecord(d, "Armed away", "1", "");
                break;
            case "177":
                h.sysStatus = (h.sysStatus & ~AWAY) | HOME;
                addRecord(d, "Armed at home", "1", "");
                break;
            case "4":
                h.sysStatus |= SOUND;
                h.alarmStatus |= REMOTE_PANIC;
                addRecord(d, "Remote panic alarm", "0", "");
                break;
            case "5":
            case "8":
            case "15":
                h.sysStatus &= ~SOUND;
                h.alarmStatus = 0;
                addRecord(d, "Alarm silenced", "1", "");
                break;
            case "6":
                h.sysStatus |= LINKAGE;
                break;
            case "7":
                h.sysStatus &= ~LINKAGE;
                break;
            case "9":
                h.multi.clear();
                h.single.clear();
                h.zoneNames.clear();
                h.remotes = 0;
                h.detectors.clear();
                h.sysStatus = 0;
                h.alarmStatus = 0;
                break;
            case "10":
                h.alarmStatus = 0;
                h.sysStatus &= ~SOUND;
                break;
            case "11":
            case "12":
                return pair(h, id, value, nz(p.getString("paraValue2")));
            case "13": {
                int slot = Integer.parseInt(value);
                h.remotes &= ~(1 << (slot - 1));
                return replyValue(0);
            }
            case "14": {
                Integer mask = h.detectors.get(value);
                int slot = Integer.parseInt(nz(p.getString("paraValue2")));
                h.detectors.put(value, (mask == null ? 0 : mask) & ~(1 << (slot - 1)));
                return replyValue(0);
            }
            default:
                return fail(FAILED, "unknown command " + id);
        }
        return ok(null);
    }

    private static JSONObject replyValue(int v) {
        JSONObject o = new JSONObject();
        o.put("replyValue", v);
        return ok(o);
    }

    /** Starts (replyValue 0, pairing) or with slot "0" stops (5, left) pairing a remote controller (11) or a detector (12). */
    private JSONObject pair(Host h, String id, String value, String value2) {
        boolean remote = "11".equals(id);
        String slot = remote ? value : value2;
        if ("0".equals(slot) || slot.isEmpty()) {
            h.pairing = null;
            return replyValue(5);
        }
        JSONObject pairing = new JSONObject();
        pairing.put("kind", remote ? "remote" : "detector");
        pairing.put("zone", value);
        pairing.put("slot", Integer.parseInt(slot));
        pairing.put("polls", 0);
        h.pairing = pairing;
        return replyValue(0);
    }

    /** "0" pairing (first poll), then "1" paired, or "3" when that slot was paired already. */
    private JSONObject pairStatus(Host h) {
        JSONObject pairing = h.pairing;
        if (pairing == null) {
            return replyValue(5);
        }
        int polls = pairing.getIntValue("polls");
        pairing.put("polls", polls + 1);
        if (polls == 0) {
            return replyValue(0);
        }
        h.pairing = null;
        int bit = 1 << (pairing.getIntValue("slot") - 1);
        if ("remote".equals(pairing.getString("kind"))) {
            boolean had = (h.remotes & bit) != 0;
            h.remotes |= bit;
            return replyValue(had ? 3 : 1);
        }
        Integer mask = h.detectors.get(pairing.getString("zone"));
        int m = mask == null ? 0 : mask;
        h.detectors.put(pairing.getString("zone"), m | bit);
        return replyValue((m & bit) != 0 ? 3 : 1);
    }

    private static Map<String, String> multi(Host h, String type, String order) {
        Map<String, Map<String, String>> byOrder = h.multi.get(type);
        if (byOrder == null) {
            byOrder = new TreeMap<>();
            h.multi.put(type, byOrder);
        }
        Map<String, String> params = byOrder.get(order);
        if (params == null) {
            params = ParamDefaults.multi(type, order);
            byOrder.put(order, params);
        }
        return params;
    }

    private static String single(Host h, String id) {
        String v = h.single.get(id);
        return v != null ? v : ParamDefaults.single(id);
    }

    private JSONObject queryMulti(Host h, JSONObject p) {
        String type = p.getString("paraType");
        JSONArray list = p.getJSONArray("paraList");
        JSONArray out = new JSONArray();
        for (int i = 0; list != null && i < list.size(); i++) {
            String order = list.getJSONObject(i).getString("paraOrder");
            String id = nz(list.getJSONObject(i).getString("paraID"));
            if ("32".equals(type)) {
                out.add(para(order, id, String.valueOf(h.remotes)));
            } else if ("33".equals(type)) {
                Integer mask = h.detectors.get(order);
                out.add(para(order, id, String.valueOf(mask == null ? 0 : mask)));
            } else if ("4".equals(type) && "0".equals(order)) {
                // all user codes, as pairs (type, code), each kept as "tt" + code in its own order
                for (int u = 1; u <= ParamDefaults.USER_CODES; u++) {
                    String v = multi(h, type, String.valueOf(u)).get("1");
                    out.add(para(order, String.valueOf(2 * u - 1), v.substring(0, 2)));
                    out.add(para(order, String.valueOf(2 * u), v.substring(2)));
                }
            } else if ("0".equals(id)) {
                for (Map.Entry<String, String> e : sortedById(multi(h, type, order)).entrySet()) {
                    out.add(para(order, e.getKey(), reported(type, e.getKey(), e.getValue())));
                }
            } else {
                String v = multi(h, type, order).get(id);
                out.add(para(order, id, v == null ? "0" : reported(type, id, v)));
            }
        }
        JSONObject data = new JSONObject();
        data.put("paraList", out);
        return ok(data);
    }

    /** A timer's weekdays (type 3, id 4) are set as a decimal mask and read as 7 binary digits. */
    private static String reported(String type, String id, String v) {
        if (!"3".equals(type) || !"4".equals(id)) {
            return v;
        }
        String bits = Integer.toBinaryString(Integer.parseInt(v));
        return "0000000".substring(Math.min(7, bits.length())) + bits;
    }

    private static Map<String, String> sortedById(Map<String, String> params) {
        Map<String, String> sorted = new TreeMap<>(new java.util.Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                try {
                    return Integer.compare(Integer.parseInt(a), Integer.parseInt(b));
                } catch (NumberFormatException e) {
                    return a.compareTo(b);
                }
            }
        });
        sorted.putAll(params);
        return sorted;
    }

    private static JSONObject para(String order, String id, String value) {
        JSONObject o = new JSONObject(true);
        o.put("paraOrder", order);
        o.put("paraID", id);
        o.put("paraValue", value);
        return o;
    }

    // ---- business? ----

    private JSONObject business(String method, JSONObject p, Account me) {
        if ("updateLanguage".equals(method)) {
            me.language = p.getString("language");
            return ok(null);
        }
        if ("feedBack".equals(method)) {
            JSONObject f = new JSONObject(true);
            f.put("userName", me.userName);
            f.putAll(p);
            feedback.add(f);
            return ok(null);
        }
        return fail(FAILED, "unknown method " + method);
    }
}
