/*
 * ApiServer.java - a stand-in for the app's HTTP API server, for local development and testing.
 * It is not the real backend: all state (accounts, tokens, SMS codes, tasks, clues, orders, messages)
 * lives in memory, starts from stubs/seed.json and is lost when the process ends.
 * JDK 17 only, no libraries.
 *
 *   Start:  java stubs/ApiServer.java [port] [newestAppVersion]      (defaults: 8080, 1.1.0)
 *
 * Binds 127.0.0.1 only. API: POST /app/v3/<endpoint>, bodies application/x-www-form-urlencoded (UTF-8),
 * except upload/image (multipart/form-data, part "file"). Files: GET /app/v3/files/<name> (generated in
 * memory: *.png tiny solid images, *.pdf tiny PDFs, app.apk) and GET /app/v3/uploads/<name> (uploaded
 * bytes, kept in a temp directory). Every request and every SMS code is logged to stdout.
 *
 * Answers are JSON {"code":..,"msg":"..","data":..} with HTTP 200 (unknown path: HTTP 404, code 404).
 * Codes:
 *   200  success
 *   400  request refused (validation / business rule), msg says why
 *   408  "登录已失效，请重新登录": (auth) endpoint without a known "token" header
 *   1000 record/time: "账户积分不足", the account cannot pay; nothing deducted, session closed
 *   1001 record/time: success, session has reached 25 minutes (it ends at 30)
 *   1002 record/time: "取证时长已达上限", session reached 30 minutes; charged, then closed
 *   404 unknown endpoint, 405 endpoint called without POST, 500 server error
 * SMS codes: account/sms makes a random 6-digit code and a random token for the mobile (printed as
 *   "SMS code for <mobile>: <code>"). A code is valid 10 minutes, only with its token and mobile, and is
 *   used up by a successful register / password reset / SMS login. A new request replaces the old code.
 * Points charging (record/time, params timeLength, appType 1 shot / 2 record / 3 video / 4 screen):
 *   timeLength is the session's total recorded seconds so far. "0" opens (or restarts) the session of
 *   (account, appType). Each later report charges ceil((timeLength - timeLength of the previous report)/60)
 *   points, i.e. 1 point per started minute since the previous report (0 when nothing elapsed).
 *   Cannot pay -> 1000 and the session closes. Otherwise the points are deducted, added to the session's
 *   consumer order (created at its first charge) and a message is posted; then timeLength >= 1800 -> 1002
 *   (closed), >= 1500 -> 1001, else 200. A report (timeLength > 0) without an open session (never
 *   opened, or closed by 1000/1002) charges nothing and answers 400 "取证未开始或已结束，请重新开始取证".
 * Recharge: 1 point = 0.1 yuan. recharge/add makes an unpaid order (state 1); nothing marks orders paid.
 *   cancel: state 1 -> 3. delete: only state 2 or 3 ("未完成订单不能删除" for state 1).
 * Pages: "page" is 1-based, 10 rows; data {"count":total,"list":[..],"obs":obs}.
 *   obs = "http://<Host header>/app/v3/", so a relative path p is reachable at obs + p.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

public class ApiServer {

    // ================================================================== configuration & state

    static final String PREFIX = "/app/v3/";
    static final int PAGE_SIZE = 10;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    static final SecureRandom RND = new SecureRandom();
    static final String[] APP_TYPES = {"", "拍照取证", "录音取证", "录像取证", "录屏取证"};
    static final String[] PROFILE = {"userName", "contactName", "company", "authorSex", "contactIdcard",
            "address", "authorFront", "authorBack", "authorHand"};

    static int port = 8080;
    static String newestVersion = "1.1.0";
    static Path uploadDir;

    static final Map<String, Account> accounts = new LinkedHashMap<>();        // by mobile
    static final Map<String, Account> tokens = new HashMap<>();                // login token -> account
    static final Map<String, Sms> smsCodes = new HashMap<>();                  // by mobile
    static final Map<String, Map<String, Object>> tasks = new LinkedHashMap<>(); // by id, from seed
    static final List<Clue> clues = new ArrayList<>();
    static final List<String> feedbacks = new ArrayList<>();
    static final Map<String, byte[]> generatedFiles = new HashMap<>();
    static int nextAccountId = 1, nextMessageId = 1;

    static class Account {
        String id, mobile, password, status, userStatus;
        int points;
        final Map<String, String> profile = new LinkedHashMap<>();
        final LinkedHashMap<String, String> collected = new LinkedHashMap<>(); // taskId -> time
        final List<Message> messages = new ArrayList<>();
        final List<RechargeOrder> recharges = new ArrayList<>();
        final List<ConsumeOrder> consumes = new ArrayList<>();
        final Map<String, Session> sessions = new HashMap<>();                // appType -> open session

        Account(String id, String mobile, String password, String status, String userStatus, int points) {
            this.id = id; this.mobile = mobile; this.password = password;
            this.status = status; this.userStatus = userStatus; this.points = points;
        }
    }

    record Sms(String code, String token, long expiresAt) {}
    record Clue(Account account, String taskId, String province, String city, String address, String clue,
                List<String> addPaths, List<String> eviPaths, String time, boolean adopted) {}
    static class Message {
        final int id = nextMessageId++; final String text, time = now(); boolean read;
        Message(String text) { this.text = text; }
    }
    static class RechargeOrder {
        final String orderNo = orderNo("R"), addTime = now(); final String payType; final int points; String sign; int state = 1;
        RechargeOrder(int points, String payType) { this.points = points; this.payType = payType; }
    }
    static class ConsumeOrder {
        final String orderNo = orderNo("C"), baoquan = LocalDateTime.now().format(STAMP) + digits(6), saveTime = now();
        final String appType; int points;
        ConsumeOrder(String appType) { this.appType = appType; }
    }
    static class Session { long lastLength; ConsumeOrder order; }

    /** A refused request: answered as {"code":code,"msg":msg}. */
    static class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    static ApiError fail(String msg) { return new ApiError(400, msg); }

    /** A handler may return this to answer with a code other than 200. */
    record Resp(int code, String msg, Object data) {}

    interface Handler { Object handle(Req r) throws Exception; }

    static final Map<String, Handler> ROUTES = new LinkedHashMap<>();

    static {
        ROUTES.put("account/sms", ApiServer::sms);
        ROUTES.put("account/register", ApiServer::register);
        ROUTES.put("account/password/reset", ApiServer::resetPassword);
        ROUTES.put("account/login/password", ApiServer::loginPassword);
        ROUTES.put("account/login/sms", ApiServer::loginSms);
        ROUTES.put("user/info", r -> userInfo(r.auth(), null));
        ROUTES.put("user/message", r -> obj("isTrue", r.auth().messages.stream().anyMatch(m -> !m.read) ? 1 : 0));
        ROUTES.put("user/order", r -> obj("waitOrder", r.auth().recharges.stream().anyMatch(o -> o.state == 1) ? 1 : 0));
        ROUTES.put("user/tasks", ApiServer::userTasks);
        ROUTES.put("task/list", ApiServer::taskList);
        ROUTES.put("task/detail", ApiServer::taskDetail);
        ROUTES.put("task/collect", ApiServer::taskCollect);
        ROUTES.put("collect/list", ApiServer::collectList);
        ROUTES.put("task/clue", ApiServer::taskClue);
        ROUTES.put("upload/image", ApiServer::uploadImage);
        ROUTES.put("feedback", ApiServer::feedback);
        ROUTES.put("record/time", ApiServer::recordTime);
        ROUTES.put("consume/orders", ApiServer::consumeOrders);
        ROUTES.put("recharge/add", ApiServer::rechargeAdd);
        ROUTES.put("recharge/orders", ApiServer::rechargeOrders);
        ROUTES.put("recharge/cancel", ApiServer::rechargeCancel);
        ROUTES.put("recharge/delete", ApiServer::rechargeDelete);
        ROUTES.put("pay/sign", ApiServer::paySign);
        ROUTES.put("message/list", ApiServer::messageList);
        ROUTES.put("message/read", ApiServer::messageRead);
        ROUTES.put("attorney", r -> { r.auth(); return obj("url", r.obs + "files/attorney.pdf"); });
        ROUTES.put("version", ApiServer::version);
    }

    // ================================================================== main

    public static void main(String[] args) throws Exception {
        if (args.length > 0) port = Integer.parseInt(args[0]);
        if (args.length > 1) newestVersion = args[1].replaceFirst("^[vV]", "");
        Path seed = findSeed();
        loadSeed(seed);
        uploadDir = Files.createTempDirectory("apiserver-uploads");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", ApiServer::dispatch);
        server.start();
        log("ApiServer (stand-in, in-memory) listening on http://127.0.0.1:" + port + PREFIX);
        log("seed: " + seed + " (" + accounts.size() + " accounts, " + tasks.size() + " tasks); uploads: "
                + uploadDir + "; newest app version: " + newestVersion);
    }

    static void log(String s) { System.out.println("[" + LocalDateTime.now().format(TIME) + "] " + s); }

    // ================================================================== HTTP plumbing

    /** One request: its form fields (or multipart text fields), raw body and obs prefix. */
    static class Req {
        final HttpExchange ex;
        final Map<String, String> form = new LinkedHashMap<>();
        final byte[] body;
        final String obs;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            body = ex.getRequestBody().readAllBytes();
            String host = ex.getRequestHeaders().getFirst("Host");
            obs = "http://" + (host == null || host.isBlank() ? "127.0.0.1:" + port : host) + PREFIX;
            parseForm(ex.getRequestURI().getRawQuery());
            String type = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
            if (!type.startsWith("multipart/")) parseForm(new String(body, StandardCharsets.UTF_8));
        }

        void parseForm(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
                form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        String p(String key) { return form.getOrDefault(key, "").trim(); }

        String need(String key, String msg) {
            String v = p(key);
            if (v.isEmpty()) throw fail(msg);
            return v;
        }

        String mobile() {
            String m = need("mobile", "请输入手机号");
            if (!m.matches("1\\d{10}")) throw fail("手机号格式不正确");
            return m;
        }

        int page() {
            try { return Math.max(1, Integer.parseInt(p("page"))); } catch (NumberFormatException e) { return 1; }
        }

        String token() { return ex.getRequestHeaders().getFirst("token"); }

        /** The signed-in account, or null. */
        Account account() { String t = token(); return t == null ? null : tokens.get(t); }

        /** The signed-in account; answers 408 without one. */
        Account auth() {
            Account a = account();
            if (a == null) throw new ApiError(408, "登录已失效，请重新登录");
            return a;
        }
    }

    static void dispatch(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            String ep = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : null;
            if (ep != null && (ep.startsWith("files/") || ep.startsWith("uploads/")) && method.matches("GET|HEAD")) {
                serveFile(ex, ep);
                return;
            }
            Handler h = ep == null ? null : ROUTES.get(ep);
            if (h == null || !method.equals("POST")) {
                int status = h == null ? 404 : 405;
                log(method + " " + path + " -> " + status);
                sendJson(ex, status, new Resp(status, h == null ? "接口不存在" : "请使用POST请求", null));
                return;
            }
            Req r = new Req(ex);
            Resp resp;
            synchronized (ApiServer.class) {
                try {
                    Object data = h.handle(r);
                    resp = data instanceof Resp rr ? rr : new Resp(200, "成功", data);
                } catch (ApiError e) {
                    resp = new Resp(e.code, e.getMessage(), null);
                }
            }
            log("POST " + ep + describe(r) + " -> " + resp.code + " " + resp.msg);
            sendJson(ex, 200, resp);
        } catch (Exception e) {
            e.printStackTrace(System.out);
            try { sendJson(ex, 500, new Resp(500, "服务器错误", null)); } catch (IOException ignored) { }
        } finally {
            ex.close();
        }
    }

    static String describe(Req r) {
        StringBuilder sb = new StringBuilder();
        Account a = r.account();
        if (r.token() != null) sb.append(" [token ").append(a == null ? "unknown" : "of " + a.mobile).append("]");
        Map<String, String> shown = new LinkedHashMap<>(r.form);
        shown.replaceAll((k, v) -> k.toLowerCase().contains("password") ? "***" : v);
        if (!shown.isEmpty()) sb.append(' ').append(shown);
        if (r.form.isEmpty() && r.body.length > 0) sb.append(" (").append(r.body.length).append(" bytes)");
        return sb.toString();
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) ex.getResponseBody().write(body);
    }

    static void sendJson(HttpExchange ex, int status, Resp r) throws IOException {
        String body = json(obj("code", r.code(), "msg", r.msg(), "data", r.data()));
        send(ex, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    // ================================================================== helpers

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> page(Req r, List<?> rows) {
        int from = Math.min((r.page() - 1) * PAGE_SIZE, rows.size()), to = Math.min(from + PAGE_SIZE, rows.size());
        return obj("count", rows.size(), "list", new ArrayList<>(rows.subList(from, to)), "obs", r.obs);
    }

    static String now() { return LocalDateTime.now().format(TIME); }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(RND.nextInt(10));
        return sb.toString();
    }

    static String orderNo(String prefix) { return prefix + LocalDateTime.now().format(STAMP) + digits(4); }

    static String str(Map<?, ?> m, String k) {
        Object v = m.get(k);
        if (v instanceof Double d && d == Math.rint(d)) return String.valueOf(d.longValue());
        return v == null ? "" : String.valueOf(v);
    }

    static int num(Object v) {
        if (v instanceof Number n) return n.intValue();
        try { return Integer.parseInt(String.valueOf(v).trim()); } catch (NumberFormatException e) { return 0; }
    }

    static void message(Account a, String text) { a.messages.add(new Message(text)); }

    static <T> List<T> newestFirst(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    /** Values of keys name[0], name[1], ... in index order (empty values skipped). */
    static List<String> indexed(Req r, String name) {
        TreeMap<Integer, String> m = new TreeMap<>();
        r.form.forEach((k, v) -> {
            if (k.startsWith(name + "[") && k.endsWith("]") && !v.isBlank()) {
                String idx = k.substring(name.length() + 1, k.length() - 1);
                m.put(idx.matches("\\d+") ? Integer.parseInt(idx) : 100000 + m.size(), v.trim());
            }
        });
        return new ArrayList<>(m.values());
    }

    static Map<String, Object> task(Req r) {
        Map<String, Object> t = tasks.get(r.p("taskId"));
        if (t == null) throw fail("任务不存在");
        return t;
    }

    static Map<String, Object> pick(Map<String, Object> t, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, t.get(k));
        return m;
    }

    // ================================================================== account endpoints

    static Object sms(Req r) {
        String mobile = r.mobile(), code = digits(6), token = hex(16);
        smsCodes.put(mobile, new Sms(code, token, System.currentTimeMillis() + 10 * 60_000));
        log("SMS code for " + mobile + ": " + code);
        return obj("token", token);
    }

    /** Checks a code and its token for the mobile; the caller removes it once the request succeeds. */
    static void checkSms(String mobile, String code, String token) {
        if (code.isEmpty()) throw fail("请输入验证码");
        Sms s = smsCodes.get(mobile);
        if (s == null || !s.token().equals(token) || !s.code().equals(code)) throw fail("验证码错误");
        if (System.currentTimeMillis() > s.expiresAt()) { smsCodes.remove(mobile); throw fail("验证码已过期"); }
    }

    static Object register(Req r) {
        String mobile = r.mobile();
        checkSms(mobile, r.p("smsCode"), r.p("smsCodeToken"));
        String pw = r.need("password", "请输入密码"), type = r.p("type");
        if (!pw.equals(r.p("passwordRepeat"))) throw fail("两次输入的密码不一致");
        if (accounts.containsKey(mobile)) throw fail("该手机号已注册");
        if (!type.matches("[12]?")) throw fail("账户类型错误");
        Account a = new Account(String.valueOf(nextAccountId++), mobile, pw, type.isEmpty() ? "0" : type, "1", 0);
        for (String k : PROFILE) a.profile.put(k, "");
        accounts.put(mobile, a);
        smsCodes.remove(mobile);
        message(a, "注册成功，欢迎使用！");
        return null;
    }

    static Object resetPassword(Req r) {
        String mobile = r.mobile();
        checkSms(mobile, r.p("smsCode"), r.p("smsToken"));
        String pw = r.need("password", "请输入新密码");
        if (!pw.equals(r.p("resetPassword"))) throw fail("两次输入的密码不一致");
        Account a = accounts.get(mobile);
        if (a == null) throw fail("该手机号未注册");
        a.password = pw;
        smsCodes.remove(mobile);
        return null;
    }

    static Object loginPassword(Req r) {
        Account a = accounts.get(r.mobile());
        String pw = r.need("password", "请输入密码");
        if (a == null || !a.password.equals(pw)) throw fail("手机号或密码错误");
        return userInfo(a, newToken(a));
    }

    static Object loginSms(Req r) {
        String mobile = r.mobile();
        checkSms(mobile, r.p("smsCode"), r.p("smsToken"));
        Account a = accounts.get(mobile);
        if (a == null) throw fail("该手机号未注册");
        smsCodes.remove(mobile);
        return userInfo(a, newToken(a));
    }

    static String newToken(Account a) {
        String t = hex(24);
        tokens.put(t, a);
        return t;
    }

    static Map<String, Object> userInfo(Account a, String token) {
        Map<String, Object> m = obj("id", a.id);
        if (token != null) m.put("token", token);
        m.put("mobile", a.mobile);
        m.put("mobileReserve", a.mobile.substring(0, 3) + "****" + a.mobile.substring(7));
        m.put("points", String.valueOf(a.points));
        m.put("userStatus", a.userStatus);
        m.put("status", a.status);
        m.putAll(a.profile);
        return m;
    }

    static Object userTasks(Req r) {
        Account a = r.auth();
        boolean adopted = r.p("type").equals("2");
        Map<String, Map<String, Object>> rows = new LinkedHashMap<>(); // newest clue first, one row per task
        for (Clue c : newestFirst(clues)) {
            if (c.account() != a || c.adopted() != adopted || rows.containsKey(c.taskId())) continue;
            Map<String, Object> row = pick(tasks.get(c.taskId()), "id", "task_title", "task_cover", "money", "province", "city");
            row.put("add_time", c.time());
            rows.put(c.taskId(), row);
        }
        return page(r, new ArrayList<>(rows.values()));
    }

    // ================================================================== tasks

    static Object taskList(Req r) {
        String type = r.p("type"), keyword = r.p("keyword");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> t : tasks.values()) {
            if (type.matches("[12]") && !type.equals(t.get("type"))) continue;   // other types: all tasks
            if (!keyword.isEmpty() && !str(t, "task_title").contains(keyword)) continue;
            Map<String, Object> row = pick(t, "id", "task_title", "task_cover", "money", "unit", "org", "province", "city", "is_hot");
            row.put("obs_url", r.obs);
            rows.add(row);
        }
        return page(r, rows);
    }

    static Object taskDetail(Req r) {
        Account a = r.auth();
        Map<String, Object> t = task(r);
        Map<String, Object> m = pick(t, "id", "task_no", "task_title", "task_subject", "task_cover", "task_desc", "matter",
                "money", "clue_num", "province", "city", "start_time", "end_time");
        m.put("obs_url", r.obs);
        m.put("task_path", t.get("task_path"));
        m.put("isTrue", a.collected.containsKey(str(t, "id")) ? 1 : 0);
        m.put("isYes", clues.stream().anyMatch(c -> c.account() == a && c.taskId().equals(str(t, "id"))) ? 1 : 0);
        return m;
    }

    static Object taskCollect(Req r) {
        Account a = r.auth();
        String id = str(task(r), "id");
        switch (r.p("type")) {
            case "1" -> a.collected.putIfAbsent(id, now());
            case "2" -> a.collected.remove(id);
            default -> throw fail("参数错误");
        }
        return null;
    }

    static Object collectList(Req r) {
        Account a = r.auth();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : newestFirst(new ArrayList<>(a.collected.keySet())))
            rows.add(pick(tasks.get(id), "id", "task_title", "task_cover", "money", "unit", "org", "province", "city", "is_hot"));
        return page(r, rows);
    }

    static Object taskClue(Req r) {
        Account a = r.auth();
        Map<String, Object> t = task(r);
        String now = now();
        if (str(t, "start_time").compareTo(now) > 0) throw fail("任务尚未开始");
        if (!str(t, "end_time").isEmpty() && str(t, "end_time").compareTo(now) < 0) throw fail("任务已结束，无法提交线索");
        String clue = r.need("clue", "请填写线索内容");
        Clue c = new Clue(a, str(t, "id"), r.p("province"), r.p("city"), r.p("address"), clue,
                indexed(r, "addPathArr"), indexed(r, "eviPathArr"), now, false);
        clues.add(c);
        t.put("clue_num", num(t.get("clue_num")) + 1);
        message(a, "您已成功提交任务《" + str(t, "task_title") + "》的线索，请等待采纳。");
        log("clue stored: " + c);
        return null;
    }

    // ================================================================== uploads, feedback, version

    static Object uploadImage(Req r) throws IOException {
        r.auth();
        String type = Objects.toString(r.ex.getRequestHeaders().getFirst("Content-Type"), "");
        int bi = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || bi < 0) throw fail("请使用multipart/form-data上传");
        String boundary = type.substring(bi + 9).split(";")[0].trim().replace("\"", "");
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = r.body, file = null;
        String fileName = "";
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int headStart = pos + sep.length + 2;                       // skip CRLF after the boundary
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, sep, headStart);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2)); // minus CRLF
            String name = headerParam(head, "name"), fn = headerParam(head, "filename");
            if ("file".equals(name)) { file = content; fileName = fn == null ? "" : fn; }
            else if (name != null) r.form.put(name, new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
        if (file == null || file.length == 0) throw fail("请选择要上传的文件");
        String ext = fileName.matches(".*\\.[A-Za-z0-9]{1,5}") ? fileName.substring(fileName.lastIndexOf('.')).toLowerCase() : ".jpg";
        String stored = System.currentTimeMillis() + "_" + hex(4) + ext;
        Files.write(uploadDir.resolve(stored), file);
        log("upload saved: " + uploadDir.resolve(stored) + " (" + file.length + " bytes, sent as '" + fileName + "')");
        return obj("obs", r.obs, "path", "uploads/" + stored);
    }

    static String headerParam(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static Object feedback(Req r) {
        Account a = r.auth();
        String content = r.need("content", "请输入反馈内容");
        String entry = now() + " " + a.mobile + " type=" + r.p("type") + " version=" + r.p("version")
                + " device=" + r.p("mobileName") + ": " + content;
        feedbacks.add(entry);
        log("feedback #" + feedbacks.size() + ": " + entry);
        return null;
    }

    static Object version(Req r) {
        if (compareVersions(r.p("version"), newestVersion) >= 0) return null;
        return obj("current_version", "V" + newestVersion,
                "update_content", "1. 优化取证流程\n2. 修复已知问题",
                "address", r.obs + "files/app.apk");
    }

    static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\."), y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    // ================================================================== evidence time & points

    static Object recordTime(Req r) {
        Account a = r.auth();
        String appType = r.p("appType");
        if (!appType.matches("[1-4]")) throw fail("取证类型错误");
        long length;
        try { length = Long.parseLong(r.p("timeLength")); } catch (NumberFormatException e) { throw fail("取证时长格式错误"); }
        if (length < 0) throw fail("取证时长格式错误");
        if (length == 0) {
            a.sessions.put(appType, new Session());
            return new Resp(200, "取证开始", null);
        }
        Session s = a.sessions.get(appType);
        if (s == null) throw fail("取证未开始或已结束，请重新开始取证");
        long elapsed = Math.max(0, length - s.lastLength);
        int cost = (int) ((elapsed + 59) / 60);
        if (cost > a.points) {
            a.sessions.remove(appType);
            return new Resp(1000, "账户积分不足", null);
        }
        s.lastLength = Math.max(s.lastLength, length);
        if (cost > 0) {
            String kind = APP_TYPES[Integer.parseInt(appType)];
            a.points -= cost;
            if (s.order == null) a.consumes.add(s.order = new ConsumeOrder(kind));
            s.order.points += cost;
            message(a, kind + "扣除" + cost + "积分，当前剩余" + a.points + "积分。");
            log("charged " + a.mobile + " " + cost + " points (" + kind + ", " + length + "s), left " + a.points);
        }
        if (length >= 30 * 60) {
            a.sessions.remove(appType);
            return new Resp(1002, "取证时长已达上限", null);
        }
        if (length >= 25 * 60) return new Resp(1001, "取证即将超时，5分钟后自动结束", null);
        return null;
    }

    static Object consumeOrders(Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (ConsumeOrder o : newestFirst(r.auth().consumes))
            rows.add(obj("orderNo", o.orderNo, "appType", o.appType, "baoquan", o.baoquan, "saveTime", o.saveTime,
                    "points", String.valueOf(o.points)));
        return page(r, rows);
    }

    // ================================================================== recharge & payment

    static Object rechargeAdd(Req r) throws Exception {
        Account a = r.auth();
        int points = num(r.p("points"));
        if (points <= 0 || !r.p("points").matches("\\d+")) throw fail("请输入正确的充值积分");
        RechargeOrder o = new RechargeOrder(points, r.p("type"));
        String base = "orderNo=" + o.orderNo + "&points=" + points;
        byte[] hash = MessageDigest.getInstance("SHA-256").digest((base + "&key=stand-in").getBytes(StandardCharsets.UTF_8));
        o.sign = base + "&sign=" + HexFormat.of().formatHex(hash);
        a.recharges.add(o);
        message(a, "您已创建充值订单" + o.orderNo + "（" + points + "积分，" + money(points) + "元），请尽快完成支付。");
        return obj("orderNo", o.orderNo, "sign", o.sign);
    }

    static String money(int points) { return String.format(Locale.ROOT, "%.2f", points / 10.0); }

    static RechargeOrder order(Req r, Account a) {
        String no = r.need("orderNo", "订单号不能为空");
        return a.recharges.stream().filter(o -> o.orderNo.equals(no)).findFirst().orElseThrow(() -> fail("订单不存在"));
    }

    static Object rechargeOrders(Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (RechargeOrder o : newestFirst(r.auth().recharges))
            rows.add(obj("orderNo", o.orderNo, "points", String.valueOf(o.points), "money", money(o.points),
                    "state", o.state, "addTime", o.addTime));
        return page(r, rows);
    }

    static Object rechargeCancel(Req r) {
        Account a = r.auth();
        RechargeOrder o = order(r, a);
        if (o.state != 1) throw fail("该订单无法取消");
        o.state = 3;
        message(a, "充值订单" + o.orderNo + "已取消。");
        return null;
    }

    static Object rechargeDelete(Req r) {
        Account a = r.auth();
        RechargeOrder o = order(r, a);
        if (o.state == 1) throw fail("未完成订单不能删除");
        a.recharges.remove(o);
        return null;
    }

    static Object paySign(Req r) {
        RechargeOrder o = order(r, r.auth());
        if (o.state != 1) throw fail("订单已支付或已取消");
        return obj("orderNo", o.orderNo, "sign", o.sign);
    }

    // ================================================================== messages

    static Object messageList(Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Message m : newestFirst(r.auth().messages))
            rows.add(obj("id", String.valueOf(m.id), "account", m.text, "add_time", m.time, "is_read", m.read ? 1 : 0));
        return page(r, rows);
    }

    static Object messageRead(Req r) {
        Account a = r.auth();
        String id = r.need("newsId", "消息不存在");
        a.messages.stream().filter(m -> String.valueOf(m.id).equals(id)).findFirst()
                .orElseThrow(() -> fail("消息不存在")).read = true;
        return null;
    }

    // ================================================================== served files

    static void serveFile(HttpExchange ex, String ep) throws IOException {
        String dir = ep.substring(0, ep.indexOf('/')), name = ep.substring(dir.length() + 1);
        byte[] data = null;
        if (name.matches("[A-Za-z0-9_-][A-Za-z0-9._-]*")) {
            if (dir.equals("uploads")) {
                Path p = uploadDir.resolve(name);
                if (Files.isRegularFile(p)) data = Files.readAllBytes(p);
            } else {
                data = generatedFiles.computeIfAbsent(name, ApiServer::generate);
            }
        }
        log(ex.getRequestMethod() + " " + PREFIX + ep + " -> " + (data == null ? 404 : 200));
        if (data == null) {
            sendJson(ex, 404, new Resp(404, "文件不存在", null));
            return;
        }
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        send(ex, 200, CONTENT_TYPES.getOrDefault(ext, "application/octet-stream"), data);
    }

    static final Map<String, String> CONTENT_TYPES = Map.of("png", "image/png", "jpg", "image/jpeg", "jpeg", "image/jpeg",
            "pdf", "application/pdf", "apk", "application/vnd.android.package-archive", "mp4", "video/mp4", "mp3", "audio/mpeg");

    /** Makes files/<name>: *.png a solid image, *.pdf a one-page PDF, *.apk a tiny zip; else null. */
    static byte[] generate(String name) {
        try {
            if (name.endsWith(".png")) {
                BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
                int rgb = 0x404040 | (name.hashCode() & 0xBFBFBF);
                for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, "png", out);
                return out.toByteArray();
            }
            if (name.endsWith(".pdf")) return pdf("Stand-in document: " + name);
            if (name.endsWith(".apk")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(out)) {
                    zip.putNextEntry(new ZipEntry("README.txt"));
                    zip.write("Stand-in APK served by ApiServer; not installable.".getBytes(StandardCharsets.UTF_8));
                }
                return out.toByteArray();
            }
            return null;
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    static byte[] pdf(String text) {
        String content = "BT /F1 16 Tf 72 720 Td (" + text + ") Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) {
            offsets.add(sb.length());
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) sb.append(String.format("%010d 00000 n \n", off));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ================================================================== seed data

    static Path findSeed() {
        List<Path> candidates = new ArrayList<>();
        try {
            Path self = Path.of(ApiServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            candidates.add(self.resolveSibling("seed.json"));
        } catch (Exception ignored) { }
        candidates.add(Path.of("stubs", "seed.json"));
        candidates.add(Path.of("seed.json"));
        for (Path p : candidates) if (Files.isRegularFile(p)) return p.toAbsolutePath().normalize();
        throw new IllegalStateException("seed.json not found; looked at " + candidates);
    }

    @SuppressWarnings("unchecked")
    static void loadSeed(Path path) throws IOException {
        Map<String, Object> seed = (Map<String, Object>) new Json(Files.readString(path)).parse();
        for (Object o : (List<Object>) seed.getOrDefault("accounts", List.of())) {
            Map<String, Object> m = (Map<String, Object>) o;
            Account a = new Account(str(m, "id"), str(m, "mobile"), str(m, "password"), str(m, "status"),
                    str(m, "userStatus"), num(m.get("points")));
            for (String k : PROFILE) a.profile.put(k, str(m, k));
            accounts.put(a.mobile, a);
            nextAccountId = Math.max(nextAccountId, num(a.id) + 1);
        }
        for (Object o : (List<Object>) seed.getOrDefault("tasks", List.of())) {
            Map<String, Object> t = new LinkedHashMap<>();
            ((Map<String, Object>) o).forEach((k, v) -> t.put(k, v instanceof Number || v instanceof List ? v : str((Map<?, ?>) o, k)));
            t.put("clue_num", num(t.get("clue_num")));
            t.put("is_hot", num(t.get("is_hot")));
            t.putIfAbsent("task_path", new ArrayList<>());
            tasks.put(str(t, "id"), t);
        }
    }

    // ================================================================== JSON

    static String json(Object o) {
        StringBuilder sb = new StringBuilder();
        writeJson(sb, o);
        return sb.toString();
    }

    static void writeJson(StringBuilder sb, Object o) {
        if (o == null) sb.append("null");
        else if (o instanceof Double d && d == Math.rint(d) && !d.isInfinite()) sb.append(d.longValue());
        else if (o instanceof Number || o instanceof Boolean) sb.append(o);
        else if (o instanceof Map<?, ?> m) {
            StringJoiner j = new StringJoiner(",", "{", "}");
            m.forEach((k, v) -> { StringBuilder e = new StringBuilder(); quote(e, String.valueOf(k)); e.append(':'); writeJson(e, v); j.add(e); });
            sb.append(j);
        } else if (o instanceof Collection<?> c) {
            StringJoiner j = new StringJoiner(",", "[", "]");
            c.forEach(v -> { StringBuilder e = new StringBuilder(); writeJson(e, v); j.add(e); });
            sb.append(j);
        } else quote(sb, o.toString());
    }

    static void quote(StringBuilder sb, String s) {
        sb.append('"');
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"' -> sb.append("\\\"");
                case '\\' -> sb.append("\\\\");
                case '\n' -> sb.append("\\n");
                case '\r' -> sb.append("\\r");
                case '\t' -> sb.append("\\t");
                default -> sb.append(c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
            }
        }
        sb.append('"');
    }

    /** A small JSON reader: objects -> LinkedHashMap, arrays -> ArrayList, numbers -> Long/Double. */
    static final class Json {
        private final String s;
        private int i;

        Json(String s) { this.s = s; }

        Object parse() {
            Object v = value();
            ws();
            if (i != s.length()) throw error("trailing text");
            return v;
        }

        private Object value() {
            ws();
            if (i >= s.length()) throw error("unexpected end");
            char c = s.charAt(i);
            if (eat('{')) {
                Map<String, Object> m = new LinkedHashMap<>();
                if (ws() && eat('}')) return m;
                do { ws(); String k = string(); ws(); expect(':'); m.put(k, value()); ws(); } while (eat(','));
                expect('}');
                return m;
            }
            if (eat('[')) {
                List<Object> l = new ArrayList<>();
                if (ws() && eat(']')) return l;
                do { l.add(value()); ws(); } while (eat(','));
                expect(']');
                return l;
            }
            if (c == '"') return string();
            for (String lit : new String[]{"true", "false", "null"})
                if (s.startsWith(lit, i)) { i += lit.length(); return lit.equals("null") ? null : Boolean.valueOf(lit); }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            if (start == i) throw error("unexpected '" + c + "'");
            String n = s.substring(start, i);
            return n.matches("-?\\d+") ? (Object) Long.parseLong(n) : (Object) Double.parseDouble(n);
        }

        private String string() {
            expect('"');
            StringBuilder sb = new StringBuilder();
            while (true) {
                if (i >= s.length()) throw error("unterminated string");
                char c = s.charAt(i++);
                if (c == '"') return sb.toString();
                if (c != '\\') { sb.append(c); continue; }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n' -> sb.append('\n');
                    case 't' -> sb.append('\t');
                    case 'r' -> sb.append('\r');
                    case 'b' -> sb.append('\b');
                    case 'f' -> sb.append('\f');
                    case 'u' -> { sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                    default -> sb.append(e);   // \" \\ \/
                }
            }
        }

        private boolean ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; return true; }

        private boolean eat(char c) {
            if (i < s.length() && s.charAt(i) == c) { i++; return true; }
            return false;
        }

        private void expect(char c) { if (!eat(c)) throw error("expected '" + c + "'"); }

        private RuntimeException error(String what) { return new IllegalArgumentException("seed.json: " + what + " at " + i); }
    }
}
