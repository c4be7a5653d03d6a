package standin;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The backend stand-in's bookings and payments. A booking (i/order/add.do, type 1 with a target)
 * is one of the target's skills (the user's "skills": id, name, price a hour) for some hours at a
 * time and place; it joins the backend's orders (Hall.orders, under the names Hall gives them:
 * id, user_id, target_user_id, type 1, sub_type the skill, amount its price a hour,
 * activity_hour, activity_time, activity_location_*, add_time, status 0 unpaid) and waits for
 * its target once paid (status 1). An unpaid order, a booking or a date published in the hall,
 * is paid through WeChat Pay: pay_config lists the ways and what the order costs (amount a hour
 * times the hours), pay_type makes the payment and its WeChat request, pay_confirm settles it.
 * VIP memberships of the VIP centre are bought through the pay servlet (zfbpay for Alipay, wxpay
 * for WeChat) and read by memberC01182 vipstatus. A payment is settled only when its pay service
 * (the WechatPay and PayTask stand-ins) says it was paid, which is never unless a test sets the
 * user to pay. The order endpoints other areas share answer here only for these orders and
 * payments; any other request goes on to the handler installed for it before this one.
 */
class Orders {
    /** The WeChat Pay merchant account the app's pay requests name. */
    static final String WECHAT_APP_ID = "wx7e2c5a9d1b3f4c60";
    static final String WECHAT_PARTNER_ID = "1500123456";
    /** The ways an order can be paid: only WeChat Pay. */
    private static final int WECHAT = 1;
    /** The platform's service fee, a share of an order's cost, in percent. */
    private static final int SERVICE_PERCENT = 10;
    /** VIP memberships by type (1 year, 2 quarter, 3 month): days and price (yuan). */
    private static final int[][] VIP = {{365, 298}, {90, 98}, {30, 38}};
    private static final long DAY = 24L * 3600 * 1000;

    private final Backend b;
    /**
     * Payments by out_trade_no: user_id, amount (yuan), channel (wechat, alipay), prepayid or
     * orderInfo, what (order or vip), order_id or vip_type, settled.
     */
    private final Map<String, JsonObject> trades = new LinkedHashMap<>();
    /** Booking ids count from here, apart from the hall's orders and the calls. */
    private int lastOrder = 100000;

    private Orders(Backend b) {
        this.b = b;
    }

    static void install(Backend b) {
        Orders o = new Orders(b);
        b.share("i/config/pay_config.do", o::payConfig);
        b.share("i/order/add.do", o::add);
        b.share("i/order/pay_type.do", o::payType);
        b.share("i/order/pay_confirm.do", o::payConfirm);
        b.servlets.put("memberC01182.vipstatus", p -> o.vipStatus(p.get(0)));
        b.servlets.put("pay.zfbpay", o::alipayVip);
        b.servlets.put("pay.wxpay", o::wechatVip);
    }

    /**
     * The ways to pay and what an order costs: its cost and the service fee in it (nothing yet
     * for order 0, a booking still to be made).
     */
    private JsonObject payConfig(Map<String, String> f) {
        String orderId = f.getOrDefault("order_id", "0");
        JsonObject order = order(orderId);
        if (order == null && !"0".equals(orderId)) {
            return null;
        }
        int cost = order == null ? 0 : cost(order);
        JsonObject data = new JsonObject();
        data.addProperty("amount_orign", String.valueOf(cost));
        data.addProperty("amount_service", String.valueOf(cost * SERVICE_PERCENT / 100));
        JsonArray list = new JsonArray();
        JsonObject wechat = new JsonObject();
        wechat.addProperty("id", WECHAT);
        wechat.addProperty("pay_name", "微信支付");
        list.add(wechat);
        data.add("list", list);
        return Backend.ok(data);
    }

