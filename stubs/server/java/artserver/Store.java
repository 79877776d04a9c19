/*
 * A stand-in for the app's server, written for tests and local runs (not the real server).
 * State (loaded from seed.json, then kept in memory) and the rules of every endpoint.
 */
package artserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

final class Store {
    static final String OK = "0", NO_ROWS = "1006", NOT_LOGGED_IN = "1007", REFUSED = "1001";
    static final int PAGE_SIZE = 10;
    static final long CODE_MILLIS = 5 * 60 * 1000L;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final double INVITE_FEE_RATE = 0.05;   // fee on a recovery within one year of the buy date

    /** The envelope's three fields. */
    record Reply(String status, String error, JsonElement data) {
        static Reply ok(JsonElement data) { return new Reply(OK, "", data == null ? JsonNull.INSTANCE : data); }
        static Reply ok() { return ok(null); }
        static Reply no(String error) { return new Reply(REFUSED, error, JsonNull.INSTANCE); }
        static Reply noRows(JsonElement data) { return new Reply(NO_ROWS, "没有更多数据了", data); }
        boolean isOk() { return OK.equals(status); }
    }

    // ---- seed shapes (field names as in seed.json) ----
    static final class Catg { String catg_id, name; List<Catg> subs = new ArrayList<>(); }
    static final class Dynasty { String dynasty_id, dynasty_name; }
    static final class Agency { String agency_name, img; }
    static final class Artwork {
        String artwork_id, name, first_catg_id, catg_id, dynasty_id, size, credit_code, status = "0";
        double price, trust_price, safe_trust_price;
        int img_height = 200;
        List<String> imgs = new ArrayList<>(), credit_report = new ArrayList<>(), trust_list = new ArrayList<>(),
                delivery_img = new ArrayList<>(), consign_img = new ArrayList<>();
        List<Agency> credit_agency = new ArrayList<>();
        boolean forSale() { return !("1".equals(status) || "2".equals(status) || "3".equals(status)); }
    }
    static final class User { String uid, mobile, nickname, avatar, username = "", identity_card = "", email = ""; }
    static final class Order {
        String order_id, order_sn, uid, artwork_id, order_type, order_status, add_time, since, bill_img = "", confirm_img = "";
        double price, deposit_price, consign_price, pending_fee;
    }
    static final class Notice { String uid, title, content, add_time; boolean read; }
    static final class Article { int id; String title, cover_img; List<String> content = new ArrayList<>(); }
    static final class Agreement { String title; List<String> lines = new ArrayList<>(); }
    static final class Upload { final byte[] data; final String type; Upload(byte[] d, String t) { data = d; type = t; } }
    static final class Seed {
        String base_url, service_tel, adv_pics;
        JsonObject account, finance_service, trust_service;
        List<String> menu_imgs, rule_imgs;
        JsonArray banner;
        List<Catg> categories;
        List<Dynasty> dynasties;
        List<Article> articles;
        Map<String, Agreement> agreements;
        List<Artwork> artworks;
        List<User> users;
        List<Order> orders;
        List<Notice> notices;
    }
    private record Code(String code, long expires) {}

    private final Seed seed;
    private final Map<String, Artwork> artworks = new LinkedHashMap<>();
    private final Map<String, String> catgNames = new HashMap<>();
    private final Map<String, String> dynastyNames = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();   // session id -> uid
    private final Map<String, Upload> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int uploadCount;

    Store(Path seedFile) throws IOException {
        try (Reader r = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(r, Seed.class);
        }
        for (Artwork a : seed.artworks) artworks.put(a.artwork_id, a);
        for (Catg c : seed.categories) {
            catgNames.put(c.catg_id, c.name);
            for (Catg s : c.subs) catgNames.put(s.catg_id, s.name);
        }
        for (Dynasty d : seed.dynasties) dynastyNames.put(d.dynasty_id, d.dynasty_name);
        for (Order o : seed.orders) {
            Artwork a = artworks.get(o.artwork_id);
            if (o.price == 0 && a != null) o.price = a.price;
            if (o.deposit_price == 0) o.deposit_price = deposit(o.price);
        }
    }

