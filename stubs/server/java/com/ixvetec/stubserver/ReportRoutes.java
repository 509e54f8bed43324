// Stand-in backend for the app (not part of the app): a city manager's performance reports. Order
// figures come from the state's paid orders (status 2–4) of the manager's customer shops, with the
// brands and providers (self-operated or third party) of the catalogue; member figures come from the
// members and their purchase reports (receipts) seeded from /stubserver/report.json. A member's first
// purchase of a brand at a shop makes a new customer, each later one a repurchase. Dates are
// "yyyy-MM-dd" and bound a range by the day; an empty date leaves that side open.
package com.ixvetec.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

final class ReportRoutes {
    List<Member> members;
    /** Every member purchase reported by a shop, in the order it was made. */
    List<Purchase> purchases;
    private transient StubServer server;
    private transient Catalogue catalogue;
    private static final Gson GSON = new Gson();

    static final class Member {
        String id, name, phone, birthday, headImg = "", babyName, babyBirthday;
        /** 1 = female, 2 = male. */
        int gender;
        Integer babyGender;
    }

    /** A member's purchase of a good at a shop, with its receipts; status 0 in audit, 1 valid, 2 invalid. */
    static final class Purchase {
        String id, memberId, shopId, goodsId, createTime, activeTitle, reason;
        int count, status;
        List<String> imgs;
    }

    /** A brand's figures from one provider (BrandStatisticsBean, HBTBrandStatisticsmountBean, HBTBrandListBean). */
    static final class BrandRow {
        String brandId, brandName, providerId, shopIds;
        int proprietary, buyCount, refundCount, shopCount;
        double amount;
        transient Set<String> shops = new HashSet<>();
    }

    static final class BrandTotals {
        List<BrandRow> brandStatisticsmountList;
        double totalAmount;
        int totalBuyCount, totalRefundCount;
    }

    static final class ShopRow {
        boolean isSgin, isClick, show;
        String linkName, linkPhone, shopId, shopName;
        BrandTotals shopBrandStatisticsVOS;
        double orderAmount;
        int orderCount;
    }

    static void register(StubServer server) {
        ReportRoutes routes = State.seed("report.json", ReportRoutes.class);
        routes.server = server;
        routes.catalogue = server.catalogue();
        String statistics = "POST order-service/api/v1/b/order/service/statistics/";
        server.route(statistics + "getHomeStatistics", routes::home);
        server.route(statistics + "queryManagerBrand", routes::managerBrands);
        server.route(statistics + "getShopStatisticsList", routes::shopsWithOrders);
        server.route(statistics + "queryNotExistOrderShop", routes::shopsWithoutOrders);
        server.route(statistics + "getShopBrandStatistics", routes::shopBrands);
        server.route(statistics + "getShopStatisticsOrder", routes::shopOrders);
        server.route("POST member-service/api/v1/report/summary", routes::memberSummary);
        server.route("POST member-service/api/v1/report/shopReportSummary", routes::shopMemberSummary);
        server.route("POST member/api/v1/report/shopReportDetail", routes::shopMemberDetail);
        server.route("POST member/api/v1/report/memberOrderDetail", routes::memberOrder);
        server.route("GET goods/api/v3/goodsmanagement/getBrandList", routes::brands);
        server.route("POST basic-service/api/v1/hbt/user/findAllClients", routes::searchShops);
    }

    // ---- orders ----

