// Part of the stand-in forum server (see ForumServer): games the user wants to play or
// subscribes to.
package forumserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static forumserver.Store.str;

/**
 * Want-to-play and subscription marks (POST sets, DELETE clears) and the signed-in user's lists
 * of those games (MyGameItemBean rows), newest mark first.
 */
class GameRoutes {

    private final Store store;

    GameRoutes(ForumServer server) {
        store = server.store;
        server.route("POST", "game-user-want-play/{gameId}", c -> mark(c, "wantPlay", true));
        server.route("DELETE", "game-user-want-play/{gameId}", c -> mark(c, "wantPlay", false));
        server.route("POST", "game-user-subscribe/{gameId}", c -> mark(c, "subscribe", true));
        server.route("DELETE", "game-user-subscribe/{gameId}", c -> mark(c, "subscribe", false));
        server.route("GET", "game-user-want-play/my-want-play", c -> myGames(c, "wantPlay"));
        server.route("GET", "game-user-subscribe/my-subscription", c -> myGames(c, "subscribe"));
        server.route("GET", "game/get-data-pre-dld", c -> game(store.get("games", c.q("gameId")), c.userId));
    }

    private Object mark(ForumServer.Call c, String relation, boolean on) {
        String me = c.user();
        JsonObject game = store.get("games", c.var("gameId"));
        store.set(relation, me, str(game, "id"), on);
        return String.valueOf(store.countTo(relation, str(game, "id")));
    }

    private JsonObject game(JsonObject row, String viewer) {
        return store.gameItem(row, viewer);
    }

    private Object myGames(ForumServer.Call c, String relation) {
        String me = c.user();
        List<JsonObject> rows = new ArrayList<>();
        for (String id : store.from(relation, me)) {
            JsonObject game = store.find("games", id);
            if (game != null) {
                rows.add(game(game, me));
            }
        }
        return Store.page(rows, c.qInt("current", 1), c.qInt("size", 10));
    }
}
