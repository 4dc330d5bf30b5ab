// Part of the stand-in forum server (see ForumServer): topics, comments, replies, likes,
// collects, complaints and publishing.
package forumserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static forumserver.Store.str;

/**
 * Topic detail and lists (by circle, plate and keyword), the comment floors with their replies
 * and conversations, and what the app posts: comments, replies, likes (operateType ADD / SUB, or OPERATE_SUB),
 * collects, deletes of one's own content, complaints and new topics.
 */
class TopicRoutes {

    private final Store store;

    TopicRoutes(ForumServer server) {
        store = server.store;
        server.route("GET", "topic/detail", this::detail);
        server.route("GET", "v2/topic/detail", this::detail);
        server.route("GET", "topic/list", this::list);
        server.route("GET", "topic/plates", c -> plates(c.q("circleId"), c.qBool("isAll")));
        server.route("GET", "search/topic", this::search);
        server.route("GET", "comment/comment-list", this::comments);
        server.route("GET", "comment/replyList", this::replyList);
        server.route("GET", "comment/replyListDetail", this::conversation);
        server.route("POST", "comment/publishComment", this::publishComment);
        server.route("POST", "comment/replyComment", this::replyComment);
        server.route("DELETE", "comment/deleteComment", c -> deleteOwn("comments", c.q("commentId"), c.user()));
        server.route("DELETE", "comment/deleteCommentReply", c -> deleteOwn("replies", c.q("commentReplyId"), c.user()));
        server.route("DELETE", "topic/{topicId}", c -> deleteOwn("topics", c.var("topicId"), c.user()));
        server.route("POST", "like/likeTopic", c -> like(c, "likeTopic", "topics"));
        // A reply's comment message likes the reply through likeComment, by the reply's id.
        server.route("POST", "like/likeComment", c -> store.find("replies", c.bodyString("businessId")) != null
                ? like(c, "likeReply", "replies") : like(c, "likeComment", "comments"));
        server.route("POST", "like/likeCommentReply", c -> like(c, "likeReply", "replies"));
        server.route("POST", "topic/collectTopic", this::collect);
        server.route("POST", "topic/complaintTopic", c -> complain(c, "TOPIC"));
        server.route("POST", "user/complaintUser", c -> complain(c, "USER"));
        server.route("POST", "topic/release", this::release);
        server.route("POST", "v2/topic/release", this::release);
        server.route("GET", "web/topic/videoDisplay", c -> store.baseUrl + "video/" + c.q("dataId"));
    }

    private Object detail(ForumServer.Call c) {
        JsonObject topic = store.get("topics", c.q("topicId"));
        topic.addProperty("viewCount", Store.num(topic, "viewCount") + 1);
        if (c.userId != null) {
            store.set("viewedTopic", c.userId, str(topic, "id"), true);
        }
        store.viewed(c.userId, "TOPIC", str(topic, "id"));
        return store.topicDetail(topic, c.userId);
    }

    /**
     * The content of a topic stored without segments, as TopicV2ContentTypeBean segments: its text,
     * then its images, then its video.
     */
    static JsonArray separate(JsonObject topic) {
        return separate(topic, segments(str(topic, "content")));
    }

    /** parts, then the topic's images, then its video. */
    private static JsonArray separate(JsonObject topic, JsonArray parts) {
        for (String kind : new String[]{"images", "video"}) {
            if (topic.has(kind) && topic.get(kind).isJsonArray()) {
                for (JsonElement media : topic.getAsJsonArray(kind)) {
                    JsonObject part = new JsonObject();
                    part.addProperty("type", kind.equals("images") ? "IMG" : "VIDEO");
                    part.addProperty("src", str(media.getAsJsonObject(), "src"));
                    part.addProperty("medium_src", str(media.getAsJsonObject(), "medium_src"));
                    parts.add(part);
                }
            }
        }
        return parts;
    }

    /** A block of posted content as RichTextHelper.format writes it: {@code <type data="id">text</type>}. */
    private static final Pattern BLOCK = Pattern.compile("<(\\w+) data=\"([^\"]*)\">([^<]*)</\\1>");

    /**
     * Posted content as segments: text blocks (and any text outside blocks) and change_line as
     * TEXT, a run of them as one piece (the classic detail puts a line break between two TEXT
     * pieces), game and discussion as GAME and DISCUSSION with title and data_id, at as AT with
     * username and user_id; empty text is left out.
     */
    private static JsonArray segments(String content) {
        JsonArray parts = new JsonArray();
        content = content == null ? "" : content;
        Matcher m = BLOCK.matcher(content);
        int at = 0;
        for (; m.find(); at = m.end()) {
            text(parts, content.substring(at, m.start()));
            String data = unescape(m.group(2));
            String text = unescape(m.group(3));
            JsonObject part = new JsonObject();
            switch (m.group(1)) {
                case "change_line":
                    text(parts, "\n");
                    continue;
                case "at":
                    part.addProperty("type", "AT");
                    part.addProperty("username", text);
                    part.addProperty("user_id", data);
                    break;
                case "game":
                case "discussion":
                    part.addProperty("type", m.group(1).toUpperCase());
                    part.addProperty("title", text);
                    part.addProperty("data_id", data);
                    break;
                default:
                    text(parts, text);
                    continue;
            }
            parts.add(part);
        }
        text(parts, content.substring(at));
        return parts;
    }

