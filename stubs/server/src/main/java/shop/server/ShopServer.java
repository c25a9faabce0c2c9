// Shop server stand-in: answers the app's index.php?m=apis&c=..&a=.. form posts from an in-memory
// state seeded from stubs/server/seed.json (reloaded on every start). Replies use the app's envelope.
package shop.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;

public class ShopServer {
    interface Api { Object call(Req r); }

    static class Fail extends RuntimeException {
        Fail(String m) { super(m); }
    }

    /** One request: its form fields (query and body) and the reply message. */
    static class Req {
        final ShopServer s;
        final Map<String, String> f;
        String msg = "成功";

        Req(ShopServer s, Map<String, String> f) { this.s = s; this.f = f; }

        String p(String k) { String v = f.get(k); return v == null ? "" : v.trim(); }

        boolean has(String k) { return f.containsKey(k); }

        String need(String k, String m) { String v = p(k); if (v.isEmpty()) throw new Fail(m); return v; }

        JsonObject user() {
            String id = p("user_id");
            if (id.isEmpty()) throw new Fail("请先登录");
            JsonObject u = s.find("users", "user_id", id);
            if (u == null) throw new Fail("用户不存在");
            return u;
        }

        String uid() { return str(user(), "user_id"); }

        int page() { return Math.max(1, num(p("page"), 1)); }

        int limit() { return Math.max(1, num(p("limit"), 10)); }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String YUAN = "\uFFE5";
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mP4z8AAAAMBAQD3A0FDAAAAAElFTkSuQmCC");

    final JsonObject db;
    final Map<String, String> sms = new HashMap<>();
    final Map<String, JsonObject> carts = new HashMap<>();
    final Map<String, String> regions = new HashMap<>();
    final Map<String, Api> routes = new HashMap<>();
    final Random rnd = new Random();
    private HttpServer http;
    private ExecutorService pool;
    String base;

    ShopServer(JsonObject seed) {
        db = seed;
        for (Map.Entry<String, JsonElement> e : obj(db, "regions").entrySet()) regions.put(e.getKey(), e.getValue().getAsString());
        File city = new File("src/main/assets/city.json");
        if (city.isFile()) try (Reader in = new InputStreamReader(new FileInputStream(city), StandardCharsets.UTF_8)) {
            addRegions(JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("sheng"));
        } catch (IOException | RuntimeException ignored) {
        }
        UserApi.register(routes);
        CatalogApi.register(routes);
        OrderApi.register(routes);
        ActivityApi.register(routes);
        ShopApi.register(routes);
    }

    private void addRegions(JsonArray list) {
        if (list == null) return;
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            regions.put(str(o, "region_id"), str(o, "region_name"));
            addRegions(o.has("shi") ? o.getAsJsonArray("shi") : o.getAsJsonArray("xian"));
        }
    }

    /** Starts on 127.0.0.1 (port 0 = any free port) with fresh state from seed.json. */
    public static ShopServer start(int port) {
        try {
            String path = System.getProperty("shop.seed", "stubs/server/seed.json");
            if (!new File(path).isFile()) path = "seed.json";
            JsonObject seed;
            try (Reader in = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
                seed = JsonParser.parseReader(in).getAsJsonObject();
            }
            resolveDays(seed, now());
            ShopServer s = new ShopServer(seed);
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.pool = Executors.newCachedThreadPool();
            s.http.setExecutor(s.pool);
            s.http.createContext("/", s::handle);
            s.http.start();
            s.base = "http://127.0.0.1:" + s.port() + "/";
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop server stand-in at " + s.base);
    }

    /** The last SMS code sent to a mobile (what the user would read on the phone), or null. */
    public synchronized String lastSmsCode(String mobile) { return sms.get(mobile); }

    /** Plays WeChat's paid notice for an unpaid order. */
    public synchronized void markPaid(String orderId) {
        JsonObject o = find("orders", "order_id", orderId);
        if (o == null || !"1".equals(str(o, "status"))) throw new IllegalArgumentException("no unpaid order " + orderId);
        OrderApi.paid(this, o);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] out;
            String type = "application/json; charset=utf-8";
            if (ex.getRequestURI().getPath().startsWith("/images/")) {
                out = PNG;
                type = "image/png";
            } else {
                Map<String, String> f = new HashMap<>();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                InputStream in = ex.getRequestBody();
                for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
                form(new String(body.toByteArray(), StandardCharsets.UTF_8), f);
                form(ex.getRequestURI().getRawQuery(), f);
                out = reply(f).getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    private static void form(String s, Map<String, String> f) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i < 0) f.put(URLDecoder.decode(kv, "UTF-8"), "");
            else f.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    synchronized String reply(Map<String, String> f) {
        JsonObject env = new JsonObject();
        Req r = new Req(this, f);
        try {
            Api api = routes.get(f.get("c") + "/" + f.get("a"));
            if (api == null) throw new Fail("接口不存在");
            JsonElement data = el(api.call(r));
            env.addProperty("error", "0");
            env.addProperty("message", r.msg);
            env.add("data", data);
        } catch (Fail e) {
            env.addProperty("error", "1");
            env.addProperty("message", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            env.addProperty("error", "500");
            env.addProperty("message", "服务器错误:" + e);
        }
        return GSON.toJson(env);
    }

    // ---- state helpers ----

    static long now() { return System.currentTimeMillis() / 1000; }

    /** Every seed key "x_days": N becomes "x": now + N days (epoch seconds). */
    private static void resolveDays(JsonElement e, long now) {
        if (e.isJsonArray()) for (JsonElement c : e.getAsJsonArray()) resolveDays(c, now);
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        for (Map.Entry<String, JsonElement> c : new ArrayList<>(o.entrySet())) {
            if (c.getKey().endsWith("_days") && c.getValue().isJsonPrimitive()) {
                o.addProperty(c.getKey().substring(0, c.getKey().length() - 5), now + Math.round(c.getValue().getAsDouble() * 86400));
                o.remove(c.getKey());
            } else resolveDays(c.getValue(), now);
        }
    }

    List<JsonObject> list(String table) { return list(db, table); }

    static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(o, key)) l.add(e.getAsJsonObject());
        return l;
    }

