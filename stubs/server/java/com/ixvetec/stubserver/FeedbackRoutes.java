// Stand-in backend for the app (not part of the app): store owners' feedback. The types are seeded
// from /stubserver/feedback.json; each feedback sent is kept in memory.
package com.ixvetec.stubserver;

import com.google.gson.JsonElement;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

final class FeedbackRoutes {
    List<Type> types;
    private final List<Feedback> feedbacks = new ArrayList<>();

    static final class Type {
        int code;
        String desc;
    }

    static final class Feedback {
        String userId;
        String shopId;
        int opinionType;
        String opinion;
        /** The pictures, as the URLs the app shows them by. */
        List<String> urls = new ArrayList<>();
        String createTime;
    }

    static void register(StubServer server) {
        FeedbackRoutes routes = State.seed("feedback.json", FeedbackRoutes.class);
        server.route("GET basic/api/v1/c/feedback/types", call -> server.ok(routes.types));
        server.route("POST basic/api/v1/c/feedback", call -> routes.add(server, call));
        // The feedback a user has sent, for whoever reads it (the app has no screen for it).
        server.route("GET basic/api/v1/c/feedback/list", call -> server.ok(routes.of(call.param("userId"))));
    }

    private synchronized StubServer.Reply add(StubServer server, StubServer.Call call) {
        String userId = call.param("userId");
        if (server.state().user(userId) == null) return server.error(500, "用户不存在");
        String type = call.param("opinionType");
        if (types.stream().noneMatch(t -> String.valueOf(t.code).equals(type))) return server.error(500, "反馈类型无效");
        String opinion = call.param("opinion");
        if (opinion == null || opinion.isEmpty()) return server.error(500, "请输入反馈内容");
        Feedback feedback = new Feedback();
        feedback.userId = userId;
        feedback.shopId = call.param("shopId");
        feedback.opinionType = Integer.parseInt(type);
        feedback.opinion = opinion;
        if (call.json != null && call.json.has("urls")) {
            for (JsonElement url : call.json.getAsJsonArray("urls")) feedback.urls.add(url.getAsString());
        }
        feedback.createTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        feedbacks.add(feedback);
        return server.ok("提交成功");
    }

    private synchronized List<Feedback> of(String userId) {
        return feedbacks.stream().filter(f -> f.userId.equals(userId)).collect(Collectors.toList());
    }
}
