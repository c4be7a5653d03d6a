package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

/**
 * The backend stand-in's account and wallet endpoints: profile edits, bound phone / WeChat / QQ,
 * customer service and feedback, update check, invitations, diamond and balance wallets with
 * their recharges, withdrawals and records.
 *
 * Money: a user's diamonds are the "wallet" field, as the other areas keep it (diamonds that
 * change hands go through Backend.transfer too); the balance in yuan is the "money" field, and
 * "cash" the yuan cashed out so far. The wallet screens call the diamonds "revenue" and the
 * balance "wallet" (i/wallet/info.do). 20 diamonds cash out as 1 yuan, into the balance, and only
 * earned diamonds (ledger income and rewards) can be cashed out. A recharge is paid through
 * WeChat Pay (the WechatPay stand-in) and credited when pay_confirm finds it paid there.
 */
public class Account {
    /** Diamonds per yuan when diamonds are cashed out. */
    static final int DIAMONDS_PER_YUAN = 20;
    /** Diamonds an inviter earns for each user who signs up with the invite code. */
    static final int INVITE_REWARD = 20;
    private static final Map<Backend, Account> INSTANCES = new WeakHashMap<>();

    private final Backend b;
    private final SecureRandom random = new SecureRandom();
    /** The customer service contacts the operator publishes. */
    public String kefuWeixin = "mashangjian_kf", kefuTel = "400-800-1234";
    /** Published releases of the app: code, url, desciption, force. */
    public final List<JsonObject> releases = new ArrayList<>();
    /** Diamond packages on sale: id, bean_num, give_num, bean_price (yuan). */
    final JsonArray packages = new JsonArray();
    /** Recharges: id (trade no), user, type (1 diamonds, 2 balance), money, num, time, status (1 paid). */
    public final List<JsonObject> recharges = new ArrayList<>();
    /** Diamonds cashed out into the balance: user, cash (yuan), time. */
    public final List<JsonObject> withdrawals = new ArrayList<>();
    /** Balance withdrawals to the user's own account: user, num (yuan), time, status 0 (in progress). */
    public final List<JsonObject> payouts = new ArrayList<>();
    /** Invitation rewards: inviter, invitee, num (diamonds), time. */
    public final List<JsonObject> rewards = new ArrayList<>();
    /** Feedback: user, text, time. */
    public final List<JsonObject> feedback = new ArrayList<>();

    private Account(Backend b) {
        this.b = b;
        int[][] sale = {{1, 60, 0, 6}, {2, 300, 10, 30}, {3, 980, 50, 98}, {4, 1980, 150, 198}};
        for (int[] s : sale) {
            JsonObject p = new JsonObject();
            p.addProperty("id", s[0]);
            p.addProperty("bean_num", String.valueOf(s[1]));
            p.addProperty("give_num", String.valueOf(s[2]));
            p.addProperty("bean_price", String.valueOf(s[3]));
            packages.add(p);
        }
    }

    /** The account area of a backend, for tests to look at its records or publish a release. */
    public static synchronized Account of(Backend b) {
        return INSTANCES.get(b);
    }

    static void install(Backend b) {
        Account a = new Account(b);
        synchronized (Account.class) {
            INSTANCES.put(b, a);
        }
        a.profile();
        a.wallet();
        a.invitations();
    }

