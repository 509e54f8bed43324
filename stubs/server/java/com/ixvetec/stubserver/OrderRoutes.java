// Stand-in backend for the app (not part of the app): freight, rebate deduction, placing orders from
// the cart's goods and their payment results. The freight rules per provider, the rebate rule and
// the time to pay are seeded from /stubserver/order.json; the orders are the state's (State.orders),
// the goods the catalogue's, the coupons CouponRoutes', the rebate accounts RebateRoutes'.
package com.ixvetec.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OrderRoutes {
    List<Freight> freights;
    /** The share of a self-operated order that its rebate may pay, from which order amount on. */
    double deductPercent;
    double amountLimit;
    long minutesToPay;

    /** A provider's delivery: the cities it delivers to, free from freeAmount on, else at freight. */
    static final class Freight {
        String providerId;
        List<Map<String, String>> citys;
        double freeAmount;
        double freight;
    }

    static void register(StubServer server) {
        OrderRoutes orders = State.seed("order.json", OrderRoutes.class);
        server.route("GET order/api/v1/c/config/freight", call -> server.ok(orders.config()));
        server.route("POST order/api/v1/c/freight", call -> orders.freight(server, call));
        server.route("POST order/api/v1/c/order/rebate/deductible", call -> orders.deductible(server, call));
        server.route("POST order/api/v1/b/order", call -> orders.place(server, call));
        server.route("POST order/api/v1/b/order/pay/result", call -> orders.result(server, call));
    }

    /** The freight rules as the goods detail lists them: the cities, and the freight by order amount. */
    private Map<String, Object> config() {
        List<Map<String, Object>> config = new ArrayList<>();
        for (Freight f : freights) {
            Map<String, Double> items = new LinkedHashMap<>();
            items.put("满" + (int) f.freeAmount + "元免运费", 0.0);
            items.put("不满" + (int) f.freeAmount + "元运费", f.freight);
            config.add(Map.of("citys", f.citys, "ferightItem", items));
        }
        return Map.of("config", config);
    }

    /** Each provider's freight to the address for the amount asked; null where it doesn't deliver. */
    private StubServer.Reply freight(StubServer server, StubServer.Call call) {
        AddressRoutes.Address address = address(server, call.param("addressId"));
        if (address == null) return server.error(500, "地址不存在");
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : call.json.getAsJsonArray("providersFreight")) {
            JsonObject p = e.getAsJsonObject();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("providerId", p.get("providerId").getAsString());
            row.put("freight", freight(p.get("providerId").getAsString(), address, p.get("amount").getAsDouble()));
            out.add(row);
        }
        return server.ok(out);
    }

    private Double freight(String providerId, AddressRoutes.Address address, double amount) {
        Freight f = freights.stream().filter(x -> x.providerId.equals(providerId)).findFirst().orElse(null);
        if (f == null || f.citys.stream().noneMatch(c -> c.get("cityName").equals(address.city))) return null;
        return amount >= f.freeAmount ? 0.0 : f.freight;
    }

    /** What the user's rebate may pay of the self-operated amount asked. */
    private StubServer.Reply deductible(StubServer server, StubServer.Call call) {
        List<String> brands = new ArrayList<>();
        for (JsonElement e : call.json.getAsJsonArray("goodsIds")) {
            JsonObject g = e.getAsJsonObject();
            brands.add(offer(server, g).brandId);
        }
        return server.ok(deductible(server, call.param("userId"), brands, call.json.get("payAmount").getAsDouble()));
    }

    /** The balance of the user's rebate for those brands, within deductPercent of the amount, from amountLimit on. */
    private double deductible(StubServer server, String userId, List<String> brands, double amount) {
        if (amount < amountLimit) return 0;
        RebateRoutes rebate = server.area(RebateRoutes.class);
        RebateRoutes.Account account = rebate.accounts.stream().filter(a -> a.userId.equals(userId)).findFirst().orElse(null);
        if (account == null) return 0;
        double balance = 0;
        for (RebateRoutes.Brand b : account.brands) {
            if (b.deductScope != 5 && !brands.contains(b.brandId)) continue;
            balance += rebate.records.stream().filter(r -> r.userId.equals(userId) && r.brandId.equals(b.brandId))
                    .mapToDouble(r -> r.tradeAmount).sum();
        }
        return Math.max(0, Math.min(balance, Math.floor(amount * deductPercent) / 100));
    }

    /**
     * Places one order per provider of the goods, paid together by one voucher code: the goods at their
     * prices, each provider's freight to the address, the coupon on the self-operated goods and the
     * rebate asked for; refused when the amount the app shows differs from the one computed here.
     */
    private synchronized StubServer.Reply place(StubServer server, StubServer.Call call) {
        String userId = call.param("userId");
        String shopId = call.param("shopId");
        AddressRoutes.Address address = address(server, call.param("addressId"));
        if (address == null || !address.userId.equals(userId)) return server.error(500, "请先添加收货地址");
        Catalogue catalogue = server.catalogue();
        Map<String, List<JsonObject>> byProvider = new LinkedHashMap<>();
        for (JsonElement e : call.json.getAsJsonArray("goodsIds")) {
            JsonObject g = e.getAsJsonObject();
            Catalogue.Offer offer = offer(server, g);
            if (offer == null) return server.error(500, "商品不存在");
            if (g.get("count").getAsInt() * offer.multiple > offer.quantity) return server.error(500, offer.goodsName + "库存不足");
            byProvider.computeIfAbsent(offer.providerId, p -> new ArrayList<>()).add(g);
        }
        if (byProvider.isEmpty()) return server.error(500, "没有选择商品");
        State state = server.state();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String voucherCode = "ZF" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (state.orders.size() + 1);
        List<State.Order> placed = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> p : byProvider.entrySet()) {
            State.Order order = new State.Order();
            order.id = String.valueOf(state.orders.stream().mapToInt(o -> Integer.parseInt(o.id)).max().orElse(8000) + placed.size() + 1);
            order.code = "DD" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + order.id;
            order.voucherCode = voucherCode;
            order.userId = userId;
            order.shopId = shopId;
            order.providerId = p.getKey();
            order.status = 1;
            order.createTime = now;
            order.offTime = System.currentTimeMillis() + minutesToPay * 60_000;
            order.lines = new ArrayList<>();
            double listAmount = 0;
            for (JsonObject g : p.getValue()) {
                Catalogue.Offer offer = offer(server, g);
                State.OrderLine line = new State.OrderLine();
                line.goodsId = offer.goodsId;
                line.batchNo = offer.batchNo;
                line.multiple = offer.multiple;
                line.count = g.get("count").getAsInt();
                line.price = offer.activePrice > 0 ? offer.activePrice : offer.price;
                order.lines.add(line);
                listAmount += offer.price * line.count;
                order.amount += line.price * line.count;
            }
            Double freight = freight(p.getKey(), address, listAmount);
            if (freight == null) return server.error(500, "该地址不在配送范围");
            order.amount += freight;
            placed.add(order);
        }
        // The coupon and the rebate go to the self-operated order.
        State.Order own = placed.stream().filter(o -> catalogue.provider(o.providerId).proprietary).findFirst().orElse(null);
        String ticketId = call.param("ticketId");
        CouponRoutes coupons = server.area(CouponRoutes.class);
        List<String> ownGoods = new ArrayList<>();
        List<String> ownBrands = new ArrayList<>();
        double ownGoodsAmount = 0;
        if (own != null) {
            for (State.OrderLine l : own.lines) {
                ownGoods.add(l.goodsId);
                ownBrands.add(offer(server, own.providerId, l).brandId);
                ownGoodsAmount += l.price * l.count;
            }
        }
        double coupon = 0;
        if (ticketId != null && !ticketId.isEmpty()) {
            Double discount = own == null ? null : coupons.redeem(userId, ticketId, ownGoods, ownGoodsAmount, false);
            if (discount == null) return server.error(500, "优惠券不可用");
            coupon = discount;
        }
        double rebate = 0;
        if (call.json.get("rebateDeducte").getAsDouble() > 0 && own != null) {
            rebate = deductible(server, userId, ownBrands, own.amount - coupon);
        }
        double total = placed.stream().mapToDouble(o -> o.amount).sum() - coupon - rebate;
        if (total < 0) {
            total = 0.01;
            rebate = 0;
        }
        if (Math.abs(total - call.json.get("payAmount").getAsDouble()) > 0.005) return server.error(500, "订单金额有误，请重新下单");
        if (own != null) own.amount = Math.max(0.01, own.amount - coupon - rebate);

        if (coupon > 0) coupons.redeem(userId, ticketId, ownGoods, ownGoodsAmount, true);
        if (rebate > 0) spend(server, userId, ownBrands, rebate, own.code);
        CartRoutes cart = server.area(CartRoutes.class);
        for (JsonElement e : call.json.getAsJsonArray("goodsIds")) {
            JsonObject g = e.getAsJsonObject();
            Catalogue.Offer offer = offer(server, g);
            offer.quantity -= g.get("count").getAsInt() * offer.multiple;
            cart.ordered(userId, shopId, g);
        }
        state.orders.addAll(placed);
        return server.ok(Map.of("payAmount", total, "offTime", placed.get(0).offTime, "voucherCode", voucherCode));
    }

    /** Pays the amount from the user's rebate brands for those goods, in their order, as deduction records of the order. */
    private void spend(StubServer server, String userId, List<String> brands, double amount, String orderCode) {
        RebateRoutes rebate = server.area(RebateRoutes.class);
        RebateRoutes.Account account = rebate.accounts.stream().filter(a -> a.userId.equals(userId)).findFirst().get();
        for (RebateRoutes.Brand b : account.brands) {
            if (amount <= 0 || (b.deductScope != 5 && !brands.contains(b.brandId))) continue;
            double balance = rebate.records.stream().filter(r -> r.userId.equals(userId) && r.brandId.equals(b.brandId))
                    .mapToDouble(r -> r.tradeAmount).sum();
            double paid = Math.min(balance, amount);
            if (paid <= 0) continue;
            RebateRoutes.Record record = new RebateRoutes.Record();
            record.userId = userId;
            record.brandId = b.brandId;
            record.brandName = b.brandName;
            record.goodsType = b.goodsType;
            record.orderCode = orderCode;
            record.tradeAmount = -paid;
            record.tradeType = 3;
            record.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            rebate.records.add(record);
            amount -= paid;
        }
    }

    /** The payment state of the orders of a voucher code as the server holds it. */
    private StubServer.Reply result(StubServer server, StubServer.Call call) {
        List<State.Order> orders = server.state().ordersPaidBy(call.param("voucherCode"));
        if (orders.isEmpty()) return server.error(500, "订单不存在");
        boolean paid = orders.stream().allMatch(o -> o.status > 1 && o.status <= 4);
        JsonObject data = new JsonObject();
        data.addProperty("orderCode", call.param("voucherCode"));
        data.addProperty("payAmount", orders.stream().mapToDouble(o -> o.amount).sum());
        data.addProperty("payTime", orders.get(0).payTime);
        data.addProperty("payment", orders.get(0).payment);
        data.addProperty("resultCode", paid ? "SUCCESS" : "FAIL");
        data.addProperty("resultMsg", paid ? "支付成功" : "订单未支付");
        return server.ok(data);
    }

    private static AddressRoutes.Address address(StubServer server, String id) {
        return server.area(AddressRoutes.class).addresses.stream().filter(a -> a.id.equals(id)).findFirst().orElse(null);
    }

    private static Catalogue.Offer offer(StubServer server, JsonObject g) {
        return server.catalogue().offer(g.get("goodsId").getAsString(), g.get("providerId").getAsString(),
                StubServer.text(g, "batchNo"), g.get("multiple").getAsInt());
    }

    private static Catalogue.Offer offer(StubServer server, String providerId, State.OrderLine l) {
        return server.catalogue().offer(l.goodsId, providerId, l.batchNo, l.multiple);
    }
}
