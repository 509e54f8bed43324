// Stand-in backend for the app (not part of the app): paying an order by bank transfer. The account
// to transfer to and the shops' unpaid orders are seeded from /stubserver/offlinepay.json (each order
// may be paid within its minutesToPay from the server's start); the vouchers sent are kept in memory.
package com.ixvetec.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class OfflinePayRoutes {
    /** The payment code of an offline transfer. */
    static final String OFFLINE = "3";
    Account account;
    List<Order> orders;

    static final class Account {
        String accountName;
        String bankName;
        String account;
    }

    static final class Order {
        String orderCode;
        String shopId;
        double payAmount;
        long minutesToPay;
        /** The time the order closes unpaid, in ms. */
        long offTime;
        /** The transfer vouchers sent, as the URLs the app shows them by; empty while unpaid. */
        List<String> vouchers = new ArrayList<>();
    }

    static void register(StubServer server) {
        OfflinePayRoutes routes = State.seed("offlinepay.json", OfflinePayRoutes.class);
        long now = System.currentTimeMillis();
        for (Order order : routes.orders) order.offTime = now + order.minutesToPay * 60_000;
        server.route("POST order/api/v1/b/order/pay/data", call -> routes.payData(server, call));
        server.route("POST order/api/v1/c/order/pay/offline", call -> routes.offline(server, call));
        // An order with its vouchers, for whoever checks them (the app has no screen for it).
        server.route("GET order/api/v1/c/order/pay/offline", call -> server.ok(routes.find(call.param("orderCode"))));
    }

    /** The account to transfer the order's amount to, as JSON text in data. */
    private synchronized StubServer.Reply payData(StubServer server, StubServer.Call call) {
        Order order = find(call.param("voucherCode"));
        StubServer.Reply refusal = refusal(server, order);
        if (refusal != null) return refusal;
        if (!OFFLINE.equals(call.param("payment"))) return server.error(500, "不支持的支付方式");
        JsonObject bean = new JsonObject();
        bean.addProperty("account", account.account);
        bean.addProperty("accountName", account.accountName);
        bean.addProperty("amount", order.payAmount);
        bean.addProperty("bankName", account.bankName);
        bean.addProperty("offTime", order.offTime);
        return server.ok(Map.of("data", bean.toString(), "errCode", "", "errCodeDes", ""));
    }

    /** Takes the vouchers (comma-joined URLs) for the order; answers the manager who checks them. */
    private synchronized StubServer.Reply offline(StubServer server, StubServer.Call call) {
        Order order = find(call.param("voucherCode"));
        StubServer.Reply refusal = refusal(server, order);
        if (refusal != null) return refusal;
        String vouchers = call.param("paymentVoucher");
        if (vouchers == null || vouchers.isEmpty()) return server.error(500, "请上传支付凭证");
        order.vouchers.addAll(Arrays.asList(vouchers.split(",")));
        State.User manager = server.state().shops.stream().filter(s -> s.id.equals(order.shopId))
                .flatMap(s -> server.state().users.stream().filter(u -> u.id.equals(s.managerId))).findFirst().orElse(null);
        return server.ok(Map.of("manager", manager == null ? "" : manager.name, "managerPhone", manager == null ? "" : manager.mobile));
    }

    private StubServer.Reply refusal(StubServer server, Order order) {
        if (order == null) return server.error(500, "订单不存在");
        if (!order.vouchers.isEmpty()) return server.error(500, "订单已提交支付凭证");
        if (order.offTime <= System.currentTimeMillis()) return server.error(500, "订单已超时关闭");
        return null;
    }

    private synchronized Order find(String orderCode) {
        return orders.stream().filter(o -> o.orderCode.equals(orderCode)).findFirst().orElse(null);
    }
}
