// Stand-in for the app's backend server (not available): its in-memory state and the answers of the 49
// ApiService endpoints, written from the app's callers. Every answer is computed from this state and the request.
// As the real backend does with the IM server, it registers its users and service groups with the in-process IM stand-in.
package stub.server;

import com.google.gson.*;
import com.netease.nimlib.sdk.StandInServer;

import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Store {

    /** An account; tests read it through userByPhone. */
    public static final class User {
        public String userId, phone, password = "", userName = "", email = "", imAccount, imPassword, regTime;
        public String photoUrl = "", idNo = "", provinceId = "", cityId = "", address = "";
        /** Current company ("" = none). */
        public String clientId = "";
        /** Personally certified. */
        public boolean personal;
    }

    static final class Company {
        String clientId, name = "", tax = "", provinceId = "", cityId = "", address = "", logoUrl = "", industry = "", capital = "";
        final Map<String, String[]> members = new LinkedHashMap<>(); // userId -> {identity, add time}
    }

    static final class Order {
        String orderId, orderCode, userId, clientId, goodsId, payType, tid = "", status = "1"; // 1 unpaid, 2 paid, 3 cancelled
        long created = now(), paid, cancelled;

        Order(String id, User u, String goodsId, String payType) {
            orderId = id;
            orderCode = "ZDZ" + new SimpleDateFormat("yyyyMMdd").format(new Date(created)) + id;
            userId = u.userId;
            clientId = u.clientId;
            this.goodsId = goodsId;
            this.payType = payType;
        }
    }

    static final class Service {
        String serviceId, userId, clientId, ordersId, goodsId, type, typeName, status = "0", needStatus = "0";
        final long created = now();
        final Map<String, String> f = new HashMap<>();
        final List<Object[]> tracks = new ArrayList<>(); // {content, time}

        Service(String id, User u, Order o, String type, String typeName) {
            serviceId = id;
            userId = u.userId;
            clientId = o.clientId;
            ordersId = o.orderId;
            goodsId = o.goodsId;
            this.type = type;
            this.typeName = typeName;
        }
    }

    static final class Blob {
        final String type;
        final byte[] bytes;
        Blob(String type, byte[] bytes) { this.type = type; this.bytes = bytes; }
    }

    static final class Fail extends RuntimeException {
        final String code;
        Fail(String code, String msg) { super(msg); this.code = code; }
    }

    private static final Object NONE = new Object();
    private static final String[] FIELDS = {"title", "content", "contacts", "contactsPhone", "address", "receiveCompany",
            "fileUrl", "fileName", "isSecret", "doorType", "serviceTime"};

    private final JsonObject cat;
    private final String base;
    private final Random rnd = new Random();
    private int seq = 1000;
    private String note;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();      // token -> userId
    private final Map<String, String> codes = new HashMap<>();       // phone|type -> code
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Set<String> oneTap = new HashSet<>();              // phones read by getPhonee
    private final Map<String, Company> companies = new LinkedHashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Service> services = new ArrayList<>();
    private final Map<String, Map<String, Object>> invoices = new HashMap<>();
    /**
     * Uploaded files and the published apk live only in this map, so they are gone after a
     * restart. Only paths put here are served back as files by BackendServer.
     */
    private final Map<String, Blob> files = new HashMap<>();
    private final User lawyer; // the service lawyer put into every service group

    Store(JsonObject cat, String base) {
        this.cat = cat;
        this.base = base;
        // The single lawyer is created at startup with a blank password. Password login refuses
        // blank passwords, so this account can sign in only through the one-tap flow (getPhonee,
        // then login with loginType 1).
        lawyer = newUser("13700000001", "", "周青");
    }

    // ---- for tests ----

    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    public synchronized User userByPhone(String phone) {
        return byPhone(phone);
    }

    public synchronized User lawyer() {
        return lawyer;
    }

    /** Payment arrives: only test code calls this, the server never does. */
    public synchronized void markPaid(String orderId) {
        Order o = order(orderId);
        if (o == null || !"1".equals(o.status)) throw new IllegalStateException("no unpaid order " + orderId);
        o.status = "2";
        o.paid = now();
        o.tid = next();
        // The service group: named after the package, with the buyer and the lawyer.
        StandInServer.createTeam(o.tid, s(goods(o.goodsId), "goodsTitle"), Arrays.asList(users.get(o.userId).imAccount, lawyer.imAccount));
    }

    /** The lawyer reopens a submitted request for materials (the 资料收集 card): only test code calls this. */
    public synchronized void reopen(String serviceId) {
        for (Service v : services) if (v.serviceId.equals(serviceId)) v.needStatus = "1";
    }

    /** The operators publish a release: version/check offers it, its apk (null: none) is served at apkUrl. */
    public synchronized void publish(String version, byte[] apk) {
        JsonObject v = cat.getAsJsonObject("version");
        v.addProperty("version", version);
        String path = s(v, "apkUrl").replace("{base}", "");
        if (apk == null) files.remove(path);
        else files.put(path, new Blob("application/vnd.android.package-archive", apk));
    }

    // ---- for the server ----

    synchronized Blob file(String path) {
        return files.get(path);
    }

    /** Keeps an uploaded file, served back by path: its url. */
    synchronized String put(String fileName, byte[] file) {
        String nm = fileName.isEmpty() ? "file" : fileName.replaceAll("[/\\\\?#%\\s]", "_");
        String path = "/fileApi/files/" + next() + "/" + nm;
        files.put(path, new Blob(URLConnection.guessContentTypeFromName(nm), file));
        return base + path;
    }

    /** The envelope for an API call, or null for an unknown endpoint; any non-public name without a valid token gets code 99 first. */
    synchronized Map<String, Object> call(String name, Map<String, String> p, String token, String fileName, byte[] file) {
        Map<String, Object> r = new LinkedHashMap<>();
        note = "成功";
        try {
            Object d = open(name, p);
            if (d == NONE) {
                User u = users.get(tokens.get(token));
                if (u == null) throw new Fail("99", "登录已失效，请重新登录");
                d = user(name, p, u, token, fileName, file);
                if (d == NONE) return null;
            }
            r.put("code", "200");
            r.put("message", note);
            r.put("data", d == null ? m() : d);
        } catch (Fail f) {
            r.put("code", f.code);
            r.put("message", f.getMessage());
        }
        return r;
    }

    /** HTML pages: the article share page and the protocol pages. */
    synchronized String page(String name, Map<String, String> q) {
        if ("law/v1/shareNews".equals(name)) {
            JsonObject a = law(g(q, "lawId"));
            if (a == null) return null;
            String t = s(a, "lawTitle");
            return html(t, "<h2>" + t + "</h2><p>" + s(a, "author") + " " + day(a.get("lawTime").getAsLong()) + "</p>" + r(s(a, "lawContent")));
        }
        if (name.startsWith("mobile/view/") && name.endsWith(".html")) {
            String c = s(cat.getAsJsonObject("protocol"), name.substring(12, name.length() - 5));
            return c.isEmpty() ? null : html("", c);
        }
        return null;
    }

    // ---- public endpoints ----

    private Object open(String n, Map<String, String> p) {
        String phone = g(p, "phone");
        switch (n) {
            case "user/v1/sendCode": {
                String type = g(p, "type");
                if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
                if (!type.matches("[124]")) throw fail("验证码类型错误");
                if (!"2".equals(type) && byPhone(phone) != null) throw fail("1".equals(type) ? "该手机号已注册" : "该手机号已被使用");
                // The code goes only to the console and to lastCodes for tests; no SMS is sent,
                // although the reply tells the app it was. A later request for the same phone and
                // type overwrites the earlier code.
                String c = String.format("%06d", rnd.nextInt(1000000));
                codes.put(phone + "|" + type, c);
                lastCodes.put(phone, c);
                System.out.println("[server] sms code for " + phone + " type " + type + ": " + c);
                note = "验证码已发送";
                return null;
            }
            case "user/v1/register": {
                if (byPhone(phone) != null) throw fail("该手机号已注册");
                checkCode(phone, "1", g(p, "code"));
                note = "注册成功";
                return login(newUser(phone, g(p, "password"), ""));
            }
            case "user/v1/login": {
                User u = byPhone(phone);
                if ("1".equals(g(p, "loginType"))) { // one-tap: the phone must come from getPhonee
                    if (!oneTap.remove(phone)) throw fail("本机号码校验失败，请重试");
                    if (u == null) u = newUser(phone, "", "");
                } else if (u == null) {
                    throw fail("该手机号未注册");
                } else if (u.password.isEmpty() || !u.password.equals(g(p, "password"))) {
                    throw fail("账号或密码错误");
                }
                note = "登录成功";
                return login(u);
            }
            case "user/v1/getPhonee": { // the carrier token carries the SIM's number
                // No carrier is asked: the first mobile-looking number found in the AccessToken
                // text is taken as the SIM's number. It then allows one one-tap login, because
                // login removes it from oneTap.
                Matcher mt = Pattern.compile("1[3-9]\\d{9}").matcher(g(p, "AccessToken"));
                if (!mt.find()) throw fail("获取本机号码失败");
                oneTap.add(mt.group());
                return m("phone", mt.group());
            }
            case "user/v1/checkPhoneExist":
                return m("isDel", byPhone(phone) == null ? 1 : 0);
            case "user/v1/resetPassword": {
                User u = byPhone(phone);
                if (u == null) throw fail("该手机号未注册");
                if (g(p, "password").isEmpty()) throw fail("密码不能为空");
                checkCode(phone, "2", g(p, "code"));
                u.password = g(p, "password");
                note = "密码重置成功";
                return null;
            }
            case "version/check": {
                JsonObject v = cat.getAsJsonObject("version");
                String mine = g(p, "version");
                return m("isUpdate", cmp(mine, s(v, "version")) < 0, "forceUpdate", cmp(mine, s(v, "minVersion")) < 0,
                        "updateMsg", s(v, "updateMsg"), "version", s(v, "version"), "apkUrl", r(s(v, "apkUrl")));
            }
            case "protocol/v1/get": {
                String c = s(cat.getAsJsonObject("protocol"), g(p, "code"));
                if (c.isEmpty()) throw fail("协议不存在");
                return m("content", c);
            }
            case "pic/v1/get": {
                List<String> b = new ArrayList<>();
                for (JsonElement e : cat.getAsJsonArray("banners")) b.add(r(e.getAsString()));
                return m("banner", b);
            }
            case "client/v1/get": { // latest purchases, then the catalogue's news
                int size = num(g(p, "pageSize"), 10);
                List<Object> l = new ArrayList<>();
                for (int i = orders.size() - 1; i >= 0 && l.size() < size; i--) {
                    Order o = orders.get(i);
                    if (!"2".equals(o.status)) continue;
                    Company c = companies.get(o.clientId);
                    String ph = users.get(o.userId).phone;
                    l.add(m("client", c != null ? c.name : ph.substring(0, 3) + "****" + ph.substring(7), "goods", s(goods(o.goodsId), "goodsTitle")));
                }
                for (JsonElement e : cat.getAsJsonArray("news")) if (l.size() < size) l.add(e);
                return l;
            }
            case "goods/v1/get": {
                String id = g(p, "goodsId");
                JsonObject gd = id.isEmpty() ? cat.getAsJsonArray("goods").get(0).getAsJsonObject() : goods(id);
                if (gd == null) throw fail("商品不存在");
                return goodsBean(gd, null);
            }
            case "law/v1/list": { // the first article heads the page, the rest are listed
                List<JsonObject> l = laws(g(p, "categoryId"), "");
                Map<String, Object> r = l.isEmpty() ? m() : lawItem(l.remove(0));
                r.put("lawList", page(items(l), p));
                return r;
            }
            case "law/v1/detail": {
                JsonObject a = law(g(p, "lawId"));
                if (a == null) throw fail("文章不存在");
                Map<String, Object> r = lawItem(a);
                String html = r(s(a, "lawContent"));
                r.put("author", s(a, "author"));
                r.put("lawContent", html);
                ArrayList<String> imgs = new ArrayList<>();
                Matcher mt = Pattern.compile("<img[^>]*src=\"([^\"]+)\"").matcher(html);
                while (mt.find()) imgs.add(mt.group(1));
                r.put("imgList", imgs);
                List<JsonObject> rel = laws(s(a, "categoryId"), "");
                rel.remove(a);
                r.put("lawList", items(rel.subList(0, Math.min(5, rel.size()))));
                return r;
            }
            case "law/v1/search":
                return items(laws(g(p, "categoryId"), g(p, "searchKey")));
            case "province/v1/search": {
                List<Object> l = new ArrayList<>();
                for (JsonElement e : cat.getAsJsonArray("provinces")) {
                    JsonObject pr = e.getAsJsonObject();
                    if ("1".equals(g(p, "type"))) l.add(m("pid", s(pr, "pid"), "pName", s(pr, "pName")));
                    else if (s(pr, "pid").equals(g(p, "pid"))) for (JsonElement c : pr.getAsJsonArray("cities")) l.add(c);
                }
                return l;
            }
            case "commonselect/v1/list": {
                JsonArray a = cat.getAsJsonObject("select").getAsJsonArray(g(p, "code"));
                if (a == null) throw fail("选项不存在");
                return a;
            }
            default:
                return NONE;
        }
    }

    // ---- endpoints that need a login ----

    private Object user(String n, Map<String, String> p, User u, String token, String fileName, byte[] file) {
        Company cur = companies.get(u.clientId);
        switch (n) {
            case "user/v1/resetPhone": {
                String phone = g(p, "phone");
                if (byPhone(phone) != null) throw fail("该手机号已被使用");
                checkCode(phone, "4", g(p, "code"));
                u.phone = phone;
                note = "手机号修改成功";
                return null;
            }
            case "user/v1/logout":
                tokens.remove(token);
                note = "退出成功";
                return null;
            case "user/v1/checkImGroup": {
                Order o = last(paid(u));
                return o == null ? m() : goodsBean(goods(o.goodsId), o.tid);
            }
            // This only records an unpaid order; no payment is taken. Nothing the server does
            // moves the order to paid: only markPaid, called from tests, does that and creates the
            // service group.
            case "orders/v1/pay": {
                JsonObject gd = goods(g(p, "goodsId"));
                if (gd == null) throw fail("商品不存在");
                if (!g(p, "payType").matches("[23]")) throw fail("请选择支付方式");
                Order o = new Order(next(), u, s(gd, "goodsId"), g(p, "payType"));
                orders.add(o);
                note = "下单成功，请完成支付";
                return orderBean(o);
            }
            case "orders/v1/orderList": {
                String st = g(p, "orderStutus");
                List<Object> l = new ArrayList<>();
                for (int i = orders.size() - 1; i >= 0; i--) {
                    Order o = orders.get(i);
                    if (o.userId.equals(u.userId) && (st.isEmpty() || "0".equals(st) || st.equals(o.status))) l.add(orderBean(o));
                }
                return page(l, p);
            }
            case "orders/v1/detail":
                return orderBean(myOrder(u, g(p, "orderId")));
            case "orders/v1/cancel": {
                Order o = myOrder(u, g(p, "orderId"));
                if (!"1".equals(o.status)) throw fail("只能取消待付款的订单");
                o.status = "3";
                o.cancelled = now();
                note = "订单已取消";
                return null;
            }
            case "client/v1/personage": {
                List<Order> paid = paid(u);
                Order o = last(paid);
                List<Object> groups = new ArrayList<>();
                for (Order x : paid) groups.add(m("tid", x.tid, "name", s(goods(x.goodsId), "goodsTitle")));
                StringBuilder types = new StringBuilder();
                if (o != null) for (Map<String, Object> q : quota(o)) types.append(types.length() > 0 ? "," : "").append(q.get("type"));
                return m("companyName", cur != null ? cur.name : name(u),
                        "logoUrl", cur != null && !cur.logoUrl.isEmpty() ? cur.logoUrl : u.photoUrl, "status", status(u),
                        "goodsId", o == null ? "" : o.goodsId, "serviceType", types.toString(), "identity", identity(u),
                        "invoiceStatus", invoices.containsKey(u.userId) ? 0 : 1, "imGroupList", groups);
            }
            case "client/v1/getClient": {
                List<Object> l = new ArrayList<>();
                for (Company c : companies.values()) if (c.members.containsKey(u.userId)) l.add(m("clientId", c.clientId, "clientName", c.name));
                return l;
            }
            case "client/v1/changeCompany": {
                Company c = companies.get(g(p, "clientId"));
                if (c == null || !c.members.containsKey(u.userId)) throw fail("您不是该企业的成员");
                u.clientId = c.clientId;
                note = "已切换到" + c.name;
                return null;
            }
            case "client/v1/info":
                if (cur == null) throw new Fail("414", "您还未完成企业认证");
                return m("userName", u.userName, "phone", u.phone, "companyName", cur.name, "address", cur.address, "logoUrl", cur.logoUrl,
                        "province", area(cur.provinceId), "city", area(cur.cityId), "authenticationStatus", "" + status(u),
                        "client_id", cur.clientId, "identity", identity(u), "type", "1", "photoUrl", u.photoUrl,
                        "industry", opt("industry", cur.industry), "registeredCapital", opt("registered_capital", cur.capital), "taxNumber", cur.tax);
            case "member/v1/identityInfo":
                return userBean(u);
            case "member/v1/identity":
                certify(u, p);
                return null;
            case "client/v1/companyNameisExist": {
                Company c = company(g(p, "companyName"), null);
                return m("isDel", c == null ? 0 : 1, "clientId", c == null ? "" : c.clientId);
            }
            case "client/v1/taxNumberIsExist":
                return m("isDel", company(null, g(p, "taxNumber")) == null ? 0 : 1);
            case "files/v1/upload": {
                if (file == null) throw fail("请选择要上传的文件");
                note = "上传成功";
                // Any file is accepted here with no size or type check, and it is kept in memory
                // under a fresh numbered path.
                return m("fileName", fileName, "fileUrl", put(fileName, file));
            }
            case "invoice/v1/get": {
                Map<String, Object> i = invoices.get(u.userId);
                return i == null ? m() : i;
            }
            case "invoice/v1/add": {
                Map<String, Object> old = invoices.get(u.userId);
                invoices.put(u.userId, m("invoiceId", old == null ? next() : old.get("invoiceId"), "header", g(p, "ticketNumber"),
                        "registrationCode", g(p, "registrationNumber"), "bankName", g(p, "bankName"), "bankAccount", g(p, "account"),
                        "registrationAddress", g(p, "address"), "phone", g(p, "phone"), "picUrl", g(p, "picUrl"),
                        "orgUrl", g(p, "organizationUrl"), "taxUrl", g(p, "taxUrl")));
                note = "发票信息已保存";
                return null;
            }
            case "serve/v1/serviceList": { // tab "5" (contracts) also holds drafting (3)
                String t = g(p, "serviceType");
                List<Object> l = new ArrayList<>();
                for (int i = services.size() - 1; i >= 0; i--) {
                    Service v = services.get(i);
                    if (sees(u, v.userId, v.clientId) && (t.isEmpty() || "0".equals(t) || t.equals(v.type) || "5".equals(t) && "3".equals(v.type))) l.add(serviceBean(v, u));
                }
                return page(l, p);
            }
            case "serve/v1/detail": {
                Service v = myService(u, g(p, "serviceId"));
                if ("1".equals(v.f.get("isSecret")) && !"1".equals(identity(u)) && !v.userId.equals(u.userId)) throw fail("私密服务您没权限查看");
                boolean door = "6".equals(v.type);
                Map<String, Object> r = m("serviceId", v.serviceId, "groupId", order(v.ordersId).tid, "serviceTime", v.created,
                        "serviceAvata", r(s(goods(v.goodsId), "goodsAvata")), "serviceType", v.type, "status", v.status,
                        "statusName", statusName(v), "serviceTit", title(v), "serviceContent", f(v, "content"), "file", f(v, "fileUrl"),
                        "contracts", f(v, "contacts"), "contractsPhone", f(v, "contactsPhone"), "address", f(v, "address"),
                        "company", f(v, "receiveCompany"));
                if (door) {
                    r.put("doorServiceType", f(v, "doorType"));
                    r.put("doorContacts", f(v, "contacts"));
                    r.put("doorContactsPhone", f(v, "contactsPhone"));
                    r.put("doorAddress", f(v, "address"));
                    r.put("doorServiceTime", f(v, "serviceTime").isEmpty() ? 0L : Long.parseLong(f(v, "serviceTime")));
                }
                List<Object> tr = new ArrayList<>();
                for (int i = v.tracks.size() - 1; i >= 0; i--) { // newest first; the newest asks for confirmation until countersigned
                    boolean ask = tr.isEmpty() && "0".equals(v.status) && "345".contains(v.type);
                    tr.add(m("handleContent", v.tracks.get(i)[0], "handleTime", v.tracks.get(i)[1], "buttonStatus", ask ? "1" : "0"));
                }
                r.put(door ? "doorServiceTrack" : "contractServiceTrack", tr);
                return r;
            }
            case "serve/v1/countersign": {
                Service v = myService(u, g(p, "serviceId"));
                if (!"0".equals(v.status)) throw fail("该服务已确认完成");
                v.status = "2";
                track(v, "服务已确认完成<br/>感谢您的使用<br/>");
                note = "确认成功";
                return null;
            }
            case "serve/v1/addPageMsg": {
                String gid = g(p, "goodsId");
                List<Object> l = new ArrayList<>();
                for (Order o : paid(u)) {
                    if (gid.isEmpty() || gid.equals(o.goodsId)) l.add(m("goodsId", o.goodsId, "ordersId", o.orderId, "goodsName", s(goods(o.goodsId), "goodsTitle")));
                }
                return m("goodsList", l);
            }
            case "serve/v1/findServiceTypeByGoodsId":
                return quota(paidOrder(u, g(p, "ordersId"), g(p, "goodsId")));
            case "serve/v1/findUsingServiceType":
                for (Order o : paid(u)) if (o.tid.equals(g(p, "groupId"))) return m("identityId", identity(u), "list", quota(o));
                throw fail("服务群不存在");
            case "serve/v1/add": {
                Order o = paidOrder(u, g(p, "ordersId"), g(p, "goodsId"));
                String t = g(p, "serviceType");
                Map<String, Object> q = null;
                for (Map<String, Object> x : quota(o)) if (t.equals(x.get("type"))) q = x;
                if (q == null) throw fail("该服务包不含此服务");
                if ((Integer) q.get("used") >= (Integer) q.get("balance")) throw fail("服务次数已用完");
                if (end(o) < now()) throw fail("服务包已过期");
                Service v = new Service(next(), u, o, t, (String) q.get("typeName"));
                fields(v, p);
                services.add(v);
                track(v, "服务需求已提交<br/>律师将尽快为您处理<br/>");
                note = "发起服务成功";
                return serviceBean(v, u);
            }
            case "serve/v1/editServe":
                return needBean(myService(u, g(p, "serviceId")));
            case "serve/v1/editServeSave": { // a submitted request ("0") is read-only
                Service v = myService(u, g(p, "id"));
                if ("0".equals(v.needStatus)) throw fail("您已成功提交工单，无需重复提交");
                fields(v, p);
                v.needStatus = "0";
                track(v, "服务资料已提交<br/>");
                note = "提交成功";
                return needBean(v);
            }
            case "serve/v1/feedback": {
                Service v = myService(u, g(p, "serviceId"));
                if (g(p, "content").isEmpty()) throw fail("内容不能为空");
                track(v, "意见反馈：" + g(p, "content") + "<br/>");
                note = "提交成功";
                return null;
            }
            case "imUser/v1/contactsList": {
                List<Object> gs = new ArrayList<>();
                for (Company c : companies.values()) {
                    if (!c.members.containsKey(u.userId)) continue;
                    List<Object> l = new ArrayList<>();
                    for (Map.Entry<String, String[]> e : c.members.entrySet()) {
                        User x = users.get(e.getKey());
                        l.add(m("accid", x.imAccount, "name", name(x), "friendAvata", x.photoUrl, "identity", opt("identity", e.getValue()[0]),
                                "type", 1, "phone", x.phone, "email", x.email, "addFriendTime", e.getValue()[1]));
                    }
                    gs.add(m("clientId", c.clientId, "friendGroupName", c.name, "isMember", member(c), "myIdentity", c.members.get(u.userId)[0],
                            "groupType", "1", "lists", l));
                }
                List<Object> teams = new ArrayList<>();
                for (Order o : paid(u)) {
                    JsonObject gd = goods(o.goodsId);
                    teams.add(m("accid", o.tid, "name", s(gd, "goodsTitle"), "friendAvata", r(s(gd, "goodsAvata")), "identity", "服务群", "type", 2));
                }
                if (!teams.isEmpty()) gs.add(m("clientId", "", "friendGroupName", "服务团队", "isMember", true, "myIdentity", "", "groupType", "2", "lists", teams));
                return m("friendGroups", gs);
            }
            case "imUser/v1/findUserInfoByAccid": {
                User x = null;
                for (User y : users.values()) if (y.imAccount.equals(g(p, "accid"))) x = y;
                if (x == null) throw fail("用户不存在");
                String idn = "", added = "";
                for (Company c : companies.values()) {
                    if (c.members.containsKey(u.userId) && c.members.containsKey(x.userId)) {
                        idn = opt("identity", c.members.get(x.userId)[0]);
                        if (x != u) added = c.members.get(x.userId)[1];
                    }
                }
                return m("name", name(x), "identity", idn, "phone", x.phone, "email", x.email, "friendAvatar", x.photoUrl, "addFriendDate", added);
            }
            case "user/v1/checkAddMember":
                canAdd(u, cur);
                note = "可以添加成员";
                return null;
            case "user/v1/addMemberUser": {
                Company c = companies.get(g(p, "clientId"));
                canAdd(u, c);
                String phone = g(p, "phone");
                if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
                if (g(p, "name").isEmpty()) throw fail("姓名不能为空");
                User x = byPhone(phone);
                if (x != null && c.members.containsKey(x.userId)) throw fail("该成员已在企业中");
                if (x == null) {
                    x = newUser(phone, "", g(p, "name"));
                    x.email = g(p, "email");
                }
                if (x.clientId.isEmpty()) x.clientId = c.clientId;
                c.members.put(x.userId, new String[]{g(p, "identityId"), "" + now()});
                // The notice is only printed to the console; no SMS is sent.
                if ("1".equals(g(p, "isRemind"))) System.out.println("[server] sms notice for " + phone + ": 您已被添加为" + c.name + "的成员");
                note = "添加成功";
                return null;
            }
            default:
                return NONE;
        }
    }

    /** member/v1/identity: actType "0" edits ("" = unchanged); a clientId claims; type "1" certifies a company, "2" a person. */
    private void certify(User u, Map<String, String> p) {
        String type = g(p, "type"), name = g(p, "companyName"), duty = g(p, "dutyParagraph"), cid = g(p, "clientId"), idt = g(p, "identity");
        boolean edit = "0".equals(g(p, "actType"));
        Company c = companies.get(edit ? u.clientId : cid);
        if (!edit && duty.isEmpty()) throw fail("1".equals(type) ? "税号不能为空" : "身份证号不能为空");
        if (!edit && g(p, "userName").isEmpty()) throw fail("姓名不能为空");
        if (!edit && !cid.isEmpty()) { // claim
            if (c == null) throw fail("企业不存在");
            if (c.members.containsKey(u.userId)) throw fail("您已是该企业的成员");
            if (idt.isEmpty()) throw fail("身份不能为空");
            u.idNo = duty;
            join(u, c, idt);
        } else if ("1".equals(type)) {
            if (edit && c == null) throw new Fail("414", "您还未完成企业认证");
            Company o = company(name, duty);
            if (!edit) {
                if (name.isEmpty()) throw fail("企业名称不能为空");
                if (o != null) throw fail(o.name.equals(name) ? "该企业已认证，请进行认领" : "该税号已被使用");
                c = new Company();
                c.clientId = next();
                companies.put(c.clientId, c);
                join(u, c, or(idt, "1"));
            } else if (o != null && o != c) {
                throw fail("企业名称或税号已被使用");
            } else if (!idt.isEmpty()) {
                c.members.get(u.userId)[0] = idt;
            }
            c.name = or(name, c.name);
            c.tax = or(duty, c.tax);
            c.provinceId = or(g(p, "provinceId"), c.provinceId);
            c.cityId = or(g(p, "cityId"), c.cityId);
            c.address = or(g(p, "address"), c.address);
            c.logoUrl = or(g(p, "imgUrl"), c.logoUrl);
            c.industry = or(g(p, "industry"), c.industry);
            c.capital = or(g(p, "registeredCapital"), c.capital);
        } else if (edit || "2".equals(type)) {
            u.idNo = or(duty, u.idNo);
            u.photoUrl = or(g(p, "imgUrl"), u.photoUrl);
            u.provinceId = or(g(p, "provinceId"), u.provinceId);
            u.cityId = or(g(p, "cityId"), u.cityId);
            u.address = or(g(p, "address"), u.address);
            u.personal |= !edit;
        } else {
            throw fail("认证类型错误");
        }
        u.userName = or(g(p, "userName"), u.userName);
        StandInServer.putUser(u.imAccount, name(u));
        note = edit ? "修改成功" : "认证成功";
    }

    // ---- helpers ----

    private void join(User u, Company c, String identity) {
        c.members.put(u.userId, new String[]{identity, "" + now()});
        u.clientId = c.clientId;
    }

    private void canAdd(User u, Company c) {
        if (c == null || !c.members.containsKey(u.userId)) throw fail("请先完成企业认证");
        if (!"1".equals(c.members.get(u.userId)[0])) throw fail("只有法人可以添加成员");
        if (!member(c)) throw fail("请先购买服务");
        if (c.members.size() >= 3) throw fail("企业成员已达上限");
    }

    private User newUser(String phone, String password, String userName) {
        User u = new User();
        u.userId = next();
        u.phone = phone;
        u.password = password;
        u.userName = userName;
        u.imAccount = "zdz" + u.userId;
        u.imPassword = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        u.regTime = "" + now();
        users.put(u.userId, u);
        StandInServer.putUser(u.imAccount, name(u)); // the IM account, named as the user
        return u;
    }

    private Map<String, Object> login(User u) {
        // Each login adds a new token, and none of them expires. Only user/v1/logout removes one,
        // so older tokens of the same user keep working.
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.userId);
        Map<String, Object> r = userBean(u);
        r.put("token", t);
        return r;
    }

    private Map<String, Object> userBean(User u) {
        Company c = companies.get(u.clientId);
        return m("userId", u.userId, "userName", u.userName, "phone", u.phone, "imAccount", u.imAccount, "imPassword", u.imPassword,
                "regTime", u.regTime, "photoUrl", u.photoUrl, "identity", identity(u), "type", c != null ? "1" : u.personal ? "2" : "",
                "client_id", u.clientId, "authenticationStatus", "" + status(u), "companyName", c == null ? "" : c.name,
                "logoUrl", c == null ? "" : c.logoUrl, "identityID", u.idNo, "address", u.address, "province", area(u.provinceId), "city", area(u.cityId));
    }

    private void checkCode(String phone, String type, String code) {
        String c = codes.get(phone + "|" + type);
        if (c == null || !c.equals(code)) throw fail("验证码错误");
        codes.remove(phone + "|" + type);
    }

    private User byPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    private static int status(User u) {
        return !u.clientId.isEmpty() || u.personal ? 2 : 0;
    }

    /** The user's identity in the current company; "1" (may see private services) without one. */
    private String identity(User u) {
        Company c = companies.get(u.clientId);
        return c == null ? "1" : c.members.get(u.userId)[0];
    }

    private static String name(User x) {
        return x.userName.isEmpty() ? x.phone : x.userName;
    }

    private Company company(String name, String tax) {
        for (Company c : companies.values()) {
            if (name != null && !name.isEmpty() && c.name.equals(name) || tax != null && !tax.isEmpty() && c.tax.equals(tax)) return c;
        }
        return null;
    }

    private boolean member(Company c) {
        for (Order o : orders) if ("2".equals(o.status) && c.clientId.equals(o.clientId)) return true;
        return false;
    }

    private Order order(String id) {
        for (Order o : orders) if (o.orderId.equals(id)) return o;
        return null;
    }

    /** Made by the user, or in the user's current company. */
    private static boolean sees(User u, String userId, String clientId) {
        return userId.equals(u.userId) || !clientId.isEmpty() && clientId.equals(u.clientId);
    }

    private Order myOrder(User u, String id) {
        Order o = order(id);
        if (o == null || !sees(u, o.userId, o.clientId)) throw fail("订单不存在");
        return o;
    }

    /** Paid orders of the user and of the current company, oldest payment first. */
    private List<Order> paid(User u) {
        List<Order> l = new ArrayList<>();
        for (Order o : orders) if ("2".equals(o.status) && sees(u, o.userId, o.clientId)) l.add(o);
        Collections.sort(l, (a, b) -> Long.compare(a.paid, b.paid));
        return l;
    }

    /** The latest of paid(u), or null. */
    private static Order last(List<Order> paid) {
        return paid.isEmpty() ? null : paid.get(paid.size() - 1);
    }

    private Order paidOrder(User u, String ordersId, String goodsId) {
        Order found = null;
        for (Order o : paid(u)) {
            if ((ordersId.isEmpty() || o.orderId.equals(ordersId)) && (goodsId.isEmpty() || o.goodsId.equals(goodsId))) found = o;
        }
        if (found == null) throw fail("您还没购买该服务");
        return found;
    }

    private long end(Order o) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(o.paid);
        c.add(Calendar.MONTH, num(s(goods(o.goodsId), "serviceCycle"), 12));
        return c.getTimeInMillis();
    }

    /** The goods' service types with the order's use: used = services made on the order. */
    private List<Map<String, Object>> quota(Order o) {
        JsonObject gd = goods(o.goodsId);
        List<Map<String, Object>> l = new ArrayList<>();
        for (JsonElement e : gd.getAsJsonArray("stock")) {
            JsonObject st = e.getAsJsonObject();
            String t = s(st, "type");
            int used = 0;
            for (Service v : services) if (v.ordersId.equals(o.orderId) && v.type.equals(t)) used++;
            l.add(m("serviceType", t, "type", t, "typeName", s(st, "typeName"), "ordersId", o.orderId, "goodsId", o.goodsId,
                    "goodsName", s(gd, "goodsTitle"), "used", used, "balance", st.get("balance").getAsInt()));
        }
        return l;
    }

    private Map<String, Object> orderBean(Order o) {
        JsonObject gd = goods(o.goodsId), ins = gd.getAsJsonObject("insure");
        Map<String, Object> r = m("orderId", o.orderId, "orderCode", o.orderCode, "orderType", o.status, "goodsId", o.goodsId,
                "goodsTitle", s(gd, "goodsTitle"), "goodsIntro", s(gd, "goodsIntro"), "goods_avata", r(s(gd, "goodsAvata")),
                "price", s(gd, "price"), "payType", o.payType, "tid", o.tid, "createDate", "" + o.created);
        if (o.cancelled > 0) r.put("cancelTime", "" + o.cancelled);
        if (ins != null) {
            r.put("isInsure", "1");
            r.put("insureType", s(ins, "type"));
            r.put("insureTypeName", s(ins, "name"));
        }
        if (o.paid > 0) {
            long end = end(o);
            r.put("payTime", "" + o.paid);
            r.put("startTime", day(o.paid));
            r.put("endTime", day(end));
            List<Object> st = new ArrayList<>();
            for (Map<String, Object> q : quota(o)) {
                int b = (Integer) q.get("balance"), us = (Integer) q.get("used");
                st.add(m("name", q.get("typeName"), "stock", b >= 500 ? "不限次数" : "剩余" + (b - us) + "次", "balance", b, "used", us));
            }
            r.put("stockList", st);
            if (ins != null) {
                long aw = o.paid + ins.get("awaitDays").getAsLong() * 86400000L;
                r.put("insureAwaitS", o.paid);
                r.put("insureAwaitE", aw);
                r.put("insureValidS", aw);
                r.put("insureValidE", end);
            }
        }
        return r;
    }

    private Map<String, Object> goodsBean(JsonObject gd, String tid) {
        return m("goodsId", s(gd, "goodsId"), "type", s(gd, "type"), "goodsTitle", s(gd, "goodsTitle"), "price", s(gd, "price"),
                "goodsIntro", s(gd, "goodsIntro"), "goodsAvata", r(s(gd, "goodsAvata")), "serviceCycle", s(gd, "serviceCycle"), "tId", tid);
    }

    private Map<String, Object> serviceBean(Service v, User u) {
        return m("serviceId", v.serviceId, "serviceTit", title(v), "createTime", v.created, "serviceType", v.type, "serviceTypeStr", v.typeName,
                "status", v.status, "statusName", statusName(v), "is_secret", or(f(v, "isSecret"), "0"), "identity", identity(u));
    }

    private Map<String, Object> needBean(Service v) {
        Map<String, Object> r = m("goodsId", v.goodsId, "orderId", v.ordersId, "childId", v.goodsId, "serviceType", v.type,
                "typeName", v.typeName, "status", v.needStatus, "companyName", f(v, "receiveCompany"));
        for (String k : FIELDS) r.put(k, v.f.get(k));
        return r;
    }

    /** Copies the non-empty form fields; serviceTime "yyyy-MM-dd HH:mm" is kept as epoch ms. */
    private void fields(Service v, Map<String, String> p) {
        for (String k : FIELDS) {
            String x = g(p, k);
            if (x.isEmpty()) continue;
            if ("serviceTime".equals(k) && !x.matches("\\d+")) {
                try {
                    x = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(x).getTime();
                } catch (ParseException e) {
                    throw fail("服务时间格式错误");
                }
            }
            v.f.put(k, x);
        }
    }

    private Service myService(User u, String id) {
        for (Service v : services) if (v.serviceId.equals(id) && sees(u, v.userId, v.clientId)) return v;
        throw fail("服务不存在");
    }

    private void track(Service v, String content) {
        v.tracks.add(new Object[]{content, now()});
    }

    private static String title(Service v) {
        return or(f(v, "title"), v.typeName);
    }

    private static String statusName(Service v) {
        return "2".equals(v.status) ? "已完成" : "已提交";
    }

    private static String f(Service v, String k) {
        String x = v.f.get(k);
        return x == null ? "" : x;
    }

    private JsonObject goods(String id) {
        return find(cat.getAsJsonArray("goods"), "goodsId", id);
    }

    private JsonObject law(String id) {
        return find(cat.getAsJsonArray("laws"), "lawId", id);
    }

    /** Articles of a category ("" = both lists) whose title or intro holds the key. */
    private List<JsonObject> laws(String category, String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray("laws")) {
            JsonObject a = e.getAsJsonObject();
            String c = s(a, "categoryId"), text = (s(a, "lawTitle") + s(a, "abstracts") + s(a, "legalIntro")).toLowerCase();
            if ((category.isEmpty() ? !"0".equals(c) : category.equals(c)) && text.contains(key.toLowerCase())) l.add(a);
        }
        return l;
    }

    private Map<String, Object> lawItem(JsonObject a) {
        return m("lawId", s(a, "lawId"), "lawTitle", s(a, "lawTitle"), "lawOtherTitle", s(a, "lawOtherTitle"), "abstracts", s(a, "abstracts"),
                "legalIntro", s(a, "legalIntro"), "lawIntro", s(a, "legalIntro"), "lawCategory", s(cat.getAsJsonObject("categories"), s(a, "categoryId")),
                "lawTime", a.get("lawTime").getAsLong(), "lawAvata", r(s(a, "lawAvata")), "redirection", s(a, "redirection"),
                "redirectionUrl", r(s(a, "redirectionUrl")));
    }

    private List<Object> items(List<JsonObject> l) {
        List<Object> r = new ArrayList<>();
        for (JsonObject a : l) r.add(lawItem(a));
        return r;
    }

    /** Province or city name by id. */
    private String area(String id) {
        for (JsonElement e : cat.getAsJsonArray("provinces")) {
            JsonObject pr = e.getAsJsonObject();
            JsonObject a = s(pr, "pid").equals(id) ? pr : find(pr.getAsJsonArray("cities"), "pid", id);
            if (a != null) return s(a, "pName");
        }
        return "";
    }

    /** The value of a select list key (the key itself when unknown). */
    private String opt(String code, String key) {
        JsonObject o = find(cat.getAsJsonObject("select").getAsJsonArray(code), "key", key);
        return o == null ? key : s(o, "value");
    }

    /** The first object in the array whose key holds the value, or null. */
    private static JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a) if (s(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    private String r(String v) {
        return v.replace("{base}", base);
    }

    private static List<Object> page(List<Object> l, Map<String, String> p) {
        int size = num(g(p, "pageCount"), 20), from = (num(g(p, "page"), 1) - 1) * size;
        return from < 0 || from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    private static int cmp(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = num(i < x.length ? x[i] : "0", 0) - num(i < y.length ? y[i] : "0", 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + title + "</title></head><body>" + body + "</body></html>";
    }

    private static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    private static Fail fail(String msg) {
        return new Fail("500", msg);
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String g(Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null ? "" : v;
    }

    private static String or(String v, String old) {
        return v == null || v.isEmpty() ? old : v;
    }

    private static int num(String v, int def) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private String next() {
        return String.valueOf(++seq);
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }
}
