package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The backend stand-in's profile area: a user's profile and skills, visits, follows, the
 * blacklist, reports, paying diamonds to see a contact, the diamond account, gifts and the
 * goddess state. What other areas read is kept in the users' JSON objects:
 * "follows" and "visitors" (arrays of {id, time}, newest first), "blacklist" (ids),
 * "reports" (the reports made against the user), "skills" (Skill_list items) and "wallet" (the
 * diamonds); diamonds that change hands also go through Backend.transfer.
 */
class Profile {
    /** Diamonds it costs to see one of a user's contacts. */
    static final int CONTACT_PRICE = 250;

    private final Backend b;
    /** The gifts on offer: id, name, img, price. */
    private final JsonArray gifts = new JsonArray();
    /** Gifts given, oldest first: from, to, gift, time (ms). */
    private final List<JsonObject> given = new ArrayList<>();
    /** Contacts already paid for, as "viewer:owner:field". */
    private final Set<String> bought = new HashSet<>();

    private Profile(Backend b) {
        this.b = b;
        String[][] catalogue = {{"玫瑰", "10"}, {"棒棒糖", "20"}, {"香吻", "52"}, {"钻戒", "520"},
                {"跑车", "1314"}};
        for (int i = 0; i < catalogue.length; i++) {
            JsonObject g = new JsonObject();
            g.addProperty("id", String.valueOf(i + 1));
            g.addProperty("name", catalogue[i][0]);
            g.addProperty("img", b.url() + "/img/gift/" + (i + 1) + ".png");
            g.addProperty("price", catalogue[i][1]);
            gifts.add(g);
        }
    }

    static void install(Backend b) {
        final Profile p = new Profile(b);
        b.servlets.put("member01198.search_basic_personal_details", q -> p.details(q.get(0), q.get(1), q.get(2)));
        b.servlets.put("member01198.search_balance_status", q -> p.balanceStatus(q.get(0), q.get(1)));
        b.servlets.put("member196.fangke", q -> p.visit(q.get(0), q.get(1)));
        b.servlets.put("member196.add_guanzhu", q -> success(p.follow(q.get(0), q.get(1), true)));
        b.servlets.put("member196.quxiao_guanzhu", q -> success(p.follow(q.get(0), q.get(1), false)));
        b.servlets.put("member01198.search_is_attention", q -> success(has(p.user(q.get(0)), "follows", q.get(1))));
        b.servlets.put("mB01201.blacklist_add", q -> success(p.toggleBlack(q.get(0), q.get(1))));
        b.servlets.put("mB01201.blacklist_search", q -> {
            JsonObject r = new JsonObject();
            r.addProperty("status", q.size() > 1 && p.blacklisted(q.get(0), q.get(1)) ? "1" : "0");
            return r;
        });
        b.servlets.put("memberC01182.se_black_list", q -> p.blackList(q.get(0)));
        b.servlets.put("mB01201.report_record_add", q -> success(p.report(q.get(0), q.get(1), q.get(2), q.get(3))));
        b.servlets.put("mA01201.look_cost_search", q -> p.lookContact(q.get(0), q.get(1), q.get(2)));
        b.servlets.put("memberC01182.myaidou", q -> p.account(q.get(0)));
        b.servlets.put("memberC01182.senvsheng", q -> {
            JsonObject r = new JsonObject();
            r.addProperty("is_goddess", goddess(p.user(q.get(0))) ? "1" : "0");
            JsonArray list = new JsonArray();
            list.add(r);
            return list;
        });
        b.signed.put("i/user/skill_list.do", f -> {
            JsonObject u = p.user(f.get("user_id"));
            JsonObject data = new JsonObject();
            data.add("list", u != null && u.has("skills") ? u.get("skills") : new JsonArray());
            return Backend.ok(data);
        });
        b.signed.put("i/pay/pay_gift.do", f -> {
            String refused = p.give(f.get("user_id"), f.get("target_id"), f.get("gift_id"));
            return refused == null ? Backend.ok(Backend.data("balance", wallet(p.user(f.get("user_id")))))
                    : Backend.reply(0, refused, null);
        });
        b.signed.put("i/pay/gift_record.do", f -> {
            JsonArray list = new JsonArray();
            for (JsonObject g : p.giftsOf(f.get("user_id"), "to")) {
                JsonObject item = new JsonObject();
                item.add("gift_name", g.get("name"));
                item.add("gift_photo", g.get("img"));
                item.addProperty("gift_num", g.get("gift_num").getAsInt());
                list.add(item);
            }
            return Backend.ok(Backend.data("list", list));
        });
        b.servlets.put("gift_dealings.gift_count", q -> {
            int count = 0;
            for (JsonObject g : p.giftsOf(q.get(1), "0".equals(q.get(2)) ? "from" : "to")) {
                count += g.get("gift_num").getAsInt();
            }
            JsonObject r = new JsonObject();
            r.addProperty("count", count);
            return r;
        });
        b.servlets.put("gift_dealings.gift_record", q -> {
            JsonArray list = new JsonArray();
            for (JsonObject g : p.giftsOf(q.get(1), "0".equals(q.get(2)) ? "from" : "to")) {
                list.add(g);
            }
            return list;
        });
        b.servlets.put("gift_dealings.give_gift", q -> {
            String refused = p.give(q.get(0), q.get(1), q.get(3));
            JsonObject r = new JsonObject();
            r.addProperty("success", refused == null ? "1" : refused.startsWith("余额不足") ? "0" : "2");
            return r;
        });
        b.servlets.put("gift_dealings.reward_gift", q -> {
            JsonArray list = p.gifts.deepCopy();
            JsonObject u = p.user(q.get(0));
            if (u != null && list.size() > 0) {
                list.get(0).getAsJsonObject().addProperty("balance", String.valueOf(wallet(u)));
            }
            return list;
        });
    }

