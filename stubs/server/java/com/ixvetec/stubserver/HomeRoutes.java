// Stand-in backend for the app (not part of the app): the home page (banner, menus, sections, feeds),
// the home activities (custom activities, daily grab, new-store gift bags, new products) and the
// brands under price control with the shops' sign requests, seeded from /stubserver/home.json; the
// goods are the catalogue's.
package com.ixvetec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class HomeRoutes {
    List<Link> banners;
    List<Link> menus;
    List<Section> sections;
    List<Feed> feeds;
    List<Activity> activities;
    DailyGrab dailyGrab;
    List<ControlBrand> controlBrands;
    /** The shops that asked to sign for a brand under price control. */
    List<SignRequest> signRequests;
    private transient StubServer server;
    private transient Catalogue catalogue;
    /** The daily grab's window, fixed when the server starts. */
    private long grabStart;
    private long grabEnd;

    static final class Link {
        String title;
        String thumbnail;
        /** 1 goods detail, 2 web page, 3 custom activity, 4 coupon centre. */
        int linkType;
        String linkValue;
        String providerId;
    }

    static final class Section {
        /** 1 advert, 2 two-column adverts, 7 price-controlled goods, 8 gift bag, 9 new products, 10 daily grab. */
        int type;
        String advId;
        String title;
        String subTitle;
        List<Link> ads = new ArrayList<>();
        /** Goods ids of a gift bag or new products section. */
        List<String> goods = new ArrayList<>();
    }

    static final class Feed {
        String id;
        String title;
        String subTitle;
        /** Only this provider's goods, or all when empty. */
        String providerId;
    }

    static final class Activity {
        String id;
        String eventName;
        String url;
        /** The goods of this category and/or brand (empty: any). */
        String categoryId;
        String brandId;
    }

    static final class DailyGrab {
        String activeId;
        String title;
        /** Start and end in hours from the server's start. */
        int startHours;
        int endHours;
        List<Grab> goods;
    }

    static final class Grab {
        String goodsId;
        double activityPrice;
        int total;
        int sold;
    }

    static final class ControlBrand {
        String brandId;
        String advId;
        /** Whether shops may ask to sign for it now. */
        boolean signOpen;
        List<String> detailUrl = new ArrayList<>();
    }

    static final class SignRequest {
        String shopId;
        String brandId;
        String brandName;
    }

    static void register(StubServer server) {
        HomeRoutes home = State.seed("home.json", HomeRoutes.class);
        home.server = server;
        home.catalogue = server.catalogue();
        long now = System.currentTimeMillis();
        home.grabStart = now + home.dailyGrab.startHours * 3_600_000L;
        home.grabEnd = now + home.dailyGrab.endHours * 3_600_000L;
        server.route("POST market/api/v2/home/getHomePage", call -> server.ok(home.homePage(call)));
        server.route("POST market/api/v2/home/getHomePageRecommend", home::recommend);
        server.route("POST market/api/v2/home/getHomePageSeeMore", home::seeMore);
        server.route("POST market/api/v1/home/getHomeCategoryBrand", home::activity);
        server.route("POST market/api/v1/home/getHomeDailyGrab", call -> server.ok(home.dailyGrab(call)));
        server.route("POST market/api/v1/home/getImmediatelyBuy", home::immediatelyBuy);
        server.route("GET goods-service/api/v1/goodsBusinessApp/getFirstClassifyList", call -> server.ok(home.controlTitles()));
        server.route("POST market/api/v2/home/getControlGoodsSeeMore", call -> server.ok(home.controlGoods(call)));
        server.route("POST market/api/v2/home/getBrandIntroductionPage", home::brandPage);
        server.route("POST basic/api/v1/hbt/contract/sendContract", home::sendContract);
    }

    private synchronized JsonObject homePage(StubServer.Call call) {
        JsonArray activityList = new JsonArray();
        for (Section s : sections) activityList.add(section(s, call, 1, Integer.MAX_VALUE));
        JsonArray recommendList = new JsonArray();
        for (Feed f : feeds) {
            JsonObject feed = new JsonObject();
            feed.addProperty("id", f.id);
            feed.addProperty("title", f.title);
            feed.addProperty("subTitle", f.subTitle);
            recommendList.add(feed);
        }
        JsonObject data = new JsonObject();
        data.add("homeBannerList", links(banners));
        data.add("homeZtList", links(menus));
        data.add("activityList", activityList);
        data.add("recommendList", recommendList);
        return data;
    }

    /** A section with one page of its goods. */
    private JsonObject section(Section s, StubServer.Call call, int pageNum, int pageSize) {
        List<JsonObject> goods = new ArrayList<>();
        if (s.type == 7) {
            for (Catalogue.Offer o : distinct(o -> control(o.brandId) != null)) goods.add(product(o, call));
        } else if (s.type == 10) {
            for (Grab g : dailyGrab.goods) goods.add(grab(g, call));
        } else {
            for (String id : s.goods) goods.add(product(first(id), call));
        }
        JsonObject out = new JsonObject();
        out.addProperty("type", s.type);
        out.addProperty("advId", s.advId);
        out.addProperty("groupId", s.advId);
        out.addProperty("title", s.title);
        out.addProperty("subTitle", s.subTitle);
        out.addProperty("show", true);
        out.addProperty("total", goods.size());
        out.add("activityAdvList", links(s.ads));
        out.add("activityProductList", page(goods, pageNum, pageSize));
        return out;
    }

    private StubServer.Reply seeMore(StubServer.Call call) {
        for (Section s : sections) {
            if (s.advId.equals(call.param("advId")) && String.valueOf(s.type).equals(call.param("type"))) {
                return server.ok(section(s, call, number(call, "pageNum", 1), number(call, "pageSize", 20)));
            }
        }
        return server.error(500, "活动不存在");
    }

    private StubServer.Reply recommend(StubServer.Call call) {
        Feed feed = feeds.stream().filter(f -> f.id.equals(call.param("id"))).findFirst().orElse(null);
        if (feed == null) return server.error(500, "推荐不存在");
        List<JsonObject> goods = new ArrayList<>();
        for (Catalogue.Offer o : distinct(o -> feed.providerId.isEmpty() || feed.providerId.equals(o.providerId))) {
            goods.add(product(o, call));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", goods.size());
        data.add("recommendGoodsList", page(goods, number(call, "pageNum", 1), number(call, "pageSize", 20)));
        return server.ok(data);
    }

    /** A custom activity: the goods of its category and brand, a page at a time. */
    private StubServer.Reply activity(StubServer.Call call) {
        Activity a = activities.stream().filter(x -> x.id.equals(call.param("id"))).findFirst().orElse(null);
        if (a == null) return server.error(500, "活动不存在");
        List<JsonObject> goods = new ArrayList<>();
        for (Catalogue.Offer o : distinct(o -> (a.categoryId.isEmpty() || a.categoryId.equals(o.categoryId))
                && (a.brandId.isEmpty() || a.brandId.equals(o.brandId)))) {
            goods.add(product(o, call));
        }
        JsonObject data = new JsonObject();
        data.addProperty("url", a.url);
        data.addProperty("type", "1");
        data.addProperty("eventName", a.eventName);
        data.addProperty("contentType", 1);
        data.addProperty("value", a.id);
        data.add("goods", page(goods, number(call, "pageNum", 1), number(call, "pageSize", 10)));
        return server.ok(data);
    }

    private synchronized JsonObject dailyGrab(StubServer.Call call) {
        List<JsonObject> goods = new ArrayList<>();
        for (Grab g : dailyGrab.goods) goods.add(grab(g, call));
        JsonObject data = new JsonObject();
        data.addProperty("url", "");
        data.addProperty("show", true);
        data.addProperty("title", dailyGrab.title);
        data.addProperty("activeId", dailyGrab.activeId);
        data.addProperty("activeRuleId", dailyGrab.activeId);
        data.addProperty("startTime", grabStart);
        data.addProperty("endTime", grabEnd);
        data.add("dailyGrabs", page(goods, number(call, "pageNum", 1), number(call, "pageSize", 10)));
        return data;
    }

    /** Checks that a good of the running daily grab can still be had. */
    private synchronized StubServer.Reply immediatelyBuy(StubServer.Call call) {
        Grab g = dailyGrab.goods.stream().filter(x -> dailyGrab.activeId.equals(call.param("activityId"))
                && x.goodsId.equals(call.param("goodsId"))).findFirst().orElse(null);
        long now = System.currentTimeMillis();
        if (g == null) return server.error(500, "活动商品不存在");
        if (now < grabStart || now > grabEnd) return server.error(500, "不在活动时间内");
        if (g.sold >= g.total) return server.error(500, "已抢光");
        JsonObject data = new JsonObject();
        data.addProperty("string", g.goodsId);
        return server.ok(data);
    }

    private JsonObject grab(Grab g, StubServer.Call call) {
        JsonObject item = product(first(g.goodsId), call);
        item.addProperty("activityPrice", g.activityPrice);
        item.addProperty("totalCommodity", g.total);
        item.addProperty("count", g.sold);
        item.addProperty("salesVolume", g.sold);
        item.addProperty("canBuy", g.sold < g.total);
        // 3: sold out, cannot be bought
        if (g.sold >= g.total && item.get("buttonStatus").getAsInt() == 1) item.addProperty("buttonStatus", 3);
        item.addProperty("activeId", dailyGrab.activeId);
        item.addProperty("activeRuleId", dailyGrab.activeId);
        return item;
    }

    /** The first-level categories, as the price-controlled goods' tabs read them. */
    private JsonArray controlTitles() {
        JsonArray list = new JsonArray();
        for (Catalogue.Category c : catalogue.categories) {
            if (!c.parentId.equals("0")) continue;
            JsonObject title = new JsonObject();
            title.addProperty("id", c.id);
            title.addProperty("code", c.code);
            title.addProperty("name", c.name);
            title.addProperty("parentId", c.parentId);
            title.addProperty("logoUrl", c.logoUrl);
            title.addProperty("createTime", 0);
            title.addProperty("updateTime", 0);
            list.add(title);
        }
        return list;
    }

    /** The price-controlled goods of a first-level category (all when none is given). */
    private synchronized JsonObject controlGoods(StubServer.Call call) {
        String classifyId = call.param("classifyId");
        String shopId = shopOf(call);
        List<JsonObject> goods = new ArrayList<>();
        for (Catalogue.Offer o : distinct(o -> control(o.brandId) != null
                && (classifyId == null || classifyId.isEmpty() || classifyId.equals(o.categoryId)))) {
            Catalogue.Brand brand = catalogue.brand(o.brandId);
            JsonObject item = product(o, call);
            item.addProperty("advId", control(o.brandId).advId);
            item.addProperty("brandName", brand.name);
            item.addProperty("brandThumbnail", brand.logoUrl);
            item.addProperty("logoUrl", brand.logoUrl);
            item.addProperty("buttonShow", signed(shopId, o.brandId));
            goods.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", goods.size());
        data.add("controlGoodsList", page(goods, number(call, "pageNum", 1), number(call, "pageSize", 20)));
        return data;
    }

    /** A price-controlled brand's page: its pictures and goods. */
    private StubServer.Reply brandPage(StubServer.Call call) {
        ControlBrand c = control(call.param("brandId"));
        if (c == null || !c.advId.equals(call.param("advId"))) return server.error(500, "品牌不在管控范围");
        List<JsonObject> goods = new ArrayList<>();
        for (Catalogue.Offer o : distinct(o -> o.brandId.equals(c.brandId))) goods.add(product(o, call));
        JsonArray urls = new JsonArray();
        for (String u : c.detailUrl) urls.add(server.baseUrl() + u);
        JsonObject data = new JsonObject();
        data.addProperty("brandName", catalogue.brand(c.brandId).name);
        data.add("detailUrl", urls);
        data.addProperty("total", goods.size());
        data.add("recommendResList", page(goods, number(call, "pageNum", 1), number(call, "pageSize", 20)));
        return server.ok(data);
    }

    /**
     * Signing for a price-controlled brand: operatType 1 asks whether the shop has asked already
     * ("1") or not ("0"); 2 records the request and answers the signing page's address.
     */
    private synchronized StubServer.Reply sendContract(StubServer.Call call) {
        String shopId = call.param("shopId");
        String brandId = call.param("brandId");
        ControlBrand c = control(brandId);
        if (shopId == null || shopId.isEmpty()) return server.error(500, "门店不存在");
        if (c == null) return server.error(500, "该品牌不在管控范围");
        if (!c.signOpen) return server.error(500, "该品牌暂停签约");
        if ("1".equals(call.param("operatType"))) return server.ok(signed(shopId, brandId) ? "1" : "0");
        if (!"2".equals(call.param("operatType"))) return server.error(500, "操作类型无效");
        if (!signed(shopId, brandId)) {
            SignRequest r = new SignRequest();
            r.shopId = shopId;
            r.brandId = brandId;
            r.brandName = call.param("brandName");
            signRequests.add(r);
        }
        return server.ok(server.baseUrl() + "h5/contract?shopId=" + shopId + "&brandId=" + brandId);
    }

    private boolean signed(String shopId, String brandId) {
        return signRequests.stream().anyMatch(r -> r.shopId.equals(shopId) && r.brandId.equals(brandId));
    }

    /** The shop of the user whose token the request carries, or null. */
    private String shopOf(StubServer.Call call) {
        String userId = server.state().tokens.get(call.param("token"));
        return server.state().shops.stream().filter(s -> s.ownerId.equals(userId)).map(s -> s.id).findFirst().orElse(null);
    }

    private ControlBrand control(String brandId) {
        return controlBrands.stream().filter(c -> c.brandId.equals(brandId)).findFirst().orElse(null);
    }

    /** One offer per good (the first in the catalogue) among the offers that pass. */
    private List<Catalogue.Offer> distinct(Predicate<Catalogue.Offer> filter) {
        Map<String, Catalogue.Offer> byGood = new LinkedHashMap<>();
        for (Catalogue.Offer o : catalogue.goods) if (filter.test(o)) byGood.putIfAbsent(o.goodsId, o);
        return new ArrayList<>(byGood.values());
    }

    private Catalogue.Offer first(String goodsId) {
        return distinct(o -> o.goodsId.equals(goodsId)).get(0);
    }

    /**
     * A good as the home lists show it; a price-controlled brand's good is type 2, and its button
     * asks the shop to sign (2) until it has, else to buy (1).
     */
    private JsonObject product(Catalogue.Offer o, StubServer.Call call) {
        ControlBrand c = control(o.brandId);
        JsonObject item = new JsonObject();
        item.addProperty("goodsId", o.goodsId);
        item.addProperty("goodsName", o.goodsName);
        item.addProperty("goodsCode", o.goodsCode);
        item.addProperty("goodsSpec", o.goodsSpecStr);
        item.addProperty("brandId", o.brandId);
        item.addProperty("brandName", catalogue.brand(o.brandId).name);
        item.addProperty("providerId", o.providerId);
        item.addProperty("isProprietary", catalogue.provider(o.providerId).proprietary);
        item.addProperty("selfEmp", catalogue.provider(o.providerId).proprietary);
        item.addProperty("thumbnail", o.thumbnail);
        item.addProperty("url", o.thumbnail);
        item.addProperty("templatePrice", o.price);
        item.addProperty("activityPrice", o.activePrice);
        item.addProperty("goodsType", c == null ? 1 : 2);
        item.addProperty("buttonStatus", c != null && !signed(shopOf(call), o.brandId) ? 2 : 1);
        item.addProperty("canBuy", o.quantity > 0);
        item.addProperty("totalCommodity", o.quantity);
        item.addProperty("count", 0);
        item.addProperty("salesVolume", 0);
        item.addProperty("show", true);
        return item;
    }

    /** Links as the app reads them; a web page's address is this server's. */
    private JsonArray links(List<Link> links) {
        JsonArray list = new JsonArray();
        for (Link l : links) {
            JsonObject link = new JsonObject();
            link.addProperty("title", l.title == null ? "" : l.title);
            link.addProperty("thumbnail", l.thumbnail);
            link.addProperty("linkType", l.linkType);
            link.addProperty("linkValue", l.linkType == 2 ? server.baseUrl() + l.linkValue : l.linkValue);
            link.addProperty("providerId", l.providerId);
            list.add(link);
        }
        return list;
    }

    private static JsonArray page(List<JsonObject> items, int pageNum, int pageSize) {
        JsonArray list = new JsonArray();
        StubServer.page(items, pageNum, pageSize).forEach(list::add);
        return list;
    }

    private static int number(StubServer.Call call, String name, int otherwise) {
        String value = call.param(name);
        return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
    }
}
