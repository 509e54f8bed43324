// Stand-in backend for the app (not part of the app): the catalogue's categories and the brands under
// them, as the classification screens and the home tab's category pages ask for them.
package com.ixvetec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Set;
import java.util.TreeSet;

final class GoodsRoutes {
    private GoodsRoutes() {
    }

    static void register(StubServer server) {
        Catalogue catalogue = server.catalogue();
        server.route("GET goods/api/v1/goodsBusinessApp/getFirstClassifyList", call -> server.ok(children(catalogue, "0")));
        server.route("POST goods/api/v1/goodsBusinessApp/getClassifyAndBrandListById", call -> {
            String parentId = call.param("parentId");
            if (catalogue.category(parentId) == null) return server.error(500, "分类不存在");
            Set<String> brandIds = new TreeSet<>();
            for (Catalogue.Offer o : catalogue.goods) {
                if (parentId.equals(o.categoryId) || parentId.equals(o.subCategoryId)) brandIds.add(o.brandId);
            }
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
            JsonObject data = new JsonObject();
            data.add("brandList", brands);
            data.add("goodsClassifyList", children(catalogue, parentId));
            return server.ok(data);
        });
    }

    /** The categories under a parent ("0" for the first level), in catalogue order. */
    private static JsonArray children(Catalogue catalogue, String parentId) {
        JsonArray list = new JsonArray();
        for (Catalogue.Category c : catalogue.categories) {
            if (!c.parentId.equals(parentId)) continue;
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
