// Part of the stand-in forum server (see ForumServer): the in-memory data and the shapes the
// app's entity beans read.
package forumserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Tables of JSON rows (users, games, circles, plates, topics, comments, replies, messages, ...)
 * loaded from the seed file, pair relations (follow, likes, collects, joins, ...) as "a:b"
 * entries, sign-in tokens and sent SMS codes. All access is synchronized on the store.
 */
public class Store {

    public final Map<String, List<JsonObject>> tables = new HashMap<>();
    public final Map<String, Set<String>> relations = new HashMap<>();
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public String baseUrl;
    private long nextId = 1000;

    /**
     * The seed's rows, with its paths under files/ as addresses on baseUrl, as uploads are; the
     * files under the seed's sibling folder files/ (placeholder pictures) are held as uploads are.
     */
    public static Store load(String seedFile, String baseUrl) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8)
                .replace("\"files/", "\"" + baseUrl + "files/");
        JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
        Store store = new Store();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getKey().equals("relations")) {
                for (Map.Entry<String, JsonElement> r : e.getValue().getAsJsonObject().entrySet()) {
                    for (JsonElement pair : r.getValue().getAsJsonArray()) {
                        store.relation(r.getKey()).add(pair.getAsString());
                    }
                }
            } else {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
                store.tables.put(e.getKey(), rows);
            }
        }
        for (JsonObject game : store.rows("games")) {
            if (game.has("apkSize")) {
                byte[] apk = new byte[(int) num(game, "apkSize")];
                for (int i = 0; i < apk.length; i++) {
                    apk[i] = (byte) (i * 31 + 7);
                }
                store.files.put("apk/" + str(game, "appPackageName") + ".apk", apk);
            }
        }
        for (JsonObject upgrade : store.rows("upgrades")) {
            // Bugly's stand-in reads the last release as its upgrade strategy, a plain file here.
            String apk = "apk/upgrade-" + str(upgrade, "versionCode") + ".apk";
            store.files.put(apk, new byte[(int) num(upgrade, "apkSize")]);
            JsonObject strategy = upgrade.deepCopy();
            strategy.addProperty("apkUrl", apk);
            store.files.put("upgrade.json", strategy.toString().getBytes(StandardCharsets.UTF_8));
        }
        Path dir = Paths.get(seedFile).resolveSibling("files");
        if (Files.isDirectory(dir)) {
            try (Stream<Path> paths = Files.walk(dir)) {
                for (Path file : (Iterable<Path>) paths.filter(Files::isRegularFile)::iterator) {
                    store.files.put(dir.relativize(file).toString(), Files.readAllBytes(file));
                }
            }
        }
        return store;
    }

    /** Takes the rows, relations, files and id counter of {@code fresh}; sign-ins and sent codes are dropped. */
    public synchronized void replaceWith(Store fresh) {
        tables.clear();
        tables.putAll(fresh.tables);
        relations.clear();
        relations.putAll(fresh.relations);
        tokens.clear();
        smsCodes.clear();
        files.clear();
        files.putAll(fresh.files);
        nextId = fresh.nextId;
    }

    // ---- rows ----

    public synchronized List<JsonObject> rows(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> test) {
        return rows(table).stream().filter(test).collect(Collectors.toList());
    }

    public synchronized JsonObject find(String table, String id) {
        for (JsonObject row : rows(table)) {
            if (id != null && id.equals(str(row, "id"))) {
                return row;
            }
        }
        return null;
    }

    public JsonObject get(String table, String id) {
        JsonObject row = find(table, id);
        if (row == null) {
            throw new ForumServer.Failure(404, "no " + table + " with id " + id);
        }
        return row;
    }

    public synchronized JsonObject insert(String table, JsonObject row) {
        row.addProperty("id", table.substring(0, 1) + (nextId++));
        if (!row.has("createTime")) {
            row.addProperty("createTime", System.currentTimeMillis());
        }
        rows(table).add(row);
        return row;
    }

    public synchronized boolean delete(String table, String id) {
        return rows(table).removeIf(row -> id.equals(str(row, "id")));
    }

    // ---- relations ("a:b") ----

    public synchronized Set<String> relation(String name) {
        return relations.computeIfAbsent(name, k -> new HashSet<>());
    }

    public synchronized boolean has(String name, String a, String b) {
        return a != null && relation(name).contains(a + ":" + b);
    }

    /**
     * Sets or clears a relation; returns whether it changed.
     */
    public synchronized boolean set(String name, String a, String b, boolean on) {
        return on ? relation(name).add(a + ":" + b) : relation(name).remove(a + ":" + b);
    }

    public synchronized boolean toggle(String name, String a, String b) {
        boolean on = !has(name, a, b);
        set(name, a, b, on);
        return on;
    }

    /**
     * How many entries point at b.
     */
    public synchronized int countTo(String name, String b) {
        return (int) relation(name).stream().filter(p -> p.endsWith(":" + b)).count();
    }

    public synchronized List<String> from(String name, String a) {
        return relation(name).stream().filter(p -> p.startsWith(a + ":"))
                .map(p -> p.substring(a.length() + 1)).collect(Collectors.toList());
    }

    public synchronized List<String> to(String name, String b) {
        return relation(name).stream().filter(p -> p.endsWith(":" + b))
                .map(p -> p.substring(0, p.length() - b.length() - 1)).collect(Collectors.toList());
    }

    // ---- helpers ----

    public static String str(JsonObject row, String name) {
        JsonElement e = row == null ? null : row.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static long num(JsonObject row, String name) {
        JsonElement e = row.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    public static boolean contains(JsonObject row, String keyword, String... fields) {
        if (keyword == null) {
            return true;
        }
        for (String f : fields) {
            String v = str(row, f);
            if (v != null && v.toLowerCase().contains(keyword.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    public static Comparator<JsonObject> newestFirst() {
        return Comparator.comparingLong((JsonObject r) -> num(r, "createTime")).reversed();
    }

    /**
     * One page as BasePageResponseBean: current (1-based), pages, records, size, total.
     */
    public static JsonObject page(List<JsonObject> all, int current, int size) {
        current = Math.max(current, 1);
        size = size <= 0 ? 10 : size;
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) {
            records.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("current", current);
        page.addProperty("pages", (all.size() + size - 1) / size);
        page.add("records", records);
        page.addProperty("size", size);
        page.addProperty("total", all.size());
        return page;
    }

    // ---- shapes of the entity beans ----

    /**
     * UserVo / TopicItemUserBean: id, nickname, avatar.
     */
    public JsonObject userBrief(String userId) {
        JsonObject user = find("users", userId);
        JsonObject out = new JsonObject();
        out.addProperty("id", userId);
        out.addProperty("nickname", str(user, "nickname"));
        out.addProperty("avatar", str(user, "avatar"));
        out.addProperty("deleted", user == null);
        return out;
    }

    /**
     * TopicListItemBean of a topic row as the viewer sees it.
     */
    public JsonObject topicItem(JsonObject topic, String viewer) {
        String id = str(topic, "id");
        JsonObject out = topicCopy(topic);
        JsonObject circle = find("circles", str(topic, "circleId"));
        out.addProperty("circleName", str(circle, "name"));
        out.addProperty("gameName", str(find("games", str(circle, "gameId")), "name"));
        JsonObject plate = find("plates", str(topic, "plateId"));
        if (plate != null) {
            out.add("plate", plate);
        }
        out.addProperty("likeCount", countTo("likeTopic", id));
        out.addProperty("likedFlag", has("likeTopic", viewer, id));
        out.addProperty("commentCount", where("comments", c -> id.equals(str(c, "topicId"))).size());
        out.addProperty("isFollow", has("follow", viewer, str(topic, "userId")));
        out.addProperty("businessId", id);
        out.add("games", games(topic));
        out.addProperty("type", topicType(out));
        JsonObject discussion = find("discussions", str(topic, "discussionId"));
        if (discussion != null) {
            JsonObject d = new JsonObject();
            d.addProperty("data_id", str(discussion, "id"));
            d.addProperty("title", str(discussion, "title"));
            d.addProperty("type", "DISCUSSION");
            JsonArray discussions = new JsonArray();
            discussions.add(d);
            out.add("discussions", discussions);
        }
        return out;
    }

    /**
     * A topic row as both views send it: its author as a user, and its content as segments when it
     * is stored without them.
     */
    private JsonObject topicCopy(JsonObject topic) {
        JsonObject out = topic.deepCopy();
        out.remove("userId");
        out.add("user", userBrief(str(topic, "userId")));
        if (!out.has("contentSeparate")) {
            out.add("contentSeparate", TopicRoutes.separate(topic));
        }
        return out;
    }

    /**
     * TopicDetailBean of a topic row as the viewer sees it.
     */
    public JsonObject topicDetail(JsonObject topic, String viewer) {
        String id = str(topic, "id");
        JsonObject out = topicCopy(topic);
        JsonArray circles = new JsonArray();
        JsonArray circleIds = new JsonArray();
        JsonObject circle = find("circles", str(topic, "circleId"));
        if (circle != null) {
            circles.add(circleBrief(circle, viewer));
            circleIds.add(str(circle, "id"));
        }
        out.add("circles", circles);
        out.add("circleIds", circleIds);
        JsonObject plate = find("plates", str(topic, "plateId"));
        if (plate != null) {
            out.add("plate", plate);
        }
        List<JsonObject> comments = where("comments", c -> id.equals(str(c, "topicId")));
        out.addProperty("likeCount", countTo("likeTopic", id));
        out.addProperty("likedFlag", has("likeTopic", viewer, id));
        out.addProperty("collectCount", countTo("collect", id));
        out.addProperty("collectedFlag", has("collect", viewer, id));
        out.addProperty("followedFlag", has("follow", viewer, str(topic, "userId")));
        out.addProperty("allCommentCount", comments.size()
                + where("replies", r -> id.equals(str(r, "topicId"))).size());
        out.addProperty("floorMasterCommentCount",
                (int) comments.stream().filter(c -> str(c, "userId").equals(str(topic, "userId"))).count());
        out.addProperty("myTopictype", topicType(out));
        out.add("games", games(topic));
        return out;
    }

    /** Whether viewer may see a topic, comment or reply: one its author made visible only to them (Only me) is hidden from everyone else. */
    public static boolean seenBy(JsonObject row, String viewer) {
        return !"true".equals(str(row, "onlyAuthorVisible")) || str(row, "userId").equals(viewer);
    }

    /** A topic's type (TopicTypeEnum's name); a topic stored without one is MIX. Null gives MIX. */
    public static String topicType(JsonObject topic) {
        return topic != null && topic.has("type") ? str(topic, "type") : "MIX";
    }

    /** AssociationGameBean of each game inserted in a topic's content. */
    public JsonArray games(JsonObject topic) {
        JsonArray games = new JsonArray();
        for (JsonElement part : topic.has("contentSeparate") ? topic.getAsJsonArray("contentSeparate") : new JsonArray()) {
            JsonObject game = "GAME".equals(str(part.getAsJsonObject(), "type"))
                    ? find("games", str(part.getAsJsonObject(), "data_id")) : null;
            if (game != null) {
                games.add(associationGame(game));
            }
        }
        return games;
    }

    /**
     * AssociationGameBean of a game row: name as title, id as data_id, its circle, its portrait
     * (its source as medium_src when it has none, as the game cards load that) and genres.
     */
    public JsonObject associationGame(JsonObject game) {
        String id = str(game, "id");
        JsonObject out = new JsonObject();
        out.addProperty("title", str(game, "name"));
        out.addProperty("data_id", id);
        for (JsonObject c : where("circles", c -> id.equals(str(c, "gameId")))) {
            out.addProperty("circle_id", str(c, "id"));
        }
        JsonObject portrait = game.has("portraitImage") ? game.getAsJsonObject("portraitImage").deepCopy() : new JsonObject();
        if (!portrait.has("medium_src")) {
            portrait.addProperty("medium_src", str(portrait, "src"));
        }
        out.add("portraitImage", portrait);
        out.add("game_genre", game.has("genres") ? game.get("genres").deepCopy() : new JsonArray());
        return out;
    }

    /**
     * TopicDetailBean.Circles / HomeItemCircleBean of a circle row.
     */
    public JsonObject circleBrief(JsonObject circle, String viewer) {
        String id = str(circle, "id");
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("name", str(circle, "name"));
        out.addProperty("logo", str(circle, "logo"));
        out.addProperty("joinFlag", has("join", viewer, id));
        out.addProperty("followerCount", countTo("join", id));
        out.addProperty("topicCount", where("topics", t -> id.equals(str(t, "circleId"))).size());
        return out;
    }

    /**
     * TopicCommentRepliesBean of a reply row.
     */
    public JsonObject reply(JsonObject reply, String viewer) {
        String id = str(reply, "id");
        JsonObject topic = find("topics", str(reply, "topicId"));
        String author = str(topic, "userId");
        JsonObject out = reply.deepCopy();
        out.add("user", userBrief(str(reply, "userId")));
        if (str(reply, "replyUserId") != null) {
            out.add("replyUser", userBrief(str(reply, "replyUserId")));
        }
        out.addProperty("userFloorMaster", str(reply, "userId").equals(author));
        out.addProperty("replyUserFloorMaster", author != null && author.equals(str(reply, "replyUserId")));
        out.addProperty("likeCount", countTo("likeReply", id));
        out.addProperty("likedFlag", has("likeReply", viewer, id));
        out.addProperty("commentMyId", str(reply, "commentId"));
        out.addProperty("deleted", false);
        return out;
    }

    public List<JsonObject> repliesOf(String commentId) {
        List<JsonObject> list = where("replies", r -> commentId.equals(str(r, "commentId")));
        list.sort(Comparator.comparingLong(r -> num(r, "createTime")));
        return list;
    }

    /**
     * TopicCommentItemBean of a comment row, with its first replies.
     */
    public JsonObject comment(JsonObject comment, String viewer) {
        String id = str(comment, "id");
        JsonObject topic = find("topics", str(comment, "topicId"));
        JsonObject out = comment.deepCopy();
        out.add("userVo", userBrief(str(comment, "userId")));
        out.addProperty("likeCount", countTo("likeComment", id));
        out.addProperty("likedFlag", has("likeComment", viewer, id));
        out.addProperty("floorMaster", str(comment, "userId").equals(str(topic, "userId")));
        out.addProperty("deleted", false);
        List<JsonObject> replies = repliesOf(id);
        out.addProperty("replyCount", replies.size());
        JsonArray first = new JsonArray();
        for (JsonObject r : replies.subList(0, Math.min(2, replies.size()))) {
            first.add(reply(r, viewer));
        }
        out.add("replies", first);
        return out;
    }

    /**
     * Records that a user opened a topic or game (type TOPIC / GAME): one row per user and item,
     * moved to now on each visit.
     */
    public synchronized void viewed(String userId, String type, String id) {
        if (userId == null) {
            return;
        }
        rows("views").removeIf(v -> userId.equals(str(v, "userId")) && id.equals(str(v, "targetId")));
        JsonObject v = new JsonObject();
        v.addProperty("userId", userId);
        v.addProperty("type", type);
        v.addProperty("targetId", id);
        insert("views", v);
    }

    /**
     * MyGameItemBean of a game row as the viewer sees it; downloadUrl points at the stored APK,
     * gameVersionRecord is its latest version.
     */
    public JsonObject gameItem(JsonObject row, String viewer) {
        JsonObject g = row.deepCopy();
        String id = str(row, "id");
        g.addProperty("gameId", id);
        g.addProperty("wantPlayFlag", has("wantPlay", viewer, id));
        g.addProperty("subscribedFlag", has("subscribe", viewer, id));
        g.addProperty("subscribeCount", countTo("subscribe", id));
        if (row.has("apkSize")) {
            g.addProperty("downloadUrl", baseUrl + "files/apk/" + str(row, "appPackageName") + ".apk");
            g.addProperty("size", num(row, "apkSize")); // MyGameItemBean.packageSize
        }
        if (row.has("genres")) {
            g.add("genreList", row.get("genres"));
            g.add("gameGenreList", row.get("genres"));
        }
        for (JsonObject c : where("circles", c -> id.equals(str(c, "gameId")))) {
            g.addProperty("circleId", str(c, "id"));
        }
        where("versions", v -> id.equals(str(v, "gameId"))).stream().max(Comparator.comparingLong(v -> num(v, "releasedTime")))
                .ifPresent(v -> g.add("gameVersionRecord", v.deepCopy()));
        return g;
    }

    /**
     * Adds a message for a user (comment, follow, likeCollect, system, game ...), unless the
     * user acted on their own content.
     */
    public JsonObject notify(String toUser, String fromUser, String type, String title, String businessId) {
        return notify(toUser, fromUser, type, title, title, businessId);
    }

    /** A message whose title (for a comment, the commented topic's) differs from its content; null when none is sent. */
    public JsonObject notify(String toUser, String fromUser, String type, String title, String content, String businessId) {
        if (toUser == null || toUser.equals(fromUser)) {
            return null;
        }
        JsonObject m = new JsonObject();
        m.addProperty("userId", toUser);
        m.addProperty("fromUserId", fromUser);
        m.addProperty("type", type);
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("businessId", businessId);
        m.addProperty("readFlag", false);
        return insert("messages", m);
    }
}