    /** A user's profile as the profile screen shows it; the contacts only say whether there are any. */
    private JsonArray details(String id, String longitude, String latitude) {
        JsonArray list = new JsonArray();
        JsonObject u = user(id);
        if (u == null) {
            return list;
        }
        JsonObject here = new JsonObject();
        here.addProperty("latitude", number(latitude));
        here.addProperty("lontitude", number(longitude));
        JsonObject r = new JsonObject();
        r.addProperty("id", Users.text(u, "id"));
        r.addProperty("user_id", Users.text(u, "user_id"));
        for (String key : new String[]{"nickname", "gender", "age", "user_photo", "signature"}) {
            r.addProperty(key, Users.text(u, key));
        }
        r.addProperty("personal_album", u.has("personal_album") ? Users.text(u, "personal_album") : "null");
        r.addProperty("distance", String.valueOf(u.has("latitude") && (number(latitude) != 0 || number(longitude) != 0)
                ? (int) Users.distance(here, u) : 0));
        for (String key : new String[]{"phone", "wechat", "qq"}) {
            r.addProperty(key, Users.text(u, key).isEmpty() ? "" : "******");
        }
        r.addProperty("is_public_contact", u.has("is_public_contact") ? Users.text(u, "is_public_contact") : "1");
        for (String key : new String[]{"videochat_price", "voicechat_price", "wordchat_price"}) {
            r.addProperty(key, u.has(key) ? Users.text(u, key) : "0");
        }
        list.add(r);
        return list;
    }

    /** The viewer's diamonds, whether the other user is online, and whether they blacklisted the viewer. */
    private JsonArray balanceStatus(String viewer, String other) {
        JsonArray list = new JsonArray();
        JsonObject me = user(viewer);
        JsonObject them = user(other);
        if (me == null || them == null) {
            return list;
        }
        JsonObject r = new JsonObject();
        r.addProperty("balance", String.valueOf(wallet(me)));
        r.addProperty("is_online", them.has("is_online") ? Users.text(them, "is_online") : "0");
        r.addProperty("constellation", blacklisted(other, viewer) ? "1" : "0");
        list.add(r);
        return list;
    }

    /** Records that the viewer looked at the other user's profile (once per viewer, newest first). */
    private JsonObject visit(String viewer, String other) {
        JsonObject them = user(other);
        boolean ok = user(viewer) != null && them != null && !viewer.equals(other);
        if (ok) {
            stamp(them, "visitors", Integer.parseInt(viewer));
        }
        return success(ok);
    }

    /** Follows or unfollows; false when nothing changed. */
    private boolean follow(String fan, String idol, boolean on) {
        JsonObject me = user(fan);
        if (me == null || user(idol) == null || fan.equals(idol) || has(me, "follows", idol) == on) {
            return false;
        }
        if (on) {
            stamp(me, "follows", Integer.parseInt(idol));
        } else {
            remove(me, "follows", idol);
        }
        return true;
    }

