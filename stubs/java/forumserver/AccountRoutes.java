// Part of the stand-in forum server (see ForumServer): sign-in, profiles, settings, client
// configuration, follows, sharing and upload tokens.
package forumserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.List;
import java.util.UUID;

import static forumserver.Store.str;

/**
 * Sign-in is by phone and SMS code: user/login "sends" a code (kept by the store, see
 * ForumServer.smsCode), user/verifyCodeLogin checks it, creates the user on first sign-in and
 * answers a token that later calls send in the satoken header. QQ and WeChat sign-in take the
 * stand-in SDKs' open id or code as the account key; an unbound one is first bound to a phone.
 */
class AccountRoutes {

    private final Store store;
    private final SecureRandom random = new SecureRandom();

    AccountRoutes(ForumServer server) {
        store = server.store;
        server.route("POST", "user/login", this::sendCode);
        server.route("POST", "user/verifyCodeLogin", this::verifyCodeLogin);
        server.route("POST", "user-auth/third-phone-captcha-check", this::thirdPhoneCheck);
        server.route("POST", "user-auth/qq-login", c -> thirdLogin("qqOpenId", c.q("openid"), "QQ"));
        server.route("POST", "user-auth/wechat-login", c -> thirdLogin("wechatOpenId", c.q("code"), "WECHAT"));
        server.route("GET", "user/profile/{userId}", c -> profile(c.var("userId"), c.userId));
        server.route("GET", "resource/activity-user/{userId}", this::activity);
        server.route("GET", "resource/config", c -> store.rows("settings"));
        server.route("GET", "user-setting/{userId}", c -> userSetting(store, c.var("userId")));
        server.route("POST", "user-relation/follow-toggle", this::followToggle);
        server.route("POST", "resource/config-share", this::share);
        server.route("POST", "reward-punishments", this::rewardPunishments);
        server.route("GET", "resource/getAuth", c -> uploadToken(c.qBool("isVideo")));
        server.route("GET", "agreement", this::agreement);
    }

    /**
     * The page of an agreement (AgreementType's code in "type"): its setting's description as the
     * title over its text, which is HTML.
     */
    private Object agreement(ForumServer.Call c) {
        String type = c.q("type");
        List<JsonObject> found = store.where("settings", s -> type != null && type.equals(str(s, "type")));
        if (found.isEmpty()) {
            throw new ForumServer.Failure(404, "no such agreement: " + type);
        }
        JsonObject setting = found.get(0);
        return new ForumServer.Page("<html><head><meta charset=\"utf-8\"><title>" + str(setting, "description")
                + "</title></head><body><h1>" + str(setting, "description") + "</h1>" + str(setting, "value")
                + "</body></html>");
    }

    private Object sendCode(ForumServer.Call c) {
        String phone = c.bodyString("identifier");
        if (phone == null || !phone.matches("\\d{11}")) {
            throw new ForumServer.Failure(400, "invalid phone number");
        }
        // No text message goes out here, unlike a live sign-in service, which would deliver the
        // code to the phone. The code is nextInt below one million, padded to six digits by %06d
        // (4217 gives 004217). It is only kept in smsCodes until verifyCodeLogin or
        // thirdPhoneCheck consumes it.
        String code = String.format("%06d", random.nextInt(1000000));
        store.smsCodes.put(phone, code);
        JsonObject out = new JsonObject();
        out.addProperty("identityType", c.bodyString("identityType"));
        return out;
    }

    private Object verifyCodeLogin(ForumServer.Call c) {
        String phone = c.bodyString("phoneNumber");
        String code = c.bodyString("verifyCode");
        if (code == null || !code.equals(store.smsCodes.get(phone))) {
            throw new ForumServer.Failure(400, "wrong verification code");
        }
        store.smsCodes.remove(phone);
        return loginRecord(userByKey("phone", phone), "MOBILE-SMS");
    }