    private static void text(JsonArray parts, String text) {
        JsonObject last = parts.size() > 0 ? parts.get(parts.size() - 1).getAsJsonObject() : null;
        if (last != null && "TEXT".equals(str(last, "type"))) {
            last.addProperty("text", str(last, "text") + text);
        } else if (!text.isEmpty()) {
            JsonObject part = new JsonObject();
            part.addProperty("type", "TEXT");
            part.addProperty("text", text);
            parts.add(part);
        }
    }

    /** Text as BlockFormatter escaped it, turned back. */
    private static String unescape(String s) {
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
    }

    /**
     * The text that segments read as: their text, titles and names, BR as a line break; a space
     * keeps two pieces apart where neither brings its own.
     */
    private static String plain(JsonArray parts) {
        StringBuilder out = new StringBuilder();
        for (JsonElement p : parts) {
            JsonObject part = p.getAsJsonObject();
            String piece = str(part, part.has("text") ? "text" : part.has("title") ? "title" : "username");
            if (out.length() > 0 && !piece.isEmpty() && !Character.isWhitespace(out.charAt(out.length() - 1))
                    && !Character.isWhitespace(piece.charAt(0))) {
                out.append(' ');
            }
            out.append(piece);
        }
        return out.toString();
    }

    private Object list(ForumServer.Call c) {
        String circleId = c.q("circleId");
        String plateId = fixedPlate(c.q("plateId")) ? null : c.q("plateId");
        String keyword = c.q("topicId");
        List<JsonObject> rows = store.where("topics", t -> (circleId == null || circleId.equals(str(t, "circleId")))
                && (plateId == null || plateId.equals(str(t, "plateId")))
                && Store.contains(t, keyword, "title", "content"));
        return Store.page(items(rows, "HOT".equalsIgnoreCase(c.q("type")) || "CLOUT".equals(c.q("plateId")), c.userId),
                c.qInt("pageNo", 1), c.qInt("pageSize", 10));
    }

    private Object search(ForumServer.Call c) {
        String circleId = c.q("circleId");
        String keyword = c.q("keyword");
        List<JsonObject> rows = store.where("topics", t -> (circleId == null || circleId.equals(str(t, "circleId")))
                && Store.contains(t, keyword, "title", "content"));
        return Store.page(items(rows, false, c.userId), c.qInt("current", 1), c.qInt("size", 10));
    }