    /** Puts the other user on the owner's blacklist, or takes them off when they are on it. */
    private boolean toggleBlack(String owner, String other) {
        JsonObject me = user(owner);
        if (me == null || user(other) == null || owner.equals(other)) {
            return false;
        }
        if (!me.has("blacklist")) {
            me.add("blacklist", new JsonArray());
        }
        JsonArray black = me.getAsJsonArray("blacklist");
        int id = Integer.parseInt(other);
        for (int i = 0; i < black.size(); i++) {
            if (black.get(i).getAsInt() == id) {
                black.remove(i);
                return true;
            }
        }
        black.add(id);
        return true;
    }

    private boolean blacklisted(String owner, String other) {
        JsonObject me = user(owner);
        if (me == null || !me.has("blacklist")) {
            return false;
        }
        for (JsonElement e : me.getAsJsonArray("blacklist")) {
            if (String.valueOf(e.getAsInt()).equals(other)) {
                return true;
            }
        }
        return false;
    }

    /** The users on the owner's blacklist, as the blacklist screen lists them. */
    private JsonArray blackList(String owner) {
        JsonArray list = new JsonArray();
        JsonObject me = user(owner);
        if (me == null || !me.has("blacklist")) {
            return list;
        }
        for (JsonElement e : me.getAsJsonArray("blacklist")) {
            JsonObject u = b.users.get(e.getAsInt());
            JsonObject r = new JsonObject();
            r.addProperty("id", Users.text(u, "id"));
            for (String key : new String[]{"nickname", "user_photo", "gender", "age"}) {
                r.addProperty(key, Users.text(u, key));
            }
            r.addProperty("address", Users.text(u, "city"));
            r.addProperty("is_member", u.has("is_member") ? Users.text(u, "is_member") : "0");
            r.addProperty("is_goddess", goddess(u) ? "1" : "0");
            list.add(r);
        }
        return list;
    }

    /** Files a report against a user; refused for an unknown user or an empty report. */
    private boolean report(String reporter, String reported, String reason, String other) {
        JsonObject them = user(reported);
        if (user(reporter) == null || them == null || (reason.isEmpty() && other.isEmpty())) {
            return false;
        }
        JsonObject r = new JsonObject();
        r.addProperty("user_id", Integer.parseInt(reporter));
        r.addProperty("reason", reason);
        r.addProperty("other_reason", other);
        r.addProperty("time", System.currentTimeMillis());
        if (!them.has("reports")) {
            them.add("reports", new JsonArray());
        }
        them.getAsJsonArray("reports").add(r);
        return true;
    }

    /**
     * Sells the viewer one contact of the owner ("查看手机", "查看微信" or "查看qq") for
     * CONTACT_PRICE diamonds, paid to the owner; a contact already bought is shown again free.
     * balance "1" and the contact when shown; balance "0" and no contact when the owner keeps
     * contacts private, has none of that kind, or the viewer's diamonds are short.
     */
    private JsonArray lookContact(String viewer, String owner, String which) {
        String field = "查看手机".equals(which) ? "phone"
                : "查看微信".equals(which) ? "wechat" : "查看qq".equals(which) ? "qq" : null;
        JsonObject me = user(viewer);
        JsonObject them = user(owner);
        JsonObject r = new JsonObject();
        for (String key : new String[]{"phone", "wechat", "qq"}) {
            r.addProperty(key, "");
        }
        String key = viewer + ":" + owner + ":" + field;
        boolean shown = me != null && them != null && field != null && !viewer.equals(owner)
                && !"0".equals(Users.text(them, "is_public_contact")) && !Users.text(them, field).isEmpty()
                && (bought.contains(key) || wallet(me) >= CONTACT_PRICE);
        if (shown && bought.add(key)) {
            move(me, them, CONTACT_PRICE, which);
        }
        if (shown) {
            r.addProperty(field, Users.text(them, field));
        }
        r.addProperty("balance", shown ? "1" : "0");
        JsonArray list = new JsonArray();
        list.add(r);
        return list;
    }

