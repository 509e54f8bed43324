// Stand-in backend for the app (not part of the app): a store owner's orders as the "my" tab shows
// them: the badge counts by status (order/corner) and the order pages it opens (h5/order by status
// or one order, h5/back-order for refunds), all computed from State.orders and the catalogue.
package com.ixvetec.stubserver;


import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

final class MyOrderRoutes {
    /** Order statuses by number: 1 to pay, 2 to ship, 3 to receive, 4 done. */
    static final String[] STATUS = {"", "待付款", "待发货", "待收货", "已完成"};

    static final class Corner {
        int status, count;
        String desc;
    }

    static void register(StubServer server) {
        server.route("GET order/api/v1/c/order/corner", call -> server.ok(corner(server, call)));
        server.route("GET h5/order", call -> {
            String code = call.param("orderCode");
            String status = call.param("status");
            if (code != null) return page(server, "订单详情", o -> o.code.equals(code));
            return page(server, "我的订单", o -> o.shopId.equals(call.param("shopId")) && o.userId.equals(call.param("userId"))
                    && (status == null || status.isEmpty() || String.valueOf(o.status).equals(status)));
        });
        server.route("GET h5/back-order", call -> page(server, "退款/售后", o -> o.userId.equals(call.param("userId")) && o.refund > 0));
    }

    /** The counts of the shop's orders to pay, ship and receive; a status without orders is left out. */
    private static List<Corner> corner(StubServer server, StubServer.Call call) {
        List<Corner> corners = new ArrayList<>();
        for (int status = 1; status <= 3; status++) {
            Corner c = new Corner();
            c.status = status;
            c.desc = STATUS[status];
            for (State.Order o : server.state().orders) {
                if (o.status == status && o.shopId.equals(call.param("shopId")) && o.userId.equals(call.param("userId"))) c.count++;
            }
            if (c.count > 0) corners.add(c);
        }
        return corners;
    }

    /** A page listing the orders that match, newest first, each with its goods. */
    private static StubServer.Reply page(StubServer server, String title, Predicate<State.Order> which) {
        StringBuilder text = new StringBuilder();
        for (int i = server.state().orders.size() - 1; i >= 0; i--) {
            State.Order o = server.state().orders.get(i);
            if (which.test(o)) text.append(text.length() == 0 ? "" : "\n").append(describe(server, o));
        }
        return server.html(title, text.length() == 0 ? "暂无订单" : text.toString());
    }

    /** "code status amount (refund) createTime: goods x count, ...". */
    static String describe(StubServer server, State.Order o) {
        StringBuilder goods = new StringBuilder();
        for (State.OrderLine line : o.lines) {
            Catalogue.Offer offer = server.catalogue().offer(line.goodsId, o.providerId, line.batchNo, line.multiple);
            goods.append(goods.length() == 0 ? "" : "，").append(offer == null ? line.goodsId : offer.goodsName).append(" x").append(line.count);
        }
        return o.code + " " + STATUS[o.status] + " ¥" + o.amount + (o.refund > 0 ? " 退款 ¥" + o.refund : "") + " " + o.createTime + "：" + goods;
    }
}