    /** Profile, bindings, customer service, feedback and the update check. */
    private void profile() {
        b.servlets.put("memberC01182.se_renzheng", p -> {
            JsonArray list = new JsonArray();
            JsonObject u = user(p.get(0));
            if (u != null) {
                JsonObject r = new JsonObject();
                r.addProperty("photo", text(u, "user_photo"));
                for (String key : new String[]{"nickname", "gender", "age", "city", "signature", "photo_album"}) {
                    r.addProperty(key, text(u, key));
                }
                list.add(r);
            }
            return list;
        });
        b.servlets.put("memberC01182.update_personal_data", p -> {
            JsonObject u = user(p.get(0));
            if (u == null || p.size() < 6 || p.get(2).trim().isEmpty()) {
                return success("0");
            }
            String[] keys = {"user_photo", "nickname", "age", "city", "signature", "photo_album"};
            for (int i = 0; i < keys.length && i + 1 < p.size(); i++) {
                u.addProperty(keys[i], p.get(i + 1).trim());
            }
            return success("1");
        });
        b.servlets.put("memberC01215.se_namestate", p -> {
            String nickname = p.get(1).trim();
            JsonObject owner = b.find("nickname", nickname);
            JsonObject r = new JsonObject();
            r.addProperty("nickname", nickname);
            r.addProperty("namestate", owner != null && !text(owner, "id").equals(p.get(0)) ? "1" : "0");
            JsonArray list = new JsonArray();
            list.add(r);
            return list;
        });
        b.servlets.put("memberC01182.se_systemset", p -> {
            JsonArray list = new JsonArray();
            JsonObject u = user(p.get(0));
            if (u != null) {
                JsonObject r = new JsonObject();
                for (String key : new String[]{"phone", "wechat", "qq"}) {
                    r.addProperty(key, text(u, key));
                }
                list.add(r);
            }
            return list;
        });
        b.servlets.put("memberC01182.chang_wechatOrqq", p -> {
            JsonObject u = user(p.get(0));
            if (u == null) {
                return success("0");
            }
            u.addProperty("微信".equals(p.get(2)) ? "wechat" : "qq", p.get(1).trim());
            return success("1");
        });
        // The app checks the number first: "0" it is the one already bound, "2" another user has
        // it, "1" it may be bound (and the SMS code is asked next).
        b.servlets.put("member01165.bind_phone", p -> {
            JsonObject u = user(p.get(0));
            String phone = p.get(1);
            if (u == null || phone.equals(text(u, "phone"))) {
                return "0";
            }
            if (b.find("phone", phone) != null) {
                return "2";
            }
            return "1";
        });
        b.servlets.put("memberC01182.binding_phone", p -> {
            JsonObject u = user(p.get(0));
            String phone = p.get(1);
            boolean codeOk = p.get(2).equals(b.smsCodes.get(phone));
            JsonObject owner = b.find("phone", phone);
            if (u == null || !codeOk || (owner != null && owner != u)) {
                return success("0");
            }
            u.addProperty("phone", phone);
            b.smsCodes.remove(phone);
            return success("1");
        });
        b.servlets.put("memberC01215.se_kefuweixin", p -> {
            JsonObject r = new JsonObject();
            r.addProperty("weixin", kefuWeixin);
            r.addProperty("tel", kefuTel);
            JsonArray list = new JsonArray();
            list.add(r);
            return list;
        });
        b.servlets.put("memberC01215.add_yijianfankui", p -> {
            if (user(p.get(0)) == null || p.get(1).trim().isEmpty()) {
                return success("0");
            }
            JsonObject f = new JsonObject();
            f.addProperty("user", Integer.parseInt(p.get(0)));
            f.addProperty("text", p.get(1));
            f.addProperty("time", System.currentTimeMillis());
            feedback.add(f);
            return success("1");
        });
        // code 1: up to date; 2: a newer release; -1: a newer release that must be installed.
        b.signed.put("i/config/check_update.do", f -> {
            int have = (int) number(f.get("appCode"));
            JsonObject newest = null;
            boolean force = false;
            for (JsonObject r : releases) {
                if (r.get("code").getAsInt() > have) {
                    force |= r.has("force") && r.get("force").getAsBoolean();
                    if (newest == null || r.get("code").getAsInt() > newest.get("code").getAsInt()) {
                        newest = r;
                    }
                }
            }
            if (newest == null) {
                return Backend.reply(1, "已经是最新版本", null);
            }
            JsonObject data = new JsonObject();
            data.add("url", newest.get("url"));
            data.add("desciption", newest.get("desciption"));
            return Backend.reply(force ? -1 : 2, "发现新版本", data);
        });
        // The order-taking authentication: the user's video is in, the application waits review.
        b.signed.put("i/auth/upload_video.do", f -> {
            JsonObject u = user(f.get("user_id"));
            if (u == null || f.getOrDefault("vedio", "").isEmpty()) {
                return Backend.reply(0, "请上传视频", null);
            }
            u.addProperty("auth_video", f.get("vedio"));
            u.addProperty("is_authenticated", 1);
            return Backend.ok(new JsonObject());
        });
    }

