// Part of the stand-in forum server (see ForumServer): game detail, versions, events, related
// games, rankings, coming soon, new-game recommendations, welfare packages and the game library.
package forumserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static forumserver.Store.num;
import static forumserver.Store.str;

/**
 * Games are rows of "games"; their versions, events and welfare packages are rows of "versions",
 * "events" and "welfarePackages" with a gameId. A welfare package holds its redeem codes; a
 * claim takes the next free one and is kept in "claims".
 */
class GameInfoRoutes {

    private final Store store;

    GameInfoRoutes(ForumServer server) {
        store = server.store;
        server.route("GET", "game/event/{gameId}", c -> byGame("events", c.var("gameId"), "date"));
        server.route("GET", "game/mola-info/{gameId}", this::news);
        server.route("GET", "game/related-recommend/{gameId}", c -> related(store.get("games", c.var("gameId"))));
        server.route("GET", "game-version-record/get-by-game-id", c -> Store.page(byGame("versions", c.q("gameId"), "releasedTime"),
                c.qInt("current", 1), c.qInt("size", 10)));
        server.route("GET", "game/recommend-new", this::recommendNew);
        server.route("GET", "rating-list/popular", c -> ranking(c, released(true), "popular"));
        server.route("GET", "rating-list/new-game", c -> ranking(c, released(true), "new"));
        server.route("GET", "rating-list/subscription", c -> ranking(c, released(false), "subscription"));
        server.route("GET", "game-upcoming/upcoming", this::upcoming);
        server.route("GET", "game/download-count", this::downloadCount);
        // After the other game/... routes: the first route that matches answers.
        server.route("GET", "game/{id}", this::detail);
        server.route("POST", "game-user-library/my-game", this::library);
        server.route("GET", "welfare-package/find-welfare-package", c -> welfare(c, true));
        server.route("GET", "welfare-package/find-invalid-welfare-package", c -> Store.page(welfare(c, false),
                c.qInt("current", 1), c.qInt("size", 10)));
        server.route("GET", "welfare-package/get-notice-by-game-id", this::notice);
        server.route("POST", "welfare-package/receive/{id}", this::receive);
        server.route("POST", "welfare-package/subscribe/{id}", c -> store.toggle("welfareSubscribe", c.user(),
                str(store.get("welfarePackages", c.var("id")), "id")));
        server.route("DELETE", "welfare-package/{id}", this::deleteClaim);
    }

    private Object detail(ForumServer.Call c) {
        JsonObject row = store.get("games", c.var("id"));
        String id = str(row, "id");
        store.viewed(c.userId, "GAME", id);
        JsonObject game = store.gameItem(row, c.userId);
        game.addProperty("downloadCount", num(row, "downloadCount"));
        game.addProperty("wantPlayCount", store.countTo("wantPlay", id));
        game.addProperty("summary", str(row, "introduction"));
        JsonObject out = new JsonObject();
        out.add("game", game);
        List<JsonObject> versions = byGame("versions", id, "releasedTime");
        if (!versions.isEmpty()) {
            out.add("currentVersion", versions.get(0));
            game.addProperty("versionRecordId", str(versions.get(0), "id"));
            game.addProperty("versionLabel", str(versions.get(0), "versionName"));
        }
        for (JsonObject circle : store.where("circles", x -> id.equals(str(x, "gameId")))) {
            out.add("circle", store.circleBrief(circle, c.userId));
        }
        out.addProperty("subscribedFlag", store.has("subscribe", c.userId, id));
        out.addProperty("wantPlayFlag", store.has("wantPlay", c.userId, id));
        out.addProperty("subscribable", !"true".equals(str(row, "releasedFlag")));
        out.addProperty("providerName", str(row, "providerName"));
        out.add("relatedRecommendList", related(row));
        out.add("gameGenreList", genres(row));
        return out;
    }

    private JsonArray genres(JsonObject row) {
        return row.has("genres") ? row.getAsJsonArray("genres") : new JsonArray();
    }

    /**
     * Rows of a table for one game, newest first by the given time field.
     */
    private List<JsonObject> byGame(String table, String gameId, String timeField) {
        store.get("games", gameId);
        List<JsonObject> rows = store.where(table, r -> gameId.equals(str(r, "gameId")));
        rows.sort(Comparator.comparingLong((JsonObject r) -> num(r, timeField)).reversed());
        return rows;
    }

