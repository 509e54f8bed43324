// Stand-in backend for the app (not part of the app): store owners' shopping carts and the bill made
// from the chosen lines, kept in memory and seeded from /stubserver/cart.json; the goods are the catalogue's.
package com.ixvetec.stubserver;

import static com.ixvetec.stubserver.StubServer.text;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class CartRoutes {
    /** Every cart's lines. */
    List<Line> lines;
    private Catalogue catalogue;
    private static final Gson GSON = new Gson();

    static final class Line {
        String userId;
        String shopId;
        String goodsId;
        String providerId;
        String batchNo;
        int multiple;
        int count;
    }

    static void register(StubServer server) {
        CartRoutes cart = State.seed("cart.json", CartRoutes.class);
        server.area(cart);
        cart.catalogue = server.catalogue();
        server.route("GET order/api/v1/b/cart", call -> server.ok(cart.show(call.param("userId"), call.param("shopId"))));
        server.route("POST order/api/v1/b/cart", call -> cart.add(server, call));
        server.route("POST order/api/v1/b/cart/count", call -> cart.count(server, call));
        server.route("POST order/api/v1/b/cart/d", call -> cart.delete(server, call));
        server.route("POST order/api/v1/b/bill", call -> cart.bill(server, call));
    }

    /** The cart of a user's shop: one entry per provider with one group of its goods. */
    private synchronized JsonObject show(String userId, String shopId) {
        JsonArray carts = new JsonArray();
        for (Catalogue.Provider p : catalogue.providers) {
            JsonArray items = new JsonArray();
            for (Line line : lines) {
                if (line.userId.equals(userId) && line.shopId.equals(shopId) && line.providerId.equals(p.id)) {
                    JsonObject item = GSON.toJsonTree(offer(line)).getAsJsonObject();
                    item.addProperty("count", line.count);
                    items.add(item);
                }
            }
            if (items.size() == 0) continue;
            JsonObject group = new JsonObject();
            group.addProperty("providerId", p.id);
            group.addProperty("groupId", 0);
            group.add("goods", items);
            JsonArray groups = new JsonArray();
            groups.add(group);
            JsonObject entry = new JsonObject();
            entry.addProperty("providerId", p.id);
            entry.addProperty("providerName", p.name);
            entry.addProperty("providerCode", p.code);
            entry.addProperty("proprietary", p.proprietary);
            entry.add("groups", groups);
            carts.add(entry);
        }
        JsonObject data = new JsonObject();
        data.add("invalids", new JsonArray());
        data.add("carts", carts);
        return data;
    }

    /** Sets the count of a line of the cart, within the good's stock and purchase limit. */
    private synchronized StubServer.Reply count(StubServer server, StubServer.Call call) {
        Line line = find(call.param("userId"), call.param("shopId"), call.json);
        if (line == null) return server.error(500, "购物车中没有该商品");
        int count = call.json.get("count").getAsInt();
        String refusal = refusal(offer(line), count);
        if (refusal != null) return server.error(500, refusal);
        line.count = count;
        return server.ok(null);
    }

    /** Puts the good in the user's cart, or adds the count to its line there. */
    private synchronized StubServer.Reply add(StubServer server, StubServer.Call call) {
        Catalogue.Offer offer = catalogue.offer(text(call.json, "goodsId"), text(call.json, "providerId"),
                text(call.json, "batchNo"), call.json.get("multiple").getAsInt());
        if (offer == null) return server.error(500, "商品不存在");
        Line line = find(call.param("userId"), call.param("shopId"), call.json);
        int count = call.json.get("count").getAsInt() + (line == null ? 0 : line.count);
        String refusal = refusal(offer, count);
        if (refusal != null) return server.error(500, refusal);
        if (line == null) {
            line = GSON.fromJson(call.json, Line.class);
            lines.add(line);
        }
        line.count = count;
        return server.ok("加入购物车成功");
    }

    /** Why a line of that count can't be had (minimum, stock, purchase limit), or null. */
    private static String refusal(Catalogue.Offer offer, int count) {
        if (count < Math.max(1, offer.minCount)) return "数量不能少于" + Math.max(1, offer.minCount);
        if (count * offer.multiple > offer.quantity) return "库存不足";
        if (offer.purchaseLimit != 0 && count * offer.multiple > offer.purchaseLimit) return "超过限购数量";
        return null;
    }

    /** Takes the ordered good out of the user's cart. */
    synchronized void ordered(String userId, String shopId, JsonObject good) {
        lines.remove(find(userId, shopId, good));
    }

    /** Removes the given lines from the user's cart. */
    private synchronized StubServer.Reply delete(StubServer server, StubServer.Call call) {
        for (JsonElement e : call.json.getAsJsonArray("id")) {
            Line line = find(call.param("userId"), call.param("shopId"), e.getAsJsonObject());
            if (line == null) return server.error(500, "购物车中没有该商品");
            lines.remove(line);
        }
        return server.ok(null);
    }

    /** The bill of the chosen lines, per provider in cart order: the goods at the cart's counts and their amounts. */
    private synchronized StubServer.Reply bill(StubServer server, StubServer.Call call) {
        JsonArray chosen = call.json.getAsJsonArray("id");
        if (chosen == null || chosen.size() == 0) return server.error(500, "没有选择商品");
        List<Line> picked = new ArrayList<>();
        for (JsonElement e : chosen) {
            Line line = find(call.param("userId"), call.param("shopId"), e.getAsJsonObject());
            if (line == null) return server.error(500, "购物车中没有该商品");
            if (line.count * line.multiple > offer(line).quantity) return server.error(500, offer(line).goodsName + "库存不足");
            picked.add(line);
        }
        JsonArray bills = new JsonArray();
        double amount = 0;
        double active = 0;
        for (Catalogue.Provider p : catalogue.providers) {
            JsonArray goods = new JsonArray();
            double pAmount = 0;
            double pActive = 0;
            for (Line line : lines) {
                if (!picked.contains(line) || !line.providerId.equals(p.id)) continue;
                Catalogue.Offer offer = offer(line);
                double unit = offer.activePrice > 0 ? offer.activePrice : offer.price;
                JsonObject good = GSON.toJsonTree(offer).getAsJsonObject();
                good.addProperty("count", line.count);
                good.addProperty("tradePrice", unit);
                good.addProperty("discountAmount", (offer.price - unit) * line.count);
                good.addProperty("free", false);
                goods.add(good);
                pAmount += offer.price * line.count;
                pActive += (offer.price - unit) * line.count;
            }
            if (goods.size() == 0) continue;
            JsonObject bill = new JsonObject();
            bill.addProperty("providerId", p.id);
            bill.addProperty("providerName", p.name);
            bill.addProperty("providerCode", p.code);
            bill.addProperty("proprietary", p.proprietary);
            bill.addProperty("isAddress", true);
            bill.addProperty("amount", pAmount);
            bill.addProperty("activeAmount", pActive);
            bill.addProperty("ticketAmount", 0);
            bill.add("actives", new JsonArray());
            bill.add("goods", goods);
            bills.add(bill);
            amount += pAmount;
            active += pActive;
        }
        JsonObject data = new JsonObject();
        data.addProperty("amount", amount);
        data.addProperty("activeAmount", active);
        data.addProperty("ticketAmount", 0);
        data.add("providerBillVo", bills);
        return server.ok(data);
    }

    /** The user's cart line for the good, provider, batch and pack size the request names. */
    private Line find(String userId, String shopId, JsonObject good) {
        String goodsId = text(good, "goodsId");
        String providerId = text(good, "providerId");
        String batchNo = text(good, "batchNo");
        int multiple = good.get("multiple").getAsInt();
        return lines.stream().filter(l -> l.userId.equals(userId) && l.shopId.equals(shopId) && l.goodsId.equals(goodsId)
                && l.providerId.equals(providerId) && l.batchNo.equals(batchNo) && l.multiple == multiple).findFirst().orElse(null);
    }

    private Catalogue.Offer offer(Line line) {
        return catalogue.offer(line.goodsId, line.providerId, line.batchNo, line.multiple);
    }
}
