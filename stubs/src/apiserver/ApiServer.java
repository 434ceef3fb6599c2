/*
 * Stand-in for the app's API server (VeltatraConfig.URL = http://api.appvendor.example/v1.1.0/),
 * which cannot be had. It serves only the endpoints the app's code calls, on 127.0.0.1:80; the
 * hosts file beside it (-Djdk.net.hosts.file=stubs/hosts) points the API host at this machine.
 * Every reply is computed from an in-memory store that starts from stubs/seed.json. SMS codes go
 * out through a stand-in: they are printed to the log and kept in the store.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiServer {
    public static final String PREFIX = "/v1.1.0/";
    private static final String[] CARD_FIELDS = {"_id", "nickname", "name", "position", "city",
            "intro", "education", "career", "phone", "tags", "logo"};
    private static final String[] SERVICE_FIELDS = {"serviceName", "servicePrice", "address",
            "serviceTime", "serviceDetail", "serviceNote", "category1Id", "category2Id",
            "category1Name", "category2Name"};
    private static final String[] BANK_FIELDS = {"userName", "bankName", "bankNumber", "bankBranch"};
    private static final int RECOMMEND_PAGE = 10;
    private static ApiServer running;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> sessions = new HashMap<>();
    /** The store: users (each with its card), categories, services, orders, bankCards, imageData, sms. */
    private JsonObject data;
    private int seq;

    /** Starts the server once per JVM and resets its store to the seed. */
    public static synchronized ApiServer start() throws IOException {
        if (running == null) {
            running = new ApiServer();
        }
        running.load();
        return running;
    }

    private ApiServer() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
        server.createContext(PREFIX, this::handle);
        server.start();
    }

    private synchronized void load() throws IOException {
        data = gson.fromJson(Files.readString(Paths.get("stubs", "seed.json")), JsonObject.class);
        sessions.clear();
    }

    /** The store, for reading what the app has saved. */
    public synchronized JsonObject data() {
        return data.deepCopy();
    }

    /** The last SMS code sent to a phone. */
    public synchronized String smsCode(String phone) {
        String code = null;
        for (JsonElement sms : data.getAsJsonArray("sms")) {
            if (str(sms.getAsJsonObject(), "phone").equals(phone)) {
                code = str(sms.getAsJsonObject(), "code");
            }
        }
        return code;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
        if (path.startsWith("image/")) {
            serveImage(exchange, path.split("/")[1]);
            return;
        }
        Map<String, String> form = parseForm(exchange.getRequestBody());
        JsonObject user = sessionUser(exchange.getRequestHeaders().getFirst("cookie"));
        JsonObject reply = signed(form) ? reply(path, form, user) : code(6, "密钥错误");
        if (reply == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        if (path.equals("user/login") && reply.get("code").getAsInt() == 0) {
            String sid = token();
            sessions.put(sid, str(reply.getAsJsonObject("item"), "_id"));
            exchange.getResponseHeaders().add("Set-Cookie", "sid=" + sid + "; Path=/");
        }
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject reply(String path, Map<String, String> f, JsonObject user) {
        switch (path) {
            case "user/login":
                return login(f);
            case "user/isLogin":
                return code(user == null ? 1 : 0, null);
            case "sms":
            case "sms/register":
            case "sms/resetPassword":
                return sms(f, path.equals("sms/resetPassword"));
            case "user/register":
                return register(f);
            case "user/resetPassword":
                return resetPassword(f);
            case "card/query":
                if (f.containsKey("userId")) {
                    JsonObject owner = find("users", f.get("userId"));
                    return ok("items", list(owner == null ? null : card(owner)));
                }
                return user == null ? code(2, "登陆失效") : ok("item", card(user));
            case "card/recommend":
                return recommend(Integer.parseInt(f.getOrDefault("start", "0")));
            case "category/queryTree":
                return ok("items", data.get("categories"));
            case "service/query":
                return queryServices(f);
        }
        if (user == null) {
            return code(2, "登陆失效");
        }
        switch (path) {
            case "card/queryForCurrentUser":
                return ok("item", card(user));
            case "card/update":
                return updateCard(user, f);
            case "card/uploadLogo":
                if (!str(user, "_id").equals(f.get("_id"))) {
                    return code(3, null);
                }
                JsonObject logo = newImage(f.get("imgData"));
                user.getAsJsonObject("card").add("logo", logo);
                return ok("image", logo);
            case "bankCard/save":
                return saveBankCard(user, f);
            case "bankCard/update":
                return updateBankCard(user, f);
            case "bankCard/queryForCurrentUser":
                return ok("items", mine("bankCards", "userId", user));
            case "service/edit":
            case "service/uploadImage":
            case "service/deleteImage":
            case "service/applyPublish":
                return editService(path, user, f);
            case "order/queryForCurrentUser":
                return order(f.get("_id"), "buyerId", user);
            case "order/query":
                return order(f.get("_id"), "sellerId", user);
            default:
                return null;
        }
    }

    private JsonObject login(Map<String, String> f) {
        JsonObject user = userByPhone(f.get("phone"));
        if (user == null || !str(user, "password").equals(f.get("password"))) {
            return code(1, "手机号或密码错误");
        }
        return ok("item", card(user));
    }

    private JsonObject sms(Map<String, String> f, boolean resetPassword) {
        String phone = f.get("phone");
        if (phone == null || !phone.matches("1[3-9]\\d{9}")) {
            return code(3, "手机号码有误");
        }
        if (resetPassword && userByPhone(phone) == null) {
            return code(1, "该手机号未注册");
        }
        JsonObject sms = new JsonObject();
        sms.addProperty("phone", phone);
        sms.addProperty("code", String.format("%06d", random.nextInt(1000000)));
        sms.addProperty("sign", token());
        data.getAsJsonArray("sms").add(sms);
        System.out.println("SMS to " + phone + ": 验证码 " + str(sms, "code"));
        return ok("sign", sms.get("sign"));
    }

    /** The SMS record that the phone and code (and the sign, when one is sent) name, or null. */
    private JsonObject checkSms(Map<String, String> f) {
        String sign = f.getOrDefault("sign", "");
        for (JsonElement e : data.getAsJsonArray("sms")) {
            JsonObject sms = e.getAsJsonObject();
            if (str(sms, "phone").equals(f.get("phone")) && str(sms, "code").equals(f.get("code"))
                    && (sign.isEmpty() || str(sms, "sign").equals(sign))) {
                return sms;
            }
        }
        return null;
    }

    private JsonObject register(Map<String, String> f) {
        JsonObject sms = checkSms(f);
        if (sms == null) {
            return code(1, "验证码错误");
        }
        if (userByPhone(f.get("phone")) != null) {
            return code(1, "该手机号已注册");
        }
        data.getAsJsonArray("sms").remove(sms);
        JsonObject user = new JsonObject();
        user.addProperty("_id", "u" + (++seq + 100));
        user.addProperty("phone", f.get("phone"));
        user.addProperty("password", f.get("password"));
        JsonObject card = new JsonObject();
        card.add("_id", user.get("_id"));
        card.add("tags", new JsonArray());
        user.add("card", card);
        data.getAsJsonArray("users").add(user);
        return code(0, null);
    }

    private JsonObject resetPassword(Map<String, String> f) {
        JsonObject user = userByPhone(f.get("phone"));
        if (user == null) {
            return code(1, "该手机号未注册");
        }
        JsonObject sms = checkSms(f);
        if (sms == null) {
            return code(1, "验证码错误");
        }
        data.getAsJsonArray("sms").remove(sms);
        user.addProperty("password", f.get("password"));
        return code(0, null);
    }

    private JsonObject updateCard(JsonObject user, Map<String, String> f) {
        if (!str(user, "_id").equals(f.get("_id"))) {
            return code(3, null);
        }
        JsonObject card = user.getAsJsonObject("card");
        for (String field : CARD_FIELDS) {
            if (f.containsKey(field) && !field.equals("_id") && !field.equals("tags")) {
                card.addProperty(field, f.get(field));
            }
        }
        if (f.containsKey("tags")) {
            JsonArray tags = new JsonArray();
            for (String tag : f.get("tags").split("&")) {
                if (!tag.isEmpty()) {
                    tags.add(tag);
                }
            }
            card.add("tags", tags);
        }
        return ok("item", card(user));
    }

    private JsonObject recommend(int start) {
        JsonArray items = new JsonArray();
        JsonArray published = queryServices(Map.of("isPublish", "1")).getAsJsonArray("items");
        for (int i = start; i < published.size() && i < start + RECOMMEND_PAGE; i++) {
            JsonObject item = new JsonObject();
            JsonObject service = published.get(i).getAsJsonObject();
            item.add("service", service);
            item.add("card", card(find("users", str(service, "userId"))));
            items.add(item);
        }
        return ok("items", items);
    }

    private JsonObject queryServices(Map<String, String> f) {
        JsonArray items = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("services")) {
            JsonObject service = e.getAsJsonObject();
            if ((!f.containsKey("_id") || str(service, "_id").equals(f.get("_id")))
                    && (!f.containsKey("userId") || str(service, "userId").equals(f.get("userId")))
                    && (!"1".equals(f.get("isPublish")) || service.get("isPublish").getAsInt() == 1)) {
                items.add(service);
            }
        }
        return ok("items", items);
    }

    /** service/edit, uploadImage, deleteImage and applyPublish on one of the user's services ("" = new). */
    private JsonObject editService(String path, JsonObject user, Map<String, String> f) {
        String id = f.getOrDefault("_id", "");
        JsonObject service = id.isEmpty() ? null : find("services", id);
        if (id.isEmpty() && (path.equals("service/edit") || path.equals("service/uploadImage"))) {
            service = new JsonObject();
            service.addProperty("_id", "s" + (++seq + 100));
            service.add("userId", user.get("_id"));
            service.addProperty("isPublish", 0);
            service.add("images", new JsonArray());
            data.getAsJsonArray("services").add(service);
        }
        if (service == null || !str(service, "userId").equals(str(user, "_id"))) {
            return code(3, "参数有误");
        }
        JsonArray images = service.getAsJsonArray("images");
        switch (path) {
            case "service/edit":
                for (String field : SERVICE_FIELDS) {
                    if (f.containsKey(field)) {
                        service.addProperty(field, f.get(field));
                    }
                }
                JsonObject reply = service.deepCopy();
                reply.addProperty("code", 0);
                return reply;
            case "service/uploadImage":
                JsonObject image = newImage(f.get("imgData"));
                images.add(image);
                reply = ok("image", image);
                reply.add("serviceId", service.get("_id"));
                return reply;
            case "service/deleteImage":
                for (JsonElement e : images) {
                    if (str(e.getAsJsonObject(), "_id").equals(f.get("imgId"))) {
                        images.remove(e);
                        return code(0, null);
                    }
                }
                return code(3, "参数有误");
            default:
                service.addProperty("isPublish", 1);
                return code(0, null);
        }
    }

    private JsonObject saveBankCard(JsonObject user, Map<String, String> f) {
        JsonObject bank = new JsonObject();
        bank.addProperty("_id", "b" + (++seq + 100));
        bank.add("userId", user.get("_id"));
        for (String field : BANK_FIELDS) {
            if (f.get(field) == null || f.get(field).isEmpty()) {
                return code(3, "参数有误");
            }
            bank.addProperty(field, f.get(field));
        }
        data.getAsJsonArray("bankCards").add(bank);
        return ok("item", bank);
    }

    private JsonObject updateBankCard(JsonObject user, Map<String, String> f) {
        JsonObject bank = find("bankCards", f.get("_id"));
        if (bank == null || !str(bank, "userId").equals(str(user, "_id"))) {
            return code(3, "参数有误");
        }
        for (String field : BANK_FIELDS) {
            if (f.containsKey(field)) {
                bank.addProperty(field, f.get(field));
            }
        }
        JsonObject reply = bank.deepCopy();
        reply.addProperty("code", 0);
        return reply;
    }

    /** The order with its service, if the user is its buyer or seller (by side). */
    private JsonObject order(String id, String side, JsonObject user) {
        JsonObject order = find("orders", id);
        if (order == null || !str(order, side).equals(str(user, "_id"))) {
            return code(3, "参数有误");
        }
        JsonObject item = order.deepCopy();
        item.add("service", find("services", str(order, "serviceId")));
        return ok("item", item);
    }

    /** Stores a data URI picture and gives its {_id, url: {n, b}}. */
    private JsonObject newImage(String dataUri) {
        String id = "img" + (++seq + 100);
        data.getAsJsonObject("imageData").addProperty(id, dataUri);
        String base = str(data, "baseUrl") + "image/" + id + "/";
        JsonObject url = new JsonObject();
        url.addProperty("n", base + "n");
        url.addProperty("b", base + "b");
        JsonObject image = new JsonObject();
        image.addProperty("_id", id);
        image.add("url", url);
        return image;
    }

    private void serveImage(HttpExchange exchange, String id) throws IOException {
        JsonElement dataUri = data.getAsJsonObject("imageData").get(id);
        if (dataUri == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        String[] parts = dataUri.getAsString().split(",", 2);
        byte[] body = Base64.getDecoder().decode(parts[1]);
        exchange.getResponseHeaders().add("Content-Type", parts[0].substring(5, parts[0].indexOf(';')));
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The card in the field order the app's Card has, without the empty fields. */
    private JsonObject card(JsonObject user) {
        JsonObject card = user.getAsJsonObject("card");
        JsonObject ordered = new JsonObject();
        for (String field : CARD_FIELDS) {
            if (card.has(field) && !card.get(field).isJsonNull()) {
                ordered.add(field, card.get(field));
            }
        }
        return ordered;
    }

    /**
     * The request is signed when its key is the MD5 chain over the salt and its other fields; the
     * app sends the calls that have no fields with no body and so with no key.
     */
    private boolean signed(Map<String, String> f) {
        if (f.isEmpty()) {
            return true;
        }
        List<String> keys = new ArrayList<>(f.keySet());
        keys.remove("key");
        keys.sort(String.CASE_INSENSITIVE_ORDER);
        StringBuilder text = new StringBuilder(str(data, "signSalt"));
        for (String key : keys) {
            text.append(f.get(key));
        }
        return md5(md5(text.toString()).substring(8, 16)).equals(f.get("key"));
    }

    private JsonObject sessionUser(String cookie) {
        if (cookie != null) {
            for (String part : cookie.split(";")) {
                String userId = part.trim().startsWith("sid=") ? sessions.get(part.trim().substring(4)) : null;
                if (userId != null) {
                    return find("users", userId);
                }
            }
        }
        return null;
    }

    private JsonObject userByPhone(String phone) {
        return find("users", "phone", phone);
    }

    private JsonObject find(String collection, String id) {
        return find(collection, "_id", id);
    }

    private JsonObject find(String collection, String field, String value) {
        for (JsonElement e : data.getAsJsonArray(collection)) {
            if (str(e.getAsJsonObject(), field).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray mine(String collection, String ownerField, JsonObject user) {
        JsonArray items = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(collection)) {
            if (str(e.getAsJsonObject(), ownerField).equals(str(user, "_id"))) {
                items.add(e);
            }
        }
        return items;
    }

    private static JsonArray list(JsonElement element) {
        JsonArray array = new JsonArray();
        if (element != null) {
            array.add(element);
        }
        return array;
    }

    private static JsonObject ok(String key, JsonElement value) {
        JsonObject reply = code(0, null);
        reply.add(key, value);
        return reply;
    }

    private static JsonObject code(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        if (msg != null) {
            reply.addProperty("msg", msg);
        }
        return reply;
    }

    private static String str(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString() : "";
    }

    private static Map<String, String> parseForm(InputStream in) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return form;
    }

    private String token() {
        return new BigInteger(64, random).toString(16);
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
