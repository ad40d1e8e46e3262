// Stand-in for the app's API server: answers HttpState.URL + endpoint on 127.0.0.1, seeded from seed.json, state in memory.
package com.example.zhongxdsproject.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

public class ApiServer {
    static final String PATH = "/api/v1.index/v1.0/";
    static final String[] INFO = {"img", "user_name", "mobile", "weicat", "email", "invite", "my_face_title", "my_face_time", "type"};
    // Endpoints that read a named list: endpoint, list, key the rows are wrapped in ("" = none), filters "param=field".
    // Rows page by "page" (1-based, 10 a page); a filter applies when its param is sent non-empty.
    static final String[][] LISTS = {
            {"modular", "modular", "", "id=cat"},
            {"course_type", "course_type", ""},
            {"course", "course", "face", "type=type"},
    };
    static final Gson gson = new Gson();
    static final Random random = new Random();
    static final Map<String, String> codes = new HashMap<>();
    static String base;
    static JsonObject db;
    /** While true, every request is dropped without a reply, as when the network is down. */
    public static volatile boolean down;

    /** Starts the server once per JVM; returns the base URL and sets it as System property api.url. */
    public static synchronized String start() {
        if (base != null) return base;
        try {
            final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
            db = JsonParser.parseString(read(ApiServer.class.getResourceAsStream("/seed.json")).replace("{base}", url)).getAsJsonObject();
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange ex) throws IOException {
                    serve(ex);
                }
            });
            // Started from a daemon thread so the server's own thread is a daemon too and the JVM can exit.
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    server.start();
                }
            });
            t.setDaemon(true);
            t.start();
            t.join();
            base = url;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("api.url", base);
        return base;
    }

    /** The last code sent by sms / mail to this mobile (or e-mail), or null. */
    public static synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    /** A named list of the live state ("users", "modular", "course", ...). */
    public static synchronized JsonArray list(String name) {
        return db.getAsJsonArray(name);
    }

    /** The live record of the user with this mobile, or null. */
    public static synchronized JsonObject user(String mobile) {
        return find("users", "mobile", mobile);
    }

    static void serve(HttpExchange ex) throws IOException {
        if (down) {
            ex.close();
            return;
        }
        String path = ex.getRequestURI().getPath();
        String name = path.startsWith(PATH) ? path.substring(PATH.length()) : path;
        byte[] body;
        if (name.startsWith("img/")) {
            body = png(name);
            ex.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            body = reply(name, form(read(ex.getRequestBody()))).getBytes("UTF-8");
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        }
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    static synchronized String reply(String name, Map<String, String> p) {
        JsonObject r = new JsonObject();
        try {
            JsonElement data = handle(name, p);
            r.addProperty("code", "200");
            r.addProperty("message", "请求成功");
            r.add("data", data);
        } catch (Refusal e) {
            r.addProperty("code", e.code);
            r.addProperty("message", e.getMessage());
            r.addProperty("msg", e.getMessage());
            if (e.data != null) r.add("data", e.data);
        } catch (RuntimeException e) {
            r.addProperty("code", "500");
            r.addProperty("message", e.toString());
            r.addProperty("msg", e.toString());
        }
        return r.toString();
    }

    static JsonElement handle(String name, Map<String, String> p) {
        for (String[] l : LISTS) {
            if (l[0].equals(name)) return list(l, p);
        }
        JsonObject u;
        JsonArray a = new JsonArray();
        switch (name) {
            case "config":
                return db.get("config");
            case "sms":
            case "mail":
                int code = 1000 + random.nextInt(9000);
                codes.put(p.get("mobile"), "" + code);
                return obj("sms", code);
            case "login":
                u = find("users", "mobile", p.get("mobile"));
                if (u == null) throw new Refusal("用户不存在");
                if (p.get("pwd").isEmpty()) {
                    checkSms(p);
                } else if (!p.get("pwd").equals(str(u, "pwd"))) {
                    throw new Refusal("密码错误");
                }
                return signIn(u);
            case "register":
                checkSms(p);
                if (user(p.get("mobile")) != null) throw new Refusal("该手机号已注册");
                u = newUser(p.get("mobile"));
                u.addProperty("pwd", p.get("pwd"));
                return obj("user_id", str(u, "user_id"));
            case "wx_login":
                String openid = "openid-" + p.get("code");
                u = find("users", "openid", openid);
                if (u == null) {
                    throw new Refusal("201", "请绑定手机号", obj("openid", openid, "user_name", "微信用户", "img", base + "img/wx.png"));
                }
                JsonObject d = signIn(u);
                d.addProperty("openid", openid);
                d.add("user_name", u.get("user_name"));
                d.add("img", u.get("img"));
                return d;
            case "up_mobile":
                checkSms(p);
                u = user(p.get("mobile"));
                if (u == null) {
                    u = newUser(p.get("mobile"));
                    u.addProperty("user_name", p.get("user_name"));
                    if (!p.get("img").isEmpty()) u.addProperty("img", p.get("img"));
                }
                u.addProperty("openid", p.get("openid"));
                return signIn(u);
            case "users":
                u = byId(p);
                JsonObject info = new JsonObject();
                for (String k : INFO) info.add(k, u.get(k));
                return info;
            case "user_cat":
                u = byId(p);
                for (JsonElement c : db.getAsJsonArray("cat")) {
                    for (JsonElement child : c.getAsJsonObject().getAsJsonArray("child")) {
                        if (chosen(u, child)) a.add(obj("id", child.getAsJsonObject().get("id"), "title", child.getAsJsonObject().get("title")));
                    }
                }
                if (a.size() == 0) throw new Refusal("请选择科目");
                return obj("user_cat", a);
            case "cat":
                u = byId(p);
                a = db.getAsJsonArray("cat").deepCopy();
                for (JsonElement c : a) {
                    boolean any = false;
                    for (JsonElement child : c.getAsJsonObject().getAsJsonArray("child")) {
                        child.getAsJsonObject().addProperty("choose", chosen(u, child));
                        any |= chosen(u, child);
                    }
                    c.getAsJsonObject().addProperty("choose", any);
                }
                return a;
            case "category":
                byId(p).addProperty("cat", p.get("cat"));
                return JsonNull.INSTANCE;
            case "index":
                u = byId(p);
                JsonObject index = db.getAsJsonObject("index").deepCopy();
                index.add("users", obj("num", str(u, "num"), "mode", str(u, "mode")));
                for (JsonElement n : db.getAsJsonObject("config").getAsJsonArray("num")) {
                    if (str(n.getAsJsonObject(), "id").equals(str(u, "num"))) index.add("model", n.getAsJsonObject().get("num"));
                }
                return index;
            default:
                throw new Refusal("404", "未知接口", null);
        }
    }

    static JsonElement list(String[] l, Map<String, String> p) {
        JsonArray rows = new JsonArray();
        int page = p.get("page").isEmpty() ? 0 : Integer.parseInt(p.get("page"));
        int n = 0;
        for (JsonElement e : db.getAsJsonArray(l[1])) {
            boolean keep = true;
            for (int i = 3; i < l.length; i++) {
                String[] f = l[i].split("=");
                String v = p.get(f[0]);
                if (!v.isEmpty() && !v.equals(str(e.getAsJsonObject(), f[1]))) keep = false;
            }
            if (keep && (page == 0 || n++ / 10 == page - 1)) rows.add(e);
        }
        return l[2].isEmpty() ? rows : obj(l[2], rows);
    }

    static void checkSms(Map<String, String> p) {
        if (!p.get("sms").equals(codes.get(p.get("mobile")))) throw new Refusal("验证码错误");
    }

    static JsonObject signIn(JsonObject u) {
        return obj("user_id", str(u, "user_id"), "sign", "sig-" + str(u, "user_id"));
    }

    static JsonObject byId(Map<String, String> p) {
        JsonObject u = find("users", "user_id", p.get("user_id"));
        if (u == null) throw new Refusal("用户不存在");
        return u;
    }

    static JsonObject newUser(String mobile) {
        int id = 0;
        for (JsonElement e : db.getAsJsonArray("users")) id = Math.max(id, e.getAsJsonObject().get("user_id").getAsInt());
        JsonObject u = db.getAsJsonObject("user_defaults").deepCopy();
        u.addProperty("user_id", "" + (id + 1));
        u.addProperty("mobile", mobile);
        u.addProperty("invite", "YQ" + (id + 1));
        db.getAsJsonArray("users").add(u);
        return u;
    }

    // The user's chosen subjects are kept as the app sends them: "3,7,".
    static boolean chosen(JsonObject u, JsonElement child) {
        return ("," + str(u, "cat")).contains("," + str(child.getAsJsonObject(), "id") + ",");
    }

    static JsonObject find(String list, String field, String value) {
        for (JsonElement e : db.getAsJsonArray(list)) {
            if (value != null && !value.isEmpty() && value.equals(str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        }
        return null;
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], gson.toJsonTree(kv[i + 1]));
        return o;
    }

    // Form fields, UTF-8, keys trimmed; an absent field reads as "".
    static Map<String, String> form(String body) throws IOException {
        Map<String, String> p = new HashMap<String, String>() {
            @Override
            public String get(Object k) {
                String v = super.get(k);
                return v == null ? "" : v;
            }
        };
        for (String kv : body.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8").trim(), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return p;
    }

    // A placeholder image: one solid colour picked from the name.
    static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) != -1; ) out.write(b, 0, n);
        in.close();
        return out.toString("UTF-8");
    }

    static class Refusal extends RuntimeException {
        final String code;
        final JsonElement data;

        Refusal(String message) {
            this("400", message, null);
        }

        Refusal(String code, String message, JsonElement data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }
}
