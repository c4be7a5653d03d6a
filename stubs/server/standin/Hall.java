package standin;

import com.alibaba.security.rp.RPSDK;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * The backend stand-in's order hall and "my" tab: the hall of published orders, grabbing one,
 * the publisher choosing among those who grabbed it, the user's appointments with confirming and
 * cancelling them, adding, editing and deleting the user's skills (kept as the user's "skills",
 * which i/user/skill_list.do lists), the switches and prices of the user's chats, real-name
 * authentication (through the real-person verification service), the state of order-taking
 * authentication, and the uploaded files (i/resource/upload.do, read back through
 * i/resource/img.do?res_id=).
 *
 * Orders are JsonObjects in one list per backend, orders(b). A hall order is published by
 * i/order/add.do without a target (an order to one user is a booking's or a call's), under the
 * names of its form fields (id, user_id, type 0 chat / 1 date, sub_type, sex_request, amount,
 * is_anonymous, person_num, activity_time, activity_hour, activity_location_name,
 * activity_location_address, activity_longitude, activity_latitude; target_user_id for an order
 * to one user), with add_time (seconds) and status. A date needs a real-name authenticated
 * publisher and is unpaid until paid; a chat order is open at once. Status: 0 unpaid, 1 open (in the hall, or
 * waiting for its target), 2 cancel disputed, 4 call started, 5 confirmed, 6 cancel asked, 7
 * cancelled, 8 done, -1 refused. Hall orders keep their applicants in "accepts" (user_id,
 * distance, confirmed). An open hall order nobody was chosen for is cancelled 30 minutes after
 * it was published. The order endpoints shared with the calls (give_up, target_submit, submit)
 * answer here for these orders, except once their call started, and hand any other on to the
 * handler installed before.
 */
public class Hall {
    static final int PAGE_SIZE = 10;
    /** Applicants the publisher sees at a time. */
    static final int ACCEPT_PAGE = 5;
    /** Seconds an open hall order waits for the publisher's choice. */
    static final int CHOICE_SECONDS = 30 * 60;
    private static final Map<Backend, List<JsonObject>> ORDERS = new WeakHashMap<>();
    private static final String[] STATUS = {"待支付", "报名中", "风控中", "已预约", "已开始", "已确认", "取消中", "已取消", "已完成"};
    private static final String[][] REASONS_MY = {{"1", "临时有事去不了"}, {"2", "时间安排冲突"}, {"3", "不想约了"}};
    private static final String[][] REASONS_OTHERS = {{"11", "对方迟到或未到场"}, {"12", "对方与资料不符"}, {"13", "对方要求取消"}};

    private final Backend b;
    private final Gson gson = new Gson();
    /** Uploaded files by resource id. */
    private final Map<Integer, byte[]> files = new HashMap<>();
    private int lastSkill;
    /** Hall order ids count from here, apart from the bookings' and the calls'. */
    private int lastOrder = 200000;

    private Hall(Backend b) {
        this.b = b;
    }

    /** The backend's orders, oldest first. */
    public static List<JsonObject> orders(Backend b) {
        synchronized (ORDERS) {
            return ORDERS.computeIfAbsent(b, k -> new ArrayList<>());
        }
    }

    static void install(Backend b) {
        Hall h = new Hall(b);
        b.share("i/order/add.do", h::publish);
        b.signed.put("i/order/hall.do", h::hall);
        b.signed.put("i/order/accept.do", h::accept);
        b.signed.put("i/order/current_order.do", h::currentOrder);
        b.signed.put("i/order/accept_list.do", f -> h.applicants(f, false));
        b.signed.put("i/order/accept_choice_list.do", f -> h.applicants(f, true));
        b.signed.put("i/order/accept_choice.do", h::choose);
        b.signed.put("i/order/accept_choice_online_before.do", h::callChosen);
        b.signed.put("i/order/accept_need_pay.do", h::needPay);
        b.signed.put("i/order/accept_submit.do", h::submitChoice);
        b.share("i/order/give_up.do", h::giveUp);
        b.share("i/order/target_submit.do", h::targetAnswer);
        b.share("i/order/submit.do", h::confirmDone);
        b.signed.put("i/order/list.do", h::appointments);
        b.signed.put("i/order/base_info.do", h::appointmentCounts);
        b.signed.put("i/order/cancel_reason.do", f -> Backend.ok(h.reasons()));
        b.signed.put("i/order/cancel_submit.do", h::cancel);
        b.signed.put("i/user/skill_edit.do", h::skillEdit);
        b.signed.put("i/user/skill_del.do", h::skillDelete);
        b.signed.put("i/user/skill_base_info.do", h::skillCounts);
        b.signed.put("i/user/setSwitch.do", h::setSwitch);
        b.signed.put("i/user/setPrice.do", h::setPrice);
        b.signed.put("i/auth/get_token.do", h::realnameToken);
        b.signed.put("i/auth/realname_status.do", h::realnameStatus);
        b.signed.put("i/auth/accept_order_detail.do", h::orderAuthStatus);
        b.servlets.put("aipengC.search_info", p -> h.info(p.get(0)));
        b.servlets.put("aipengC.search_income_today", p -> String.valueOf(h.incomeToday(p.get(0))));
        b.servlets.put("aipengC.search_balance", p -> text(h.user(p.get(0)), "wallet"));
        h.b.server.createContext("/i/resource/", h::resource);
    }

    // ---- the order hall

