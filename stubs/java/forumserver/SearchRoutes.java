// Part of the stand-in forum server (see ForumServer): search of games, circles, users, topics
// and discussions, suggestions, and the records of search results opened.
package forumserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static forumserver.Store.str;

/**
 * Matching is by keyword (case-insensitive substring) on names, titles and nicknames; a
 * "precise" result is the one whose name equals the keyword.
 */
class SearchRoutes {

    private final Store store;

    SearchRoutes(ForumServer server) {
        store = server.store;
        server.route("GET", "search/game-suggestion", c -> Store.page(suggest("games", c.q("keyword"), "name", "secondName"),
                c.qInt("current", 1), c.qInt("size", 10)));
        server.route("GET", "search/circle-suggestion", c -> Store.page(suggest("circles", c.q("keyword"), "name"),
                c.qInt("current", 1), c.qInt("size", 10)));
        server.route("GET", "search/complex-game", c -> games(c));
        server.route("GET", "search/complex-circle", c -> circles(c));
        server.route("GET", "search/user", this::users);
        server.route("GET", "search/complex-all", this::all);
        server.route("POST", "search/circle", c -> circleList(c.bodyString("name"), c.userId));
        server.route("GET", "search/circle-direct", c -> circleList(c.q("keyword"), c.userId));
        server.route("GET", "search/game-topic", c -> Store.page(gameResults(c.q("keyword"), c.userId),
                c.qInt("current", 1), c.qInt("size", 10)));
        server.route("GET", "search/user-topic", c -> {
            List<JsonObject> rows = userRows(c.q("keyword"));
            rows.removeIf(u -> str(u, "id").equals(c.userId)); // one doesn't mention oneself
            return Store.page(rows, c.qInt("current", 1), c.qInt("size", 10));
        });
        server.route("GET", "search/discussion-topic", this::discussions);
        server.route("POST", "topic/{id}/search-record", c -> record(c, "TOPIC", "topics"));
        server.route("POST", "game/{id}/search-record", c -> record(c, "GAME", "games"));
        server.route("POST", "circle/{id}/search-record", c -> record(c, "CIRCLE", "circles"));
    }

