// Stand-in for the app's backend (not the real server). It answers the app's fixed hosts
// (see ./hosts) on 127.0.0.1 only: HTTPS on 443, plain HTTP on 80 (updates.example is http://)
// and the lead chat's WebSocket (wss) on 8282 (Chat).
// Start: java -cp <classes>:gson.jar -Dstubserver.keystore=... stubserver.StubServer, or
// StubServer.start() from a test. keys.sh makes the keystore and the truststore clients need.
//
// Adding an endpoint is one line in routes() (or in a part's own register method called there):
//   erp("GET", "client/index-upgrade", list("clients", "type"));    // paged list of a collection
//   erp("PUT", "client/{id}/upgrade", update("clients"));             // {x} matches one segment
//   route("POST", "/api/app/remove-relation", q -> ok(null));         // any host, full path
// Routes match on method and path (the host is not looked at); every route needs a valid token
// except those added with open(...).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class StubServer {
    /** getAppLink answers LINK + "/" + the company code as link: the app posts to link + "/login"; login answers LINK + "/" as base_url. */
    public static final String LINK = "https://erp.example/AppErp/erp";
    public static final String ERP = "/AppErp/erp/";
    public static final Store STORE = new Store();
    /** token -> id of the users record it was issued to. */
    public static final Map<String, String> TOKENS = new ConcurrentHashMap<>();
    /** Parameters every request class adds; not stored by create/update. */
    private static final List<String> TRANSPORT = List.of("current_version", "current_system", "device_category");
    private static final String RUNNING = "stubserver.running";
    /** Paths a test has the stand-in refuse (fail), as the server refuses a request it can't answer. */
    public static final java.util.Set<String> REFUSED = ConcurrentHashMap.newKeySet();

    public interface Handler { Reply handle(Req q) throws Exception; }
    /** events, when set, is sent as a text/event-stream body instead of the JSON body; bytes, when set, as a file of that type. */
    public record Reply(int status, JsonObject body, String events, byte[] bytes, String type) {
        public Reply(int status, JsonObject body, String events) { this(status, body, events, null, null); }
        public Reply(int status, JsonObject body) { this(status, body, null); }
    }
    /** Uploaded files, by the name they are served under (UPLOAD + name). */
    public static final String UPLOAD = "https://erp.example/upload/";
    private static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    private static final AtomicInteger UPLOADS = new AtomicInteger();
    private record Route(String method, String[] parts, boolean open, Handler handler) { }
    private static final List<Route> ROUTES = new ArrayList<>();
    private static HttpServer https, http;
    private static Chat chat;
    private static Camera camera;
    private static ExecutorService pool;

    static { routes(); }

    private static void routes() {
        open("POST", ERP + "getAppLink", StubServer::appLink);
        open("POST", ERP + "{app_local}/login", StubServer::login);
        erp("POST", "logout", q -> { TOKENS.remove(q.token); return ok(null); });
        open("GET", "/upload/{name}", StubServer::file);
        StartRoutes.register();
        ListingRoutes.register();
        ComposeRoutes.register();
        CrmRoutes.register();
        ClientRoutes.register();
        OfficeRoutes.register();
        DealRoutes.register();
        NewHouseRoutes.register();
        HouseRoutes.register();
        MviRoutes.register();
        VrRoutes.register();
        open("GET", "/{name}", q -> "poster.example".equals(q.host) ? picture(q.p("name"))   // the poster pictures (poster.example/t1.png)
                : new Reply(404, envelope(1001, 404, "stub: no route for GET " + q.path)));
    }

    // ---- route table ----

    public static void route(String method, String pattern, Handler h) { add(method, pattern, false, h); }
    public static void open(String method, String pattern, Handler h) { add(method, pattern, true, h); }
    public static void erp(String method, String path, Handler h) { route(method, ERP + path, h); }

    private static synchronized void add(String method, String pattern, boolean open, Handler h) {
        ROUTES.add(new Route(method, pattern.split("/"), open, h));
    }

    private static Reply dispatch(Req q) throws Exception {
        String[] parts = q.path.split("/");
        for (Route rt : ROUTES) {
            if (!rt.method().equals(q.method) || rt.parts().length != parts.length) continue;
            boolean match = true;
            q.vars.clear();
            for (int i = 0; i < parts.length && match; i++) {
                String p = rt.parts()[i];
                if (p.startsWith("{") && p.endsWith("}")) q.vars.put(p.substring(1, p.length() - 1), parts[i]);
                else match = p.equals(parts[i]);
            }
            if (!match) continue;
            q.user = q.token == null ? null : STORE.find("users", TOKENS.get(q.token));
            if (!rt.open() && q.user == null) {
                // OkHttpUtil.checkCode: body status_code 401 -> token cleared, back to LoginActivity.
                return new Reply(401, envelope(401, 401, "登录状态失效，请重新登录"));
            }
            return REFUSED.contains(q.path) ? fail("stub: refused") : rt.handler().handle(q);
        }
        System.err.println("stubserver: no route for " + q.method + " " + q.host + q.path);
        return new Reply(404, envelope(1001, 404, "stub: no route for " + q.method + " " + q.path));
    }

    // ---- answers ----

    public static JsonObject envelope(int code, int statusCode, String message) {
        JsonObject b = new JsonObject();
        b.addProperty("code", code);
        b.addProperty("status_code", statusCode);
        b.addProperty("message", message);
        return b;
    }

    /** Success as the screens test it (code 1000), with data when not null. */
    public static Reply ok(JsonElement data) {
        JsonObject b = envelope(1000, 200, "操作成功");
        if (data != null) b.add("data", data);
        return new Reply(200, b);
    }

    /** Refusal the screens show: HTTP 200, code 1001 and the message (OkHttpUtil.check1001 toasts it). */
    public static Reply fail(String message) { return new Reply(200, envelope(1001, 200, message)); }

    // ---- generic operations over a collection ----

    /** Paged list: {data:[...], meta:{pagination:{...}}}; page and limit/per_page from the request;
     *  each named filter that the request carries (non-empty) must equal the record's field. */
    public static Handler list(String coll, String... filters) {
        return q -> {
            List<JsonObject> all = STORE.list(coll, r -> Arrays.stream(filters)
                    .allMatch(k -> q.p(k) == null || q.p(k).isEmpty() || q.p(k).equals(Store.str(r, k))));
            int per = Math.max(1, q.num("limit", q.num("per_page", 15))), page = Math.max(1, q.num("page", 1));
            List<JsonObject> rows = all.subList(Math.min(all.size(), (page - 1) * per), Math.min(all.size(), page * per));
            JsonObject pg = new JsonObject();
            pg.addProperty("total", all.size());
            pg.addProperty("count", rows.size());
            pg.addProperty("per_page", per);
            pg.addProperty("current_page", page);
            pg.addProperty("total_pages", (all.size() + per - 1) / per);
            JsonObject meta = new JsonObject();
            meta.add("pagination", pg);
            Reply r = ok(Store.array(rows));
            r.body().add("meta", meta);
            return r;
        };
    }

    /** A settings document: the first record's fields beside the envelope (only the envelope when none). */
    public static Handler doc(String coll) {
        return q -> {
            Reply r = ok(null);
            JsonObject d = STORE.first(coll, x -> true);
            if (d != null) d.entrySet().forEach(e -> r.body().add(e.getKey(), e.getValue()));
            return r;
        };
    }

    /** One record by {id} (or parameter id) as data. */
    public static Handler show(String coll) {
        return q -> { JsonObject r = STORE.find(coll, q.p("id")); return r == null ? fail("记录不存在") : ok(r); };
    }

    /** Stores the request's parameters as a new record; answers it (with its id) as data. */
    public static Handler create(String coll) { return q -> ok(STORE.insert(coll, fields(q))); }

    public static Handler update(String coll) {
        return q -> { JsonObject r = STORE.update(coll, q.p("id"), fields(q)); return r == null ? fail("记录不存在") : ok(r); };
    }

    public static Handler delete(String coll) {
        return q -> STORE.delete(coll, q.p("id")) ? ok(null) : fail("记录不存在");
    }

    private static JsonObject fields(Req q) {
        JsonObject f = q.params.deepCopy();
        TRANSPORT.forEach(f::remove);
        q.vars.forEach(f::addProperty);
        return f;
    }

    public static String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, Store.str(user, "id"));
        return token;
    }

    /** Keeps an uploaded file's bytes under a name of its own (a count, then the file's name in plain characters); answers its address. */
    static String keep(String filename, byte[] bytes) {
        String name = UPLOADS.incrementAndGet() + "-" + filename.replaceFirst(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
        FILES.put(name, bytes);
        return UPLOAD + name;
    }

    /** A picture's name with the size the app may ask for after it (!t200, !t800, !t1000: a size of the same picture) dropped. */
    private static String unsized(String name) {
        return name.replaceFirst("!t\\d+$", "");
    }

    /** An uploaded file as it was sent, typed by its name's extension; a size asked for is served as the picture itself. */
    private static Reply file(Req q) {
        String name = unsized(q.p("name"));
        byte[] b = FILES.get(name);
        if (b == null) return picture(name);                                  // a seeded picture's name, not an upload
        String type = URLConnection.guessContentTypeFromName(name);
        return new Reply(200, null, null, b, type == null ? "application/octet-stream" : type);
    }

    /** A seeded picture (the seed's picture addresses have no bytes behind them): a 16×16 PNG of one colour, taken from
     *  its name (without a size asked for); any other name that was not uploaded is not found. */
    private static Reply picture(String name) {
        name = unsized(name);
        if (!name.matches("(?i).+\\.(png|jpe?g|gif|webp)")) return new Reply(404, envelope(1001, 404, "no such file"));
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, name.hashCode() & 0xffffff);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", png);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return new Reply(200, null, null, png.toByteArray(), "image/png");
    }

    // ---- the login pair ----

    /** UserRequest.getSbm posts app_local (the company code); code 1001 + link means found. */
    private static Reply appLink(Req q) {
        String code = q.p("app_local");
        if (code == null || STORE.first("companies", c -> code.trim().equals(Store.str(c, "app_local"))) == null) {
            return new Reply(200, envelope(1005, 200, "识别码不存在，请咨询本公司系统管理员"));
        }
        JsonObject b = envelope(1001, 200, "success");
        b.addProperty("link", LINK + "/" + code.trim());   // the company's own address, so its login knows the code
        return new Reply(200, b);
    }

    /** UserRequest.logIn posts mobile and the plain password; the answer is the users record
     *  (without its password) read as LoginResult, plus token and link. A wrong pair gets a
     *  non-200 answer: LoginActivity and WelcomeActivity toast its message and stay logged out; so does
     *  an account of another company than the code typed. */
    private static Reply login(Req q) {
        String mobile = q.p("mobile"), password = q.p("password");
        JsonObject u = STORE.first("users", r -> mobile != null && mobile.equals(Store.str(r, "mobile"))
                && Objects.equals(password, Store.str(r, "password")));
        if (u == null) return new Reply(422, envelope(1005, 422, "账号或密码错误"));
        if (!q.p("app_local").equals(Store.str(u, "app_local"))) return new Reply(422, envelope(1005, 422, "该账号不属于此识别码的公司"));
        JsonObject b = envelope(1000, 200, "登录成功");
        u.remove("password");
        u.entrySet().forEach(e -> b.add(e.getKey(), e.getValue()));
        b.addProperty("token", issueToken(u));
        b.addProperty("link", LINK + "/");
        return new Reply(200, b);
    }

    // ---- server ----

    private static void serve(HttpExchange ex) throws IOException {
        Reply r;
        try {
            r = dispatch(new Req(ex));
        } catch (Exception e) {
            e.printStackTrace();
            r = new Reply(500, envelope(1001, 500, "stub error: " + e));
        }
        byte[] b = r.bytes() != null ? r.bytes() : (r.events() != null ? r.events() : r.body().toString()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", r.bytes() != null ? r.type() : r.events() != null ? "text/event-stream;charset=utf-8" : "application/json;charset=utf-8");
        ex.sendResponseHeaders(r.status(), b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    /** Starts both listeners once per JVM (a second call, from any class loader, does nothing). */
    public static synchronized void start() {
        if (System.getProperty(RUNNING) != null) return;
        try {
            char[] pw = System.getProperty("stubserver.password", "stubpass").toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("stubserver.keystore", "target/stubserver/server.p12"))) {
                ks.load(in, pw);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pw);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            InetAddress lo = InetAddress.getByName(System.getProperty("stubserver.ip", "127.0.0.1"));
            pool = Executors.newCachedThreadPool(run -> { Thread t = new Thread(run, "stubserver"); t.setDaemon(true); return t; });
            HttpsServer s = null;
            for (long end = System.currentTimeMillis() + 900_000; s == null; ) {
                try {
                    s = HttpsServer.create(new InetSocketAddress(lo, Integer.getInteger("stubserver.https.port", 443)), 0);
                } catch (java.net.BindException busy) {   // another test run on this machine holds the ports: wait
                    if (System.currentTimeMillis() > end) throw busy;
                    Thread.sleep(1000);
                }
            }
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            HttpServer p;
            try {
                p = HttpServer.create(new InetSocketAddress(lo, Integer.getInteger("stubserver.http.port", 80)), 0);
            } catch (IOException e) {
                s.stop(0);
                throw e;
            }
            chat = Chat.start(ssl, Integer.getInteger("stubserver.chat.port", 8282));
            camera = Camera.start(Integer.getInteger("stubserver.camera.port", 8383));
            for (HttpServer x : List.of(s, p)) {
                x.createContext("/", StubServer::serve);
                x.setExecutor(pool);
                x.start();
            }
            https = s;
            http = p;
            System.setProperty(RUNNING, "true");
        } catch (Exception e) {
            throw new IllegalStateException("stubserver: cannot start", e);
        }
    }

    public static synchronized void stop() {
        if (https == null) return;
        https.stop(0);
        http.stop(0);
        try { chat.stop(); } catch (InterruptedException ignored) { }
        camera.stop();
        pool.shutdownNow();
        https = http = null;
        System.clearProperty(RUNNING);
    }

    public static void main(String[] args) {
        start();
        System.out.println("stubserver: serving https://127.0.0.1:443, http://127.0.0.1:80 and wss://127.0.0.1:8282 (names from the hosts file)");
    }
}
