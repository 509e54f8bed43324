// Stand-in backend for the app (not part of the app): the coupons a service provider offers and the
// coupons store owners have received, kept in memory and seeded from /stubserver/coupon.json.
package com.ixvetec.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class CouponRoutes {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy.MM.dd");

    /** The coupons on offer and the received ones; the seed file's root holds both lists. */
    List<Coupon> coupons;
    List<Received> received;

    static final class Coupon {
        String id;
        /** The service provider that offers it. */
        String companyId;
        String amount;
        /** 0 = no threshold, 1 = a minimum order amount (limitValue tells it). */
        int limit;
        String limitValue;
        /** 0 = all goods, 1 = the goods in goodsIdList. */
        int joinType;
        List<String> goodsIdList = new ArrayList<>();
        String startTime;
        String endTime;
    }

    static final class Received {
        String userId;
        String ticketId;
        boolean used;
        String receiveTime;
    }

    static void register(StubServer server) {
        CouponRoutes book = State.seed("coupon.json", CouponRoutes.class);
        server.area(book);
        server.route("POST market/api/v1/ticket/receiveCenter", call -> server.ok(book.center(server, call)));
        server.route("POST market/api/v1/ticket/myTicket", call -> server.ok(book.mine(server, call)));
        server.route("POST market/api/v1/ticket/receiveTicket", call -> book.receive(server, call));
        server.route("POST market/api/v1/ticket/getTicketListByGoodsId", call -> server.ok(page(call, book.forGoods(
                call.text("userId"), company(server, call), call.text("goodsId")))));
        server.route("POST market/api/v1/ticket/getTicketListByShopCart", call -> server.ok(book.forCart(server, call)));
    }

    /** The provider's valid coupons that the good takes, each with its state for the user: 1 to receive, 5 received. */
    synchronized List<JsonObject> forGoods(String userId, String companyId, String goodsId) {
        return coupons.stream().filter(c -> c.companyId.equals(companyId) && !expired(c) && takes(c, List.of(goodsId)))
                .map(c -> {
                    Received r = held(userId, c.id);
                    return row(c, r == null ? 1 : 5);
                }).collect(Collectors.toList());
    }

    /** The user's unused coupons, split by whether the self-operated goods of the cart named can use them. */
    private synchronized JsonObject forCart(StubServer server, StubServer.Call call) {
        String userId = call.text("userId");
        List<String> goodsIds = new ArrayList<>();
        call.json.getAsJsonArray("goodsIdList").forEach(e -> goodsIds.add(e.getAsString()));
        CartRoutes cart = server.area(CartRoutes.class);
        double amount = cart.lines.stream().filter(l -> l.userId.equals(userId) && goodsIds.contains(l.goodsId)
                && server.catalogue().provider(l.providerId).proprietary).mapToDouble(l -> {
                    Catalogue.Offer o = server.catalogue().offer(l.goodsId, l.providerId, l.batchNo, l.multiple);
                    return (o.activePrice > 0 ? o.activePrice : o.price) * l.count;
                }).sum();
        List<JsonObject> available = new ArrayList<>();
        List<JsonObject> unavailable = new ArrayList<>();
        for (Received r : received) {
            Coupon c = find(x -> x.id.equals(r.ticketId));
            if (!r.userId.equals(userId) || r.used || c == null) continue;
            (discount(c, goodsIds, amount) != null ? available : unavailable).add(row(c, 2));
        }
        JsonObject out = new JsonObject();
        out.addProperty("availableCount", available.size());
        out.add("availableTicketList", new Gson().toJsonTree(available));
        out.addProperty("unavailableCount", unavailable.size());
        out.add("unavailableTicketList", new Gson().toJsonTree(unavailable));
        return out;
    }

    /** The discount of the user's unused coupon on those goods of that amount, or null; use marks it used. */
    synchronized Double redeem(String userId, String ticketId, List<String> goodsIds, double amount, boolean use) {
        Coupon c = find(x -> x.id.equals(ticketId));
        Received r = c == null ? null : held(userId, c.id);
        if (r == null || r.used) return null;
        Double discount = discount(c, goodsIds, amount);
        if (use && discount != null) r.used = true;
        return discount;
    }

    /** A valid coupon's amount when the goods take it and their amount reaches its threshold ("满100可用"), else null. */
    private static Double discount(Coupon c, List<String> goodsIds, double amount) {
        double threshold = c.limit == 1 ? Double.parseDouble(c.limitValue.replaceAll("[^0-9.]", "")) : 0;
        return expired(c) || !takes(c, goodsIds) || amount < threshold ? null : Double.valueOf(c.amount);
    }

    private static boolean takes(Coupon c, List<String> goodsIds) {
        return c.joinType == 0 ? !goodsIds.isEmpty() : goodsIds.stream().anyMatch(c.goodsIdList::contains);
    }

    /** The provider's coupons, each with its state for the user: 1 to receive, 2 held, 3 expired, 4 used. */
    private synchronized JsonObject center(StubServer server, StubServer.Call call) {
        String userId = call.text("userId");
        String companyId = company(server, call);
        List<JsonObject> rows = coupons.stream().filter(c -> c.companyId.equals(companyId)).map(c -> {
            Received r = held(userId, c.id);
            int state = r != null && r.used ? 4 : expired(c) ? 3 : r != null ? 2 : 1;
            return row(c, state);
        }).collect(Collectors.toList());
        return page(call, rows);
    }

    /** The user's received coupons of the provider, newest first: 2 usable, 3 expired, 4 used. */
    private synchronized JsonObject mine(StubServer server, StubServer.Call call) {
        String userId = call.text("userId");
        String companyId = company(server, call);
        List<JsonObject> rows = new ArrayList<>();
        for (int i = received.size() - 1; i >= 0; i--) {
            Received r = received.get(i);
            Coupon c = find(x -> x.id.equals(r.ticketId));
            if (!r.userId.equals(userId) || c == null || !c.companyId.equals(companyId)) continue;
            rows.add(row(c, r.used ? 4 : expired(c) ? 3 : 2));
        }
        return page(call, rows);
    }

    /** Gives the coupon to the user: once per user, and only while it is valid. */
    private synchronized StubServer.Reply receive(StubServer server, StubServer.Call call) {
        String userId = call.text("userId");
        if (userId.isEmpty()) return server.error(500, "用户不存在");
        Coupon c = find(x -> x.id.equals(call.text("ticketId")));
        if (c == null) return server.error(500, "优惠券不存在");
        if (expired(c)) return server.error(500, "优惠券已过期");
        if (held(userId, c.id) != null) return server.error(500, "您已领取过该优惠券");
        Received r = new Received();
        r.userId = userId;
        r.ticketId = c.id;
        r.receiveTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        received.add(r);
        return server.ok(new JsonObject());
    }

    /** The request's companyId, else the service provider of the manager of the user's shop. */
    static String company(StubServer server, StubServer.Call call) {
        String companyId = call.text("companyId");
        if (!companyId.isEmpty()) return companyId;
        State state = server.state();
        String userId = call.text("userId");
        return state.shops.stream().filter(s -> s.ownerId.equals(userId))
                .flatMap(s -> state.users.stream().filter(u -> u.id.equals(s.managerId)))
                .map(u -> u.serviceProviderId).filter(p -> p != null).findFirst().orElse("");
    }

    private Received held(String userId, String ticketId) {
        return received.stream().filter(r -> r.userId.equals(userId) && r.ticketId.equals(ticketId)).findFirst().orElse(null);
    }

    private Coupon find(Predicate<Coupon> test) {
        return coupons.stream().filter(test).findFirst().orElse(null);
    }

    private static boolean expired(Coupon c) {
        return LocalDate.parse(c.endTime, DAY).isBefore(LocalDate.now());
    }

    private static JsonObject row(Coupon c, int state) {
        JsonObject row = new Gson().toJsonTree(c).getAsJsonObject();
        row.remove("companyId");
        row.addProperty("state", state);
        return row;
    }

    /** The page asked for; pageTotal is the number of rows, as the screens compare it with the rows loaded. */
    private static JsonObject page(StubServer.Call call, List<JsonObject> rows) {
        int num = Math.max(1, Integer.parseInt(call.text("pageNum").isEmpty() ? "1" : call.text("pageNum")));
        int size = Math.max(1, Integer.parseInt(call.text("pageSize").isEmpty() ? "10" : call.text("pageSize")));
        JsonObject out = new JsonObject();
        out.add("data", new Gson().toJsonTree(StubServer.page(rows, num, size)));
        out.addProperty("pageTotal", rows.size());
        return out;
    }
}
