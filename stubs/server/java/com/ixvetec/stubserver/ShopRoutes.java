// Stand-in backend for the app (not part of the app): shops' and service providers' details, kept in
// memory and seeded from /stubserver/shop.json.
package com.ixvetec.stubserver;


import java.util.List;
import java.util.Map;

final class ShopRoutes {
    /** Details by shop id; a service provider is a shop too, the parent of the shops it serves. */
    Map<String, Shop> shops;

    static final class Shop {
        String shopId;
        String parentId;
        String name;
        String province;
        String city;
        String area;
        String address;
        String principal;
        String linkName;
        String linkPhone;
        String email;
        int certificateType;
        String idcardNumber;
        int registeredCapital;
        String registTime;
        int serviceFree;
        int status;
        List<Scope> scopes;
    }

    static final class Scope {
        String id;
        String province;
        String provinceId;
        String city;
        String cityId;
        String district;
        String districtId;
        String address;
    }

    static void register(StubServer server) {
        ShopRoutes book = State.seed("shop.json", ShopRoutes.class);
        server.area(book);
        server.route("GET basic/api/v1/hbt/shop/getShopById", call -> {
            Shop shop = book.shops.get(call.param("shopId"));
            return shop == null ? server.error(500, "店铺不存在") : server.ok(shop);
        });
    }
}
