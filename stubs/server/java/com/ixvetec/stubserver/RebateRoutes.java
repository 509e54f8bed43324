// Stand-in backend for the app (not part of the app): store owners' rebate accounts, their records
// and their shops' monthly business plans, seeded from /stubserver/rebate.json.
package com.ixvetec.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class RebateRoutes {
    List<Account> accounts;
    List<Record> records;
    List<Plan> plans;

    /** A user's account: the brands its rebate is kept by; each brand's amount is the sum of its records. */
    static final class Account {
        String userId;
        String shopId;
        String shopName;
        List<Brand> brands;
    }

    static final class Brand {
        String brandId;
        String brandName;
        /** 1, 2: only the brand's goods; 3, 4: all the brand's goods; 5: all goods. */
        int deductScope;
        /** 1 = common goods, 2 = controlled goods. */
        int goodsType;
    }

    /** A change of a brand's rebate: a positive amount is income, a negative one is paid out. */
    static final class Record {
        String userId;
        String brandId;
        String brandName;
        int goodsType;
        String orderCode;
        double tradeAmount;
        /** 1 target reached, 2 order refund returned, 3 order deduction, 4 order refund deducted, 5 platform adjustment. */
        int tradeType;
        /** "yyyy-MM-dd HH:mm"; answered as milliseconds. */
        String createTime;
    }

    /** A shop's target for a brand in a month ("yyyy-MM"); reached when the result meets the target. */
    static final class Plan {
        String id;
        String shopId;
        String brandId;
        String brandName;
        String planTime;
        int targetNum;
        int resultNum;
        double rebate;
    }

    static void register(StubServer server) {
        RebateRoutes rebate = State.seed("rebate.json", RebateRoutes.class);
        server.area(rebate);
        server.route("GET order/api/v1/c/rebate/account", call -> rebate.account(server, call.param("userId")));
        server.route("GET order/api/v1/c/rebate/account/record", call -> server.ok(rebate.records(call)));
        server.route("POST basic/api/v1/hbt/baseShopBusinessPlan/selectPage", call -> server.ok(rebate.plans(call)));
    }

    /** The account's total and, per brand, the sum of the brand's records. */
    private synchronized StubServer.Reply account(StubServer server, String userId) {
        Account account = accounts.stream().filter(a -> a.userId.equals(userId)).findFirst().orElse(null);
        if (account == null) return server.error(500, "返利账户不存在");
        List<Map<String, Object>> detail = new ArrayList<>();
        double total = 0;
        for (Brand brand : account.brands) {
            double amount = records.stream().filter(r -> r.userId.equals(userId) && r.brandId.equals(brand.brandId))
                    .mapToDouble(r -> r.tradeAmount).sum();
            total += amount;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("amount", amount);
            item.put("brandId", brand.brandId);
            item.put("brandName", brand.brandName);
            item.put("deductScope", brand.deductScope);
            item.put("goodsType", brand.goodsType);
            detail.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("amount", total);
        data.add("detail", new Gson().toJsonTree(detail));
        data.addProperty("shopId", account.shopId);
        data.addProperty("shopName", account.shopName);
        return server.ok(data);
    }

    /** A page of the user's records, newest first; type 1 keeps income, -1 payments, none all. */
    private synchronized Map<String, Object> records(StubServer.Call call) {
        String userId = call.param("userId");
        String type = call.param("type");
        List<Record> found = records.stream()
                .filter(r -> r.userId.equals(userId))
                .filter(r -> type == null || ("1".equals(type) ? r.tradeAmount > 0 : "-1".equals(type) && r.tradeAmount < 0))
                .sorted(Comparator.comparing((Record r) -> r.createTime).reversed())
                .collect(Collectors.toList());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Record r : page(found, call.param("pageNum"), call.param("pageSize"))) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("brandName", r.brandName);
            item.put("createTime", millis(r.createTime));
            item.put("goodsType", r.goodsType);
            item.put("orderCode", r.orderCode);
            item.put("tradeAmount", r.tradeAmount);
            item.put("tradeType", r.tradeType);
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        data.put("totalRecord", found.size());
        return data;
    }

    /** A page of the shop's plans, newest month first, by brand name, reached or not, and months within the dates. */
    private synchronized Map<String, Object> plans(StubServer.Call call) {
        String shopId = call.param("shopId");
        String brandName = call.param("brandName");
        String reached = call.param("isReached");
        String start = call.param("startTime");
        String end = call.param("endTime");
        List<Plan> found = plans.stream()
                .filter(p -> p.shopId.equals(shopId))
                .filter(p -> brandName == null || p.brandName.contains(brandName))
                .filter(p -> reached == null || Integer.parseInt(reached) == (p.resultNum >= p.targetNum ? 1 : 0))
                .filter(p -> start == null || start.isEmpty() || p.planTime.compareTo(start.substring(0, 7)) >= 0)
                .filter(p -> end == null || end.isEmpty() || p.planTime.compareTo(end.substring(0, 7)) <= 0)
                .sorted(Comparator.comparing((Plan p) -> p.planTime).reversed().thenComparing(p -> p.brandName))
                .collect(Collectors.toList());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Plan p : page(found, call.param("pageNum"), call.param("pageSize"))) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("brandId", p.brandId);
            item.put("brandName", p.brandName);
            item.put("id", p.id);
            item.put("iscomplete", p.resultNum >= p.targetNum ? 1 : 0);
            item.put("planTime", p.planTime);
            item.put("rebate", p.rebate);
            item.put("resultNum", p.resultNum);
            item.put("shopId", p.shopId);
            item.put("targetNum", p.targetNum);
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        data.put("pageNum", Integer.parseInt(call.param("pageNum")));
        data.put("pageSize", Integer.parseInt(call.param("pageSize")));
        data.put("total", found.size());
        return data;
    }

    private static <T> List<T> page(List<T> all, String pageNum, String pageSize) {
        return StubServer.page(all, Integer.parseInt(pageNum), Integer.parseInt(pageSize));
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException("bad time in /stubserver/rebate.json: " + time, e);
        }
    }
}
