// Stand-in backend for the app (not part of the app): its in-memory data, loaded from seed.json.
package com.ixvetec.stubserver;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class State {
    /** Apps by appId. */
    public Map<String, App> apps;
    /** Web view pages by name ("protocol", "policy", "about"). */
    public Map<String, Page> pages;
    public List<User> users;
    public List<Shop> shops;
    /** Every shop's orders, one per provider, in the order they were placed. */
    public List<Order> orders;
    /** Login codes sent, by mobile; a code is used up by the login that takes it. */
    public Map<String, String> codes = new HashMap<>();
    /** Signed-in users' ids by the token handed out at login. */
    public Map<String, String> tokens = new HashMap<>();

    public static final class App {
        public String latestVersion;
        /** Lowest version still allowed; older ones must update. */
        public String minVersion;
        public String updateInfo;

        /** Path of the latest package relative to the base URL, e.g. "download/app-3.2.0.apk". */
        public String downloadPath() {
            return "download/app-" + latestVersion + ".apk";
        }
    }

    public static final class Page {
        public String title;
        public String body;
    }

    public static final class User {
        public String id;
        /** 1 = city manager, 2 = store owner. */
        public int type;
        public String name;
        public String mobile;
        public String password;
        /** A store owner's signing stage, where the app goes after login (7 = shop open). */
        public int goTo;
        /** The service provider a city manager works for. */
        public String serviceProviderId;
    }

    public static final class Shop {
        public String id;
        public String ownerId;
        public String name;
        public String address;
        public String type;
        /** The city manager who looks after the shop. */
        public String managerId;
        /** What the store registration sent (null for a shop that was not registered through the app). */
        public String enterpriseName, linkName, linkPhone, province, city, area, licenseUrl, shopHeadUrl, showUrl, longitude, latitude;
    }

    public static final class Order {
        public String id;
        public String code;
        public String userId;
        public String shopId;
        public String providerId;
        /** 1 to pay, 2 to ship, 3 to receive, 4 done (the badges of the "my" tab name 1–3). */
        public int status;
        /** What the shop pays, and what was refunded of it. */
        public double amount;
        public double refund;
        /** "yyyy-MM-dd HH:mm:ss". */
        public String createTime;
        public List<OrderLine> lines;
        /** The code that pays it, shared by the orders of one submit (the seed's orders: their own code). */
        public String voucherCode;
        /** Minutes from the server's start that a seeded unpaid order stays open; offTime is when it closes, in ms. */
        public long minutesToPay;
        public long offTime;
        /** The transfer vouchers sent for it, as URLs; the payment code (6 WeChat, 3 offline) and time once paid. */
        public List<String> vouchers = new ArrayList<>();
        public int payment;
        public long payTime;
    }

    /** A good of an order: the catalogue's offer at the count and unit price ordered. */
    public static final class OrderLine {
        public String goodsId;
        public String batchNo;
        public int multiple;
        public int count;
        public double price;
        /** Packs of the line returned; the order's refund is their price. */
        public int refunded;
    }

    /** The user with that id, or null. */
    public User user(String id) {
        return users.stream().filter(u -> u.id.equals(id)).findFirst().orElse(null);
    }

    /** The account of that mobile and type ("1" city manager, "2" store owner), or null. */
    public User account(String mobile, String type) {
        return users.stream().filter(u -> u.mobile.equals(mobile) && String.valueOf(u.type).equals(type))
                .findFirst().orElse(null);
    }

    static State load() {
        State state = seed("seed.json", State.class);
        long now = System.currentTimeMillis();
        for (Order order : state.orders) {
            if (order.voucherCode == null) order.voucherCode = order.code;
            order.offTime = now + order.minutesToPay * 60_000;
        }
        return state;
    }

    /** The orders that the voucher code pays. */
    public List<Order> ordersPaidBy(String voucherCode) {
        List<Order> found = new ArrayList<>();
        for (Order order : orders) if (order.voucherCode.equals(voucherCode)) found.add(order);
        return found;
    }

    /** Reads a seed file of /stubserver/ into a new object of the given class. */
    static <T> T seed(String name, Class<T> type) {
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream("/stubserver/" + name), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, type);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /stubserver/" + name, e);
        }
    }
}
