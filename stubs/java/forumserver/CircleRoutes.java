// Part of the stand-in forum server (see ForumServer): joining and leaving circles, hot circles
// and categories.
package forumserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static forumserver.Store.str;

/**
 * POST user-circle joins the circle in the body, DELETE user-circle leaves it; circle/hot lists
 * the circles marked "hot" in the seed, category the circle categories, circle/{id} one circle.
 */
class CircleRoutes {

    private final Store store;

    CircleRoutes(ForumServer server) {
        store = server.store;
        server.route("POST", "user-circle", c -> join(c, true));
        server.route("DELETE", "user-circle", c -> join(c, false));
        server.route("GET", "circle/hot", c -> circles(store.where("circles", x -> "true".equals(str(x, "hot"))), c.userId));
        server.route("GET", "category", c -> store.rows("categories"));
        server.route("GET", "circle/{id}", this::detail);
        server.route("GET", "circle-category/findCircleByCategoryId", c -> Store.page(circles(store.where("circles",
                x -> c.q("categoryId") == null || c.q("categoryId").equals(str(x, "categoryId"))), c.userId),
                c.qInt("current", 1), c.qInt("size", 10)));
        server.route("GET", "user-circle", c -> Store.page(joined(c.user()), c.qInt("current", 1), c.qInt("size", 10)));
        server.route("POST", "user-circle/toggleTop", this::toggleTop);
        server.route("POST", "user-circle/changeTopSort", this::changeSort);
        server.route("GET", "topic/cloutTopic", this::cloutTopics);
        server.route("GET", "topic/topTopic", this::topTopics);
        server.route("GET", "viewed-history", this::viewedCircles);
        server.route("GET", "v2/discussion/{id}/detail", c -> discussion(store, store.get("discussions", c.var("id"))));
        server.route("GET", "v2/discussion/plates", c -> discussionPlates(c.q("discussionTitle"), c.qBool("isAll")));
        server.route("GET", "v2/topic/list-discussion", this::discussionTopics);
    }

    private Object detail(ForumServer.Call c) {
        JsonObject row = store.get("circles", c.var("id"));
        store.viewed(c.userId, "CIRCLE", str(row, "id"));
        JsonObject out = circle(row, c.userId);
        com.google.gson.JsonArray gameIds = new com.google.gson.JsonArray();
        gameIds.add(str(row, "gameId"));
        out.add("gameIds", gameIds);
        com.google.gson.JsonArray players = new com.google.gson.JsonArray();
        for (String userId : store.to("join", str(row, "id"))) {
            JsonObject p = store.userBrief(userId);
            p.addProperty("userId", userId);
            p.addProperty("circleId", str(row, "id"));
            p.addProperty("followedFlag", store.has("follow", c.userId, userId));
            p.addProperty("masterFlag", userId.equals(str(row, "adminId")));
            players.add(p);
        }
        out.add("topPlayerList", players);
        return out;
    }

    /**
     * UserJoinCircleBean rows of the user's circles: pinned first, then by the user's order.
     */
    private List<JsonObject> joined(String me) {
        List<JsonObject> out = new ArrayList<>();
        for (String circleId : store.from("join", me)) {
            JsonObject row = store.find("circles", circleId);
            if (row == null) {
                continue;
            }
            JsonObject j = store.circleBrief(row, me);
            j.addProperty("circleId", circleId);
            j.addProperty("userId", me);
            j.addProperty("topFlag", store.has("circleTop", me, circleId));
            JsonObject order = store.find("circleOrder", me + ":" + circleId);
            j.addProperty("sortNum", order == null ? Integer.MAX_VALUE : Store.num(order, "sortNum"));
            out.add(j);
        }
        out.sort(Comparator.comparing((JsonObject j) -> !"true".equals(str(j, "topFlag")))
                .thenComparingLong(j -> Store.num(j, "sortNum")).thenComparing(j -> str(j, "name")));
        return out;
    }

    private Object toggleTop(ForumServer.Call c) {
        String me = c.user();
        String circleId = c.bodyString("id");
        if (!store.has("join", me, circleId)) {
            throw new ForumServer.Failure(400, "not a member of this circle");
        }
        store.set("circleTop", me, circleId, "true".equals(c.bodyString("topFlag")));
        return circleId;
    }

    /**
     * Moves one of the user's circles to destIndex in their list and keeps the new order.
     */
    private Object changeSort(ForumServer.Call c) {
        String me = c.user();
        String circleId = c.bodyString("id");
        List<String> ids = new ArrayList<>();
        for (JsonObject j : joined(me)) {
            ids.add(str(j, "circleId"));
        }
        if (!ids.remove(circleId)) {
            throw new ForumServer.Failure(400, "not a member of this circle");
        }
        ids.add(Math.max(0, Math.min(ids.size(), Integer.parseInt(c.bodyString("destIndex")))), circleId);
        synchronized (store) {
            for (int i = 0; i < ids.size(); i++) {
                JsonObject order = store.find("circleOrder", me + ":" + ids.get(i));
                if (order == null) {
                    order = new JsonObject();
                    store.rows("circleOrder").add(order);
                    order.addProperty("id", me + ":" + ids.get(i));
                }
                order.addProperty("sortNum", i);
            }
        }
        return circleId;
    }

