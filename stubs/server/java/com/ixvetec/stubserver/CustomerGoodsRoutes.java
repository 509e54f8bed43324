// Stand-in backend for the app (not part of the app): the goods a city manager assigns to a customer
// shop. Own goods are the catalogue's goods of self-operated providers, each with the price scheme the
// shop buys it at; supplier goods are offers of the other providers. Also the catalogue's brands and
// category tree for the filters. Seeded from /stubserver/customergoods.json.
package com.ixvetec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

final class CustomerGoodsRoutes {
    List<Scheme> schemes;
    List<Shop> shops;
    private transient StubServer server;
    private transient Catalogue catalogue;

    /** A price scheme of a good: from each count on (tiers[i][0]) a price (tiers[i][1]). */
    static final class Scheme {
        String id, goodsId, name;
        List<double[]> tiers;
    }

    static final class Shop {
        String shopId;
        List<Own> own = new ArrayList<>();
        List<Supplied> supplier = new ArrayList<>();
    }

    /** An own good assigned to the shop, with its price scheme ("" for none yet). */
    static final class Own {
        String goodsId, schemeId;
    }

    static final class Supplied {
        String goodsId, providerId;
    }

    static void register(StubServer server) {
        CustomerGoodsRoutes routes = State.seed("customergoods.json", CustomerGoodsRoutes.class);
        routes.server = server;
        routes.catalogue = server.catalogue();
        server.route("POST goods-service/api/v1/goodsSign/getGoodsControlList", call -> routes.own(call, true));
        server.route("POST goods-service/api/v1/goodsSign/getGoodsUnAllotControlList", call -> routes.own(call, false));
        server.route("POST goods-service/api/v1/goodsSign/addGoodsControl", routes::assign);
        server.route("POST goods-service/api/v1/goods/queryGoodsSuppliersControl", routes::supplied);
        server.route("POST goods-service/api/v1/goods/control/deleteBusinessTemplateGoods", routes::removeSupplied);
        server.route("POST goods/api/v1/goodsmanagement/goodsLabelList", routes::brands);
        server.route("POST goods/api/v1/goodsmanagement/goodsClassifyTreeByShopId", call -> server.ok(routes.tree()));
        server.route("POST goods-service/api/v1/scheme/getCustomerPriceSchemeList", routes::schemeList);
        server.route("POST goods-service/api/v1/scheme/changePriceScheme", routes::changeScheme);
    }

