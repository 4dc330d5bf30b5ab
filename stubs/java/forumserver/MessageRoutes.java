// Part of the stand-in forum server (see ForumServer): the signed-in user's messages.
package forumserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static forumserver.Store.str;

/**
 * Messages are rows of the "messages" table with a userId (the receiver) and a type: system
 * (for everyone when userId is absent), game, follow, comment or likeCollect. Comments, replies,
 * likes, collects and follows add them (Store.notify); opening a list marks it read.
 */
class MessageRoutes {

    private final Store store;

    MessageRoutes(ForumServer server) {
        store = server.store;
        server.route("GET", "message/navigation", c -> unread(c.user(), null));
        server.route("GET", "message/data", c -> counts(c.user()));
        server.route("GET", "message/system", c -> list(c, "system"));
        server.route("GET", "message/game", c -> list(c, "game"));
        server.route("GET", "message/followee", c -> list(c, "follow"));
        server.route("GET", "message/comment", c -> list(c, "comment"));
        server.route("GET", "message/like-collect", c -> list(c, "likeCollect"));
        server.route("GET", "message/ta-collect", this::collected);
        server.route("GET", "message/game-read/{messageId}", this::read);
        server.route("GET", "message/game-delete/{messageId}", this::delete);
    }

    private List<JsonObject> mine(String me, String type) {
        List<JsonObject> rows = store.where("messages", m -> (type == null || type.equals(str(m, "type")))
                && (me.equals(str(m, "userId")) || (str(m, "userId") == null && "system".equals(str(m, "type")))));
        rows.sort(Store.newestFirst());
        return rows;
    }

    private int unread(String me, String type) {
        int n = 0;
        for (JsonObject m : mine(me, type)) {
            if (!"true".equals(str(m, "readFlag")) && !store.has("readMessage", me, str(m, "id"))) {
                n++;
            }
        }
        return n;
    }

    /**
     * MessageNumberBean: unread counts, and the newest system message's time and title.
     */
    private Object counts(String me) {
        JsonObject out = new JsonObject();
        out.addProperty("system", unread(me, "system"));
        out.addProperty("follow", unread(me, "follow"));
        out.addProperty("likeCollect", unread(me, "likeCollect"));
        out.addProperty("comment", unread(me, "comment"));
        List<JsonObject> system = mine(me, "system");
        if (!system.isEmpty()) {
            out.addProperty("systemTime", Store.num(system.get(0), "createTime"));
            out.addProperty("systemFirstTitle", str(system.get(0), "title"));
        }
        return out;
    }