    /** Order counts and amounts by provider kind, new shops, shops with and without orders, and the brands. */
    private StubServer.Reply home(StubServer.Call call) {
        String manager = call.param("managerId");
        String start = call.param("startDate");
        String end = call.param("endDate");
        List<State.Order> orders = orders(call, start, end, "managerId");
        Set<String> ordering = orders.stream().map(o -> o.shopId).collect(Collectors.toSet());
        JsonObject data = new JsonObject();
        data.add("brandStatisticsList", GSON.toJsonTree(brandRows(orders, "")));
        data.addProperty("newShopCount", shops(manager).stream().filter(c -> c.signStatus == 7 && inRange(c.updateTime, start, end)).count());
        data.addProperty("shopOrderCount", ordering.size());
        data.addProperty("notExistOrderShopCount", shops(manager).stream().filter(c -> !ordering.contains(c.shopId)).count());
        for (int own = 0; own <= 1; own++) {
            int kind = own;
            List<State.Order> of = orders.stream().filter(o -> proprietary(o) == kind).collect(Collectors.toList());
            String name = kind == 1 ? "proprietary" : "thirdParty";
            data.addProperty(name + "OrderCount", of.size());
            data.addProperty(name + "OrderTotalAmount", of.stream().mapToDouble(o -> o.amount).sum());
        }
        return server.ok(data);
    }

    /** The brands the manager's shops have bought, by provider, of the provider kind asked. */
    private StubServer.Reply managerBrands(StubServer.Call call) {
        return server.ok(brandRows(orders(call, "", "", "managerId"), ""));
    }

    /** The shops with orders in the range (of the brand and provider kind asked), their totals and brands, one page. */
    private StubServer.Reply shopsWithOrders(StubServer.Call call) {
        String brandId = text(call.param("brandId"));
        List<State.Order> orders = orders(call, call.param("startDate"), call.param("endDate"), "managerId");
        List<ShopRow> rows = new ArrayList<>();
        for (CustomerRoutes.Customer c : shops(call.param("managerId"))) {
            List<State.Order> of = orders.stream().filter(o -> o.shopId.equals(c.shopId)).collect(Collectors.toList());
            if (of.isEmpty() || !named(c, call.param("shopName")) || !text(call.param("shopId")).matches("|" + c.shopId)) continue;
            ShopRow row = shopRow(c, of, brandId);
            rows.add(row);
        }
        JsonObject data = page(call, rows, "shopMessageList", "totalPage");
        data.addProperty("orderCount", rows.stream().mapToInt(r -> r.orderCount).sum());
        data.addProperty("orderAmount", rows.stream().mapToDouble(r -> r.orderAmount).sum());
        data.addProperty("brandAmount", rows.stream().mapToDouble(r -> r.shopBrandStatisticsVOS.totalAmount).sum());
        return server.ok(data);
    }

    /** The manager's shops without a paid order in the range, one page. */
    private StubServer.Reply shopsWithoutOrders(StubServer.Call call) {
        List<State.Order> orders = orders(call, call.param("fromDate"), call.param("endDate"), "managerId");
        List<ShopRow> rows = new ArrayList<>();
        for (CustomerRoutes.Customer c : shops(call.param("managerId"))) {
            if (orders.stream().noneMatch(o -> o.shopId.equals(c.shopId)) && named(c, call.param("shopName"))) {
                rows.add(shopRow(c, List.of(), ""));
            }
        }
        JsonObject data = page(call, rows, "shopMessageList", "totalPage");
        data.addProperty("orderCount", 0);
        data.addProperty("orderAmount", 0.0);
        data.addProperty("brandAmount", 0.0);
        return server.ok(data);
    }

    /** A shop's brands in the range, of the brand and provider kind asked, with their totals. */
    private StubServer.Reply shopBrands(StubServer.Call call) {
        String shopId = call.param("shopId");
        String brandId = text(call.param("brandId"));
        List<State.Order> orders = orders(call, call.param("startDate"), call.param("endDate"), "franchisee");
        BrandTotals totals = totals(orders.stream().filter(o -> o.shopId.equals(shopId)).collect(Collectors.toList()), brandId);
        JsonObject data = GSON.toJsonTree(totals).getAsJsonObject();
        JsonObject brand = new JsonObject();
        Catalogue.Brand b = catalogue.brand(brandId);
        brand.addProperty("brandId", brandId);
        brand.addProperty("brandName", b == null ? "全部" : b.name);
        brand.addProperty("amount", totals.totalAmount);
        brand.addProperty("buyCount", totals.totalBuyCount);
        brand.addProperty("refundCount", totals.totalRefundCount);
        data.add("brandStatistics", brand);
        return server.ok(data);
    }

