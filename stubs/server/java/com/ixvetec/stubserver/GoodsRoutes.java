// Stand-in backend for the app (not part of the app): the catalogue's categories and the brands under
// them, the goods lists (by category, sub-categories, brands, provider, goods ids, keyword, price range,
// activity, sorted and paged) and a provider's classes, as the classification screens, the goods lists,
// the supplier page and the home tab's category pages ask for them.
package com.ixvetec.stubserver;

import static com.ixvetec.stubserver.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

final class GoodsRoutes {
    private GoodsRoutes() {
    }

    static void register(StubServer server) {
        Catalogue catalogue = server.catalogue();
        server.route("GET goods/api/v1/goodsBusinessApp/getFirstClassifyList", call -> server.ok(children(catalogue, "0")));
        server.route("POST goods/api/v1/goodsBusinessApp/getClassifyAndBrandListById", call -> {
            // No parent (a list by keyword or goods ids) asks for every second-level category and brand.
            String parentId = call.param("parentId");
            boolean all = parentId == null || parentId.isEmpty();
            if (!all && catalogue.category(parentId) == null) return server.error(500, "分类不存在");
            Set<String> brandIds = new TreeSet<>();
            for (Catalogue.Offer o : catalogue.goods) {
                if (all || parentId.equals(o.categoryId) || parentId.equals(o.subCategoryId)) brandIds.add(o.brandId);
            }
            JsonObject data = new JsonObject();
            data.add("brandList", brands(catalogue, brandIds));
            data.add("goodsClassifyList", children(catalogue, all ? null : parentId));
            return server.ok(data);
        });
        server.route("POST goods/api/v1/goodsBusinessApp/getGoodsBusinessList", call -> server.ok(goodsList(server, call)));
        server.route("POST market/api/v1/home/getHomeCategoryBrandFilter", call -> {
            // The choices of the activity goods (type 3): their sub-categories and brands.
            Set<String> brandIds = new TreeSet<>();
            Set<String> subIds = new TreeSet<>();
            for (Catalogue.Offer o : catalogue.goods) {
                if (o.activePrice <= 0) continue;
                brandIds.add(o.brandId);
                subIds.add(o.subCategoryId);
            }
            JsonArray classes = new JsonArray();
            for (JsonElement c : children(catalogue, null)) {
                if (subIds.contains(c.getAsJsonObject().get("id").getAsString())) classes.add(c);
            }
            JsonObject data = new JsonObject();
            data.add("brandList", brands(catalogue, brandIds));
            data.add("goodsClassifyList", classes);
            return server.ok(data);
        });
        server.route("GET goods/api/v1/c/provider/classify", call -> {
            // The first-level categories a provider offers goods in, each with its second-level ones.
            String providerId = call.param("providerId");
            if (catalogue.provider(providerId) == null) return server.error(500, "供应商不存在");
            JsonArray list = new JsonArray();
            for (Catalogue.Category first : catalogue.categories) {
                if (!first.parentId.equals("0")) continue;
                JsonArray sub = new JsonArray();
                for (Catalogue.Category second : catalogue.categories) {
                    if (!second.parentId.equals(first.id) || catalogue.goods.stream().noneMatch(o ->
                            o.providerId.equals(providerId) && o.subCategoryId.equals(second.id))) continue;
                    JsonObject s = new JsonObject();
                    s.addProperty("id", second.id);
                    s.addProperty("name", second.name);
                    s.add("sub", new JsonArray());
                    s.addProperty("isClick", false);
                    sub.add(s);
                }
                if (sub.size() == 0) continue;
                JsonObject c = new JsonObject();
                c.addProperty("id", first.id);
                c.addProperty("name", first.name);
                c.add("sub", sub);
                list.add(c);
            }
            return server.ok(list);
        });
    }

    /**
     * One page of goods, one row per good with its providers and price range, filtered by the
     * request: first-level category, sub-categories, brands, goods ids, keyword, a provider named by
     * serviceProvideId (the user's service provider limits nothing), activity goods for type 3, and
     * the price range (a maximum of 0 is none); sorted by price ("asc"/"desc") or in catalogue order.
     */
    private static JsonObject goodsList(StubServer server, StubServer.Call call) {
        Catalogue catalogue = server.catalogue();
        JsonObject q = call.json == null ? new JsonObject() : call.json;
        List<Predicate<Catalogue.Offer>> rules = new ArrayList<>();
        String categoryId = text(q, "categoryId");
        if (!categoryId.isEmpty()) rules.add(o -> o.categoryId.equals(categoryId));
        Set<String> subs = ids(q, "subCategoryIdList");
        if (!subs.isEmpty()) rules.add(o -> subs.contains(o.subCategoryId));
        Set<String> brands = ids(q, "brandIdList");
        if (!brands.isEmpty()) rules.add(o -> brands.contains(o.brandId));
        Set<String> goods = ids(q, "goodsIdList");
        if (!goods.isEmpty()) rules.add(o -> goods.contains(o.goodsId));
        String name = text(q, "name");
        if (!name.isEmpty()) rules.add(o -> o.goodsName.contains(name));
        String provider = text(q, "serviceProvideId");
        if (catalogue.provider(provider) != null) rules.add(o -> o.providerId.equals(provider));
        if (number(q, "type") == 3) rules.add(o -> o.activePrice > 0);
        Map<String, List<Catalogue.Offer>> byGood = new LinkedHashMap<>();
        for (Catalogue.Offer o : catalogue.goods) {
            if (rules.stream().allMatch(r -> r.test(o))) byGood.computeIfAbsent(o.goodsId, k -> new ArrayList<>()).add(o);
        }
        String shopId = text(q, "shopId");
        boolean show = server.state().shops.stream().anyMatch(s -> s.id.equals(shopId));
        int min = number(q, "minPrice");
        int max = number(q, "maxPrice");
        List<JsonObject> rows = new ArrayList<>();
        for (List<Catalogue.Offer> offers : byGood.values()) {
            double low = offers.stream().mapToDouble(GoodsRoutes::unitPrice).min().getAsDouble();
            double high = offers.stream().mapToDouble(GoodsRoutes::unitPrice).max().getAsDouble();
            if (low < min || max > 0 && low > max) continue;
            rows.add(row(server, offers, shopId, show, low, high));
        }
        String priceSort = text(q, "priceSort");
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(r -> r.get("lowPrice").getAsDouble());
        if (priceSort.equals("asc")) rows.sort(byPrice);
        if (priceSort.equals("desc")) rows.sort(byPrice.reversed());
        JsonArray page = new JsonArray();
        StubServer.page(rows, Math.max(1, number(q, "pageNo")), Math.max(1, number(q, "pageSize"))).forEach(page::add);
        JsonObject data = new JsonObject();
        data.add("list", page);
        data.addProperty("total", rows.size());
        return data;
    }