    private Object list(ForumServer.Call c, String type) {
        String me = c.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : mine(me, type)) {
            JsonObject item = m.deepCopy();
            item.addProperty("readFlag", "true".equals(str(m, "readFlag")) || store.has("readMessage", me, str(m, "id")));
            if (str(m, "fromUserId") != null) {
                String from = str(m, "fromUserId");
                item.add("userInfo", store.userBrief(from));
                item.addProperty("followeeFlag", store.has("follow", from, me));
                item.addProperty("followerFlag", store.has("follow", me, from));
                item.addProperty("relation", relation(me, from));
                item.addProperty("allowOthersViewMyCollect", showsCollection(from));
            }
            JsonObject game = store.find("games", str(m, "gameId"));
            if (game != null) {
                item.add("portraitImage", game.get("portraitImage")); // MessageGameBean: the game's picture
            }
            if ("comment".equals(type) || "likeCollect".equals(type)) {
                source(item, m);
            }
            out.add(item);
        }
        JsonObject page = Store.page(out, c.qInt("pageNo", 1), c.qInt("pageSize", 10));
        if (!"game".equals(type)) {
            for (JsonObject m : mine(me, type)) {
                store.set("readMessage", me, str(m, "id"), true);
            }
        }
        return page;
    }

    /** FRIEND when both follow each other, FOLLOW when I follow them, FANS when they follow me. */
    private String relation(String me, String other) {
        boolean followee = store.has("follow", me, other);
        boolean follower = store.has("follow", other, me);
        return followee && follower ? "FRIEND" : followee ? "FOLLOW" : follower ? "FANS" : "NONE";
    }

    /**
     * MessageSupportCollectionBean's source of a comment or like/collect message: the topic it is
     * on (businessId) and, for a comment, the comment or reply that the sender wrote there.
     */
    private void source(JsonObject item, JsonObject m) {
        JsonObject topic = store.find("topics", str(m, "businessId"));
        item.addProperty("businessType", "TOPIC");
        item.addProperty("sourceId", str(m, "businessId"));
        item.addProperty("deleted", topic == null);
        if (topic != null) {
            item.addProperty("sourceContent", str(topic, "content")); // its text: the row shows the title (the message title) where a picture would be
            item.addProperty("topicType", Store.topicType(topic));
            if (topic.has("images") && topic.getAsJsonArray("images").size() > 0) {
                item.add("image", topic.getAsJsonArray("images").get(0)); // the topic's first picture
            }
        }
        if ("likeCollect".equals(str(m, "type"))) {
            item.addProperty("operateType", str(m, "title").startsWith("collected") ? "COLLECT" : "LIKE");
            if (str(m, "likedType") != null) { // a like of a comment or reply: that row and its text
                JsonObject liked = store.find("COMMENT".equals(str(m, "likedType")) ? "comments" : "replies", str(m, "likedId"));
                item.addProperty("businessType", str(m, "likedType"));
                item.addProperty("businessId", str(m, "likedId"));
                item.addProperty("sourceContent", str(liked, "content"));
                item.addProperty("deleted", topic == null || liked == null);
            }
            return;
        }
        item.addProperty("commentContent", str(m, "content"));
        for (String table : new String[]{"comments", "replies"}) {
            for (JsonObject c : store.where(table, x -> str(m, "businessId").equals(str(x, "topicId"))
                    && str(m, "fromUserId").equals(str(x, "userId")) && str(m, "content").equals(str(x, "content")))) {
                boolean reply = table.equals("replies");
                item.addProperty("commentId", reply ? str(c, "commentId") : str(c, "id"));
                if (reply) {
                    item.addProperty("commentReplyId", str(c, "id"));
                }
                item.addProperty("businessId", str(c, "id"));
                item.addProperty("likedFlag", store.has(reply ? "likeReply" : "likeComment", str(m, "userId"), str(c, "id")));
            }
        }
    }

    /**
     * A user's collected topics (MyTopicListItemBean), visible to others only if the user allows it.
     */
    private Object collected(ForumServer.Call c) {
        String userId = c.q("userId") != null ? c.q("userId") : c.user();
        if (!userId.equals(c.userId) && !showsCollection(userId)) {
            throw new ForumServer.Failure(403, "this user keeps their collection private");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (String topicId : store.from("collect", userId)) {
            JsonObject topic = store.find("topics", topicId);
            if (topic != null) {
                rows.add(store.topicItem(topic, c.userId));
            }
        }
        rows.sort(Store.newestFirst());
        return Store.page(rows, c.qInt("pageNo", 1), c.qInt("pageSize", 10));
    }

    /** Whether the user lets others see their collected topics (a user setting). */
    private boolean showsCollection(String userId) {
        JsonObject setting = AccountRoutes.userSetting(store, userId);
        return setting.has("allowOthersViewMyCollect") && !setting.get("allowOthersViewMyCollect").isJsonNull()
                && setting.get("allowOthersViewMyCollect").getAsBoolean();
    }

    private Object read(ForumServer.Call c) {
        String me = c.user();
        JsonObject m = store.get("messages", c.var("messageId"));
        store.set("readMessage", me, str(m, "id"), true);
        return new JsonObject();
    }

    private Object delete(ForumServer.Call c) {
        String me = c.user();
        JsonObject m = store.get("messages", c.var("messageId"));
        if (!me.equals(str(m, "userId"))) {
            throw new ForumServer.Failure(403, "not your message");
        }
        store.delete("messages", str(m, "id"));
        return str(m, "id");
    }
}