    /**
     * Publishes an order to the hall: a chat (type 0: voice or video, sub_type 0 or 1, at a price
     * a minute) or a date (type 1: a kind, time, place, hours and head count, at a price an hour).
     * One at a time while it waits; a date only by a real-name authenticated user (code -4).
     */
    private JsonObject publish(Map<String, String> f) {
        if (!f.getOrDefault("target_user_id", "").isEmpty()) {
            return null;
        }
        JsonObject me = user(f.get("user_id"));
        int type = number(f.get("type"));
        if (me == null) {
            return Backend.reply(0, "用户不存在", null);
        }
        if (type == 1 && number(me, "is_realname") != 1) {
            return Backend.reply(-4, "您还没有实名认证暂时不能发单", null);
        }
        if (current(number(me, "id")) != null) {
            return Backend.reply(0, "您已有进行中的约单", null);
        }
        if (number(f.get("amount")) <= 0) {
            return Backend.reply(0, "请选择金额", null);
        }
        String place = f.getOrDefault("activity_location_name", "").trim();
        if (type == 1 && (number(f.get("activity_time")) <= now() || place.isEmpty() || number(f.get("activity_hour")) <= 0)) {
            return Backend.reply(0, "请选择约会时间、地点和时长", null);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", ++lastOrder);
        o.addProperty("user_id", number(me, "id"));
        o.addProperty("type", type);
        for (String key : new String[]{"sub_type", "sex_request", "amount", "is_anonymous"}) {
            o.addProperty(key, number(f.get(key)));
        }
        if (type == 1) {
            o.addProperty("person_num", Math.max(1, number(f.get("person_num"))));
            o.addProperty("activity_time", number(f.get("activity_time")));
            o.addProperty("activity_hour", number(f.get("activity_hour")));
            o.addProperty("activity_location_name", place);
            o.addProperty("activity_location_address", f.getOrDefault("activity_location_address", place));
            o.addProperty("activity_longitude", Double.parseDouble(f.getOrDefault("activity_longitude", "0")));
            o.addProperty("activity_latitude", Double.parseDouble(f.getOrDefault("activity_latitude", "0")));
        }
        o.addProperty("add_time", now());
        status(o, type == 1 ? 0 : 1);
        orders().add(o);
        return Backend.ok(Backend.data("order_id", number(o, "id")));
    }

    /**
     * One page of the open hall orders the user may grab, newest first: others' orders whose
     * publisher is of the asked sex (sex 0 all, 1 男, 2 女), of the asked kind (type 0 all, 1 约会,
     * 2 视频聊天, 3 语音聊天) and asking for the user's sex or any.
     */
    private JsonObject hall(Map<String, String> f) {
        JsonObject me = user(f.get("user_id"));
        int sex = number(f.get("sex"));
        int kind = number(f.get("type"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : orders()) {
            JsonObject owner = user(text(o, "user_id"));
            boolean kindOk = kind == 0 || (kind == 1 ? number(o, "type") == 1
                    : number(o, "type") == 0 && number(o, "sub_type") == (kind == 2 ? 1 : 0));
            boolean sexOk = sex == 0 || text(owner, "gender").equals(sex == 1 ? "男" : "女");
            if (inHall(o) && owner != null && owner != me && kindOk && sexOk && wants(o, me)) {
                found.add(0, o);
            }
        }
        int page = Math.max(1, number(f.get("page")));
        JsonArray list = new JsonArray();
        for (JsonObject o : found.subList(Math.min(found.size(), (page - 1) * PAGE_SIZE), Math.min(found.size(), page * PAGE_SIZE))) {
            JsonObject owner = user(text(o, "user_id"));
            boolean anonymous = number(o, "is_anonymous") == 1;
            JsonObject item = new JsonObject();
            item.addProperty("id", number(o, "id"));
            item.addProperty("user_id", number(o, "user_id"));
            item.addProperty("nickname", anonymous ? "匿名用户" : text(owner, "nickname"));
            item.addProperty("user_photo", anonymous ? "" : text(owner, "user_photo"));
            item.addProperty("gender", text(owner, "gender"));
            item.addProperty("type", number(o, "type"));
            item.addProperty("amount", number(o, "amount"));
            item.addProperty("activity_location_address", text(o, "activity_location_address"));
            item.addProperty("distance", (int) distance(o, f.get("latitude"), f.get("longitude")));
            item.addProperty("add_time", number(o, "add_time"));
            item.addProperty("accepted", applicant(o, number(f.get("user_id"))) != null);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("page", page);
        data.add("list", list);
        return Backend.ok(data);
    }

    /** The user grabs (applies for) an open hall order. */
    private JsonObject accept(Map<String, String> f) {
        JsonObject o = order(f.get("order_id"));
        JsonObject me = user(f.get("user_id"));
        if (o == null || me == null || !inHall(o)) {
            return Backend.reply(0, "约单已结束", null);
        }
        if (number(o, "user_id") == number(me, "id")) {
            return Backend.reply(0, "不能抢自己的约单", null);
        }
        if (!wants(o, me)) {
            return Backend.reply(0, "对方不约该性别", null);
        }
        if (applicant(o, number(me, "id")) != null) {
            return Backend.reply(0, "您已抢过该约单", null);
        }
        JsonObject a = new JsonObject();
        a.addProperty("user_id", number(me, "id"));
        a.addProperty("distance", (int) distance(o, f.get("latitude"), f.get("longitude")));
        a.addProperty("confirmed", false);
        accepts(o).add(a);
        return Backend.ok(null);
    }

    /** The user's hall order still waiting for payment or a choice: code 1 with it, or 2 when none. */
    private JsonObject currentOrder(Map<String, String> f) {
        JsonObject o = current(number(f.get("user_id")));
        return o == null ? Backend.reply(2, "没有进行中的约单", null) : Backend.ok(Backend.data("order_id", number(o, "id")));
    }

    /**
     * The applicants of the user's current hall order (chosen: only those chosen), a page of five
     * at a time, with the order's counts and the seconds left to choose.
     */
    private JsonObject applicants(Map<String, String> f, boolean chosen) {
        String id = f.get("order_id");
        JsonObject o = id == null || number(id) == 0 ? current(number(f.get("user_id"))) : order(id);
        if (o == null || number(o, "user_id") != number(f.get("user_id"))) {
            return Backend.reply(0, "没有进行中的约单", null);
        }
        List<JsonObject> shown = new ArrayList<>();
        int confirmed = 0;
        for (JsonElement e : accepts(o)) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("confirmed").getAsBoolean()) {
                confirmed++;
            }
            if (!chosen || a.get("confirmed").getAsBoolean()) {
                shown.add(a);
            }
        }
        int pages = Math.max(1, (shown.size() + ACCEPT_PAGE - 1) / ACCEPT_PAGE);
        int page = chosen ? 1 : (Math.max(1, number(f.get("page"))) - 1) % pages + 1;
        List<JsonObject> slice = chosen ? shown
                : shown.subList(Math.min(shown.size(), (page - 1) * ACCEPT_PAGE), Math.min(shown.size(), page * ACCEPT_PAGE));
        JsonArray list = new JsonArray();
        for (JsonObject a : slice) {
            JsonObject u = user(text(a, "user_id"));
            JsonObject item = new JsonObject();
            item.addProperty("user_id", number(a, "user_id"));
            item.addProperty("user_photo", text(u, "user_photo"));
            item.addProperty("nickname", text(u, "nickname"));
            item.addProperty("gender", text(u, "gender"));
            item.addProperty("distance", number(a, "distance"));
            item.addProperty("is_confirmed", a.get("confirmed").getAsBoolean());
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderId", number(o, "id"));
        data.addProperty("type", number(o, "type"));
        data.addProperty("subType", number(o, "sub_type"));
        data.addProperty("person_num", Math.max(1, number(o, "person_num")));
        data.addProperty("accept_num", accepts(o).size());
        data.addProperty("choice_num", confirmed);
        data.addProperty("notify_num", notified(o));
        data.addProperty("remaining_time", Math.max(0, number(o, "add_time") + CHOICE_SECONDS - now()));
        data.add("list", list);
        return Backend.ok(data);
    }

    /** The publisher chooses an applicant, or with cancel=1 takes the choice back; no more than the head count. */
    private JsonObject choose(Map<String, String> f) {
        JsonObject o = mineOpen(f);
        if (o == null) {
            return Backend.reply(0, "约单已结束", null);
        }
        JsonObject a = applicant(o, number(f.get("accept_user_id")));
        if (a == null) {
            return Backend.reply(0, "对方没有报名", null);
        }
        boolean take = !"1".equals(f.get("cancel"));
        if (take && !a.get("confirmed").getAsBoolean() && chosen(o).size() >= Math.max(1, number(o, "person_num"))) {
            return Backend.reply(0, "已选满" + Math.max(1, number(o, "person_num")) + "人", null);
        }
        a.addProperty("confirmed", take);
        return Backend.ok(null);
    }

    /**
     * The publisher of an open chat order calls an applicant: the order goes to that applicant and
     * the call (the calls' business from here) starts at the order's price a minute.
     */
    private JsonObject callChosen(Map<String, String> f) {
        JsonObject o = mineOpen(f);
        if (o == null || number(o, "type") != 0) {
            return Backend.reply(0, "约单已结束", null);
        }
        JsonObject a = applicant(o, number(f.get("accept_user_id")));
        if (a == null) {
            return Backend.reply(0, "请先选择报名的人", null);
        }
        JsonObject other = user(text(a, "user_id"));
        a.addProperty("confirmed", true);
        o.addProperty("accept_user_id", text(a, "user_id"));
        o.addProperty("room_id", now() + text(o, "id"));
        status(o, 4);
        JsonObject data = new JsonObject();
        data.addProperty("room_id", text(o, "room_id"));
        data.addProperty("amount", number(o, "amount"));
        data.addProperty("tonickname", text(other, "nickname"));
        data.addProperty("toheadpic", text(other, "user_photo"));
        data.addProperty("accept_user_id", text(a, "user_id"));
        return Backend.ok(data);
    }

    /** Whether the publisher must still pay the order before the choice can be submitted. */
    private JsonObject needPay(Map<String, String> f) {
        JsonObject o = order(f.get("order_id"));
        if (o == null || number(o, "user_id") != number(f.get("user_id"))) {
            return Backend.reply(0, "订单不存在", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("need_pay", number(o, "status") == 0);
        return Backend.ok(data);
    }

    /** The publisher submits the choice: the chosen applicants are booked and the order is confirmed. */
    private JsonObject submitChoice(Map<String, String> f) {
        JsonObject o = mineOpen(f);
        if (o == null) {
            return Backend.reply(0, "约单已结束", null);
        }
        if (number(o, "status") == 0) {
            return Backend.reply(0, "请先支付", null);
        }
        List<JsonObject> chosen = chosen(o);
        if (chosen.isEmpty()) {
            return Backend.reply(0, "请先选择报名的人", null);
        }
        o.addProperty("accept_user_id", text(chosen.get(0), "user_id"));
        status(o, 5);
        return Backend.ok(null);
    }

    /** The publisher withdraws an order nobody was booked for yet. */
    private JsonObject giveUp(Map<String, String> f) {
        JsonObject o = order(f.get("order_id"));
        if (o == null || number(o, "status") == 4) {
            return null;
        }
        if (number(o, "user_id") != number(f.get("user_id"))) {
            return Backend.reply(0, "无权操作", null);
        }
        if (number(o, "status") > 1) {
            return Backend.reply(0, "约单已确认，请走取消流程", null);
        }
        status(o, 7);
        return Backend.ok(null);
    }

    // ---- my appointments

    /** The target of an order to one user accepts it (status 1) or refuses it (0). */
    private JsonObject targetAnswer(Map<String, String> f) {
        JsonObject o = order(f.get("order_id"));
        if (o == null || number(o, "status") == 4) {
            return null;
        }
        if (number(o, "target_user_id") == 0 || number(o, "target_user_id") != number(f.get("user_id"))) {
            return Backend.reply(0, "无权操作", null);
        }
        if (number(o, "status") != 1) {
            return Backend.reply(0, number(o, "status") == 0 ? "对方还未支付" : "订单已处理", null);
        }
        status(o, "1".equals(f.get("status")) ? 5 : -1);
        return Backend.ok(null);
    }

    /** The payer confirms a confirmed appointment took place. */
    private JsonObject confirmDone(Map<String, String> f) {
        JsonObject o = order(f.get("order_id"));
        if (o == null || number(o, "status") == 4) {
            return null;
        }
        if (number(o, "user_id") != number(f.get("user_id"))) {
            return Backend.reply(0, "无权操作", null);
        }
        if (number(o, "status") != 5) {
            return Backend.reply(0, "订单当前不能确认", null);
        }
        status(o, 8);
        return Backend.ok(null);
    }

    /**
     * The user's appointments, newest first, ten a page: type 1 all, 2 to be confirmed (unpaid,
     * open, disputed), 3 going on (started, confirmed, cancel asked), 4 ended.
     */
    private JsonObject appointments(Map<String, String> f) {
        int me = number(f.get("user_id"));
        int type = Math.max(1, number(f.get("type")));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : orders()) {
            if (party(o, me) && (type == 1 || group(o) == type)) {
                mine.add(0, o);
            }
        }
        int pageTotal = Math.max(1, (mine.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int page = Math.max(1, number(f.get("page")));
        JsonArray list = new JsonArray();
        for (JsonObject o : mine.subList(Math.min(mine.size(), (page - 1) * PAGE_SIZE), Math.min(mine.size(), page * PAGE_SIZE))) {
            list.add(appointment(o, me));
        }
        JsonObject data = new JsonObject();
        data.addProperty("page", page);
        data.addProperty("pageTotal", pageTotal);
        data.add("list", list);
        return Backend.ok(data);
    }

    /** How many of the user's appointments are to be confirmed, going on and ended. */
    private JsonObject appointmentCounts(Map<String, String> f) {
        int me = number(f.get("user_id"));
        int[] counts = new int[5];
        for (JsonObject o : orders()) {
            if (party(o, me)) {
                counts[group(o)]++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("total_two", counts[2]);
        data.addProperty("total_three", counts[3]);
        data.addProperty("total_four", counts[4]);
        return Backend.ok(data);
    }

    private JsonObject reasons() {
        JsonObject data = new JsonObject();
        data.add("my", reasonList(REASONS_MY));
        data.add("others", reasonList(REASONS_OTHERS));
        return data;
    }

    /**
     * Cancelling a booked appointment. Without a status, a party asks to cancel, giving a reason
     * and pictures (resource ids); the other party then agrees (status 1: cancelled) or refuses
     * with its own reason and pictures (status 0: the dispute goes to the platform).
     */
    private JsonObject cancel(Map<String, String> f) {
        JsonObject o = order(f.get("order_id"));
        int me = number(f.get("user_id"));
        if (o == null || !party(o, me)) {
            return Backend.reply(0, "订单不存在", null);
        }
        JsonObject c = o.has("cancel") && o.get("cancel").isJsonObject() ? o.getAsJsonObject("cancel") : null;
        if (!f.containsKey("status")) {
            int s = number(o, "status");
            if (s != 3 && s != 5) {
                return Backend.reply(0, "订单当前不能取消", null);
            }
            String pics = f.getOrDefault("reason_pic", "");
            if (number(f.get("reason_id")) == 0 || !resources(pics)) {
                return Backend.reply(0, "请选择原因并上传图片", null);
            }
            c = new JsonObject();
            c.addProperty("id", number(o, "id"));
            c.addProperty("order_id", number(o, "id"));
            c.addProperty("send_user_id", me);
            c.addProperty("target_user_id", other(o, me));
            c.addProperty("send_cancel_direction", number(f.get("direction")));
            c.addProperty("send_cancel_reason", number(f.get("reason_id")));
            c.addProperty("send_cancel_reason_content", f.getOrDefault("reason_content", ""));
            c.addProperty("send_cancel_reason_pic", pics);
            c.addProperty("send_cancel_time", now());
            o.add("cancel", c);
            o.addProperty("cancel_id", number(o, "id"));
            status(o, 6);
            return Backend.ok(null);
        }
        if (c == null || number(o, "status") != 6) {
            return Backend.reply(0, "没有待处理的取消申请", null);
        }
        if (number(c, "send_user_id") == me) {
            return Backend.reply(0, "请等待对方处理", null);
        }
        boolean agree = "1".equals(f.get("status"));
        if (!agree) {
            String pics = f.getOrDefault("reason_pic", "");
            if (number(f.get("reason_id")) == 0 || !resources(pics)) {
                return Backend.reply(0, "请选择原因并上传图片", null);
            }
            c.addProperty("target_cancel_direction", number(f.get("direction")));
            c.addProperty("target_cancel_reason", number(f.get("reason_id")));
            c.addProperty("target_cancel_reason_pic", pics);
        }
        c.addProperty("target_cancel_is_agree", agree ? 1 : 0);
        c.addProperty("target_cancel_time", now());
        status(o, agree ? 7 : 2);
        return Backend.ok(null);
    }

    // ---- my skills

    /**
     * Adds a skill from the catalogue (skill_id; three at most, each once) or edits one of the
     * user's (user_skill_id): name, price, period, content, main photo and more photos.
     */
    private JsonObject skillEdit(Map<String, String> f) {
        JsonObject u = user(f.get("user_id"));
        if (u == null) {
            return Backend.reply(0, "用户不存在", null);
        }
        JsonObject s;
        if (f.containsKey("skill_id")) {
            int catalogue = number(f.get("skill_id"));
            JsonObject known = null;
            for (JsonElement e : b.skills) {
                if (e.getAsJsonObject().get("id").getAsInt() == catalogue) {
                    known = e.getAsJsonObject();
                }
            }
            if (known == null) {
                return Backend.reply(0, "没有这个技能", null);
            }
            for (JsonElement e : skills(u)) {
                if (number(e.getAsJsonObject(), "skill_id") == catalogue) {
                    return Backend.reply(0, "已添加过该技能", null);
                }
            }
            if (skills(u).size() >= 3) {
                return Backend.reply(0, "最多添加3个技能", null);
            }
            s = new JsonObject();
            s.addProperty("id", ++lastSkill);
            s.addProperty("skill_id", catalogue);
            s.addProperty("name", known.get("skillName").getAsString());
            s.addProperty("visit_times", 0);
            skills(u).add(s);
        } else {
            s = skill(u, number(f.get("user_skill_id")));
            if (s == null) {
                return Backend.reply(0, "技能不存在", null);
            }
        }
        if (number(f.get("price")) <= 0 || number(f.get("period")) == 0) {
            return Backend.reply(0, "请填写价格和时间段", null);
        }
        s.addProperty("price", number(f.get("price")));
        s.addProperty("period", number(f.get("period")));
        s.addProperty("content", f.getOrDefault("content", ""));
        s.addProperty("main_photo", number(f.get("main_photo")));
        s.addProperty("photo", f.getOrDefault("photo", ""));
        return Backend.ok(Backend.data("user_skill_id", number(s, "id")));
    }

    /** Deletes the skill with id user_skill_id from whichever user has it. */
    private JsonObject skillDelete(Map<String, String> f) {
        int id = number(f.get("user_skill_id"));
        for (JsonObject u : b.users.values()) {
            JsonObject s = skill(u, id);
            if (s != null) {
                skills(u).remove(s);
                return Backend.ok(null);
            }
        }
        return Backend.reply(0, "技能不存在", null);
    }

    /** The user's skill counts: how many, how often viewed, how many appointments done. */
    private JsonObject skillCounts(Map<String, String> f) {
        JsonObject u = user(f.get("user_id"));
        if (u == null) {
            return Backend.reply(0, "用户不存在", null);
        }
        int visits = 0;
        for (JsonElement e : skills(u)) {
            visits += number(e.getAsJsonObject(), "visit_times");
        }
        int done = 0;
        for (JsonObject o : orders()) {
            if (number(o, "status") == 8 && party(o, number(u, "id")) && number(o, "user_id") != number(u, "id")) {
                done++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", skills(u).size());
        data.addProperty("visit_times", visits);
        data.addProperty("success_times", done);
        return Backend.ok(data);
    }

    // ---- my page: switches, prices, income

    private static final String[] CHAT = {"voicechat", "videochat", "wordchat"};
    /** The prices each chat may be set to, in diamonds a minute (voice, video) or a message. */
    private static final int[][] PRICE_RANGE = {{10, 60}, {20, 100}, {0, 5}};

    /** Opens (status 1) or closes (0) the user's voice (type 0), video (1) or text (2) chat. */
    private JsonObject setSwitch(Map<String, String> f) {
        JsonObject u = user(f.get("user_id"));
        int type = number(f.get("type"));
        String status = f.getOrDefault("status", "");
        if (u == null || type > 2 || !status.matches("[01]")) {
            return Backend.reply(0, "设置失败", null);
        }
        u.addProperty("is_" + CHAT[type], status);
        return Backend.ok(null);
    }

    /** Sets the price of the user's voice, video or text chat, within what that chat allows. */
    private JsonObject setPrice(Map<String, String> f) {
        JsonObject u = user(f.get("user_id"));
        int type = number(f.get("type"));
        String price = f.getOrDefault("price", "");
        if (u == null || type > 2 || !price.matches("\\d+")) {
            return Backend.reply(0, "设置失败", null);
        }
        int p = Integer.parseInt(price);
        int min = type == 2 && !"男".equals(text(u, "gender")) ? 1 : PRICE_RANGE[type][0];
        if (p < min || p > PRICE_RANGE[type][1]) {
            return Backend.reply(0, "价格不在可选范围内", null);
        }
        u.addProperty(CHAT[type] + "_price", p);
        return Backend.ok(null);
    }

    /** The user as the "my" tab shows them: name, balance, diamonds and the chat switches and prices. */
    private JsonArray info(String userId) {
        JsonArray list = new JsonArray();
        JsonObject u = user(userId);
        if (u == null) {
            return list;
        }
        JsonObject item = new JsonObject();
        item.addProperty("user_id", text(u, "id"));
        item.addProperty("nickname", text(u, "nickname"));
        item.addProperty("head_photo", text(u, "user_photo"));
        // As i/wallet/info.do: revenue the diamonds, wallet the balance in yuan.
        item.addProperty("wallet", Account.yuan(Account.money(u)));
        item.addProperty("revenue", String.valueOf(number(u, "wallet")));
        item.addProperty("invite_num", text(u, "invite_num"));
        item.addProperty("totle_min", String.valueOf(number(u, "totle_min")));
        for (String chat : CHAT) {
            item.addProperty(chat + "_price", String.valueOf(number(u, chat + "_price")));
            item.addProperty("is_" + chat, "1".equals(text(u, "is_" + chat)) ? "1" : "0");
        }
        // The older 我的 page reads the same under its own names.
        long vipUntil = u.has("vip_until") ? u.get("vip_until").getAsLong() : 0;
        item.addProperty("is_member", vipUntil > System.currentTimeMillis() ? "1" : "0");
        item.addProperty("member_end_time", vipUntil > 0 ? LocalDate.ofEpochDay(vipUntil / 86400000L).toString() : "");
        item.addProperty("auto", "0");
        item.addProperty("balance", String.valueOf(number(u, "wallet")));
        item.addProperty("today_income", String.valueOf(incomeToday(userId)));
        int revenue = 0;
        for (JsonObject t : b.ledger) {
            revenue += t.get("to").getAsInt() == number(userId) ? t.get("amount").getAsInt() : 0;
        }
        item.addProperty("total_revenue", String.valueOf(revenue));
        item.addProperty("total_withdrawals", String.valueOf(number(u, "cash")));
        item.addProperty("vc_price", String.valueOf(number(u, "voicechat_price")));
        item.addProperty("v_price", String.valueOf(number(u, "videochat_price")));
        item.addProperty("chat_price", String.valueOf(number(u, "wordchat_price")));
        list.add(item);
        return list;
    }

    /** Diamonds the user received today. */
    private int incomeToday(String userId) {
        long since = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        int sum = 0;
        for (JsonObject t : b.ledger) {
            if (t.get("to").getAsInt() == number(userId) && t.get("time").getAsLong() >= since) {
                sum += t.get("amount").getAsInt();
            }
        }
        return sum;
    }

    // ---- authentication

    /**
     * Starts real-name authentication with the user's name and ID card number: the token the
     * real-person verification runs with. The number must be a valid 18-digit resident ID.
     */
    private JsonObject realnameToken(Map<String, String> f) {
        JsonObject u = user(f.get("user_id"));
        String name = f.getOrDefault("realname", "");
        String card = f.getOrDefault("id_card", "").toUpperCase();
        if (u == null) {
            return Backend.reply(0, "用户不存在", null);
        }
        if (number(u, "is_realname") == 1) {
            return Backend.reply(0, "您已通过实名认证", null);
        }
        if (name.isEmpty() || !idCard(card)) {
            return Backend.reply(0, "身份证号码不正确", null);
        }
        String token = UUID.randomUUID().toString();
        u.addProperty("rp_token", token);
        u.addProperty("rp_realname", name);
        u.addProperty("rp_id_card", card);
        return Backend.ok(Backend.data("token", token));
    }

    /**
     * Whether the user is real-name authenticated: once the verification service says the check
     * made with the user's token passed, the name and ID number become the user's.
     */
    private JsonObject realnameStatus(Map<String, String> f) {
        JsonObject u = user(f.get("user_id"));
        if (u == null) {
            return Backend.reply(0, "用户不存在", null);
        }
        if (number(u, "is_realname") != 1 && u.has("rp_token")
                && RPSDK.getAudit(text(u, "rp_token")) == RPSDK.AUDIT.AUDIT_PASS) {
            u.addProperty("is_realname", 1);
            u.addProperty("realname", text(u, "rp_realname"));
            u.addProperty("id_card", text(u, "rp_id_card"));
        }
        return Backend.ok(Backend.data("is_realname", number(u, "is_realname")));
    }

    /** The user's order-taking authentication: 0 none, 1 submitted, 2 approved, 3 refused (with why). */
    private JsonObject orderAuthStatus(Map<String, String> f) {
        JsonObject u = user(f.get("user_id"));
        if (u == null) {
            return Backend.reply(0, "用户不存在", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("is_authenticated", number(u, "is_authenticated"));
        data.addProperty("refusal", text(u, "refusal"));
        data.addProperty("nickname", text(u, "realname").isEmpty() ? text(u, "nickname") : text(u, "realname"));
        return Backend.ok(data);
    }

    // ---- uploaded files

    /**
     * i/resource/upload.do stores the "file" part of a multipart POST and answers its resource id
     * as {code, msg, data: {resourceID}} (plain JSON); i/resource/img.do?res_id= sends it back.
     */
    private void resource(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.endsWith("/upload.do") && "POST".equals(ex.getRequestMethod())) {
            byte[] file = filePart(ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes());
            JsonObject reply;
            if (file == null) {
                reply = Backend.reply(0, "上传失败", null);
            } else {
                int id;
                synchronized (files) {
                    id = 1000 + files.size() + 1;
                    files.put(id, file);
                }
                reply = Backend.ok(Backend.data("resourceID", id));
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String query = ex.getRequestURI().getRawQuery();
        byte[] file = null;
        if (path.endsWith("/img.do") && query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("res_id=")) {
                    file = files.get(number(pair.substring(7)));
                }
            }
        }
        if (file == null) {
            send(ex, 404, "text/plain", new byte[0]);
        } else {
            send(ex, 200, "image/png", file);
        }
    }

    /** The bytes of the part named "file" of a multipart/form-data body, or null. */
    private static byte[] filePart(String contentType, byte[] body) {
        if (contentType == null || !contentType.contains("boundary=")) {
            return null;
        }
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int at = text.indexOf("--" + boundary);
        while (at >= 0) {
            int headersEnd = text.indexOf("\r\n\r\n", at);
            if (headersEnd < 0) {
                return null;
            }
            String headers = text.substring(at, headersEnd);
            int end = text.indexOf(new String(delimiter, StandardCharsets.ISO_8859_1), headersEnd);
            if (end < 0) {
                return null;
            }
            if (headers.contains("name=\"file\"")) {
                return Arrays.copyOfRange(body, headersEnd + 4, end);
            }
            at = end + 2;
        }
        return null;
    }

    /** True when every comma-separated id names an uploaded file, and there is at least one. */
    private boolean resources(String ids) {
        int n = 0;
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                if (!files.containsKey(number(id.trim()))) {
                    return false;
                }
                n++;
            }
        }
        return n > 0;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    // ---- orders

    private List<JsonObject> orders() {
        List<JsonObject> all = orders(b);
        for (JsonObject o : all) {
            int s = number(o, "status");
            if ((s == 0 || s == 1) && number(o, "target_user_id") == 0 && o.has("add_time")
                    && number(o, "add_time") + CHOICE_SECONDS <= now()) {
                status(o, 7);
            }
        }
        return all;
    }

    private JsonObject order(String id) {
        for (JsonObject o : orders()) {
            if (number(o, "id") == number(id) && number(id) != 0) {
                return o;
            }
        }
        return null;
    }

    /** An open order in the hall: published to no one in particular, paid, not yet booked. */
    private static boolean inHall(JsonObject o) {
        return number(o, "target_user_id") == 0 && number(o, "status") == 1;
    }

    /** Whether the order asks for the user's sex (sex_request 1 男, 2 女, 0 either). */
    private static boolean wants(JsonObject o, JsonObject u) {
        int sex = number(o, "sex_request");
        return u != null && (sex == 0 || text(u, "gender").equals(sex == 1 ? "男" : "女"));
    }

    /** The user's latest hall order still unpaid or open. */
    private JsonObject current(int userId) {
        JsonObject found = null;
        for (JsonObject o : orders()) {
            int s = number(o, "status");
            if (number(o, "user_id") == userId && number(o, "target_user_id") == 0 && (s == 0 || s == 1)) {
                found = o;
            }
        }
        return found;
    }

    /** The order the request names, if the requesting user published it and it is still open or unpaid. */
    private JsonObject mineOpen(Map<String, String> f) {
        JsonObject o = order(f.get("order_id"));
        int s = o == null ? -2 : number(o, "status");
        return o != null && number(o, "user_id") == number(f.get("user_id")) && (s == 0 || s == 1) ? o : null;
    }

    private static JsonArray accepts(JsonObject o) {
        if (!o.has("accepts") || !o.get("accepts").isJsonArray()) {
            o.add("accepts", new JsonArray());
        }
        return o.getAsJsonArray("accepts");
    }

    private static JsonObject applicant(JsonObject o, int userId) {
        for (JsonElement e : accepts(o)) {
            if (number(e.getAsJsonObject(), "user_id") == userId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<JsonObject> chosen(JsonObject o) {
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonElement e : accepts(o)) {
            if (e.getAsJsonObject().get("confirmed").getAsBoolean()) {
                chosen.add(e.getAsJsonObject());
            }
        }
        return chosen;
    }

    /** Users of the sex the order asks for, other than its publisher: those told of it. */
    private int notified(JsonObject o) {
        int n = 0;
        for (JsonObject u : b.users.values()) {
            if (number(u, "id") != number(o, "user_id") && wants(o, u)) {
                n++;
            }
        }
        return n;
    }

    /** Whether the user published the order, is its target, or was chosen for it. */
    private static boolean party(JsonObject o, int userId) {
        if (number(o, "user_id") == userId || number(o, "target_user_id") == userId) {
            return true;
        }
        JsonObject a = applicant(o, userId);
        return a != null && a.get("confirmed").getAsBoolean() && o.has("accept_user_id");
    }

    /** The other side of the order for one of its parties. */
    private static int other(JsonObject o, int userId) {
        if (number(o, "user_id") != userId) {
            return number(o, "user_id");
        }
        return number(o, "target_user_id") != 0 ? number(o, "target_user_id") : number(o, "accept_user_id");
    }

    /** The list an order is in: 2 to be confirmed, 3 going on, 4 ended. */
    private static int group(JsonObject o) {
        switch (number(o, "status")) {
            case 0:
            case 1:
            case 2:
                return 2;
            case 3:
            case 4:
            case 5:
            case 6:
                return 3;
            default:
                return 4;
        }
    }

    private static void status(JsonObject o, int status) {
        o.addProperty("status", status);
        o.addProperty("status_update_time", now());
    }

    /**
     * An order as the appointment list and its details show it to one of its parties, me: the
     * names and photos are the other party's.
     */
    private JsonObject appointment(JsonObject o, int me) {
        JsonObject owner = user(text(o, "user_id"));
        boolean toOne = number(o, "target_user_id") != 0;
        JsonObject accepter = toOne ? user(text(o, "target_user_id")) : user(text(o, "accept_user_id"));
        JsonObject other = number(o, "user_id") == me ? accepter : owner;
        int status = number(o, "status");
        int hours = Math.max(1, number(o, "activity_hour"));
        int total = number(o, "type") == 1 ? number(o, "amount") * hours * Math.max(1, chosen(o).size()) : number(o, "amount");
        JsonObject a = new JsonObject();
        a.addProperty("id", number(o, "id"));
        a.addProperty("user_id", number(o, "user_id"));
        a.addProperty("nickname", text(owner, "nickname"));
        a.addProperty("user_photo", text(other, "user_photo"));
        a.addProperty("type", number(o, "type"));
        a.addProperty("sub_type", number(o, "sub_type"));
        a.addProperty("skill_name", skillName(o));
        a.addProperty("is_target", toOne ? 1 : 0);
        a.addProperty("target_user_id", text(o, "target_user_id"));
        a.addProperty("target_nickname", text(other, "nickname"));
        a.addProperty("target_user_photo", text(other, "user_photo"));
        a.addProperty("accept_user_id", toOne ? text(o, "target_user_id") : text(o, "accept_user_id"));
        a.addProperty("accept_nickname", text(other, "nickname"));
        a.addProperty("accept_user_photo", text(other, "user_photo"));
        a.addProperty("real_person_num", toOne ? 1 : chosen(o).size());
        a.addProperty("amount", number(o, "amount"));
        a.addProperty("amount_total", total);
        a.addProperty("amount_service", total / 10);
        a.addProperty("amount_confirm_total", status == 8 ? total : 0);
        a.addProperty("activity_time", number(o, "activity_time"));
        a.addProperty("activity_hour", number(o, "activity_hour"));
        a.addProperty("activity_location_name", text(o, "activity_location_name"));
        a.addProperty("status", status);
        a.addProperty("status_text", status >= 0 && status < STATUS.length ? STATUS[status] : "已拒绝");
        a.addProperty("status_desp", description(status));
        a.addProperty("status_update_time", o.has("status_update_time") ? number(o, "status_update_time") : number(o, "add_time"));
        a.addProperty("cancel_id", number(o, "cancel_id"));
        if (o.has("cancel")) {
            a.add("cancel", o.get("cancel"));
        }
        return a;
    }

    private static String description(int status) {
        switch (status) {
            case 0:
                return "等待支付";
            case 1:
                return "等待对方确认";
            case 2:
                return "取消有争议，平台处理中";
            case 5:
                return "约会结束后请确认完成";
            case 6:
                return "对方申请取消，等待处理";
            case 7:
                return "订单已取消";
            case 8:
                return "约会已完成";
            default:
                return status < 0 ? "对方已拒绝" : "";
        }
    }

    /** The skill an order is for: the target's skill (order to one user) or the kind of date. */
    private String skillName(JsonObject o) {
        if (number(o, "type") == 0) {
            return number(o, "sub_type") == 1 ? "视频聊天" : "语音聊天";
        }
        JsonObject target = user(text(o, "target_user_id"));
        if (target != null) {
            JsonObject s = skill(target, number(o, "sub_type"));
            if (s != null) {
                return text(s, "name");
            }
        }
        String[] kinds = {"", "吃饭", "看电影", "唱歌", "逛街"};
        int k = number(o, "sub_type");
        return k > 0 && k < kinds.length ? kinds[k] : "约会";
    }

    private static JsonArray reasonList(String[][] reasons) {
        JsonArray list = new JsonArray();
        for (String[] r : reasons) {
            JsonObject item = new JsonObject();
            item.addProperty("id", Integer.parseInt(r[0]));
            item.addProperty("content", r[1]);
            list.add(item);
        }
        return list;
    }

    // ---- users and skills

    private JsonObject user(String id) {
        return b.users.get(number(id));
    }

    static JsonArray skills(JsonObject u) {
        if (!u.has("skills") || !u.get("skills").isJsonArray()) {
            u.add("skills", new JsonArray());
        }
        return u.getAsJsonArray("skills");
    }

    private static JsonObject skill(JsonObject u, int id) {
        for (JsonElement e : skills(u)) {
            if (number(e.getAsJsonObject(), "id") == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Metres from a place (latitude, longitude; unknown: 0) to where the order is, or its publisher last was. */
    private double distance(JsonObject o, String latitude, String longitude) {
        JsonObject here = new JsonObject();
        try {
            here.addProperty("latitude", Double.parseDouble(latitude));
            here.addProperty("lontitude", Double.parseDouble(longitude));
        } catch (RuntimeException e) {
            return 0;
        }
        JsonObject there = user(text(o, "user_id"));
        if (o.has("activity_latitude") && number(o, "type") == 1) {
            there = new JsonObject();
            there.addProperty("latitude", o.get("activity_latitude").getAsDouble());
            there.addProperty("lontitude", o.get("activity_longitude").getAsDouble());
        }
        return there == null ? 0 : Users.distance(here, there);
    }

    /** A valid 18-digit resident ID number: 17 digits and the check character of GB 11643. */
    static boolean idCard(String card) {
        if (!card.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == card.charAt(17);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String text(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static int number(JsonObject o, String key) {
        return number(text(o, key));
    }

    static int number(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
