/*
 * A stand-in for the app's server, written for tests and local runs (not the real server).
 * HTTP side: JDK HttpServer on 127.0.0.1, proxy-form requests for any host, routing on path + "a",
 * the {"status","error","data"} envelope, the session cookie, placeholder images and uploads.
 *
 *   java artserver.ArtServer <port>   (seed: stubs/server/seed.json)
 */
package artserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ArtServer {
    static final String COOKIE = "SESSION";
    private static final Set<String> PUBLIC = Set.of("index/get_index", "index/home", "index/articles",
            "artwork/get_catg", "artwork/get_artwork", "artwork/artwork_detail", "user/send_mobile", "user/login");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    static { System.setProperty("java.awt.headless", "true"); }

    private final Store store;
    private final Map<String, byte[]> pngs = new ConcurrentHashMap<>();
    private HttpServer server;
    private ExecutorService pool;

    public ArtServer(Path seed) {
        try {
            store = new Store(seed);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read seed " + seed, e);
        }
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public synchronized ArtServer start(int port) {
        if (server != null) throw new IllegalStateException("already started");
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot listen on 127.0.0.1:" + port, e);
        }
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "artserver");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public synchronized int port() {
        if (server == null) throw new IllegalStateException("not started");
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        pool.shutdownNow();
        server = null;
    }

    /** The SMS code sent last to that mobile (null if none). */
    public String lastCode(String mobile) { return store.lastCode(mobile); }

    public static void main(String[] args) {
        if (args.length < 1) {
            System.err.println("usage: java artserver.ArtServer <port>");
            System.exit(2);
        }
        Path seed = Path.of("stubs/server/seed.json");
        ArtServer s = new ArtServer(seed).start(Integer.parseInt(args[0]));
        System.out.println("artserver listening on http://127.0.0.1:" + s.port() + " (seed " + seed.toAbsolutePath()
                + "); point clients at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.port());
    }

    // ---- HTTP ----
    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path == null) path = "/";
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/images/")) image(ex, path.substring("/images/".length()));
            else if (path.startsWith("/uploads/")) uploaded(ex, path.substring("/uploads/".length()));
            else if (path.equals("/mobile/explorer")) explorer(ex, body);
            else if (path.startsWith("/mobile/")) api(ex, path.substring("/mobile/".length()), body);
            else send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, 500, new Store.Reply("1500", "服务器内部错误: " + e, null));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static void json(HttpExchange ex, int code, Store.Reply r) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("status", r.status());
        o.addProperty("error", r.error());
        o.add("data", r.data());
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void html(HttpExchange ex, String page) throws IOException {
        if (page == null) send(ex, 404, "text/html; charset=utf-8", "<html><body>页面不存在</body></html>".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Query parameters merged with the body's: a JSON object (OkGo's upJson) or a form. */
    private static Map<String, String> params(HttpExchange ex, byte[] body) {
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String text = new String(body, StandardCharsets.UTF_8);
        if (type != null && type.toLowerCase(Locale.ROOT).contains("json")) {
            JsonObject o = GSON.fromJson(text, JsonObject.class);
            if (o != null) o.entrySet().forEach(e -> p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
        } else {
            form(text, p);
        }
        return p;
    }

    private static String sessionId(HttpExchange ex) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers == null) return null;
        for (String h : headers) for (String c : h.split(";")) {
            String t = c.trim();
            if (t.startsWith(COOKIE + "=")) return t.substring(COOKIE.length() + 1);
        }
        return null;
    }

    private void api(HttpExchange ex, String module, byte[] body) throws IOException {
        Map<String, String> p;
        try {
            p = params(ex, body);
        } catch (RuntimeException e) {
            json(ex, 400, Store.Reply.no("请求格式错误"));
            return;
        }
        String key = module + "/" + p.getOrDefault("a", "");
        String sid = sessionId(ex);
        Store.User u = store.sessionUser(sid);
        if (key.equals("index/agreement")) { html(ex, store.agreementPage(p.get("xytype"))); return; }
        if (key.equals("index/article")) { html(ex, store.articlePage(p.get("id"))); return; }
        if (u == null && !PUBLIC.contains(key)) {
            json(ex, 200, new Store.Reply(Store.NOT_LOGGED_IN, "请先登录", null));
            return;
        }
        String id = p.get("order_id");
        Store.Reply r;
        switch (key) {
            case "index/get_index": r = store.index(); break;
            case "index/home": r = store.home(u); break;
            case "index/articles": r = store.articles(p.get("page")); break;
            case "index/notices": r = store.notices(u); break;
            case "user/send_mobile": r = store.sendCode(p.get("mobile")); break;
            case "user/login":
                r = store.login(p.get("mobile"), p.get("code"));
                if (r.isOk()) {
                    String newSid = store.openSession(r.data().getAsJsonObject().get("uid").getAsString());
                    ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + newSid + "; Path=/; HttpOnly");
                }
                break;
            case "user/logout":
                store.closeSession(sid);
                ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=; Path=/; Max-Age=0");
                r = Store.Reply.ok();
                break;
            case "artwork/get_catg": r = store.catgs(); break;
            case "artwork/get_artwork": r = store.artworks(p); break;
            case "artwork/artwork_detail": r = store.artworkDetail(p.get("artwork_id")); break;
            case "artwork/get_user_info": r = store.userInfo(u); break;
            case "artwork/update_user_info": r = store.updateUserInfo(u, p); break;
            case "artwork/artwork_credit": r = store.credit(u, p); break;
            case "artwork/artwork_order": r = store.addOrder(u, p.get("order_type"), p.get("artwork_id")); break;
            case "artworkOrder/finance_service_info": r = store.info("finance"); break;
            case "artworkOrder/trust_service_info": r = store.info("trust"); break;
            case "artworkOrder/receive_money_info": r = store.info("account"); break;
            case "artworkOrder/recovery_rule_img": r = store.info("rules"); break;
            case "artworkOrder/my_order": r = store.myOrders(u, p.get("order_type"), p.get("page")); break;
            case "artworkOrder/upload_payment_img": r = store.uploadPayment(u, id, p.get("payment_img")); break;
            case "artworkOrder/consign_sale": r = store.consignSale(u, id, p.get("consign_price")); break;
            case "artworkOrder/to_pick_up": r = store.toPickUp(u, id); break;
            case "artworkOrder/invite_to_buy_data": r = store.inviteData(u, id, p.get("recovery_date")); break;
            case "artworkOrder/invite_to_buy": r = store.invite(u, id, p.get("recovery_date")); break;
            case "artworkOrder/pickup_info": r = store.pickupInfo(u, id); break;
            case "artworkOrder/pick_up": r = store.pickUp(u, id); break;
            case "artworkOrder/trust_order": r = store.trustOrder(u, id, p.get("order_type")); break;
            default:
                json(ex, 404, new Store.Reply("1404", "接口不存在: " + key, null));
                return;
        }
        json(ex, 200, r);
    }

    // ---- uploads and images ----
    private void explorer(HttpExchange ex, byte[] body) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        JsonObject first = null;
        if (Multipart.isMultipart(type)) {
            List<Multipart.Part> parts;
            try {
                parts = Multipart.parse(body, type);
            } catch (RuntimeException e) {
                json(ex, 400, Store.Reply.no("上传格式错误"));
                return;
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            for (Multipart.Part part : parts) {
                if (!part.isFile()) continue;
                String name = store.putUpload(part.data, part.contentType == null ? "application/octet-stream" : part.contentType,
                        extension(part.filename));
                if (first == null) {
                    first = new JsonObject();
                    first.addProperty("url", "http://" + host + "/uploads/" + name);
                    first.addProperty("s_url", "/uploads/" + name);
                }
            }
        }
        json(ex, 200, first == null ? Store.Reply.no("请选择要上传的文件") : Store.Reply.ok(first));
    }

    /** The stored name keeps the uploaded file's extension when it is a plain one. */
    private static String extension(String filename) {
        String ext = filename.lastIndexOf('.') < 0 ? "" : filename.substring(filename.lastIndexOf('.'));
        return ext.matches("\\.[A-Za-z0-9]{1,8}") ? ext.toLowerCase(Locale.ROOT) : ".bin";
    }

    private void uploaded(HttpExchange ex, String name) throws IOException {
        Store.Upload up = store.upload(name);
        if (up == null) send(ex, 404, "text/plain; charset=utf-8", "no such upload".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, up.type, up.data);
    }

    private void image(HttpExchange ex, String file) throws IOException {
        if (!file.toLowerCase(Locale.ROOT).endsWith(".png") || file.contains("/")) {
            send(ex, 404, "text/plain; charset=utf-8", "no such image".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "image/png", pngs.computeIfAbsent(file.substring(0, file.length() - 4), ArtServer::placeholder));
    }

    /** A 240x160 PNG in a solid colour derived from the name, with a darker frame. */
    static byte[] placeholder(String name) {
        int h = name.hashCode();
        Color c = Color.getHSBColor((h & 0xffff) / 65536f, 0.35f + ((h >>> 16) & 0xff) / 1020f, 0.75f);
        BufferedImage img = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, 240, 160);
        g.setColor(c.darker());
        for (int i = 0; i < 4; i++) g.drawRect(i, i, 239 - 2 * i, 159 - 2 * i);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