    /** Wallet info and records, recharges, withdrawals and the month's figures. */
    private void wallet() {
        b.signed.put("i/wallet/info.do", f -> {
            JsonObject u = user(f.get("user_id"));
            if (u == null) {
                return Backend.reply(0, "用户不存在", null);
            }
            JsonObject data = new JsonObject();
            data.addProperty("revenue", String.valueOf(diamonds(u)));
            data.addProperty("wallet", yuan(money(u)));
            return Backend.ok(data);
        });
        b.signed.put("i/config/revenue.do", f -> Backend.ok(list(packages)));
        b.signed.put("i/wallet/zs_in_list.do", f -> Backend.ok(list(diamondsIn(id(f.get("user_id"))))));
        b.signed.put("i/wallet/zs_out_list.do", f -> Backend.ok(list(diamondsOut(id(f.get("user_id"))))));
        b.signed.put("i/wallet/list.do", f -> Backend.ok(list(balanceRecords(id(f.get("user_id")), (int) number(f.get("type"))))));
        b.signed.put("i/order/recharge.do", f -> {
            JsonObject u = user(f.get("user_id"));
            int type = (int) number(f.get("type"));
            JsonObject r = new JsonObject();
            if (u == null) {
                return Backend.reply(0, "用户不存在", null);
            } else if (type == 1) {
                JsonObject pack = pack(f.get("love_bean_id"));
                if (pack == null) {
                    return Backend.reply(0, "充值套餐不存在", null);
                }
                r.addProperty("money", number(pack.get("bean_price").getAsString()));
                r.addProperty("num", (int) (number(pack.get("bean_num").getAsString()) + number(pack.get("give_num").getAsString())));
            } else if (type == 2 && number(f.get("money")) > 0) {
                r.addProperty("money", number(f.get("money")));
                r.addProperty("num", number(f.get("money")));
            } else {
                return Backend.reply(0, "请输入充值金额", null);
            }
            String tradeNo = "R" + System.currentTimeMillis() + random.nextInt(1000);
            r.addProperty("id", tradeNo);
            r.addProperty("user", u.get("id").getAsInt());
            r.addProperty("type", type);
            r.addProperty("pay_id", f.getOrDefault("pay_id", ""));
            r.addProperty("time", System.currentTimeMillis());
            r.addProperty("status", 0);
            recharges.add(r);
            return Backend.ok(payRequest(tradeNo, r.get("money").getAsDouble()));
        });
        // A recharge's trade is confirmed here; any other trade goes on to the pay_confirm
        // installed before this one (Orders hands on what is not its own as well).
        Function<Map<String, String>, JsonObject> orders = b.signed.get("i/order/pay_confirm.do");
        b.signed.put("i/order/pay_confirm.do", f -> {
            JsonObject r = recharge(f.get("trade_no"));
            if (r == null) {
                return orders != null ? orders.apply(f) : Backend.reply(0, "订单不存在", null);
            }
            if (r.get("status").getAsInt() == 1) {
                return Backend.ok(new JsonObject());
            }
            if (!WechatPay.paid(tradeNo(r))) {
                return Backend.reply(0, "支付未完成", null);
            }
            r.addProperty("status", 1);
            JsonObject u = b.users.get(r.get("user").getAsInt());
            if (r.get("type").getAsInt() == 1) {
                u.addProperty("wallet", diamonds(u) + r.get("num").getAsInt());
            } else {
                u.addProperty("money", money(u) + r.get("num").getAsDouble());
            }
            return Backend.ok(new JsonObject());
        });
        b.signed.put("i/order/withdraw.do", f -> {
            JsonObject u = user(f.get("user_id"));
            double amount = number(f.get("amount"));
            if (u == null || amount <= 0) {
                return Backend.reply(0, "请输入提现金额", null);
            }
            if (amount > money(u) + 1e-9) {
                return Backend.reply(0, "余额不足", null);
            }
            u.addProperty("money", money(u) - amount);
            JsonObject w = new JsonObject();
            w.addProperty("user", u.get("id").getAsInt());
            w.addProperty("num", amount);
            w.addProperty("time", System.currentTimeMillis());
            w.addProperty("status", 0);
            payouts.add(w);
            return Backend.ok(new JsonObject());
        });
        b.servlets.put("memberD01198.cash_withdrawal", p -> {
            JsonObject u = user(p.get(0));
            int cash = (int) number(p.get(1));
            JsonObject r = new JsonObject();
            if (u == null || cash <= 0) {
                r.addProperty("success", "0");
                r.addProperty("msg", "请输入提现金额");
            } else if (cash * DIAMONDS_PER_YUAN > withdrawable(u.get("id").getAsInt())) {
                r.addProperty("success", "0");
                r.addProperty("msg", "可提现钻石不足");
            } else {
                JsonObject w = new JsonObject();
                w.addProperty("user", u.get("id").getAsInt());
                w.addProperty("cash", cash);
                w.addProperty("time", System.currentTimeMillis());
                withdrawals.add(w);
                u.addProperty("wallet", diamonds(u) - cash * DIAMONDS_PER_YUAN);
                u.addProperty("money", money(u) + cash);
                u.addProperty("cash", (u.has("cash") ? u.get("cash").getAsInt() : 0) + cash);
                r.addProperty("success", "1");
            }
            return r;
        });
        b.servlets.put("memberD01198.search_withdrawal_record", p -> {
            JsonArray list = new JsonArray();
            for (JsonObject w : newestFirst(withdrawals)) {
                if (w.get("user").getAsInt() == id(p.get(0))) {
                    list.add(withdrawal(w, "money_type", "钻石提现"));
                }
            }
            return list;
        });
        // Withdrawals of one month ("yyyy-MM"), all or those with the given status.
        b.servlets.put("mC01201.cash_details_search", p -> {
            JsonArray list = new JsonArray();
            for (JsonObject w : newestFirst(withdrawals)) {
                boolean inMonth = month(w.get("time").getAsLong()).equals(normalMonth(p.get(1)));
                if (w.get("user").getAsInt() == id(p.get(0)) && inMonth && (p.get(2).isEmpty() || "提现成功".equals(p.get(2)))) {
                    list.add(withdrawal(w, null, null));
                }
            }
            return list;
        });
        // Diamonds received in a month ("yyyy-MM" or "yyyy-M"): the list and its sum.
        b.servlets.put("aipengC.search_income_list", p -> {
            JsonArray list = new JsonArray();
            int sum = monthIncome(id(p.get(0)), p.get(1), null);
            monthIncome(id(p.get(0)), p.get(1), list);
            for (int i = 0; i < list.size(); i++) {
                list.get(i).getAsJsonObject().addProperty("allmoney", String.valueOf(sum));
            }
            return list;
        });
        b.servlets.put("aipengC.sum_income", p -> String.valueOf(monthIncome(id(p.get(0)), p.get(1), null)));
    }

