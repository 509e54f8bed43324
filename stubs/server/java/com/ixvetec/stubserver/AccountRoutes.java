// Stand-in backend for the app (not part of the app): the account jobs. Password-reset codes
// (sendMessageByType, kept in State.codes as the phone would get them), the signing pages that a
// store owner is sent to (sign/getUrl) and the enterprise certification (sign/auth), whose page shows
// what was certified. Seeded from /stubserver/account.json: store owners whose shops are still signing.
package com.ixvetec.stubserver;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class AccountRoutes {
    List<State.User> users;
    List<State.Shop> shops;
    /** Certifications by shop id, the fields as sign/auth received them. */
    private final transient Map<String, Map<String, String>> certified = new HashMap<>();
    private final transient Random random = new Random();
    private transient StubServer server;

    static void register(StubServer server) {
        AccountRoutes routes = State.seed("account.json", AccountRoutes.class);
        routes.server = server;
        server.area(routes);
        server.state().users.addAll(routes.users);
        server.state().shops.addAll(routes.shops);
        server.route("POST basic/api/v1/hbt/sendMessageByType", routes::sendMessage);
        server.route("POST basic/api/v1/hbt/sign/auth", routes::auth);
        server.route("GET sign/page/*", routes::signPage);
        server.route("GET sign/auth/*", routes::authPage);
    }

    /** Type 14 sends a password-reset code to a registered mobile. */
    private StubServer.Reply sendMessage(StubServer.Call call) {
        String phone = call.param("phone");
        if (!"14".equals(call.param("type"))) return server.error(500, "不支持的短信类型");
        if (server.state().users.stream().noneMatch(u -> u.mobile.equals(phone))) return server.error(500, "该手机号未注册");
        server.state().codes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
        return server.ok("发送成功");
    }

    /** The page that the owner of the shop opens next: "doc" (documents) or "docDetail" (a contract). */
    StubServer.Reply signUrl(StubServer.Call call) {
        State.Shop shop = ownShop(call);
        if (shop == null) return server.error(500, "门店不存在");
        String page = call.param("targetPage");
        if (!"doc".equals(page) && !"docDetail".equals(page)) return server.error(500, "未知的页面: " + page);
        String contract = call.text("contractId");
        return server.ok(Map.of("value", server.baseUrl() + "sign/page/" + page + "?shopId=" + shop.id + "&contractId=" + contract));
    }

    /** Certifies the shop's enterprise: every field the chosen operator (legal person or agent) needs. */
    private StubServer.Reply auth(StubServer.Call call) {
        State.Shop shop = ownShop(call);
        if (shop == null) return server.error(500, "门店不存在");
        boolean legal = "1".equals(call.param("legalPersonFlag"));
        List<String> needed = legal ? List.of("enterpriseName", "businessLicenceNumber", "legalPerson", "legalPersonldNumber")
                : List.of("enterpriseName", "businessLicenceNumber", "legalPerson", "operatorName", "operatorIdNumber");
        Map<String, String> fields = new HashMap<>();
        for (String name : List.of("businessLicenceFileURL", "faceFileURL", "backFileURL")) {
            String value = call.param(name);
            if (value == null || value.isBlank()) return server.error(500, "缺少图片: " + name);
            fields.put(name, value);
        }
        for (String name : needed) {
            String value = call.param(name);
            if (value == null || value.isBlank()) return server.error(500, "缺少字段: " + name);
            fields.put(name, value);
        }
        certified.put(shop.id, fields);
        return server.ok(Map.of("value", server.baseUrl() + "sign/auth/" + shop.id));
    }

    private StubServer.Reply signPage(StubServer.Call call) {
        State.Shop shop = shop(call.param("shopId"));
        if (shop == null) return html(404, "门店不存在", "");
        String title = "doc".equals(call.tail) ? "签约资料" : "合同签署";
        String contract = call.param("contractId");
        return html(200, title, shop.name + (contract == null || contract.isEmpty() ? "" : " · 合同 " + contract));
    }

    private StubServer.Reply authPage(StubServer.Call call) {
        Map<String, String> fields = certified.get(call.tail);
        if (fields == null) return html(404, "未认证", "");
        StringBuilder body = new StringBuilder();
        for (String name : List.of("enterpriseName", "businessLicenceNumber", "legalPerson", "legalPersonldNumber", "operatorName", "operatorIdNumber")) {
            if (fields.containsKey(name)) body.append(fields.get(name)).append("<br>");
        }
        for (String name : List.of("businessLicenceFileURL", "faceFileURL", "backFileURL")) {
            body.append("<img src=\"").append(fields.get(name).replace("\"", "")).append("\">");
        }
        return html(200, "企业认证", body.toString());
    }

    /** The shop named in the request when devAccountId owns it, else null. */
    private State.Shop ownShop(StubServer.Call call) {
        State.Shop shop = shop(call.param("shopId"));
        return shop != null && shop.ownerId.equals(call.param("devAccountId")) ? shop : null;
    }

    private State.Shop shop(String id) {
        return server.state().shops.stream().filter(s -> s.id.equals(id)).findFirst().orElse(null);
    }

    private static StubServer.Reply html(int status, String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title.replace("<", "&lt;")
                + "</title></head><body><h1>" + title.replace("<", "&lt;") + "</h1><p>" + body + "</p></body></html>";
        return new StubServer.Reply(status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }
}
