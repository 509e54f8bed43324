// Stand-in backend for the app (not part of the app): paying an order by bank transfer. The account
// to transfer to is seeded from /stubserver/offlinepay.json; the orders are the state's (State.orders),
// paid by their voucher code before their offTime; the vouchers sent are kept on the orders.
package com.ixvetec.stubserver;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class OfflinePayRoutes {
    /** The payment code of an offline transfer. */
    static final String OFFLINE = "3";
    Account account;

    static final class Account {
        String accountName;
        String bankName;
        String account;
    }

    static void register(StubServer server) {
        OfflinePayRoutes routes = State.seed("offlinepay.json", OfflinePayRoutes.class);
        server.route("POST order/api/v1/b/order/pay/data", call -> routes.payData(server, call));
        server.route("POST order/api/v1/c/order/pay/offline", call -> routes.offline(server, call));
        // The orders of a voucher code with their vouchers, for whoever checks them (the app has no screen for it).
        server.route("GET order/api/v1/c/order/pay/offline", call -> server.ok(routes.find(server, call.param("orderCode"))));
    }

    /** The account to transfer the orders' amount to, as JSON text in data. */
    private synchronized StubServer.Reply payData(StubServer server, StubServer.Call call) {
        List<State.Order> orders = server.state().ordersPaidBy(call.param("voucherCode"));
        StubServer.Reply refusal = refusal(server, orders);
        if (refusal != null) return refusal;
        if (!OFFLINE.equals(call.param("payment"))) return server.error(500, "不支持的支付方式");
        JsonObject bean = new JsonObject();
        bean.addProperty("account", account.account);
        bean.addProperty("accountName", account.accountName);
        bean.addProperty("amount", orders.stream().mapToDouble(o -> o.amount).sum());
        bean.addProperty("bankName", account.bankName);
        bean.addProperty("offTime", orders.get(0).offTime);
        return server.ok(Map.of("data", bean.toString(), "errCode", "", "errCodeDes", ""));
    }

    /** Takes the vouchers (comma-joined URLs) for the orders; answers the manager who checks them. */
    private synchronized StubServer.Reply offline(StubServer server, StubServer.Call call) {
        List<State.Order> orders = server.state().ordersPaidBy(call.param("voucherCode"));
        StubServer.Reply refusal = refusal(server, orders);
        if (refusal != null) return refusal;
        String vouchers = call.param("paymentVoucher");
        if (vouchers == null || vouchers.isEmpty()) return server.error(500, "请上传支付凭证");
        for (State.Order order : orders) order.vouchers.addAll(Arrays.asList(vouchers.split(",")));
        State.User manager = server.state().shops.stream().filter(s -> s.id.equals(orders.get(0).shopId))
                .flatMap(s -> server.state().users.stream().filter(u -> u.id.equals(s.managerId))).findFirst().orElse(null);
        return server.ok(Map.of("manager", manager == null ? "" : manager.name, "managerPhone", manager == null ? "" : manager.mobile));
    }

    private StubServer.Reply refusal(StubServer server, List<State.Order> orders) {
        if (orders.isEmpty()) return server.error(500, "订单不存在");
        if (orders.get(0).status != 1) return server.error(500, "订单已支付");
        if (!orders.get(0).vouchers.isEmpty()) return server.error(500, "订单已提交支付凭证");
        if (orders.get(0).offTime <= System.currentTimeMillis()) return server.error(500, "订单已超时关闭");
        return null;
    }

    /** The voucher code's amount, close time and vouchers. */
    private synchronized Map<String, Object> find(StubServer server, String voucherCode) {
        List<State.Order> orders = server.state().ordersPaidBy(voucherCode);
        if (orders.isEmpty()) return null;
        return Map.of("payAmount", orders.stream().mapToDouble(o -> o.amount).sum(), "offTime", orders.get(0).offTime,
                "vouchers", orders.get(0).vouchers);
    }
}
