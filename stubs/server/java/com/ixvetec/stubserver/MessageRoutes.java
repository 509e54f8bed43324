// Stand-in backend for the app (not part of the app): the messages a service provider sends to its
// customers (all of them, or the listed shops). A shop reads those that reach it; a city manager
// reads those of his provider. Seeded from /stubserver/message.json.
package com.ixvetec.stubserver;


import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class MessageRoutes {
    List<Message> messages;
    private transient StubServer server;

    static final class Message {
        String id, name, content, serviceProviderId, createTime, updateTime, releaseTime;
        /** 1 = to all customers of the provider, 2 = to the shops listed. */
        int scope;
        List<String> shopIds = new ArrayList<>();
        /** 1 = released, 0 = draft. */
        int releaseStatus;
        int type, status, readNumber;
    }

    /** One message as the app reads it (UserMessageDetailBean). */
    static final class Row {
        String content, createTime, id, name, releaseTime, updateTime;
        int readNumber, releaseStatus, scope, status, type;
        List<Shop> serviceProviderVOS = new ArrayList<>();
    }

    static final class Shop {
        String address, area = "", city = "", name, province = "", shopCode = "", shopId;
    }

    static final class Page {
        List<Row> list = new ArrayList<>();
        int pageNum, pageSize, total;
    }

    static void register(StubServer server) {
        MessageRoutes routes = State.seed("message.json", MessageRoutes.class);
        routes.server = server;
        server.route("POST basic/api/v1/hbt/message/listCustomerMessage", routes::list);
    }

    /** Released messages, newest first, one page: those reaching customerId, else the caller's provider's. */
    private StubServer.Reply list(StubServer.Call call) {
        String shopId = call.param("customerId");
        State.User user = user(server.state().tokens.get(call.param("token")));
        String provider;
        if (shopId != null && !shopId.isEmpty()) {
            State.Shop shop = server.state().shops.stream().filter(s -> s.id.equals(shopId)).findFirst().orElse(null);
            if (shop == null) return server.error(500, "门店不存在");
            State.User manager = user(shop.managerId);
            provider = manager == null ? null : manager.serviceProviderId;
        } else if (user != null && user.type == 1) {
            provider = user.serviceProviderId;
        } else {
            return server.error(500, "请先登录");
        }
        List<Message> found = new ArrayList<>();
        for (Message m : messages) {
            if (m.releaseStatus == 1 && m.serviceProviderId.equals(provider)
                    && (shopId == null || shopId.isEmpty() || m.scope == 1 || m.shopIds.contains(shopId))) found.add(m);
        }
        found.sort(Comparator.comparing((Message m) -> m.releaseTime).reversed());
        Page page = new Page();
        page.pageNum = Integer.parseInt(call.param("pageNum"));
        page.pageSize = Integer.parseInt(call.param("pageSize"));
        page.total = found.size();
        for (Message m : StubServer.page(found, page.pageNum, page.pageSize)) page.list.add(row(m));
        return server.ok(page);
    }

    private Row row(Message m) {
        Row r = new Row();
        r.id = m.id;
        r.name = m.name;
        r.content = m.content;
        r.createTime = m.createTime;
        r.updateTime = m.updateTime;
        r.releaseTime = m.releaseTime;
        r.readNumber = m.readNumber;
        r.releaseStatus = m.releaseStatus;
        r.scope = m.scope;
        r.status = m.status;
        r.type = m.type;
        for (State.Shop s : server.state().shops) {
            if (!m.shopIds.contains(s.id)) continue;
            Shop vo = new Shop();
            vo.address = s.address;
            vo.name = s.name;
            vo.shopId = s.id;
            r.serviceProviderVOS.add(vo);
        }
        return r;
    }

    private State.User user(String id) {
        return server.state().user(id);
    }
}