    /**
     * GameInformationBean: the topics of the game's circle, newest first.
     */
    private Object news(ForumServer.Call c) {
        String gameId = str(store.get("games", c.var("gameId")), "id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject circle : store.where("circles", x -> gameId.equals(str(x, "gameId")))) {
            List<JsonObject> topics = store.where("topics", t -> str(circle, "id").equals(str(t, "circleId")));
            topics.sort(Store.newestFirst());
            for (JsonObject t : topics) {
                JsonObject n = new JsonObject();
                n.addProperty("id", str(t, "id"));
                n.addProperty("gameId", gameId);
                n.addProperty("type", "TOPIC");
                n.addProperty("businessUrl", str(t, "id"));
                n.addProperty("businessTitle", str(t, "title"));
                n.addProperty("title", str(t, "title"));
                n.addProperty("description", str(t, "content"));
                n.addProperty("topicType", Store.topicType(t));
                n.addProperty("createTime", num(t, "createTime"));
                n.add("images", t.has("images") ? t.get("images") : new JsonArray());
                n.add("video", t.has("video") ? t.get("video") : new JsonArray());
                out.add(n);
            }
        }
        return out;
    }

    /**
     * RelatedRecommendListBean of the other games that share a genre with the game.
     */
    private JsonArray related(JsonObject game) {
        List<String> names = new ArrayList<>();
        for (JsonElement g : genres(game)) {
            names.add(str(g.getAsJsonObject(), "commonName"));
        }
        JsonArray out = new JsonArray();
        for (JsonObject other : store.rows("games")) {
            if (str(other, "id").equals(str(game, "id"))) {
                continue;
            }
            boolean shared = false;
            for (JsonElement g : genres(other)) {
                shared |= names.contains(str(g.getAsJsonObject(), "commonName"));
            }
            if (shared) {
                JsonObject r = new JsonObject();
                for (String key : new String[]{"id", "name", "appPackageName", "releasedFlag"}) {
                    r.addProperty(key, str(other, key));
                }
                r.addProperty("score", other.has("score") ? str(other, "score") : "0.0");
                r.add("gameGenreList", genres(other));
                r.add("landscapeImage", other.get("landscapeImage"));
                r.add("portraitImage", other.get("portraitImage"));
                out.add(r);
            }
        }
        return out;
    }

    private List<JsonObject> released(boolean released) {
        return store.where("games", g -> released == "true".equals(str(g, "releasedFlag")));
    }

