/*
 * In-memory stand-in for the app's API server (JDK 17 only); state starts from stubs/seed.json, is lost on exit.
 * Start: java stubs/ApiServer.java [port=8080] [newestAppVersion=1.1.0]. Binds 127.0.0.1, logs every request.
 * POST /app/v3/<endpoint>, form-urlencoded (upload/image: multipart, part "file"). GET /app/v3/files/<name>
 * (generated *.png, *.pdf, app.apk) and /app/v3/uploads/<name>. Answers {"code","msg","data"}, HTTP 200 except
 * 404 (unknown endpoint/file), 405 (not POST), 500. 400: refused, msg says why. 408 "登录已失效，请重新登录":
 * auth endpoint without a known "token" header.
 * SMS: account/sms makes a random 6-digit code + token for the mobile, logs "SMS code for <mobile>: <code>". Valid
 *   10 min with that token; used up by a successful register / password reset / SMS login; replaced by a new one.
 * record/time (timeLength: the session's total seconds; appType 1 shot, 2 record, 3 video, 4 screen): "0" (re)opens
 *   the (account, appType) session; each later report costs ceil((timeLength - previous timeLength) / 60) points.
 *   Cannot pay: 1000 "账户积分不足", nothing deducted, session closed. Else deduct, add to the session's consume
 *   order (made at its first charge), post a message; then >= 1800 s: 1002 "取证时长已达上限" (closed),
 *   >= 1500 s: 1001, else 200. No open session: 400 "取证未开始或已结束，请重新开始取证", nothing charged.
 * Recharge: 1 point = 0.1 yuan; recharge/add makes an unpaid order (state 1), nothing pays it. cancel: 1 -> 3;
 *   delete: state 2 or 3 only ("未完成订单不能删除").
 * Pages: "page" 1-based, 10 rows: {"count":total,"list":[..],"obs":"http://<Host header>/app/v3/"}; p is at obs + p.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {

  static final String PREFIX = "/app/v3/";
  static final SecureRandom RND = new SecureRandom();
  static final String[] APP_TYPES = {"", "拍照取证", "录音取证", "录像取证", "录屏取证"};
  static final String[] INFO = {"userStatus", "status", "userName", "contactName", "company", "authorSex",
      "contactIdcard", "address", "authorFront", "authorBack", "authorHand"};
  static final String[] LIST_KEYS = {"id", "task_title", "task_cover", "money", "unit", "org", "province", "city", "is_hot"};

  static String newestVersion = "1.1.0";
  static Path uploadDir;
  static final Map<String, Account> accounts = new HashMap<>(); // by mobile
  static final Map<String, Account> tokens = new HashMap<>(); // login token -> account
  static final Map<String, Sms> smsCodes = new HashMap<>(); // by mobile
  static final Map<String, Map<String, Object>> tasks = new LinkedHashMap<>(); // by id
  static int nextAccountId = 1, nextMessageId = 1;

  /** Messages and orders are kept as the maps the API answers with. */
  static class Account {
    String id, mobile, password;
    int points;
    final Map<String, String> info = new LinkedHashMap<>();
    final Map<String, String> collected = new LinkedHashMap<>(), clued = new LinkedHashMap<>(); // taskId -> time
    final List<Map<String, Object>> messages = new ArrayList<>(), recharges = new ArrayList<>(), consumes = new ArrayList<>();
    final Map<String, Session> sessions = new HashMap<>(); // appType -> open session

    Account(Map<String, Object> m) {
      id = str(m, "id"); mobile = str(m, "mobile"); password = str(m, "password"); points = num(m.get("points"));
      for (String k : INFO) info.put(k, str(m, k));
    }

    void post(String text) {
      messages.add(obj("id", String.valueOf(nextMessageId++), "account", text, "add_time", now(), "is_read", 0));
    }
  }

  record Sms(String code, String token, long expiresAt) {}
  static class Session { long lastLength; Map<String, Object> order; }

  /** Ends a handler with the answer {"code":code,"msg":msg,"data":null}. */
  static class Reply extends RuntimeException {
    final int code;
    Reply(int code, String msg) { super(msg); this.code = code; }
  }

  static Reply fail(String msg) { return new Reply(400, msg); }

  interface Handler { Object handle(Req r) throws Exception; }

  static final Map<String, Handler> ROUTES = new HashMap<>();

  static {
    ROUTES.put("account/sms", ApiServer::sms);
    ROUTES.put("account/register", ApiServer::register);
    ROUTES.put("account/password/reset", ApiServer::resetPassword);
    ROUTES.put("account/login/password", ApiServer::loginPassword);
    ROUTES.put("account/login/sms", ApiServer::loginSms);
    ROUTES.put("user/info", r -> userInfo(r.auth(), null));
    ROUTES.put("user/message", r -> obj("isTrue", r.auth().messages.stream().anyMatch(m -> m.get("is_read").equals(0)) ? 1 : 0));
    ROUTES.put("user/order", r -> obj("waitOrder", r.auth().recharges.stream().anyMatch(o -> o.get("state").equals(1)) ? 1 : 0));
    ROUTES.put("user/tasks", ApiServer::userTasks);
    ROUTES.put("task/list", ApiServer::taskList);
    ROUTES.put("task/detail", ApiServer::taskDetail);
    ROUTES.put("task/collect", ApiServer::taskCollect);
    ROUTES.put("collect/list", r -> page(r, newestFirst(r.auth().collected.keySet()).stream()
        .map(id -> pick(tasks.get(id), LIST_KEYS)).toList()));
    ROUTES.put("task/clue", ApiServer::taskClue);
    ROUTES.put("upload/image", ApiServer::uploadImage);
    ROUTES.put("feedback", r -> { r.auth(); r.need("content", "请输入反馈内容"); return null; });
    ROUTES.put("record/time", ApiServer::recordTime);
    ROUTES.put("consume/orders", r -> page(r, newestFirst(r.auth().consumes)));
    ROUTES.put("recharge/add", ApiServer::rechargeAdd);
    ROUTES.put("recharge/orders", r -> page(r, newestFirst(r.auth().recharges)));
    ROUTES.put("recharge/cancel", ApiServer::rechargeCancel);
    ROUTES.put("recharge/delete", ApiServer::rechargeDelete);
    ROUTES.put("pay/sign", ApiServer::paySign);
    ROUTES.put("message/list", r -> page(r, newestFirst(r.auth().messages)));
    ROUTES.put("message/read", ApiServer::messageRead);
    ROUTES.put("attorney", r -> { r.auth(); return obj("url", r.obs + "files/attorney.pdf"); });
    ROUTES.put("version", ApiServer::version);
  }

  public static void main(String[] args) throws Exception {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
    if (args.length > 1) newestVersion = args[1].replaceFirst("^[vV]", "");
    loadSeed(Path.of(ApiServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()).resolveSibling("seed.json"));
    uploadDir = Files.createTempDirectory("apiserver-uploads");
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", ApiServer::dispatch);
    server.start();
    log("ApiServer on http://127.0.0.1:" + port + PREFIX + ", newest app version " + newestVersion + ", uploads in "
        + uploadDir);
  }

  static void log(String s) { System.out.println("[" + now() + "] " + s); }

  // ---- HTTP

  /** One request: form fields (from query and urlencoded body), raw body, obs prefix. */
  static class Req {
    final HttpExchange ex;
    final Map<String, String> form = new LinkedHashMap<>();
    final byte[] body;
    final String obs;

    Req(HttpExchange ex) throws IOException {
      this.ex = ex;
      body = ex.getRequestBody().readAllBytes();
      obs = "http://" + header("Host") + PREFIX;
      String text = header("Content-Type").startsWith("multipart/") ? "" : new String(body, UTF_8);
      for (String pair : (Objects.toString(ex.getRequestURI().getRawQuery(), "") + "&" + text).split("&")) {
        String[] kv = pair.split("=", 2);
        if (kv.length == 2) form.put(URLDecoder.decode(kv[0], UTF_8), URLDecoder.decode(kv[1], UTF_8));
      }
    }

    String header(String name) { return Objects.toString(ex.getRequestHeaders().getFirst(name), ""); }
    String p(String key) { return form.getOrDefault(key, "").trim(); }

    String need(String key, String msg) {
      if (p(key).isEmpty()) throw fail(msg);
      return p(key);
    }

    String mobile() {
      if (!need("mobile", "请输入手机号").matches("1\\d{10}")) throw fail("手机号格式不正确");
      return p("mobile");
    }

    /** The signed-in account; answers 408 without one. */
    Account auth() {
      Account a = tokens.get(header("token"));
      if (a == null) throw new Reply(408, "登录已失效，请重新登录");
      return a;
    }
  }

  static void dispatch(HttpExchange ex) {
    try {
      String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
      String ep = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path;
      if (method.equals("GET") && ep.matches("(files|uploads)/.*")) {
        serveFile(ex, ep);
        return;
      }
      Handler h = ROUTES.get(ep);
      Req r = new Req(ex);
      int code = 200;
      String msg = "成功";
      Object data = null;
      synchronized (ApiServer.class) {
        try {
          if (h == null) throw new Reply(404, "接口不存在");
          if (!method.equals("POST")) throw new Reply(405, "请使用POST请求");
          data = h.handle(r);
        } catch (Reply e) {
          code = e.code;
          msg = e.getMessage();
        }
      }
      r.form.replaceAll((k, v) -> k.toLowerCase().contains("password") ? "***" : v);
      log(method + " " + ep + " " + r.form + " -> " + code + " " + msg);
      answer(ex, code, msg, data);
    } catch (Exception e) {
      e.printStackTrace(System.out);
      try { answer(ex, 500, "服务器错误", null); } catch (IOException ignored) { }
    } finally {
      ex.close();
    }
  }

  /** A JSON answer; codes 404, 405 and 500 are also the HTTP status. */
  static void answer(HttpExchange ex, int code, String msg, Object data) throws IOException {
    send(ex, List.of(404, 405, 500).contains(code) ? code : 200, "application/json; charset=utf-8",
        json(obj("code", code, "msg", msg, "data", data)).getBytes(UTF_8));
  }

  static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(status, body.length);
    ex.getResponseBody().write(body);
  }

  // ---- helpers

  static Map<String, Object> obj(Object... kv) {
    Map<String, Object> m = new LinkedHashMap<>();
    for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
    return m;
  }

  /** Page "page" (1-based, 10 rows) of rows as {"count","list","obs"}. */
  static Map<String, Object> page(Req r, List<?> rows) {
    int from = Math.min((Math.max(1, num(r.p("page"))) - 1) * 10, rows.size());
    return obj("count", rows.size(), "list", rows.subList(from, Math.min(from + 10, rows.size())), "obs", r.obs);
  }

  static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

  /** A time stamp and n random digits. */
  static String serial(int n) {
    StringBuilder sb = new StringBuilder(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
    for (int i = 0; i < n; i++) sb.append(RND.nextInt(10));
    return sb.toString();
  }

  static String hex(int bytes) {
    byte[] b = new byte[bytes];
    RND.nextBytes(b);
    return HexFormat.of().formatHex(b);
  }

  static String str(Map<?, ?> m, String k) { return Objects.toString(m.get(k), ""); }

  static int num(Object v) {
    try { return Integer.parseInt(String.valueOf(v).trim()); } catch (NumberFormatException e) { return 0; }
  }

  static <T> List<T> newestFirst(Collection<T> items) {
    List<T> copy = new ArrayList<>(items);
    Collections.reverse(copy);
    return copy;
  }

  static Map<String, Object> pick(Map<String, Object> t, String... keys) {
    Map<String, Object> m = new LinkedHashMap<>();
    for (String k : keys) m.put(k, t.get(k));
    return m;
  }

  // ---- accounts

  static Object sms(Req r) {
    String mobile = r.mobile(), code = String.format("%06d", RND.nextInt(1_000_000)), token = hex(16);
    smsCodes.put(mobile, new Sms(code, token, System.currentTimeMillis() + 10 * 60_000));
    log("SMS code for " + mobile + ": " + code);
    return obj("token", token);
  }

  /** The mobile, once "smsCode" and its token check out; the code is removed when the request succeeds. */
  static String checkSms(Req r, String tokenKey) {
    String mobile = r.mobile(), code = r.p("smsCode");
    if (code.isEmpty()) throw fail("请输入验证码");
    Sms s = smsCodes.get(mobile);
    if (s == null || !s.token().equals(r.p(tokenKey)) || !s.code().equals(code)) throw fail("验证码错误");
    if (System.currentTimeMillis() > s.expiresAt()) { smsCodes.remove(mobile); throw fail("验证码已过期"); }
    return mobile;
  }

  static Object register(Req r) {
    String mobile = checkSms(r, "smsCodeToken"), pw = r.need("password", "请输入密码"), type = r.p("type");
    if (!pw.equals(r.p("passwordRepeat"))) throw fail("两次输入的密码不一致");
    if (accounts.containsKey(mobile)) throw fail("该手机号已注册");
    if (!type.matches("[12]?")) throw fail("账户类型错误");
    Account a = new Account(obj("id", nextAccountId++, "mobile", mobile, "password", pw, "points", 0,
        "status", type.isEmpty() ? "0" : type, "userStatus", "1"));
    accounts.put(mobile, a);
    smsCodes.remove(mobile);
    a.post("注册成功，欢迎使用！");
    return null;
  }

  static Object resetPassword(Req r) {
    String mobile = checkSms(r, "smsToken"), pw = r.need("password", "请输入新密码");
    if (!pw.equals(r.p("resetPassword"))) throw fail("两次输入的密码不一致");
    Account a = accounts.get(mobile);
    if (a == null) throw fail("该手机号未注册");
    a.password = pw;
    smsCodes.remove(mobile);
    return null;
  }

  static Object loginPassword(Req r) {
    Account a = accounts.get(r.mobile());
    if (a == null || !a.password.equals(r.need("password", "请输入密码"))) throw fail("手机号或密码错误");
    return login(a);
  }

  static Object loginSms(Req r) {
    String mobile = checkSms(r, "smsToken");
    Account a = accounts.get(mobile);
    if (a == null) throw fail("该手机号未注册");
    smsCodes.remove(mobile);
    return login(a);
  }

  static Object login(Account a) {
    String token = hex(24);
    tokens.put(token, a);
    return userInfo(a, token);
  }

  static Map<String, Object> userInfo(Account a, String token) {
    var m = obj("id", a.id);
    if (token != null) m.put("token", token);
    m.putAll(obj("mobile", a.mobile, "mobileReserve", a.mobile.substring(0, 3) + "****" + a.mobile.substring(7),
        "points", String.valueOf(a.points)));
    m.putAll(a.info);
    return m;
  }

  /** Tasks the user sent clues to (type 1), newest clue first; type 2 (adopted) is always empty here. */
  static Object userTasks(Req r) {
    Account a = r.auth();
    List<Map<String, Object>> rows = new ArrayList<>();
    for (String id : r.p("type").equals("2") ? List.<String>of() : newestFirst(a.clued.keySet())) {
      var row = pick(tasks.get(id), "id", "task_title", "task_cover", "money", "province", "city");
      row.put("add_time", a.clued.get(id));
      rows.add(row);
    }
    return page(r, rows);
  }

  // ---- tasks

  static Map<String, Object> task(Req r) {
    Map<String, Object> t = tasks.get(r.p("taskId"));
    if (t == null) throw fail("任务不存在");
    return t;
  }

  static Object taskList(Req r) {
    String type = r.p("type");
    List<Map<String, Object>> rows = new ArrayList<>();
    for (Map<String, Object> t : tasks.values()) {
      if (type.matches("[12]") && !type.equals(t.get("type"))) continue; // other types: all tasks
      if (!str(t, "task_title").contains(r.p("keyword"))) continue;
      var row = pick(t, LIST_KEYS);
      row.put("obs_url", r.obs);
      rows.add(row);
    }
    return page(r, rows);
  }

  static Object taskDetail(Req r) {
    Account a = r.auth();
    Map<String, Object> t = task(r), m = pick(t, "id", "task_no", "task_title", "task_subject", "task_cover",
        "task_desc", "matter", "money", "clue_num", "province", "city", "start_time", "end_time");
    m.putAll(obj("obs_url", r.obs, "task_path", t.get("task_path"), "isTrue", a.collected.containsKey(str(t, "id")) ? 1 : 0,
        "isYes", a.clued.containsKey(str(t, "id")) ? 1 : 0));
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

  static Object taskClue(Req r) {
    Account a = r.auth();
    var t = task(r);
    String now = now(), end = str(t, "end_time"), id = str(t, "id");
    if (str(t, "start_time").compareTo(now) > 0) throw fail("任务尚未开始");
    if (!end.isEmpty() && end.compareTo(now) < 0) throw fail("任务已结束，无法提交线索");
    r.need("clue", "请填写线索内容");
    a.clued.remove(id); // to re-add it as the newest
    a.clued.put(id, now);
    t.put("clue_num", num(t.get("clue_num")) + 1);
    a.post("您已成功提交任务《" + str(t, "task_title") + "》的线索，请等待采纳。");
    return null;
  }

  // ---- upload, version

  static Object uploadImage(Req r) throws IOException {
    r.auth();
    String boundary = "--" + r.header("Content-Type").replaceFirst(".*boundary=\"?([^\";]*).*", "$1"), ext = ".jpg";
    byte[] file = null;
    // ISO-8859-1 maps bytes to chars one to one, so binary parts survive the split
    for (String part : new String(r.body, ISO_8859_1).split(Pattern.quote(boundary))) {
      int headEnd = part.indexOf("\r\n\r\n");
      if (headEnd < 0 || !part.substring(0, headEnd).contains("; name=\"file\"")) continue;
      file = part.substring(headEnd + 4, part.length() - 2).getBytes(ISO_8859_1);
      Matcher m = Pattern.compile("filename=\"[^\"]*(\\.[A-Za-z0-9]{1,5})\"").matcher(part.substring(0, headEnd));
      if (m.find()) ext = m.group(1).toLowerCase();
    }
    if (file == null || file.length == 0) throw fail("请选择要上传的文件");
    String stored = System.currentTimeMillis() + "_" + hex(4) + ext;
    Files.write(uploadDir.resolve(stored), file);
    r.form.put("file", file.length + " bytes -> uploads/" + stored); // for the request log
    return obj("obs", r.obs, "path", "uploads/" + stored);
  }

  /** An update offer when the app's "version" is older than newestVersion, else null. */
  static Object version(Req r) {
    if (Arrays.compare(numbers(r.p("version")), numbers(newestVersion)) >= 0) return null;
    return obj("current_version", "V" + newestVersion, "update_content", "1. 优化取证流程\n2. 修复已知问题",
        "address", r.obs + "files/app.apk");
  }

  /** "V1.2.0" -> [1, 2] (trailing zeros dropped, so that 1.2 = 1.2.0). */
  static int[] numbers(String version) {
    String v = version.replaceAll("[^0-9.]", "").replaceAll("(\\.0+)+$", "");
    return Arrays.stream(v.split("\\.")).mapToInt(ApiServer::num).toArray();
  }

  // ---- evidence time & points

  static Object recordTime(Req r) {
    Account a = r.auth();
    String appType = r.p("appType");
    if (!appType.matches("[1-4]")) throw fail("取证类型错误");
    if (!r.p("timeLength").matches("\\d{1,18}")) throw fail("取证时长格式错误");
    long length = Long.parseLong(r.p("timeLength"));
    if (length == 0) {
      a.sessions.put(appType, new Session());
      throw new Reply(200, "取证开始");
    }
    Session s = a.sessions.get(appType);
    if (s == null) throw fail("取证未开始或已结束，请重新开始取证");
    long cost = (Math.max(0, length - s.lastLength) + 59) / 60;
    if (cost > a.points) {
      a.sessions.remove(appType);
      throw new Reply(1000, "账户积分不足");
    }
    s.lastLength = Math.max(s.lastLength, length);
    if (cost > 0) {
      String kind = APP_TYPES[Integer.parseInt(appType)];
      a.points -= cost;
      if (s.order == null) a.consumes.add(s.order = obj("orderNo", "C" + serial(4), "appType", kind,
          "baoquan", serial(6), "saveTime", now(), "points", "0"));
      s.order.put("points", String.valueOf(num(s.order.get("points")) + cost));
      a.post(kind + "扣除" + cost + "积分，当前剩余" + a.points + "积分。");
    }
    if (length >= 30 * 60) {
      a.sessions.remove(appType);
      throw new Reply(1002, "取证时长已达上限");
    }
    if (length >= 25 * 60) throw new Reply(1001, "取证即将超时，5分钟后自动结束");
    return null;
  }

  // ---- recharge & payment, messages

  static Object rechargeAdd(Req r) throws Exception {
    Account a = r.auth();
    int points = num(r.p("points"));
    if (points <= 0 || !r.p("points").matches("\\d+")) throw fail("请输入正确的充值积分");
    String no = "R" + serial(4), money = String.format(Locale.ROOT, "%.2f", points / 10.0);
    var o = obj("orderNo", no, "points", String.valueOf(points), "money", money, "state", 1, "addTime", now());
    a.recharges.add(o);
    a.post("您已创建充值订单" + no + "（" + points + "积分，" + money + "元），请尽快完成支付。");
    return sign(o);
  }

  /** The signed-in account's order "orderNo". */
  static Map<String, Object> order(Req r) {
    var orders = r.auth().recharges;
    String no = r.need("orderNo", "订单号不能为空");
    return orders.stream().filter(o -> o.get("orderNo").equals(no)).findFirst().orElseThrow(() -> fail("订单不存在"));
  }

  static Object paySign(Req r) throws Exception {
    var o = order(r);
    if (!o.get("state").equals(1)) throw fail("订单已支付或已取消");
    return sign(o);
  }

  /** {"orderNo","sign"}: the order string for the payment SDK, signed with a fixed stand-in key. */
  static Object sign(Map<String, Object> o) throws Exception {
    String base = "orderNo=" + o.get("orderNo") + "&points=" + o.get("points");
    byte[] hash = MessageDigest.getInstance("SHA-256").digest((base + "&key=stand-in").getBytes(UTF_8));
    return obj("orderNo", o.get("orderNo"), "sign", base + "&sign=" + HexFormat.of().formatHex(hash));
  }

  static Object rechargeCancel(Req r) {
    var o = order(r);
    if (!o.get("state").equals(1)) throw fail("该订单无法取消");
    o.put("state", 3);
    r.auth().post("充值订单" + o.get("orderNo") + "已取消。");
    return null;
  }

  static Object rechargeDelete(Req r) {
    var o = order(r);
    if (o.get("state").equals(1)) throw fail("未完成订单不能删除");
    r.auth().recharges.remove(o);
    return null;
  }

  static Object messageRead(Req r) {
    var messages = r.auth().messages;
    String id = r.need("newsId", "消息不存在");
    messages.stream().filter(m -> m.get("id").equals(id)).findFirst().orElseThrow(() -> fail("消息不存在")).put("is_read", 1);
    return null;
  }

  // ---- served files

  /** One page, "Stand-in document". xref lines are 20 bytes, hence "\s" (a kept trailing space). */
  static final String PDF = """
      %PDF-1.4
      1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj
      2 0 obj << /Type /Pages /Kids [3 0 R] /Count 1 >> endobj
      3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R
      /Resources << /Font << /F1 << /Type /Font /Subtype /Type1 /BaseFont /Helvetica >> >> >> >> endobj
      4 0 obj << /Length 48 >>
      stream
      BT /F1 16 Tf 72 720 Td (Stand-in document) Tj ET
      endstream endobj
      xref
      0 5
      0000000000 65535 f\s
      0000000009 00000 n\s
      0000000058 00000 n\s
      0000000115 00000 n\s
      0000000290 00000 n\s
      trailer << /Size 5 /Root 1 0 R >>
      startxref
      388
      %%EOF
      """;
  static final String PNG = // 16x12, grey
      "iVBORw0KGgoAAAANSUhEUgAAABAAAAAMCAIAAADkharWAAAAGUlEQVR4XmPoX3GCJMSAKYQfjWogBg0HDQAU1H9QCAnqzAAAAABJRU5ErkJggg==";
  static final String APK = "UEsFBgAAAAAAAAAAAAAAAAAAAAAAAA=="; // an empty zip

  static void serveFile(HttpExchange ex, String ep) throws IOException {
    String name = ep.substring(ep.indexOf('/') + 1);
    Path upload = uploadDir.resolve(name);
    byte[] data = !name.matches("\\w[\\w.-]*") ? null // no path tricks
        : ep.startsWith("uploads/") ? (Files.isRegularFile(upload) ? Files.readAllBytes(upload) : null)
        : name.endsWith(".pdf") ? PDF.getBytes(ISO_8859_1)
        : name.endsWith(".png") ? Base64.getDecoder().decode(PNG)
        : name.endsWith(".apk") ? Base64.getDecoder().decode(APK) : null;
    log("GET " + PREFIX + ep + " -> " + (data == null ? 404 : 200));
    if (data == null) answer(ex, 404, "文件不存在", null);
    else send(ex, 200, name.endsWith(".apk") ? "application/vnd.android.package-archive"
        : Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(name), "application/octet-stream"), data);
  }

  // ---- seed data & JSON

  @SuppressWarnings("unchecked")
  static void loadSeed(Path path) throws IOException {
    var seed = (Map<String, Object>) new Json(Files.readString(path)).value();
    for (Object o : (List<Object>) seed.get("accounts")) {
      Account a = new Account((Map<String, Object>) o);
      accounts.put(a.mobile, a);
      nextAccountId = Math.max(nextAccountId, num(a.id) + 1);
    }
    for (Object t : (List<Object>) seed.get("tasks")) tasks.put(str((Map<?, ?>) t, "id"), (Map<String, Object>) t);
  }

  /** Writes maps, collections, numbers, booleans and null; anything else as a string. */
  static String json(Object o) {
    if (o == null || o instanceof Number || o instanceof Boolean) return String.valueOf(o);
    StringJoiner j;
    if (o instanceof Map<?, ?> m) {
      j = new StringJoiner(",", "{", "}");
      m.forEach((k, v) -> j.add(json(k.toString()) + ":" + json(v)));
    } else if (o instanceof Collection<?> c) {
      j = new StringJoiner(",", "[", "]");
      c.forEach(v -> j.add(json(v)));
    } else {
      StringBuilder sb = new StringBuilder("\"");
      for (char c : o.toString().toCharArray())
        sb.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
      return sb.append('"').toString();
    }
    return j.toString();
  }

  /** A lenient reader for seed.json: commas and colons count as blanks; true/false and decimals stay text. */
  static final class Json {
    final String s;
    int i;

    Json(String s) { this.s = s; }

    char peek() {
      while (" \t\r\n,:".indexOf(s.charAt(i)) >= 0) i++;
      return s.charAt(i);
    }

    Object value() {
      char c = peek();
      if (c == '{') {
        Map<String, Object> map = new LinkedHashMap<>();
        for (i++; peek() != '}'; ) map.put((String) value(), value());
        i++;
        return map;
      }
      if (c == '[') {
        List<Object> list = new ArrayList<>();
        for (i++; peek() != ']'; ) list.add(value());
        i++;
        return list;
      }
      int start = i;
      if (c != '"') {
        while (" \t\r\n,:}]".indexOf(s.charAt(i)) < 0) i++;
        String t = s.substring(start, i);
        return t.equals("null") ? null : t.matches("-?\\d+") ? Integer.valueOf(t) : t;
      }
      StringBuilder sb = new StringBuilder();
      i++;
      while ((c = s.charAt(i++)) != '"') sb.append(c == '\\' ? s.charAt(i++) : c); // escapes: only \" and \\
      return sb.toString();
    }
  }
}
