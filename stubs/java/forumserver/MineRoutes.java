// Part of the stand-in forum server (see ForumServer): the signed-in user's own pages: profile
// edits, follows and fans, likes given, browse history, own topics, replies and collections,
// settings, phone changes, account binding and closing, feedback, and file uploads.
package forumserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static forumserver.Store.num;
import static forumserver.Store.str;

/**
 * Phone changes and closing the account take a code sent to the user's own phone first
 * (user/send-verify-code, then user/check-verify-code), which marks the user verified; a new
 * phone then takes a code sent to it (user/send-sms-code).
 */
class MineRoutes {

    private final Store store;
    private final SecureRandom random = new SecureRandom();

    MineRoutes(ForumServer server) {
        store = server.store;
        server.route("GET", "user-relation/followee", c -> Store.page(fans(c, store.from("follow", target(c)), null),
                c.qInt("pageNo", 1), c.qInt("pageSize", 10)));
        server.route("GET", "user-relation/fans", c -> Store.page(fans(c, store.to("follow", target(c)), null),
                c.qInt("pageNo", 1), c.qInt("pageSize", 10)));
        server.route("GET", "user-relation/followee-search", c -> Store.page(fans(c, store.from("follow", c.user()), c.q("keyword")),
                c.qInt("pageNo", 1), c.qInt("pageSize", 10)));
        server.route("DELETE", "user-relation/follow", c -> String.valueOf(store.set("follow", c.user(), c.q("userId"), false)));
        server.route("GET", "like/my-topic-likes", this::likedTopics);
        server.route("GET", "like/my-reply-likes", this::likedReplies);
        server.route("GET", "topic/user-topics", this::userTopics);
        server.route("GET", "topic/user-collect", this::collected);
        server.route("GET", "comment/user-replies", this::userReplies);
        server.route("POST", "topic/only-author-visible", c -> flip(c, "topics", c.q("topicId"), "onlyAuthorVisible"));
        server.route("POST", "topic/personal-top", c -> pin(c, "topics", c.q("topicId"), "topics"));
        // The replies list sends the row's id as topicId and its dataFrom (COMMENT or REPLY) as commentId.
        server.route("POST", "comment/only-author-visible", c -> flip(c, table(c.q("topicId")), c.q("topicId"), "onlyAuthorVisible"));
        server.route("POST", "comment/personal-top", c -> pin(c, table(c.q("topicId")), c.q("topicId"), "comments", "replies"));
        server.route("GET", "viewed-history/topic", this::viewedTopics);
        server.route("GET", "viewed-history/game", this::viewedGames);
        server.route("POST", "viewed-history/delete", this::deleteViews);
        server.route("DELETE", "viewed-history/clear", c -> clearViews(c.user(), c.q("type")));
        server.route("GET", "user/my-info", c -> myInfo(c.user()));
        server.route("POST", "user/update-info", this::updateInfo);
        server.route("POST", "user/change-nickname", c -> str(rename(c.user(), c.q("nickname")), "nickname"));
        server.route("GET", "user/check-nickname", c -> String.valueOf(nicknameFree(c.q("nickname"), c.userId)));
        server.route("POST", "user-setting", this::saveSetting);
        server.route("GET", "user-setting/personal/{userId}", c -> AccountRoutes.userSetting(store, c.var("userId")));
        server.route("POST", "user-setting/message-notify", this::messageNotify);
        server.route("POST", "user/send-verify-code", this::sendOwnCode);
        server.route("POST", "user/send-sms-code", this::sendNewCode);
        server.route("GET", "user/check-phone", c -> checkOwnPhone(c));
        server.route("GET", "user/check-new-phone", c -> checkNewPhone(c.user(), c.q("phone")));
        server.route("POST", "user/check-verify-code", this::checkOwnCode);
        server.route("POST", "user/change-phone", this::changePhone);
        server.route("POST", "user/bind-phone", c -> bindPhone(c));
        server.route("POST", "user-auth/bind-qq", c -> bind(c, c.q("openid"), "qqOpenId", "QQ"));
        server.route("GET", "user-auth/current", c -> authInfo(me(c)));
        server.route("POST", "user-auth/bind-wechat", c -> bind(c, c.q("code"), "wechatOpenId", "WeChat"));
        server.route("POST", "user-auth/unbind-info", c -> authInfo(unbind(c)));
        server.route("DELETE", "user-auth/unbind", c -> str(unbind(c), "id"));
        server.route("POST", "user/close-account", this::closeAccount);
        server.route("POST", "feedback", c -> insertFrom(c, "feedback", "content", c.q("content")));
        server.route("POST", "user/report", c -> insertFrom(c, "complaints", "targetUserId", str(store.get("users", c.q("userId")), "id")));
        server.route("POST", "resource/upload", this::upload);
        server.route("POST", "resource/check-keys", this::checkKeys);
    }