    private Object thirdPhoneCheck(ForumServer.Call c) {
        String phone = c.bodyString("phoneNum");
        String code = c.bodyString("captcha");
        if (code == null || !code.equals(store.smsCodes.get(phone))) {
            throw new ForumServer.Failure(400, "wrong verification code");
        }
        store.smsCodes.remove(phone);
        JsonObject user = userByKey("phone", phone);
        String type = c.bodyString("identityType");
        user.addProperty("QQ".equals(type) ? "qqOpenId" : "wechatOpenId", c.bodyString("identifier"));
        return tripartite(user, type);
    }

    /**
     * A QQ or WeChat account that no user has bound yet is not an app user: the answer carries
     * its open id back in remark for the phone binding (user-auth/third-phone-captcha-check).
     */
    private Object thirdLogin(String key, String openId, String type) {
        if (openId == null) {
            throw new ForumServer.Failure(400, "missing sign-in credential");
        }
        List<JsonObject> found = store.where("users", u -> openId.equals(str(u, key)));
        if (found.isEmpty()) {
            JsonObject record = new JsonObject();
            record.addProperty("identityType", type);
            record.addProperty("remark", openId);
            JsonObject out = new JsonObject();
            out.add("userLoginRecord", record);
            out.addProperty("isMolaUserFlag", false);
            return out;
        }
        JsonObject out = tripartite(found.get(0), type);
        out.addProperty("isMolaUserFlag", true);
        return out;
    }

    /**
     * The user whose field key has value, created on first use, with a default avatar.
     */
    private JsonObject userByKey(String key, String value) {
        List<JsonObject> found = store.where("users", u -> value.equals(str(u, key)));
        if (!found.isEmpty()) {
            return found.get(0);
        }
        JsonObject user = new JsonObject();
        user.addProperty(key, value);
        store.insert("users", user);
        user.addProperty("nickname", "user" + str(user, "id").substring(1));
        user.addProperty("molaId", str(user, "id").substring(1));
        user.addProperty("avatar", store.baseUrl + "files/img/default-avatar.png"); // the default picture until one is picked
        return user;
    }

    /**
     * MobileLoginBean: a new token in remark.
     */
    private JsonObject loginRecord(JsonObject user, String identityType) {
        String token = UUID.randomUUID().toString();
        store.tokens.put(token, str(user, "id"));
        JsonObject out = new JsonObject();
        out.addProperty("id", token);
        out.addProperty("userId", str(user, "id"));
        out.addProperty("identityType", identityType);
        out.addProperty("loginStatus", "1");
        out.addProperty("loginTime", String.valueOf(System.currentTimeMillis()));
        out.addProperty("loginDevice", "2");
        out.addProperty("remark", token);
        out.addProperty("uploadDomain", store.baseUrl + "files/");
        out.addProperty("molaId", str(user, "molaId"));
        return out;
    }

    /**
     * TripartiteLoginBean: user, userLoginRecord, userAuthInfoVo.
     */
    private JsonObject tripartite(JsonObject user, String identityType) {
        JsonObject out = new JsonObject();
        out.add("user", user.deepCopy());
        out.add("userLoginRecord", loginRecord(user, identityType));
        JsonObject auth = new JsonObject();
        auth.addProperty("userId", str(user, "id"));
        auth.addProperty("mobile", str(user, "phone"));
        auth.addProperty("qqNickname", str(user, "qqOpenId") == null ? null : str(user, "nickname"));
        auth.addProperty("wechatNickname", str(user, "wechatOpenId") == null ? null : str(user, "nickname"));
        out.add("userAuthInfoVo", auth);
        return out;
    }

