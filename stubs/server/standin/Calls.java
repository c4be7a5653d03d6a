package standin;

import com.google.gson.JsonObject;

import okhttp3.internal.tls.OkHostnameVerifier;

import org.jivesoftware.smack.ChatManager;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's video and voice calls. A call is an order: made by i/order/add.do (type 0
 * with a target) or, for a call started without one, by memberB01198 pushp2pvideo, which also
 * rings the called user. While it rings, checkroominfo tells the called user whether the caller
 * still waits; removep2pvideo (sent once the call is answered) ends the ringing. The called user
 * answers or refuses with target_submit.do (the order's target) or accept_choice_online.do (an
 * order hall applicant), the caller gives up with give_up.do, each begun minute is paid through
 * check_revenue_online.do (the caller's wallet to the called user's) and submit.do ends the call.
 * Pushes to a user are XMPP chat messages from the server's own account, in the app's message
 * format "content卍type卍time卍nickname卍headpic": type pushp2pvideo (an incoming call, content
 * "caller,room,call type,order,price,is target") or pushcmdmsg (content "from,room,command,call
 * type"; command 5 when the call ended before it was answered). The order endpoints the other
 * screens share answer here only for calls; any other request goes on to the handler installed
 * for it before this one.
 */
class Calls {
    private static final String PUSHER = "push";

    private final Backend b;
    /**
     * Calls by order id: user_id (caller), accept_user_id, call_type (1 video, 2 voice), amount
     * (diamonds a minute), room_id, istarget (1 when the called user is the order's target),
     * status (new, ringing, talking, refused, given_up, done) and minutes paid.
     */
    private final Map<String, JsonObject> calls = new LinkedHashMap<>();
    /** The calls ringing, by room. */
    private final Map<String, JsonObject> ringing = new HashMap<>();
    /** Call order ids count from here, apart from the other orders' ids. */
    private int lastOrder = 900000;
    /** The server's own XMPP connection that delivers pushes, made at the first push. */
    private XMPPTCPConnection pusher;
    private boolean pusherAccount;

    private Calls(Backend b) {
        this.b = b;
    }

    static void install(Backend b) {
        Calls c = new Calls(b);
        b.share("i/order/add.do", c::add);
        b.share("i/order/give_up.do", c::giveUp);
        b.share("i/order/target_submit.do", c::answer);
        b.share("i/order/accept_choice_online.do", c::answer);
        b.share("i/order/submit.do", c::submit);
        b.signed.put("i/order/check_revenue_online.do", c::payMinute);
        b.servlets.put("memberB01198.pushp2pvideo", c::ring);
        b.servlets.put("memberB01198.checkroominfo", p -> {
            JsonObject call = c.ringing.get(p.get(2));
            return result("result", call != null && text(call, "accept_user_id").equals(p.get(1)) ? "yes" : "no");
        });
        b.servlets.put("memberB01198.removep2pvideo", p -> {
            JsonObject call = c.ringing.remove(p.get(1));
            if (call != null) {
                call.addProperty("status", "talking");
            }
            return result("success", "1");
        });
        b.servlets.put("memberB01198.pushcmdmsg", p -> {
            c.push(p.get(4), p.get(1) + "," + p.get(5) + "," + p.get(6) + "," + p.get(7), "pushcmdmsg", p.get(2), p.get(3));
            return result("success", "1");
        });
    }

    /** A call order to target_user_id (sub_type 1 video, 0 voice) at the target's price. */
    private JsonObject add(Map<String, String> f) {
        String targetId = f.getOrDefault("target_user_id", "");
        if (!"0".equals(f.get("type")) || targetId.isEmpty()) {
            return null;
        }
        JsonObject caller = user(f.get("user_id"));
        JsonObject target = user(targetId);
        if (caller == null || target == null) {
            return Backend.reply(0, "用户不存在", null);
        }
        boolean video = "1".equals(f.get("sub_type"));
        int amount = number(target, video ? "videochat_price" : "voicechat_price");
        if (number(caller, "wallet") < amount) {
            return Backend.reply(0, "钻石余额不足，请先充值", null);
        }
        JsonObject call = newCall(String.valueOf(++lastOrder), f.get("user_id"), targetId, amount, 1);
        call.addProperty("call_type", video ? 1 : 2);
        call.addProperty("room_id", System.currentTimeMillis() + text(call, "order_id"));
        JsonObject data = new JsonObject();
        data.addProperty("order_id", Integer.parseInt(text(call, "order_id")));
        data.addProperty("accept_user_id", Integer.parseInt(targetId));
        data.addProperty("room_id", text(call, "room_id"));
        data.addProperty("amount", amount);
        data.addProperty("tonickname", text(target, "nickname"));
        data.addProperty("toheadpic", text(target, "user_photo"));
        return Backend.ok(data);
    }

    /**
     * Rings the called user: p is "", caller, caller's nickname, head picture, called user, room,
     * call type, order (empty: the call gets one here), price a minute.
     */
    private Object ring(List<String> p) {
        String orderId = p.get(7);
        JsonObject call = calls.get(orderId);
        if (call == null) {
            // An order from the order hall (its target is not the called user) or none at all.
            boolean own = orderId.isEmpty();
            call = newCall(own ? String.valueOf(++lastOrder) : orderId, p.get(1), p.get(4), number(p.get(8)), own ? 1 : 0);
        }
        call.addProperty("room_id", p.get(5));
        call.addProperty("call_type", number(p.get(6)));
        call.addProperty("status", "ringing");
        ringing.put(p.get(5), call);
        push(p.get(4), String.join(",", p.get(1), p.get(5), p.get(6), text(call, "order_id"), text(call, "amount"),
                text(call, "istarget")), "pushp2pvideo", p.get(2), p.get(3));
        JsonObject r = result("success", "1");
        r.addProperty("order_id", text(call, "order_id"));
        return r;
    }

    /** The caller hangs up before an answer: the called user's screen is told to close. */
    private JsonObject giveUp(Map<String, String> f) {
        JsonObject call = find(f, "user_id", "ringing");
        if (call == null) {
            return null;
        }
        if (stopRinging(call, "given_up")) {
            JsonObject caller = user(text(call, "user_id"));
            push(text(call, "accept_user_id"), String.join(",", text(call, "user_id"), text(call, "room_id"), "5",
                    text(call, "call_type")), "pushcmdmsg", text(caller, "nickname"), text(caller, "user_photo"));
        }
        return Backend.ok(null);
    }

    /** The called user answers (status 1) or refuses (0); a refusal closes the caller's screen. */
    private JsonObject answer(Map<String, String> f) {
        JsonObject call = find(f, "accept_user_id", "ringing");
        if (call == null) {
            return null;
        }
        if ("0".equals(f.get("status")) && stopRinging(call, "refused")) {
            JsonObject callee = user(text(call, "accept_user_id"));
            push(text(call, "user_id"), String.join(",", text(call, "accept_user_id"), text(call, "room_id"), "5",
                    text(call, "call_type")), "pushcmdmsg", text(callee, "nickname"), text(callee, "user_photo"));
        }
        return Backend.ok(null);
    }

    /** Either side hangs up a call in progress. */
    private JsonObject submit(Map<String, String> f) {
        JsonObject call = find(f, null, "talking");
        if (call == null) {
            return null;
        }
        if ("talking".equals(text(call, "status"))) {
            call.addProperty("status", "done");
            record(call);
        }
        return Backend.ok(null);
    }

    /**
     * The called user's screen asks at the start of each minute: the caller pays the minute to
     * the called user, if the caller's wallet holds it.
     */
    private JsonObject payMinute(Map<String, String> f) {
        JsonObject call = find(f, "accept_user_id", "talking");
        if (call == null || !"talking".equals(text(call, "status"))) {
            return Backend.reply(0, "通话已结束", null);
        }
        JsonObject caller = user(text(call, "user_id"));
        JsonObject callee = user(text(call, "accept_user_id"));
        int amount = number(call, "amount");
        if (number(caller, "wallet") < amount) {
            return Backend.reply(0, "对方钻石不足，本分钟未计费", null);
        }
        if (amount > 0) {
            caller.addProperty("wallet", number(caller, "wallet") - amount);
            callee.addProperty("wallet", number(callee, "wallet") + amount);
            b.transfer(number(caller, "id"), number(callee, "id"), amount, number(call, "call_type") == 1 ? "视频通话" : "语音通话");
        }
        call.addProperty("minutes", number(call, "minutes") + 1);
        return Backend.reply(1, "", null);
    }

    private JsonObject newCall(String orderId, String callerId, String calleeId, int amount, int istarget) {
        JsonObject call = new JsonObject();
        call.addProperty("order_id", orderId);
        call.addProperty("user_id", callerId);
        call.addProperty("accept_user_id", calleeId);
        call.addProperty("amount", amount);
        call.addProperty("istarget", istarget);
        call.addProperty("status", "new");
        call.addProperty("minutes", 0);
        calls.put(orderId, call);
        return call;
    }

    /**
     * The call the request's order_id names, or without one the call in status where the
     * requesting user is side (either side when side is null); null if not a call.
     */
    private JsonObject find(Map<String, String> f, String side, String status) {
        String orderId = f.getOrDefault("order_id", "");
        if (!orderId.isEmpty()) {
            return calls.get(orderId);
        }
        String userId = f.getOrDefault("user_id", "");
        for (JsonObject call : calls.values()) {
            boolean mine = side == null ? userId.equals(text(call, "user_id")) || userId.equals(text(call, "accept_user_id"))
                    : userId.equals(text(call, side));
            if (mine && status.equals(text(call, "status"))) {
                return call;
            }
        }
        return null;
    }

    /** Ends a ringing call unanswered; false if it was not ringing. */
    private boolean stopRinging(JsonObject call, String status) {
        if (!"ringing".equals(text(call, "status"))) {
            return false;
        }
        call.addProperty("status", status);
        ringing.remove(text(call, "room_id"));
        record(call);
        return true;
    }

    /** Both sides' call records, as the call list and the missed calls show them. */
    private void record(JsonObject call) {
        Legacy.recordCall(b, number(call, "user_id"), number(call, "accept_user_id"),
                number(call, "call_type") == 1 ? "视频通话" : "语音通话", number(call, "minutes"));
    }

    /** Sends a push to user "to" from the server's own XMPP account; nothing without a server. */
    private void push(String to, String content, String type, String nickname, String headpic) {
        if (b.xmpp == null) {
            return;
        }
        String body = content + "卍" + type + "卍" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())
                + "卍" + nickname + "卍" + headpic;
        for (int attempt = 1; attempt <= 2; attempt++) {
            try {
                if (pusher == null) {
                    pusher = login();
                }
                ChatManager.getInstanceFor(pusher).createChat(to + "@" + b.xmpp.domain(), null).sendMessage(body);
                return;
            } catch (Exception e) {
                // Smack 4.0.7 sometimes loses the stream restart after SASL (the server's new
                // stream header reaches the old parser): a new connection is tried once.
                pusher = null;
                if (attempt == 2) {
                    e.printStackTrace();
                }
            }
        }
    }

    private XMPPTCPConnection login() throws Exception {
        if (!pusherAccount) {
            b.xmpp.addUser(PUSHER, PUSHER);
            pusherAccount = true;
        }
        ConnectionConfiguration config = new ConnectionConfiguration("127.0.0.1", b.xmpp.port(), b.xmpp.domain());
        config.setHostnameVerifier(OkHostnameVerifier.INSTANCE);
        XMPPTCPConnection connection = new XMPPTCPConnection(config);
        connection.connect();
        try {
            connection.login(PUSHER, PUSHER, "backend");
        } catch (Exception e) {
            connection.disconnect();
            throw e;
        }
        return connection;
    }

    private JsonObject user(String id) {
        return b.users.get(number(id));
    }

    private static JsonObject result(String key, String value) {
        JsonObject r = new JsonObject();
        r.addProperty(key, value);
        return r;
    }

    private static String text(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int number(JsonObject o, String key) {
        if (o != null && o.has(key) && o.get(key).isJsonPrimitive() && o.get(key).getAsJsonPrimitive().isNumber()) {
            return o.get(key).getAsInt();
        }
        return number(text(o, key));
    }

    private static int number(String text) {
        return text != null && text.matches("\\d+") ? Integer.parseInt(text) : 0;
    }
}
