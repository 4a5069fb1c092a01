// Stand-in for the SDK's sign-in and billing server: answers ApiClient's /Sdkapi/ paths on loopback (gzip + StringCodec), state in memory; payments stay unpaid.
package com.vellevo.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.valnonor.util.Base64Codec;
import com.valnonor.util.Md5Util;
import com.valnonor.util.StringCodec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyPairGenerator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Requests carry the keys the app sends. Login and register take the account as "z" and the password as "b"
 * (RequestParams' letters), phone register adds the verify code as "m"; yzm takes the phone as "b" (buildTokenParams).
 */
public class SdkServer {
    private static final String APP_KEY = "YOUR_APP_KEY";
    private static SdkServer instance;

    public final int port;
    public final Map<String, String> passwords = new HashMap<>();
    public final Map<String, String> sessions = new HashMap<>();   // sign -> account
    public final Map<String, String> codes = new HashMap<>();      // phone -> verify code
    public final Map<String, JSONObject> roles = new HashMap<>();  // account -> last role data
    public final List<JSONObject> logouts = new ArrayList<>();
    public final List<JSONObject> orders = new ArrayList<>();
    public double discount = 1.0;
    private final String payKey;
    private final Random random = new Random();
    private int nextAccount = 100000;

    private SdkServer() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        payKey = Base64Codec.encode(generator.generateKeyPair().getPrivate().getEncoded());
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "SdkServer");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        port = http.getAddress().getPort();
    }

    /** Starts the stand-in once on an ephemeral loopback port and routes the app's HTTP through it (JVM proxy). */
    public static synchronized SdkServer start() {
        if (instance == null) {
            try {
                instance = new SdkServer();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(instance.port));
        }
        return instance;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] out;
        int status = 200;
        try {
            String body = read(exchange.getRequestBody());
            JSONObject req = body.isEmpty() ? new JSONObject() : new JSONObject(StringCodec.decrypt(body));
            JSONObject answer;
            synchronized (this) {
                answer = path.startsWith("/Sdkapi/") ? answer(path.substring(8), req) : null;
            }
            if (answer == null) {
                status = 404;
                out = "Not Found".getBytes("UTF-8");
            } else {
                out = gzip(StringCodec.encrypt(answer.toString()).getBytes("UTF-8"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = new byte[0];
        }
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    private JSONObject answer(String path, JSONObject req) throws JSONException {
        String account;
        switch (path) {
            case "login/yzm":
                account = req.optString("b");
                if (!account.matches("1[0-9]{10}")) {
                    return order(0, "", "请输入正确的手机号");
                }
                String code = String.valueOf(100000 + random.nextInt(900000));
                codes.put(account, code);
                // The code is only printed to standard output here and never reaches the phone,
                // though the reply says it was sent.
                System.out.println("SdkServer: 验证码 " + account + " " + code);
                return order(1, account, "验证码已发送");
            case "login/phoneRegister":
                account = req.optString("z");
                if (!req.optString("m").equals(codes.get(account))) {
                    return order(0, "", "验证码错误");
                }
                codes.remove(account);
                return register(account, req.optString("b"));
            case "login/register":
                return register(req.optString("z"), req.optString("b"));
            case "login/oneRegister":
                do {
                    account = "vg" + (nextAccount++);
                } while (passwords.containsKey(account));
                return new JSONObject().put("z", 1).put("b", account).put("c", "获取账号成功");
            case "login/dologin":
                account = req.optString("z");
                if (account.isEmpty() || !req.optString("b").equals(passwords.get(account))) {
                    return new JSONObject().put("z", 0).put("b", "").put("c", "").put("d", "").put("e", "")
                            .put("x", "账号或密码错误");
                }
                return login(account, new JSONObject().put("z", 1).put("x", "登录成功"), "d", "e");
            case "Login/bang_handle":
                account = req.optString("g");
                if (account.isEmpty()) {
                    return new JSONObject().put("z", 0).put("b", "").put("c", "").put("d", "").put("e", "")
                            .put("x", "参数错误");
                }
                if (!passwords.containsKey(account)) {
                    passwords.put(account, req.optString("h"));
                }
                return login(account, new JSONObject().put("z", 1).put("x", "登录成功"), "d", "e");
            case "Login/gethead":
                account = req.optString("i");
                if (!passwords.containsKey(account)) {
                    return new JSONObject().put("z", 0).put("b", "").put("c", "用户不存在");
                }
                return new JSONObject().put("z", 1).put("b", account)
                        .put("c", "http://api.gamesdk.example/head/" + account + ".png").put("se", "0");
            case "login/logout":
                account = req.optString("z");
                if (!passwords.containsKey(account)) {
                    return new JSONObject().put("z", 0).put("b", "用户不存在");
                }
                sessions.values().removeIf(account::equals);
                logouts.add(req);
                System.out.println("SdkServer: 退出登录 " + account);
                return new JSONObject().put("z", 1).put("b", "退出成功");
            case "Service/getkefu":
                return new JSONObject().put("data", new JSONObject().put("z", "4008001234").put("b", "800012345")
                        .put("c", 3).put("d", "客服时间 9:00-21:00").put("e", 1));
            case "pay/getDiscount":
                return new JSONObject().put("code", 1).put("data", discount).put("msg", "");
            case "pay3/getPayWay":
                return new JSONObject().put("data", new JSONArray()
                        .put(way(2, "支付宝", "{}"))
                        .put(way(3, "微信APP支付", "{}"))
                        .put(way(4, "盛付通快捷支付", sfPayWay()))
                        .put(way(5, "微信H5支付", sfPayWay()))
                        .put(way(6, "代金券", "{}"))
                        .put(way(7, "微信支付", "{}")));
            case "user/setRole":
                account = sessions.get(req.optString("i"));
                if (account == null) {
                    return new JSONObject().put("z", 0).put("b", "请先登录");
                }
                roles.put(account, req);
                System.out.println("SdkServer: 角色数据 " + account + " " + req);
                return new JSONObject().put("z", 1).put("b", "上传成功");
            case "Ttbpay/getTTB":
                return new JSONObject().put("z", 1).put("b", 0);
            case "Ttbpay/getDJQ":
                return new JSONObject().put("z", 1).put("b", "0").put("c", "暂无代金券");
            case "Ttbpay/djqpay":
                addOrder(req, "代金券");
                return new JSONObject().put("z", 0).put("b", "").put("c", "代金券余额不足");
            case "shengpay/shengpay":
                return new JSONObject().put("z", 1).put("c", addOrder(req, "盛付通快捷支付")).put("b", "下单成功");
            case "Wxpay/xqtpay":
                return new JSONObject().put("z", 1).put("c", "http://api.gamesdk.example/Sdkapi/Wxpay/cashier?order="
                        + addOrder(req, "微信支付")).put("b", "下单成功");
            case "Alipay/alipay":
                return new JSONObject().put("z", 1).put("b", "http://api.gamesdk.example/Sdkapi/Alipay/cashier?order="
                        + addOrder(req, "支付宝"));
            case "shengpay/shengpayWx":
                if (findOrder(req.optString("x")) != null) {
                    return new JSONObject().put("code", 0).put("data", "").put("msg", "订单已存在");
                }
                return new JSONObject().put("code", 1).put("data", addOrder(req, "微信H5支付")).put("msg", "下单成功");
            case "Wxpay/wxpay":
                String no = addOrder(req, "微信APP支付");
                String time = String.valueOf(System.currentTimeMillis() / 1000);
                JSONObject pay = new JSONObject().put("appid", "wx0000000000000000").put("partnerid", "1000000001")
                        .put("prepayid", "wx" + no).put("noncestr", Md5Util.md5(no)).put("timestamp", time)
                        .put("package", "Sign=WXPay");
                // This sign is the uppercased MD5 of this JSON text with the app key appended.
                // WeChat Pay's own app-pay sign is instead the uppercased MD5 of the fields sorted
                // by name as key=value pairs joined by &, followed by &key= and the merchant's API
                // key, so WeChat would not accept this one.
                pay.put("sign", Md5Util.md5(pay.toString() + APP_KEY).toUpperCase());
                return new JSONObject().put("code", 1).put("data", pay.toString()).put("msg", "下单成功");
            case "pay/payRecords":
                return records(req.optString("b"), req.optInt("d", 1));
            default:
                return null;
        }
    }

    private JSONObject register(String account, String password) throws JSONException {
        if (account.isEmpty() || password.isEmpty()) {
            return order(0, "", "账号或密码不能为空");
        }
        if (passwords.containsKey(account)) {
            return order(0, "", "账号已存在");
        }
        passwords.put(account, password);
        return login(account, order(1, account, "注册成功"), "x", "f");
    }

    /** Issues the login time and the sign of a session into the given answer, under the parser's keys. */
    private JSONObject login(String account, JSONObject answer, String signKey, String timeKey) throws JSONException {
        long time = System.currentTimeMillis() / 1000;
        String sign = Md5Util.md5("username=" + account + "&appkey=" + APP_KEY + "&logintime=" + time);
        sessions.put(sign, account);
        return answer.put("b", account).put("c", account).put(signKey, sign).put(timeKey, time);
    }

    private JSONObject order(int code, String account, String message) throws JSONException {
        return new JSONObject().put("z", code).put("b", account).put("c", account).put("d", message)
                .put("x", "").put("f", "");
    }

    private JSONObject way(int id, String name, String ext) throws JSONException {
        return new JSONObject().put("z", id).put("b", name).put("c", name).put("d", ext);
    }

    private String sfPayWay() throws JSONException {
        return new JSONObject().put("SHENGPIVATE", payKey).put("SHENGDEFAULT_PARTNER", "10000001")
                .put("SHENGURL_MD5_KEY", Md5Util.md5(APP_KEY)).put("outMemberRegistTime", "20170101000000")
                .put("outMemberRegistIP", "127.0.0.1").put("outMemberMobile", "13000000000")
                .put("outMemberName", "member").put("SHENGURL_NOTIFY_URL", "http://api.gamesdk.example/Sdkapi/shengpay/notify")
                .put("SHENGURLWX_NOTIFY_URL", "http://api.gamesdk.example/Sdkapi/shengpay/notifyWx").toString();
    }

    /** Records an unpaid order: user "c", amount "b", product "l", order number "x" (made when absent), callback "fcallbackurl". */
    private String addOrder(JSONObject req, String way) throws JSONException {
        String no = req.optString("x");
        if (no.isEmpty()) {
            no = System.currentTimeMillis() + String.valueOf(1000 + random.nextInt(9000));
        }
        orders.add(new JSONObject().put("z", no).put("b", req.optString("l")).put("c", way)
                .put("d", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))
                .put("e", req.optDouble("b", 0)).put("f", 0).put("user", req.optString("c"))
                .put("fcallbackurl", req.optString("fcallbackurl")));
        return no;
    }

    private JSONObject findOrder(String no) {
        for (JSONObject order : orders) {
            if (!no.isEmpty() && no.equals(order.optString("z"))) {
                return order;
            }
        }
        return null;
    }

    /** Pay records of the user (sign or account), newest first, ten a page; status "f" 0 is unpaid. */
    private JSONObject records(String token, int page) throws JSONException {
        String account = sessions.containsKey(token) ? sessions.get(token) : token;
        List<JSONObject> mine = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (orders.get(i).optString("user").equals(account)) {
                mine.add(orders.get(i));
            }
        }
        JSONArray data = new JSONArray();
        for (int i = (Math.max(page, 1) - 1) * 10; i < mine.size() && data.length() < 10; i++) {
            data.put(mine.get(i));
        }
        return new JSONObject().put("z", 1).put("b", (mine.size() + 9) / 10).put("data", data);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        copy(in, raw);
        if (raw.size() == 0) {
            return "";
        }
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        copy(new GZIPInputStream(new ByteArrayInputStream(raw.toByteArray())), text);
        return text.toString("UTF-8");
    }

    private static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gz = new GZIPOutputStream(out);
        gz.write(data);
        gz.close();
        return out.toByteArray();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
    }
}