    List<JsonObject> where(String table, String key, String val) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : list(table)) if (val.equals(str(o, key))) l.add(o);
        return l;
    }

    JsonObject find(String table, String key, String val) {
        List<JsonObject> l = where(table, key, val);
        return l.isEmpty() ? null : l.get(0);
    }

    JsonObject need(String table, String key, String val, String msg) {
        JsonObject o = val.isEmpty() ? null : find(table, key, val);
        if (o == null) throw new Fail(msg);
        return o;
    }

    /** Adds a row to a table with the next numeric id under key. */
    JsonObject insert(String table, String key, JsonObject row) {
        long max = 0;
        for (JsonObject o : list(table)) max = Math.max(max, num(str(o, key), 0));
        row.addProperty(key, String.valueOf(max + 1));
        arr(db, table).add(row);
        return row;
    }

    void delete(String table, JsonObject row) { arr(db, table).remove(row); }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonArray()) o.add(key, e = new JsonArray());
        return e.getAsJsonArray();
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long lng(JsonObject o, String k) { return num(str(o, k), 0L); }

    static int num(String s, int d) { return (int) num(s, (long) d); }

    static long num(String s, long d) {
        try { return Long.parseLong(s.trim()); } catch (RuntimeException e) { return d; }
    }

    static BigDecimal bd(String s) {
        s = s == null ? "" : s.replace(YUAN, "").trim();
        return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    static BigDecimal bd(JsonObject o, String k) { return bd(str(o, k)); }

    static String dec(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    static String yuan(BigDecimal v) { return YUAN + dec(v); }

    static String time(long sec) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(sec * 1000)); }

    static String day(long sec) { return new SimpleDateFormat("yyyy-MM-dd").format(new Date(sec * 1000)); }

    static String b64(String s) { return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8)); }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02X", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Image paths in the seed are relative to this server. */
    String img(String rel) { return rel.isEmpty() || rel.startsWith("http") ? rel : base + rel; }

    String setting(String k) { return str(obj(db, "settings"), k); }

    /** JsonObject from key, value pairs (values: String, Number, Boolean, JsonElement, List, null). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static <T> List<JsonObject> map(Iterable<T> l, Function<T, JsonObject> fn) {
        List<JsonObject> out = new ArrayList<>();
        for (T x : l) out.add(fn.apply(x));
        return out;
    }

    static <T> List<T> filter(Collection<T> l, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T x : l) if (p.test(x)) out.add(x);
        return out;
    }

    /** Newest first by a numeric key (ties: last added first). */
    static List<JsonObject> newest(List<JsonObject> l, String key) {
        Collections.reverse(l);
        l.sort((a, b) -> Long.compare(lng(b, key), lng(a, key)));
        return l;
    }

    /** One page of rows under key, with loadst "1" while more pages follow. */
    static <T> JsonObject page(Req r, List<T> rows, String key, Function<T, JsonObject> fn) {
        int from = Math.min((r.page() - 1) * r.limit(), rows.size()), to = Math.min(from + r.limit(), rows.size());
        return obj(key, map(rows.subList(from, to), fn), "loadst", to < rows.size() ? "1" : "0");
    }

    String nick(JsonObject u) {
        return str(u, "nick_name").isEmpty() ? str(u, "user_name") : str(u, "nick_name");
    }

    JsonObject userById(String id) { return find("users", "user_id", id); }
}
