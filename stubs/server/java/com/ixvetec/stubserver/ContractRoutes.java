// Stand-in backend for the app (not part of the app): the shops' contracts. A store owner lists his
// shop's contracts, a city manager those of his customers; either opens a contract's page
// (sign/getUrl), and the manager sends a new contract to an approved customer. Seeded from
// /stubserver/contract.json; shops and their managers are CustomerRoutes' customers.
package com.ixvetec.stubserver;


import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class ContractRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    List<Contract> contracts;
    private transient StubServer server;
    private transient int nextId = 7101;

    static final class Contract {
        String id, shopId, name;
        /** 0 void, 1 to be signed by the shop, 2 waiting for the shop, 6 waiting for the seal, 7 in force. */
        int status;
        /** "yyyy-MM-dd HH:mm:ss". */
        String startTime, overTime, createTime, updateTime;
    }

    /** A store owner's row (CustomerListBean): times in milliseconds. */
    static final class ShopRow {
        String contractId, contractName;
        long createTime, overTime, startTime;
        int status;
    }

    static final class ShopPage {
        List<ShopRow> list = new ArrayList<>();
        int totalRecord;
    }

    /** A city manager's row (AllUserContractInfoBean). */
    static final class ManagerRow {
        String contractId, contractName, managerName, overTime, serviceProviderName = "", shopName, startTime, status, updateTime;
    }

    static final class ManagerPage {
        List<ManagerRow> list = new ArrayList<>();
        int pageNum, pageSize, total;
    }

    static final class Url {
        String value;
    }

    static void register(StubServer server) {
        ContractRoutes routes = State.seed("contract.json", ContractRoutes.class);
        routes.server = server;
        server.area(routes);
        server.route("POST basic/api/v1/hbt/customer/getCustomerContract", routes::shopList);
        server.route("POST basic/api/v1/hbt/sign/listManagerContract", routes::managerList);
        server.route("POST basic/api/v1/hbt/sign/getUrl", routes::url);
        server.route("POST basic/api/v1/hbt/sign/sendContract", routes::send);
        server.route("GET h5/sign", routes::page);
    }

    /** The tab a contract shows under: 1 in force, 2 being signed, 3 void. */
    static int tab(Contract c) {
        return c.status == 7 ? 1 : c.status == 0 ? 3 : 2;
    }

    /** The shop's contract in force, else its newest, or null. */
    synchronized Contract current(String shopId) {
        List<Contract> found = find(c -> c.shopId.equals(shopId));
        return found.stream().filter(c -> c.status == 7).findFirst().orElse(found.isEmpty() ? null : found.get(0));
    }

    /** The shop's contracts of one tab, by name if asked, newest first, one page. */
    private synchronized StubServer.Reply shopList(StubServer.Call call) {
        String name = call.param("contractName");
        List<Contract> found = find(c -> c.shopId.equals(call.param("shopId")) && String.valueOf(tab(c)).equals(call.param("contractStatus"))
                && (name == null || c.name.contains(name)));
        ShopPage page = new ShopPage();
        page.totalRecord = found.size();
        for (Contract c : page(found, call)) {
            ShopRow r = new ShopRow();
            r.contractId = c.id;
            r.contractName = c.name;
            r.createTime = millis(c.createTime);
            r.startTime = millis(c.startTime);
            r.overTime = millis(c.overTime);
            r.status = c.status;
            page.list.add(r);
        }
        return server.ok(page);
    }

    /** The contracts of the manager's customers (of one shop if asked) in one tab, by shop name, newest first, one page. */
    private synchronized StubServer.Reply managerList(StubServer.Call call) {
        String shopId = call.param("shopId");
        String name = call.param("shopName");
        State.User manager = server.state().user(call.param("managerId"));
        List<Contract> found = find(c -> {
            CustomerRoutes.Customer shop = customer(c.shopId);
            return shop != null && shop.managerId.equals(call.param("managerId")) && String.valueOf(tab(c)).equals(call.param("signStatus"))
                    && (shopId == null || shopId.isEmpty() || shopId.equals(c.shopId)) && (name == null || shop.name.contains(name));
        });
        ManagerPage page = new ManagerPage();
        page.pageNum = Integer.parseInt(call.param("pageNum"));
        page.pageSize = Integer.parseInt(call.param("pageSize"));
        page.total = found.size();
        for (Contract c : page(found, call)) {
            ManagerRow r = new ManagerRow();
            r.contractId = c.id;
            r.contractName = c.name;
            r.managerName = manager == null ? "" : manager.name;
            r.shopName = customer(c.shopId).name;
            r.startTime = c.startTime;
            r.overTime = c.overTime;
            r.updateTime = c.updateTime;
            r.status = String.valueOf(c.status);
            page.list.add(r);
        }
        return server.ok(page);
    }

    /** The address of a contract's page, for its shop's owner or manager; "signing" only while the shop is to sign. */
    private synchronized StubServer.Reply url(StubServer.Call call) {
        List<Contract> found = find(c -> c.id.equals(call.param("contractId")));
        // No contract yet: the signing pages of a shop that is still signing up.
        if (found.isEmpty()) return server.area(AccountRoutes.class).signUrl(call);
        Contract c = found.get(0);
        String user = call.param("devAccountId");
        CustomerRoutes.Customer shop = customer(c.shopId);
        boolean owner = server.state().shops.stream().anyMatch(s -> s.id.equals(c.shopId) && s.ownerId.equals(user));
        if (!owner && (shop == null || !shop.managerId.equals(user))) return server.error(500, "无权查看该合同");
        String target = call.param("targetPage");
        if (!"docDetail".equals(target) && !("signing".equals(target) && (c.status == 1 || c.status == 2))) {
            return server.error(500, "合同当前不能签署");
        }
        return server.ok(url(c, target));
    }

    /** The manager sends a new contract to his approved customer, which the shop is then to sign. */
    private synchronized StubServer.Reply send(StubServer.Call call) {
        CustomerRoutes.Customer shop = customer(call.param("shopId"));
        if (shop == null || !shop.managerId.equals(call.param("managerId"))) return server.error(500, "门店不存在");
        if (shop.signStatus != 7) return server.error(500, "门店尚未审核通过");
        if (!find(c -> c.shopId.equals(shop.shopId) && tab(c) == 2).isEmpty()) return server.error(500, "该门店已有签署中的合同");
        LocalDateTime now = LocalDateTime.now();
        Contract c = new Contract();
        c.id = String.valueOf(nextId++);
        c.shopId = shop.shopId;
        c.name = shop.name + "合作协议";
        c.status = 1;
        c.startTime = now.format(TIME);
        c.overTime = now.plusYears(1).format(TIME);
        c.createTime = c.startTime;
        c.updateTime = c.startTime;
        contracts.add(c);
        return server.ok(url(c, "signing"));
    }

    /** A contract's page: its shop, state and term; the signing page asks the shop to sign. */
    private synchronized StubServer.Reply page(StubServer.Call call) {
        List<Contract> found = find(c -> c.id.equals(call.param("contractId")));
        if (found.isEmpty()) return server.html("合同不存在", "");
        Contract c = found.get(0);
        String status = c.status == 0 ? "无效合同" : c.status == 2 ? "等待客户签约" : c.status == 6 ? "等待盖章" : c.status == 7 ? "已生效" : "待签约";
        String text = "门店：" + customer(c.shopId).name + "\n状态：" + status
                + "\n有效期：" + c.startTime.substring(0, 10) + " 至 " + c.overTime.substring(0, 10);
        return server.html(c.name, "signing".equals(call.param("page")) ? text + "\n请阅读后签署本合同" : text);
    }

    private Url url(Contract c, String target) {
        Url url = new Url();
        url.value = server.baseUrl() + "h5/sign?contractId=" + c.id + "&page=" + target;
        return url;
    }

    private List<Contract> find(Predicate<Contract> which) {
        List<Contract> found = new ArrayList<>();
        for (Contract c : contracts) if (which.test(c)) found.add(c);
        found.sort(Comparator.comparing((Contract c) -> c.createTime).reversed());
        return found;
    }

    private static List<Contract> page(List<Contract> found, StubServer.Call call) {
        return StubServer.page(found, Integer.parseInt(call.param("pageNum")), Integer.parseInt(call.param("pageSize")));
    }

    private CustomerRoutes.Customer customer(String shopId) {
        return server.area(CustomerRoutes.class).find(shopId);
    }

    private static long millis(String time) {
        return LocalDateTime.parse(time, TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