    private List<JsonObject> suggest(String table, String keyword, String... fields) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : store.where(table, r -> Store.contains(r, keyword, fields))) {
            JsonObject s = new JsonObject();
            s.addProperty("id", str(row, "id"));
            s.addProperty("name", str(row, "name"));
            s.addProperty("secondName", str(row, "secondName"));
            out.add(s);
        }
        return out;
    }

    /**
     * SearchGameBean.PreciseGame of a game row.
     */
    private JsonObject gameResult(JsonObject g, String viewer) {
        JsonObject out = new JsonObject();
        JsonObject item = store.gameItem(g, viewer);
        out.add("game", item);
        out.addProperty("subscribedFlag", store.has("subscribe", viewer, str(g, "id")));
        out.addProperty("subscribable", !"true".equals(str(g, "releasedFlag")));
        out.addProperty("downloadable", item.has("downloadUrl"));
        out.add("genres", g.has("genres") ? g.get("genres") : new JsonArray());
        return out;
    }

    private List<JsonObject> gameResults(String keyword, String viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : store.where("games", g -> Store.contains(g, keyword, "name", "secondName"))) {
            out.add(gameResult(g, viewer));
        }
        return out;
    }

    private JsonObject precise(String table, String keyword) {
        for (JsonObject row : store.where(table, r -> keyword != null && keyword.equalsIgnoreCase(str(r, "name")))) {
            return row;
        }
        return null;
    }

    private Object games(ForumServer.Call c) {
        JsonObject out = new JsonObject();
        JsonObject exact = precise("games", c.q("keyword"));
        if (exact != null) {
            out.add("preciseGame", gameResult(exact, c.userId));
        }
        out.add("relatedGames", Store.page(gameResults(c.q("keyword"), c.userId), c.qInt("current", 1), c.qInt("size", 10)));
        return out;
    }

    private List<JsonObject> circleList(String keyword, String viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : store.where("circles", r -> Store.contains(r, keyword, "name"))) {
            JsonObject circle = row.deepCopy();
            circle.addProperty("summary", str(row, "introduction"));
            JsonObject brief = store.circleBrief(row, viewer);
            for (String key : brief.keySet()) {
                circle.add(key, brief.get(key));
            }
            out.add(circle);
        }
        return out;
    }

    private Object circles(ForumServer.Call c) {
        JsonObject out = new JsonObject();
        JsonObject exact = precise("circles", c.q("keyword"));
        if (exact != null) {
            out.add("preciseCircle", store.circleBrief(exact, c.userId));
        }
        out.add("relatedCircles", Store.page(circleList(c.q("keyword"), c.userId), c.qInt("current", 1), c.qInt("size", 10)));
        return out;
    }

    private List<JsonObject> userRows(String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : store.where("users", u -> Store.contains(u, keyword, "nickname", "molaId"))) {
            out.add(store.userBrief(str(u, "id")));
        }
        return out;
    }

    /**
     * GameSearchUserBean.PreciseUser: the user, the viewer's relation, follower and topic counts.
     */
    private JsonObject userResult(String userId, String viewer) {
        JsonObject out = new JsonObject();
        out.addProperty("id", userId);
        out.add("user", store.userBrief(userId));
        out.addProperty("relation", MineRoutes.relation(store, viewer, userId));
        out.addProperty("followerCount", store.countTo("follow", userId));
        out.addProperty("topicCount", store.where("topics", t -> userId.equals(str(t, "userId"))).size());
        return out;
    }

    private Object users(ForumServer.Call c) {
        String keyword = c.q("keyword");
        JsonObject out = new JsonObject();
        List<JsonObject> related = new ArrayList<>();
        for (JsonObject u : userRows(keyword)) {
            JsonObject r = userResult(str(u, "id"), c.userId);
            if (keyword != null && keyword.equalsIgnoreCase(str(u, "nickname"))) {
                out.add("preciseUser", r);
            } else {
                related.add(r);
            }
        }
        out.add("relatedUsers", Store.page(related, c.qInt("current", 1), c.qInt("size", 10)));
        return out;
    }

    private Object all(ForumServer.Call c) {
        String keyword = c.q("keyword");
        JsonObject out = (JsonObject) games(c);
        JsonObject circles = (JsonObject) circles(c);
        if (circles.has("preciseCircle")) {
            out.add("preciseCircle", circles.get("preciseCircle"));
        }
        out.add("relatedCircles", circles.get("relatedCircles"));
        List<JsonObject> topics = new ArrayList<>();
        for (JsonObject t : store.where("topics", t -> Store.contains(t, keyword, "title", "content") && Store.seenBy(t, c.userId))) {
            topics.add(store.topicItem(t, c.userId));
        }
        topics.sort(Store.newestFirst());
        out.add("relatedTopics", Store.page(topics, c.qInt("current", 1), c.qInt("size", 10)));
        return out;
    }

    /**
     * SearchTopicBean: discussions whose title has the keyword, with their topic counts.
     */
    private Object discussions(ForumServer.Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : store.where("discussions", d -> Store.contains(d, c.q("keyword"), "title"))) {
            out.add(CircleRoutes.discussion(store, d));
        }
        return Store.page(out, c.qInt("current", 1), c.qInt("size", 10));
    }

    private Object record(ForumServer.Call c, String type, String table) {
        JsonObject row = store.get(table, c.var("id"));
        JsonObject r = new JsonObject();
        r.addProperty("userId", c.userId);
        r.addProperty("type", type);
        r.addProperty("targetId", str(row, "id"));
        return str(store.insert("searchRecords", r), "id");
    }
}
