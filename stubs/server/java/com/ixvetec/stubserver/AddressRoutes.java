// Stand-in backend for the app (not part of the app): store owners' delivery addresses, kept in
// memory and seeded from /stubserver/address.json.
package com.ixvetec.stubserver;


import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

final class AddressRoutes {
    /** The addresses of every user; the seed file's root holds this list. */
    List<Address> addresses;

    static final class Address {
        String id;
        String userId;
        String province;
        String city;
        String district;
        String detail;
        String linkName;
        String linkPhone;
        String secondPhone;
        /** 1 = the user's default address; a user has at most one. */
        int isDefault;
        int dr;
        String createTime;
        String updateTime;
    }

    static void register(StubServer server) {
        AddressRoutes book = State.seed("address.json", AddressRoutes.class);
        server.area(book);
        server.route("POST basic/api/v1/c/user/address/list", call -> server.ok(book.of(call.param("userId"))));
        server.route("POST basic/api/v1/c/user/address", call -> book.save(server, call));
        server.route("POST basic/api/v1/c/user/address/d", call -> book.delete(server, call.body.trim()));
    }

    /** A user's addresses, the default one first. */
    private List<Address> of(String userId) {
        return addresses.stream().filter(a -> a.userId.equals(userId))
                .sorted((a, b) -> b.isDefault - a.isDefault).collect(Collectors.toList());
    }

    /** Adds an address when the request has no id, else changes the user's address of that id. */
    private synchronized StubServer.Reply save(StubServer server, StubServer.Call call) {
        String userId = call.text("userId");
        if (userId.isEmpty()) return server.error(500, "用户不存在");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String id = call.text("id");
        Address address;
        if (id.isEmpty()) {
            address = new Address();
            address.id = String.valueOf(addresses.stream().mapToLong(a -> Long.parseLong(a.id)).max().orElse(5000) + 1);
            address.userId = userId;
            address.createTime = now;
            addresses.add(address);
        } else {
            address = addresses.stream().filter(a -> a.id.equals(id) && a.userId.equals(userId)).findFirst().orElse(null);
            if (address == null) return server.error(500, "地址不存在");
        }
        address.province = call.text("province");
        address.city = call.text("city");
        address.district = call.text("district");
        address.detail = call.text("detail");
        address.linkName = call.text("linkName");
        address.linkPhone = call.text("linkPhone");
        address.secondPhone = call.text("secondPhone");
        address.isDefault = "1".equals(call.param("isDefault")) ? 1 : 0;
        address.updateTime = now;
        if (address.isDefault == 1) {
            for (Address other : addresses) {
                if (other != address && other.userId.equals(userId)) other.isDefault = 0;
            }
        }
        return server.ok(address.id);
    }

    /** Deletes the address whose id is the request's plain-text body. */
    private synchronized StubServer.Reply delete(StubServer server, String id) {
        if (!addresses.removeIf(a -> a.id.equals(id))) return server.error(500, "地址不存在");
        return server.ok("删除成功");
    }
}