    private LocalDateTime now() { return LocalDateTime.now(); }
    private String stamp() { return now().format(TIME); }
    private static double deposit(double price) { return Math.round(price * 0.2 * 100) / 100.0; }
    private static boolean blank(String s) { return s == null || s.trim().isEmpty(); }
    private static boolean any(String s) { return blank(s) || "0".equals(s.trim()); }
    /** The day of a "yyyy-MM-dd HH:mm:ss" stamp. */
    private static LocalDate day(String stamp) { return LocalDate.parse(stamp.substring(0, 10)); }

    static JsonPrimitive num(double d) {
        return d == Math.rint(d) && Math.abs(d) < 1e15 ? new JsonPrimitive((long) d) : new JsonPrimitive(d);
    }

    private static JsonArray strings(List<String> list) {
        JsonArray a = new JsonArray();
        for (String s : list) a.add(s);
        return a;
    }

    // ---- sessions, SMS codes, login ----
    synchronized User sessionUser(String sid) {
        String uid = sid == null ? null : sessions.get(sid);
        return uid == null ? null : user(u -> u.uid.equals(uid));
    }

    synchronized String openSession(String uid) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, uid);
        return sid;
    }

    synchronized void closeSession(String sid) { sessions.remove(sid); }

    synchronized String lastCode(String mobile) {
        Code c = codes.get(mobile);
        return c == null ? null : c.code;
    }

    private User user(Predicate<User> p) {
        for (User u : seed.users) if (p.test(u)) return u;
        return null;
    }

    private static boolean mobileOk(String m) { return m != null && m.matches("1\\d{10}"); }

    synchronized Reply sendCode(String mobile) {
        mobile = mobile == null ? "" : mobile.trim();
        if (!mobileOk(mobile)) return Reply.no("请输入正确的手机号码");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, new Code(code, System.currentTimeMillis() + CODE_MILLIS));
        System.out.println("[artserver] SMS code for " + mobile + ": " + code + " (valid 5 minutes)");
        return Reply.ok();
    }

    /** On success data carries uid; the caller opens the session. The code stays valid (the app logs in twice). */
    synchronized Reply login(String mobile, String code) {
        mobile = mobile == null ? "" : mobile.trim();
        code = code == null ? "" : code.trim();
        if (!mobileOk(mobile)) return Reply.no("请输入正确的手机号码");
        if (code.isEmpty()) return Reply.no("请输入验证码");
        Code c = codes.get(mobile);
        if (c == null) return Reply.no("请先获取验证码");
        if (System.currentTimeMillis() > c.expires) return Reply.no("验证码已过期，请重新获取");
        if (!c.code.equals(code)) return Reply.no("验证码错误");
        final String m = mobile;
        User u = user(x -> x.mobile.equals(m));
        if (u == null) {
            u = new User();
            u.uid = String.valueOf(seed.users.stream().mapToInt(x -> Integer.parseInt(x.uid)).max().orElse(0) + 1);
            u.mobile = mobile;
            u.nickname = "藏友" + mobile.substring(7);
            u.avatar = seed.base_url + "/images/avatar" + u.uid + ".png";
            seed.users.add(u);
        }
        JsonObject d = new JsonObject();
        d.addProperty("avatar", u.avatar);
        d.addProperty("nickname", u.nickname);
        d.addProperty("uid", u.uid);
        d.addProperty("account", u.mobile);
        return Reply.ok(d);
    }

    // ---- index: ad, home, articles, notices, pages ----
    synchronized Reply index() {
        JsonObject d = new JsonObject();
        d.addProperty("adv_pics", seed.adv_pics);
        return Reply.ok(d);
    }

    synchronized Reply home(User u) {
        JsonObject d = new JsonObject();
        d.add("banner", seed.banner.deepCopy());
        d.add("menu_imgs", strings(seed.menu_imgs));
        d.addProperty("unread_num", u == null ? 0 : seed.notices.stream().filter(n -> n.uid.equals(u.uid) && !n.read).count());
        d.addProperty("service_tel", seed.service_tel);
        return Reply.ok(d);
    }

    static int page(String s) {
        try { return Math.max(1, Integer.parseInt(s.trim())); } catch (RuntimeException e) { return 1; }
    }

    synchronized Reply articles(String pageParam) {
        JsonArray rows = new JsonArray();
        for (Article a : page(seed.articles, page(pageParam))) {
            JsonObject o = new JsonObject();
            o.addProperty("title", a.title);
            o.addProperty("link_url", seed.base_url + "/mobile/index?a=article&id=" + a.id);
            o.addProperty("cover_img", a.cover_img);
            rows.add(o);
        }
        return rows.isEmpty() ? Reply.noRows(rows) : Reply.ok(rows);
    }

    private static <T> List<T> page(List<T> all, int page) {
        int from = (page - 1) * PAGE_SIZE;
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    synchronized Reply notices(User u) {
        JsonArray rows = new JsonArray();
        List<Notice> mine = new ArrayList<>();
        for (int i = seed.notices.size() - 1; i >= 0; i--) if (seed.notices.get(i).uid.equals(u.uid)) mine.add(seed.notices.get(i));
        mine.stream().sorted(Comparator.comparing((Notice n) -> n.add_time).reversed())   // newest first, later-added first
                .forEach(n -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("title", n.title);
                    o.addProperty("content", n.content);
                    o.addProperty("add_time", n.add_time);
                    rows.add(o);
                    n.read = true;
                });
        return Reply.ok(rows);
    }

    private void notice(User u, String title, String content) {
        Notice n = new Notice();
        n.uid = u.uid;
        n.title = title;
        n.content = content;
        n.add_time = stamp();
        seed.notices.add(n);
    }

    /** Agreement page for xytype 1..4, or null. */
    synchronized String agreementPage(String xytype) {
        Agreement a = xytype == null ? null : seed.agreements.get(xytype.trim());
        return a == null ? null : html(a.title, null, a.lines);
    }

    /** Article page, or null. */
    synchronized String articlePage(String id) {
        for (Article a : seed.articles) if (String.valueOf(a.id).equals(id == null ? "" : id.trim())) return html(a.title, a.cover_img, a.content);
        return null;
    }

    private static String html(String title, String img, List<String> paras) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>").append(esc(title))
                .append("</title></head><body style=\"font-family:sans-serif;padding:12px\"><h2>").append(esc(title)).append("</h2>");
        if (img != null) b.append("<img src=\"").append(esc(img)).append("\" style=\"width:100%\">");
        for (String p : paras) b.append("<p>").append(esc(p)).append("</p>");
        return b.append("</body></html>").toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- artworks ----
    synchronized Reply catgs() {
        JsonArray rows = new JsonArray();
        for (Catg c : seed.categories) rows.add(catg(c));
        return Reply.ok(rows);
    }

    private static JsonObject catg(Catg c) {
        JsonObject o = new JsonObject();
        o.addProperty("catg_id", c.catg_id);
        o.addProperty("name", c.name);
        return o;
    }

    static boolean inBand(double price, int band) {
        switch (band) {
            case 1: return price < 500_000;
            case 2: return price >= 500_000 && price < 1_000_000;
            case 3: return price >= 1_000_000 && price <= 5_000_000;
            case 4: return price > 5_000_000;
            default: return true;
        }
    }

    synchronized Reply artworks(Map<String, String> p) {
        String name = p.get("name"), first = p.get("first_catg_id"), catg = p.get("catg_id"), dyn = p.get("dynasty_id");
        int band;
        try { band = Integer.parseInt(p.getOrDefault("price_type", "0").trim()); } catch (NumberFormatException e) { band = 0; }
        List<Artwork> hits = new ArrayList<>();
        for (Artwork a : artworks.values()) {
            if (!any(name) && !a.name.contains(name.trim())) continue;
            if (!any(first) && !a.first_catg_id.equals(first.trim())) continue;
            if (!any(catg) && !a.catg_id.equals(catg.trim())) continue;
            if (!any(dyn) && !a.dynasty_id.equals(dyn.trim())) continue;
            if (!inBand(a.price, band)) continue;
            hits.add(a);
        }
        JsonArray rows = new JsonArray();
        for (Artwork a : page(hits, page(p.get("page")))) {
            JsonObject o = new JsonObject();
            o.addProperty("artwork_id", a.artwork_id);
            o.addProperty("name", a.name);
            o.addProperty("imgs", a.imgs.isEmpty() ? "" : a.imgs.get(0));
            o.addProperty("img_height", a.img_height);
            o.addProperty("credit_code", a.credit_code);
            o.add("price", num(a.price));
            o.addProperty("catg_name", catgNames.getOrDefault(a.catg_id, ""));
            rows.add(o);
        }
        JsonArray dynasties = new JsonArray();
        for (Dynasty d : seed.dynasties) {
            JsonObject o = new JsonObject();
            o.addProperty("dynasty_id", d.dynasty_id);
            o.addProperty("dynasty_name", d.dynasty_name);
            dynasties.add(o);
        }
        JsonArray two = new JsonArray();
        for (Catg c : seed.categories) if (!any(first) && c.catg_id.equals(first.trim())) for (Catg s : c.subs) two.add(catg(s));
        JsonObject d = new JsonObject();
        d.add("artwork", rows);
        d.add("dynasty", dynasties);
        d.add("two_catgs", two);
        return rows.isEmpty() ? Reply.noRows(d) : Reply.ok(d);
    }

    synchronized Reply artworkDetail(String id) {
        Artwork a = id == null ? null : artworks.get(id.trim());
        if (a == null) return Reply.no("藏品不存在");
        JsonObject o = new JsonObject();
        o.addProperty("artwork_id", a.artwork_id);
        o.addProperty("name", a.name);
        o.addProperty("catg_name", catgNames.getOrDefault(a.catg_id, ""));
        o.addProperty("credit_code", a.credit_code);
        o.addProperty("size", a.size);
        o.add("price", num(a.price));
        o.add("imgs", strings(a.imgs));
        o.addProperty("dynasty_name", dynastyNames.getOrDefault(a.dynasty_id, ""));
        o.addProperty("status", a.status);
        JsonArray ag = new JsonArray();
        for (Agency g : a.credit_agency) {
            JsonObject x = new JsonObject();
            x.addProperty("agency_name", g.agency_name);
            x.addProperty("img", g.img);
            ag.add(x);
        }
        o.add("credit_agency", ag);
        o.add("credit_report", strings(a.credit_report));
        o.add("trust_list", strings(a.trust_list));
        o.add("delivery_img", strings(a.delivery_img));
        o.add("consign_img", strings(a.consign_img));
        return Reply.ok(o);
    }

    // ---- user info, credit ----
    synchronized Reply userInfo(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("username", u.username);
        o.addProperty("identity_card", u.identity_card);
        o.addProperty("mobile", u.mobile);
        o.addProperty("email", u.email);
        return Reply.ok(o);
    }

    synchronized Reply updateUserInfo(User u, Map<String, String> p) {
        String name = p.get("username"), card = p.get("identity_card"), mobile = p.get("mobile"), email = p.get("email");
        if (blank(name)) return Reply.no("请输入姓名");
        if (blank(card)) return Reply.no("请输入身份证号");
        if (blank(mobile)) return Reply.no("请输入手机号");
        if (blank(email)) return Reply.no("请输入邮箱");
        if (!email.contains("@")) return Reply.no("邮箱格式不正确");
        u.username = name.trim();
        u.identity_card = card.trim();
        u.mobile = mobile.trim();
        u.email = email.trim();
        return Reply.ok();
    }

    synchronized Reply credit(User u, Map<String, String> p) {
        String code = p.get("credit_code");
        if (!blank(code)) {
            Artwork a = artworks.values().stream().filter(x -> x.credit_code.equals(code.trim())).findFirst().orElse(null);
            if (a == null) return Reply.no("征信编号不存在");
            notice(u, "再次征信申请已提交", "您对藏品《" + a.name + "》（征信编号" + a.credit_code + "）的再次征信申请已提交，请等待审核。");
            return Reply.ok();
        }
        String[][] need = {{"username", "请输入姓名"}, {"identity_card", "请输入身份证号"}, {"mobile", "请输入手机号"},
                {"email", "请输入邮箱"}, {"img", "请上传藏品图片"}};
        for (String[] n : need) if (blank(p.get(n[0]))) return Reply.no(n[1]);
        notice(u, "征信申请已提交", "您提交的藏品征信申请（" + p.get("username").trim() + "）已受理，请等待审核。");
        return Reply.ok();
    }

    // ---- service info ----
    synchronized Reply info(String which) {
        switch (which) {
            case "finance": return Reply.ok(seed.finance_service.deepCopy());
            case "trust": return Reply.ok(seed.trust_service.deepCopy());
            case "account": return Reply.ok(seed.account.deepCopy());
            default:
                JsonObject o = new JsonObject();
                o.add("rule_imgs", strings(seed.rule_imgs));
                return Reply.ok(o);
        }
    }

    // ---- orders ----
    synchronized Reply addOrder(User u, String type, String artworkId) {
        type = type == null ? "" : type.trim();
        if (!type.equals("1") && !type.equals("2")) return Reply.no("订单类型错误");
        Artwork a = artworkId == null ? null : artworks.get(artworkId.trim());
        if (a == null) return Reply.no("藏品不存在");
        switch (a.status) {
            case "1": return Reply.no("该藏品已售出");
            case "2": return Reply.no("该藏品正在寄售中");
            case "3": return Reply.no("该藏品已交割");
            default: break;
        }
        Order o = new Order();
        o.order_id = String.valueOf(seed.orders.stream().mapToInt(x -> Integer.parseInt(x.order_id)).max().orElse(5000) + 1);
        o.order_sn = "YH" + now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + o.order_id;
        o.uid = u.uid;
        o.artwork_id = a.artwork_id;
        o.order_type = type;
        o.order_status = "0";
        o.add_time = stamp();
        o.price = a.price;
        o.deposit_price = deposit(a.price);
        seed.orders.add(o);
        JsonObject d = new JsonObject();
        d.addProperty("order_id", o.order_id);
        d.addProperty("order_sn", o.order_sn);
        d.add("price", num(o.price));
        d.add("deposit_price", num(o.deposit_price));
        return Reply.ok(d);
    }

    synchronized Reply myOrders(User u, String type, String pageParam) {
        String t = any(type) ? null : type.trim();
        List<Order> mine = new ArrayList<>();
        for (Order o : seed.orders) if (o.uid.equals(u.uid) && (t == null || t.equals(o.order_type))) mine.add(o);
        mine.sort(Comparator.comparing((Order o) -> o.add_time).thenComparing(o -> Integer.parseInt(o.order_id)).reversed());
        JsonArray rows = new JsonArray();
        for (Order o : page(mine, page(pageParam))) rows.add(row(o));
        return rows.isEmpty() ? Reply.noRows(rows) : Reply.ok(rows);
    }

    private JsonObject row(Order o) {
        Artwork a = artworks.get(o.artwork_id);
        JsonObject r = new JsonObject();
        r.addProperty("order_id", o.order_id);
        r.addProperty("order_sn", o.order_sn);
        r.addProperty("artwork_id", o.artwork_id);
        r.addProperty("imgs", a.imgs.isEmpty() ? "" : a.imgs.get(0));
        r.addProperty("name", a.name);
        r.addProperty("credit_code", a.credit_code);
        r.addProperty("add_time", o.add_time);
        r.add("price", num(o.price));
        r.add("deposit_price", num(o.deposit_price));
        r.addProperty("catg_name", catgNames.getOrDefault(a.catg_id, ""));
        r.addProperty("order_status", o.order_status);
        r.addProperty("pay_time_days", Math.max(0, ChronoUnit.DAYS.between(day(o.since != null ? o.since : o.add_time), now().toLocalDate())));
        r.add("trust_price", num(a.trust_price));
        r.add("safe_trust_price", num(a.safe_trust_price));
        r.add("consign_price", num(o.consign_price));
        r.addProperty("bill_img", o.bill_img);
        r.addProperty("confirm_img", o.confirm_img);
        return r;
    }

    private Order order(User u, String id) {
        if (blank(id)) return null;
        for (Order o : seed.orders) if (o.order_id.equals(id.trim()) && o.uid.equals(u.uid)) return o;
        return null;
    }

    private static boolean in(Order o, String... statuses) {
        for (String s : statuses) if (s.equals(o.order_status)) return true;
        return false;
    }

    private String label(Order o) { return "《" + artworks.get(o.artwork_id).name + "》（订单号" + o.order_sn + "）"; }

    private void change(User u, Order o, String status, String title, String text) {
        o.order_status = status;
        notice(u, title, "您的藏品" + label(o) + text);
    }

    synchronized Reply uploadPayment(User u, String orderId, String paymentImg) {
        Order o = order(u, orderId);
        if (o == null) return Reply.no("订单不存在");
        JsonArray imgs;
        try {
            imgs = new Gson().fromJson(paymentImg, JsonArray.class);
            for (JsonElement e : imgs) {
                String s = e.isJsonNull() ? "" : e.getAsString();
                int at = s.indexOf("/uploads/");
                if (at < 0 || !uploads.containsKey(s.substring(at + "/uploads/".length()))) return Reply.no("支付凭证图片无效，请重新上传");
            }
        } catch (RuntimeException e) {
            return Reply.no("支付凭证格式错误");
        }
        if (imgs.isEmpty()) return Reply.no("请上传支付凭证");
        if (o.pending_fee > 0) {
            o.pending_fee = 0;
            o.since = stamp();
            change(u, o, "4", "保管费凭证已提交", "保管费支付凭证已提交，已转为委托保管。");
        } else if (in(o, "0", "12", "14")) {
            change(u, o, "15", "支付凭证已提交", "支付凭证已提交，平台审核中。");
        } else {
            return Reply.no("该订单当前无需支付");
        }
        return Reply.ok();
    }

    synchronized Reply consignSale(User u, String orderId, String priceText) {
        Order o = order(u, orderId);
        if (o == null) return Reply.no("订单不存在");
        if (!in(o, "5", "13")) return Reply.no("该订单当前不能寄售");
        if (blank(priceText)) return Reply.no("请输入寄售价格");
        double price;
        try { price = Double.parseDouble(priceText.trim()); } catch (NumberFormatException e) { return Reply.no("请输入正确的寄售价格"); }
        if (!(price > 0) || Double.isInfinite(price)) return Reply.no("请输入正确的寄售价格");
        o.consign_price = price;
        change(u, o, "5", "寄售价格已更新", "寄售价格已设为" + num(price) + "元，寄售中。");
        return Reply.ok();
    }

    synchronized Reply toPickUp(User u, String orderId) {
        Order o = order(u, orderId);
        if (o == null) return Reply.no("订单不存在");
        if (!in(o, "5", "13")) return Reply.no("该订单当前不能转交割");
        o.order_type = "1";
        o.since = stamp();
        change(u, o, "11", "已转为交割", "已由寄售转为交割。");
        return Reply.ok();
    }

    /** recovery_date "yyyy-MM" (the 20th, as the app's picker shows) or "yyyy-MM-dd". */
    static LocalDate recoveryDate(String s) {
        if (blank(s)) return null;
        s = s.trim();
        try {
            return s.length() <= 7 ? YearMonth.parse(s, DateTimeFormatter.ofPattern("yyyy-MM")).atDay(20) : LocalDate.parse(s, DAY);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    synchronized Reply inviteData(User u, String orderId, String date) {
        Order o = order(u, orderId);
        if (o == null) return Reply.no("订单不存在");
        LocalDate rec = recoveryDate(date);
        if (rec == null) return Reply.no("请选择正确的收购日期");
        LocalDate buy = day(o.add_time);
        if (rec.isBefore(buy)) return Reply.no("收购日期不能早于购买日期" + buy.format(DAY));
        LocalDate year = buy.plusYears(1);
        long held = ChronoUnit.DAYS.between(buy, rec), left = Math.max(0, ChronoUnit.DAYS.between(rec, year));
        boolean underYear = rec.isBefore(year);
        double rate = underYear ? INVITE_FEE_RATE : 0;
        String fee = String.format("%.2f", o.price * rate);
        JsonObject d = new JsonObject();
        d.addProperty("buy_date", buy.format(DAY));
        d.addProperty("open_surplus_days", held);
        d.addProperty("free_surplus_days", left);
        d.addProperty("recovery_rate", Math.round(rate * 100) + "%");
        d.addProperty("recovery_cal", fee);
        d.addProperty("recovery_text", underYear
                ? "购买日期" + buy.format(DAY) + "，至收购日" + rec.format(DAY) + "持有" + held + "天，距满一年还有" + left
                        + "天，按成交价" + num(o.price) + "元的" + Math.round(rate * 100) + "%收取手续费" + fee + "元"
                : "购买日期" + buy.format(DAY) + "，至收购日" + rec.format(DAY) + "持有" + held + "天，已满一年，免收手续费");
        return Reply.ok(d);
    }

    synchronized Reply invite(User u, String orderId, String date) {
        Order o = order(u, orderId);
        if (o == null) return Reply.no("订单不存在");
        if (!in(o, "5", "13")) return Reply.no("该订单当前不能邀约收购");
        LocalDate rec = recoveryDate(date);
        if (rec == null) return Reply.no("请选择正确的收购日期");
        if (rec.isBefore(day(o.add_time))) return Reply.no("收购日期不能早于购买日期");
        o.order_type = "3";
        change(u, o, "7", "邀约收购申请已提交", "邀约收购申请已提交（收购日期" + rec.format(DAY) + "），平台审核中。");
        return Reply.ok();
    }

    synchronized Reply pickupInfo(User u, String orderId) {
        Order o = order(u, orderId);
        if (o == null) return Reply.no("订单不存在");
        if (!in(o, "11")) return Reply.no("该订单当前不能自提");
        JsonObject d = new JsonObject();
        d.addProperty("pickup_info", "藏品" + label(o) + "已完成交割，可到平台库房自提。请携带本人身份证，提货前请致电客服" + seed.service_tel + "预约。");
        return Reply.ok(d);
    }

    synchronized Reply pickUp(User u, String orderId) {
        Order o = order(u, orderId);
        if (o == null) return Reply.no("订单不存在");
        if (!in(o, "11")) return Reply.no("该订单当前不能自提");
        o.bill_img = seed.base_url + "/images/bill" + o.order_id + ".png";
        change(u, o, "2", "提货申请已提交", "提货申请已提交，提货单已生成。");
        return Reply.ok();
    }

    synchronized Reply trustOrder(User u, String orderId, String kind) {
        Order o = order(u, orderId);
        if (o == null) return Reply.no("订单不存在");
        if (!in(o, "11", "3")) return Reply.no("该订单当前不能委托保管");
        kind = kind == null ? "" : kind.trim();
        if (!kind.equals("1") && !kind.equals("2")) return Reply.no("请选择保管方式");
        Artwork a = artworks.get(o.artwork_id);
        o.pending_fee = kind.equals("1") ? a.trust_price : a.safe_trust_price;
        JsonObject d = new JsonObject();
        d.addProperty("order_sn", o.order_sn);
        d.add("price", num(o.pending_fee));
        return Reply.ok(d);
    }

    // ---- uploads ----
    synchronized String putUpload(byte[] data, String type, String ext) {
        String name = "f" + (++uploadCount) + ext;
        uploads.put(name, new Upload(data, type));
        return name;
    }

    synchronized Upload upload(String name) { return uploads.get(name); }
}
