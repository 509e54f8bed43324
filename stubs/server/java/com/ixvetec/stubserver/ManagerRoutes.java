// Stand-in backend for the app (not part of the app): a city manager's home. Its counts
// (order/manager/dashboard) and its pages (h5/city: his customers' orders, or with toAudit what
// waits for him) are computed from CustomerRoutes' customers, ContractRoutes' contracts,
// WhiteListRoutes' applications and State.orders.
package com.ixvetec.stubserver;


import java.util.ArrayList;
import java.util.List;

final class ManagerRoutes {
    static final class Count {
        /** 1 white-list applications to add, 2 matters to handle. */
        int type, count;

        Count(int type, int count) {
            this.type = type;
            this.count = count;
        }
    }

    static void register(StubServer server) {
        server.route("GET order/api/v1/c/order/manager/dashboard", call -> {
            String manager = call.param("userId");
            int applied = 0;
            for (WhiteListRoutes.Entry e : server.area(WhiteListRoutes.class).entries) {
                if (e.status == 1 && manages(server, manager, e.shopId)) applied++;
            }
            return server.ok(List.of(new Count(1, applied), new Count(2, toHandle(server, manager).size())));
        });
        server.route("GET h5/city", call -> {
            String manager = call.param("userId");
            if ("1".equals(call.param("toAudit"))) {
                List<String> matters = toHandle(server, manager);
                return server.html("待处理", matters.isEmpty() ? "暂无待处理事项" : String.join("\n", matters));
            }
            List<String> orders = new ArrayList<>();
            for (int i = server.state().orders.size() - 1; i >= 0; i--) {
                State.Order o = server.state().orders.get(i);
                if (manages(server, manager, o.shopId)) orders.add(MyOrderRoutes.describe(server, o));
            }
            return server.html("订单管理", orders.isEmpty() ? "暂无订单" : String.join("\n", orders));
        });
    }

    /** What waits for the manager: customers to audit and void contracts to replace. */
    private static List<String> toHandle(StubServer server, String manager) {
        List<String> matters = new ArrayList<>();
        for (CustomerRoutes.Customer c : server.area(CustomerRoutes.class).customers) {
            if (c.signStatus == 2 && c.managerId.equals(manager)) matters.add("待审核客户：" + c.name);
        }
        for (ContractRoutes.Contract k : server.area(ContractRoutes.class).contracts) {
            if (k.status == 0 && manages(server, manager, k.shopId)) {
                matters.add("无效合同：" + k.name + "（" + server.area(CustomerRoutes.class).find(k.shopId).name + "）");
            }
        }
        return matters;
    }

    private static boolean manages(StubServer server, String manager, String shopId) {
        CustomerRoutes.Customer c = server.area(CustomerRoutes.class).find(shopId);
        return c != null && c.managerId.equals(manager);
    }
}
