// Stand-in backend for the app (not part of the app): a good's detail page and the add-to-cart
// dialog's batches and specs, computed from the catalogue's offers of the good; the goods' other
// facts (origin, shelf life, pictures, promotions) and the shops' price rules are seeded from
// /stubserver/detail.json, the coupons are CouponRoutes', the addresses AddressRoutes'.
package com.ixvetec.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class DetailRoutes {
    private static final Gson GSON = new Gson();
    List<Good> goods;
    List<Promotion> promotions;
    List<Rule> rules;

    static final class Good {
        String goodsId;
        String originPlace;
        int shelfLife;
        String weight;
        List<String> pictures = new ArrayList<>();
        List<String> details = new ArrayList<>();
    }

    /** 1 rebate, 2 discount, 3 gift (the giveaway goods by id). */
    static final class Promotion {
        String goodsId;
        int activityType;
        List<String> activityInfoList;
        List<String> giveaway = new ArrayList<>();
    }

    /** A shop's rule for a good: its price hidden until the shop is let buy it, or not set (price control). */
    static final class Rule {
        String shopId;
        String goodsId;
        boolean hidden;
        boolean unpriced;
    }

    static void register(StubServer server) {
        DetailRoutes detail = State.seed("detail.json", DetailRoutes.class);
        server.route("POST goods/api/v1/goodsBusinessApp/getGoodsBusinessById", call -> detail.detail(server, call));
        server.route("POST goods/api/v1/c/goods/batch", call -> detail.batches(server, call));
        server.route("POST goods/api/v1/c/goods/assign", call -> server.ok(detail.assign(server, call)));
        server.route("GET goods/img/*", detail::picture);
    }

    /** A picture named in the seed: a plain grey square, as the seed holds no art. */
    private StubServer.Reply picture(StubServer.Call call) throws java.io.IOException {
        boolean known = goods.stream().anyMatch(g -> g.pictures.contains(call.tail) || g.details.contains(call.tail));
        if (!known) return new StubServer.Reply(404, "text/plain; charset=utf-8", new byte[0]);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, 0xCCCCCC);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return new StubServer.Reply(200, "image/png", out.toByteArray());
    }

    private StubServer.Reply detail(StubServer server, StubServer.Call call) {
        List<Catalogue.Offer> offers = offers(server, call);
        if (offers.isEmpty()) return server.error(500, "商品不存在");
        Catalogue catalogue = server.catalogue();
        Catalogue.Offer first = offers.get(0);
        String shopId = call.param("shopId");
        Rule rule = rules.stream().filter(r -> r.shopId.equals(shopId) && r.goodsId.equals(first.goodsId)).findFirst().orElse(null);
        Good good = goods.stream().filter(g -> g.goodsId.equals(first.goodsId)).findFirst().orElse(new Good());
        boolean show = rule == null || !rule.hidden;
        boolean proprietary = catalogue.provider(first.providerId).proprietary;
        WhiteListRoutes whiteList = server.area(WhiteListRoutes.class);
        boolean applied = !show && whiteList.entries.stream().anyMatch(e -> e.status == 1 && e.shopId.equals(shopId)
                && e.brandId.equals(first.brandId) && e.providerId.equals(first.providerId));

        JsonObject message = new JsonObject();
        message.addProperty("goodsId", first.goodsId);
        message.addProperty("goodsName", first.goodsName);
        message.addProperty("goodsType", first.goodType);
        message.addProperty("isProprietary", proprietary);
        message.addProperty("applyProcessing", applied);
        if (rule != null && rule.unpriced) {
            message.addProperty("templatePrice", 0.0);
        } else {
            double low = offers.stream().mapToDouble(o -> o.price).min().getAsDouble();
            message.addProperty("templatePrice", low);
            message.addProperty("lowPrice", low);
            message.addProperty("highPrice", offers.stream().mapToDouble(o -> o.price).max().getAsDouble());
        }

        List<Catalogue.Offer> active = offers.stream().filter(o -> o.activePrice > 0).collect(Collectors.toList());
        JsonObject activity = new JsonObject();
        activity.addProperty("show", !active.isEmpty());
        activity.addProperty("activityType", active.isEmpty() ? 0 : 3);
        if (!active.isEmpty()) {
            double low = active.stream().mapToDouble(o -> o.activePrice).min().getAsDouble();
            activity.addProperty("activityPrice", low);
            activity.addProperty("lowActivityPrice", low);
            activity.addProperty("highActivityPrice", active.stream().mapToDouble(o -> o.activePrice).max().getAsDouble());
        }

        Catalogue.Category category = catalogue.category(first.categoryId);
        Catalogue.Category sub = catalogue.category(first.subCategoryId);
        JsonObject facts = new JsonObject();
        facts.addProperty("brandId", first.brandId);
        facts.addProperty("brandName", catalogue.brand(first.brandId).name);
        facts.addProperty("categoryId", first.categoryId);
        facts.addProperty("categoryName", category.name);
        facts.addProperty("subCategoryId", first.subCategoryId);
        facts.addProperty("subCategoryName", sub.name);
        facts.addProperty("lastCategoryId", first.subCategoryId);
        facts.addProperty("lastCategoryName", sub.name);
        facts.addProperty("goodsCode", first.goodsCode);
        facts.addProperty("goodsSpec", first.goodsSpecStr);
        facts.addProperty("unitName", first.unitName);
        facts.addProperty("originPlace", good.originPlace);
        facts.addProperty("shelfLife", good.shelfLife);
        facts.addProperty("weight", good.weight);

        JsonArray promotionList = new JsonArray();
        for (Promotion p : promotions) {
            if (!p.goodsId.equals(first.goodsId)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("show", true);
            row.addProperty("activityType", p.activityType);
            row.add("activityInfoList", GSON.toJsonTree(p.activityInfoList));
            JsonArray gifts = new JsonArray();
            for (String id : p.giveaway) {
                Catalogue.Offer gift = catalogue.goods.stream().filter(o -> o.goodsId.equals(id)).findFirst().get();
                JsonObject g = new JsonObject();
                g.addProperty("goodsId", id);
                g.addProperty("goodsName", gift.goodsName);
                g.addProperty("thumbnail", gift.thumbnail);
                gifts.add(g);
            }
            row.add("giveawayGoodsList", gifts);
            promotionList.add(row);
        }

        CouponRoutes coupons = server.area(CouponRoutes.class);
        JsonObject data = new JsonObject();
        data.add("goodsMessage", message);
        data.add("goodsActivity", activity);
        data.add("goodsDetail", facts);
        data.add("goodsPromotionList", promotionList);
        data.add("goodsTicket", GSON.toJsonTree(coupons.forGoods(call.param("userId"), CouponRoutes.company(server, call), first.goodsId)));
        data.add("shopUrlList", GSON.toJsonTree(urls(server, good.pictures)));
        data.add("detailUrlList", GSON.toJsonTree(urls(server, good.details)));
        data.addProperty("show", show);
        data.addProperty("applyProcessing", applied);
        return server.ok(data);
    }

    /** The good's batches, with the pack sizes each has, its pack sizes, the user's addresses and its price range. */
    private StubServer.Reply batches(StubServer server, StubServer.Call call) {
        List<Catalogue.Offer> offers = offers(server, call);
        if (offers.isEmpty()) return server.error(500, "商品不存在");
        Catalogue.Offer first = offers.get(0);
        Map<Integer, JsonObject> units = new LinkedHashMap<>();
        Map<String, JsonObject> batches = new LinkedHashMap<>();
        for (Catalogue.Offer o : offers) {
            JsonObject unit = new JsonObject();
            unit.addProperty("id", String.valueOf(o.multiple));
            unit.addProperty("multiple", o.multiple);
            unit.addProperty("unitId", o.unitName);
            unit.addProperty("unitName", o.unitName);
            unit.addProperty("isClick", true);
            units.putIfAbsent(o.multiple, unit);
            JsonObject batch = batches.computeIfAbsent(o.batchNo, no -> {
                JsonObject b = new JsonObject();
                b.addProperty("batchNo", no);
                b.addProperty("produceDate", o.produceDate);
                b.add("salesUnits", new JsonArray());
                b.addProperty("disable", true);
                b.addProperty("active", false);
                return b;
            });
            batch.getAsJsonArray("salesUnits").add(unit);
            if (o.quantity >= o.multiple) batch.addProperty("disable", false);
            if (o.activePrice > 0) batch.addProperty("active", true);
        }
        List<Double> prices = offers.stream().map(o -> o.activePrice > 0 ? o.activePrice : o.price).sorted().collect(Collectors.toList());
        double low = prices.get(0);
        double high = prices.get(prices.size() - 1);
        JsonObject info = new JsonObject();
        info.addProperty("lowPrice", low);
        info.addProperty("highPrice", low == high ? 0.0 : high);
        info.addProperty("templatePrice", low);
        info.addProperty("thumbnail", first.thumbnail);
        info.addProperty("goodsName", first.goodsName);
        info.addProperty("goodsSpec", first.goodsSpecStr);
        info.addProperty("goodsId", first.goodsId);
        info.add("providerIds", GSON.toJsonTree(offers.stream().map(o -> o.providerId).distinct().collect(Collectors.toList())));
        info.addProperty("isProprietary", server.catalogue().provider(first.providerId).proprietary);
        info.addProperty("minCount", Math.max(1, first.minCount));

        JsonArray address = new JsonArray();
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (AddressRoutes.Address a : server.area(AddressRoutes.class).addresses) {
            if (!a.userId.equals(call.param("userId"))) continue;
            JsonObject row = GSON.toJsonTree(a).getAsJsonObject();
            try {
                row.addProperty("createTime", time.parse(a.createTime).getTime());
                row.addProperty("updateTime", time.parse(a.updateTime).getTime());
            } catch (java.text.ParseException e) {
                throw new IllegalStateException(e);
            }
            address.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("batches", new JsonArray());
        batches.values().forEach(data.getAsJsonArray("batches")::add);
        data.add("units", GSON.toJsonTree(units.values()));
        data.add("address", address);
        data.add("goodsInfo", info);
        data.addProperty("soldOut", offers.stream().allMatch(o -> o.quantity < o.multiple));
        return server.ok(data);
    }

    /** The offer of the batch and pack size chosen: its stock and limit in base units and its price per base unit; null when none. */
    private JsonObject assign(StubServer server, StubServer.Call call) {
        String batchNo = call.json.getAsJsonObject("batch").get("batchNo").getAsString();
        int multiple = call.json.getAsJsonObject("unit").get("multiple").getAsInt();
        Catalogue.Offer offer = offers(server, call).stream().filter(o -> o.batchNo.equals(batchNo) && o.multiple == multiple)
                .findFirst().orElse(null);
        if (offer == null) return null;
        JsonObject data = new JsonObject();
        data.addProperty("quantity", offer.quantity);
        data.addProperty("goodsId", offer.goodsId);
        data.addProperty("price", (offer.activePrice > 0 ? offer.activePrice : offer.price) / offer.multiple);
        data.addProperty("providerId", offer.providerId);
        data.addProperty("purchaseLimit", offer.purchaseLimit);
        return data;
    }

    /** The catalogue's offers of the good by the providers asked for (by any provider when none of them offers it). */
    private static List<Catalogue.Offer> offers(StubServer server, StubServer.Call call) {
        String goodsId = call.param("goodsId");
        List<String> providers = new ArrayList<>();
        if (call.json.has("providers")) call.json.getAsJsonArray("providers").forEach(e -> providers.add(e.getAsString()));
        List<Catalogue.Offer> all = server.catalogue().goods.stream().filter(o -> o.goodsId.equals(goodsId)).collect(Collectors.toList());
        List<Catalogue.Offer> asked = all.stream().filter(o -> providers.contains(o.providerId)).collect(Collectors.toList());
        return asked.isEmpty() ? all : asked;
    }

    private static List<String> urls(StubServer server, List<String> names) {
        return names.stream().map(n -> server.baseUrl() + "goods/img/" + n).collect(Collectors.toList());
    }
}