    /** Books a skill of target_user_id; unpaid until its payment is settled. */
    private JsonObject add(Map<String, String> f) {
        String targetId = f.getOrDefault("target_user_id", "");
        if (!"1".equals(f.get("type")) || targetId.isEmpty()) {
            return null;
        }
        JsonObject user = user(f.get("user_id"));
        JsonObject target = user(targetId);
        if (user == null || target == null) {
            return Backend.reply(0, "用户不存在", null);
        }
        if (user == target) {
            return Backend.reply(0, "不能约自己", null);
        }
        JsonObject skill = skill(target, f.get("sub_type"));
        if (skill == null) {
            return Backend.reply(0, "该技能不存在", null);
        }
        int hours = number(f.get("activity_hour"));
        if (hours <= 0) {
            return Backend.reply(0, "请选择约会时长", null);
        }
        long time = seconds(f.get("activity_time"));
        long now = System.currentTimeMillis() / 1000;
        if (time <= now) {
            return Backend.reply(0, "约会时间已过，请重新选择", null);
        }
        String place = f.getOrDefault("activity_location_name", "").trim();
        if (place.isEmpty() || "null".equals(place)) {
            return Backend.reply(0, "请选择约会地点", null);
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", ++lastOrder);
        order.addProperty("user_id", number(user, "id"));
        order.addProperty("target_user_id", number(target, "id"));
        order.addProperty("type", 1);
        order.addProperty("sub_type", number(skill, "id"));
        order.addProperty("amount", number(skill, "price"));
        order.addProperty("activity_hour", hours);
        order.addProperty("activity_time", time);
        order.addProperty("activity_location_name", place);
        order.addProperty("activity_location_address", f.getOrDefault("activity_location_address", place));
        order.addProperty("activity_longitude", Double.parseDouble(f.getOrDefault("activity_longitude", "0")));
        order.addProperty("activity_latitude", Double.parseDouble(f.getOrDefault("activity_latitude", "0")));
        order.addProperty("add_time", now);
        order.addProperty("status", 0);
        order.addProperty("status_update_time", now);
        List<JsonObject> orders = Hall.orders(b);
        synchronized (orders) {
            orders.add(order);
        }
        JsonObject data = new JsonObject();
        data.addProperty("order_id", lastOrder);
        return Backend.ok(data);
    }

    /** Makes the payment of the user's unpaid order: the WeChat Pay request the app sends. */
    private JsonObject payType(Map<String, String> f) {
        JsonObject order = order(f.getOrDefault("order_id", ""));
        if (order == null) {
            return null;
        }
        if (!text(order, "user_id").equals(f.get("user_id"))) {
            return Backend.reply(0, "订单不存在", null);
        }
        if (number(order, "status") != 0) {
            return Backend.reply(0, "订单已支付", null);
        }
        if (number(f.get("pay_id")) != WECHAT) {
            return Backend.reply(0, "暂不支持该支付方式", null);
        }
        JsonObject trade = trade(f.get("user_id"), cost(order), "order", text(order, "id"));
        order.addProperty("trade_no", text(trade, "out_trade_no"));
        return Backend.ok(wechatRequest(trade));
    }

    /** Settles an order's payment if WeChat Pay says it was paid. */
    private JsonObject payConfirm(Map<String, String> f) {
        JsonObject trade = trades.get(f.getOrDefault("trade_no", ""));
        if (trade == null) {
            return null;
        }
        if (!"order".equals(text(trade, "what")) || !text(trade, "order_id").equals(f.get("order_id"))
                || !text(trade, "user_id").equals(f.get("user_id"))) {
            return Backend.reply(0, "支付单不存在", null);
        }
        if (!settle(trade)) {
            return Backend.reply(0, "支付未完成", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("order_id", number(trade, "order_id"));
        data.addProperty("status", number(order(text(trade, "order_id")), "status"));
        return Backend.ok(data);
    }

    /** The user's VIP state, after settling the memberships paid since last asked. */
    private JsonArray vipStatus(String userId) {
        JsonArray list = new JsonArray();
        JsonObject user = user(userId);
        if (user == null) {
            return list;
        }
        for (JsonObject trade : trades.values()) {
            if ("vip".equals(text(trade, "what")) && text(trade, "user_id").equals(userId)) {
                settle(trade);
            }
        }
        long left = (user.has("vip_until") ? user.get("vip_until").getAsLong() : 0) - System.currentTimeMillis();
        long days = left > 0 ? (left + DAY - 1) / DAY : 0;
        JsonObject item = new JsonObject();
        item.addProperty("id", text(user, "id"));
        item.addProperty("user_id", text(user, "user_id"));
        item.addProperty("nickname", text(user, "nickname"));
        item.addProperty("user_photo", text(user, "user_photo"));
        item.addProperty("is_member", days > 0 ? "1" : "0");
        item.addProperty("days", String.valueOf(days));
        list.add(item);
        return list;
    }

    /** A VIP membership through Alipay; p is user, VIP type, price, pay way, number. */
    private JsonObject alipayVip(List<String> p) {
        JsonObject trade = vipTrade(p);
        JsonObject r = new JsonObject();
        if (trade == null) {
            r.addProperty("success", "0");
            return r;
        }
        String orderInfo = "out_trade_no=" + text(trade, "out_trade_no") + "&subject=VIP会员&total_amount="
                + text(trade, "amount") + ".00&app_id=2021000000000000";
        orderInfo += "&sign=" + md5(orderInfo);
        trade.addProperty("channel", "alipay");
        trade.addProperty("orderInfo", orderInfo);
        r.addProperty("orderInfo", orderInfo);
        return r;
    }

    /** A VIP membership through WeChat Pay; p is user, VIP type, price, pay way, number. */
    private JsonObject wechatVip(List<String> p) {
        JsonObject trade = vipTrade(p);
        if (trade == null) {
            JsonObject r = new JsonObject();
            r.addProperty("retcode", -1);
            r.addProperty("retmsg", "用户或会员类型有误");
            return r;
        }
        return wechatRequest(trade);
    }

    private JsonObject vipTrade(List<String> p) {
        int type = p.size() > 1 ? number(p.get(1)) : 0;
        if (p.isEmpty() || user(p.get(0)) == null || type < 1 || type > VIP.length) {
            return null;
        }
        return trade(p.get(0), VIP[type - 1][1], "vip", String.valueOf(type));
    }

    /** A new payment, by WeChat Pay unless its maker says otherwise. */
    private JsonObject trade(String userId, int amount, String what, String of) {
        JsonObject trade = new JsonObject();
        String outTradeNo = "MSJ" + System.currentTimeMillis() + (trades.size() + 1);
        trade.addProperty("out_trade_no", outTradeNo);
        trade.addProperty("user_id", userId);
        trade.addProperty("amount", amount);
        trade.addProperty("channel", "wechat");
        trade.addProperty("what", what);
        trade.addProperty("order".equals(what) ? "order_id" : "vip_type", of);
        trade.addProperty("settled", false);
        trades.put(outTradeNo, trade);
        return trade;
    }

    /** Orders the payment from WeChat Pay and gives what the app's PayReq is made of. */
    private JsonObject wechatRequest(JsonObject trade) {
        String prepayId = WechatPay.unifiedOrder(text(trade, "out_trade_no"), number(trade, "amount") * 100);
        trade.addProperty("prepayid", prepayId);
        JsonObject r = new JsonObject();
        r.addProperty("appId", WECHAT_APP_ID);
        r.addProperty("partnerid", WECHAT_PARTNER_ID);
        r.addProperty("prepayid", prepayId);
        r.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        r.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        r.addProperty("packageName", "Sign=WXPay");
        r.addProperty("outTradeNo", text(trade, "out_trade_no"));
        r.addProperty("sign", md5(text(r, "appId") + text(r, "nonceStr") + text(r, "packageName")
                + text(r, "partnerid") + prepayId + text(r, "timeStamp")).toUpperCase());
        return r;
    }

    /**
     * Settles the payment once its pay service says it was paid: the order is paid (and waits for
     * its target or the hall's applicants), a VIP membership adds its days. Returns whether the
     * payment is settled.
     */
    private boolean settle(JsonObject trade) {
        if (trade.get("settled").getAsBoolean()) {
            return true;
        }
        boolean paid = "alipay".equals(text(trade, "channel"))
                ? PayTask.isPaid(text(trade, "orderInfo"))
                : WechatPay.paid(text(trade, "out_trade_no"));
        if (!paid) {
            return false;
        }
        trade.addProperty("settled", true);
        if ("order".equals(text(trade, "what"))) {
            JsonObject order = order(text(trade, "order_id"));
            if (order != null && number(order, "status") == 0) {
                order.addProperty("status", 1);
                order.addProperty("status_update_time", System.currentTimeMillis() / 1000);
            }
        } else {
            JsonObject user = user(text(trade, "user_id"));
            long now = System.currentTimeMillis();
            long from = Math.max(now, user.has("vip_until") ? user.get("vip_until").getAsLong() : 0);
            user.addProperty("vip_until", from + VIP[number(trade, "vip_type") - 1][0] * DAY);
        }
        return true;
    }

    /** The backend's order of that id, or null. */
    private JsonObject order(String id) {
        int n = number(id);
        List<JsonObject> orders = Hall.orders(b);
        synchronized (orders) {
            for (JsonObject o : orders) {
                if (n != 0 && number(o, "id") == n) {
                    return o;
                }
            }
        }
        return null;
    }

    /** What an order costs (yuan): a date's amount is a hour's. */
    private static int cost(JsonObject order) {
        return number(order, "type") == 1 ? number(order, "amount") * Math.max(1, number(order, "activity_hour"))
                : number(order, "amount");
    }

    /** The target's offered skill of that id, or null. */
    private static JsonObject skill(JsonObject target, String id) {
        if (target.has("skills") && target.get("skills").isJsonArray()) {
            for (JsonElement e : target.getAsJsonArray("skills")) {
                JsonObject s = e.getAsJsonObject();
                if (text(s, "id").equals(id)) {
                    return s;
                }
            }
        }
        return null;
    }

    private JsonObject user(String id) {
        return b.users.get(number(id));
    }

    private static String text(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int number(JsonObject o, String key) {
        return number(text(o, key));
    }

    private static int number(String s) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static long seconds(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