    /**
     * Topic list items, newest first, or most liked first when hot.
     */
    List<JsonObject> items(List<JsonObject> rows, boolean hot, String viewer) {
        rows.sort(Store.newestFirst());
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject t : rows) {
            if (Store.seenBy(t, viewer)) {
                out.add(store.topicItem(t, viewer));
            }
        }
        if (hot) {
            out.sort(Comparator.comparingLong((JsonObject t) -> Store.num(t, "likeCount")).reversed());
        }
        return out;
    }

    private Object plates(String circleId, boolean all) {
        List<JsonObject> rows = store.where("plates", p -> circleId == null || circleId.equals(str(p, "circleId")));
        rows.sort(Comparator.comparingLong(p -> Store.num(p, "sortNum")));
        if (all) {
            rows.addAll(0, fixedPlates(circleId));
        }
        return rows;
    }

    /**
     * The two plates that every circle and discussion lists before its own when all are asked
     * for: CLOUT (Hot, all topics most liked first) and NEW (Latest, all topics newest first).
     */
    static List<JsonObject> fixedPlates(String circleId) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (String[] p : new String[][]{{"CLOUT", "Hot"}, {"NEW", "Latest"}}) {
            JsonObject plate = new JsonObject();
            plate.addProperty("id", p[0]);
            plate.addProperty("title", p[1]);
            plate.addProperty("circleId", circleId);
            out.add(plate);
        }
        return out;
    }

    static boolean fixedPlate(String plateId) {
        return "CLOUT".equals(plateId) || "NEW".equals(plateId);
    }

    /**
     * Comment floors of a topic: floorMaster limits them to the author's; type 2 orders by likes,
     * any other type by floor.
     */
    private Object comments(ForumServer.Call c) {
        String topicId = c.q("topicId");
        JsonObject topic = store.get("topics", topicId);
        boolean authorOnly = c.qBool("floorMaster");
        List<JsonObject> rows = store.where("comments", x -> topicId.equals(str(x, "topicId"))
                && (!authorOnly || str(x, "userId").equals(str(topic, "userId"))));
        rows.sort(Comparator.comparingLong(x -> Store.num(x, "floor")));
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject x : rows) {
            out.add(store.comment(x, c.userId));
        }
        if (c.qInt("type", 1) == 2) {
            out.sort(Comparator.comparingLong((JsonObject x) -> Store.num(x, "likeCount")).reversed());
        }
        return Store.page(out, c.qInt("pageNo", 1), c.qInt("pageSize", 10));
    }

    /**
     * Replies to a comment: type 0 (the Hot tab) orders them by likes, type 1 (Latest) newest
     * first.
     */
    private Object replyList(ForumServer.Call c) {
        List<JsonObject> rows = store.repliesOf(c.q("commentId"));
        if (c.qInt("type", 0) == 1) {
            java.util.Collections.reverse(rows);
        }
        List<JsonObject> out = replies(rows, c.userId);
        if (c.qInt("type", 0) == 0) {
            out.sort(Comparator.comparingLong((JsonObject x) -> Store.num(x, "likeCount")).reversed());
        }
        return Store.page(out, c.qInt("pageNo", 1), c.qInt("pageSize", 10));
    }

    private List<JsonObject> replies(List<JsonObject> rows, String viewer) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject r : rows) {
            out.add(store.reply(r, viewer));
        }
        return out;
    }

    private Object conversation(ForumServer.Call c) {
        String sessionId = c.q("sessionId");
        List<JsonObject> rows = store.where("replies", r -> sessionId != null && sessionId.equals(str(r, "sessionId")));
        rows.sort(Comparator.comparingLong(r -> Store.num(r, "createTime")));
        return Store.page(replies(rows, c.userId), c.qInt("pageNo", 1), c.qInt("pageSize", 10));
    }

    private Object publishComment(ForumServer.Call c) {
        String me = c.user();
        JsonObject topic = store.get("topics", c.bodyString("topicId"));
        String content = c.bodyString("content");
        if (content == null || content.trim().isEmpty()) {
            throw new ForumServer.Failure(400, "empty comment");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("topicId", str(topic, "id"));
        comment.addProperty("userId", me);
        comment.addProperty("content", content);
        comment.add("images", images(c.bodyObject()));
        comment.addProperty("floor", store.where("comments", x -> str(topic, "id").equals(str(x, "topicId"))).size() + 1);
        store.insert("comments", comment);
        store.notify(str(topic, "userId"), me, "comment", str(topic, "title"), content, str(topic, "id"));
        return store.comment(comment, me);
    }

    /**
     * A reply to a comment (commentId) or to a reply in it (commentReplyId); a reply to a reply
     * joins that reply's conversation.
     */
    private Object replyComment(ForumServer.Call c) {
        String me = c.user();
        String content = c.bodyString("content");
        if (content == null || content.trim().isEmpty()) {
            throw new ForumServer.Failure(400, "empty reply");
        }
        JsonObject target = c.bodyString("commentReplyId") == null ? null : store.get("replies", c.bodyString("commentReplyId"));
        JsonObject comment = store.get("comments", target != null ? str(target, "commentId") : c.bodyString("commentId"));
        JsonObject reply = new JsonObject();
        reply.addProperty("commentId", str(comment, "id"));
        reply.addProperty("topicId", str(comment, "topicId"));
        reply.addProperty("userId", me);
        reply.addProperty("replyUserId", target != null ? str(target, "userId") : str(comment, "userId"));
        if (target != null) {
            reply.addProperty("replyId", str(target, "id"));
        }
        reply.addProperty("content", content);
        reply.add("images", images(c.bodyObject()));
        store.insert("replies", reply);
        reply.addProperty("sessionId", target != null && str(target, "sessionId") != null ? str(target, "sessionId") : str(reply, "id"));
        if (target != null && str(target, "sessionId") == null) {
            target.addProperty("sessionId", str(reply, "id"));
        }
        store.notify(str(reply, "replyUserId"), me, "comment", str(store.find("topics", str(comment, "topicId")), "title"),
                content, str(comment, "topicId"));
        return store.reply(reply, me);
    }

    private JsonElement images(JsonObject body) {
        JsonElement images = body.get("images");
        return images == null || images.isJsonNull() ? new JsonArray() : images;
    }

    private Object deleteOwn(String table, String id, String me) {
        JsonObject row = store.get(table, id);
        if (!me.equals(str(row, "userId"))) {
            throw new ForumServer.Failure(403, "only the author can delete this");
        }
        store.delete(table, id);
        if (table.equals("topics")) {
            store.rows("comments").removeIf(x -> id.equals(str(x, "topicId")));
            store.rows("replies").removeIf(x -> id.equals(str(x, "topicId")));
        } else if (table.equals("comments")) {
            store.rows("replies").removeIf(x -> id.equals(str(x, "commentId")));
        }
        return id;
    }

    private Object like(ForumServer.Call c, String relation, String table) {
        String me = c.user();
        JsonObject row = store.get(table, c.bodyString("businessId"));
        boolean on = c.marks();
        if (store.set(relation, me, str(row, "id"), on) && on) {
            JsonObject m = store.notify(str(row, "userId"), me, "likeCollect", table.equals("topics") ? "liked your post" : "liked your comment",
                    str(row, "topicId") != null ? str(row, "topicId") : str(row, "id"));
            if (m != null && !table.equals("topics")) { // what was liked: a comment or a reply in the topic
                m.addProperty("likedType", table.equals("comments") ? "COMMENT" : "REPLY");
                m.addProperty("likedId", str(row, "id"));
            }
        }
        return String.valueOf(store.countTo(relation, str(row, "id")));
    }

    private Object collect(ForumServer.Call c) {
        String me = c.user();
        JsonObject topic = store.get("topics", c.bodyString("topicId"));
        boolean on = c.marks();
        if (store.set("collect", me, str(topic, "id"), on) && on) {
            store.notify(str(topic, "userId"), me, "likeCollect", "collected your post", str(topic, "id"));
        }
        return String.valueOf(store.countTo("collect", str(topic, "id")));
    }

    private Object complain(ForumServer.Call c, String kind) {
        JsonObject complaint = c.bodyObject().deepCopy();
        complaint.addProperty("kind", kind);
        complaint.addProperty("userId", c.user());
        return str(store.insert("complaints", complaint), "id");
    }

    /**
     * TopicPostRequestBean: a new topic, or an edit of one's own when topicId is set. The first
     * discussion inserted into its content is the discussion it belongs to (discussionId).
     */
    private Object release(ForumServer.Call c) {
        String me = c.user();
        JsonObject body = c.bodyObject();
        String title = c.bodyString("title");
        if (title == null || title.trim().isEmpty()) {
            throw new ForumServer.Failure(400, "a topic needs a title");
        }
        JsonObject topic = c.bodyString("topicId") != null ? store.get("topics", c.bodyString("topicId")) : new JsonObject();
        if (topic.has("userId") && !me.equals(str(topic, "userId"))) {
            throw new ForumServer.Failure(403, "only the author can edit this");
        }
        topic.addProperty("userId", me);
        topic.addProperty("title", title);
        JsonArray parts = segments(c.bodyString("content"));
        topic.addProperty("content", plain(parts));
        topic.addProperty("circleId", c.bodyString("circleId"));
        topic.addProperty("plateId", c.bodyString("plateId"));
        topic.remove("discussionId");
        for (JsonElement p : parts) {
            JsonObject part = p.getAsJsonObject();
            if (!"DISCUSSION".equals(str(part, "type"))) {
                continue;
            }
            // A typed name (no data_id) is a new discussion, made in the topic's circle.
            if (str(part, "data_id").isEmpty()) {
                JsonObject discussion = new JsonObject();
                discussion.addProperty("title", str(part, "title"));
                discussion.addProperty("circleId", str(topic, "circleId"));
                discussion.addProperty("viewCount", 0);
                discussion.addProperty("shareCount", 0);
                part.addProperty("data_id", str(store.insert("discussions", discussion), "id"));
            }
            if (!topic.has("discussionId")) {
                topic.addProperty("discussionId", str(part, "data_id"));
            }
        }
        topic.add("images", images(body));
        // Posted pictures carry only src; the lists load small_src and the detail medium_src.
        for (JsonElement e : topic.getAsJsonArray("images")) {
            JsonObject image = e.getAsJsonObject();
            image.addProperty("small_src", str(image, "src"));
            image.addProperty("medium_src", str(image, "src"));
        }
        if (body.has("video") && body.get("video").isJsonObject() && str(body.getAsJsonObject("video"), "src") != null) {
            JsonArray video = new JsonArray();
            video.add(body.get("video"));
            topic.add("video", video);
            topic.addProperty("type", "SEPARATE_VIDEO");
        } else {
            topic.addProperty("type", topic.getAsJsonArray("images").size() > 0 ? "SEPARATE_IMAGE" : "MIX");
        }
        topic.add("contentSeparate", separate(topic, parts));
        if (!topic.has("id")) {
            store.insert("topics", topic);
        }
        return store.topicItem(topic, me);
    }
}