    /**
     * FOLLOW (viewer follows other), FANS (other follows viewer), FRIEND (both) or NULL.
     */
    static String relation(Store store, String viewer, String other) {
        boolean follows = store.has("follow", viewer, other);
        boolean followed = store.has("follow", other, viewer);
        return follows && followed ? "FRIEND" : follows ? "FOLLOW" : followed ? "FANS" : "NULL";
    }

    private JsonObject me(ForumServer.Call c) {
        return store.get("users", c.user());
    }

    private String target(ForumServer.Call c) {
        return c.q("userId") != null ? c.q("userId") : c.user();
    }

    /**
     * MyFansBean rows of the given users as the viewer sees them, optionally by nickname.
     */
    private List<JsonObject> fans(ForumServer.Call c, List<String> userIds, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : userIds) {
            JsonObject user = store.find("users", id);
            if (user == null || !Store.contains(user, keyword, "nickname")) {
                continue;
            }
            JsonObject f = new JsonObject();
            f.addProperty("id", id);
            f.add("user", store.userBrief(id));
            String relation = relation(store, c.userId, id);
            f.addProperty("relation", relation);
            f.addProperty("followingFlag", store.has("follow", c.userId, id));
            f.addProperty("followerFlag", store.has("follow", id, c.userId));
            f.addProperty("mutualFollowingFlag", relation.equals("FRIEND"));
            f.addProperty("topicCount", store.where("topics", t -> id.equals(str(t, "userId"))).size());
            f.addProperty("followerCount", store.countTo("follow", id));
            out.add(f);
        }
        return out;
    }

    private List<JsonObject> topics(List<String> ids, String viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            JsonObject t = store.find("topics", id);
            if (t != null) {
                out.add(myTopic(t, viewer));
            }
        }
        out.sort(Store.newestFirst());
        return out;
    }

    /**
     * MyTopicListItemBean of a topic row.
     */
    private JsonObject myTopic(JsonObject t, String viewer) {
        JsonObject out = store.topicItem(t, viewer);
        JsonObject circle = store.find("circles", str(t, "circleId"));
        if (circle != null) {
            out.add("circle", store.circleBrief(circle, viewer));
        }
        out.addProperty("status", "SUCCESS");
        out.addProperty("onlyAuthorVisible", "true".equals(str(t, "onlyAuthorVisible")));
        out.addProperty("personalCenterTop", "true".equals(str(t, "personalCenterTop")));
        return out;
    }

    private Object likedTopics(ForumServer.Call c) {
        String me = c.user();
        return Store.page(topics(store.from("likeTopic", me), me), c.qInt("pageNo", 1), c.qInt("pageSize", 10));
    }

    /**
     * MyReplyBean of a comment or reply row.
     */
    private JsonObject myReply(JsonObject row, boolean reply, String viewer) {
        String id = str(row, "id");
        JsonObject topic = store.find("topics", str(row, "topicId"));
        JsonObject out = row.deepCopy();
        out.add("user", store.userBrief(str(row, "userId")));
        out.addProperty("commentId", reply ? str(row, "commentId") : id);
        if (reply) {
            out.addProperty("commentReplyId", id);
            out.addProperty("reUserId", str(row, "replyUserId"));
            out.addProperty("reUserName", str(store.find("users", str(row, "replyUserId")), "nickname"));
        }
        String relation = reply ? "likeReply" : "likeComment";
        out.addProperty("likeCount", store.countTo(relation, id));
        out.addProperty("likedFlag", store.has(relation, viewer, id));
        out.addProperty("onlyAuthorVisible", "true".equals(str(row, "onlyAuthorVisible")));
        out.addProperty("personalCenterTop", "true".equals(str(row, "personalCenterTop")));
        // A reply quotes what it answers: the reply named by replyId, else its comment.
        out.addProperty("srcText", reply ? str(row.has("replyId") ? store.find("replies", str(row, "replyId"))
                : store.find("comments", str(row, "commentId")), "content") : str(topic, "title"));
        out.addProperty("srcType", reply ? "COMMENT" : "TOPIC");
        out.addProperty("dataFrom", reply ? "REPLY" : "COMMENT");
        out.addProperty("topicType", Store.topicType(topic));
        out.addProperty("topicDeletedFlag", topic == null);
        out.addProperty("srcDeletedFlag", topic == null);
        out.addProperty("status", "SUCCESS");
        JsonObject plate = store.find("plates", str(topic, "plateId"));
        out.addProperty("plateTitle", str(plate, "title"));
        return out;
    }

    private Object likedReplies(ForumServer.Call c) {
        String me = c.user();
        List<JsonObject> out = new ArrayList<>();
        for (String id : store.from("likeComment", me)) {
            JsonObject row = store.find("comments", id);
            if (row != null) {
                out.add(myReply(row, false, me));
            }
        }
        for (String id : store.from("likeReply", me)) {
            JsonObject row = store.find("replies", id);
            if (row != null) {
                out.add(myReply(row, true, me));
            }
        }
        out.sort(Store.newestFirst());
        return Store.page(out, c.qInt("pageNo", 1), c.qInt("pageSize", 10));
    }

    private static Comparator<JsonObject> pinnedFirst() {
        return Comparator.comparing((JsonObject r) -> !"true".equals(str(r, "personalCenterTop"))).thenComparing(Store.newestFirst());
    }

    private Object userTopics(ForumServer.Call c) {
        String userId = target(c);
        store.get("users", userId);
        List<JsonObject> out = new ArrayList<>();
        // Topics made visible only to their author are listed to the author alone.
        for (JsonObject t : store.where("topics", t -> userId.equals(str(t, "userId")) && Store.seenBy(t, c.userId))) {
            out.add(myTopic(t, c.userId));
        }
        out.sort(pinnedFirst());
        return Store.page(out, c.qInt("pageNo", 1), c.qInt("pageSize", 10));
    }

    /**
     * The topics a user collected: the given user when it names one, else the signed-in user.
     */
    private Object collected(ForumServer.Call c) {
        String userId = store.find("users", c.q("userId")) != null ? c.q("userId") : c.user();
        if (!userId.equals(c.userId) && !Boolean.TRUE.equals(bool(AccountRoutes.userSetting(store, userId), "allowOthersViewMyCollect"))) {
            throw new ForumServer.Failure(403, "this user keeps their collection private");
        }
        return Store.page(topics(store.from("collect", userId), c.userId), c.qInt("pageNo", 1), c.qInt("pageSize", 10));
    }

    private static Boolean bool(JsonObject row, String name) {
        return row.has(name) && !row.get(name).isJsonNull() ? row.get(name).getAsBoolean() : null;
    }

    /**
     * A user's comments and replies, pinned first; the userId parameter names the user, or is a
     * keyword that filters the signed-in user's own.
     */
    private Object userReplies(ForumServer.Call c) {
        String param = c.q("userId");
        boolean isUser = store.find("users", param) != null;
        String userId = isUser ? param : c.user();
        String keyword = isUser ? null : param;
        // Rows made visible only to their author are listed to the author alone.
        Predicate<JsonObject> listed = r -> userId.equals(str(r, "userId")) && Store.contains(r, keyword, "content")
                && Store.seenBy(r, c.userId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : store.where("comments", listed)) {
            out.add(myReply(row, false, c.userId));
        }
        for (JsonObject row : store.where("replies", listed)) {
            out.add(myReply(row, true, c.userId));
        }
        out.sort(pinnedFirst());
        return Store.page(out, c.qInt("pageNo", 1), c.qInt("pageSize", 10));
    }

    private String table(String commentId) {
        return store.find("comments", commentId) != null ? "comments" : "replies";
    }

    /**
     * Switches a flag of one's own topic, comment or reply; answers the new value.
     */
    private Object flip(ForumServer.Call c, String table, String id, String flag) {
        JsonObject row = store.get(table, id);
        if (!c.user().equals(str(row, "userId"))) {
            throw new ForumServer.Failure(403, "only the author can change this");
        }
        boolean on = !"true".equals(str(row, flag));
        row.addProperty(flag, on);
        return String.valueOf(on);
    }

    /**
     * Pins one's own topic, comment or reply in place of the one pinned before in pinnedTables
     * (pinned again, it is unpinned); answers the new value.
     */
    private Object pin(ForumServer.Call c, String table, String id, String... pinnedTables) {
        Object on = flip(c, table, id, "personalCenterTop");
        if ("true".equals(on)) {
            Predicate<JsonObject> pinnedBefore = r -> c.user().equals(str(r, "userId"))
                    && "true".equals(str(r, "personalCenterTop")) && !id.equals(str(r, "id"));
            for (String pinned : pinnedTables) {
                store.where(pinned, pinnedBefore).forEach(r -> r.addProperty("personalCenterTop", false));
            }
        }
        return on;
    }

    private List<JsonObject> views(String me, String type) {
        List<JsonObject> views = store.where("views", v -> me.equals(str(v, "userId")) && type.equals(str(v, "type")));
        views.sort(Store.newestFirst());
        return views;
    }

    /**
     * TopicBrowseItemBean rows: the id is the record's, for deleting it.
     */
    private Object viewedTopics(ForumServer.Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : views(c.user(), "TOPIC")) {
            JsonObject t = store.find("topics", str(v, "targetId"));
            JsonObject item = new JsonObject();
            item.addProperty("id", str(v, "id"));
            item.addProperty("topicId", str(v, "targetId"));
            item.addProperty("createTime", num(v, "createTime"));
            item.addProperty("deleted", t == null);
            if (t != null) {
                item.add("user", store.userBrief(str(t, "userId")));
                item.addProperty("title", str(t, "title"));
                item.add("images", t.has("images") ? t.get("images") : new JsonArray());
                item.addProperty("topicType", Store.topicType(t));
            }
            out.add(item);
        }
        return Store.page(out, c.qInt("pageNo", 1), c.qInt("pageSize", 10));
    }

    private Object viewedGames(ForumServer.Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : views(c.user(), "GAME")) {
            JsonObject g = store.find("games", str(v, "targetId"));
            if (g != null) {
                JsonObject item = store.gameItem(g, c.userId);
                item.addProperty("browseId", str(v, "id"));
                item.addProperty("createTime", num(v, "createTime"));
                out.add(item);
            }
        }
        return Store.page(out, c.qInt("pageNo", 1), c.qInt("pageSize", 10));
    }

    /**
     * Deletes the user's browse records with the given ids (record ids, or the topic or game ids).
     */
    private Object deleteViews(ForumServer.Call c) {
        String me = c.user();
        List<String> ids = new ArrayList<>();
        if (c.body != null && c.body.isJsonArray()) {
            for (JsonElement e : c.body.getAsJsonArray()) {
                ids.add(e.getAsString());
            }
        }
        int before = store.rows("views").size();
        synchronized (store) {
            store.rows("views").removeIf(v -> me.equals(str(v, "userId"))
                    && (ids.contains(str(v, "id")) || ids.contains(str(v, "targetId"))));
        }
        return String.valueOf(before - store.rows("views").size());
    }

    private Object clearViews(String me, String type) {
        synchronized (store) {
            store.rows("views").removeIf(v -> me.equals(str(v, "userId")) && (type == null || type.equals(str(v, "type"))));
        }
        return type;
    }

    /**
     * MyInfoBean: the user row without sign-in secrets.
     */
    private JsonObject myInfo(String me) {
        JsonObject out = store.get("users", me).deepCopy();
        for (String secret : new String[]{"phone", "qqOpenId", "wechatOpenId", "phoneVerifiedAt"}) {
            out.remove(secret);
        }
        return out;
    }

    private boolean nicknameFree(String nickname, String me) {
        return nickname != null && store.where("users", u -> nickname.equalsIgnoreCase(str(u, "nickname"))
                && !str(u, "id").equals(me)).isEmpty();
    }

    private JsonObject rename(String me, String nickname) {
        if (nickname == null || nickname.trim().isEmpty() || !nicknameFree(nickname.trim(), me)) {
            throw new ForumServer.Failure(400, "this nickname is empty or taken");
        }
        JsonObject user = store.get("users", me);
        user.addProperty("nickname", nickname.trim());
        return user;
    }

    /**
     * Applies the UserBodyBean fields that are set; a nickname must be free.
     */
    private Object updateInfo(ForumServer.Call c) {
        String me = c.user();
        JsonObject body = c.bodyObject();
        if (body.has("nickname") && !body.get("nickname").isJsonNull()) {
            rename(me, body.get("nickname").getAsString());
        }
        JsonObject user = store.get("users", me);
        for (String key : new String[]{"avatar", "gender", "genderShowFlag", "birthday", "birthdayShowFlag",
                "birthdayShowType", "countryOrRegion", "province", "city", "district", "areaShowFlag",
                "introduction", "backgroundImg"}) {
            if (body.has(key) && !body.get(key).isJsonNull()) {
                user.add(key, body.get(key));
            }
        }
        return myInfo(me);
    }

    private Object saveSetting(ForumServer.Call c) {
        JsonObject setting = AccountRoutes.userSetting(store, c.user());
        JsonObject body = c.bodyObject();
        for (String key : body.keySet()) {
            if (!key.equals("id") && !key.equals("userId") && !body.get(key).isJsonNull()) {
                setting.add(key, body.get(key));
            }
        }
        return setting;
    }

    /**
     * Turns message notices on or off and answers the user's id, which the edit-profile screen
     * keeps as the signed-in id.
     */
    private Object messageNotify(ForumServer.Call c) {
        AccountRoutes.userSetting(store, c.user()).addProperty("receiveMessageNotice", c.qBool("on"));
        return c.user();
    }

    private String sendCode(String phone) {
        if (phone == null || !phone.matches("\\d{11}")) {
            throw new ForumServer.Failure(400, "invalid phone number");
        }
        // Unlike the real server, which delivers the code to the phone by text message, this stub
        // sends nothing: it only keeps the six-digit code in store.smsCodes under the phone
        // number, where useCode later compares it and then removes it.
        store.smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return phone;
    }

    private Object sendOwnCode(ForumServer.Call c) {
        checkOwnPhone(c);
        return sendCode(c.q("phone"));
    }

    private Object checkOwnPhone(ForumServer.Call c) {
        String phone = c.q("phone");
        if (phone == null || !phone.equals(str(me(c), "phone"))) {
            throw new ForumServer.Failure(400, "this is not the phone number of the account");
        }
        return phone;
    }

    private Object checkNewPhone(String me, String phone) {
        if (phone == null || !phone.matches("\\d{11}")) {
            throw new ForumServer.Failure(400, "invalid phone number");
        }
        if (!store.where("users", u -> phone.equals(str(u, "phone")) && !me.equals(str(u, "id"))).isEmpty()) {
            throw new ForumServer.Failure(400, "this phone number belongs to another account");
        }
        return phone;
    }

    private Object sendNewCode(ForumServer.Call c) {
        checkNewPhone(c.user(), c.q("phone"));
        return sendCode(c.q("phone"));
    }

    private void useCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(store.smsCodes.get(phone))) {
            throw new ForumServer.Failure(400, "wrong verification code");
        }
        store.smsCodes.remove(phone);
    }

    /**
     * Checks the code sent to the user's own phone; the user is then verified for ten minutes.
     */
    private Object checkOwnCode(ForumServer.Call c) {
        JsonObject user = me(c);
        useCode(str(user, "phone"), c.q("code"));
        user.addProperty("phoneVerifiedAt", System.currentTimeMillis());
        return str(user, "id");
    }

    private void requireVerified(JsonObject user) {
        if (System.currentTimeMillis() - num(user, "phoneVerifiedAt") > 10 * 60 * 1000) {
            throw new ForumServer.Failure(403, "verify the current phone number first");
        }
    }

    private Object changePhone(ForumServer.Call c) {
        JsonObject user = me(c);
        requireVerified(user);
        String phone = c.q("phone");
        checkNewPhone(str(user, "id"), phone);
        useCode(phone, c.q("code"));
        user.addProperty("phone", phone);
        user.remove("phoneVerifiedAt");
        return phone;
    }

    /**
     * Binds a phone to an account that has none (signed in through QQ or WeChat).
     */
    private Object bindPhone(ForumServer.Call c) {
        JsonObject user = me(c);
        String phone = c.q("phone");
        checkNewPhone(str(user, "id"), phone);
        useCode(phone, c.q("code"));
        user.addProperty("phone", phone);
        return authInfo(user);
    }

    /**
     * UserAuthInfoBean: the account's phone and bound QQ / WeChat.
     */
    private JsonObject authInfo(JsonObject user) {
        JsonObject auth = new JsonObject();
        auth.addProperty("userId", str(user, "id"));
        auth.addProperty("mobile", str(user, "phone"));
        auth.addProperty("qqNickname", str(user, "qqOpenId") == null ? null : str(user, "nickname"));
        auth.addProperty("wechatNickname", str(user, "wechatOpenId") == null ? null : str(user, "nickname"));
        return auth;
    }

    /** Binds a sign-in account (its open id, under field) that no other user has bound. */
    private Object bind(ForumServer.Call c, String openId, String field, String platform) {
        JsonObject user = me(c);
        if (openId == null || !store.where("users", u -> openId.equals(str(u, field)) && u != user).isEmpty()) {
            throw new ForumServer.Failure(400, "this " + platform + " account cannot be bound");
        }
        user.addProperty(field, openId);
        return authInfo(user);
    }

    private JsonObject unbind(ForumServer.Call c) {
        JsonObject user = me(c);
        String key = "QQ".equals(c.q("type")) ? "qqOpenId" : "wechatOpenId";
        if (str(user, "phone") == null) {
            throw new ForumServer.Failure(400, "bind a phone number before unbinding");
        }
        user.remove(key);
        return user;
    }

    /**
     * Closes the verified user's account: the user row is marked deleted and signed out.
     */
    private Object closeAccount(ForumServer.Call c) {
        JsonObject user = me(c);
        requireVerified(user);
        String id = str(user, "id");
        JsonObject record = c.bodyObject().deepCopy();
        record.addProperty("userId", id);
        store.insert("closedAccounts", record);
        user.addProperty("deleted", true);
        user.remove("phone");
        user.remove("qqOpenId");
        user.remove("wechatOpenId");
        store.tokens.values().removeIf(id::equals);
        return id;
    }

    private Object insertFrom(ForumServer.Call c, String table, String field, String value) {
        if (value == null || value.trim().isEmpty()) {
            throw new ForumServer.Failure(400, field + " is required");
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", c.user());
        row.addProperty(field, value);
        return str(store.insert(table, row), "id");
    }

    /**
     * Stores the request body under the key and answers its URL.
     */
    private Object upload(ForumServer.Call c) {
        c.user();
        String key = c.q("key");
        if (key == null || key.contains("/") || c.raw.length == 0) {
            throw new ForumServer.Failure(400, "a key and a file are required");
        }
        store.files.put(key, c.raw);
        return store.baseUrl + "files/" + key;
    }

    /**
     * KeyValueBean per uploaded key: its URL, or null for an unknown key.
     */
    private Object checkKeys(ForumServer.Call c) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject body = c.bodyObject();
        if (body.has("keys")) {
            for (JsonElement e : body.getAsJsonArray("keys")) {
                String key = str(e.getAsJsonObject(), "key");
                JsonObject kv = new JsonObject();
                kv.addProperty("key", key);
                kv.addProperty("value", key != null && store.files.containsKey(key) ? store.baseUrl + "files/" + key : null);
                kv.add("videoFlag", e.getAsJsonObject().get("videoFlag"));
                out.add(kv);
            }
        }
        return out;
    }
}
