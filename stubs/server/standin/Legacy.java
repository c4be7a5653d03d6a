package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's endpoints of the legacy screens: visitors, followers and follows as the
 * "我的" page lists them and asking for a chat (member196), chat switches, prices and call records
 * (aipengC), missed calls (memberC98) and the schedule of appointment slots and their booking
 * (appoint). All of it is kept in the users' objects: "follows" and "visitors" ({id, time in
 * ms}, whom the user follows and who visited the user, newest first), where the profile's follow
 * and visit endpoints (Profile) keep them; "qiuliao", a user's open request for a chat (price, type, grabbed_by);
 * "calls" ({with, incoming, type, minutes, time, read}), written by recordCall; "appoint", a
 * user's slots by day ({appoint_type: slot minutes, appointtime_set}); and "booked", the user's
 * slots that others booked ({user, day, slot}).
 */
public class Legacy {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter VISIT = DateTimeFormatter.ofPattern("MM-dd HH:mm");
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /** Days ahead (today included) whose slots can be set and booked. */
    private static final int DAYS = 4;

    private final Backend b;

    private Legacy(Backend b) {
        this.b = b;
    }

    static void install(Backend b) {
        Legacy l = new Legacy(b);
        b.servlets.put("member196.findall_visitor", p -> l.visitors(p.get(0)));
        b.servlets.put("member196.wholookme", p -> l.visitors(p.get(0)));
        b.servlets.put("member196.findall_beiguanzhu", p -> l.followers(p.get(0)));
        b.servlets.put("member196.wholikesme", p -> l.followers(p.get(0)));
        b.servlets.put("member196.findall_guanzhu", p -> cards(l.follows(p.get(0))));
        b.servlets.put("member196.whoilike", p -> cards(l.follows(p.get(0))));
        b.servlets.put("member196.findall_together_guanzhu", p -> cards(l.mutual(p.get(0))));
        b.servlets.put("member196.likeeachother", p -> cards(l.mutual(p.get(0))));
        b.servlets.put("member196.seek_chat", p -> l.seekChat(p.get(0), number(p.get(1))));
        b.servlets.put("member196.add_qiuliao", p -> l.ask(p.get(0), number(p.get(1)), p.get(2)));
        b.servlets.put("member196.delete_qiuliao", p -> l.cancel(p.get(0)));
        b.servlets.put("member196.is_rob_chat", p -> l.grab(p.get(0), p.get(1)));
        b.servlets.put("member196.isone_on_one", p -> l.oneOnOne(p.get(0), p.get(1)));
        b.servlets.put("member196.identity_approve", p -> l.identity(p.get(0), p.get(1), p.get(2)));
        b.servlets.put("aipengC.mod_is_type", p -> l.setSwitch(p.get(0), p.get(1), p.get(2)));
        b.servlets.put("aipengC.update_Vprice", p -> l.setPrice(p.get(0), "videochat_price", p.get(1)));
        b.servlets.put("aipengC.update_Iprice", p -> l.setPrice(p.get(0), "voicechat_price", p.get(1)));
        b.servlets.put("aipengC.update_Mprice", p -> l.setPrice(p.get(0), "wordchat_price", p.get(1)));
        b.servlets.put("aipengC.search_call_list", p -> l.callList(p.get(0)));
        b.servlets.put("memberC98.miss_call", p -> l.missedCalls(p.get(0)));
        b.servlets.put("memberC98.miss_call_num", p -> success(l.unreadMissed(p.get(0))));
        b.servlets.put("memberC98.mod_miss_call", p -> success(l.readMissed(p.get(0))));
        b.servlets.put("memberC98.delete_call_record", p -> success(l.deleteCalls(p.get(0), p.get(1))));
        b.servlets.put("appoint.search_my_appointinfo", p -> l.schedule(p.get(1)));
        b.servlets.put("appoint.search_user_appointinfo", p -> l.booked(p.get(1), p.get(2)));
        b.servlets.put("appoint.appointadd", p -> l.setSlots(p.get(0), p.get(1), p.get(2), p.get(3)));
        b.servlets.put("appoint.appointupbf", p -> l.quote(p.get(1), p.get(2), p.get(4)));
        b.servlets.put("appoint.appointup", p -> l.book(p.get(0), p.get(1), p.get(2), p.get(4)));
    }