    /**
     * HotTopicResponseBean: the most liked topics, each with its circle.
     */
    private Object cloutTopics(ForumServer.Call c) {
        List<JsonObject> topics = new ArrayList<>(store.rows("topics"));
        topics.sort(Comparator.comparingInt((JsonObject t) -> store.countTo("likeTopic", str(t, "id"))).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : topics) {
            JsonObject circle = store.find("circles", str(t, "circleId"));
            JsonObject r = circle == null ? new JsonObject() : store.circleBrief(circle, c.userId);
            if (circle != null) {
                r.add("circleInfo", store.circleBrief(circle, c.userId));
            }
            r.addProperty("topicId", str(t, "id"));
            r.addProperty("topicTitle", str(t, "title"));
            if (t.has("images") && t.getAsJsonArray("images").size() > 0) {
                r.addProperty("topicImage", str(t.getAsJsonArray("images").get(0).getAsJsonObject(), "src"));
            }
            rows.add(r);
        }
        JsonObject out = new JsonObject();
        out.addProperty("groupId", c.q("groupId") != null ? c.q("groupId") : "clout");
        out.add("data", Store.page(rows, c.qInt("pageNo", 1), c.qInt("pageSize", 10)));
        return out;
    }

    private Object topTopics(ForumServer.Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.where("topics", t -> str(t, "circleId") != null && str(t, "circleId").equals(c.q("circleId"))
                && "true".equals(str(t, "top")))) {
            JsonObject r = new JsonObject();
            r.addProperty("id", str(t, "id"));
            r.addProperty("title", str(t, "title"));
            r.addProperty("topicType", Store.topicType(t));
            out.add(r);
        }
        return out;
    }

    private Object viewedCircles(ForumServer.Call c) {
        String me = c.user();
        List<JsonObject> views = store.where("views", v -> me.equals(str(v, "userId")) && "CIRCLE".equals(str(v, "type")));
        views.sort(Store.newestFirst());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : views) {
            JsonObject row = store.find("circles", str(v, "targetId"));
            if (row != null) {
                rows.add(row);
            }
        }
        return circles(rows, me);
    }

    /**
     * DiscussionDetailBean / SearchTopicBean of a discussion row.
     */
    static JsonObject discussion(Store store, JsonObject d) {
        JsonObject out = d.deepCopy();
        String id = str(d, "id");
        List<JsonObject> topics = store.where("topics", t -> id.equals(str(t, "discussionId")));
        int collects = 0;
        for (JsonObject t : topics) {
            collects += store.countTo("collect", str(t, "id"));
        }
        out.addProperty("topicCount", topics.size());
        out.addProperty("collectCount", collects);
        return out;
    }

    private List<JsonObject> discussionTopicRows(String title) {
        List<String> ids = new ArrayList<>();
        for (JsonObject d : store.where("discussions", d -> title != null && title.equals(str(d, "title")))) {
            ids.add(str(d, "id"));
        }
        return store.where("topics", t -> ids.contains(str(t, "discussionId")));
    }

    private Object discussionPlates(String title, boolean all) {
        List<JsonObject> out = all ? TopicRoutes.fixedPlates(null) : new ArrayList<>();
        for (JsonObject t : discussionTopicRows(title)) {
            JsonObject plate = store.find("plates", str(t, "plateId"));
            if (plate != null && !out.contains(plate)) {
                out.add(plate);
            }
        }
        return out;
    }

    private Object discussionTopics(ForumServer.Call c) {
        String plateId = TopicRoutes.fixedPlate(c.q("plateId")) ? null : c.q("plateId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : discussionTopicRows(c.q("discussionTitle"))) {
            if (plateId == null || plateId.equals(str(t, "plateId"))) {
                rows.add(t);
            }
        }
        rows.sort(Store.newestFirst());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : rows) {
            out.add(store.topicItem(t, c.userId));
        }
        if ("CLOUT".equals(c.q("plateId"))) {
            out.sort(Comparator.comparingLong((JsonObject t) -> Store.num(t, "likeCount")).reversed());
        }
        return Store.page(out, c.qInt("pageNo", 1), c.qInt("pageSize", 10));
    }

    private Object join(ForumServer.Call c, boolean on) {
        String me = c.user();
        JsonObject circle = store.get("circles", c.bodyString("circleId"));
        store.set("join", me, str(circle, "id"), on);
        return String.valueOf(store.countTo("join", str(circle, "id")));
    }

    private JsonObject circle(JsonObject row, String viewer) {
        JsonObject out = row.deepCopy();
        out.addProperty("summary", str(row, "introduction"));
        JsonObject brief = store.circleBrief(row, viewer);
        for (String key : brief.keySet()) {
            out.add(key, brief.get(key));
        }
        return out;
    }

    private List<JsonObject> circles(List<JsonObject> rows, String viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            out.add(circle(row, viewer));
        }
        return out;
    }
}