    /**
     * NewGameRecommendBean: released games marked recommend or editorRecommend, newest first.
     */
    private Object recommendNew(ForumServer.Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : store.where("games", g -> "true".equals(str(g, "releasedFlag"))
                && ("true".equals(str(g, "recommend")) || "true".equals(str(g, "editorRecommend"))))) {
            JsonObject item = store.gameItem(g, c.userId);
            List<String> names = new ArrayList<>();
            for (JsonElement ge : genres(g)) {
                names.add(str(ge.getAsJsonObject(), "commonName"));
            }
            item.addProperty("genresString", String.join(" ", names));
            item.addProperty("recommendReason", str(g, "introduction"));
            rows.add(item);
        }
        rows.sort(Store.newestFirst());
        JsonObject out = new JsonObject();
        out.addProperty("groupId", c.q("groupId") != null ? c.q("groupId") : "new");
        out.add("data", Store.page(rows, c.qInt("pageNo", 1), c.qInt("pageSize", 10)));
        return out;
    }

    /**
     * GameRankingHotBean / GameRankingReservationBean rows: popular by downloads and want-to-play
     * marks, new by release, subscription by subscriptions.
     */
    private Object ranking(ForumServer.Call c, List<JsonObject> games, String kind) {
        Comparator<JsonObject> order = kind.equals("new") ? Store.newestFirst()
                : kind.equals("popular")
                ? Comparator.comparingLong((JsonObject g) -> num(g, "downloadCount") + store.countTo("wantPlay", str(g, "id"))).reversed()
                : Comparator.comparingInt((JsonObject g) -> store.countTo("subscribe", str(g, "id"))).reversed();
        games.sort(order);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : games) {
            JsonObject item = store.gameItem(g, c.userId);
            JsonObject r = new JsonObject();
            JsonObject game = new JsonObject();
            game.addProperty("gameId", str(g, "id"));
            game.addProperty("name", str(g, "name"));
            JsonArray names = new JsonArray();
            for (JsonElement ge : genres(g)) {
                names.add(str(ge.getAsJsonObject(), "commonName"));
            }
            game.add("genres", names);
            game.add("landscapeImage", g.get("landscapeImage"));
            r.add("game", game);
            JsonObject labels = new JsonObject();
            for (String key : new String[]{"molaExclusive", "popular", "editorRecommend"}) {
                labels.addProperty(key, "true".equals(str(g, key)));
            }
            r.add("labels", labels);
            JsonObject version = new JsonObject();
            version.addProperty("appPackageName", str(g, "appPackageName"));
            version.addProperty("downUrl", str(item, "downloadUrl"));
            r.add("version", version);
            JsonObject subscription = new JsonObject();
            subscription.addProperty("releasedFlag", "true".equals(str(g, "releasedFlag")));
            subscription.addProperty("releasedTime", str(g, "releasedTime"));
            subscription.addProperty("releaseVersionAttr", str(g, "releaseVersionAttr"));
            subscription.addProperty("subscribedFlag", store.has("subscribe", c.userId, str(g, "id")));
            r.add("subscription", subscription);
            rows.add(r);
        }
        return Store.page(rows, c.qInt("pageNo", 1), c.qInt("pageSize", 10));
    }

    /**
     * GameBeComingSoonBean: games with a release time, grouped by day, soonest day first.
     */
    private Object upcoming(ForumServer.Call c) {
        List<JsonObject> games = store.where("games", g -> g.has("releasedTime"));
        games.sort(Comparator.comparingLong(g -> num(g, "releasedTime")));
        Map<Long, JsonArray> days = new LinkedHashMap<>();
        for (JsonObject g : games) {
            long day = num(g, "releasedTime") / 86400000L * 86400000L;
            JsonObject item = store.gameItem(g, c.userId);
            JsonArray names = new JsonArray();
            for (JsonElement ge : genres(g)) {
                names.add(str(ge.getAsJsonObject(), "commonName"));
            }
            item.add("gameGenreList", names);
            item.addProperty("subscribable", !"true".equals(str(g, "releasedFlag")));
            days.computeIfAbsent(day, d -> new JsonArray()).add(item);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Long, JsonArray> e : days.entrySet()) {
            JsonObject r = new JsonObject();
            r.addProperty("date", e.getKey());
            r.add("gameUpcomingVos", e.getValue());
            rows.add(r);
        }
        return Store.page(rows, c.qInt("current", 1), c.qInt("size", 10));
    }

    /**
     * Counts a download of the game and answers the new count.
     */
    private Object downloadCount(ForumServer.Call c) {
        JsonObject game = store.get("games", c.q("gameId"));
        synchronized (store) {
            game.addProperty("downloadCount", num(game, "downloadCount") + 1);
        }
        return String.valueOf(num(game, "downloadCount"));
    }

    /**
     * MyGameParentBean: the listed packages that are known games (installed), and a page of the
     * user's want-to-play and subscribed games that have a package but are not installed.
     */
    private Object library(ForumServer.Call c) {
        String me = c.user();
        JsonObject body = c.bodyObject();
        List<String> installed = new ArrayList<>();
        if (body.has("appPackageNameList")) {
            for (JsonElement p : body.getAsJsonArray("appPackageNameList")) {
                installed.add(p.getAsString());
            }
        }
        JsonArray have = new JsonArray();
        List<JsonObject> missing = new ArrayList<>();
        for (JsonObject g : store.rows("games")) {
            String id = str(g, "id");
            if (installed.contains(str(g, "appPackageName"))) {
                have.add(store.gameItem(g, me));
            } else if (g.has("apkSize") && (store.has("wantPlay", me, id) || store.has("subscribe", me, id))) {
                missing.add(store.gameItem(g, me));
            }
        }
        JsonObject out = new JsonObject();
        out.add("installed", have);
        out.add("uninstalled", Store.page(missing, body.has("current") ? body.get("current").getAsInt() : 1,
                body.has("size") ? body.get("size").getAsInt() : 10));
        return out;
    }

    /**
     * GaneWelfareBean of the game's packages: valid (not yet expired) or invalid (expired); with
     * onlySubscribe, only the packages given for subscribing to the game (those with a subscribe
     * window), as the detail's subscription gift bag shows them.
     */
    private List<JsonObject> welfare(ForumServer.Call c, boolean valid) {
        String gameId = str(store.get("games", c.q("gameId")), "id");
        long now = System.currentTimeMillis();
        boolean onlySubscribe = c.qBool("onlySubscribe");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.where("welfarePackages", p -> gameId.equals(str(p, "gameId"))
                && valid == (num(p, "validTimeEnd") > now))) {
            String id = str(p, "id");
            if (onlySubscribe && !p.has("subscribeTimeStart")) {
                continue;
            }
            out.add(welfareItem(p, c.userId, now));
        }
        return out;
    }

    private JsonObject welfareItem(JsonObject p, String viewer, long now) {
        String id = str(p, "id");
        JsonObject out = p.deepCopy();
        out.remove("codes");
        out.addProperty("welfarePackageId", id);
        JsonObject claim = claimOf(viewer, id);
        int left = p.getAsJsonArray("codes").size() - store.where("claims", x -> id.equals(str(x, "welfarePackageId"))).size();
        out.addProperty("leftNum", left);
        out.addProperty("receivedNum", store.where("claims", x -> id.equals(str(x, "welfarePackageId"))).size());
        out.addProperty("subscribedNum", store.countTo("welfareSubscribe", id));
        out.addProperty("receivedFlag", claim != null);
        out.addProperty("redeemCode", str(claim, "redeemCode"));
        String status = claim != null ? "RECEIVED" : num(p, "validTimeEnd") < now ? "EXPIRED"
                : num(p, "receiveTimeStart") > now ? "NOT_STARTED" : left <= 0 ? "NO_LEFT" : "RECEIVING";
        out.addProperty("receiveStatus", status);
        out.addProperty("status", status);
        out.addProperty("welfarePackageSubscribeStatus", store.has("welfareSubscribe", viewer, id) ? "SUBSCRIBED" : "SUBSCRIPTION");
        for (String list : new String[]{"rulesDisplay", "receiveQualificationsDisplay"}) {
            if (!out.has(list)) {
                out.add(list, new JsonArray());
            }
        }
        return out;
    }

    private JsonObject claimOf(String userId, String packageId) {
        for (JsonObject x : store.where("claims", x -> packageId.equals(str(x, "welfarePackageId")) && userId != null
                && userId.equals(str(x, "userId")))) {
            return x;
        }
        return null;
    }

    /**
     * GameWelfareTipsBean: the user's subscription to welfare news of the game, or null.
     */
    private Object notice(ForumServer.Call c) {
        String gameId = str(store.get("games", c.q("gameId")), "id");
        for (JsonObject p : store.where("welfarePackages", p -> gameId.equals(str(p, "gameId")))) {
            if (store.has("welfareSubscribe", c.userId, str(p, "id"))) {
                JsonObject out = new JsonObject();
                out.addProperty("id", str(p, "id"));
                out.addProperty("userId", c.userId);
                out.addProperty("gameId", gameId);
                return out;
            }
        }
        return null;
    }

    /**
     * WelfareReceiveBean: the user's code, the next free one on the first claim.
     */
    private Object receive(ForumServer.Call c) {
        String me = c.user();
        JsonObject p = store.get("welfarePackages", c.var("id"));
        String id = str(p, "id");
        long now = System.currentTimeMillis();
        JsonObject out = new JsonObject();
        synchronized (store) {
            JsonObject claim = claimOf(me, id);
            if (claim == null) {
                if (num(p, "receiveTimeStart") > now || num(p, "validTimeEnd") < now) {
                    throw new ForumServer.Failure(400, "this package cannot be claimed now");
                }
                List<String> taken = new ArrayList<>();
                for (JsonObject x : store.where("claims", x -> id.equals(str(x, "welfarePackageId")))) {
                    taken.add(str(x, "redeemCode"));
                }
                String code = null;
                for (JsonElement e : p.getAsJsonArray("codes")) {
                    if (code == null && !taken.contains(e.getAsString())) {
                        code = e.getAsString();
                    }
                }
                if (code == null) {
                    throw new ForumServer.Failure(400, "all codes have been claimed");
                }
                claim = new JsonObject();
                claim.addProperty("welfarePackageId", id);
                claim.addProperty("userId", me);
                claim.addProperty("redeemCode", code);
                claim.addProperty("received", true);
                store.insert("claims", claim);
            }
            out.addProperty("receiveStatus", "RECEIVED");
            out.add("redeemCode", claim);
            out.addProperty("message", str(claim, "redeemCode"));
        }
        return out;
    }

    private Object deleteClaim(ForumServer.Call c) {
        String me = c.user();
        String id = c.var("id");
        store.rows("claims").removeIf(x -> me.equals(str(x, "userId"))
                && (id.equals(str(x, "welfarePackageId")) || id.equals(str(x, "id"))));
        return id;
    }
}
