// Stand-in backend for the app (not part of the app): registration of stores and suppliers, and the
// address geocoder that the registration forms ask. A store registers as a store owner with a shop
// (State.users, State.shops) or updates its shop; a supplier is kept here. Service providers come
// from /stubserver/shop.json, their city managers from State.users, categories and brands from the
// catalogue; the geocoder's places (each region of the app's province.json with its centre) from
// /stubserver/register.json.
package com.ixvetec.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class RegisterRoutes {
    List<Place> places;
    /** The next id handed to a new user, shop or supplier. */
    int nextId;
    private final List<JsonObject> suppliers = new ArrayList<>();
    private transient StubServer server;

    /** A brand of the catalogue as a label (FenLeiFirstBean). */
    static final class Label {
        String id, code, name, createTime = "", dl = "", logoUrl = "", parentId = "", remark = "", shopId = "", updateTime = "";
    }

    /** A region and its centre, "longitude,latitude". */
    static final class Place {
        String province, city, district, adcode, location;
    }

    static void register(StubServer server) {
        RegisterRoutes routes = State.seed("register.json", RegisterRoutes.class);
        routes.server = server;
        Map<String, ShopRoutes.Shop> shops = State.seed("shop.json", ShopRoutes.class).shops;
        server.route("POST basic/api/v1/hbt/customer/listServiceProvider", call -> routes.providers(shops, call));
        server.route("GET basic/api/v1/hbt/customer/listCityManager", routes::managers);
        server.route("GET basic/api/v1/hbt/user/getGoodsLabelList", call -> server.ok(routes.brands()));
        server.route("GET basic/api/v1/hbt/user/validPhone", routes::validPhone);
        server.route("POST basic/api/v1/hbt/user/userRegister", routes::userRegister);
        // The suppliers registered, for whoever reads them (the app has no screen for it).
        server.route("GET basic/api/v1/hbt/supplier/list", call -> server.ok(routes.suppliers));
        server.route("GET v3/geocode/geo", routes::geocode);
    }

    /** Service providers (shops without a parent), by name and id if asked. */
    private StubServer.Reply providers(Map<String, ShopRoutes.Shop> shops, StubServer.Call call) {
        String name = call.param("name");
        String id = call.param("shopID");
        List<JsonObject> found = new ArrayList<>();
        for (ShopRoutes.Shop s : shops.values()) {
            if (!s.parentId.isEmpty()) continue;
            if (name != null && !name.isEmpty() && !s.name.contains(name)) continue;
            if (id != null && !id.isEmpty() && !s.shopId.equals(id)) continue;
            JsonObject p = new JsonObject();
            p.addProperty("shopId", s.shopId);
            p.addProperty("name", s.name);
            p.addProperty("province", s.province);
            p.addProperty("city", s.city);
            p.addProperty("area", s.area);
            p.addProperty("address", s.address);
            p.addProperty("linkName", s.linkName);
            p.addProperty("linkPhone", s.linkPhone);
            p.addProperty("shopCode", "");
            p.addProperty("businessType", 1);
            p.addProperty("isSelect", false);
            found.add(p);
        }
        return server.ok(found);
    }

    /** The city managers working for a service provider. */
    private StubServer.Reply managers(StubServer.Call call) {
        List<Map<String, String>> found = new ArrayList<>();
        for (State.User u : server.state().users) {
            if (u.type == 1 && u.serviceProviderId != null && u.serviceProviderId.equals(call.param("shopId"))) {
                found.add(Map.of("userId", u.id, "name", u.name, "phoneNumber", u.mobile));
            }
        }
        return server.ok(found);
    }

    /** Checks that a mobile is not yet a supplier's and sends it a code. */
    private synchronized StubServer.Reply validPhone(StubServer.Call call) {
        String phone = call.param("phone");
        if (phone == null || !phone.matches("1\\d{10}")) return server.error(500, "手机号无效");
        if (supplierOf(phone) != null) return server.error(500, "该手机号已注册");
        server.state().codes.put(phone, String.format("%06d", (int) (Math.random() * 1_000_000)));
        return server.ok(Map.of("code", true));
    }

    /** A supplier's registration (userType 4), else a store's: new, or an update of the user's shop. */
    private synchronized StubServer.Reply userRegister(StubServer.Call call) {
        JsonObject body = call.json;
        if (body == null) return server.error(500, "参数错误");
        boolean supplier = "4".equals(call.param("userType"));
        String phone = call.param("linkPhone");
        String[] required = supplier
                ? new String[]{"enterpriseName", "linkName", "linkPhone", "creditCode", "province", "city", "address", "principal",
                "idcardNumber", "licenseUrl", "idcardFront", "idcardReverse"}
                : new String[]{"name", "enterpriseName", "linkName", "linkPhone", "isStore", "province", "city", "address",
                "licenseUrl", "shopHeadUrl", "showUrl"};
        for (String field : required) {
            if (call.param(field) == null || call.param(field).isBlank()) return server.error(500, "缺少" + field);
        }
        String code = call.param("code");
        if (code == null || !code.equals(server.state().codes.get(phone))) return server.error(500, "验证码错误");
        StubServer.Reply refused = supplier ? addSupplier(body) : store(call);
        if (refused == null) server.state().codes.remove(phone);
        return refused != null ? refused : supplier ? server.ok(Map.of("userId", body.get("id").getAsString()))
                : server.ok(server.signIn(server.state().account(phone, "2"), "2"));
    }

    /** Keeps a new supplier; null when done, else the refusal. */
    private StubServer.Reply addSupplier(JsonObject body) {
        if (supplierOf(body.get("linkPhone").getAsString()) != null) return server.error(500, "该手机号已注册");
        for (String field : new String[]{"companyType", "qualification", "tradingType"}) {
            if (!body.has(field) || body.get(field).getAsInt() <= 0) return server.error(500, "缺少" + field);
        }
        Catalogue catalogue = server.catalogue();
        if (!known(body.get("mainCategory"), id -> catalogue.category(id) != null && catalogue.category(id).parentId.equals("0"))
                || !known(body.get("mainBranch"), id -> catalogue.brand(id) != null)) {
            return server.error(500, "请选择主营分类和品牌");
        }
        if (!body.has("qualificationUrl") || body.getAsJsonArray("qualificationUrl").isEmpty()) {
            return server.error(500, "请上传品牌资质证明照片");
        }
        body.remove("code");
        body.addProperty("id", String.valueOf(nextId++));
        suppliers.add(body);
        return null;
    }

    /** The catalogue's brands as labels. */
    private List<Label> brands() {
        List<Label> labels = new ArrayList<>();
        for (Catalogue.Brand b : server.catalogue().brands) {
            Label label = new Label();
            label.id = b.id;
            label.code = "B" + b.id;
            label.name = b.name;
            label.logoUrl = b.logoUrl;
            labels.add(label);
        }
        return labels;
    }

    /** Whether the value is a JSON text of a non-empty map whose ids are all known. */
    private static boolean known(JsonElement value, java.util.function.Predicate<String> known) {
        if (value == null || value.isJsonNull()) return false;
        JsonObject chosen = new Gson().fromJson(value.getAsString(), JsonObject.class);
        return chosen != null && chosen.size() > 0
                && chosen.keySet().stream().allMatch(known);
    }

    private JsonObject supplierOf(String phone) {
        return suppliers.stream().filter(s -> s.get("linkPhone").getAsString().equals(phone)).findFirst().orElse(null);
    }

    /** Makes the store owner and shop, or updates the shop of the user that sends shopId; null when done. */
    private StubServer.Reply store(StubServer.Call call) {
        State state = server.state();
        String isStore = call.param("isStore");
        String managerId = "";
        if ("4".equals(isStore)) {
            State.User manager = state.user(String.valueOf(call.param("cityManagerId")));
            if (manager == null || manager.type != 1 || !String.valueOf(manager.serviceProviderId).equals(call.param("serviceProviderId"))) {
                return server.error(500, "请选择对应城市经理");
            }
            managerId = manager.id;
        }
        String shopId = call.param("shopId");
        State.Shop shop;
        State.User owner;
        if (shopId != null && !shopId.isEmpty()) {
            shop = state.shops.stream().filter(s -> s.id.equals(shopId)).findFirst().orElse(null);
            owner = state.user(String.valueOf(call.param("userId")));
            if (shop == null || owner == null || !shop.ownerId.equals(owner.id)) return server.error(500, "门店不存在");
            State.User other = state.account(call.param("linkPhone"), "2");
            if (other != null && other != owner) return server.error(500, "该手机号已注册");
        } else {
            if (state.account(call.param("linkPhone"), "2") != null) return server.error(500, "该手机号已注册");
            owner = new State.User();
            owner.id = String.valueOf(nextId++);
            owner.type = 2;
            // No password yet: the owner signs in by code, or sets one through "forgot password".
            owner.password = java.util.UUID.randomUUID().toString();
            state.users.add(owner);
            shop = new State.Shop();
            shop.id = String.valueOf(nextId++);
            shop.ownerId = owner.id;
            state.shops.add(shop);
        }
        owner.name = call.param("linkName");
        owner.mobile = call.param("linkPhone");
        // Registered or updated: waiting for the city manager's audit of its data (2), as its customer below.
        owner.goTo = 2;
        owner.serviceProviderId = call.param("serviceProviderId");
        shop.name = call.param("name");
        shop.type = isStore;
        shop.managerId = managerId;
        shop.enterpriseName = call.param("enterpriseName");
        shop.linkName = call.param("linkName");
        shop.linkPhone = call.param("linkPhone");
        shop.province = call.param("province");
        shop.city = call.param("city");
        shop.area = call.param("area");
        shop.address = call.param("address");
        shop.licenseUrl = call.param("licenseUrl");
        shop.shopHeadUrl = call.param("shopHeadUrl");
        shop.showUrl = call.param("showUrl");
        shop.longitude = call.param("longitude");
        shop.latitude = call.param("latitude");
        CustomerRoutes.Customer customer = server.area(CustomerRoutes.class).find(shop.id);
        customer.signStatus = owner.goTo;
        customer.reasonRejection = "";
        return null;
    }

    /** The centre of the region that the address begins with, in the geocoder's own JSON form; no result for an unknown one. */
    private StubServer.Reply geocode(StubServer.Call call) {
        String address = call.text("address").replace(" ", "");
        JsonObject out = new JsonObject();
        out.addProperty("status", "1");
        out.addProperty("info", "OK");
        out.addProperty("infocode", "10000");
        List<JsonObject> geocodes = new ArrayList<>();
        for (Place p : places) {
            if (!address.startsWith(p.province + p.city + p.district)
                    && !(p.province.equals(p.city) && address.startsWith(p.province + p.district))) continue;
            JsonObject g = new JsonObject();
            g.addProperty("formatted_address", address);
            g.addProperty("country", "中国");
            g.addProperty("province", p.province);
            g.addProperty("city", p.city);
            g.addProperty("citycode", "");
            g.addProperty("district", p.district);
            g.addProperty("adcode", p.adcode);
            g.addProperty("level", "区县");
            g.addProperty("location", p.location);
            geocodes.add(g);
            break;
        }
        out.addProperty("count", String.valueOf(geocodes.size()));
        out.add("geocodes", new Gson().toJsonTree(geocodes));
        return new StubServer.Reply(200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }
}