    /** The shop's own goods (assigned or not yet), filtered by keyword, brand and category, one page. */
    private synchronized StubServer.Reply own(StubServer.Call call, boolean assigned) {
        Shop shop = shop(call.param("shopId"));
        if (shop == null) return server.error(500, "门店不存在");
        List<JsonObject> rows = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Catalogue.Offer o : catalogue.goods) {
            if (!catalogue.provider(o.providerId).proprietary || seen.contains(o.goodsId)) continue;
            seen.add(o.goodsId);
            Own own = shop.own.stream().filter(g -> g.goodsId.equals(o.goodsId)).findFirst().orElse(null);
            if ((own != null) != assigned || !matches(call, o, o.goodsName)) continue;
            Scheme scheme = own == null ? null : scheme(own.schemeId);
            JsonObject row = row(o, o.goodsId);
            row.addProperty("isSetting", 1);
            row.addProperty("schemeName", scheme == null ? "" : scheme.name);
            row.addProperty("priceRange", scheme == null ? "" : range(scheme));
            row.add("priceList", scheme == null ? new JsonArray() : prices(scheme));
            rows.add(row);
        }
        return server.ok(page(rows, call.param("pageNo"), call.param("pageSize")));
    }

    /** Adds the goods of addGoodsList to the shop's own goods and removes those of delGoodsList. */
    private synchronized StubServer.Reply assign(StubServer.Call call) {
        Shop shop = shop(call.param("shopId"));
        if (shop == null) return server.error(500, "门店不存在");
        JsonArray add = call.json.getAsJsonArray("addGoodsList");
        JsonArray delete = call.json.getAsJsonArray("delGoodsList");
        if (add.size() + delete.size() == 0) return server.error(500, "请选择商品");
        for (JsonElement e : delete) {
            String goodsId = e.getAsJsonObject().get("goodsId").getAsString();
            shop.own.removeIf(g -> g.goodsId.equals(goodsId));
        }
        for (JsonElement e : add) {
            String goodsId = e.getAsJsonObject().get("goodsId").getAsString();
            if (shop.own.stream().anyMatch(g -> g.goodsId.equals(goodsId))) continue;
            Own own = new Own();
            own.goodsId = goodsId;
            own.schemeId = "";
            shop.own.add(own);
        }
        return server.ok("操作成功");
    }

    /** The shop's supplier goods; the keyword (sent as providerName) matches the good's or the provider's name. */
    private synchronized StubServer.Reply supplied(StubServer.Call call) {
        Shop shop = shop(call.param("shopId"));
        if (shop == null) return server.error(500, "门店不存在");
        List<JsonObject> rows = new ArrayList<>();
        for (Supplied s : shop.supplier) {
            Catalogue.Offer o = offer(s.goodsId, s.providerId);
            Catalogue.Provider p = catalogue.provider(s.providerId);
            if (!matches(call, o, o.goodsName + " " + p.name)) continue;
            JsonObject row = row(o, s.goodsId + "-" + s.providerId);
            row.addProperty("isSetting", 1);
            row.addProperty("schemeName", "供货方案");
            row.addProperty("providerName", p.name);
            row.addProperty("intervalPrice", String.format("¥%.2f", o.price));
            rows.add(row);
        }
        return server.ok(page(rows, call.param("pageNum"), call.param("pageSize")));
    }

    private synchronized StubServer.Reply removeSupplied(StubServer.Call call) {
        Shop shop = shop(call.param("shopId"));
        if (shop == null) return server.error(500, "门店不存在");
        JsonArray ids = call.json.getAsJsonArray("ids");
        if (ids.size() == 0) return server.error(500, "请选择商品");
        for (JsonElement id : ids) shop.supplier.removeIf(s -> (s.goodsId + "-" + s.providerId).equals(id.getAsString()));
        return server.ok("移除成功");
    }

    /** The catalogue's brands whose name holds the asked one, one page. */
    private StubServer.Reply brands(StubServer.Call call) {
        String name = call.param("name");
        List<JsonObject> rows = new ArrayList<>();
        for (Catalogue.Brand b : catalogue.brands) {
            if (name != null && !b.name.contains(name)) continue;
            JsonObject brand = new JsonObject();
            brand.addProperty("id", b.id);
            brand.addProperty("name", b.name);
            brand.addProperty("logoUrl", b.logoUrl);
            brand.addProperty("code", "");
            brand.addProperty("parentId", "");
            brand.addProperty("remark", "");
            rows.add(brand);
        }
        return server.ok(page(rows, call.param("pageNo"), call.param("pageSize")));
    }

    /** The catalogue's categories as a three-level tree (the catalogue has two levels). */
    private JsonObject tree() {
        JsonObject root = new JsonObject();
        root.add("list", children("0", 1));
        return root;
    }

    private JsonArray children(String parentId, int level) {
        JsonArray list = new JsonArray();
        for (Catalogue.Category c : catalogue.categories) {
            if (!c.parentId.equals(parentId)) continue;
            JsonObject node = new JsonObject();
            node.addProperty("id", c.id);
            node.addProperty("code", c.code);
            node.addProperty("name", c.name);
            node.addProperty("parentId", c.parentId);
            node.addProperty("logoUrl", c.logoUrl);
            node.addProperty("remark", "");
            node.addProperty("choose", false);
            node.add("list", level < 3 ? children(c.id, level + 1) : new JsonArray());
            list.add(node);
        }
        return list;
    }

    /** The good's schemes by name, the shop's current one marked (and left out when needFilter is true), one page. */
    private synchronized StubServer.Reply schemeList(StubServer.Call call) {
        Own own = own(call.param("shopId"), call.param("goodsId"));
        if (own == null) return server.error(500, "该商品未分配给门店");
        String name = call.param("name");
        boolean filter = Boolean.parseBoolean(call.param("needFilter"));
        List<JsonObject> rows = new ArrayList<>();
        for (Scheme s : schemes) {
            boolean current = s.id.equals(own.schemeId);
            if (!s.goodsId.equals(own.goodsId) || current && filter) continue;
            if (name != null && !s.name.contains(name)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("name", s.name);
            row.addProperty("schemeId", s.id);
            row.addProperty("check", current);
            row.addProperty("id", s.goodsId);
            row.add("priceList", prices(s));
            rows.add(row);
        }
        return server.ok(page(rows, call.param("pageNum"), call.param("pageSize")));
    }

    private synchronized StubServer.Reply changeScheme(StubServer.Call call) {
        Own own = own(call.param("shopId"), call.param("goodsId"));
        if (own == null) return server.error(500, "该商品未分配给门店");
        Scheme scheme = scheme(call.param("schemeId"));
        if (scheme == null || !scheme.goodsId.equals(own.goodsId)) return server.error(500, "价格方案不存在");
        if (scheme.tiers.isEmpty()) return server.error(500, "该价格方案未设定价格");
        own.schemeId = scheme.id;
        return server.ok("修改成功");
    }

    // ---- helpers ----

    /** Whether the offer passes the request's brand and category filters and its keyword is in text. */
    private static boolean matches(StubServer.Call call, Catalogue.Offer o, String text) {
        Predicate<String> unset = name -> call.param(name) == null || call.param(name).isEmpty();
        String keyword = call.param("keyword") != null ? call.param("keyword") : call.param("providerName");
        return (keyword == null || text.contains(keyword))
                && (unset.test("brandId") || call.param("brandId").equals(o.brandId))
                && (unset.test("categoryId") || call.param("categoryId").equals(o.categoryId))
                && (unset.test("subCategoryId") || call.param("subCategoryId").equals(o.subCategoryId))
                && unset.test("lastCategoryId");
    }

    /** A goods row (GoodList) with the catalogue's data of the offer. */
    private JsonObject row(Catalogue.Offer o, String id) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("goodsId", o.goodsId);
        row.addProperty("goodsName", o.goodsName);
        row.addProperty("goodsCode", o.goodsCode);
        row.addProperty("goodsSpec", o.goodsSpecStr);
        row.addProperty("thumbnail", o.thumbnail);
        row.addProperty("brandId", o.brandId);
        row.addProperty("brandName", catalogue.brand(o.brandId).name);
        row.addProperty("categoryId", o.categoryId);
        row.addProperty("subCategoryId", o.subCategoryId);
        row.addProperty("unitName", o.unitName);
        row.addProperty("minCount", o.minCount);
        row.addProperty("providerName", catalogue.provider(o.providerId).name);
        row.addProperty("intervalPrice", "");
        row.addProperty("types", 0);
        return row;
    }

    private static JsonObject page(List<JsonObject> rows, String pageNum, String pageSize) {
        JsonArray list = new JsonArray();
        StubServer.page(rows, Integer.parseInt(pageNum), Integer.parseInt(pageSize)).forEach(list::add);
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("total", rows.size());
        return page;
    }

    private static JsonArray prices(Scheme s) {
        JsonArray list = new JsonArray();
        for (double[] t : s.tiers) list.add(String.format("%d件起 ¥%.2f", (int) t[0], t[1]));
        return list;
    }

    private static String range(Scheme s) {
        double low = s.tiers.stream().mapToDouble(t -> t[1]).min().orElse(0);
        double high = s.tiers.stream().mapToDouble(t -> t[1]).max().orElse(0);
        return low == high ? String.format("¥%.2f", low) : String.format("¥%.2f-%.2f", low, high);
    }

    /** The shop's goods; a shop with none assigned yet starts empty. */
    private Shop shop(String shopId) {
        if (shopId == null || shopId.isEmpty()) return null;
        Shop shop = shops.stream().filter(s -> s.shopId.equals(shopId)).findFirst().orElse(null);
        if (shop == null) {
            shop = new Shop();
            shop.shopId = shopId;
            shops.add(shop);
        }
        return shop;
    }

    private Own own(String shopId, String goodsId) {
        Shop shop = shop(shopId);
        return shop == null ? null : shop.own.stream().filter(g -> g.goodsId.equals(goodsId)).findFirst().orElse(null);
    }

    private Scheme scheme(String id) {
        return schemes.stream().filter(s -> s.id.equals(id)).findFirst().orElse(null);
    }

    private Catalogue.Offer offer(String goodsId, String providerId) {
        return catalogue.goods.stream().filter(o -> o.goodsId.equals(goodsId) && o.providerId.equals(providerId))
                .findFirst().orElse(null);
    }
}
