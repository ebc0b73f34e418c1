/*
 * Stand-in for the partner server, which can't be had: a small HTTP server (the JDK's HttpServer
 * and Gson) that answers the app's calls (model.http.api.ApiService) from its own seed data
 * (stubs/backend/seed.json) and the request. Every answer is {code, message, result}: 200, 403000
 * for a missing or logged-out token, 404000 for no data. Login checks brand, user and the MD5 of
 * the password; receive, allot and logout change its state. Lists are paged by page (rows per
 * page from pageSize, 20 by default), and the answer's pageSize is the number of pages. dateType
 * is 0 all, 1 this month, 2 last month, -1 the given range. Seed times are "yyyy-MM-dd HH:mm:ss",
 * or "@-N HH:mm:ss" for N days before today.
 * Run alone: main [port], or the system property backend.port (default 8080).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

public class BackendServer {
    static final int OK = 200;
    static final int NOT_LOGGED_IN = 403000;
    static final int NO_DATA = 404000;
    static final int REFUSED = 400000;

    private final JsonObject data;
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, Long> authorities = new HashMap<>();
    private HttpServer server;

    public BackendServer() {
        InputStream seed = BackendServer.class.getResourceAsStream("/seed.json");
        data = JsonParser.parseReader(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        resolveTimes(data);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "8080"));
        BackendServer backend = new BackendServer();
        backend.start(port);
        System.out.println("Backend stand-in on http://127.0.0.1:" + backend.getPort() + "/");
    }

    /**
     * Starts on the loopback address; port 0 takes a free port.
     */
    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    // ---- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseQuery(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(exchange.getRequestBody());
        parseQuery(new String(body, StandardCharsets.UTF_8), params);
        JsonObject answer;
        synchronized (this) {
            answer = route(exchange.getRequestURI().getPath(), params, exchange.getRequestHeaders().getFirst("token"),
                    exchange.getRequestHeaders().getFirst("shopId"));
        }
        byte[] out = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream buffer = new java.io.ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    private static void parseQuery(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    JsonObject route(String path, Map<String, String> p, String token, String shopHeader) {
        if (path.equals("/api/login")) {
            return login(p);
        }
        JsonObject session = token == null ? null : sessions.get(token);
        if (session == null) {
            return answer(NOT_LOGGED_IN, "登录已失效，请重新登录", null);
        }
        String shopId = shopOf(session, shopHeader);
        switch (path) {
            case "/api/logout":
                sessions.remove(token);
                return answer(OK, "", null);
            case "/api/shops":
                return list(filter(array("shops"), s -> canSee(session, str(s, "id"))), this::shopJson);
            case "/api/staffs":
                return list(filter(array("staff"), s -> shopId.equals(str(s, "shopId"))), this::staffJson);
            case "/api/profits":
                return page(p, filter(sortedDesc(array("profits"), "createTime"), r -> shopId.equals(str(r, "shopId"))),
                        r -> profitJson(r, session));
            case "/api/profits/receive":
                return receive(p, session, shopId);
            case "/api/password/verify":
                return verify(p, session);
            case "/api/profits/allot":
                return allot(p, session, shopId);
            case "/api/gratuity/statistical":
                return gratuityStatistical(p, shopId);
            case "/api/gratuity/realtime":
                return gratuityRealTime(shopId);
            case "/api/gratuity/ranking":
                return gratuityRanking(p, shopId);
            case "/api/referral/statistical":
                return referralStatistical(p, shopId);
            case "/api/referral/expenses":
                return referralExpenses(p, shopId);
            case "/api/referral/finish":
                return page(p, filter(sortedDesc(array("referralFinish"), "createTime"), r -> shopId.equals(str(r, "shopId"))
                        && inRange(str(r, "createTime"), range(-1, p))), this::finishJson);
            case "/api/referral/finish/detail":
                return detail(array("referralFinish"), p.get("id"), shopId, this::finishDetailJson);
            case "/api/referral/transform":
                return page(p, filter(sortedDesc(array("referralTransform"), "createTime"), r -> shopId.equals(str(r, "shopId"))
                        && inRange(str(r, "createTime"), range(-1, p))), this::transformJson);
            case "/api/referral/transform/detail":
                return detail(array("referralTransform"), p.get("id"), shopId, this::transformDetailJson);
            case "/api/contacts":
                return contacts(p, shopId);
            case "/api/turnover":
                return turnover(p, shopId);
            default:
                return answer(NO_DATA, "暂无数据", null);
        }
    }

    static JsonObject answer(int code, String message, JsonElement result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        answer.add("result", result);
        return answer;
    }

    // ---- accounts and session

    private JsonObject login(Map<String, String> p) {
        if (isEmpty(p.get("deviceId"))) {
            return answer(REFUSED, "deviceId不能为空", null);
        }
        String brand = p.get("brandName");
        String user = p.get("username");
        JsonObject account = first(array("accounts"), a -> str(a, "brand").equals(brand)
                && (isEmpty(user) ? "M".equals(str(a, "roleType")) : user.equals(str(a, "username"))));
        if (account == null) {
            return answer(REFUSED, first(array("accounts"), a -> str(a, "brand").equals(brand)) == null ? "品牌不存在" : "账号不存在", null);
        }
        if (!md5(str(account, "password")).equals(p.get("password"))) {
            return answer(REFUSED, "密码错误", null);
        }
        String token = UUID.randomUUID().toString();
        JsonObject session = new JsonObject();
        session.add("account", account);
        JsonArray shops = account.getAsJsonArray("shops");
        session.addProperty("shopId", shops.size() > 0 ? shops.get(0).getAsString() : "");
        sessions.put(token, session);
        JsonObject result = new JsonObject();
        for (String key : new String[]{"roleType", "roleTypeStr", "nickname", "avatarUrl", "bonus"}) {
            result.add(key, account.get(key));
        }
        result.addProperty("brandName", brand);
        result.addProperty("token", token);
        result.addProperty("shopId", str(session, "shopId"));
        result.addProperty("shopName", str(find(array("shops"), str(session, "shopId")), "name"));
        return answer(OK, "", result);
    }

    private boolean canSee(JsonObject session, String shopId) {
        for (JsonElement shop : session.getAsJsonObject("account").getAsJsonArray("shops")) {
            if (shop.getAsString().equals(shopId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The shop the app names in its shopId header, if the account may see it; else the one the
     * login chose.
     */
    private String shopOf(JsonObject session, String shopHeader) {
        return shopHeader != null && canSee(session, shopHeader) ? shopHeader : str(session, "shopId");
    }

    // ---- profits

    private JsonObject receive(Map<String, String> p, JsonObject session, String shopId) {
        JsonObject profit = find(array("profits"), p.get("id"));
        if (profit == null || !shopId.equals(str(profit, "shopId"))) {
            return answer(NO_DATA, "打赏不存在", null);
        }
        if (!"901".equals(state(profit))) {
            return answer(REFUSED, "该打赏不能签收", null);
        }
        JsonObject account = session.getAsJsonObject("account");
        profit.addProperty("state", "904");
        profit.addProperty("nickname", str(account, "nickname"));
        profit.addProperty("avatarUrl", str(account, "avatarUrl"));
        return answer(OK, "", profitJson(profit, session));
    }

    private JsonObject verify(Map<String, String> p, JsonObject session) {
        String rewardPassword = str(session.getAsJsonObject("account"), "rewardPassword");
        if (rewardPassword.isEmpty() || !md5(rewardPassword).equals(p.get("password"))) {
            return answer(REFUSED, "打赏密码错误", null);
        }
        String authority = UUID.randomUUID().toString();
        long expires = System.currentTimeMillis() + 30 * 60 * 1000L;
        authorities.put(authority, expires);
        JsonObject result = new JsonObject();
        result.addProperty("authorityResult", authority);
        result.addProperty("authorityExpired", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(expires)));
        return answer(OK, "", result);
    }

    private JsonObject allot(Map<String, String> p, JsonObject session, String shopId) {
        JsonObject profit = find(array("profits"), p.get("id"));
        JsonObject staff = find(array("staff"), p.get("staffId"));
        if (profit == null || !shopId.equals(str(profit, "shopId"))) {
            return answer(NO_DATA, "打赏不存在", null);
        }
        if (staff == null || !shopId.equals(str(staff, "shopId"))) {
            return answer(REFUSED, "请选择本店员工", null);
        }
        if (!profitOperations(profit, session).contains("DISTRIBUTE")) {
            return answer(REFUSED, "该打赏不能分配", null);
        }
        Long expires = authorities.get(p.get("authorityResult"));
        if (profit.get("needAuthorized").getAsBoolean() && (expires == null || expires < System.currentTimeMillis())) {
            return answer(REFUSED, "请先验证打赏密码", null);
        }
        profit.addProperty("state", "904");
        profit.addProperty("nickname", str(staff, "nickname"));
        profit.addProperty("avatarUrl", str(staff, "avatarUrl"));
        return answer(OK, "", null);
    }

    /**
     * 901 counts down to expiredTime, then has timed out (999); 904 counts down, then is signed
     * but unpaid (905).
     */
    private String state(JsonObject profit) {
        String state = str(profit, "state");
        boolean expired = parse(str(profit, "expiredTime")) < System.currentTimeMillis();
        if (expired && "901".equals(state)) {
            return "999";
        }
        return expired && "904".equals(state) ? "905" : state;
    }

    /**
     * A waiting reward can be received by staff and distributed by a manager; a received one can
     * still be distributed by a manager.
     */
    private List<String> profitOperations(JsonObject profit, JsonObject session) {
        List<String> operations = new ArrayList<>();
        boolean manager = "M".equals(str(session.getAsJsonObject("account"), "roleType"));
        String state = state(profit);
        if ("901".equals(state) && !manager) {
            operations.add("SIGN");
        }
        if (("901".equals(state) || "904".equals(state)) && manager) {
            operations.add("DISTRIBUTE");
        }
        return operations;
    }

    private JsonObject profitJson(JsonObject profit, JsonObject session) {
        JsonObject json = copy(profit, "id", "createTime", "expiredTime", "tableNo", "reasons", "orderAmount", "amount",
                "avatarUrl", "nickname", "needAuthorized");
        json.addProperty("state", state(profit));
        json.add("operations", new Gson().toJsonTree(profitOperations(profit, session)));
        return json;
    }

    // ---- gratuity

    private JsonObject gratuityStatistical(Map<String, String> p, String shopId) {
        long[] range = range(intParam(p, "dateType", 0), p);
        List<JsonObject> records = filter(array("gratuity"), r -> shopId.equals(str(r, "shopId")) && inRange(str(r, "time"), range));
        if (records.isEmpty()) {
            return answer(NO_DATA, "暂无数据", null);
        }
        JsonObject result = new JsonObject();
        result.addProperty("summary", sum(records, "amount"));
        result.addProperty("count", String.valueOf(records.size()));
        return answer(OK, "", result);
    }

    private JsonObject gratuityRealTime(String shopId) {
        List<JsonObject> records = filter(sortedDesc(array("gratuity"), "time"), r -> shopId.equals(str(r, "shopId")));
        return list(records.subList(0, Math.min(20, records.size())), r -> {
            JsonObject json = copy(find(array("staff"), str(r, "staffId")), "nickname", "avatarUrl");
            json.addProperty("staffId", str(r, "staffId"));
            json.addProperty("createTime", str(r, "time"));
            json.addProperty("count", str(r, "flowers"));
            return json;
        });
    }

    /**
     * Staff ranked by the gratuity amount they received in the range, best first.
     */
    private JsonObject gratuityRanking(Map<String, String> p, String shopId) {
        long[] range = range(-1, p);
        Map<String, JsonObject> byStaff = new LinkedHashMap<>();
        for (JsonObject r : filter(array("gratuity"), r -> shopId.equals(str(r, "shopId")) && inRange(str(r, "time"), range))) {
            JsonObject row = byStaff.computeIfAbsent(str(r, "staffId"), id -> {
                JsonObject json = copy(find(array("staff"), id), "nickname", "avatarUrl");
                json.addProperty("staffId", id);
                json.addProperty("count", "0");
                json.addProperty("amount", "0");
                return json;
            });
            row.addProperty("count", String.valueOf(Integer.parseInt(str(row, "count")) + Integer.parseInt(str(r, "flowers"))));
            row.addProperty("amount", new BigDecimal(str(row, "amount")).add(new BigDecimal(str(r, "amount"))).toPlainString());
        }
        List<JsonObject> rows = new ArrayList<>(byStaff.values());
        rows.sort((a, b) -> new BigDecimal(str(b, "amount")).compareTo(new BigDecimal(str(a, "amount"))));
        return page(p, rows, r -> r);
    }

    // ---- referral

    private JsonObject referralStatistical(Map<String, String> p, String shopId) {
        long[] range = range(intParam(p, "dateType", 0), p);
        List<JsonObject> finished = filter(array("referralFinish"), r -> shopId.equals(str(r, "shopId")) && inRange(str(r, "createTime"), range));
        List<JsonObject> pulled = filter(array("referralTransform"), r -> shopId.equals(str(r, "shopId")) && inRange(str(r, "createTime"), range));
        if (finished.isEmpty() && pulled.isEmpty()) {
            return answer(NO_DATA, "暂无数据", null);
        }
        int participants = 0;
        int consumed = 0;
        for (JsonObject f : finished) {
            for (JsonElement person : f.getAsJsonArray("participants")) {
                participants++;
                consumed += person.getAsJsonObject().get("consume").getAsBoolean() ? 1 : 0;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("taskCount", String.valueOf(finished.size()));
        result.addProperty("taskSuccessCount", String.valueOf(filter(finished, f -> str(f, "completeTime").length() > 0).size()));
        result.addProperty("playCount", String.valueOf(participants));
        result.addProperty("couponCount", String.valueOf(participants));
        result.addProperty("amount", sum(finished, "salary"));
        result.addProperty("drainageCount", String.valueOf(consumed + pulled.size()));
        result.addProperty("impressAmount", sum(pulled, "revenue"));
        return answer(OK, "", result);
    }

    private JsonObject referralExpenses(Map<String, String> p, String shopId) {
        JsonObject result = promotions(range(intParam(p, "dateType", 0), p), shopId);
        return result == null ? answer(NO_DATA, "暂无数据", null) : answer(OK, "", result);
    }

    private JsonObject promotions(long[] range, String shopId) {
        List<JsonObject> records = filter(array("promotions"), r -> shopId.equals(str(r, "shopId")) && inRange(str(r, "time"), range));
        if (records.isEmpty()) {
            return null;
        }
        JsonObject result = new JsonObject();
        for (String key : new String[]{"personTime", "promotionValue", "useCard", "exchangeCard"}) {
            result.addProperty(key, sum(records, key));
        }
        return result;
    }

    private JsonObject finishJson(JsonObject r) {
        JsonObject json = copy(r, "id", "nickname", "avatarUrl", "createTime", "salary");
        json.addProperty("receiveCount", String.valueOf(r.getAsJsonArray("participants").size()));
        return json;
    }

    private JsonObject finishDetailJson(JsonObject r) {
        JsonObject json = copy(r, "userId", "nickname", "avatarUrl", "phone", "completeTime", "salary", "orderTime",
                "orderAmount", "salerId", "participants");
        json.addProperty("number", String.valueOf(r.getAsJsonArray("participants").size()));
        return json;
    }

    private JsonObject transformJson(JsonObject r) {
        return copy(r, "id", "userId", "nickname", "avatarUrl", "amount", "createTime", "newPeople");
    }

    private JsonObject transformDetailJson(JsonObject r) {
        return copy(r, "nickname", "avatarUrl", "phone", "amount", "consumeShopName", "consumeTime", "couponTime",
                "fromUserName", "newPeople", "revenue", "reduceList");
    }

    private JsonObject detail(JsonArray records, String id, String shopId, Function<JsonObject, JsonObject> toJson) {
        JsonObject record = find(records, id);
        if (record == null || !shopId.equals(str(record, "shopId"))) {
            return answer(NO_DATA, "暂无数据", null);
        }
        return answer(OK, "", toJson.apply(record));
    }

    // ---- contacts

    /**
     * total: members of the shop. today: the range's new members by grade, member consumption
     * count and total, and its share of all consumption. yesterday: the same for yesterday.
     */
    private JsonObject contacts(Map<String, String> p, String shopId) {
        List<JsonObject> members = filter(array("members"), m -> shopId.equals(str(m, "shopId")));
        JsonObject result = new JsonObject();
        result.addProperty("total", String.valueOf(members.size()));
        result.add("today", contactDay(shopId, members, range(intParam(p, "dateType", 0), p)));
        result.add("yesterday", contactDay(shopId, members, dayRange(-1)));
        return answer(OK, "", result);
    }

    private JsonObject contactDay(String shopId, List<JsonObject> members, long[] range) {
        Map<String, Integer> byGrade = new LinkedHashMap<>();
        for (JsonElement grade : data.getAsJsonArray("grades")) {
            byGrade.put(grade.getAsString(), 0);
        }
        for (JsonObject m : filter(members, m -> inRange(str(m, "joinTime"), range))) {
            byGrade.merge(str(m, "grade"), 1, Integer::sum);
        }
        JsonArray news = new JsonArray();
        byGrade.forEach((name, count) -> {
            JsonObject grade = new JsonObject();
            grade.addProperty("name", name);
            grade.addProperty("count", String.valueOf(count));
            news.add(grade);
        });
        List<JsonObject> all = filter(array("consumptions"), c -> shopId.equals(str(c, "shopId")) && inRange(str(c, "time"), range));
        List<JsonObject> byMembers = filter(all, c -> str(c, "memberId").length() > 0);
        BigDecimal total = new BigDecimal(sum(all, "amount"));
        BigDecimal memberTotal = new BigDecimal(sum(byMembers, "amount"));
        JsonObject day = new JsonObject();
        day.add("news", news);
        day.addProperty("consumeCount", String.valueOf(byMembers.size()));
        day.addProperty("consumeTotal", memberTotal.toPlainString());
        day.addProperty("proportion", total.signum() == 0 ? 0f : memberTotal.floatValue() / total.floatValue());
        return day;
    }

    // ---- turnover

    private JsonObject turnover(Map<String, String> p, String shopId) {
        long[] range = range(-1, p);
        List<JsonObject> bills = filter(array("bills"), b -> shopId.equals(str(b, "shopId")) && inRange(str(b, "time"), range));
        JsonObject expenses = promotions(range, shopId);
        if (bills.isEmpty() && expenses == null) {
            return answer(NO_DATA, "暂无数据", null);
        }
        List<JsonObject> business = filter(bills, b -> "business".equals(str(b, "type")));
        List<JsonObject> cards = filter(bills, b -> "card".equals(str(b, "type")));
        List<JsonObject> paid = new ArrayList<>(business);
        paid.addAll(cards);
        JsonObject result = new JsonObject();
        if (!business.isEmpty()) {
            JsonObject info = totals(business, "amount");
            List<JsonObject> discounted = filter(business, b -> b.has("discount"));
            JsonObject discounts = new JsonObject();
            discounts.add("list", groups(discounted, "discountName", "discount"));
            discounts.addProperty("subtotal", sum(discounted, "discount"));
            addTwodfire(discounts, filter(discounted, b -> is(b, "twodfire")), "discount");
            info.add("business", discounts);
            JsonObject income = new JsonObject();
            income.add("list", groups(filter(business, b -> !is(b, "twodfire") && !is(b, "cash")), "pay", "paid"));
            income.add("towdfireList", groups(filter(business, b -> is(b, "twodfire")), "pay", "paid"));
            income.addProperty("subtotal", sum(business, "paid"));
            addTwodfire(income, filter(business, b -> is(b, "twodfire")), "paid");
            List<JsonObject> cash = filter(business, b -> is(b, "cash"));
            income.addProperty("cashAmount", sum(cash, "paid"));
            income.addProperty("cashCount", String.valueOf(cash.size()));
            info.add("realIncome", income);
            result.add("turnover", info);
        }
        if (!cards.isEmpty()) {
            JsonObject not = totals(cards, "paid");
            List<JsonObject> cash = filter(cards, b -> is(b, "cash"));
            not.addProperty("cashAmount", sum(cash, "paid"));
            not.addProperty("cashCount", String.valueOf(cash.size()));
            JsonArray byCard = new JsonArray();
            for (JsonElement group : groups(cards, "card", "paid")) {
                JsonObject card = group.getAsJsonObject();
                List<JsonObject> ofCard = filter(cards, b -> str(b, "card").equals(str(card, "name")));
                card.addProperty("giveAmount", sum(ofCard, "give"));
                card.add("payList", groups(ofCard, "pay", "paid"));
                byCard.add(card);
            }
            not.add("list", byCard);
            result.add("not", not);
        }
        List<JsonObject> referral = filter(bills, b -> "referral".equals(str(b, "type")));
        if (!referral.isEmpty()) {
            JsonObject json = totals(referral, "amount");
            json.addProperty("subtotal", str(json, "amount"));
            result.add("referral", json);
        }
        if (!paid.isEmpty()) {
            JsonObject real = totals(paid, "paid");
            real.addProperty("name", "实收汇总");
            addTwodfire(real, filter(paid, b -> is(b, "twodfire")), "paid");
            real.add("payList", groups(paid, "pay", "paid"));
            result.add("real", real);
            result.addProperty("summary", str(real, "amount"));
        }
        for (String kind : new String[]{"reward", "refund"}) {
            List<JsonObject> of = filter(bills, b -> kind.equals(str(b, "type")));
            if (!of.isEmpty()) {
                JsonObject json = totals(of, "amount");
                json.add("payList", groups(of, "pay", "amount"));
                result.add(kind, json);
            }
        }
        JsonArray coupons = new JsonArray();
        for (JsonElement group : groups(filter(bills, b -> "coupon".equals(str(b, "type"))), "coupon", "amount")) {
            group.getAsJsonObject().remove("amount");
            coupons.add(group);
        }
        result.add("coupons", coupons);
        result.add("expenses", expenses);
        return answer(OK, "", result);
    }

    private JsonObject totals(List<JsonObject> records, String amountKey) {
        JsonObject json = new JsonObject();
        json.addProperty("amount", sum(records, amountKey));
        json.addProperty("count", String.valueOf(records.size()));
        return json;
    }

    private void addTwodfire(JsonObject into, List<JsonObject> records, String amountKey) {
        into.addProperty("twodfireAmount", sum(records, amountKey));
        into.addProperty("twodfireCount", String.valueOf(records.size()));
    }

    /**
     * One {name, amount, count} row per distinct value of nameKey, in first-seen order.
     */
    private JsonArray groups(List<JsonObject> records, String nameKey, String amountKey) {
        Map<String, List<JsonObject>> byName = new LinkedHashMap<>();
        for (JsonObject r : records) {
            byName.computeIfAbsent(str(r, nameKey), k -> new ArrayList<>()).add(r);
        }
        JsonArray rows = new JsonArray();
        byName.forEach((name, of) -> {
            JsonObject row = totals(of, amountKey);
            row.addProperty("name", name);
            rows.add(row);
        });
        return rows;
    }

    // ---- lists and paging

    private JsonObject list(List<JsonObject> records, Function<JsonObject, JsonObject> toJson) {
        if (records.isEmpty()) {
            return answer(NO_DATA, "暂无数据", null);
        }
        JsonArray items = new JsonArray();
        records.forEach(r -> items.add(toJson.apply(r)));
        return answer(OK, "", items);
    }

    private JsonObject page(Map<String, String> p, List<JsonObject> records, Function<JsonObject, JsonObject> toJson) {
        if (records.isEmpty()) {
            return answer(NO_DATA, "暂无数据", null);
        }
        int rows = Math.max(1, intParam(p, "pageSize", 20));
        int page = Math.max(1, intParam(p, "page", 1));
        int pages = (records.size() + rows - 1) / rows;
        JsonArray items = new JsonArray();
        for (JsonObject r : records.subList(Math.min((page - 1) * rows, records.size()), Math.min(page * rows, records.size()))) {
            items.add(toJson.apply(r));
        }
        JsonObject result = new JsonObject();
        result.addProperty("page", page);
        result.addProperty("pageSize", pages);
        result.add("items", items);
        return answer(OK, "", result);
    }

    // ---- dates

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * Seed times "@-N HH:mm:ss" become the date N days before today.
     */
    private static void resolveTimes(JsonElement element) {
        if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(BackendServer::resolveTimes);
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                if (value.isJsonPrimitive() && value.getAsString().startsWith("@")) {
                    String[] parts = value.getAsString().substring(1).split(" ");
                    Calendar day = Calendar.getInstance();
                    day.add(Calendar.DAY_OF_MONTH, Integer.parseInt(parts[0]));
                    entry.setValue(new com.google.gson.JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " " + parts[1]));
                } else {
                    resolveTimes(value);
                }
            }
        }
    }

    /**
     * [from, to] in milliseconds: dateType 0 all time, 1 this month, 2 last month, -1 the
     * request's startDate/endDate (or startTime/endTime) in "yyyy/MM/dd HH:mm:ss".
     */
    private static long[] range(int dateType, Map<String, String> p) {
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
        switch (dateType) {
            case 0:
                return new long[]{Long.MIN_VALUE, Long.MAX_VALUE};
            case 1:
                return new long[]{month.getTimeInMillis(), Long.MAX_VALUE};
            case 2:
                long end = month.getTimeInMillis() - 1;
                month.add(Calendar.MONTH, -1);
                return new long[]{month.getTimeInMillis(), end};
            default:
                String from = p.containsKey("startDate") ? p.get("startDate") : p.get("startTime");
                String to = p.containsKey("endDate") ? p.get("endDate") : p.get("endTime");
                return new long[]{isEmpty(from) ? Long.MIN_VALUE : parseSlash(from), isEmpty(to) ? Long.MAX_VALUE : parseSlash(to)};
        }
    }

    private static long[] dayRange(int offset) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, offset);
        String date = new SimpleDateFormat("yyyy/MM/dd").format(day.getTime());
        return new long[]{parseSlash(date + " 00:00:00"), parseSlash(date + " 23:59:59")};
    }

    private static boolean inRange(String time, long[] range) {
        long at = parse(time);
        return at >= range[0] && at <= range[1];
    }

    private static long parse(String time) {
        try {
            return new SimpleDateFormat(DATE_TIME).parse(time).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("seed time " + time, e);
        }
    }

    private static long parseSlash(String time) {
        try {
            return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    // ---- data helpers

    private JsonArray array(String name) {
        return data.getAsJsonArray(name);
    }

    private static List<JsonObject> filter(Iterable<?> records, Predicate<JsonObject> keep) {
        List<JsonObject> kept = new ArrayList<>();
        for (Object r : records) {
            JsonObject record = r instanceof JsonElement ? ((JsonElement) r).getAsJsonObject() : (JsonObject) r;
            if (keep.test(record)) {
                kept.add(record);
            }
        }
        return kept;
    }

    private static JsonObject first(JsonArray records, Predicate<JsonObject> match) {
        List<JsonObject> found = filter(records, match);
        return found.isEmpty() ? null : found.get(0);
    }

    private static JsonObject find(JsonArray records, String id) {
        return id == null ? null : first(records, r -> id.equals(str(r, "id")));
    }

    private static List<JsonObject> sortedDesc(JsonArray records, String timeKey) {
        List<JsonObject> sorted = filter(records, r -> true);
        sorted.sort((a, b) -> Long.compare(parse(str(b, timeKey)), parse(str(a, timeKey))));
        return sorted;
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject json = new JsonObject();
        for (String key : keys) {
            if (from != null && from.has(key)) {
                json.add(key, from.get(key).deepCopy());
            }
        }
        return json;
    }

    private JsonObject shopJson(JsonObject shop) {
        return copy(shop, "id", "name", "address");
    }

    private JsonObject staffJson(JsonObject staff) {
        return copy(staff, "id", "name", "nickname", "avatarUrl");
    }

    static String str(JsonObject object, String key) {
        return object != null && object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    private static boolean is(JsonObject object, String key) {
        return object.has(key) && object.get(key).getAsBoolean();
    }

    private static String sum(List<JsonObject> records, String key) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject r : records) {
            if (str(r, key).length() > 0) {
                total = total.add(new BigDecimal(str(r, key)));
            }
        }
        return total.toPlainString();
    }

    private static int intParam(Map<String, String> p, String key, int fallback) {
        try {
            return Integer.parseInt(p.get(key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
