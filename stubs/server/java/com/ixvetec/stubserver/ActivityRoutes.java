// Stand-in backend for the app (not part of the app): the market's activities (full gift, discount,
// new customer) with their rules and the catalogue's goods, and the customer shops that join them, as
// a city manager lists, joins and leaves them for a shop. Seeded from /stubserver/activity.json.
package com.ixvetec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ActivityRoutes {
    List<Activity> activities;
    private transient StubServer server;

    static final class Activity {
        String id, name, startTime, endTime;
        /** 1 full gift, 2 discount, 5 new customer. */
        int type;
        /** The customer types that may join, and the shops that have. */
        List<String> shopTypes, shops;
        /** Only shops that have not ordered yet may join. */
        boolean newShopsOnly;
        List<Rule> rules;
    }

    static final class Rule {
        /** 1 all goods, 2 the goods listed, 3 all but the goods listed. */
        int joinType;
        JsonArray describe;
        List<Good> goods;
    }

    static final class Good {
        String goodsId;
        List<Batch> batches;
    }

    static final class Batch {
        String batchNo;
        int activityPrice, limitNum;
    }

    static void register(StubServer server) {
        ActivityRoutes routes = State.seed("activity.json", ActivityRoutes.class);
        routes.server = server;
        server.route("POST market-service/api/v4/activity/getAssignedActivityByShopId", routes::list);
        server.route("POST market-service/api/v4/activity/getAssignedActivityDetails", routes::detail);
        // The app sends this path with a doubled slash.
        server.route("POST market-service/api//v4/activity/updateAssignStatusV4", routes::leave);
        server.route("POST market-service/api/v1/activity/updateAssign", routes::join);
    }

    /** assign 1: the activities the shop joins; 2: those it can join. By name and type (0 all), one page. */
    private synchronized StubServer.Reply list(StubServer.Call call) {
        String shopId = call.param("shopId");
        boolean joined = "1".equals(call.param("assign"));
        String name = call.param("activityName");
        int type = Integer.parseInt(call.param("activityType"));
        int pageNum = Integer.parseInt(call.param("pageNum"));
        int pageSize = Integer.parseInt(call.param("pageSize"));
        List<Activity> found = new ArrayList<>();
        for (Activity a : activities) {
            if (a.shops.contains(shopId) != joined || type != 0 && a.type != type) continue;
            if (name != null && !a.name.contains(name)) continue;
            found.add(a);
        }
        JsonArray list = new JsonArray();
        for (Activity a : StubServer.page(found, pageNum, pageSize)) {
            JsonObject row = new JsonObject();
            row.addProperty("activityId", a.id);
            row.addProperty("activityName", a.name);
            row.addProperty("activityType", a.type);
            row.addProperty("startTime", a.startTime);
            row.addProperty("endTime", a.endTime);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("activityList", list);
        data.addProperty("total", found.size());
        return server.ok(data);
    }

    /** An activity's rules, each with its descriptions and the catalogue's goods it names. */
    private synchronized StubServer.Reply detail(StubServer.Call call) {
        Activity a = find(call.param("activityId"));
        if (a == null) return server.error(500, "活动不存在");
        Catalogue catalogue = server.catalogue();
        JsonArray rules = new JsonArray();
        for (Rule r : a.rules) {
            JsonArray goods = new JsonArray();
            for (Good g : r.goods) {
                Catalogue.Offer o = catalogue.goods.stream().filter(x -> x.goodsId.equals(g.goodsId)).findFirst().orElseThrow();
                JsonObject good = new JsonObject();
                good.addProperty("goodsName", o.goodsName);
                good.addProperty("goodsCode", o.goodsCode);
                good.addProperty("thumbnail", o.thumbnail);
                good.addProperty("existBatch", g.batches.stream().anyMatch(b -> !b.batchNo.isEmpty()));
                JsonArray batches = new JsonArray();
                for (Batch b : g.batches) {
                    JsonObject batch = new JsonObject();
                    batch.addProperty("batchNo", b.batchNo);
                    batch.addProperty("activityPrice", b.activityPrice);
                    batch.addProperty("limitNum", b.limitNum);
                    batches.add(batch);
                }
                good.add("batchList", batches);
                goods.add(good);
            }
            JsonObject rule = new JsonObject();
            rule.addProperty("joinType", r.joinType);
            rule.add("ruleDescribeList", r.describe);
            rule.add("preferentialRuleList", new JsonArray());
            rule.add("goodsList", goods);
            rules.add(rule);
        }
        JsonObject data = new JsonObject();
        data.addProperty("activityName", a.name);
        data.addProperty("activityType", a.type);
        data.addProperty("startTime", a.startTime);
        data.addProperty("endTime", a.endTime);
        data.add("ruleList", rules);
        return server.ok(data);
    }

    /** Takes the shops out of the activity; answers how many were in it. */
    private synchronized StubServer.Reply leave(StubServer.Call call) {
        Activity a = find(call.param("activityId"));
        if (a == null) return server.error(500, "活动不存在");
        int removed = 0;
        for (JsonElement id : call.json.getAsJsonArray("ids")) {
            if (a.shops.remove(id.getAsString())) removed++;
        }
        return server.ok(removed);
    }

    /** Joins the shops to the activity; answers the shops refused, each with its reason. */
    private synchronized StubServer.Reply join(StubServer.Call call) {
        Activity a = find(call.param("activityId"));
        if (a == null) return server.error(500, "活动不存在");
        JsonArray refused = new JsonArray();
        for (JsonElement e : call.json.getAsJsonArray("list")) {
            JsonObject shop = e.getAsJsonObject();
            String shopId = shop.get("companyId").getAsString();
            String reason = null;
            if (a.shops.contains(shopId)) {
                reason = "门店已参加该活动";
            } else if (!a.shopTypes.contains(shop.get("type").getAsString())) {
                reason = "门店类型不在活动范围内";
            } else if (a.newShopsOnly && server.state().orders.stream().anyMatch(o -> o.shopId.equals(shopId))) {
                reason = "门店已有订单，不是新客户";
            }
            if (reason == null) {
                a.shops.add(shopId);
                continue;
            }
            JsonObject fail = new JsonObject();
            fail.addProperty("activityName", a.name);
            fail.addProperty("activityType", String.valueOf(a.type));
            fail.addProperty("companyId", shopId);
            fail.addProperty("companyName", shop.get("companyName").getAsString());
            fail.addProperty("serviceId", shop.get("serviceId").getAsString());
            fail.addProperty("failReason", reason);
            fail.addProperty("appFailReason", reason);
            refused.add(fail);
        }
        return server.ok(refused);
    }

    private Activity find(String id) {
        return activities.stream().filter(a -> a.id.equals(id)).findFirst().orElse(null);
    }
}
