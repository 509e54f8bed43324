// Stand-in backend for the app (not part of the app): the goods white list. A store owner applies
// for a brand of a provider (the catalogue's); the city manager of the store lists the applications,
// adds them to the white list or removes them. Seeded from /stubserver/whitelist.json.
package com.ixvetec.stubserver;


import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class WhiteListRoutes {
    List<Entry> entries;
    private transient StubServer server;
    private transient int nextId = 9001;

    static final class Entry {
        String id;
        String shopId;
        /** The store owner who applied. */
        String userId;
        String brandId;
        String providerId;
        /** 1 = applied, waiting to be added; 2 = on the white list. */
        int status;
        String createTime;
        String updateTime;
    }

    /** One row as the app reads it (ListBean). */
    static final class Row {
        String id, applyShopId, applyShopName, applyUserId, applyUserName, applyUserPhone;
        String brandId, brandName, providerId, providerName, createTime, updateTime;
        String goodsId = "", goodsCode = "", goodsName = "", goodsSpec = "", shelfNumber = "";
        int status, dr;
    }

    static final class Page {
        List<Row> list = new ArrayList<>();
        int totalRecord;
    }

    static void register(StubServer server) {
        WhiteListRoutes routes = State.seed("whitelist.json", WhiteListRoutes.class);
        routes.server = server;
        server.area(routes);
        server.route("GET goods/api/v1/c/goods/control", routes::list);
        server.route("POST goods/api/v1/c/goods/control", routes::apply);
        server.route("POST goods/api/v1/c/goods/control/toggle", routes::toggle);
    }

    /** The entries of the manager's stores with the asked status, newest first, one page. */
    private StubServer.Reply list(StubServer.Call call) {
        String managerId = call.param("userId");
        int status = Integer.parseInt(call.param("status"));
        int pageNum = Integer.parseInt(call.param("pageNum"));
        int pageSize = Integer.parseInt(call.param("pageSize"));
        List<Entry> found = new ArrayList<>();
        for (Entry e : entries) {
            State.Shop shop = shop(e.shopId);
            if (e.status == status && shop != null && shop.managerId.equals(managerId)) found.add(0, e);
        }
        Page page = new Page();
        page.totalRecord = found.size();
        for (Entry e : StubServer.page(found, pageNum, pageSize)) page.list.add(row(e));
        return server.ok(page);
    }

    /** A store owner applies for a brand of a provider; answers the phone of the store's manager. */
    private StubServer.Reply apply(StubServer.Call call) {
        if (!"1".equals(call.param("optType"))) return server.error(500, "不支持的操作");
        State.Shop shop = shop(call.param("shopId"));
        if (shop == null || !shop.ownerId.equals(call.param("userId"))) return server.error(500, "门店不存在");
        String brandId = call.param("brandId");
        String providerId = call.param("providerId");
        if (server.catalogue().brand(brandId) == null || server.catalogue().provider(providerId) == null) return server.error(500, "品牌或供应商不存在");
        if (find(call) == null) {
            Entry e = new Entry();
            e.id = String.valueOf(nextId++);
            e.shopId = shop.id;
            e.userId = shop.ownerId;
            e.brandId = brandId;
            e.providerId = providerId;
            e.status = 1;
            e.createTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            entries.add(e);
        }
        State.User manager = user(shop.managerId);
        return server.ok(manager == null ? null : manager.mobile);
    }

    /** optType 2 puts an application on the white list, 3 removes an entry. */
    private StubServer.Reply toggle(StubServer.Call call) {
        Entry e = find(call);
        if (e == null) return server.error(500, "白名单记录不存在");
        String opt = call.param("optType");
        if ("2".equals(opt)) {
            e.status = 2;
            e.updateTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        } else if ("3".equals(opt)) {
            entries.remove(e);
        } else {
            return server.error(500, "不支持的操作");
        }
        return server.ok("操作成功");
    }

    private Entry find(StubServer.Call call) {
        for (Entry e : entries) {
            if (e.shopId.equals(call.param("shopId")) && e.userId.equals(call.param("userId"))
                    && e.brandId.equals(call.param("brandId")) && e.providerId.equals(call.param("providerId"))) return e;
        }
        return null;
    }

    private Row row(Entry e) {
        State.Shop shop = shop(e.shopId);
        State.User owner = user(e.userId);
        Row r = new Row();
        r.id = e.id;
        r.applyShopId = e.shopId;
        r.applyShopName = shop.name;
        r.applyUserId = e.userId;
        r.applyUserName = owner == null ? "" : owner.name;
        r.applyUserPhone = owner == null ? "" : owner.mobile;
        r.brandId = e.brandId;
        r.brandName = server.catalogue().brand(e.brandId).name;
        r.providerId = e.providerId;
        r.providerName = server.catalogue().provider(e.providerId).name;
        r.status = e.status;
        r.createTime = e.createTime;
        r.updateTime = e.updateTime == null ? e.createTime : e.updateTime;
        return r;
    }

    private State.Shop shop(String id) {
        return server.state().shops.stream().filter(s -> s.id.equals(id)).findFirst().orElse(null);
    }

    private State.User user(String id) {
        return server.state().user(id);
    }
}
