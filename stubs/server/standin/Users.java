/*
 * Answers the user list and user search requests from the backend's in-memory users, and builds
 * the weekly diamond rankings from its ledger. Each list or search request first passes through
 * seen, which stamps the caller with the next value of a shared counter (a count, not a clock
 * time) and, when given, their coordinates. The list request then filters by city and skill, sorts
 * by distance, by that counter or by descending id, and cuts out one page. page turns the chosen
 * users into reply rows, measuring each one's distance from the caller.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's user lists: i/user/list.do (active, recommended, by skill, nearby; ten
 * a page) and i/user/search.do. A request records where and when its user last was, which is what
 * "active" and "nearby" are computed from.
 */
class Users {
    static final int PAGE_SIZE = 10;
    private static long clock;

    static void install(Backend b) {
        b.signed.put("i/user/list.do", f -> {
            JsonObject me = seen(b, f);
            String status = f.getOrDefault("status", "huoyue");
            String city = f.getOrDefault("city", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject u : b.users.values()) {
                boolean inCity = status.equals("near") || city.isEmpty() || sameCity(city, text(u, "city"));
                if (u != me && inCity && (!status.equals("discovery") || offers(u, f.getOrDefault("skill_id", "0")))) {
                    found.add(u);
                }
            }
            if (status.equals("near")) {
                found.sort(Comparator.comparingDouble(u -> distance(me, u)));
            } else if (status.equals("huoyue")) {
                found.sort(Comparator.comparingLong((JsonObject u) -> u.has("active") ? u.get("active").getAsLong() : 0).reversed());
            } else {
                found.sort(Comparator.comparingInt((JsonObject u) -> u.get("id").getAsInt()).reversed());
            }
            int page = Math.max(1, Integer.parseInt(f.getOrDefault("page", "1")));
            int from = Math.min(found.size(), (page - 1) * PAGE_SIZE);
            return page(me, found.subList(from, Math.min(found.size(), from + PAGE_SIZE)), page);
        });
        b.servlets.put("mC01201.week_list1_search", p -> week(b, "to"));
        b.servlets.put("mC01201.week_list2_search", p -> week(b, "from"));
        b.signed.put("i/user/search.do", f -> {
            JsonObject me = seen(b, f);
            String keywords = f.getOrDefault("keywords", "").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject u : b.users.values()) {
                if (u != me && !keywords.isEmpty()
                        && (text(u, "nickname").contains(keywords) || text(u, "user_id").equals(keywords))) {
                    found.add(u);
                }
            }
            return found.isEmpty() ? Backend.reply(-2, "没有找到相关用户", null) : page(me, found, 1);
        });
    }

    /**
     * The week's ranking: users by the diamonds they received (week_list1, goddesses) or gave
     * (week_list2, the rich) in the last seven days, best first, ten at most.
     */
    private static JsonArray week(Backend b, String side) {
        Map<Integer, Integer> sums = new HashMap<>();
        long since = System.currentTimeMillis() - 7L * 24 * 3600 * 1000;
        for (JsonObject t : b.ledger) {
            if (t.get("time").getAsLong() >= since) {
                sums.merge(t.get(side).getAsInt(), t.get("amount").getAsInt(), Integer::sum);
            }
        }
        List<Map.Entry<Integer, Integer>> order = new ArrayList<>(sums.entrySet());
        order.sort(Map.Entry.<Integer, Integer>comparingByValue().reversed());
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, Integer> e : order.subList(0, Math.min(10, order.size()))) {
            JsonObject u = b.users.get(e.getKey());
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(e.getKey()));
            item.addProperty("nickname", text(u, "nickname"));
            item.addProperty("user_photo", text(u, "user_photo"));
            item.addProperty("weekinout", String.valueOf(e.getValue()));
            list.add(item);
        }
        return list;
    }

    /** Whether two names are one city, with or without 市 (上海, 上海市). */
    private static boolean sameCity(String a, String b) {
        return a.replaceAll("市$", "").equals(b.replaceAll("市$", ""));
    }

    /** Whether the user offers the catalogue skill; skill 0 is every skill. */
    private static boolean offers(JsonObject u, String skillId) {
        if ("0".equals(skillId)) {
            return true;
        }
        if (u.has("skills") && u.get("skills").isJsonArray()) {
            for (JsonElement e : u.getAsJsonArray("skills")) {
                if (skillId.equals(text(e.getAsJsonObject(), "skill_id"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The requesting user, with the place and time of this request recorded. */
    private static JsonObject seen(Backend b, Map<String, String> f) {
        JsonObject me = b.users.get(Integer.parseInt(f.getOrDefault("user_id", "0")));
        if (me != null) {
            me.addProperty("active", ++clock);
            if (f.containsKey("latitude")) {
                me.addProperty("latitude", Double.parseDouble(f.get("latitude")));
                me.addProperty("lontitude", Double.parseDouble(f.get("longitude")));
            }
        }
        return me;
    }

    private static JsonObject page(JsonObject me, List<JsonObject> users, int page) {
        JsonArray list = new JsonArray();
        for (JsonObject u : users) {
            JsonObject item = new JsonObject();
            item.add("user_id", u.get("id"));
            item.addProperty("user_photo", text(u, "user_photo"));
            item.addProperty("nickname", text(u, "nickname"));
            item.addProperty("gender", text(u, "gender"));
            item.addProperty("age", text(u, "age"));
            item.addProperty("voicechat_price", u.has("voicechat_price") ? u.get("voicechat_price").getAsInt() : 0);
            item.addProperty("distance", (int) distance(me, u));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("page", page);
        data.add("list", list);
        return Backend.ok(data);
    }

    static String text(JsonObject u, String key) {
        return u.has(key) && !u.get(key).isJsonNull() ? u.get(key).getAsString() : "";
    }

    /** Metres between two users' last places, 0 where either is unknown. */
    static double distance(JsonObject a, JsonObject b) {
        if (a == null || !a.has("latitude") || !b.has("latitude")) {
            return 0;
        }
        double lat1 = Math.toRadians(a.get("latitude").getAsDouble());
        double lat2 = Math.toRadians(b.get("latitude").getAsDouble());
        double dLon = Math.toRadians(b.get("lontitude").getAsDouble() - a.get("lontitude").getAsDouble());
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