    /** A shop's orders in the range (of the brand and provider kind asked), newest first, with their totals. */
    private StubServer.Reply shopOrders(StubServer.Call call) {
        String shopId = call.param("shopId");
        String brandId = text(call.param("brandId"));
        List<State.Order> orders = orders(call, call.param("startDate"), call.param("endDate"), "managerId").stream()
                .filter(o -> o.shopId.equals(shopId)).sorted(Comparator.comparing((State.Order o) -> o.createTime).reversed())
                .collect(Collectors.toList());
        List<JsonObject> rows = new ArrayList<>();
        for (State.Order o : orders) {
            double listed = 0;
            int count = 0;
            for (State.OrderLine l : o.lines) {
                listed += offer(o, l).price * l.count;
                count += l.count;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", o.id);
            row.addProperty("orderCode", o.code);
            row.addProperty("status", o.status);
            row.addProperty("createTime", LocalDateTime.parse(o.createTime, TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
            row.addProperty("count", count);
            row.addProperty("amount", listed);
            row.addProperty("payAmount", o.amount);
            row.addProperty("discountAmount", listed - o.amount);
            row.addProperty("voucherCode", "");
            row.addProperty("imgStr", "");
            row.add("imgs", GSON.toJsonTree(o.lines.stream().map(l -> offer(o, l).thumbnail).filter(t -> !t.isEmpty()).collect(Collectors.toList())));
            rows.add(row);
        }
        JsonObject data = page(call, rows, "orderMessageList", "totalPage");
        data.addProperty("orderCount", orders.size());
        data.addProperty("orderAmount", orders.stream().mapToDouble(o -> o.amount).sum());
        data.addProperty("brandAmount", totals(orders, brandId).totalAmount);
        return server.ok(data);
    }

    /**
     * The paid orders of the manager's shops (the manager named by the given field) in the range,
     * that hold the brand asked and come from the provider kind asked (proprietary 1 or 0), if asked.
     */
    private List<State.Order> orders(StubServer.Call call, String start, String end, String managerField) {
        Set<String> shopIds = shops(call.param(managerField)).stream().map(c -> c.shopId).collect(Collectors.toSet());
        String brandId = text(call.param("brandId"));
        String kind = text(call.param("proprietary"));
        return server.state().orders.stream()
                .filter(o -> o.status >= 2 && o.status <= 4 && shopIds.contains(o.shopId) && inRange(o.createTime, start, end))
                .filter(o -> kind.isEmpty() || Integer.parseInt(kind) == proprietary(o))
                .filter(o -> brandId.isEmpty() || o.lines.stream().anyMatch(l -> offer(o, l).brandId.equals(brandId)))
                .collect(Collectors.toList());
    }

    /** Each brand and provider of the orders (or only the brand given): packs bought and returned, amount and shops. */
    private List<BrandRow> brandRows(List<State.Order> orders, String brandId) {
        Map<String, BrandRow> rows = new LinkedHashMap<>();
        for (State.Order o : orders) {
            for (State.OrderLine l : o.lines) {
                Catalogue.Offer offer = offer(o, l);
                if (!brandId.isEmpty() && !brandId.equals(offer.brandId)) continue;
                BrandRow row = rows.computeIfAbsent(offer.brandId + "/" + o.providerId, k -> new BrandRow());
                row.brandId = offer.brandId;
                row.brandName = catalogue.brand(offer.brandId).name;
                row.providerId = o.providerId;
                row.proprietary = proprietary(o);
                row.buyCount += l.count;
                row.refundCount += l.refunded;
                row.amount += l.count * l.price;
                row.shops.add(o.shopId);
                row.shopCount = row.shops.size();
                row.shopIds = String.join(",", new TreeSet<>(row.shops));
            }
        }
        return new ArrayList<>(rows.values());
    }

    private BrandTotals totals(List<State.Order> orders, String brandId) {
        BrandTotals totals = new BrandTotals();
        totals.brandStatisticsmountList = brandRows(orders, brandId);
        for (BrandRow r : totals.brandStatisticsmountList) {
            totals.totalAmount += r.amount;
            totals.totalBuyCount += r.buyCount;
            totals.totalRefundCount += r.refundCount;
        }
        return totals;
    }

    private ShopRow shopRow(CustomerRoutes.Customer c, List<State.Order> orders, String brandId) {
        ShopRow row = new ShopRow();
        row.isSgin = !orders.isEmpty();
        row.shopId = c.shopId;
        row.shopName = c.name;
        row.linkName = c.linkName;
        row.linkPhone = c.linkPhone;
        row.shopBrandStatisticsVOS = totals(orders, brandId);
        // The brands themselves come when the shop is expanded.
        row.shopBrandStatisticsVOS.brandStatisticsmountList.clear();
        row.orderCount = orders.size();
        row.orderAmount = orders.stream().mapToDouble(o -> o.amount).sum();
        return row;
    }

    private int proprietary(State.Order o) {
        return catalogue.provider(o.providerId).proprietary ? 1 : 0;
    }

    private Catalogue.Offer offer(State.Order o, State.OrderLine l) {
        return catalogue.offer(l.goodsId, o.providerId, l.batchNo, l.multiple);
    }

    // ---- members ----

    /** New customers and repurchases of the manager's shops in the range, in all and by brand. */
    private StubServer.Reply memberSummary(StubServer.Call call) {
        Set<String> shopIds = shops(call.param("managerId")).stream().map(c -> c.shopId).collect(Collectors.toSet());
        List<Purchase> found = purchases(call, p -> shopIds.contains(p.shopId));
        Map<String, List<Purchase>> byBrand = new LinkedHashMap<>();
        for (Purchase p : found) byBrand.computeIfAbsent(brand(p).id, k -> new ArrayList<>()).add(p);
        List<JsonObject> newCounts = new ArrayList<>();
        List<JsonObject> rebuyCounts = new ArrayList<>();
        for (List<Purchase> of : byBrand.values()) {
            JsonObject n = new JsonObject();
            n.addProperty("brandId", brand(of.get(0)).id);
            n.addProperty("brandName", brand(of.get(0)).name);
            JsonObject r = n.deepCopy();
            n.addProperty("count", members(of, 1));
            r.addProperty("rebuyMemberCount", members(of, 2));
            r.addProperty("rebuyCount", of.stream().filter(p -> type(p) == 2).count());
            newCounts.add(n);
            rebuyCounts.add(r);
        }
        JsonObject fresh = new JsonObject();
        fresh.add("brandCountList", GSON.toJsonTree(newCounts));
        fresh.addProperty("newCustomerTotal", members(found, 1));
        JsonObject rebuy = new JsonObject();
        rebuy.add("rebuyCountList", GSON.toJsonTree(rebuyCounts));
        rebuy.addProperty("rebuyMemberTotal", members(found, 2));
        rebuy.addProperty("rebuyTotal", found.stream().filter(p -> type(p) == 2).count());
        JsonObject data = new JsonObject();
        data.add("newCustomerInfo", fresh);
        data.add("rebuyInfo", rebuy);
        return server.ok(data);
    }

    /** Each of the manager's shops (or the one asked) with its new customers and repurchases in the range. */
    private StubServer.Reply shopMemberSummary(StubServer.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        int fresh = 0, rebuyMembers = 0, rebuys = 0;
        for (CustomerRoutes.Customer c : shops(call.param("managerId"))) {
            if (!text(call.param("shopId")).matches("|" + c.shopId)) continue;
            List<Purchase> of = purchases(call, p -> p.shopId.equals(c.shopId));
            JsonObject row = new JsonObject();
            row.addProperty("id", c.shopId);
            row.addProperty("name", c.name);
            row.addProperty("linkName", c.linkName);
            row.addProperty("linkPhone", c.linkPhone);
            row.addProperty("newCustomerCount", members(of, 1));
            row.addProperty("rebuyMemberCount", members(of, 2));
            row.addProperty("rebuyCount", of.stream().filter(p -> type(p) == 2).count());
            fresh += members(of, 1);
            rebuyMembers += members(of, 2);
            rebuys += row.get("rebuyCount").getAsInt();
            rows.add(row);
        }
        JsonObject data = page(call, rows, "list", "pageTotal");
        data.addProperty("shopTotal", rows.size());
        data.addProperty("newCustomerTotal", fresh);
        data.addProperty("rebuyMemberTotal", rebuyMembers);
        data.addProperty("rebuyTotal", rebuys);
        return server.ok(data);
    }

    /** A shop's member purchases in the range, of the brand and kind (1 new, 2 repurchase) asked, newest first. */
    private StubServer.Reply shopMemberDetail(StubServer.Call call) {
        String brandId = text(call.param("brandId"));
        List<Purchase> found = purchases(call, p -> p.shopId.equals(call.param("shopId")) && brandId.matches("|" + brand(p).id));
        List<JsonObject> rows = new ArrayList<>();
        for (Purchase p : found) {
            if (!text(call.param("type")).matches("|" + type(p))) continue;
            Member m = member(p.memberId);
            JsonObject row = new JsonObject();
            row.addProperty("id", p.id);
            row.addProperty("memberName", m.name);
            row.addProperty("phone", m.phone);
            row.addProperty("gender", m.gender);
            row.addProperty("brandName", brand(p).name);
            row.addProperty("createTime", p.createTime);
            row.addProperty("activeTitle", p.activeTitle);
            row.addProperty("type", type(p));
            row.addProperty("typeDesc", type(p) == 1 ? "新客" : "复购");
            row.addProperty("buyCount", earlier(p).count() + 1);
            rows.add(0, row);
        }
        JsonObject data = page(call, rows, "list", "pageTotal");
        data.addProperty("newCustomerTotal", members(found, 1));
        data.addProperty("rebuyMemberTotal", members(found, 2));
        data.addProperty("rebuyTotal", found.stream().filter(p -> type(p) == 2).count());
        return server.ok(data);
    }

    /** A purchase: its member, goods, receipts and audit status. */
    private StubServer.Reply memberOrder(StubServer.Call call) {
        Purchase p = purchases.stream().filter(x -> x.id.equals(call.param("id"))).findFirst().orElse(null);
        if (p == null) return server.error(500, "记录不存在");
        JsonObject data = GSON.toJsonTree(member(p.memberId)).getAsJsonObject();
        data.add("memberName", data.remove("name"));
        Catalogue.Offer offer = catalogue.goods.stream().filter(o -> o.goodsId.equals(p.goodsId)).findFirst().get();
        JsonObject good = new JsonObject();
        good.addProperty("activeGoodsCode", offer.goodsCode);
        good.addProperty("goodsName", offer.goodsName);
        good.addProperty("count", p.count);
        data.add("goodsList", GSON.toJsonTree(List.of(good)));
        data.add("imgList", GSON.toJsonTree(p.imgs));
        data.addProperty("status", p.status);
        data.addProperty("statusDesc", new String[] {"审核中", "有效", "无效"}[p.status]);
        data.addProperty("reason", p.reason);
        return server.ok(data);
    }

    /** The purchases in the range asked that pass the filter, in the order they were made. */
    private List<Purchase> purchases(StubServer.Call call, Predicate<Purchase> filter) {
        return purchases.stream().filter(p -> filter.test(p) && inRange(p.createTime, call.param("startDate"), call.param("endDate")))
                .collect(Collectors.toList());
    }

    /** The member's earlier purchases of the same brand at the same shop. */
    private Stream<Purchase> earlier(Purchase p) {
        return purchases.subList(0, purchases.indexOf(p)).stream()
                .filter(x -> x.memberId.equals(p.memberId) && x.shopId.equals(p.shopId) && brand(x).id.equals(brand(p).id));
    }

    private Purchase first(Purchase p) {
        return earlier(p).findFirst().orElse(p);
    }

    /** 1 for a member's first purchase of the brand at the shop, 2 for a repurchase. */
    private int type(Purchase p) {
        return first(p) == p ? 1 : 2;
    }

    /** How many members made purchases of that type. */
    private int members(List<Purchase> of, int type) {
        return (int) of.stream().filter(p -> type(p) == type).map(p -> p.memberId).distinct().count();
    }

    private Catalogue.Brand brand(Purchase p) {
        return catalogue.brand(catalogue.goods.stream().filter(o -> o.goodsId.equals(p.goodsId)).findFirst().get().brandId);
    }

    private Member member(String id) {
        return members.stream().filter(m -> m.id.equals(id)).findFirst().orElse(null);
    }

    // ---- brands and shops ----

    /** The catalogue's brands; type 1 where a self-operated provider offers them. */
    private StubServer.Reply brands(StubServer.Call call) {
        List<JsonObject> list = new ArrayList<>();
        for (Catalogue.Brand b : catalogue.brands) {
            JsonObject brand = new JsonObject();
            brand.addProperty("brandId", b.id);
            brand.addProperty("brandName", b.name);
            brand.addProperty("type", catalogue.goods.stream().anyMatch(o -> o.brandId.equals(b.id) && catalogue.provider(o.providerId).proprietary) ? 1 : 0);
            list.add(brand);
        }
        JsonObject data = new JsonObject();
        data.add("list", GSON.toJsonTree(list));
        return server.ok(data);
    }

    /** The manager's shops whose name holds the keyword, one page. */
    private StubServer.Reply searchShops(StubServer.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (CustomerRoutes.Customer c : shops(call.param("managerId"))) {
            if (!named(c, call.param("keyword"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("shopId", c.shopId);
            row.addProperty("shopName", c.name);
            row.addProperty("address", c.province + c.city + c.area + c.address);
            row.addProperty("customerType", Integer.parseInt(c.customerType));
            row.addProperty("linkName", c.linkName);
            row.addProperty("linkPhone", c.linkPhone);
            row.addProperty("nameLegalPerson", c.legalPerson);
            row.addProperty("signStatus", c.signStatus);
            row.addProperty("updateTime", c.updateTime);
            rows.add(row);
        }
        JsonObject data = page(call, rows, "list", "pages");
        data.addProperty("pageNum", Integer.parseInt(call.param("pageNum")));
        data.addProperty("pageSize", Integer.parseInt(call.param("pageSize")));
        data.addProperty("total", rows.size());
        return server.ok(data);
    }

    private List<CustomerRoutes.Customer> shops(String managerId) {
        return server.area(CustomerRoutes.class).customers.stream().filter(c -> c.managerId.equals(managerId)).collect(Collectors.toList());
    }

    private static boolean named(CustomerRoutes.Customer c, String name) {
        return name == null || c.name.contains(name);
    }

    /** The page asked of the rows (20 a page unless asked) under the list name, and the number of pages. */
    private JsonObject page(StubServer.Call call, List<?> rows, String list, String pages) {
        int num = Integer.parseInt(call.param("pageNum"));
        int size = call.param("pageSize") == null ? 20 : Integer.parseInt(call.param("pageSize"));
        JsonObject data = new JsonObject();
        data.add(list, GSON.toJsonTree(StubServer.page(rows, num, size)));
        data.addProperty(pages, (rows.size() + size - 1) / size);
        return data;
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Whether the time's day lies in the range; an empty side is open. */
    private static boolean inRange(String time, String start, String end) {
        String day = time.substring(0, 10);
        return (text(start).isEmpty() || day.compareTo(start.trim()) >= 0) && (text(end).isEmpty() || day.compareTo(end.trim()) <= 0);
    }

    private static String text(String value) {
        return value == null ? "" : value.trim();
    }
}
