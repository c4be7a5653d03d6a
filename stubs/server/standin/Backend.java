package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.net.mashangjian.utils.DecodeUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's backend, which can't be had here: an in-process HTTP server on
 * 127.0.0.1 with its state in memory. It answers the two forms the app uses:
 * "i/area/name.do" (a signed form POST; the reply {code, msg, data} is AES encrypted under the
 * key that DecodeUtils derives from the request's timestamp and sign), and
 * "uiface/servlet?mode...&mode2=action" (form fields p2, p3, ... in order; a plain JSON reply).
 */
public class Backend {
    final HttpServer server;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    final Map<String, Function<Map<String, String>, JsonObject>> signed = new HashMap<>();
    final Map<String, Function<List<String>, Object>> servlets = new HashMap<>();

    /** Users by id; each is the JSON the app maps onto UserInfor. */
    public final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    /** The last SMS code sent to each phone. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** The XMPP server whose accounts follow the users, as the app's server keeps them. */
    public XmppServer xmpp;
    /** Diamonds moved between users, oldest first: from, to, amount, time (ms). */
    public final List<JsonObject> ledger = new ArrayList<>();
    /** The catalogue of skills a user can offer. */
    public final JsonArray skills = new JsonArray();

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        String[][] catalogue = {{"聊天", "陪你聊聊天"}, {"唱歌", "一起唱首歌"}, {"游戏", "组队开黑"},
                {"看电影", "一起看场电影"}, {"逛街", "陪你逛逛街"}};
        for (int i = 0; i < catalogue.length; i++) {
            JsonObject s = new JsonObject();
            s.addProperty("id", i + 1);
            s.addProperty("skillName", catalogue[i][0]);
            s.addProperty("skillRecommendTips", catalogue[i][1]);
            s.addProperty("skillRecommendPrice", 50 * (i + 1));
            s.addProperty("skillIcon", i + 1);
            s.addProperty("sort", i + 1);
            skills.add(s);
        }
        routes();
        Users.install(this);
        Profile.install(this);
        Account.install(this);
        Orders.install(this);
        Hall.install(this);
        Legacy.install(this);
        Calls.install(this);
        Chat.install(this);
    }

    /** Starts a backend on a free port of 127.0.0.1. */
    public static Backend start() throws IOException {
        return start(0);
    }

    /** Starts a backend with an empty store on the given port of 127.0.0.1 (0: a free one). */
    public static Backend start(int port) throws IOException {
        Backend backend = new Backend(port);
        backend.server.start();
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void routes() {
        signed.put("i/config/skill_list.do", f -> ok(data("list", skills)));
        signed.put("i/user/exist.do", f -> {
            JsonObject user = find("wx_id", f.get("wx_id"));
            if (user == null) {
                return reply(3, "请绑定手机号", null);
            }
            // The diamonds are the user's revenue to the gift panel.
            JsonObject shown = user.deepCopy();
            shown.addProperty("revenue", Profile.wallet(user));
            return ok(data("user", shown));
        });
        signed.put("i/user/register.do", f -> {
            if (find("phone", f.get("phone")) != null) {
                return reply(0, "该手机号已注册", null);
            }
            JsonObject user = new JsonObject();
            int id = 10000 + users.size() + 1;
            user.addProperty("id", id);
            user.addProperty("user_id", String.valueOf(id));
            for (String key : new String[]{"wx_id", "phone", "nickname", "gender", "user_photo", "address", "city", "age"}) {
                user.addProperty(key, f.getOrDefault(key, ""));
            }
            user.addProperty("invite_num", String.format("%06d", id));
            user.addProperty("wallet", 0);
            user.addProperty("is_realname", 0);
            user.addProperty("is_authenticated", 0);
            users.put(id, user);
            if (xmpp != null) {
                xmpp.addUser(String.valueOf(id), String.valueOf(id));
            }
            return ok(data("user", user));
        });
        servlets.put("appoint.searchmyinfo", p -> {
            JsonObject user = users.get(Integer.parseInt(p.get(0)));
            if (user == null) {
                return new JsonArray();
            }
            user.addProperty("lontitude", Double.parseDouble(p.get(1)));
            user.addProperty("latitude", Double.parseDouble(p.get(2)));
            JsonArray list = new JsonArray();
            list.add(user);
            return list;
        });
        servlets.put("member01198.get_message_info", p -> {
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(p.get(1), code);
            JsonObject r = new JsonObject();
            r.addProperty("success", code);
            return r;
        });
    }

    /**
     * Records diamonds moved from one user to another, as gifts and paid services do, with what
     * was paid for as the income records word it (礼物打赏, 视频通话, 查看微信 ...).
     */
    public void transfer(int from, int to, int amount, String type) {
        JsonObject t = new JsonObject();
        t.addProperty("from", from);
        t.addProperty("to", to);
        t.addProperty("amount", amount);
        t.addProperty("type", type);
        t.addProperty("time", System.currentTimeMillis());
        ledger.add(t);
    }

    public JsonObject find(String key, String value) {
        for (JsonObject u : users.values()) {
            if (u.has(key) && u.get(key).getAsString().equals(value)) {
                return u;
            }
        }
        return null;
    }

    static JsonObject data(String key, Object value) {
        JsonObject d = new JsonObject();
        d.add(key, new Gson().toJsonTree(value));
        return d;
    }

    /**
     * Answers path's requests with mine (null: not mine) and hands the rest on to the handler
     * installed before, so that several areas can share one order endpoint.
     */
    void share(String path, Function<Map<String, String>, JsonObject> mine) {
        Function<Map<String, String>, JsonObject> before = signed.get(path);
        signed.put(path, f -> {
            JsonObject reply = mine.apply(f);
            if (reply != null) {
                return reply;
            }
            return before != null ? before.apply(f) : reply(0, "订单不存在", null);
        });
    }

    static JsonObject ok(JsonObject data) {
        return reply(1, "成功", data);
    }

    static JsonObject reply(int code, String msg, JsonObject data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        if (data != null) {
            r.add("data", data);
        }
        return r;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().toString().split("\\?")[0].replaceFirst("^/+", "");
            Map<String, String> form = parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (path.startsWith("uiface/")) {
                Map<String, String> query = parse(ex.getRequestURI().getRawQuery());
                String action = first(query, "mode2", "model", "mode1", "mode0", "p1");
                Function<List<String>, Object> h = servlets.get(path.substring(7) + "." + action);
                if (h == null) {
                    send(ex, 404, "");
                    return;
                }
                List<String> params = new ArrayList<>();
                for (int i = 2; form.containsKey("p" + i) || query.containsKey("p" + i); i++) {
                    params.add(form.containsKey("p" + i) ? form.get("p" + i) : query.get("p" + i));
                }
                if (params.isEmpty()) {
                    for (Map.Entry<String, String> e : query.entrySet()) {
                        if (!e.getKey().startsWith("mode")) {
                            params.add(e.getValue());
                        }
                    }
                }
                Object r = h.apply(params);
                send(ex, 200, r instanceof String ? (String) r : gson.toJson(r));
                return;
            }
            Function<Map<String, String>, JsonObject> h = signed.get(path);
            String sign = form.remove("sign");
            String timestamp = form.get("timestamp");
            if (h == null || sign == null || timestamp == null
                    || !sign.equals(DecodeUtils.getSign(Long.parseLong(timestamp), new TreeMap<>(form)))) {
                send(ex, h == null ? 404 : 403, "");
                return;
            }
            send(ex, 200, encrypt(gson.toJson(h.apply(form)), DecodeUtils.getKey(timestamp, sign)));
        } catch (Exception e) {
            send(ex, 500, String.valueOf(e));
        }
    }

    private static String first(Map<String, String> query, String... keys) {
        for (String k : keys) {
            if (query.containsKey(k)) {
                return query.get(k);
            }
        }
        return "";
    }

    private static String encrypt(String text, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static Map<String, String> parse(String encoded) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return m;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return m;
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