    /**
     * PersonalInfoBean of a user as the viewer sees it.
     */
    JsonObject profile(String userId, String viewer) {
        JsonObject user = store.get("users", userId);
        JsonObject out = user.deepCopy();
        out.remove("phone");
        out.remove("qqOpenId");
        out.remove("wechatOpenId");
        if (!"true".equals(str(user, "areaShowFlag"))) {
            for (String hidden : new String[]{"countryOrRegion", "province", "city", "district"}) {
                out.remove(hidden); // the area is shown on the user's page only when they chose to show it
            }
        }
        List<JsonObject> topics = store.where("topics", t -> userId.equals(str(t, "userId")));
        int likes = 0;
        int collects = 0;
        for (JsonObject t : topics) {
            likes += store.countTo("likeTopic", str(t, "id"));
            collects += store.countTo("collect", str(t, "id"));
        }
        out.addProperty("topicCount", topics.size());
        out.addProperty("followerCount", store.countTo("follow", userId));
        out.addProperty("followingCount", store.from("follow", userId).size());
        out.addProperty("likeCount", likes);
        out.addProperty("collectCount", collects);
        out.addProperty("likeAndCollectCount", likes + collects);
        out.addProperty("followedFlag", store.has("follow", viewer, userId));
        out.addProperty("status", "true".equals(str(user, "deleted")) ? "DELETED" : "NORMAL"); // UserStatus
        return out;
    }

    private Object activity(ForumServer.Call c) {
        JsonObject user = store.get("users", c.var("userId"));
        long now = System.currentTimeMillis();
        user.addProperty("lastActiveTime", now);
        JsonObject out = new JsonObject();
        out.addProperty("userId", str(user, "id"));
        out.addProperty("activeTime", now);
        return out;
    }

    /**
     * UserSettingBean, with the defaults of a new account until the user changes them.
     */
    static JsonObject userSetting(Store store, String userId) {
        store.get("users", userId);
        List<JsonObject> found = store.where("userSettings", s -> userId.equals(str(s, "userId")));
        if (!found.isEmpty()) {
            return found.get(0);
        }
        JsonObject s = new JsonObject();
        s.addProperty("userId", userId);
        for (String key : new String[]{"receiveMessageNotice", "likeAndCollect", "newFollower", "newComment",
                "allowOthersViewMyRelation", "allowOthersViewMyCollect", "autoPlayVideoOnWifi", "autoJoinCircle"}) {
            s.addProperty(key, true);
        }
        s.addProperty("videoAutoPlay", "ALL");
        return store.insert("userSettings", s);
    }

    private Object followToggle(ForumServer.Call c) {
        String me = c.user();
        String target = c.q("userId");
        store.get("users", target);
        if (target.equals(me)) {
            throw new ForumServer.Failure(400, "cannot follow yourself");
        }
        boolean on = store.toggle("follow", me, target);
        if (on) {
            store.notify(target, me, "follow", "followed you", me);
        }
        return on ? "FOLLOW" : "UNFOLLOW";
    }

    /**
     * ShareBean of a topic, game, circle, user or discussion: title, content, url, image.
     */
    private Object share(ForumServer.Call c) {
        String id = c.bodyString("id");
        String type = c.bodyString("type");
        String table = type == null ? "topics" : type.toLowerCase().startsWith("game") ? "games"
                : type.toLowerCase().startsWith("circle") ? "circles"
                : type.toLowerCase().startsWith("user") || type.equals("PERSON_INDEX") ? "users"
                : type.toLowerCase().startsWith("discussion") ? "discussions" : "topics";
        JsonObject row = store.get(table, id);
        JsonObject out = new JsonObject();
        String title = str(row, "title") != null ? str(row, "title")
                : str(row, "name") != null ? str(row, "name") : str(row, "nickname");
        out.addProperty("title", title);
        String content = str(row, "content") != null ? str(row, "content") : str(row, "introduction");
        out.addProperty("content", content);
        out.addProperty("url", store.baseUrl + "share/" + table + "/" + id);
        out.addProperty("image", str(row, "logo") != null ? str(row, "logo") : str(row, "avatar"));
        return out;
    }

    private Object rewardPunishments(ForumServer.Call c) {
        String userId = c.bodyString("userId") != null ? c.bodyString("userId") : c.userId;
        String business = c.bodyString("business");
        JsonArray out = new JsonArray();
        for (JsonObject r : store.where("rewardPunishments", r -> userId != null && userId.equals(str(r, "userId"))
                && (business == null || business.equals(str(r, "business"))))) {
            out.add(r);
        }
        return out;
    }

    private Object uploadToken(boolean video) {
        return (video ? "video:" : "image:") + UUID.randomUUID();
    }
}
