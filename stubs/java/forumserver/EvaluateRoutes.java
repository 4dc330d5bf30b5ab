// Part of the stand-in forum server (see ForumServer): game evaluations.
package forumserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static forumserver.Store.num;
import static forumserver.Store.str;

/**
 * Evaluations are rows of "evaluations" (gameId, userId, content, score 1-5); a user has one per
 * game, and writing again replaces it. Likes and dislikes exclude each other.
 */
class EvaluateRoutes {

    private final Store store;

    EvaluateRoutes(ForumServer server) {
        store = server.store;
        server.route("GET", "game-evaluate", this::list);
        server.route("POST", "game-evaluate", this::write);
        server.route("DELETE", "game-evaluate/{id}", this::delete);
        server.route("GET", "game-evaluate/{gameId}/my-evaluate", this::mine);
        server.route("GET", "game-evaluate/mine", this::allMine);
        server.route("POST", "game-evaluate/complaintGameEvaluate", this::complain);
        server.route("POST", "like/likeGameEvaluate", c -> like(c, "likeEvaluate", "dislikeEvaluate"));
        server.route("POST", "like/dislikeGameEvaluate", c -> like(c, "dislikeEvaluate", "likeEvaluate"));
    }

    /**
     * GameEvaluateBean of an evaluation row as the viewer sees it.
     */
    private JsonObject item(JsonObject e, String viewer) {
        String id = str(e, "id");
        JsonObject out = e.deepCopy();
        out.add("userVo", store.userBrief(str(e, "userId")));
        out.addProperty("likeCount", store.countTo("likeEvaluate", id));
        out.addProperty("dislikeCount", store.countTo("dislikeEvaluate", id));
        out.addProperty("likedFlag", store.has("likeEvaluate", viewer, id));
        out.addProperty("dislikedFlag", store.has("dislikeEvaluate", viewer, id));
        return out;
    }

    /** The app's score filters (STAR_ALL and none: every score). */
    private static final java.util.Map<String, String> STARS = java.util.Map.of("STAR_ONE", "1", "STAR_TWO", "2",
            "STAR_THREE", "3", "STAR_FOUR", "4", "STAR_FIVE", "5");

    /**
     * A game's evaluations, optionally of one score (STAR_ONE ... STAR_FIVE), newest first
     * (orderType NEW) or most liked (CLOUT).
     */
    private Object list(ForumServer.Call c) {
        String gameId = str(store.get("games", c.q("gameId")), "id");
        String score = c.q("score") == null ? null : STARS.get(c.q("score"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : store.where("evaluations", e -> gameId.equals(str(e, "gameId"))
                && (score == null || score.equals(str(e, "score"))))) {
            out.add(item(e, c.userId));
        }
        out.sort("CLOUT".equalsIgnoreCase(c.q("orderType"))
                ? Comparator.comparingLong((JsonObject e) -> num(e, "likeCount")).reversed() : Store.newestFirst());
        return Store.page(out, c.qInt("pageNo", 1), c.qInt("pageSize", 10));
    }

    /**
     * GamePostEvaluateBean: the user's evaluation of the game (body gameId, content, star: STAR_ONE ... STAR_FIVE).
     */
    private Object write(ForumServer.Call c) {
        String me = c.user();
        JsonObject game = store.get("games", c.bodyString("gameId"));
        String content = c.bodyString("content");
        String star = c.bodyString("star") == null ? null : STARS.get(c.bodyString("star"));
        int score = star == null ? 0 : Integer.parseInt(star);
        if (content == null || content.trim().isEmpty() || score < 1 || score > 5) {
            throw new ForumServer.Failure(400, "an evaluation needs content and a score of 1 to 5");
        }
        JsonObject e = own(me, str(game, "id"));
        if (e == null) {
            e = new JsonObject();
            e.addProperty("gameId", str(game, "id"));
            e.addProperty("userId", me);
            store.insert("evaluations", e);
        }
        e.addProperty("content", content);
        e.addProperty("score", score);
        e.addProperty("updateTime", System.currentTimeMillis());
        return e;
    }

    private JsonObject own(String me, String gameId) {
        for (JsonObject e : store.where("evaluations", e -> gameId.equals(str(e, "gameId")) && me.equals(str(e, "userId")))) {
            return e;
        }
        return null;
    }

    private Object delete(ForumServer.Call c) {
        JsonObject e = store.get("evaluations", c.var("id"));
        if (!c.user().equals(str(e, "userId"))) {
            throw new ForumServer.Failure(403, "only the author can delete this");
        }
        store.delete("evaluations", str(e, "id"));
        return str(e, "id");
    }

    private Object mine(ForumServer.Call c) {
        JsonObject e = own(c.user(), str(store.get("games", c.var("gameId")), "id"));
        return e == null ? null : item(e, c.userId);
    }

    /**
     * MineGameEvaluateBean page: the user's evaluations with their games, newest first.
     */
    private Object allMine(ForumServer.Call c) {
        String me = c.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : store.where("evaluations", e -> me.equals(str(e, "userId")))) {
            JsonObject item = item(e, me);
            JsonObject game = store.find("games", str(e, "gameId"));
            JsonObject g = new JsonObject();
            g.addProperty("id", str(game, "id"));
            g.addProperty("name", str(game, "name"));
            g.add("landscapeImage", game == null ? null : game.get("landscapeImage"));
            g.addProperty("evaluateCount", store.where("evaluations", x -> str(e, "gameId").equals(str(x, "gameId"))).size());
            item.add("game", g);
            out.add(item);
        }
        out.sort(Store.newestFirst());
        return Store.page(out, c.qInt("pageNo", 1), c.qInt("pageSize", 10));
    }

    private Object complain(ForumServer.Call c) {
        store.get("evaluations", c.bodyString("businessId"));
        JsonObject complaint = c.bodyObject().deepCopy();
        complaint.addProperty("kind", "EVALUATE");
        complaint.addProperty("userId", c.user());
        return str(store.insert("complaints", complaint), "id");
    }

    /**
     * operateType ADD sets the mark (and clears the opposite one), SUB (or OPERATE_SUB) clears it; answers the count.
     */
    private Object like(ForumServer.Call c, String relation, String opposite) {
        String me = c.user();
        JsonObject e = store.get("evaluations", c.bodyString("businessId"));
        String id = str(e, "id");
        boolean on = c.marks();
        store.set(relation, me, id, on);
        if (on) {
            store.set(opposite, me, id, false);
        }
        return String.valueOf(store.countTo(relation, id));
    }
}
