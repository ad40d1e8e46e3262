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
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class ApiServer {
    static final String PATH = "/api/v1.index/v1.0/";
    static final String[] INFO = {"img", "user_name", "mobile", "weicat", "email", "invite", "my_face_title", "my_face_time", "type"};
    // Endpoints that work on a named list: op, endpoint, list, then the op's arguments.
    //   list   key the rows are wrapped in ("" = none), filters "param=field": the rows that match, paged by "page"
    //          (1-based, PAGE a page; none sent = all)
    //   one    filters: the first row that matches
    //   add    id field (the next number), renames "param=field": the form's fields as a new row, which it answers
    //   update filters, then "set" and renames: the form's fields (but the filters' params) onto the rows that match
    //   delete filters: removes the rows that match
    // A filter applies when its param is sent non-empty; a param may hold several values as the app sends ids ("4,9,"),
    // and then a row matches any of them.
    static final String[][] TABLE = {
            {"list", "course_type", "course_type", ""},
            {"list", "course", "course", "face", "type=type_id"},
            // home
            {"update", "choice_mode", "users", "user_id=user_id"},
            {"list", "news", "news", ""},
            {"list", "activity", "activity", "banner"},
            {"list", "true_question", "true_question", ""},
            {"add", "feedback", "feedback", "feedback_id"},

            // questions
            {"list", "answer_record", "record", "", "user_id=user_id"},
            {"list", "collect_list", "collect", "", "user_id=user_id"},
            {"delete", "collect_del", "collect", "user_id=user_id"},
            {"list", "wrong_book", "wrong", "", "user_id=user_id"},
            {"delete", "wrong_del", "wrong", "user_id=user_id"},

            // courses
            {"one", "course_info_content", "course", "id=course_id"},
            {"list", "course_info_list", "course_info", "", "id=course_id"},
            {"list", "course_info_teacher", "course_teacher", "", "id=course_id"},
            {"list", "course_collect_list", "course_collect", "", "user_id=user_id"},
            {"list", "school", "school", "", "id=course_id", "city=city", "area=area"},
            {"one", "classroom", "classroom", "id=class_id"},
            {"list", "address_own", "address_own", "", "address=city"},

            // study
            {"list", "my_course", "my_course", "", "user_id=user_id", "type=type"},
            {"list", "course_progress", "lesson", "", "user_id=user_id", "course_id=course_id", "course_school_id=course_school_id"},
            {"list", "my_course_handout", "handout", "", "course_id=course_id", "course_school_id=course_school_id"},
            {"one", "my_card", "card", "user_id=user_id"},

            // mine lists
            {"list", "address_list", "address", "", "user_id=user_id"},
            {"delete", "address_del", "address", "user_id=user_id", "address_id=address_id"},
            {"one", "my_order_info", "order", "order_id=order_id", "user_id=user_id"},
            {"list", "open_punch_list", "teacher_course", "", "user_id=user_id"},
            {"list", "my_down", "down", "", "user_id=user_id", "type=type"},
            {"list", "my_order_list", "order", "", "user_id=user_id"},
            {"delete", "order_del", "order", "user_id=user_id", "order_id=order_id"},
            {"list", "my_logistics", "logistics", "", "user_id=user_id"},
            {"delete", "my_logistics_del", "logistics", "user_id=user_id", "order_id=order_id"},
            {"one", "punch_info", "punch", "user_id=user_id"},
            {"list", "my_news_list", "message", "", "user_id=user_id"},
            {"list", "note", "note", "", "user_id=user_id"},
            {"delete", "note_del", "note", "user_id=user_id"},
            {"delete", "down_del", "down", "user_id=user_id", "down_id=down_id"},

            // grading
            {"list", "batch_volume_list", "batch_group", "", "user_id=user_id"},
            {"one", "teacher_task_info", "task", "task_id=task_id"},

    };
    // Rows a page: more than the 10 at which most list screens take a page for the last one.
    static final int PAGE = 20;
    static final Gson gson = new Gson();
    static final Random random = new Random();
    static final Map<String, String> codes = new HashMap<>();
    static final Map<String, byte[]> files = new HashMap<>();
    /** The set answer last handed out to each user (its ids, cat_id and item), until another screen hands out questions. */
    static final Map<String, JsonObject> handed = new HashMap<>();
    static String base;
    static JsonObject db;
    /** The message of a success reply; a handler may set its own (the question screens show it). */
    static String message;
    /** While true, every request is dropped without a reply, as when the network is down. */
    public static volatile boolean down;

    /** Starts the server once per JVM; returns the base URL and sets it as System property api.url. */
    public static synchronized String start() {
        if (base != null) return base;
        try {
            final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            base = "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
            reset();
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
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("api.url", base);
        return base;
    }

    /** Back to the seed: the data as at start, no codes sent, no files kept. */
    public static synchronized void reset() {
        try {
            db = JsonParser.parseString(read(ApiServer.class.getResourceAsStream("/seed.json")).replace("{base}", base)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        codes.clear();
        files.clear();
        handed.clear();
    }

    /** Keeps a file; returns the URL the stand-in serves it at. */
    public static synchronized String store(String name, byte[] content) {
        String key = files.size() + "/" + name;
        files.put(key, content);
        return base + "file/" + key;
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
        } else if (name.startsWith("file/") && file(name.substring(5)) != null) {
            body = file(name.substring(5));
        } else {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> p = type != null && type.startsWith("multipart/")
                    ? multipart(readBytes(ex.getRequestBody()), type.substring(type.indexOf("boundary=") + 9))
                    : form(read(ex.getRequestBody()));
            body = reply(name, p).getBytes("UTF-8");
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        }
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    static synchronized String reply(String name, Map<String, String> p) {
        JsonObject r = new JsonObject();
        try {
            message = "请求成功";
            JsonElement data = handle(name, p);
            r.addProperty("code", "200");
            r.addProperty("message", message);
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
        for (String[] t : TABLE) {
            if (t[1].equals(name)) return table(t, p);
        }
        JsonObject u;
        JsonArray a = new JsonArray();
        switch (name) {
            case "config":
                return db.get("config");
            case "sms":
            case "mail":
                // The code goes to the phone or mailbox only; the calls that carry it check it here.
                codes.put(p.get("mobile"), "" + (1000 + random.nextInt(9000)));
                return JsonNull.INSTANCE;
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
            // Endpoints each with rules of their own, by area.
            case "submit_task":
                // Two forms on one URL: the homework upload (multipart, file part "task") and the course order (plain form).
                return p.get("task").isEmpty() ? order(p) : homework(p);
            case "wrong_export":
                // Wrong-book groups (WrongBookActivity) and notes (MyNoteActivity) are exported on this one endpoint.
                return export(byId(p), chosen("wrong", "id", p).isEmpty() ? "note" : "wrong", p);
            case "collect_export":
                return export(byId(p), "collect", p);
            // mine
            case "users_update":
                return updateUser(byId(p), p);
            case "process_img":
                u = byId(p);
                String img = p.get("img");
                if (!img.startsWith("data:image/")) throw new Refusal("请选择图片");
                u.addProperty("img", store("avatar.png", Base64.getDecoder().decode(img.substring(img.indexOf(',') + 1))));
                return JsonNull.INSTANCE;

            // home
            case "modular":
                // A module's questions in the bank (but a mock exam's), how many of them the user has answered and the
                // share of those answered right; is_use 1 (继续做题) while the user has an unfinished record of it.
                Map<String, String> last = answered(p.get("user_id"));
                for (JsonElement e : (JsonArray) table(new String[]{"list", name, "modular", "", "id=cat"}, p)) {
                    JsonObject m = e.getAsJsonObject().deepCopy();
                    int count = 0, done = 0, right = 0;
                    for (JsonElement q : db.getAsJsonArray("question")) {
                        if (!str(q.getAsJsonObject(), "modular").equals(str(m, "id")) || !str(q.getAsJsonObject(), "exam").isEmpty()) continue;
                        count++;
                        if (last.containsKey(str(q.getAsJsonObject(), "id"))) done++;
                        if ("1".equals(last.get(str(q.getAsJsonObject(), "id")))) right++;
                    }
                    m.addProperty("count", "" + count);
                    m.addProperty("done", "" + done);
                    m.addProperty("accuracy", (done == 0 ? 0 : Math.round(100f * right / done)) + "%");
                    m.addProperty("is_use", recorded(p.get("user_id"), "4", str(m, "id"), 1) ? 1 : 2);
                    a.add(m);
                }
                return a;
            case "true_topic_list":
                // A paper's questions in the bank; is_end 2 (已完成) once the user has finished a record of it, else 1.
                for (JsonElement e : (JsonArray) table(new String[]{"list", name, "true_topic", "", "id=year"}, p)) {
                    JsonObject t = e.getAsJsonObject().deepCopy();
                    int count = 0;
                    for (JsonElement q : db.getAsJsonArray("question")) {
                        if (str(q.getAsJsonObject(), "paper").equals(str(t, "id"))) count++;
                    }
                    t.addProperty("count", "" + count);
                    t.addProperty("is_end", recorded(p.get("user_id"), "1", str(t, "id"), 2) ? 2 : 1);
                    a.add(t);
                }
                return a;
            case "assessment_add_info":
                return db.get("assessment");
            case "search":
                // The keyword in the bank's questions, each with its type and its source: its paper, else its module; no
                // match is refused.
                for (JsonElement e : db.getAsJsonArray("question")) {
                    JsonObject q = e.getAsJsonObject();
                    if (!str(q, "title").contains(p.get("title"))) continue;
                    JsonObject from = str(q, "paper").isEmpty() ? find("modular", "id", str(q, "modular")) : find("true_topic", "id", str(q, "paper"));
                    a.add(obj("type", q.get("questtiontag").getAsInt(), "problem", str(q, "title"), "title", str(from, "title")));
                }
                a = page(a, p, PAGE);
                if (a.size() == 0) throw new Refusal("没有搜索到");
                return a;
            case "assessment_add":
                // One estimate a user for each post and region: a new score replaces the old one.
                u = byId(p);
                table(new String[]{"delete", name, "estimate", "user_id=user_id", "cat_id=cat_id", "china_id=china_id"}, p);
                db.getAsJsonArray("estimate").add(obj("user_id", str(u, "user_id"), "cat_id", p.get("cat_id"), "china_id", p.get("china_id"),
                        "branch", p.get("branch"), "user_name", str(u, "user_name"), "img", str(u, "img")));
                return JsonNull.INSTANCE;
            case "assessment_info":
                return obj("list", ranking(p));

            // questions
            case "answer":
                return answer(byId(p), p);
            case "collect_info":
                u = byId(p);
                for (JsonElement g : db.getAsJsonArray(p.get("cat_id").equals("5") ? "collect" : "wrong")) {
                    for (JsonElement c : g.getAsJsonObject().getAsJsonArray("child")) {
                        if (!str(g.getAsJsonObject(), "user_id").equals(str(u, "user_id")) || !str(c.getAsJsonObject(), "id").equals(p.get("id"))) continue;
                        message = str(c.getAsJsonObject(), "title");
                        for (String id : str(c.getAsJsonObject(), "ids").split(",")) a.add(view(find("question", "id", id), str(u, "user_id"), "", ""));
                        handed.remove(str(u, "user_id"));
                    }
                }
                return a;
            case "collection":
                if (find("question", "id", p.get("id")) == null) throw new Refusal("题目不存在");
                mark("collect", str(byId(p), "user_id"), find("question", "id", p.get("id")), p.get("iscollect").equals("1"));
                return JsonNull.INSTANCE;
            case "raise":
                return raise(byId(p), p);
            case "report_info":
                return report(record(p));
            case "analysis":
                JsonObject record = record(p);
                message = str(record, "title");
                handed.remove(str(record, "user_id"));
                for (JsonElement e : record.getAsJsonArray("questions")) {
                    JsonObject q = e.getAsJsonObject();
                    if (!p.get("type").equals("2") || str(q, "is_ture").equals("2")) a.add(view(find("question", "id", str(q, "id")), str(record, "user_id"), str(q, "reply"), ""));
                }
                return a;
            case "mock_examination":
                // is_enroll per user: 1 signed up (the exam has begun), 2 not signed up, 3 open to enter.
                for (JsonElement e : table(new String[]{"list", name, "mock", ""}, p).getAsJsonArray()) {
                    JsonObject m = e.getAsJsonObject().deepCopy();
                    JsonObject enroll = m.getAsJsonObject("enroll");
                    m.addProperty("is_enroll", enroll.has(p.get("user_id")) ? enroll.get(p.get("user_id")).getAsInt() : 2);
                    a.add(m);
                }
                return a;
            case "sign":
                JsonObject mock = find("mock", "id", p.get("id"));
                if (mock == null) throw new Refusal("考试不存在");
                mock.getAsJsonObject("enroll").addProperty(str(byId(p), "user_id"), 1);
                mock.addProperty("count", mock.get("count").getAsInt() + 1);
                return JsonNull.INSTANCE;
            case "report":
                // The records of mock exams as such (cat "2").
                p.put("cat_id", "2");
                return table(new String[]{"list", name, "record", "", "user_id=user_id", "cat_id=cat"}, p);

            // courses
            case "course_info_title":
                u = byId(p);
                JsonObject kecheng = course(p.get("id"));
                boolean collected = ((JsonArray) table(new String[]{"list", name, "course_collect", "", "user_id=user_id", "id=course_id"}, p)).size() > 0;
                return obj("id", str(kecheng, "course_id"), "title", str(kecheng, "course_title"), "explain", str(kecheng, "explain"), "time", str(kecheng, "time"),
                        "number", str(kecheng, "number"), "sold", str(kecheng, "num"), "price", str(kecheng, "price"),
                        "surplus", "" + (kecheng.get("number").getAsInt() - kecheng.get("num").getAsInt()), "course_tag", collected ? 1 : 2);
            case "course_collect":
                // course_tag "1" collects the course, "2" uncollects it.
                u = byId(p);
                kecheng = course(p.get("course_id"));
                table(new String[]{"delete", name, "course_collect", "user_id=user_id", "course_id=course_id"}, p);
                if (p.get("course_tag").equals("1")) {
                    db.getAsJsonArray("course_collect").add(obj("user_id", str(u, "user_id"), "course_id", str(kecheng, "course_id"),
                            "course_title", str(kecheng, "course_title"), "type", str(kecheng, "type"), "create_time", now()));
                }
                return JsonNull.INSTANCE;
            case "order_list":
                // The order's header: the course at the price its details show.
                kecheng = course(p.get("course_id"));
                return obj("course_title", str(kecheng, "course_title"), "time", str(kecheng, "time"), "count", str(kecheng, "count"), "course_price", str(kecheng, "price"));
            case "course_registration_card":
                // The photo of the registration card (multipart file part "card") is kept with the user.
                u = byId(p);
                if (p.get("card").isEmpty()) throw new Refusal("请选择一张图片");
                u.addProperty("card", p.get("card"));
                return JsonNull.INSTANCE;

            // study
            case "my_course_task":
                // The course's homework of the user, its state as "type".
                for (JsonElement e : (JsonArray) table(new String[]{"list", name, "task", "", "user_id=user_id", "course_id=course_id", "course_school_id=course_school_id"}, p)) {
                    JsonObject t = e.getAsJsonObject().deepCopy();
                    t.add("type", t.get("is_do"));
                    a.add(t);
                }
                return a;
            case "create_group":
                u = byId(p);
                if (str(u, "groupid").isEmpty()) u.addProperty("groupid", "group" + str(u, "user_id"));
                return obj("groupid", str(u, "groupid"));
            case "get_push_url":
                return pushUrl(byId(p), p);
            case "get_play_url":
                return playUrl(byId(p), p);
            case "sign_out_live":
                live(p).getAsJsonArray("viewers").remove(byId(p).get("user_id"));
                return JsonNull.INSTANCE;
            case "close_live":
                return closeLive(p);

            // mine lists
            case "my_task":
                // Tab 1: the homework still open (to upload or awaiting the teacher); tab 2: the checked.
                for (JsonElement e : (JsonArray) table(new String[]{"list", name, "task", "", "user_id=user_id"}, p)) {
                    if (p.get("type").equals("2") == str(e.getAsJsonObject(), "is_do").equals("3")) a.add(e);
                }
                return a;
            case "address_add":
                return address(new String[]{"add", name, "address", "address_id", "is_defaule=is_default"}, p);
            case "address_up":
                return address(new String[]{"update", name, "address", "user_id=user_id", "address_id=address_id", "set", "is_defaule=is_default"}, p);
            case "my_wallet":
                JsonObject wallet = table(new String[]{"list", name, "wallet", "wallet", "user_id=user_id", "type=kind"}, p).getAsJsonObject();
                wallet.addProperty("money", String.format(Locale.ROOT, "%.2f", balance(byId(p))));
                return wallet;
            case "my_cash":
                // A withdrawal is a record of its own: a whole amount, at most the balance.
                u = byId(p);
                if (!p.get("money").matches("[1-9]\\d*")) throw new Refusal("输入规范的提现金额");
                if (Integer.parseInt(p.get("money")) > balance(u)) throw new Refusal("余额不足");
                list("wallet").add(obj("user_id", str(u, "user_id"), "kind", "2", "type", "提现", "time", now(), "wallet_money", "-" + p.get("money")));
                return JsonNull.INSTANCE;
            case "punch":
                return punch(p);
            case "punch_list":
                // The count is of all the user's punches; the records come a page at a time.
                JsonObject punch = table(new String[]{"one", name, "punch", "user_id=user_id"}, p).getAsJsonObject();
                String page = p.put("page", "");
                a = table(new String[]{"list", name, "punch_record", "", "user_id=user_id"}, p).getAsJsonArray();
                p.put("page", page);
                return obj("course", obj("course_title", punch.get("title"), "seat", punch.get("seat"), "classes", punch.get("classes"), "count", a.size(), "time", punch.get("time")), "open_punch", page(a, p, PAGE));
            case "open_punch":
                // Opens or closes punching for the class: start "2" becomes "1", anything else "2", as the screen shows it.
                a = table(new String[]{"list", name, "teacher_course", "", "user_id=user_id", "course_info_id=course_info_id", "course_school_id=course_school_id"}, p).getAsJsonArray();
                if (a.size() == 0) throw new Refusal("没有该课程");
                JsonObject teacherCourse = a.get(0).getAsJsonObject();
                teacherCourse.addProperty("start", str(teacherCourse, "start").equals("2") ? "1" : "2");
                return teacherCourse;
            case "add_note":
                JsonObject note = table(new String[]{"add", name, "note", "note_id"}, p).getAsJsonObject();
                note.addProperty("time", now());
                return note;
            case "my_note":
                // Reads one note; with a title or content sent, saves them first.
                note = table(new String[]{"one", name, "note", "note_id=note_id", "user_id=user_id"}, p).getAsJsonObject();
                if (!p.get("title").isEmpty() || !p.get("content").isEmpty()) {
                    note.addProperty("title", p.get("title"));
                    note.addProperty("content", p.get("content"));
                    note.addProperty("time", now());
                }
                return note;

            // grading
            case "batch_volume":
                // The sheets still to grade (is_end 0) of the teacher and paper type, 10 a page as PiJuanActivity reads them.
                p.put("is_end", "0");
                String n = p.put("page", "");
                a = table(new String[]{"list", name, "batch_sheet", "", "user_id=user_id", "type=type", "is_end=is_end"}, p).getAsJsonArray();
                p.put("page", n);
                return page(a, p, 10);
            case "batch_info":
                // The sheet's questions, with the grade so far; none once the sheet is graded.
                JsonObject sheet = sheet(p);
                for (JsonElement e : db.getAsJsonArray("batch_question")) {
                    if (str(e.getAsJsonObject(), "answer_id").equals(str(sheet, "answer_id"))) a.add(e);
                }
                return str(sheet, "is_end").equals("1") ? new JsonArray() : a;
            case "batch":
                return grade(p);
            case "teacher_task_list":
                // The teacher's students' homework uploaded and not yet checked.
                p.put("is_do", "2");
                return table(new String[]{"list", name, "task", "", "user_id=teacher_id", "is_do=is_do"}, p);
            case "teacher_correct_task":
                // Keeps the teacher's feedback and marks the homework checked.
                JsonObject task = find("task", "task_id", p.get("task_id"));
                if (task == null) throw new Refusal("作业不存在");
                if (str(task, "is_do").equals("3")) throw new Refusal("该作业已批改");
                task.addProperty("content", p.get("content"));
                task.addProperty("is_do", "3");
                return JsonNull.INSTANCE;

            default:
                throw new Refusal("404", "未知接口", null);
        }
    }

    static JsonElement table(String[] t, Map<String, String> p) {
        JsonArray rows = db.getAsJsonArray(t[2]);
        int set = Arrays.asList(t).indexOf("set");
        switch (t[0]) {
            case "list":
                JsonArray found = new JsonArray();
                for (JsonElement e : rows) {
                    if (matches(e, t, 4, t.length, p)) found.add(e);
                }
                return t[3].isEmpty() ? page(found, p, PAGE) : obj(t[3], page(found, p, PAGE));
            case "one":
                for (JsonElement e : rows) {
                    if (matches(e, t, 3, t.length, p)) return e;
                }
                throw new Refusal("没有数据");
            case "add":
                JsonObject row = new JsonObject();
                copy(p, row, t, 4, new HashSet<String>());
                row.addProperty(t[3], "" + nextId(t[2], t[3]));
                rows.add(row);
                return row;
            case "update":
                if (set < 0) set = t.length;
                Set<String> keys = new HashSet<>();
                for (int k = 3; k < set; k++) keys.add(t[k].split("=")[0]);
                for (JsonElement e : rows) {
                    if (matches(e, t, 3, set, p)) copy(p, e.getAsJsonObject(), t, set + 1, keys);
                }
                return JsonNull.INSTANCE;
            default: // delete
                for (Iterator<JsonElement> it = rows.iterator(); it.hasNext(); ) {
                    if (matches(it.next(), t, 3, t.length, p)) it.remove();
                }
                return JsonNull.INSTANCE;
        }
    }

    // The rows of page "page" (1-based), size a page; none sent = all.
    static JsonArray page(JsonArray rows, Map<String, String> p, int size) {
        if (p.get("page").isEmpty()) return rows;
        JsonArray page = new JsonArray();
        int from = (Integer.parseInt(p.get("page")) - 1) * size;
        for (int i = from; i < Math.min(rows.size(), from + size); i++) page.add(rows.get(i));
        return page;
    }

    // Whether the row passes the filters t[from..to): "param=field", each applying when its param is sent non-empty.
    static boolean matches(JsonElement row, String[] t, int from, int to, Map<String, String> p) {
        for (int i = from; i < to; i++) {
            String[] f = t[i].split("=");
            String v = p.get(f[0]);
            if (!v.isEmpty() && !Arrays.asList(v.split(",")).contains(str(row.getAsJsonObject(), f[1]))) return false;
        }
        return true;
    }

    // Copies the form's fields onto the row but the skipped ones, renamed by t[from..] "param=field".
    static void copy(Map<String, String> p, JsonObject row, String[] t, int from, Set<String> skip) {
        Map<String, String> names = new HashMap<>();
        for (int i = from; i < t.length; i++) names.put(t[i].split("=")[0], t[i].split("=")[1]);
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (skip.contains(e.getKey()) || e.getKey().equals("page")) continue;
            row.addProperty(names.containsKey(e.getKey()) ? names.get(e.getKey()) : e.getKey(), e.getValue());
        }
    }

    static int nextId(String list, String field) {
        int id = 0;
        for (JsonElement e : db.getAsJsonArray(list)) id = Math.max(id, e.getAsJsonObject().get(field).getAsInt());
        return id + 1;
    }

    // An export: a text file of the user's chosen rows, kept as one of the user's downloads: a note's title and text
    // (tab 4 笔记), a question group's questions with their options and answers (tab 3 报告).
    static JsonObject export(JsonObject u, String list, Map<String, String> p) {
        StringBuilder text = new StringBuilder();
        for (JsonObject row : chosen(list, list.equals("note") ? "note_id" : "id", p)) {
            text.append(str(row, "title")).append('\n');
            if (list.equals("note")) {
                text.append(str(row, "content")).append("\n\n");
                continue;
            }
            for (JsonElement c : row.getAsJsonArray("child")) {
                for (String id : str(c.getAsJsonObject(), "ids").split(",")) {
                    JsonObject q = find("question", "id", id);
                    text.append(str(q, "title")).append('\n');
                    for (JsonElement o : q.has("chooseAnswerList") ? q.getAsJsonArray("chooseAnswerList") : new JsonArray()) {
                        text.append(str(o.getAsJsonObject(), "choosename")).append(". ").append(str(o.getAsJsonObject(), "title")).append('\n');
                    }
                    text.append("答案：").append(str(q, "answer")).append("\n\n");
                }
            }
        }
        if (text.length() == 0) throw new Refusal("请选择要导出的内容");
        String type = list.equals("note") ? "4" : "3";
        String title = (type.equals("4") ? "笔记导出 " : "题目导出 ") + now();
        JsonObject row = obj("down_id", "" + nextId("down", "down_id"), "user_id", str(u, "user_id"), "type", type, "title", title,
                "time", now(), "url", store("export.txt", text.toString().getBytes(StandardCharsets.UTF_8)));
        db.getAsJsonArray("down").add(row);
        return row;
    }

    // The user's rows whose idField is among the ids sent as "id".
    static List<JsonObject> chosen(String list, String idField, Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(list)) {
            if (matches(e, new String[]{"id=" + idField, "user_id=user_id"}, 0, 2, p)) rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    // The user's latest answer to each question answered (its is_ture, "1" right), by the times of the records.
    static Map<String, String> answered(String user) {
        Map<String, String> last = new HashMap<>(), when = new HashMap<>();
        for (JsonElement e : db.getAsJsonArray("record")) {
            JsonObject r = e.getAsJsonObject();
            if (!str(r, "user_id").equals(user)) continue;
            for (JsonElement q : r.getAsJsonArray("questions")) {
                String id = str(q.getAsJsonObject(), "id");
                if (str(q.getAsJsonObject(), "reply").isEmpty() || str(r, "time").compareTo(when.containsKey(id) ? when.get(id) : "") < 0) continue;
                when.put(id, str(r, "time"));
                last.put(id, str(q.getAsJsonObject(), "is_ture"));
            }
        }
        return last;
    }

    // Whether the user has a record of the set (cat, item) with this is_use (1 unfinished, 2 finished).
    static boolean recorded(String user, String cat, String item, int use) {
        for (JsonElement e : db.getAsJsonArray("record")) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "user_id").equals(user) && str(r, "cat").equals(cat) && str(r, "item").equals(item) && r.get("is_use").getAsInt() == use) return true;
        }
        return false;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    // The course order (OrderInformationActivity): the order is made unpaid (is_end 2) and the reply holds the
    // parameters WeChat pays it with. Only WeChat's pay notice would make it paid; there is none here.
    static JsonElement order(Map<String, String> p) {
        JsonObject u = byId(p);
        JsonObject c = course(p.get("course_id"));
        String id = "" + nextId("order", "order_id");
        String sn = new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", Integer.parseInt(id));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        String place = "";
        for (JsonElement school : db.getAsJsonArray("school")) {
            for (JsonElement k : school.getAsJsonObject().getAsJsonArray("children")) {
                if (str(k.getAsJsonObject(), "class_id").equals(p.get("class_id"))) {
                    place = str(school.getAsJsonObject(), "school_name") + " " + str(k.getAsJsonObject(), "class_title");
                }
            }
        }
        db.getAsJsonArray("order").add(obj("order_id", id, "user_id", str(u, "user_id"), "order_sn", sn, "course_id", str(c, "course_id"),
                "course_title", str(c, "course_title"), "title", str(c, "course_title"), "price", p.get("price"), "is_end", 2,
                "start_time", day.format(new Date(c.get("start_time").getAsLong() * 1000)),
                "end_time", day.format(new Date(c.get("end_time").getAsLong() * 1000)), "count", str(c, "count"),
                "sale_id", p.get("sale_id"), "invite", p.get("invite"), "class_id", place, "seat", p.get("seat"),
                "order_mode", Integer.parseInt(p.get("order_mode")), "name", p.get("name"), "mobile", p.get("mobile"),
                "take_address", p.get("address"), "create_time", now()));
        String nonce = Integer.toHexString(random.nextInt());
        String time = "" + System.currentTimeMillis() / 1000;
        return obj("order_id", id, "appid", "WX_APP_ID_PLACEHOLDER", "partnerid", "1900000109", "prepayid", "wx" + sn,
                "noncestr", nonce, "timestamp", time, "sign", Integer.toHexString(("wx" + sn + nonce + time).hashCode()).toUpperCase());
    }

    // The homework upload (UpLoadZuoYeActivity): the file is kept as the task's img and the task waits for the teacher.
    static JsonElement homework(Map<String, String> p) {
        JsonObject t = find("task", "task_id", p.get("task_id"));
        if (t == null || !str(t, "user_id").equals(p.get("user_id"))) throw new Refusal("作业不存在");
        t.addProperty("img", p.get("task"));
        t.addProperty("is_do", "2");
        return JsonNull.INSTANCE;
    }

    static void checkSms(Map<String, String> p) {
        checkCode(p.get("sms"), p.get("mobile"));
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
        int id = nextId("users", "user_id");
        JsonObject u = db.getAsJsonObject("user_defaults").deepCopy();
        u.addProperty("user_id", "" + id);
        u.addProperty("mobile", mobile);
        u.addProperty("invite", "YQ" + id);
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

    static synchronized byte[] file(String key) {
        return files.get(key);
    }

    // Form fields, UTF-8; an absent field reads as "".
    static Map<String, String> form(String body) throws IOException {
        Map<String, String> p = fields();
        for (String kv : body.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return p;
    }

    static Map<String, String> fields() {
        return new HashMap<String, String>() {
            @Override
            public String get(Object k) {
                String v = super.get(k);
                return v == null ? "" : v;
            }
        };
    }

    // Multipart fields as form() reads them; a file part is kept (store) and its field holds the file's URL.
    static Map<String, String> multipart(byte[] body, String boundary) throws IOException {
        Map<String, String> p = fields();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = new String(part.substring(0, head).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            byte[] content = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher m = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(headers);
            if (!m.find()) continue;
            p.put(m.group(1), m.group(3) == null ? new String(content, StandardCharsets.UTF_8) : store(m.group(3), content));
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
        return new String(readBytes(in), StandardCharsets.UTF_8);
    }

    static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) != -1; ) out.write(b, 0, n);
        in.close();
        return out.toByteArray();
    }

    // The answer sheet sent as answer_id (grading).
    static JsonObject sheet(Map<String, String> p) {
        JsonObject sheet = find("batch_sheet", "answer_id", p.get("answer_id"));
        if (sheet == null) throw new Refusal("试卷不存在");
        return sheet;
    }

    // batch: keeps each question's comment and score; is_end 1 marks the sheet graded.
    static JsonElement grade(Map<String, String> p) {
        JsonObject sheet = sheet(p);
        if (str(sheet, "is_end").equals("1")) throw new Refusal("该试卷已批改");
        Map<String, JsonObject> sent = new HashMap<>();
        for (JsonElement e : JsonParser.parseString(p.get("question")).getAsJsonArray()) sent.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : db.getAsJsonArray("batch_question")) {
            JsonObject q = e.getAsJsonObject(), s = sent.get(str(q, "answer_info_id"));
            if (s == null || !str(q, "answer_id").equals(str(sheet, "answer_id"))) continue;
            q.addProperty("reply", str(s, "answer_content"));
            q.addProperty("fraction", str(s, "fraction"));
        }
        if (p.get("is_end").equals("1")) sheet.addProperty("is_end", "1");
        return JsonNull.INSTANCE;
    }

    // users_update by type: 1 user name; 2 password (code sent to the user's mobile); 3 mobile (codes sent to the old
    // and the new number); 4 e-mail (code sent to it by mail).
    static JsonElement updateUser(JsonObject u, Map<String, String> p) {
        switch (p.get("type")) {
            case "1":
                if (p.get("user_name").isEmpty()) throw new Refusal("请输入用户名");
                u.addProperty("user_name", p.get("user_name"));
                break;
            case "2":
                checkCode(p.get("sms"), str(u, "mobile"));
                if (p.get("pwd").isEmpty()) throw new Refusal("请输入密码");
                u.addProperty("pwd", p.get("pwd"));
                break;
            case "3":
                checkCode(p.get("sms1"), str(u, "mobile"));
                checkCode(p.get("sms2"), p.get("mobile"));
                if (user(p.get("mobile")) != null) throw new Refusal("该手机号已注册");
                u.addProperty("mobile", p.get("mobile"));
                break;
            case "4":
                checkCode(p.get("sms"), p.get("email"));
                u.addProperty("email", p.get("email"));
                break;
            default:
                throw new Refusal("未知类型");
        }
        return JsonNull.INSTANCE;
    }

    static void checkCode(String code, String sentTo) {
        if (!code.equals(codes.get(sentTo))) throw new Refusal("验证码错误");
    }

    // The estimates of one post and region, highest score first (GuFenActivity's ranking).
    static JsonArray ranking(Map<String, String> p) {
        List<JsonElement> rows = new ArrayList<>();
        for (JsonElement e : (JsonArray) table(new String[]{"list", "", "estimate", "", "cat_id=cat_id", "china_id=china_id"}, p)) rows.add(e);
        Collections.sort(rows, new Comparator<JsonElement>() {
            @Override
            public int compare(JsonElement a, JsonElement b) {
                return Double.compare(Double.parseDouble(str(b.getAsJsonObject(), "branch")), Double.parseDouble(str(a.getAsJsonObject(), "branch")));
            }
        });
        JsonArray a = new JsonArray();
        for (JsonElement e : rows) a.add(e);
        return a;
    }

    static JsonObject course(String id) {
        JsonObject c = find("course", "course_id", id);
        if (c == null) throw new Refusal("课程不存在");
        return c;
    }

    // Addresses: every field is needed; a new default one makes the user's others not default.
    static JsonElement address(String[] t, Map<String, String> p) {
        for (String k : new String[]{"name", "mobile", "address", "addressdetails"}) {
            if (p.get(k).trim().isEmpty()) throw new Refusal("请填写完整的收货信息");
        }
        if (p.get("is_defaule").equals("1")) {
            for (JsonElement e : list("address")) {
                if (str(e.getAsJsonObject(), "user_id").equals(p.get("user_id"))) e.getAsJsonObject().addProperty("is_default", 2);
            }
        }
        return table(t, p);
    }

    // The wallet's balance: the sum of the user's records ("+300.00", "-100").
    static double balance(JsonObject u) {
        double sum = 0;
        for (JsonElement e : list("wallet")) {
            if (str(e.getAsJsonObject(), "user_id").equals(str(u, "user_id"))) sum += Double.parseDouble(str(e.getAsJsonObject(), "wallet_money"));
        }
        return sum;
    }

    // A student's punch in (type 1) or out (type 2) of today's class, kept in the records with the device's position.
    static JsonElement punch(Map<String, String> p) {
        JsonObject c = table(new String[]{"one", "punch", "punch", "user_id=user_id", "course_info_id=course_info_id", "course_school_id=course_school_id"}, p).getAsJsonObject();
        boolean in = p.get("type").equals("1");
        if (!str(c, in ? "class_begin" : "class_end").isEmpty()) throw new Refusal("已经打过卡了");
        if (!in && str(c, "class_begin").isEmpty()) throw new Refusal("请先上课打卡");
        c.addProperty(in ? "class_begin" : "class_end", now());
        message = in ? "上课打卡成功" : "下课打卡成功";
        if (in) {
            list("punch_record").add(obj("user_id", str(c, "user_id"), "time", now(), "address", str(c, "address"), "course_info_title", str(c, "title"),
                    "class_begin", now(), "class_end", "", "lng", p.get("lng"), "lat", p.get("lat")));
        } else {
            for (JsonElement e : list("punch_record")) {
                if (str(e.getAsJsonObject(), "user_id").equals(p.get("user_id")) && str(e.getAsJsonObject(), "class_end").isEmpty()) {
                    e.getAsJsonObject().addProperty("class_end", now());
                }
            }
        }
        return c;
    }

    // A teacher opens a live class for the classes sent ("401_402"), in the group create_group made.
    static JsonElement pushUrl(JsonObject u, Map<String, String> p) {
        if (str(u, "groupid").isEmpty()) throw new Refusal("请先创建群组");
        String id = "" + nextId("live", "open_punch_id");
        db.getAsJsonArray("live").add(obj("open_punch_id", id, "user_id", str(u, "user_id"), "course_info_id", p.get("course_info_id"),
                "course_school_id", p.get("course_school_id"), "groupid", str(u, "groupid"),
                "start", System.currentTimeMillis(), "viewers", new JsonArray(), "joined", new JsonArray()));
        return obj("url", "rtmp://push.live.example/live/" + id, "groupid", str(u, "groupid"), "open_punch_id", id);
    }

    // The student's class's play address, whether or not its live runs; the newest running live of the class gives its
    // group and punch id ("" when none runs), and the student counts as watching it.
    static JsonElement playUrl(JsonObject u, Map<String, String> p) {
        JsonObject live = null;
        for (JsonElement e : db.getAsJsonArray("live")) {
            if (Arrays.asList(str(e.getAsJsonObject(), "course_school_id").split("_")).contains(p.get("course_school_id"))) live = e.getAsJsonObject();
        }
        String url = "rtmp://live.example/live/" + p.get("course_school_id");
        if (live == null) return obj("url", url, "groupid", "", "open_punch_id", "");
        for (String list : new String[]{"viewers", "joined"}) {
            if (!live.getAsJsonArray(list).contains(u.get("user_id"))) live.getAsJsonArray(list).add(u.get("user_id"));
        }
        return obj("url", url, "groupid", str(live, "groupid"), "open_punch_id", str(live, "open_punch_id"));
    }

    static JsonObject live(Map<String, String> p) {
        JsonObject live = find("live", "open_punch_id", p.get("open_punch_id"));
        if (live == null) throw new Refusal("直播已结束");
        return live;
    }

    // Ends the teacher's live class: how long it ran and how many students watched.
    static JsonElement closeLive(Map<String, String> p) {
        JsonObject live = live(p);
        if (!str(live, "user_id").equals(p.get("user_id"))) throw new Refusal("无权关闭该直播");
        db.getAsJsonArray("live").remove(live);
        long s = (System.currentTimeMillis() - live.get("start").getAsLong()) / 1000;
        return obj("time", String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60), "heartCount", "0",
                "totalMemberCount", "" + live.getAsJsonArray("joined").size());
    }

    // A question set: cat_id "1" a past paper (ltem_id), "2" a mock exam (ltem_id), "4" a module (category_id), "3" quick
    // practice from the user's subjects; "num" questions at most (but a paper or an exam). With is_use "1" the user's
    // unfinished record of the same questions gives the earlier replies, and raise then completes that record
    // (answer_info_id).
    static JsonArray answer(JsonObject u, Map<String, String> p) {
        String cat = p.get("cat_id");
        int num = Integer.MAX_VALUE;
        for (JsonElement n : db.getAsJsonObject("config").getAsJsonArray("num")) {
            if (str(n.getAsJsonObject(), "id").equals(p.get("num"))) num = n.getAsJsonObject().get("num").getAsInt();
        }
        boolean whole = cat.equals("1") || cat.equals("2");
        message = cat.equals("1") ? str(find("true_topic", "id", p.get("ltem_id")), "title") : cat.equals("2") ? str(find("mock", "id", p.get("ltem_id")), "title") : cat.equals("4") ? str(find("modular", "id", p.get("category_id")), "title") : "快速练习";
        JsonArray set = new JsonArray();
        String ids = "";
        for (JsonElement e : db.getAsJsonArray("question")) {
            JsonObject q = e.getAsJsonObject();
            boolean in = whole ? str(q, cat.equals("1") ? "paper" : "exam").equals(p.get("ltem_id")) : str(q, "exam").isEmpty() && (cat.equals("4")
                    ? str(q, "modular").equals(p.get("category_id")) : ("," + str(u, "cat")).contains("," + str(find("modular", "id", str(q, "modular")), "cat") + ","));
            if (in && (whole || set.size() < num)) {
                set.add(q);
                ids += str(q, "id") + ",";
            }
        }
        handed.put(str(u, "user_id"), obj("ids", ids, "cat", cat, "item", cat.equals("4") ? p.get("category_id") : p.get("ltem_id")));
        JsonObject earlier = null;
        for (JsonElement e : db.getAsJsonArray("record")) {
            JsonObject r = e.getAsJsonObject();
            if (p.get("is_use").equals("1") && str(r, "user_id").equals(str(u, "user_id")) && str(r, "is_use").equals("1") && str(r, "ids").equals(ids)) earlier = r;
        }
        JsonArray a = new JsonArray();
        for (int i = 0; i < set.size(); i++) {
            a.add(view(set.get(i).getAsJsonObject(), str(u, "user_id"), earlier == null ? "" : str(earlier.getAsJsonArray("questions").get(i).getAsJsonObject(), "reply"),
                    earlier == null ? "" : str(earlier, "answer_id")));
        }
        return a;
    }

    // A question as the question screens read it (SingLeelectionModel), with the user's reply and collected state.
    static JsonObject view(JsonObject q, String user, String reply, String record) {
        JsonObject v = q.deepCopy();
        v.addProperty("reply", reply);
        v.addProperty("iscollect", has("collect", user, str(q, "id")) ? "1" : "2");
        v.addProperty("modeltag", "");
        v.addProperty("answer_info_id", record);
        return v;
    }

    // Grades the sheet the app sends (QuestionModel as JSON, replies included) into an answer record; wrong replies go
    // to the wrong-question book. A sheet of the set answer last handed out to the user answers that set: its cat_id ("2"
    // a mock exam) and item (paper, exam or module) are kept as the record's cat and item.
    static JsonObject raise(JsonObject u, Map<String, String> p) {
        JsonObject sent = JsonParser.parseString(p.get("answer")).getAsJsonObject();
        JsonArray sheet = sent.getAsJsonArray("data");
        JsonArray items = new JsonArray();
        String ids = "";
        int right = 0;
        for (JsonElement e : sheet) {
            JsonObject q = find("question", "id", str(e.getAsJsonObject(), "id"));
            String reply = str(e.getAsJsonObject(), "reply").trim();
            boolean ok = norm(reply, q).equals(norm(str(q, "answer"), q));
            if (ok) right++;
            if (!ok && !reply.isEmpty()) mark("wrong", str(u, "user_id"), q, true);
            items.add(obj("id", str(q, "id"), "reply", reply, "is_ture", ok ? "1" : "2"));
            ids += str(q, "id") + ",";
        }
        JsonObject first = sheet.get(0).getAsJsonObject();
        JsonObject r = find("record", "answer_id", str(first, "answer_info_id"));
        if (r == null) {
            r = obj("answer_id", "" + nextId("record", "answer_id"), "user_id", str(u, "user_id"));
            db.getAsJsonArray("record").add(r);
        }
        r.addProperty("title", str(sent, "message"));
        r.addProperty("time", now());
        r.addProperty("is_use", (p.get("isFinish") + p.get("isfinish")).equals("1") ? 2 : 1);
        JsonObject set = handed.get(str(u, "user_id"));
        boolean answersHanded = set != null && str(set, "ids").equals(ids);
        r.addProperty("cat", answersHanded ? str(set, "cat") : "");
        r.addProperty("item", answersHanded ? str(set, "item") : "");
        r.addProperty("use", p.get("time").isEmpty() ? 0 : Integer.parseInt(p.get("time")));
        r.addProperty("score", Math.round(100f * right / sheet.size()));
        r.addProperty("ids", ids);
        r.add("questions", items);
        return obj("answer_id", str(r, "answer_id"));
    }

    // A reply or answer as compared: no commas or blanks, a multiple choice's letters in order.
    static String norm(String s, JsonObject q) {
        char[] c = s.replaceAll("[,\\s]", "").toCharArray();
        if (str(q, "questtiontag").equals("2")) Arrays.sort(c);
        return new String(c);
    }

    static JsonObject record(Map<String, String> p) {
        JsonObject r = find("record", "answer_id", p.get("answer_id"));
        if (r == null) throw new Refusal("没有数据");
        return r;
    }

    // The report of a record (BaoGaoBean): the average, rank and best score are among the records of the same questions.
    static JsonObject report(JsonObject r) {
        JsonArray items = new JsonArray();
        JsonArray child = new JsonArray();
        String cat = "", seen = ",";
        int right = 0;
        for (JsonElement e : r.getAsJsonArray("questions")) {
            items.add(obj("is_ture", str(e.getAsJsonObject(), "is_ture")));
            if (str(e.getAsJsonObject(), "is_ture").equals("1")) right++;
            JsonObject m = find("modular", "id", str(find("question", "id", str(e.getAsJsonObject(), "id")), "modular"));
            cat = str(subject(str(m, "cat")), "title");
            if (!seen.contains("," + str(m, "id") + ",")) child.add(obj("title", str(m, "title")));
            seen += str(m, "id") + ",";
        }
        int n = 0, sum = 0, max = 0, rank = 1, score = r.get("score").getAsInt();
        for (JsonElement e : db.getAsJsonArray("record")) {
            JsonObject o = e.getAsJsonObject();
            if (!str(o, "ids").equals(str(r, "ids"))) continue;
            n++;
            sum += o.get("score").getAsInt();
            max = Math.max(max, o.get("score").getAsInt());
            if (o.get("score").getAsInt() > score) rank++;
        }
        int use = r.get("use").getAsInt();
        JsonObject hread = obj("title", str(r, "title"), "end_time", str(r, "time"), "avg", String.format("%.2f", (double) sum / n),
                "time", use / 60 + "分" + use % 60 + "秒", "ltem", "" + right, "new_time", str(r, "time"), "fraction", score + "/100", "ranking", "" + rank, "max", "" + max);
        return obj("hread", hread, "ltem_data", items, "cat", obj("title", cat, "child", child));
    }

    // Puts a question into (or takes it out of) the user's wrong book or collection: a row per subject, a child per
    // module holding the question ids; empty children and rows go.
    static void mark(String list, String user, JsonObject q, boolean on) {
        JsonObject m = find("modular", "id", str(q, "modular"));
        JsonObject g = null;
        for (JsonElement e : db.getAsJsonArray(list)) {
            if (str(e.getAsJsonObject(), "user_id").equals(user) && str(e.getAsJsonObject(), "cat").equals(str(m, "cat"))) g = e.getAsJsonObject();
        }
        if (g == null) {
            g = obj("id", "" + nextId(list, "id"), "user_id", user, "cat", str(m, "cat"), "title", str(subject(str(m, "cat")), "title"), "child", new JsonArray());
            db.getAsJsonArray(list).add(g);
        }
        JsonObject c = null;
        for (JsonElement e : g.getAsJsonArray("child")) {
            if (str(e.getAsJsonObject(), "id").equals(str(m, "id"))) c = e.getAsJsonObject();
        }
        if (c == null) {
            c = obj("id", str(m, "id"), "title", str(m, "title"), "ids", "");
            g.getAsJsonArray("child").add(c);
        }
        String ids = ("," + str(c, "ids")).replace("," + str(q, "id") + ",", ",").substring(1);
        c.addProperty("ids", on ? ids + str(q, "id") + "," : ids);
        int total = 0;
        for (Iterator<JsonElement> it = g.getAsJsonArray("child").iterator(); it.hasNext(); ) {
            JsonObject o = it.next().getAsJsonObject();
            int n = str(o, "ids").isEmpty() ? 0 : str(o, "ids").split(",").length;
            if (n == 0) it.remove();
            o.addProperty("one_count", n);
            total += n;
        }
        g.addProperty("one_count", total);
        if (total == 0) db.getAsJsonArray(list).remove(g);
    }

    static boolean has(String list, String user, String id) {
        for (JsonElement g : db.getAsJsonArray(list)) {
            for (JsonElement c : g.getAsJsonObject().getAsJsonArray("child")) {
                if (str(g.getAsJsonObject(), "user_id").equals(user) && ("," + str(c.getAsJsonObject(), "ids")).contains("," + id + ",")) return true;
            }
        }
        return false;
    }

    // A subject (a child of the seed's cat tree) by id.
    static JsonObject subject(String id) {
        for (JsonElement c : db.getAsJsonArray("cat")) {
            for (JsonElement s : c.getAsJsonObject().getAsJsonArray("child")) {
                if (str(s.getAsJsonObject(), "id").equals(id)) return s.getAsJsonObject();
            }
        }
        return new JsonObject();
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