    /** Invite codes: rewards for sign-ups with a code, and the inviter's figures and lists. */
    private void invitations() {
        Function<Map<String, String>, JsonObject> register = b.signed.get("i/user/register.do");
        b.signed.put("i/user/register.do", f -> {
            JsonObject reply = register.apply(f);
            if (reply.get("code").getAsInt() == 1) {
                JsonObject u = reply.getAsJsonObject("data").getAsJsonObject("user");
                JsonObject stored = b.users.get(u.get("id").getAsInt());
                stored.addProperty("registered", System.currentTimeMillis());
                JsonObject inviter = b.find("invite_num", f.getOrDefault("invite_code", ""));
                if (inviter != null && inviter != stored) {
                    stored.addProperty("inviter", inviter.get("id").getAsInt());
                    inviter.addProperty("wallet", diamonds(inviter) + INVITE_REWARD);
                    JsonObject r = new JsonObject();
                    r.addProperty("inviter", inviter.get("id").getAsInt());
                    r.addProperty("invitee", stored.get("id").getAsInt());
                    r.addProperty("num", INVITE_REWARD);
                    r.addProperty("time", System.currentTimeMillis());
                    rewards.add(r);
                }
            }
            return reply;
        });
        b.signed.put("i/user/popularize.do", f -> {
            JsonObject u = user(f.get("user_id"));
            if (u == null) {
                return Backend.reply(0, "用户不存在", null);
            }
            JsonObject data = new JsonObject();
            data.addProperty("invite_num", text(u, "invite_num"));
            data.addProperty("url", b.url() + "/i/user/invite.do?code=" + text(u, "invite_num"));
            data.addProperty("title", text(u, "nickname") + "邀请你来马上见");
            data.addProperty("description", "用邀请码" + text(u, "invite_num") + "注册，和TA马上见面");
            return Backend.ok(data);
        });
        b.servlets.put("memberD01198.search_popularize", p -> {
            int id = id(p.get(0));
            int men = 0, women = 0, today = 0, reward = 0;
            String day = day(System.currentTimeMillis());
            for (JsonObject u : invited(id)) {
                men += "男".equals(text(u, "gender")) ? 1 : 0;
                women += "女".equals(text(u, "gender")) ? 1 : 0;
                today += day(u.get("registered").getAsLong()).equals(day) ? 1 : 0;
            }
            for (JsonObject r : rewards) {
                reward += r.get("inviter").getAsInt() == id ? r.get("num").getAsInt() : 0;
            }
            JsonObject r = new JsonObject();
            r.addProperty("count_num", String.valueOf(invited(id).size()));
            r.addProperty("count_man", String.valueOf(men));
            r.addProperty("count_women", String.valueOf(women));
            r.addProperty("count_today", String.valueOf(today));
            r.addProperty("invite_price", String.valueOf(reward));
            r.addProperty("ableinvite_price", String.valueOf(reward));
            r.addProperty("able_money", String.valueOf(withdrawable(id) / DIAMONDS_PER_YUAN));
            JsonArray list = new JsonArray();
            list.add(r);
            return list;
        });
        b.servlets.put("memberD01198.search_invited", p -> {
            JsonArray list = new JsonArray();
            for (JsonObject u : invited(id(p.get(0)))) {
                JsonObject r = new JsonObject();
                r.addProperty("user_id", text(u, "id"));
                r.addProperty("nickname", text(u, "nickname"));
                r.addProperty("registered_time", time(u.get("registered").getAsLong()));
                list.add(r);
            }
            return list;
        });
        b.servlets.put("memberD01198.search_reward_details", p -> {
            JsonArray list = new JsonArray();
            for (JsonObject r : newestFirst(rewards)) {
                if (r.get("inviter").getAsInt() == id(p.get(0))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("nickname", text(b.users.get(r.get("invitee").getAsInt()), "nickname"));
                    row.addProperty("money_type", "邀请注册");
                    row.addProperty("cash", String.valueOf(r.get("num").getAsInt()));
                    row.addProperty("time", time(r.get("time").getAsLong()));
                    list.add(row);
                }
            }
            return list;
        });
    }