    /**
     * Records a call between two users on both sides, as the call screens' flow ends one: type is
     * "视频通话" or "语音通话", minutes 0 for a call that was not answered.
     */
    public static void recordCall(Backend b, int caller, int callee, String type, int minutes) {
        long time = System.currentTimeMillis();
        for (int side = 0; side < 2; side++) {
            JsonObject u = b.users.get(side == 0 ? caller : callee);
            JsonObject call = new JsonObject();
            call.addProperty("with", side == 0 ? callee : caller);
            call.addProperty("incoming", side == 1);
            call.addProperty("type", type);
            call.addProperty("minutes", minutes);
            call.addProperty("time", time);
            call.addProperty("read", side == 0 || minutes > 0);
            array(u, "calls").add(call);
        }
    }

    // ---- visitors and follows

    /** Who visited the user, each once with the last visit, latest first. */
    private JsonArray visitors(String userId) {
        Map<Integer, Long> last = new LinkedHashMap<>();
        JsonObject me = b.users.get(id(userId));
        for (JsonElement v : list(me, "visitors")) {
            last.merge(v.getAsJsonObject().get("id").getAsInt(), v.getAsJsonObject().get("time").getAsLong(), Math::max);
        }
        List<Map.Entry<Integer, Long>> order = new ArrayList<>(last.entrySet());
        order.sort(Map.Entry.<Integer, Long>comparingByValue().reversed());
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, Long> e : order) {
            if (!b.users.containsKey(e.getKey())) {
                continue;
            }
            JsonObject card = card(b.users.get(e.getKey()));
            card.addProperty("visitors_time", VISIT.format(local(e.getValue())));
            list.add(card);
        }
        return list;
    }

    /** The users the user follows, latest first. */
    private List<JsonObject> follows(String userId) {
        List<JsonObject> found = new ArrayList<>();
        JsonObject me = b.users.get(id(userId));
        for (JsonElement e : list(me, "follows")) {
            JsonObject idol = b.users.get(e.getAsJsonObject().get("id").getAsInt());
            if (idol != null) {
                found.add(idol);
            }
        }
        return found;
    }

    /** The users who follow the user, latest first, with the time each began as target_follow_time. */
    private JsonArray followers(String userId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : b.users.values()) {
            Long since = followed(u, id(userId));
            if (since != null) {
                JsonObject card = card(u);
                card.addProperty("since", since);
                card.addProperty("target_follow_time", VISIT.format(local(since)));
                found.add(card);
            }
        }
        found.sort(Comparator.comparingLong((JsonObject c) -> c.get("since").getAsLong()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject card : found) {
            card.remove("since");
            list.add(card);
        }
        return list;
    }

    /** The users the user follows who follow the user back. */
    private List<JsonObject> mutual(String userId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : follows(userId)) {
            if (followed(u, id(userId)) != null) {
                found.add(u);
            }
        }
        return found;
    }

    /** When the user began to follow the given id, or null. */
    private static Long followed(JsonObject u, int id) {
        for (JsonElement e : list(u, "follows")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject().get("time").getAsLong();
            }
        }
        return null;
    }

    private static JsonArray cards(List<JsonObject> users) {
        JsonArray list = new JsonArray();
        for (JsonObject u : users) {
            list.add(card(u));
        }
        return list;
    }

    /** A user as the legacy lists show one, under each id key they read. */
    private static JsonObject card(JsonObject u) {
        JsonObject card = new JsonObject();
        String id = Users.text(u, "id");
        card.addProperty("id", id);
        card.addProperty("target_id", id);
        card.addProperty("v_id", id);
        for (String key : new String[]{"nickname", "user_photo", "gender", "age", "signature"}) {
            card.addProperty(key, Users.text(u, key));
        }
        return card;
    }

    // ---- asking for a chat (求撩)

    /** Users of the other sex whose video chat price is within the offered price. */
    private JsonArray seekChat(String userId, int price) {
        JsonObject me = b.users.get(id(userId));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : b.users.values()) {
            if (me != null && u != me && !Users.text(u, "gender").equals(Users.text(me, "gender"))
                    && number(u, "videochat_price") <= price) {
                found.add(u);
            }
        }
        return cards(found);
    }

    /** Opens the user's request at a price a minute: "0" when the wallet can't pay one minute. */
    private String ask(String userId, int price, String type) {
        JsonObject me = b.users.get(id(userId));
        if (me == null || price <= 0 || number(me, "wallet") < price) {
            return "0";
        }
        JsonObject request = new JsonObject();
        request.addProperty("price", price);
        request.addProperty("type", type);
        me.add("qiuliao", request);
        return "1";
    }

    /** Withdraws the user's request: "1", or "0" when there was none. */
    private String cancel(String userId) {
        JsonObject me = b.users.get(id(userId));
        return me != null && me.remove("qiuliao") != null ? "1" : "0";
    }

    private JsonObject request(String userId) {
        JsonObject u = b.users.get(id(userId));
        return u != null && u.has("qiuliao") ? u.getAsJsonObject("qiuliao") : null;
    }

    /** Another user takes the asker's open request: "1", or "0" when none is open any more. */
    private String grab(String userId, String askerId) {
        JsonObject request = request(askerId);
        if (request == null || request.has("grabbed_by") || id(userId) == id(askerId)) {
            return "0";
        }
        request.addProperty("grabbed_by", id(userId));
        return "1";
    }

    /** "1" when the user took the asker's request and is in a one-to-one chat with the asker. */
    private String oneOnOne(String userId, String askerId) {
        JsonObject request = request(askerId);
        return request != null && request.has("grabbed_by") && request.get("grabbed_by").getAsInt() == id(userId) ? "1" : "0";
    }

    // ---- the legacy identity check

    private String identity(String userId, String front, String back) {
        JsonObject me = b.users.get(id(userId));
        if (me == null || front.isEmpty() || back.isEmpty()) {
            return "0";
        }
        me.addProperty("is_realname", 2);
        me.addProperty("id_card_photos", front + "," + back);
        return "1";
    }

    // ---- chat switches and prices

    /**
     * Opens ("1") or closes ("0") the user's voice, video or text chat (is_voicechat,
     * is_videochat, is_wordchat), as the "my" tab's switches (setSwitch.do) do. Replies "1", or
     * "0" for anything else.
     */
    private String setSwitch(String userId, String type, String value) {
        JsonObject me = b.users.get(id(userId));
        if (me == null || !type.matches("is_(voice|video|word)chat") || !value.matches("[01]")) {
            return "0";
        }
        me.addProperty(type, value);
        return "1";
    }

    private JsonObject setPrice(String userId, String key, String price) {
        JsonObject me = b.users.get(id(userId));
        if (me == null || !price.matches("\\d+")) {
            return success(0);
        }
        me.addProperty(key, Integer.parseInt(price));
        return success(1);
    }

    // ---- call records and missed calls

    private JsonArray callList(String userId) {
        JsonArray list = new JsonArray();
        for (JsonObject call : calls(userId)) {
            JsonObject other = b.users.get(call.get("with").getAsInt());
            JsonObject item = new JsonObject();
            item.addProperty("user_id", Users.text(other, "id"));
            item.addProperty("nickname", Users.text(other, "nickname"));
            item.addProperty("head_photo", Users.text(other, "user_photo"));
            item.addProperty("type", call.get("type").getAsString());
            item.addProperty("is_Call", call.get("minutes").getAsInt() > 0 ? "1" : "0");
            item.addProperty("minutes", call.get("minutes").getAsString());
            item.addProperty("time", TIME.format(local(call.get("time").getAsLong())));
            list.add(item);
        }
        return list;
    }

    private JsonArray missedCalls(String userId) {
        JsonArray list = new JsonArray();
        for (JsonObject call : calls(userId)) {
            if (missed(call)) {
                JsonObject other = b.users.get(call.get("with").getAsInt());
                JsonObject item = new JsonObject();
                item.addProperty("id", Users.text(other, "id"));
                item.addProperty("nickname", Users.text(other, "nickname"));
                item.addProperty("user_photo", Users.text(other, "user_photo"));
                item.addProperty("call_style", call.get("type").getAsString());
                item.addProperty("call_time", TIME.format(local(call.get("time").getAsLong())));
                list.add(item);
            }
        }
        return list;
    }

    private int unreadMissed(String userId) {
        int n = 0;
        for (JsonObject call : calls(userId)) {
            n += missed(call) && !call.get("read").getAsBoolean() ? 1 : 0;
        }
        return n;
    }

    private int readMissed(String userId) {
        for (JsonObject call : calls(userId)) {
            call.addProperty("read", true);
        }
        return b.users.containsKey(id(userId)) ? 1 : 0;
    }

    /** Deletes the user's records of calls with the other user: 1, or 0 when there were none. */
    private int deleteCalls(String userId, String otherId) {
        JsonObject me = b.users.get(id(userId));
        if (me == null) {
            return 0;
        }
        JsonArray kept = new JsonArray();
        for (JsonElement call : list(me, "calls")) {
            if (call.getAsJsonObject().get("with").getAsInt() != id(otherId)) {
                kept.add(call);
            }
        }
        boolean deleted = kept.size() < list(me, "calls").size();
        me.add("calls", kept);
        return deleted ? 1 : 0;
    }

    /** The user's call records, latest first. */
    private List<JsonObject> calls(String userId) {
        List<JsonObject> calls = new ArrayList<>();
        JsonObject me = b.users.get(id(userId));
        for (JsonElement call : list(me, "calls")) {
            calls.add(call.getAsJsonObject());
        }
        calls.sort(Comparator.comparingLong((JsonObject c) -> c.get("time").getAsLong()).reversed());
        return calls;
    }

    private static boolean missed(JsonObject call) {
        return call.get("incoming").getAsBoolean() && call.get("minutes").getAsInt() == 0;
    }

    // ---- appointment slots

    /** The user's slots on today and the next days: appoint_type "0" where none are set. */
    private JsonArray schedule(String userId) {
        JsonArray list = new JsonArray();
        for (int d = 0; d < DAYS; d++) {
            String day = LocalDate.now().plusDays(d).toString();
            JsonObject set = slots(userId, day);
            list.add(slotRow(userId, day, set == null ? "0" : set.get("appoint_type").getAsString(),
                    set == null ? "" : set.get("appointtime_set").getAsString()));
        }
        return list;
    }

    /** The user's booked slots on a day, one row each. */
    private JsonArray booked(String userId, String day) {
        JsonArray list = new JsonArray();
        JsonObject u = b.users.get(id(userId));
        for (JsonElement e : list(u, "booked")) {
            JsonObject booking = e.getAsJsonObject();
            if (booking.get("day").getAsString().equals(day)) {
                list.add(slotRow(userId, day, slots(userId, day).get("appoint_type").getAsString(), booking.get("slot").getAsString()));
            }
        }
        return list;
    }

    /** Sets the user's slots of one of the coming days. */
    private JsonArray setSlots(String userId, String day, String minutes, String slots) {
        JsonObject me = b.users.get(id(userId));
        if (me == null || !bookable(day) || !minutes.matches("[1-9]\\d*") || slots.isEmpty()) {
            return successRow("success", 0);
        }
        JsonObject set = new JsonObject();
        set.addProperty("appoint_type", minutes);
        set.addProperty("appointtime_set", slots);
        if (!me.has("appoint")) {
            me.add("appoint", new JsonObject());
        }
        me.getAsJsonObject("appoint").add(day, set);
        return successRow("success", 1);
    }

    /**
     * The price of booking slots of the target: totle, the slots' minutes at the target's video
     * chat price, which goes to the target; and process, a 5% fee (rounded up) the platform keeps.
     */
    private JsonArray quote(String targetId, String day, String slots) {
        JsonArray row = successRow("totle", price(targetId, day, slots));
        row.get(0).getAsJsonObject().addProperty("process", fee(price(targetId, day, slots)));
        return row;
    }

    /**
     * Books slots of the target: each must be one the target set, still ahead and not booked yet,
     * and the user's wallet must pay the price and the fee. The price goes to the target.
     */
    private JsonArray book(String userId, String targetId, String day, String slots) {
        JsonObject me = b.users.get(id(userId));
        JsonObject target = b.users.get(id(targetId));
        JsonObject set = slots(targetId, day);
        if (me == null || me == target || set == null || slots.isEmpty()) {
            return successRow("success", 0);
        }
        List<String> offered = List.of(set.get("appointtime_set").getAsString().split(","));
        for (String slot : slots.split(",")) {
            if (!offered.contains(slot) || taken(target, day, slot)
                    || !LocalDateTime.of(LocalDate.parse(day), LocalTime.parse(slot.split("-")[0])).isAfter(LocalDateTime.now())) {
                return successRow("success", 0);
            }
        }
        int price = price(targetId, day, slots);
        if (number(me, "wallet") < price + fee(price)) {
            return successRow("success", 0);
        }
        me.addProperty("wallet", number(me, "wallet") - price - fee(price));
        target.addProperty("wallet", number(target, "wallet") + price);
        if (price > 0) {
            b.transfer(id(userId), id(targetId), price, "预约");
        }
        for (String slot : slots.split(",")) {
            JsonObject booking = new JsonObject();
            booking.addProperty("user", id(userId));
            booking.addProperty("day", day);
            booking.addProperty("slot", slot);
            array(target, "booked").add(booking);
        }
        return successRow("success", 1);
    }

    /** The user's slots of a day, or null where none are set. */
    private JsonObject slots(String userId, String day) {
        JsonObject u = b.users.get(id(userId));
        return u != null && u.has("appoint") && u.getAsJsonObject("appoint").has(day)
                ? u.getAsJsonObject("appoint").getAsJsonObject(day) : null;
    }

    private int price(String targetId, String day, String slots) {
        JsonObject set = slots(targetId, day);
        int minutes = set == null ? 0 : Integer.parseInt(set.get("appoint_type").getAsString());
        return slots.split(",").length * minutes * number(b.users.get(id(targetId)), "videochat_price");
    }

    private static int fee(int price) {
        return (price * 5 + 99) / 100;
    }

    private static boolean taken(JsonObject target, String day, String slot) {
        for (JsonElement e : list(target, "booked")) {
            if (e.getAsJsonObject().get("day").getAsString().equals(day) && e.getAsJsonObject().get("slot").getAsString().equals(slot)) {
                return true;
            }
        }
        return false;
    }

    private static boolean bookable(String day) {
        try {
            long ahead = LocalDate.now().until(LocalDate.parse(day), java.time.temporal.ChronoUnit.DAYS);
            return ahead >= 0 && ahead < DAYS;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static JsonObject slotRow(String userId, String day, String type, String slots) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("appointweek", WEEK[LocalDate.parse(day).getDayOfWeek().getValue() - 1]);
        row.addProperty("appointday", day);
        row.addProperty("appoint_type", type);
        row.addProperty("appointtime_set", slots);
        return row;
    }

    // ---- helpers

    private static JsonArray successRow(String key, int value) {
        JsonObject row = new JsonObject();
        row.addProperty(key, value);
        JsonArray list = new JsonArray();
        list.add(row);
        return list;
    }

    private static JsonObject success(int value) {
        JsonObject r = new JsonObject();
        r.addProperty("success", String.valueOf(value));
        return r;
    }

    /** The user's array under the key, or an empty one (not kept) where there is none. */
    private static JsonArray list(JsonObject u, String key) {
        return u != null && u.has(key) && u.get(key).isJsonArray() ? u.getAsJsonArray(key) : new JsonArray();
    }

    /** The user's array under the key, made and kept where there is none. */
    private static JsonArray array(JsonObject u, String key) {
        if (!u.has(key) || !u.get(key).isJsonArray()) {
            u.add(key, new JsonArray());
        }
        return u.getAsJsonArray(key);
    }

    private static int number(JsonObject u, String key) {
        return u != null && u.has(key) && !u.get(key).isJsonNull() && !u.get(key).getAsString().isEmpty() ? u.get(key).getAsInt() : 0;
    }

    private static int number(String text) {
        return text.matches("\\d+") ? Integer.parseInt(text) : 0;
    }

    private static int id(String text) {
        return number(text);
    }

    private static LocalDateTime local(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault());
    }
}