    /** A good's row: its first offer's facts, its providers, and its lowest and highest unit price. */
    private static JsonObject row(StubServer server, List<Catalogue.Offer> offers, String shopId, boolean show, double low, double high) {
        Catalogue catalogue = server.catalogue();
        Catalogue.Offer o = offers.get(0);
        Catalogue.Category category = catalogue.category(o.categoryId);
        Catalogue.Category sub = catalogue.category(o.subCategoryId);
        JsonArray providerIds = new JsonArray();
        offers.stream().map(x -> x.providerId).distinct().forEach(providerIds::add);
        JsonObject row = new JsonObject();
        row.addProperty("goodsId", o.goodsId);
        row.addProperty("goodsName", o.goodsName);
        row.addProperty("goodsCode", o.goodsCode);
        row.addProperty("goodsSpec", o.goodsSpecStr);
        row.addProperty("otherSpec", o.goodsSpec);
        row.addProperty("thumbnail", o.thumbnail);
        row.addProperty("unitId", o.unitName);
        row.addProperty("unitName", o.unitName);
        row.addProperty("brandId", o.brandId);
        row.addProperty("brandName", catalogue.brand(o.brandId).name);
        row.addProperty("categoryId", o.categoryId);
        row.addProperty("categoryName", category.name);
        row.addProperty("subCategoryId", o.subCategoryId);
        row.addProperty("subCategoryName", sub.name);
        row.addProperty("lastCategoryId", o.subCategoryId);
        row.addProperty("lastCategoryName", sub.name);
        row.addProperty("isProprietary", catalogue.provider(o.providerId).proprietary);
        row.add("providerIds", providerIds);
        row.addProperty("templatePrice", offers.size() == 1 ? o.price : low);
        row.addProperty("activityPrice", offers.size() == 1 ? o.activePrice : 0);
        row.addProperty("activityType", 0);
        row.addProperty("lowPrice", low);
        row.addProperty("highPrice", low == high ? 0 : high);
        row.addProperty("enableBatch", o.batchNo.isEmpty() ? 0 : 1);
        row.addProperty("minCount", o.minCount);
        row.addProperty("goodsType", o.goodType);
        row.addProperty("soldStatus", offers.stream().anyMatch(x -> x.quantity > 0) ? 1 : 0);
        row.addProperty("originPlace", "");
        row.addProperty("shelfLife", "");
        row.addProperty("shelfNumber", "");
        row.addProperty("show", show);
        row.addProperty("bought", server.state().orders.stream().anyMatch(order -> order.shopId.equals(shopId)
                && order.lines.stream().anyMatch(l -> l.goodsId.equals(o.goodsId))));
        return row;
    }

    /** What a pack costs: the activity price while there is one. */
    private static double unitPrice(Catalogue.Offer o) {
        return o.activePrice > 0 ? o.activePrice : o.price;
    }


    private static int number(JsonObject q, String name) {
        return q.has(name) && !q.get(name).isJsonNull() ? q.get(name).getAsInt() : 0;
    }

    private static Set<String> ids(JsonObject q, String name) {
        Set<String> ids = new TreeSet<>();
        if (q.has(name) && q.get(name).isJsonArray()) q.getAsJsonArray(name).forEach(e -> ids.add(e.getAsString()));
        return ids;
    }

    private static JsonArray brands(Catalogue catalogue, Set<String> brandIds) {
        JsonArray brands = new JsonArray();
        for (String id : brandIds) {
            Catalogue.Brand b = catalogue.brand(id);
            JsonObject brand = new JsonObject();
            brand.addProperty("id", b.id);
            brand.addProperty("name", b.name);
            brand.addProperty("logoUrl", b.logoUrl);
            brand.addProperty("isClick", false);
            brands.add(brand);
        }
        return brands;
    }

    /** The categories under a parent ("0" for the first level, null for all second-level ones), in catalogue order. */
    private static JsonArray children(Catalogue catalogue, String parentId) {
        JsonArray list = new JsonArray();
        for (Catalogue.Category c : catalogue.categories) {
            if (parentId == null ? c.parentId.equals("0") : !c.parentId.equals(parentId)) continue;
            JsonObject category = new JsonObject();
            category.addProperty("id", c.id);
            category.addProperty("code", c.code);
            category.addProperty("name", c.name);
            category.addProperty("parentId", c.parentId);
            category.addProperty("logoUrl", c.logoUrl);
            category.addProperty("createTime", "");
            category.addProperty("dl", "");
            category.addProperty("remark", "");
            category.addProperty("shopId", "");
            category.addProperty("updateTime", "");
            category.addProperty("isClick", false);
            list.add(category);
        }
        return list;
    }
}
