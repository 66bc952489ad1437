// Stand-in for the app's backend server (a RuoYi-style service, not available here): a small HTTP
// server on loopback answering the endpoints the app calls with the {code, msg, data} envelope and
// {code, msg, total, rows} pages. It keeps each user's collected and wrong questions and scores in
// memory, serves its dictionary lists, configuration, videos and files from the class-path
// resources backend/data.json and backend/files/ (src/main/resources). It never grants VIP,
// refuses every activation and invitation code and never confirms a payment. Start it with BackendStandIn.start(port) (0 = any free port); the app's base
// URL is the system property sdjk.baseUrl, which start() sets.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class BackendStandIn {

    /** One user's stored data; questions are kept per subject (km) by question id. */
    static final class User {
        final String unionId;
        final Map<String, Map<String, JsonObject>> collections = new LinkedHashMap<>();
        final Map<String, Map<String, JsonObject>> wrongs = new LinkedHashMap<>();
        final List<JsonObject> scores = new ArrayList<>();

        User(String unionId) {
            this.unionId = unionId;
        }
    }

    private static final Gson GSON = new Gson();
    private static HttpServer server;
    private static String baseUrl;
    private static BackendStandIn instance;

    private final JsonObject data;
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** The mails asked for by email/info, as {address, dictCode}. */
    public final List<Map<String, String>> mails = new ArrayList<>();

    private BackendStandIn() {
        InputStream in = BackendStandIn.class.getResourceAsStream("/backend/data.json");
        data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Starts the server once on 127.0.0.1 and points sdjk.baseUrl at it; returns the base URL. */
    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            BackendStandIn backend = instance = new BackendStandIn();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", backend::handle);
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        System.setProperty("sdjk.baseUrl", baseUrl);
        return baseUrl;
    }

    /** Replaces the dictionary list of type with json (an array), as the server's admin would. */
    public static synchronized void putDict(String type, String json) {
        instance.data.getAsJsonObject("dict").add(type, JsonParser.parseString(json));
    }

    /** Sets a configuration value (config/configKey/key), as the server's admin would. */
    public static synchronized void putConfig(String key, String value) {
        instance.data.getAsJsonObject("config").addProperty(key, value);
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if (path.startsWith("files/")) {
                serveFile(ex, path.substring("files/".length()));
                return;
            }
            Map<String, Object> p = params(ex);
            send(ex, 200, route(ex.getRequestMethod(), path, p, ex.getRequestHeaders().getFirst("Authorization")));
        } catch (RuntimeException e) {
            send(ex, 200, fail(500, String.valueOf(e.getMessage())));
        }
    }

    private JsonObject route(String method, String path, Map<String, Object> p, String auth) {
        // Open endpoints.
        if (path.equals("auth/code") || path.equals("auth/dycode")) return login(path.endsWith("dycode"), str(p, "authorizationCode"));
        if (path.startsWith("system/config/configKey/")) {
            JsonElement v = data.getAsJsonObject("config").get(path.substring("system/config/configKey/".length()));
            return v == null ? fail(500, "参数不存在") : ok(v.getAsString());
        }
        if (path.startsWith("system/dict/data/type/")) {
            JsonElement list = data.getAsJsonObject("dict").get(path.substring("system/dict/data/type/".length()));
            return ok(list == null ? new JsonArray() : withBase(list));
        }
        if (path.equals("video/teachingVideo/info/treeList")) return ok(data.get("videoTree"));
        if (path.equals("video/teachingVideo/info/getTeachingVideoByTypeId")) {
            JsonArray out = new JsonArray();
            for (JsonElement v : data.getAsJsonArray("videos")) {
                if (v.getAsJsonObject().get("videoTypeId").getAsString().equals(str(p, "videoTypeId"))) out.add(v);
            }
            return ok(withBase(page(out, p).get("rows")));
        }
        if (path.equals("video/teachingDsp/dsp/list")) return page(withBase(data.get("shortVideos")).getAsJsonArray(), p);
        if (path.equals("question/selectTestK14QuestionInfoList")) return page(examPaper(str(p, "subject"), str(p, "model")), p);
        if (path.equals("api/vip/code")) return fail(500, "激活码无效");
        if (path.equals("api/recommend/code")) return fail(500, "邀请码无效");
        // Endpoints of a signed-in user.
        String unionId = auth == null ? null : tokens.get(auth.replace("Bearer ", ""));
        User user = unionId == null ? null : users.get(unionId);
        if (user == null) return fail(401, "登录状态已过期");
        switch (path) {
            case "user/info/vipInfo": {
                JsonObject vip = new JsonObject();
                vip.addProperty("isVip", "0");
                vip.addProperty("unionId", user.unionId);
                vip.addProperty("sign", "");
                return ok(vip);
            }
            case "user/app/deletion":
                users.remove(user.unionId);
                tokens.values().removeIf(user.unionId::equals);
                return ok("注销成功");
            case "api/wx/prepareOrder": {
                // An order that no payment ever confirms.
                JsonObject order = new JsonObject();
                order.addProperty("orderNo", UUID.randomUUID().toString());
                order.addProperty("dictCode", str(p, "dictCode"));
                order.addProperty("paid", false);
                return ok(order);
            }
            case "api/email/info":
                synchronized (mails) {
                    Map<String, String> mail = new LinkedHashMap<>();
                    mail.put("address", str(p, "address"));
                    mail.put("dictCode", str(p, "dictCode"));
                    mails.add(mail);
                }
                return ok("发送成功");
            case "api/score/info": {
                JsonObject s = new JsonObject();
                s.addProperty("kskm", str(p, "kskm"));
                s.addProperty("score", Integer.parseInt(str(p, "score")));
                s.addProperty("type", str(p, "type"));
                s.addProperty("userId", Math.abs(user.unionId.hashCode()));
                s.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                synchronized (user.scores) { user.scores.add(0, s); }
                return ok("保存成功");
            }
            case "api/score/info/getScoreInfoAll": return ok(scoreInfo(user));
            case "api/score/info/list": {
                JsonArray all = new JsonArray();
                synchronized (user.scores) { user.scores.forEach(all::add); }
                return page(all, p);
            }
            default:
                return questions(path, p, user);
        }
    }

    /** Collected (question/collection) and wrong (question/wrong) questions of one user. */
    private JsonObject questions(String path, Map<String, Object> p, User user) {
        boolean col = path.startsWith("api/question/collection");
        if (!col && !path.startsWith("api/question/wrong")) return fail(404, "接口不存在");
        Map<String, Map<String, JsonObject>> store = col ? user.collections : user.wrongs;
        String rest = path.substring((col ? "api/question/collection" : "api/question/wrong").length());
        String km = str(p, "km");
        synchronized (store) {
            Map<String, JsonObject> set = store.computeIfAbsent(km == null ? "" : km, k -> new LinkedHashMap<>());
            switch (rest) {
                case "": {
                    JsonObject q = new JsonObject();
                    q.addProperty("id", Long.parseLong(str(p, "questionId")));
                    set.put(str(p, "questionId"), q);
                    return ok("操作成功");
                }
                case "/bakCollections": case "/bakWrongs":
                    set.clear();
                    // fall through: a backup replaces the stored set by the sent one
                case "/collections": case "/wrongs":
                    for (JsonElement e : JsonParser.parseString(str(p, col ? "cols" : "wrongs")).getAsJsonArray()) {
                        set.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
                    }
                    return ok("操作成功");
                case "/collectionByUser": case "/wrongByUser": {
                    JsonArray out = new JsonArray();
                    set.values().forEach(out::add);
                    return ok(out);
                }
                case "/cancelAll":
                    set.clear();
                    return ok("操作成功");
                default: {
                    // /{ids} or /cancel/{ids}: removed from every subject.
                    String ids = rest.substring(rest.lastIndexOf('/') + 1);
                    for (String id : ids.split(",")) store.values().forEach(s -> s.remove(id));
                    return ok("操作成功");
                }
            }
        }
    }

    private JsonObject login(boolean douyin, String code) {
        if (code == null || code.isEmpty()) return fail(500, "授权码为空");
        String unionId = (douyin ? "dy-" : "wx-") + Integer.toHexString(code.hashCode());
        users.computeIfAbsent(unionId, User::new);
        String token = UUID.randomUUID().toString();
        tokens.put(token, unionId);
        JsonObject third = new JsonObject();
        third.addProperty("unionid", unionId);
        third.addProperty("openid", unionId);
        third.addProperty("nickname", (douyin ? "抖音用户" : "微信用户") + unionId.substring(3, Math.min(7, unionId.length())));
        JsonObject inner = new JsonObject();
        inner.addProperty("union_id", unionId);
        inner.addProperty("open_id", unionId);
        inner.addProperty("nickname", third.get("nickname").getAsString());
        third.add("data", inner);
        JsonObject bean = new JsonObject();
        bean.addProperty("token", token);
        bean.add("thirdResult", third);
        bean.add("wxResult", third);
        return ok(bean);
    }

    /** Average, forecast (average of the last five) and maximum of the stored scores. */
    private static JsonObject scoreInfo(User user) {
        List<Integer> scores = new ArrayList<>();
        synchronized (user.scores) { user.scores.forEach(s -> scores.add(s.get("score").getAsInt())); }
        int sum = 0, max = 0, recent = 0;
        for (int i = 0; i < scores.size(); i++) {
            sum += scores.get(i);
            max = Math.max(max, scores.get(i));
            if (i < 5) recent += scores.get(i);
        }
        JsonObject info = new JsonObject();
        info.addProperty("avgScore", scores.isEmpty() ? "0" : String.valueOf(Math.round((double) sum / scores.size())));
        info.addProperty("forecastScore", scores.isEmpty() ? "0" : String.valueOf(Math.round((double) recent / Math.min(5, scores.size()))));
        info.addProperty("maxScore", String.valueOf(max));
        return info;
    }

    /** The mock exam's questions: those of the subject that the car type (xc, kc, hc, mtc) is tested on. */
    private JsonArray examPaper(String subject, String model) {
        String bankModel = "kc".equals(model) ? "bus" : "hc".equals(model) ? "truck" : "mtc".equals(model) ? "mtc" : "cart";
        JsonArray out = new JsonArray();
        for (JsonElement q : data.getAsJsonArray("k14Questions")) {
            JsonObject o = q.getAsJsonObject();
            if (o.get("subject").getAsString().equals(subject)
                    && java.util.Arrays.asList(o.get("model").getAsString().split(",")).contains(bankModel)) out.add(o);
        }
        return out;
    }

    private static JsonObject page(JsonArray all, Map<String, Object> p) {
        int num = p.containsKey("pageNum") ? Integer.parseInt(str(p, "pageNum")) : 1;
        int size = p.containsKey("pageSize") ? Integer.parseInt(str(p, "pageSize")) : all.size();
        JsonArray rows = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) rows.add(all.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "查询成功");
        o.addProperty("total", all.size());
        o.add("rows", rows);
        return o;
    }

    private static JsonElement withBase(JsonElement e) {
        return JsonParser.parseString(e.toString().replace("{base}", baseUrl));
    }

    private static JsonObject ok(Object value) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "操作成功");
        o.add("data", value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        return o;
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static String str(Map<String, Object> p, String key) {
        Object v = p.get(key);
        if (v instanceof JsonElement) return ((JsonElement) v).isJsonPrimitive() ? ((JsonElement) v).getAsString() : v.toString();
        return v == null ? null : v.toString();
    }

    /** Query, form and JSON-object body params in one map. */
    private static Map<String, Object> params(HttpExchange ex) throws IOException {
        Map<String, Object> p = new LinkedHashMap<>();
        decode(ex.getRequestURI().getRawQuery(), p);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/json") && !body.isEmpty()) {
            p.putAll(JsonParser.parseString(body).getAsJsonObject().asMap());
        } else {
            decode(body, p);
        }
        return p;
    }

    private static void decode(String s, Map<String, Object> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            p.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void serveFile(HttpExchange ex, String name) throws IOException {
        InputStream in = name.contains("..") ? null : BackendStandIn.class.getResourceAsStream("/backend/files/" + name);
        if (in == null) {
            send(ex, 404, fail(404, "文件不存在"));
            return;
        }
        byte[] bytes;
        try (InputStream i = in) { bytes = i.readAllBytes(); }
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private static void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }
}
