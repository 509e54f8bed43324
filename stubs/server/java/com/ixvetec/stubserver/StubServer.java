// Stand-in backend for the app (not part of the app): an HTTP server on 127.0.0.1 whose answers are
// computed from the in-memory State (seeded from /stubserver/seed.json) and the request.
package com.ixvetec.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class StubServer {
    private final HttpServer http;
    private final State state = State.load();
    private final Catalogue catalogue = State.seed("catalogue.json", Catalogue.class);
    private final Gson gson = new Gson();
    private final Random random = new Random();
    /** Routes by "METHOD path"; a path ending in "*" takes any last segment (Call.tail). */
    private final Map<String, Route> routes = new HashMap<>();
    /** Each area's routes object by its class, for an area that reads another's data. */
    private final Map<Class<?>, Object> areas = new HashMap<>();

    private StubServer(int port) throws IOException {
        routes.put("POST basic/api/v1/common/checkAppVersion", this::checkAppVersion);
        routes.put("POST basic/api/v1/hbt/user/sendValidateCode", this::sendValidateCode);
        routes.put("POST basic/api/v1/hbt/user/userLogin", this::userLogin);
        routes.put("POST basic/api/v1/hbt/updatePassword", this::updatePassword);
        routes.put("GET h5/*", this::page);
        routes.put("GET download/*", this::download);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        WhiteListRoutes.register(this);
        UploadRoutes.register(this);
        FeedbackRoutes.register(this);
        AddressRoutes.register(this);
        CouponRoutes.register(this);
        RebateRoutes.register(this);
        OfflinePayRoutes.register(this);
        CartRoutes.register(this);
        ShopRoutes.register(this);
        MessageRoutes.register(this);
        CustomerRoutes.register(this);
        GoodsRoutes.register(this);
        AccountRoutes.register(this);
        ContractRoutes.register(this);
        MyOrderRoutes.register(this);
        ManagerRoutes.register(this);
        ReportRoutes.register(this);
        DetailRoutes.register(this);
        OrderRoutes.register(this);
        CustomerGoodsRoutes.register(this);
        ActivityRoutes.register(this);
        HomeRoutes.register(this);
        RegisterRoutes.register(this);
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stub server on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public State state() {
        return state;
    }

    public Catalogue catalogue() {
        return catalogue;
    }

    /** Adds an endpoint: key is "METHOD path"; a path ending in "*" takes any last segment. */
    void route(String key, Route route) {
        routes.put(key, route);
    }

    /** Keeps an area's routes object for the areas that read its data. */
    void area(Object routes) {
        areas.put(routes.getClass(), routes);
    }

    /** The routes object that an area kept, or null. */
    <T> T area(Class<T> type) {
        return type.cast(areas.get(type));
    }

    // ---- endpoints ----

    private Reply checkAppVersion(Call call) {
        State.App app = state.apps.get(call.param("appId"));
        if (app == null) return error(500, "未知的应用: " + call.param("appId"));
        String version = call.param("version");
        if (version == null || !version.matches("\\d+(\\.\\d+)*")) return error(500, "版本号无效: " + version);
        boolean needUpdate = compareVersions(version, app.latestVersion) < 0;
        JsonObject data = new JsonObject();
        data.addProperty("force", needUpdate && compareVersions(version, app.minVersion) < 0);
        data.addProperty("needUpdate", needUpdate);
        data.addProperty("versionName", app.latestVersion);
        data.addProperty("versionUrl", baseUrl() + app.downloadPath());
        data.addProperty("updateInfo", app.updateInfo);
        return ok(data);
    }

    /** Sends a code to a mobile (for login, or for registering a new one); the state keeps it, as the phone would. */
    private Reply sendValidateCode(Call call) {
        String mobile = call.param("phoneNumber");
        state.codes.put(mobile, String.format("%06d", random.nextInt(1_000_000)));
        JsonObject data = new JsonObject();
        data.addProperty("code", true);
        return ok(data);
    }

    /** Logs in with the password, or with the code sent when one is given. */
    private Reply userLogin(Call call) {
        String mobile = call.param("username");
        String type = call.param("loginType");
        State.User user = state.account(mobile, type);
        if (user == null) return error(500, "账号不存在");
        String code = call.param("code");
        if (code != null && !code.isEmpty()) {
            if (!code.equals(state.codes.get(mobile))) return error(500, "验证码错误");
            state.codes.remove(mobile);
        } else if (!user.password.equals(call.param("password"))) {
            return error(500, "密码错误");
        }
        return ok(signIn(user, type));
    }

    /** Signs the user in: a new token, and the user's data as login answers it. */
    JsonObject signIn(State.User user, String type) {
        String token = UUID.randomUUID().toString();
        state.tokens.put(token, user.id);
        State.Shop shop = state.shops.stream().filter(s -> s.ownerId.equals(user.id)).findFirst().orElse(null);
        State.User manager = shop == null ? null
                : state.user(shop.managerId);
        JsonObject data = new JsonObject();
        data.addProperty("goTo", user.goTo);
        data.addProperty("userName", user.name);
        data.addProperty("userId", user.id);
        data.addProperty("token", token);
        data.addProperty("loginType", type);
        data.addProperty("headUrl", "");
        data.addProperty("mobile", user.mobile);
        data.addProperty("message", "");
        data.addProperty("isNew", false);
        data.addProperty("levelNumber", 0);
        data.addProperty("levelName", "");
        data.addProperty("shopId", shop == null ? "" : shop.id);
        // A city manager has no shop: his company is the service provider he works for.
        ShopRoutes.Shop provider = user.serviceProviderId == null ? null : area(ShopRoutes.class).shops.get(user.serviceProviderId);
        data.addProperty("shopName", shop != null ? shop.name : provider == null ? "" : provider.name);
        data.addProperty("serviceProviderId", user.serviceProviderId == null ? "" : user.serviceProviderId);
        data.addProperty("licenseUrl", "");
        data.addProperty("managerName", manager == null ? "" : manager.name);
        data.addProperty("managerPhone", manager == null ? "" : manager.mobile);
        data.addProperty("shopType", shop == null ? "" : shop.type);
        data.addProperty("reasonRejection", "");
        data.addProperty("managerId", manager == null ? "" : manager.id);
        return data;
    }

    /** Sets a new password for the account of that mobile and type. */
    private Reply updatePassword(Call call) {
        String mobile = call.param("phone");
        String type = call.param("userType");
        String password = call.param("newPassword");
        State.User user = state.account(mobile, type);
        if (user == null) return error(500, "账号不存在");
        if (password == null || password.length() < 6) return error(500, "密码至少 6 位");
        user.password = password;
        return ok("修改成功");
    }

    private Reply page(Call call) {
        State.Page page = state.pages.get(call.tail);
        if (page == null) return new Reply(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        return html(page.title, page.body);
    }

    /** A web page with the title and one paragraph per line of the text. */
    Reply html(String title, String text) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title)
                + "</title></head><body><h1>" + escape(title) + "</h1>");
        for (String line : text.split("\n")) html.append("<p>").append(escape(line)).append("</p>");
        html.append("</body></html>");
        return new Reply(200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private Reply download(Call call) throws IOException {
        for (Map.Entry<String, State.App> e : state.apps.entrySet()) {
            if (!e.getValue().downloadPath().equals("download/" + call.tail)) continue;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                ZipEntry entry = new ZipEntry("version.txt");
                // A fixed time, so that the same version always downloads as the same bytes.
                entry.setTime(315532800000L);
                zip.putNextEntry(entry);
                zip.write(("app " + e.getKey() + " version " + e.getValue().latestVersion).getBytes(StandardCharsets.UTF_8));
            }
            return new Reply(200, "application/vnd.android.package-archive", bytes.toByteArray());
        }
        return new Reply(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    // ---- plumbing ----

    interface Route {
        Reply handle(Call call) throws IOException;
    }

    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** A request: its last path segment, query and form fields, and its JSON body if it has one. */
    static final class Call {
        final String tail;
        final Map<String, String> fields = new HashMap<>();
        JsonObject json;
        /** The raw request body, as text, and its content type. */
        byte[] raw;
        String body;
        String type;

        Call(String tail) {
            this.tail = tail;
        }

        /** A field from the JSON body, else from the form body or the query. */
        String param(String name) {
            if (json != null && json.has(name) && !json.get(name).isJsonNull()) return json.get(name).getAsString();
            return fields.get(name);
        }

        /** The field as param gives it, or "" when the request has none. */
        String text(String name) {
            String value = param(name);
            return value == null ? "" : value;
        }
    }

    Reply ok(Object data) {
        return envelope(200, "success", data);
    }

    Reply error(int code, String msg) {
        return envelope(code, msg, null);
    }

    private Reply envelope(int code, String msg, Object data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", msg);
        out.add("data", gson.toJsonTree(data));
        return new Reply(200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().equals("HEAD") ? "GET" : ex.getRequestMethod();
            String path = ex.getRequestURI().getPath().substring(1);
            int slash = path.lastIndexOf('/');
            Route route = routes.get(method + " " + path);
            if (route == null) route = routes.get(method + " " + path.substring(0, slash + 1) + "*");
            Reply reply;
            if (route == null) {
                reply = new Reply(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                Call call = new Call(path.substring(slash + 1));
                parseForm(ex.getRequestURI().getRawQuery(), call.fields);
                call.raw = ex.getRequestBody().readAllBytes();
                String body = new String(call.raw, StandardCharsets.UTF_8);
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                call.body = body;
                call.type = type;
                if (type != null && type.contains("json") && !body.isBlank()) {
                    call.json = gson.fromJson(body, JsonObject.class);
                } else if (type != null && type.contains("x-www-form-urlencoded")) {
                    parseForm(body, call.fields);
                }
                reply = route.handle(call);
            }
            ex.getResponseHeaders().set("Content-Type", reply.contentType);
            boolean head = ex.getRequestMethod().equals("HEAD");
            ex.sendResponseHeaders(reply.status, head ? -1 : reply.body.length);
            if (!head) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        } finally {
            ex.close();
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** A field of a JSON object as text, or "" when it is missing or null. */
    static String text(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : "";
    }

    /** The rows of page pageNum (from 1) of pageSize rows each: none before page 1 or past the end. */
    static <T> List<T> page(List<T> rows, int pageNum, int pageSize) {
        if (pageNum < 1 || pageSize < 1) return List.of();
        int from = (int) Math.min(rows.size(), (long) (pageNum - 1) * pageSize);
        return rows.subList(from, (int) Math.min(rows.size(), (long) from + pageSize));
    }

    /** Compares dotted numeric versions ("3.10.0" > "3.9"); missing parts count as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