    /** Diamonds that may be cashed out: those earned (ledger income, rewards) and not yet cashed, at most all held. */
    private int withdrawable(int id) {
        int earned = 0;
        for (JsonObject t : b.ledger) {
            earned += t.get("to").getAsInt() == id ? t.get("amount").getAsInt() : 0;
        }
        for (JsonObject r : rewards) {
            earned += r.get("inviter").getAsInt() == id ? r.get("num").getAsInt() : 0;
        }
        for (JsonObject w : withdrawals) {
            earned -= w.get("user").getAsInt() == id ? w.get("cash").getAsInt() * DIAMONDS_PER_YUAN : 0;
        }
        return Math.max(0, Math.min(earned, diamonds(b.users.get(id))));
    }

    private List<JsonObject> diamondsIn(int id) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : recharges) {
            if (r.get("user").getAsInt() == id && r.get("type").getAsInt() == 1) {
                rows.add(record(r.get("num").getAsInt(), "充值钻石", r.get("time").getAsLong(), r.get("status").getAsInt()));
            }
        }
        for (JsonObject t : b.ledger) {
            if (t.get("to").getAsInt() == id) {
                rows.add(record(t.get("amount").getAsInt(), t.has("type") ? text(t, "type") : "收到钻石", t.get("time").getAsLong(), 1));
            }
        }
        for (JsonObject r : rewards) {
            if (r.get("inviter").getAsInt() == id) {
                rows.add(record(r.get("num").getAsInt(), "邀请奖励", r.get("time").getAsLong(), 1));
            }
        }
        return newestFirst(rows);
    }

    private List<JsonObject> diamondsOut(int id) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : b.ledger) {
            if (t.get("from").getAsInt() == id) {
                rows.add(record(t.get("amount").getAsInt(), t.has("type") ? text(t, "type") : "支出钻石", t.get("time").getAsLong(), 1));
            }
        }
        for (JsonObject w : withdrawals) {
            if (w.get("user").getAsInt() == id) {
                rows.add(record(w.get("cash").getAsInt() * DIAMONDS_PER_YUAN, "钻石提现", w.get("time").getAsLong(), 1));
            }
        }
        return newestFirst(rows);
    }

    /**
     * Balance records: 2 recharges, 3 spending, 4 withdrawals, 5 income (diamonds cashed in).
     * Nothing in this area spends the balance, so 3 lists nothing.
     */
    private List<JsonObject> balanceRecords(int id, int type) {
        List<JsonObject> rows = new ArrayList<>();
        if (type == 2) {
            for (JsonObject r : recharges) {
                if (r.get("user").getAsInt() == id && r.get("type").getAsInt() == 2) {
                    rows.add(record(yuan(r.get("money").getAsDouble()), "余额充值", r.get("time").getAsLong(), r.get("status").getAsInt()));
                }
            }
        } else if (type == 4) {
            for (JsonObject w : payouts) {
                if (w.get("user").getAsInt() == id) {
                    rows.add(record(yuan(w.get("num").getAsDouble()), "余额提现", w.get("time").getAsLong(), w.get("status").getAsInt()));
                }
            }
        } else if (type == 5) {
            for (JsonObject w : withdrawals) {
                if (w.get("user").getAsInt() == id) {
                    rows.add(record(w.get("cash").getAsInt(), "钻石提现", w.get("time").getAsLong(), 1));
                }
            }
        }
        return newestFirst(rows);
    }

    /** Sums, and lists into rows when given, the diamonds a user received in a month. */
    private int monthIncome(int id, String month, JsonArray rows) {
        int sum = 0;
        for (JsonObject t : newestFirst(b.ledger)) {
            if (t.get("to").getAsInt() == id && month(t.get("time").getAsLong()).equals(normalMonth(month))) {
                sum += t.get("amount").getAsInt();
                if (rows != null) {
                    JsonObject r = new JsonObject();
                    r.addProperty("type", text(t, "type"));
                    r.addProperty("nickname", text(b.users.get(t.get("from").getAsInt()), "nickname"));
                    r.addProperty("num", String.valueOf(t.get("amount").getAsInt()));
                    r.addProperty("money", String.valueOf(t.get("amount").getAsInt()));
                    r.addProperty("time", time(t.get("time").getAsLong()));
                    rows.add(r);
                }
            }
        }
        return sum;
    }

    private List<JsonObject> invited(int id) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : b.users.values()) {
            if (u.has("inviter") && u.get("inviter").getAsInt() == id) {
                list.add(u);
            }
        }
        return list;
    }

    /** Orders the payment from WeChat Pay and gives what the app's PayReq is made of. */
    private JsonObject payRequest(String tradeNo, double yuan) {
        String prepay = WechatPay.unifiedOrder(tradeNo, (int) Math.round(yuan * 100));
        JsonObject d = new JsonObject();
        String nonce = Long.toHexString(random.nextLong());
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        d.addProperty("outTradeNo", tradeNo);
        d.addProperty("appId", Orders.WECHAT_APP_ID);
        d.addProperty("partnerid", Orders.WECHAT_PARTNER_ID);
        d.addProperty("prepayid", prepay);
        d.addProperty("nonceStr", nonce);
        d.addProperty("timeStamp", timeStamp);
        d.addProperty("packageName", "Sign=WXPay");
        // The sign is an upper-case MD5 of the values run together. WeChat Pay's APP payment
        // signature instead hashes the sorted key=value pairs, joined by & and followed by the
        // merchant API key.
        d.addProperty("sign", md5(Orders.WECHAT_APP_ID + nonce + "Sign=WXPay" + Orders.WECHAT_PARTNER_ID + prepay + timeStamp));
        return d;
    }

    private static String tradeNo(JsonObject recharge) {
        return recharge.get("id").getAsString();
    }

    private JsonObject recharge(String tradeNo) {
        for (JsonObject r : recharges) {
            if (r.get("id").getAsString().equals(tradeNo)) {
                return r;
            }
        }
        return null;
    }

    private JsonObject pack(String id) {
        for (int i = 0; i < packages.size(); i++) {
            if (packages.get(i).getAsJsonObject().get("id").getAsString().equals(id)) {
                return packages.get(i).getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject withdrawal(JsonObject w, String key, String value) {
        JsonObject r = new JsonObject();
        r.addProperty("cash", String.valueOf(w.get("cash").getAsInt()));
        r.addProperty("time", time(w.get("time").getAsLong()));
        r.addProperty("status", "提现成功");
        if (key != null) {
            r.addProperty(key, value);
        }
        return r;
    }

    private static JsonObject record(Object num, String typeText, long time, int status) {
        JsonObject r = new JsonObject();
        r.addProperty("num", String.valueOf(num));
        r.addProperty("type_text", typeText);
        r.addProperty("time", time / 1000);
        r.addProperty("status", status);
        return r;
    }

    /** The rows by their "time", newest first (all rows of one list share its unit). */
    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort((x, y) -> Long.compare(y.get("time").getAsLong(), x.get("time").getAsLong()));
        return sorted;
    }

    private static JsonObject list(Object rows) {
        return Backend.data("list", rows);
    }

    private JsonObject user(String id) {
        try {
            return b.users.get(Integer.parseInt(id.trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int id(String id) {
        return (int) number(id);
    }

    private static int diamonds(JsonObject u) {
        return u != null && u.has("wallet") ? u.get("wallet").getAsInt() : 0;
    }

    static double money(JsonObject u) {
        return u.has("money") ? u.get("money").getAsDouble() : 0;
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String yuan(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static String text(JsonObject u, String key) {
        return u == null ? "" : Users.text(u, key);
    }

    private static JsonObject success(String value) {
        JsonObject r = new JsonObject();
        r.addProperty("success", value);
        return r;
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(ms));
    }

    private static String month(long ms) {
        return new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date(ms));
    }

    private static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(ms));
    }

    /** "yyyy-M" or "yyyy-MM" as "yyyy-MM". */
    private static String normalMonth(String month) {
        String[] parts = month.trim().split("-");
        return parts.length < 2 ? month : parts[0] + "-" + String.format(Locale.US, "%02d", (int) number(parts[1]));
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
                hex.append(String.format("%02X", x));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
