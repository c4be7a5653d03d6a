package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The backend stand-in's chat charges. A user's prices are the fields wordchat_price (each
 * message), videochat_price and voicechat_price (each minute) of the user, 0 when unset; a paid
 * message or a private picture or video seen moves the price in diamonds from the payer's wallet
 * to the other user's, through Backend.transfer, and is refused when the wallet is short. A
 * message to a user who has the sender on the "blacklist" (ids, kept by the profile area) is
 * refused. Pictures sent in a chat are posted to SXUploadFileServlet and read back from
 * /img/sximg/name.
 */
class Chat {
    private final Backend b;
    /** Pictures sent in chats, by the name the upload answered. */
    private final Map<String, byte[]> pictures = new HashMap<>();

    private Chat(Backend b) {
        this.b = b;
    }

    static void install(Backend b) {
        Chat chat = new Chat(b);
        b.server.createContext("/uiface/SXUploadFileServlet", ex -> chat.upload(ex, ""));
        b.server.createContext("/uiface/ImageServlet_01192", ex -> chat.upload(ex, b.url() + "/img/sximg/"));
        b.server.createContext("/img/sximg/", chat::picture);
        // Before each text, voice or picture message: fields user_id (sender), target_id.
        b.signed.put("i/pay/pay_msg.do", f -> {
            String result = chat.pay(f.get("user_id"), f.get("target_id"), -1);
            switch (result) {
                case "1":
                    return Backend.ok(Backend.data("wallet", wallet(chat.user(f.get("user_id")))));
                case "0":
                    return Backend.reply(0, "钻石余额不足，请先充值", null);
                case "-1":
                    return Backend.reply(0, "对方已把您拉入黑名单", null);
                default:
                    return Backend.reply(0, "用户不存在", null);
            }
        });
        // A paid message that the app has already checked the balance for (the short video):
        // p2 sender, p3 receiver; success "1", short "0", blacklisted "-1", unknown user "2".
        b.servlets.put("mB01201.message_one_pay", p -> success(chat.pay(p.get(0), p.get(1), -1)));
        // Seeing a private picture or video: payid, targetid, price (the price the sender set).
        b.servlets.put("mB01201.sximgvideopay", p -> success(chat.pay(p.get(0), p.get(1), Integer.parseInt(p.get(2)))));
        // p2 user: that user's three prices.
        b.servlets.put("member01198.search_chat_price_details", p -> {
            JsonArray list = new JsonArray();
            JsonObject u = chat.user(p.get(0));
            if (u != null) {
                JsonObject prices = new JsonObject();
                for (String key : new String[]{"wordchat_price", "videochat_price", "voicechat_price"}) {
                    prices.addProperty(key, String.valueOf(price(u, key)));
                }
                list.add(prices);
            }
            return list;
        });
    }

    /**
     * Charges the payer the amount, or for a message (amount -1) the receiver's wordchat_price:
     * "1" paid (nothing to pay counts), "0" the wallet is short, "-1" the receiver blacklisted
     * the payer (messages only), "2" no such user.
     */
    private synchronized String pay(String payerId, String receiverId, int amount) {
        JsonObject payer = user(payerId);
        JsonObject receiver = user(receiverId);
        if (payer == null || receiver == null) {
            return "2";
        }
        if (amount < 0 && receiver.has("blacklist")) {
            for (JsonElement id : receiver.getAsJsonArray("blacklist")) {
                if (id.getAsInt() == payer.get("id").getAsInt()) {
                    return "-1";
                }
            }
        }
        int price = amount < 0 ? price(receiver, "wordchat_price") : amount;
        if (price == 0) {
            return "1";
        }
        if (wallet(payer) < price) {
            return "0";
        }
        payer.addProperty("wallet", wallet(payer) - price);
        receiver.addProperty("wallet", wallet(receiver) + price);
        b.transfer(payer.get("id").getAsInt(), receiver.get("id").getAsInt(), price, amount < 0 ? "发送消息" : "查看私密消息");
        return "1";
    }

    private JsonObject user(String id) {
        try {
            return b.users.get(Integer.parseInt(id));
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    /**
     * A multipart POST with the parts user_id and file: keeps the file and answers
     * {"imgurl": its name}, or "0" for the name when there is no file.
     */
    private void upload(HttpExchange ex, String address) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String name = "0";
        byte[] file = type == null || !type.contains("boundary=") ? null
                : part(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), "file");
        if (file != null) {
            synchronized (pictures) {
                name = "sx" + (pictures.size() + 1) + ".jpg";
                pictures.put(name, file);
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("imgurl", file == null ? name : address + name);
        send(ex, 200, r.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** GET /img/sximg/name: the picture uploaded under that name. */
    private void picture(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/img/sximg/".length());
        byte[] file;
        synchronized (pictures) {
            file = pictures.get(name);
        }
        send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file);
    }

    /** The bytes of the named part of a multipart/form-data body, or null. */
    private static byte[] part(byte[] body, String boundary, String name) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "\r\n--" + boundary;
        int at = text.indexOf("--" + boundary);
        while (at >= 0) {
            int start = text.indexOf("\r\n\r\n", at);
            int end = start < 0 ? -1 : text.indexOf(delimiter, start);
            if (end < 0) {
                return null;
            }
            if (text.substring(at, start).contains("name=\"" + name + "\"")) {
                return Arrays.copyOfRange(body, start + 4, end);
            }
            at = end + 2;
        }
        return null;
    }

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** The user's diamonds. */
    private static int wallet(JsonObject u) {
        return u.has("wallet") ? u.get("wallet").getAsInt() : 0;
    }

    private static int price(JsonObject u, String key) {
        return u.has(key) && !u.get(key).isJsonNull() && !u.get(key).getAsString().isEmpty() ? u.get(key).getAsInt() : 0;
    }

    private static JsonObject success(String value) {
        JsonObject r = new JsonObject();
        r.addProperty("success", value);
        return r;
    }
}
