// Stands in for the app server's counselor endpoints: likes, the chat with the counselor, knowledge search and health tests.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

class CounselorEndpoints {
    static void register(Map<String, Endpoint> routes) {
        routes.put("knowledge/search", r -> {
            String words = r.param("keywords");
            List<BackendState.Knowledge> rows = new ArrayList<>();
            for (BackendState.Knowledge k : r.state.knowledge) {
                if (words == null || words.isEmpty() || k.title.contains(words)
                        || (k.subTitle != null && k.subTitle.contains(words))) rows.add(k);
            }
            return BackendServer.page(rows, r.intParam("start", 0), r.intParam("offset", 20));
        });
        // isLike 0 = liked, 1 = not liked
        routes.put("user/isLikeCounselor", r -> Collections.singletonMap("isLike", counselor(r).likers.contains(r.userId()) ? "0" : "1"));
        routes.put("user/likeCounselor", r -> {
            BackendState.Counselor c = counselor(r);
            synchronized (c) {
                if (!c.likers.add(r.userId())) throw new ApiError(409, "已经点过赞了");
                c.likeCount++;
            }
            return null;
        });
        routes.put("user/unlikeCounselor", r -> {
            BackendState.Counselor c = counselor(r);
            synchronized (c) {
                if (!c.likers.remove(r.userId())) throw new ApiError(409, "还没有点赞");
                c.likeCount--;
            }
            return null;
        });
        // the newest first, a page from start
        routes.put("user/getMessage", r -> {
            String counselorId = counselor(r).id;
            List<BackendState.Message> rows = new ArrayList<>();
            for (BackendState.Message m : lines(r)) {
                if (m.counselorId == null || m.counselorId.equals(counselorId)) rows.add(0, m);
            }
            int start = Math.min(r.intParam("start", 0), rows.size());
            return new ArrayList<>(rows.subList(start, Math.min(start + r.intParam("offset", 20), rows.size())));
        });
        routes.put("user/sendMessage", r -> {
            BackendState.Counselor c = counselor(r);
            String text = r.param("message");
            if (text == null || text.trim().isEmpty()) throw new ApiError(400, "消息不能为空");
            BackendState.Message m = new BackendState.Message();
            m.id = String.valueOf(r.state.nextId());
            m.senderId = String.valueOf(r.userId());
            m.senderAvatar = r.user().faceUrl;
            m.message = text;
            m.messageType = "TEXT";
            m.counselorId = c.id;
            lines(r).add(m);
            return m;
        });
        routes.put("game/getHealthTests", r -> {
            List<BackendState.HealthTest> tests;
            synchronized (r.state.healthTests) {
                tests = new ArrayList<>(r.state.healthTests.getOrDefault(r.userId(), Collections.<BackendState.HealthTest>emptyList()));
            }
            Collections.reverse(tests);
            return BackendServer.page(tests, r.intParam("start", 0), r.intParam("size", 20));
        });
    }

    private static BackendState.Counselor counselor(Request r) throws ApiError {
        for (BackendState.Counselor c : r.state.counselors) {
            if (c.id.equals(r.param("counselorId"))) return c;
        }
        throw new ApiError(404, "顾问不存在");
    }

    private static List<BackendState.Message> lines(Request r) throws ApiError {
        synchronized (r.state.messages) {
            return r.state.messages.computeIfAbsent(r.userId(), k -> Collections.synchronizedList(new ArrayList<>()));
        }
    }
}
