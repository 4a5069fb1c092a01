// Stand-in for the game server: answers every NetApiService path on loopback with JSON, state in memory seeded from game-server.json beside it.
package com.vellevo.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;

public class GameServer {
    /** The setting NetApi reads for BASE_URL. */
    public static final String SETTING = "game.server";
    private static GameServer instance;

    public final int port;
    public final String baseUrl;
    /** The whole state; each list is a JSON array of objects, as in the data file. */
    public final JsonObject data;
    /** The paths posted so far, in order. */
    public final List<String> requests = new ArrayList<>();
    /** Paths a test makes fail: each is answered with its HTTP status and no body. */
    public final Map<String, Integer> failures = new HashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<Integer, Long> runningSince = new HashMap<>();
    private final Map<Integer, List<Integer>> liveUsers = new HashMap<>();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final Random random = new Random();
    private final byte[] placeholder;

    private GameServer() throws IOException {
        try (InputStream in = GameServer.class.getResourceAsStream("game-server.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
        }
        try (InputStream in = GameServer.class.getResourceAsStream("placeholder.png")) {
            placeholder = read(in);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "GameServer");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        port = http.getAddress().getPort();
        baseUrl = "http://127.0.0.1:" + port;
    }

    /** Starts the stand-in once on an ephemeral loopback port and sets the setting NetApi reads. */
    public static synchronized GameServer start() {
        if (instance == null) {
            try {
                instance = new GameServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(SETTING, instance.baseUrl);
        return instance;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        byte[] out = new byte[0];
        String type = "application/json; charset=utf-8";
        try {
            if ("GET".equals(exchange.getRequestMethod())) {
                // Every image path gets the same placeholder bytes labelled image/png, even paths
                // ending in .jpg, .webp or .gif, unlike a real image host, which returns each
                // file's own picture and type.
                if (path.matches(".*\\.(png|jpg|jpeg|webp|gif)")) {
                    out = placeholder;
                    type = "image/png";
                } else {
                    status = 404;
                }
            } else {
                String body = new String(read(exchange.getRequestBody()), "UTF-8").trim();
                JsonObject req = body.startsWith("{") ? new JsonParser().parse(body).getAsJsonObject() : new JsonObject();
                JsonObject answer;
                synchronized (this) {
                    requests.add(path);
                    answer = failures.containsKey(path) ? null : answer(path, req, exchange);
                }
                if (answer == null) {
                    status = failures.getOrDefault(path, 404);
                } else {
                    out = answer.toString().getBytes("UTF-8");
                }
            }
        } catch (Exception e) {
            status = 500;
            out = String.valueOf(e).getBytes("UTF-8");
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject answer(String path, JsonObject req, HttpExchange exchange) {
        endOverdueRounds();
        if ("/auth/login".equals(path)) {
            return login(req, exchange);
        }
        JsonObject user = sessionUser(exchange);
        int uid = user == null ? 0 : user.get("id").getAsInt();
        switch (path) {
            case "/posters/getAllPosters":
                return ok().add("posters", data.get("posters")).done();
            case "/clawers/getAllDollTypeTag":
                return ok().add("doll_type_tags", data.get("tags")).done();
            case "/clawers/getAllDollType":
                return ok().add("doll_types", dollTypes(null)).done();
            case "/clawers/getDollTypesList":
                return ok().add("doll_types", page(dollTypes(str(req, "tag")), req)).done();
            case "/clawers/getDollTypeImages": {
                JsonObject type = find("dollTypes", num(req, "doll_type_id"));
                return type == null ? null : ok().add("images", type.get("images")).done();
            }
            case "/clawers/getClawersList": {
                JsonArray list = new JsonArray();
                for (JsonObject c : all("clawers")) {
                    if (!req.has("doll_type_id") || num(c, "dollTypeId") == num(req, "doll_type_id")) {
                        list.add(clawer(c));
                    }
                }
                return ok().add("clawers", page(list, req)).put("count", list.size()).done();
            }
            case "/clawers/getClawerDetail": {
                JsonObject c = find("clawers", num(req, "clawer_id"));
                return c == null ? fail(2000, "娃娃机不存在") : ok().add("clawer", clawer(c)).done();
            }
            case "/clawers/getClawerStatus": {
                JsonObject c = find("clawers", num(req, "clawer_id"));
                if (c == null) {
                    return fail(2000, "娃娃机不存在");
                }
                JsonObject player = find("users", num(c, "currentUserId"));
                return ok().put("status", num(c, "status")).add("current_user", player == null ? null : userinfo(player)).done();
            }
            case "/clawers/getClawerSuccessRecord": {
                JsonArray list = new JsonArray();
                for (JsonObject r : all("results")) {
                    if (num(r, "clawerId") == num(req, "clawer_id")) {
                        JsonObject result = r.deepCopy();
                        result.add("user", userinfo(find("users", num(r, "userId"))));
                        list.add(result);
                    }
                }
                return ok().add("records", list).done();
            }
            case "/clawers/getClawSuccessNotices": {
                JsonArray notices = data.getAsJsonArray("notices");
                JsonArray last = new JsonArray();
                for (int i = notices.size() - 1; i >= Math.max(0, notices.size() - 10); i--) {
                    last.add(notices.get(i));
                }
                return ok().add("notices", last).done();
            }
            case "/coins/getPayItems":
                return ok().add("pay_items", data.get("payItems")).done();
        }
        if (user == null) {
            return path.startsWith("/users/") || path.startsWith("/clawers/") || path.startsWith("/prizes/") || path.startsWith("/coins/")
                    ? fail(401, "请先登录") : null;
        }
        switch (path) {
            case "/users/getUserInfo":
                return ok().add("user", userinfo(user)).done();
            case "/users/getCoin":
                return ok().put("coin", num(user, "coin")).done();
            case "/users/getPoint":
                return ok().put("point", num(user, "point")).done();
            case "/users/getUserRank":
                return rank(uid);
            case "/users/getClawRecords": {
                List<JsonObject> ended = newestFirst(mine("clawRecords", uid));
                ended.removeIf(r -> !r.has("result"));
                return ok().add("claw_records", page(ended, req)).done();
            }
            case "/users/getPointRecords":
                return ok().add("claw_records", page(newestFirst(mine("pointRecords", uid)), req)).done();
            case "/coins/getCoinRecords":
                return ok().add("coin_records", page(newestFirst(mine("coinRecords", uid)), req)).done();
            case "/users/getWeekCard":
                return ok().add("week_card", card(user.getAsJsonObject("weekCard"))).done();
            case "/users/getMonthCard":
                return ok().add("month_card", card(user.getAsJsonObject("monthCard"))).done();
            case "/users/receiveWeekCardReward":
                return claimCard(user, "weekCard", "周卡奖励");
            case "/users/receiveMonthCardReward":
                return claimCard(user, "monthCard", "月卡奖励");
            case "/users/getAddresses":
                return ok().add("addresses", mine("addresses", uid)).done();
            case "/users/addAddress": {
                JsonObject address = req.deepCopy();
                address.addProperty("id", nextId("addresses"));
                address.addProperty("userId", uid);
                data.getAsJsonArray("addresses").add(address);
                return ok().done();
            }
            case "/users/updateAddress": {
                JsonObject address = find("addresses", num(req, "id"));
                if (address == null || num(address, "userId") != uid) {
                    return fail(3000, "地址不存在");
                }
                for (Map.Entry<String, JsonElement> e : req.entrySet()) {
                    if (!"id".equals(e.getKey())) {
                        address.add(e.getKey(), e.getValue());
                    }
                }
                return ok().done();
            }
            case "/users/getInvitationCodeUsedInfo":
                return ok().put("use_count", num(user, "useCount")).put("total_reward_conis", num(user, "totalRewardCoins")).done();
            case "/users/useInvitationCode":
                return useInvitationCode(user, str(req, "invitation_code"));
            case "/prizes/getPrizes":
            case "/prizes/getPrizesByStatus": {
                JsonArray list = new JsonArray();
                for (JsonObject p : newestFirst(mine("prizes", uid))) {
                    if (!req.has("status") || num(p, "status") == num(req, "status")) {
                        p.addProperty("statusText", prizeStatusText(num(p, "status")));
                        list.add(p);
                    }
                }
                return ok().add("prizes", page(list, req)).put("count", list.size()).done();
            }
            case "/prizes/convertCoins":
                return convert(user, req.getAsJsonArray("prize_ids"));
            case "/prizes/sendPrizes":
                return ship(user, req.getAsJsonArray("prize_ids"), num(req, "address_id"));
            case "/prizes/getInvoiceByPrizeId":
                for (JsonObject invoice : all("invoices")) {
                    for (JsonElement id : invoice.getAsJsonArray("prizeIds")) {
                        if (id.getAsInt() == num(req, "prize_id") && num(invoice, "userId") == uid) {
                            return ok().add("invoice", invoice).done();
                        }
                    }
                }
                return fail(3001, "没有发货单");
            case "/prizes/getExpressInfoByInvoiceId": {
                JsonObject invoice = find("invoices", num(req, "invoice_id"));
                if (invoice == null || num(invoice, "userId") != uid) {
                    return fail(3001, "没有发货单");
                }
                return ok().add("expressCompany", invoice.get("expressCompany")).add("expressNumber", invoice.get("expressNumber"))
                        .add("traces", invoice.get("traces")).done();
            }
            case "/clawers/start":
                return start(user, find("clawers", num(req, "clawer_id")));
            case "/clawers/gameResult": {
                JsonObject record = find("clawRecords", num(req, "claw_record_id"));
                if (record == null || num(record, "userId") != uid) {
                    return fail(2001, "没有这局游戏");
                }
                return ok().put("result", record.has("result") ? Integer.parseInt(record.get("result").getAsString()) : -1).done();
            }
            case "/clawers/enterClawerLive":
            case "/clawers/leaveClawerLive": {
                List<Integer> viewers = liveUsers.computeIfAbsent(num(req, "clawer_id"), k -> new ArrayList<>());
                viewers.remove(Integer.valueOf(uid));
                if (path.endsWith("enterClawerLive")) {
                    viewers.add(uid);
                }
                return ok().done();
            }
            case "/clawers/getUsersInClawLive": {
                JsonArray list = new JsonArray();
                for (int id : liveUsers.getOrDefault(num(req, "clawer_id"), new ArrayList<>())) {
                    list.add(userinfo(find("users", id)));
                }
                return ok().add("users", list).done();
            }
            case "/clawers/receiveCoinsAfterShare": {
                JsonObject record = find("clawRecords", num(req, "claw_record_id"));
                if (record == null || num(record, "userId") != uid || !"1".equals(str(record, "result")) || record.has("shared")) {
                    return fail(2006, "不能领取分享奖励");
                }
                record.addProperty("shared", true);
                int points = num(data.getAsJsonObject("settings"), "sharePoints");
                addPoints(user, points, "分享奖励");
                return ok().put("add_point", points).done();
            }
            case "/clawers/submitComplaint": {
                JsonObject record = find("clawRecords", num(req, "claw_record_id"));
                if (record == null || num(record, "userId") != uid || !record.has("result") || record.has("complaint")) {
                    return fail(2007, "不能申诉");
                }
                record.addProperty("complaint", str(req, "reason"));
                return ok().done();
            }
        }
        if (path.startsWith("/clawers/")) {
            String action = path.substring(9);
            if (action.matches("(forward|backward|left|right)(Light)?|stop|grab")) {
                return control(uid, find("clawRecords", num(req, "claw_record_id")), action);
            }
        }
        return null;
    }

    private JsonObject login(JsonObject req, HttpExchange exchange) {
        String username = str(req, "username");
        if (username == null || username.isEmpty() || str(req, "sign") == null) {
            return fail(1001, "登录失败");
        }
        JsonObject user = null;
        for (JsonObject u : all("users")) {
            if (username.equals(str(u, "username"))) {
                user = u;
            }
        }
        if (user == null) {
            user = data.getAsJsonObject("settings").getAsJsonObject("newUser").deepCopy();
            int id = nextId("users");
            user.addProperty("id", id);
            user.addProperty("username", username);
            user.addProperty("name", username);
            user.addProperty("invitationCode", "A" + (10000 + id));
            data.getAsJsonArray("users").add(user);
            record("coinRecords", user, "coin", num(user, "coin"), "新用户赠送");
            record("pointRecords", user, "point", num(user, "point"), "新用户赠送");
        }
        if (str(req, "nickname") != null && !str(req, "nickname").isEmpty()) {
            user.addProperty("name", str(req, "nickname"));
        }
        if (str(req, "headurl") != null && !str(req, "headurl").isEmpty()) {
            user.addProperty("headImgUrl", str(req, "headurl"));
        }
        String session = UUID.randomUUID().toString();
        sessions.put(session, user.get("id").getAsInt());
        exchange.getResponseHeaders().add("Set-Cookie", "SESSION=" + session + "; Path=/; HttpOnly");
        return ok().add("user", userinfo(user)).done();
    }

    private JsonObject start(JsonObject user, JsonObject clawer) {
        if (clawer == null || clawer.has("fault") && clawer.get("fault").getAsBoolean()) {
            return fail(2000, "娃娃机错误");
        }
        if (num(clawer, "status") != 0) {
            return fail(2002, "娃娃机不空闲");
        }
        JsonObject type = find("dollTypes", num(clawer, "dollTypeId"));
        int point = num(type, "point");
        int price = Integer.parseInt(str(type, "price"));
        if (point > 0 && num(user, "point") < point) {
            return fail(2003, "积分不足");
        }
        if (point <= 0 && num(user, "coin") < price) {
            return fail(2004, "金币不足");
        }
        if (point > 0) {
            addPoints(user, -point, "抓娃娃 " + str(type, "name"));
        } else {
            addCoins(user, -price, "抓娃娃 " + str(type, "name"));
        }
        JsonObject record = new JsonObject();
        int id = nextId("clawRecords");
        record.addProperty("id", id);
        record.addProperty("userId", user.get("id").getAsInt());
        record.addProperty("clawerId", num(clawer, "id"));
        record.addProperty("dollTypeId", num(type, "id"));
        record.addProperty("remoteGameId", "G" + id);
        record.addProperty("createTime", now());
        data.getAsJsonArray("clawRecords").add(record);
        clawer.addProperty("status", 1);
        clawer.addProperty("currentUserId", user.get("id").getAsInt());
        runningSince.put(id, System.currentTimeMillis());
        return ok().put("claw_record_id", id).done();
    }

    private JsonObject control(int uid, JsonObject record, String action) {
        if (record == null || num(record, "userId") != uid || !runningSince.containsKey(num(record, "id"))) {
            return fail(2001, "没有进行中的游戏");
        }
        if ("grab".equals(action)) {
            grab(record);
        }
        return ok().done();
    }

    /** The claw comes down: the machine's win rate decides, the round ends and a win becomes a prize. */
    private void grab(JsonObject record) {
        int id = num(record, "id");
        JsonObject clawer = find("clawers", num(record, "clawerId"));
        JsonObject user = find("users", num(record, "userId"));
        boolean win = random.nextDouble() < clawer.get("winRate").getAsDouble();
        runningSince.remove(id);
        record.addProperty("result", win ? "1" : "0");
        clawer.addProperty("status", 0);
        clawer.remove("currentUserId");
        if (win) {
            JsonObject prize = new JsonObject();
            prize.addProperty("id", nextId("prizes"));
            prize.addProperty("userId", num(user, "id"));
            prize.addProperty("dollTypeId", num(record, "dollTypeId"));
            prize.addProperty("clawRecordId", id);
            prize.addProperty("status", 0);
            prize.addProperty("createTime", now());
            data.getAsJsonArray("prizes").add(prize);
            JsonObject result = new JsonObject();
            result.addProperty("id", nextId("results"));
            result.addProperty("userId", num(user, "id"));
            result.addProperty("clawerId", num(clawer, "id"));
            result.addProperty("startTime", str(record, "createTime"));
            result.addProperty("createTime", now());
            data.getAsJsonArray("results").add(result);
            JsonObject notice = new JsonObject();
            notice.addProperty("text", str(user, "name") + " 抓中了 " + str(find("dollTypes", num(record, "dollTypeId")), "name"));
            data.getAsJsonArray("notices").add(notice);
        }
    }

    /** A round nobody grabs in time ends by itself, as the machine drops the claw when its timer runs out. */
    private void endOverdueRounds() {
        long limit = num(data.getAsJsonObject("settings"), "roundSeconds") * 1000L;
        for (Map.Entry<Integer, Long> e : new HashMap<>(runningSince).entrySet()) {
            if (System.currentTimeMillis() - e.getValue() > limit) {
                grab(find("clawRecords", e.getKey()));
            }
        }
    }

    /** A card's reward is claimed once a day. */
    private JsonObject card(JsonObject reward) {
        if (reward == null) {
            return null;
        }
        JsonObject out = reward.deepCopy();
        out.addProperty("isRecived", now().substring(0, 10).equals(str(reward, "receivedDate")));
        return out;
    }

    private JsonObject claimCard(JsonObject user, String card, String text) {
        JsonObject reward = user.getAsJsonObject(card);
        if (reward == null || card(reward).get("isRecived").getAsBoolean() || num(reward, "remainDays") <= 0) {
            return new Reply(1002, "领取失败").put("add_coin", 0).done();
        }
        reward.addProperty("receivedDate", now().substring(0, 10));
        reward.addProperty("remainDays", num(reward, "remainDays") - 1);
        addCoins(user, num(reward, "coinsPerDay"), text);
        return ok().put("add_coin", num(reward, "coinsPerDay")).done();
    }

    private JsonObject useInvitationCode(JsonObject user, String code) {
        JsonObject inviter = null;
        for (JsonObject u : all("users")) {
            if (str(u, "invitationCode") != null && str(u, "invitationCode").equalsIgnoreCase(code)) {
                inviter = u;
            }
        }
        if (inviter == null) {
            return fail(3002, "邀请码无效");
        }
        if (inviter == user) {
            return fail(3003, "不能使用自己的邀请码");
        }
        if (user.has("invitedBy")) {
            return fail(3004, "已经使用过邀请码");
        }
        JsonObject settings = data.getAsJsonObject("settings");
        user.addProperty("invitedBy", num(inviter, "id"));
        addCoins(user, num(settings, "inviteeCoins"), "使用邀请码奖励");
        inviter.addProperty("useCount", num(inviter, "useCount") + 1);
        inviter.addProperty("totalRewardCoins", num(inviter, "totalRewardCoins") + num(settings, "inviterCoins"));
        addCoins(inviter, num(settings, "inviterCoins"), "邀请好友奖励");
        return ok().put("add_coin", num(settings, "inviteeCoins")).done();
    }

    private JsonObject convert(JsonObject user, JsonArray ids) {
        List<JsonObject> prizes = pending(user, ids);
        if (prizes == null) {
            return fail(3005, "奖品不能兑换");
        }
        int coins = 0;
        for (JsonObject prize : prizes) {
            prize.addProperty("status", 1);
            coins += num(find("dollTypes", num(prize, "dollTypeId")), "convertCoinCount");
        }
        addCoins(user, coins, "娃娃兑换娃娃币");
        return ok().put("add_coin", coins).put("usr_coin", num(user, "coin")).done();
    }

    private JsonObject ship(JsonObject user, JsonArray ids, int addressId) {
        List<JsonObject> prizes = pending(user, ids);
        JsonObject address = find("addresses", addressId);
        if (prizes == null || address == null || num(address, "userId") != num(user, "id")) {
            return fail(3006, "不能发货");
        }
        // A single doll costs the postage; two or more ship free.
        int postage = prizes.size() == 1 ? num(data.getAsJsonObject("settings"), "postage") : 0;
        if (num(user, "coin") < postage) {
            return fail(3007, "提交失败");
        }
        if (postage > 0) {
            addCoins(user, -postage, "发货邮费");
        }
        JsonObject invoice = new JsonObject();
        int id = nextId("invoices");
        JsonArray prizeIds = new JsonArray();
        for (JsonObject prize : prizes) {
            prize.addProperty("status", 2);
            prizeIds.add(num(prize, "id"));
        }
        invoice.addProperty("id", id);
        invoice.addProperty("userId", num(user, "id"));
        invoice.add("prizeIds", prizeIds);
        invoice.addProperty("contact", str(address, "contact"));
        invoice.addProperty("phone_number", str(address, "phoneNumber"));
        invoice.addProperty("address", str(address, "province") + str(address, "municipality") + str(address, "county") + str(address, "address"));
        invoice.addProperty("code", "FH" + System.currentTimeMillis() / 1000 + id);
        invoice.addProperty("expressCompany", "");
        invoice.addProperty("expressNumber", "");
        JsonArray traces = new JsonArray();
        JsonObject trace = new JsonObject();
        trace.addProperty("acceptTime", now());
        trace.addProperty("acceptStation", "订单已提交, 等待发货");
        traces.add(trace);
        invoice.add("traces", traces);
        data.getAsJsonArray("invoices").add(invoice);
        return ok().put("invoice_id", id).done();
    }

    /** The user's own prizes with the given ids, all still kept (status 0); else null. */
    private List<JsonObject> pending(JsonObject user, JsonArray ids) {
        List<JsonObject> prizes = new ArrayList<>();
        for (JsonElement id : ids == null ? new JsonArray() : ids) {
            JsonObject prize = find("prizes", id.getAsInt());
            if (prize == null || num(prize, "userId") != num(user, "id") || num(prize, "status") != 0) {
                return null;
            }
            prizes.add(prize);
        }
        return prizes.isEmpty() ? null : prizes;
    }

    private JsonObject rank(int uid) {
        Map<Integer, Integer> counts = new HashMap<>();
        for (JsonObject r : all("results")) {
            counts.merge(num(r, "userId"), 1, Integer::sum);
        }
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject u : all("users")) {
            if (counts.containsKey(num(u, "id"))) {
                users.add(u);
            }
        }
        users.sort((a, b) -> counts.get(num(b, "id")) - counts.get(num(a, "id")));
        JsonArray rank = new JsonArray();
        int selfOrder = 0;
        for (int i = 0; i < users.size(); i++) {
            JsonObject u = users.get(i);
            if (num(u, "id") == uid) {
                selfOrder = i + 1;
            }
            if (i < num(data.getAsJsonObject("settings"), "rankSize")) {
                JsonObject item = new JsonObject();
                item.addProperty("name", str(u, "name"));
                item.addProperty("img", str(u, "headImgUrl"));
                item.addProperty("order", i + 1);
                item.addProperty("clawcount", counts.get(num(u, "id")));
                rank.add(item);
            }
        }
        return ok().add("rank", rank).put("self_order", selfOrder).put("self_clawcount", counts.getOrDefault(uid, 0)).done();
    }

    private JsonArray dollTypes(String tag) {
        JsonArray list = new JsonArray();
        for (JsonObject type : all("dollTypes")) {
            if (tag == null || tag.isEmpty() || type.getAsJsonArray("tags").contains(new JsonPrimitive(tag))) {
                list.add(dollType(type));
            }
        }
        return list;
    }

    /** A doll type shows as free while one of its machines works and is idle. */
    private JsonObject dollType(JsonObject type) {
        JsonObject out = type.deepCopy();
        boolean free = false;
        for (JsonObject c : all("clawers")) {
            free |= num(c, "dollTypeId") == num(type, "id") && num(c, "status") == 0 && !c.has("fault");
        }
        out.addProperty("status", free ? 0 : 1);
        out.addProperty("statusText", free ? "空闲中" : "热抓中");
        out.addProperty("statusColor", free ? "#47c508" : "#ff6a00");
        out.remove("images");
        return out;
    }

    private JsonObject clawer(JsonObject c) {
        JsonObject out = c.deepCopy();
        out.add("dollType", dollType(find("dollTypes", num(c, "dollTypeId"))));
        // These rtmp URLs point at this server's HTTP port, and nothing here speaks RTMP, so a
        // player given them gets no video stream, unlike a machine camera, which serves a live
        // feed.
        out.addProperty("camera1", "rtmp://127.0.0.1:" + port + "/" + str(c, "camera1"));
        out.addProperty("camera2", "rtmp://127.0.0.1:" + port + "/" + str(c, "camera2"));
        return out;
    }

    private JsonObject userinfo(JsonObject user) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"id", "name", "headImgUrl", "invitationCode"}) {
            out.add(key, user.get(key));
        }
        return out;
    }

    private static String prizeStatusText(int status) {
        return status == 0 ? "寄存中" : status == 1 ? "已兑换" : "待发货";
    }

    private void addCoins(JsonObject user, int coins, String text) {
        user.addProperty("coin", num(user, "coin") + coins);
        if (text != null) {
            record("coinRecords", user, "coin", coins, text);
        }
    }

    private void addPoints(JsonObject user, int points, String text) {
        user.addProperty("point", num(user, "point") + points);
        record("pointRecords", user, "point", points, text);
    }

    private void record(String list, JsonObject user, String key, int amount, String text) {
        JsonObject r = new JsonObject();
        r.addProperty("userId", num(user, "id"));
        r.addProperty("text", text);
        r.addProperty(key, amount);
        r.addProperty("createTime", now());
        data.getAsJsonArray(list).add(r);
    }

    private JsonObject sessionUser(HttpExchange exchange) {
        for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", new ArrayList<>())) {
            for (String cookie : header.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair.length == 2 && "SESSION".equals(pair[0]) && sessions.containsKey(pair[1])) {
                    return find("users", sessions.get(pair[1]));
                }
            }
        }
        return null;
    }

    private List<JsonObject> all(String list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(list)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private JsonArray mine(String list, int uid) {
        JsonArray out = new JsonArray();
        for (JsonObject o : all(list)) {
            if (num(o, "userId") == uid) {
                out.add(o);
            }
        }
        return out;
    }

    private List<JsonObject> newestFirst(JsonArray list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) {
            out.add(0, e.getAsJsonObject());
        }
        return out;
    }

    private JsonArray page(Iterable<? extends JsonElement> list, JsonObject req) {
        int size = req.has("pagecount") ? num(req, "pagecount") : Integer.MAX_VALUE;
        long from = (long) num(req, "pageindex") * size;
        JsonArray out = new JsonArray();
        int i = 0;
        for (JsonElement e : list) {
            if (i >= from && i < from + size) {
                out.add(e);
            }
            i++;
        }
        return out;
    }

    private JsonObject find(String list, int id) {
        for (JsonObject o : all(list)) {
            if (num(o, "id") == id) {
                return o;
            }
        }
        return null;
    }

    private int nextId(String list) {
        int max = 0;
        for (JsonObject o : all(list)) {
            max = Math.max(max, num(o, "id"));
        }
        return max + 1;
    }

    private String now() {
        return dateFormat.format(new Date());
    }

    private static int num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Reply ok() {
        return new Reply(0, "");
    }

    private static JsonObject fail(int errcode, String text) {
        return new Reply(errcode, text).done();
    }

    /** A reply under construction: errcode and errcodeText, then the path's own keys. */
    private static class Reply {
        final JsonObject json = new JsonObject();

        Reply(int errcode, String text) {
            json.addProperty("errcode", errcode);
            json.addProperty("errcodeText", text);
        }

        Reply add(String key, JsonElement value) {
            json.add(key, value);
            return this;
        }

        Reply put(String key, Number value) {
            json.addProperty(key, value);
            return this;
        }

        JsonObject done() {
            return json;
        }
    }
}
