// Part of the stand-in forum server (see ForumServer): the home feeds.
package forumserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static forumserver.Store.str;

/**
 * index/recommend: every topic plus the games and circles marked "recommend" in the seed, newest
 * first, ten a page. index/follow: topics by the users the signed-in user follows or in the
 * circles they joined, newest first. Each entry is a HomeAttentionBean.
 */
class FeedRoutes {

    private final Store store;

    FeedRoutes(ForumServer server) {
        store = server.store;
        server.route("GET", "index/recommend", c -> Store.page(recommend(c.userId), c.qInt("current", 1), 10));
        server.route("GET", "index/follow", c -> Store.page(follow(c.user()), c.qInt("current", 1), c.qInt("size", 10)));
    }

    private List<JsonObject> recommend(String viewer) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject t : store.where("topics", t -> Store.seenBy(t, viewer))) {
            items.add(topicEntry(t, viewer));
        }
        for (JsonObject g : store.where("games", g -> "true".equals(str(g, "recommend")))) {
            items.add(gameEntry(g, viewer));
        }
        for (JsonObject circle : store.where("circles", x -> "true".equals(str(x, "recommend")))) {
            JsonObject e = entry("CIRCLE", Store.num(circle, "createTime"));
            JsonObject vo = store.circleBrief(circle, viewer);
            vo.addProperty("likeCount", 0);
            vo.addProperty("commentCount", 0);
            vo.addProperty("shareCount", 0);
            vo.addProperty("likedFlag", false);
            e.add("indexCircleVo", vo);
            items.add(e);
        }
        items.sort(Store.newestFirst());
        return items;
    }

    private List<JsonObject> follow(String viewer) {
        List<String> users = store.from("follow", viewer);
        List<String> circles = store.from("join", viewer);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject t : store.where("topics", t -> (users.contains(str(t, "userId"))
                || circles.contains(str(t, "circleId"))) && Store.seenBy(t, viewer))) {
            items.add(topicEntry(t, viewer));
        }
        items.sort(Store.newestFirst());
        return items;
    }

    private JsonObject entry(String type, long createTime) {
        JsonObject e = new JsonObject();
        e.addProperty("objType", type);
        e.addProperty("createTime", createTime);
        return e;
    }

    private JsonObject topicEntry(JsonObject topic, String viewer) {
        JsonObject e = entry("TOPIC", Store.num(topic, "createTime"));
        e.add("userVo", store.userBrief(str(topic, "userId")));
        e.add("indexTopicVo", store.topicItem(topic, viewer));
        return e;
    }

    private JsonObject gameEntry(JsonObject game, String viewer) {
        JsonObject e = entry("GAME", Store.num(game, "createTime"));
        JsonObject vo = new JsonObject();
        String id = str(game, "id");
        vo.addProperty("wantPlayFlag", store.has("wantPlay", viewer, id));
        vo.addProperty("downloadable", str(game, "downloadUrl") != null);
        JsonObject g = game.deepCopy();
        g.addProperty("wantPlayFlag", store.has("wantPlay", viewer, id));
        g.addProperty("subscribedFlag", store.has("subscribe", viewer, id));
        vo.add("game", g);
        vo.add("genres", game.has("genres") ? game.get("genres") : new com.google.gson.JsonArray());
        e.add("indexGameVo", vo);
        return e;
    }
}
