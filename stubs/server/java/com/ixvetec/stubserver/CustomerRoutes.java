// Stand-in backend for the app (not part of the app): a city manager's customers (shops). The
// manager lists them by signing status, opens one's details and audits a pending one. Seeded from
// /stubserver/customer.json; a customer whose shop is in seed.json takes its name, manager and
// address from there, its contract is ContractRoutes' current one, and a shop registered through the
// app (RegisterRoutes) is a customer too.
package com.ixvetec.stubserver;


import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CustomerRoutes {
    List<Customer> customers;
    private transient StubServer server;
    /** The shops of /stubserver/shop.json by id, for a service provider's name. */
    private transient Map<String, ShopRoutes.Shop> providers;

    static final class Customer {
        String shopId, name, managerId, address;
        /** 2 = waiting for the manager's audit, 3 = refused, 7 = approved. */
        int signStatus;
        /** 1 strategic chain, 2 partner store, 3 dealer, 4 member store. */
        String customerType;
        String enterpriseName, creditCode, legalPerson, idcardNumber, linkName, linkPhone;
        String province, city, area, shopCode, updateTime;
        String reasonRejection = "";
        String licenseUrl = "", shopHeadUrl = "", showUrl = "";
    }

    /** One row of the list (AllUserCustomerInfoBean). */
    static final class Row {
        String address, linkName, shopId, shopName, updateTime;
        int signStatus;
    }

    static final class Page {
        List<Row> list = new ArrayList<>();
        int pageNum, pageSize, total;
    }

    /** A signed store (StoreInfoBean). */
    static final class StoreInfo {
        String name, customerType, enterpriseName, unifiedSocialCreditCode, nameLegalPerson, corporateIdCard;
        String linkName, linkPhone, province, city, area, address, serviceProviderName = "", managerName, managerPhone;
        String contractName, contractSigningTime, id, subsidiaryId, signStatus, contractId, reasonRejection, managerId, shopCode;
    }

    /** A store waiting for its audit (CustomerStoreInfoDetailBean). */
    static final class Detail {
        String name, enterpriseName, linkName, linkPhone, province, city, area, address, serviceProviderName = "", id;
        String cityManagerId, cityManagerName, code, creditCode, idcardNumber, principal, subsidiaryId, userId = "";
        String idcardFront = "", idcardReverse = "", levelName = "", licenseUrl = "", shopHeadUrl = "", showUrl = "";
        int businessType, isStore, levelNumber, signState;
    }

    static void register(StubServer server) {
        CustomerRoutes routes = State.seed("customer.json", CustomerRoutes.class);
        routes.server = server;
        server.area(routes);
        routes.providers = State.seed("shop.json", ShopRoutes.class).shops;
        for (Customer c : routes.customers) {
            for (State.Shop s : server.state().shops) {
                if (!s.id.equals(c.shopId)) continue;
                c.name = s.name;
                c.managerId = s.managerId;
                c.address = s.address;
            }
        }
        server.route("POST basic/api/v1/hbt/user/findAllClients", routes::list);
        server.route("GET basic/api/v1/hbt/user/getShopMessage", routes::storeInfo);
        server.route("GET basic/api/v1/hbt/customer/getCustomerDetail", routes::detail);
        server.route("POST basic/api/v1/hbt/managerAuditCustomer", routes::audit);
    }

    /** The manager's customers of one signing status, by shop name and update day if asked, newest first, one page. */
    private StubServer.Reply list(StubServer.Call call) {
        String managerId = call.param("managerId");
        joinRegistered();
        String status = call.param("signStatus");
        String name = call.param("shopName");
        String start = call.param("startTime");
        String end = call.param("endTime");
        int pageNum = Integer.parseInt(call.param("pageNum"));
        int pageSize = Integer.parseInt(call.param("pageSize"));
        List<Customer> found = new ArrayList<>();
        for (Customer c : customers) {
            String day = c.updateTime.substring(0, 10);
            if (!c.managerId.equals(managerId) || !String.valueOf(c.signStatus).equals(status)) continue;
            if (name != null && !name.isEmpty() && !c.name.contains(name)) continue;
            if (start != null && !start.isEmpty() && day.compareTo(start) < 0) continue;
            if (end != null && !end.isEmpty() && day.compareTo(end) > 0) continue;
            found.add(c);
        }
        found.sort((a, b) -> b.updateTime.compareTo(a.updateTime));
        Page page = new Page();
        page.pageNum = pageNum;
        page.pageSize = pageSize;
        page.total = found.size();
        for (Customer c : StubServer.page(found, pageNum, pageSize)) {
            Row r = new Row();
            r.address = c.province + c.city + c.area + c.address;
            r.linkName = c.linkName;
            r.shopId = c.shopId;
            r.shopName = c.name;
            r.updateTime = c.updateTime;
            r.signStatus = c.signStatus;
            page.list.add(r);
        }
        return server.ok(page);
    }

    private StubServer.Reply storeInfo(StubServer.Call call) {
        Customer c = find(call.param("shopId"));
        if (c == null) return server.error(500, "门店不存在");
        State.User manager = user(c.managerId);
        StoreInfo s = new StoreInfo();
        s.name = c.name;
        s.customerType = c.customerType;
        s.enterpriseName = c.enterpriseName;
        s.unifiedSocialCreditCode = c.creditCode;
        s.nameLegalPerson = c.legalPerson;
        s.corporateIdCard = c.idcardNumber;
        s.linkName = c.linkName;
        s.linkPhone = c.linkPhone;
        s.province = c.province;
        s.city = c.city;
        s.area = c.area;
        s.address = c.address;
        s.managerId = c.managerId;
        s.managerName = manager == null ? "" : manager.name;
        s.managerPhone = manager == null ? "" : manager.mobile;
        s.subsidiaryId = manager == null || manager.serviceProviderId == null ? "" : manager.serviceProviderId;
        ContractRoutes.Contract contract = server.area(ContractRoutes.class).current(c.shopId);
        s.contractName = contract == null ? "" : contract.name;
        s.contractSigningTime = contract == null || contract.status != 7 ? "" : contract.startTime.substring(0, 10);
        s.contractId = contract == null ? "" : contract.id;
        s.id = c.shopId;
        s.signStatus = String.valueOf(c.signStatus);
        s.reasonRejection = c.reasonRejection;
        s.shopCode = c.shopCode;
        return server.ok(s);
    }

    private StubServer.Reply detail(StubServer.Call call) {
        Customer c = find(call.param("shopId"));
        if (c == null) return server.error(500, "门店不存在");
        State.User manager = user(c.managerId);
        Detail d = new Detail();
        d.name = c.name;
        d.enterpriseName = c.enterpriseName;
        d.linkName = c.linkName;
        d.linkPhone = c.linkPhone;
        d.province = c.province;
        d.city = c.city;
        d.area = c.area;
        d.address = c.address;
        d.id = c.shopId;
        d.cityManagerId = c.managerId;
        d.cityManagerName = manager == null ? "" : manager.name;
        d.subsidiaryId = manager == null || manager.serviceProviderId == null ? "" : manager.serviceProviderId;
        d.serviceProviderName = providers.containsKey(d.subsidiaryId) ? providers.get(d.subsidiaryId).name : "";
        d.code = c.shopCode;
        d.creditCode = c.creditCode;
        d.idcardNumber = c.idcardNumber;
        d.principal = c.legalPerson;
        d.isStore = Integer.parseInt(c.customerType);
        d.signState = c.signStatus;
        d.licenseUrl = c.licenseUrl;
        d.shopHeadUrl = c.shopHeadUrl;
        d.showUrl = c.showUrl;
        return server.ok(d);
    }

    /** signState 7 approves a pending customer, 3 refuses it with a reason. */
    private StubServer.Reply audit(StubServer.Call call) {
        Customer c = find(call.param("customerId"));
        if (c == null || c.signStatus != 2) return server.error(500, "该客户不在待审核状态");
        String state = call.param("signState");
        String reason = call.param("reasonRejection");
        if ("3".equals(state) && (reason == null || reason.isBlank())) return server.error(500, "请输入拒绝原因");
        if (!"7".equals(state) && !"3".equals(state)) return server.error(500, "不支持的操作");
        c.signStatus = Integer.parseInt(state);
        c.reasonRejection = "3".equals(state) ? reason : "";
        c.updateTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        // The owner's login follows: to the shop (7), or to his signing status with the refusal (3).
        server.state().shops.stream().filter(s -> s.id.equals(c.shopId)).findFirst()
                .ifPresent(s -> server.state().user(s.ownerId).goTo = c.signStatus);
        return server.ok("审核成功");
    }

    /** Shops registered through the app (RegisterRoutes) are customers too, waiting for the manager's audit (2), with their latest data. */
    private void joinRegistered() {
        for (State.Shop s : server.state().shops) {
            if (s.linkPhone == null) continue;
            Customer c = customers.stream().filter(x -> x.shopId.equals(s.id)).findFirst().orElse(null);
            if (c == null) {
                c = new Customer();
                c.shopId = s.id;
                c.signStatus = 2;
                c.shopCode = "";
                c.updateTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                customers.add(c);
            }
            c.name = s.name;
            c.managerId = s.managerId;
            c.address = s.address;
            c.customerType = s.type;
            c.enterpriseName = s.enterpriseName;
            c.linkName = s.linkName;
            c.linkPhone = s.linkPhone;
            c.province = s.province;
            c.city = s.city;
            c.area = s.area;
            c.licenseUrl = s.licenseUrl;
            c.shopHeadUrl = s.shopHeadUrl;
            c.showUrl = s.showUrl;
        }
    }

    Customer find(String shopId) {
        joinRegistered();
        return customers.stream().filter(c -> c.shopId.equals(shopId)).findFirst().orElse(null);
    }

    private State.User user(String id) {
        return server.state().user(id);
    }
}