    /** The user's diamonds and this month's diamonds received and spent, and yuan withdrawn ("cash"). */
    private JsonArray account(String id) {
        JsonArray list = new JsonArray();
        JsonObject u = user(id);
        if (u == null) {
            return list;
        }
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
        int income = 0;
        int pay = 0;
        for (JsonObject t : b.ledger) {
            if (t.get("time").getAsLong() >= month.getTimeInMillis()) {
                income += t.get("to").getAsString().equals(id) ? t.get("amount").getAsInt() : 0;
                pay += t.get("from").getAsString().equals(id) ? t.get("amount").getAsInt() : 0;
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("balance", String.valueOf(wallet(u)));
        r.addProperty("income", String.valueOf(income));
        r.addProperty("pay", String.valueOf(pay));
        r.addProperty("cash", u.has("cash") ? Users.text(u, "cash") : "0");
        list.add(r);
        return list;
    }

    /** Gives a gift, the sender paying its price to the receiver; null when given, else why not. */
    private String give(String from, String to, String giftId) {
        JsonObject sender = user(from);
        JsonObject receiver = user(to);
        JsonObject gift = null;
        for (JsonElement g : gifts) {
            if (g.getAsJsonObject().get("id").getAsString().equals(giftId)) {
                gift = g.getAsJsonObject();
            }
        }
        if (sender == null || receiver == null || gift == null) {
            return "赠送失败";
        }
        if (from.equals(to)) {
            return "不能给自己送礼物";
        }
        int price = gift.get("price").getAsInt();
        if (wallet(sender) < price) {
            return "余额不足，请充值";
        }
        move(sender, receiver, price, "礼物打赏");
        JsonObject g = new JsonObject();
        g.addProperty("from", from);
        g.addProperty("to", to);
        g.addProperty("gift", giftId);
        g.addProperty("time", System.currentTimeMillis());
        given.add(g);
        return null;
    }

    /** The gifts a user gave ("from") or received ("to"), one entry a kind with gift_num, in catalogue order. */
    private List<JsonObject> giftsOf(String id, String side) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : gifts) {
            JsonObject gift = e.getAsJsonObject().deepCopy();
            int num = 0;
            for (JsonObject g : given) {
                num += g.get(side).getAsString().equals(id) && g.get("gift").equals(gift.get("id")) ? 1 : 0;
            }
            if (num > 0) {
                gift.addProperty("gift_num", String.valueOf(num));
                list.add(gift);
            }
        }
        return list;
    }

    /** Moves diamonds between two users' wallets and records it in the ledger. */
    private void move(JsonObject from, JsonObject to, int amount, String type) {
        from.addProperty("wallet", wallet(from) - amount);
        to.addProperty("wallet", wallet(to) + amount);
        b.transfer(from.get("id").getAsInt(), to.get("id").getAsInt(), amount, type);
    }

    private JsonObject user(String id) {
        try {
            return b.users.get(Integer.parseInt(id));
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    /** A certified goddess: a woman whose certification (is_authenticated) passed, or marked so. */
    static boolean goddess(JsonObject u) {
        return u != null && ("1".equals(Users.text(u, "is_goddess"))
                || "女".equals(Users.text(u, "gender")) && "1".equals(Users.text(u, "is_authenticated")));
    }

    static int wallet(JsonObject u) {
        return u.has("wallet") ? u.get("wallet").getAsInt() : 0;
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private static boolean has(JsonObject u, String list, String id) {
        if (u == null || !u.has(list)) {
            return false;
        }
        for (JsonElement e : u.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** Puts {id, time} first in the user's list, dropping an older entry of the same id. */
    private static void stamp(JsonObject u, String list, int id) {
        remove(u, list, String.valueOf(id));
        JsonObject entry = new JsonObject();
        entry.addProperty("id", id);
        entry.addProperty("time", System.currentTimeMillis());
        JsonArray updated = new JsonArray();
        updated.add(entry);
        if (u.has(list)) {
            updated.addAll(u.getAsJsonArray(list));
        }
        u.add(list, updated);
    }

    private static void remove(JsonObject u, String list, String id) {
        if (!u.has(list)) {
            return;
        }
        JsonArray a = u.getAsJsonArray(list);
        for (int i = a.size() - 1; i >= 0; i--) {
            if (a.get(i).getAsJsonObject().get("id").getAsString().equals(id)) {
                a.remove(i);
            }
        }
    }

    private static JsonObject success(boolean ok) {
        JsonObject r = new JsonObject();
        r.addProperty("success", ok ? "1" : "0");
        return r;
    }
}
