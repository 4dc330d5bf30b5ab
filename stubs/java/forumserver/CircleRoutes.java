// Part of the stand-in forum server (see ForumServer): joining and leaving circles, hot circles
// and categories.
package forumserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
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
        server.route("GET", "circle/{id}", c -> circle(store.get("circles", c.var("id")), c.userId));
    }

    private Object join(ForumServer.Call c, boolean on) {
        String me = c.user();
        JsonObject circle = store.get("circles", c.bodyString("circleId"));
        store.set("join", me, str(circle, "id"), on);
        return String.valueOf(store.countTo("join", str(circle, "id")));
    }

    private JsonObject circle(JsonObject row, String viewer) {
        JsonObject out = row.deepCopy();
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
