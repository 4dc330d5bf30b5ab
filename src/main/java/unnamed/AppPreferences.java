/*
 * Keeps the app's settings and the signed-in account in one key-value store reached through
 * getStorage, with a getter and setter per key. List values (search histories, drafts, reward
 * data) are written as JSON strings through JsonUtils and read back with a Gson TypeToken, and the
 * readers fall back to an empty list. Draft keys include the current user id, so drafts follow
 * whatever setUserId last stored. isLoggedIn needs both the token and the user id, and
 * clearUserInfo blanks them and then posts false on TAG_LOGIN_STATE.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class AppPreferences {

    /**
     * 游戏搜索历史
     */
    public static final String GAME_SEARCH_HISTORY = "GAME_SEARCH_HISTORY";
    /**
     * 圈子搜索历史
     */
    public static final String CIRCLE_SEARCH_HISTORY = "CIRCLE_SEARCH_HISTORY";

    /**
     * 编辑内容（按用户id保存）
     */
    public static final String EDIT_CONTENT = "EDIT_CONTENT";

    /**
     * 是否是第一次启动
     */
    public static final String USER_IS_FIRST_IN = "USER_IS_FIRST_IN";

    /**
     *  qq认证信息
     */
    public static final String USER_QQ_AUTH = "USER_QQ_AUTH";

    /**
     *  微信认证信息
     */
    public static final String USER_WX_AUTH = "USER_WX_AUTH";

    /**
     * The bus token on which true is sent when a user signs in and false when the user
     * logs out; every screen's view model hears it as getUC().getStateEvent().
     */
    public static final String TAG_LOGIN_STATE = "TAG_LOGIN_STATE";

    /**
     * 用户令牌
     */
    private static final String SA_TOKEN = "SA_TOKEN";

    /**
     * 用户id
     */
    private static final String USER_ID = "USER_ID";

    /**
     * 用户手机号
     */
    private static final String USER_TEL = "USER_TEL";


    /**
     * 用户头像
     */
    private static final String USER_AVATAR = "USER_AVATAR";

    /**
     * 用户昵称
     */
    private static final String USER_NAME = "USER_NAME";

    /**
     * 青少年模式时间
     */
    private static final String TEEN_MODE_TIME  = "TEEN_MODE_TIME";

    /**
     * 话题搜索历史
     */
    public static final String TOPIC_SEARCH_HISTORY = "TOPIC_SEARCH_HISTORY";
    /**
     * 消息权限提示是否已关闭
     */
    public static final String MESSAGE_PERMISSIONS_TIPS_CLOSE = "MESSAGE_PERMISSIONS_TIPS_CLOSE";

    public static void setH5ShowHost(String uploadHost) {
        getStorage().put("H5_SHOW_HOST", uploadHost);
    }

    /**
     * 奖惩缓存
     */
    public static final String USER_REWARD_PUNISHMENT = "USER_REWARD_PUNISHMENT";

    /**
     * A null list is stored as the JSON of an empty list, so getUserRewardPunishment never hands
     * back null for a key this method wrote.
     */
    public static void setUserRewardPunishment(ArrayList list){
        if(list == null){
            getStorage().put(USER_REWARD_PUNISHMENT, JsonUtils.toJson(new ArrayList()));
        }else{
            getStorage().put(USER_REWARD_PUNISHMENT, JsonUtils.toJson(list));

        }
    }

    /**
     * Returns the raw JSON string, not a parsed list; a missing or empty value is replaced by the
     * JSON of an empty list, so callers can always parse the result.
     */
    public static String getUserRewardPunishment(){
        ArrayList list = new ArrayList();
        String json = getStorage().getString(USER_REWARD_PUNISHMENT, "");
        return TextUtils.isEmpty(json) || json.equals("") ? JsonUtils.toJson(list) : json;
    }

    public static void setMessagePermissionsTipsClose(boolean close){
        getStorage().put(MESSAGE_PERMISSIONS_TIPS_CLOSE, close);
    }

    /**
     * Stays false until setMessagePermissionsTipsClose(true) is called.
     */
    public static boolean isMessagePermissionsTipsClose(){
        return getStorage().getBoolean(MESSAGE_PERMISSIONS_TIPS_CLOSE,false);
    }

    public static void setTeenModeTime(long time) {
        getStorage().put(TEEN_MODE_TIME, time);
    }

    /**
     * Returns 0 when no time has been stored yet.
     */
    public static long getTeenModeTime() {
        return getStorage().getLong(TEEN_MODE_TIME,0L);
    }

    public static void setUserIsFirstIn(boolean isFirstIn) {
        getStorage().put(USER_IS_FIRST_IN, isFirstIn);
    }

    /**
     * The default is true, so a fresh store reports a first launch until setUserIsFirstIn(false)
     * is written.
     */
    public static boolean isUserFirstIn() {
        return getStorage().getBoolean(USER_IS_FIRST_IN,true);
    }

    public static void setUserQqAuth(String qqAuth) {
        getStorage().put(USER_QQ_AUTH, qqAuth);
    }

    public static String getUserQqAuth() {
        return getStorage().getString(USER_QQ_AUTH);
    }

    public static void setUserWxAuth(String qqAuth) {
        getStorage().put(USER_WX_AUTH, qqAuth);
    }

    public static String getUserWxAuth() {
        return getStorage().getString(USER_WX_AUTH);
    }

    /**
     * The key is EDIT_CONTENT followed by the current user id, for example "EDIT_CONTENT42" for
     * user "42", or plain "EDIT_CONTENT" when no id is stored. The content should be a JSON list
     * of strings, because getEditContentList parses it that way.
     */
    public static void setEditContent(String content) {
        getStorage().put(EDIT_CONTENT+getUserId(), content);
    }

    public static List<String> getEditContentList() {
        List<String> stringList = new ArrayList<>();
        String result = getStorage().getString(EDIT_CONTENT+getUserId(), "");
        // An empty or missing value skips parsing; a null from fromJson is replaced by a new list
        // below, so the caller can always add to the result.
        if (!TextUtils.isEmpty(result)) {
            stringList = JsonUtils.fromJson(result, new TypeToken<List<String>>() {
            });
        }
        return stringList == null ? new ArrayList<>() : stringList;
    }

    /**
     * Adds the new draft at index 0 so the newest comes first; unlike the search histories, there
     * is no cap and no duplicate check.
     */
    public static void addEditContent(String json) {
        List<String> strings = getEditContentList();
        strings.add(0, json);
        String strings2 = JsonUtils.toJson(strings);
        setEditContent(strings2);
    }

    /**
     * Keeps at most 10 keywords, newest first. A keyword already present moves to the front.
     * Otherwise, when 10 are stored, the last (oldest) one is dropped before the insert, so 10
     * entries plus a new "a" stays at 10 with "a" at index 0.
     */
    public static void addTopicSearchHistory(String keyword) {
        List<String> searchHistory = getTopicSearchHistory();
        // contains and remove compare by equals, so only an exact string match counts as a repeat.
        if (searchHistory.contains(keyword)) {
            searchHistory.remove(keyword);
        } else if (searchHistory.size() >= 10) {
            searchHistory.remove(searchHistory.size() - 1);
        }
        searchHistory.add(0, keyword);
        getStorage().put(TOPIC_SEARCH_HISTORY, JsonUtils.toJson(searchHistory));
    }

    public static List<String> getTopicSearchHistory() {
        List<String> searchHistory = new ArrayList<>();
        String topicSearchHistoryResult = getStorage().getString(TOPIC_SEARCH_HISTORY, "");
        if (!TextUtils.isEmpty(topicSearchHistoryResult)) {
            searchHistory = JsonUtils.fromJson(topicSearchHistoryResult, new TypeToken<List<String>>() {
            });
        }
        // An empty or unparsable result becomes a new mutable ArrayList, so addTopicSearchHistory
        // can always modify it.
        return CollectionUtils.isEmpty(searchHistory) ? new ArrayList<>() : searchHistory;
    }

    public static void clearTopicSearchHistory(){
        // Writes an empty string instead of removing the key; getTopicSearchHistory reads that as
        // no history.
        getStorage().put(TOPIC_SEARCH_HISTORY,"");
    }

    /**
     * 七牛域名
     */
    public static void setQiniuFileHost(String url) {
        // The getter must use this exact key string, including its casing.
        getStorage().put("QI_NIU_fILE_HOST", url);
    }

    public static String getQiniuFileHost() {
        return getStorage().getString("QI_NIU_fILE_HOST", "");
    }

    /**
     * 七牛 token
     */
    public static void setQiniuToken(String url) {
        getStorage().put("QI_NIU_TOKE", url);
    }

    public static String getQiniuToken() {
        return getStorage().getString("QI_NIU_TOKE", "");
    }

    /**
     * Every accessor in this class goes through this store name, so all keys share one namespace;
     * a clash between keys overwrites values.
     */
    public static KeyValueStorage getStorage() {
        return KeyValueStorage.getInstance("Global_A1");
    }

    public static String getSaToken() {
        return getStorage().getString(SA_TOKEN, "");
    }

    public static void setSaToken(String sToken) {
        getStorage().put(SA_TOKEN, sToken);
    }

    public static String getUserId() {
        return getStorage().getString(USER_ID, "");
    }

    public static void setUserId(String userId) {
        getStorage().put(USER_ID, userId);
    }

    public static String getUserTel() {
        return getStorage().getString(USER_TEL, "");
    }

    public static void setUserTel(String userTel) {
        getStorage().put(USER_TEL, userTel);
    }

    /**
     * Cleared by clearUserInfo through the same literal key.
     */
    public static void setMolaNum(String molaNum) {
        getStorage().put("MOLA_NUM", molaNum);
    }

    public static String getUserAvatar() {
        return getStorage().getString(USER_AVATAR, "");
    }

    public static void setUserAvatar(String userAvatar) {
        getStorage().put(USER_AVATAR, userAvatar);
    }


    public static String getUserName() {
        return getStorage().getString(USER_NAME, "");
    }

    public static void setUserName(String userName) {
        getStorage().put(USER_NAME, userName);
    }

    public static boolean isLoggedIn() {
        // Both the token and the user id must be non-empty; either one being null or empty counts
        // as logged out.
        return !(StringUtils.isEmpty(getSaToken()) || StringUtils.isEmpty(getUserId()));
    }

    /**
     * Blanks the account fields only, and tells the screens that the user logged out. Search
     * histories, drafts, auth strings and other keys are kept. "MOLA_NUM" must match the key used
     * by setMolaNum.
     */
    public static void clearUserInfo() {
        // The fields are blanked before the event below is posted, so a listener that calls
        // isLoggedIn on false already sees the cleared state.
        getStorage().put(SA_TOKEN, "");
        getStorage().put(USER_ID, "");
        getStorage().put(USER_TEL, "");
        getStorage().put("MOLA_NUM", "");
        getStorage().put(USER_AVATAR, "");
        getStorage().put(USER_NAME, "");
        EventBus.getDefault().send(false, TAG_LOGIN_STATE);
    }

    /**
     * 存入新的游戏搜索历史,只保存10条
     */
    public static void addGameSearchHistory(String keyword) {
        // Same rule as addTopicSearchHistory: the list holds at most 10 entries, and a repeated
        // keyword moves to the front without growing the list.
        List<String> searchHistory = getGameSearchHistory();
        if (searchHistory.contains(keyword)) {
            searchHistory.remove(keyword);
        } else if (searchHistory.size() >= 10) {
            searchHistory.remove(searchHistory.size() - 1);
        }
        searchHistory.add(0, keyword);
        getStorage().put(GAME_SEARCH_HISTORY, JsonUtils.toJson(searchHistory));
    }

    /**
     * 清除游戏搜索历史
     */
    public static void clearGameSearchHistory(){
        // An empty string is stored instead of removing the key, and getGameSearchHistory treats
        // it as no history.
        getStorage().put(GAME_SEARCH_HISTORY,"");
    }

    public static List<String> getGameSearchHistory() {
        List<String> searchHistory = new ArrayList<>();
        String result = getStorage().getString(GAME_SEARCH_HISTORY, "");
        if (!TextUtils.isEmpty(result)) {
            searchHistory = JsonUtils.fromJson(result, new TypeToken<List<String>>() {
            });
        }
        // Always returns a mutable list, new when nothing usable was stored.
        return CollectionUtils.isEmpty(searchHistory) ? new ArrayList<>() : searchHistory;
    }

    /**
     * 存入新的圈子搜索历史,只保存10条
     */
    public static void addCircleSearchHistory(String keyword) {
        // Same most-recent-first, 10-entry rule as the other search histories, stored under
        // CIRCLE_SEARCH_HISTORY.
        List<String> searchHistory = getCircleSearchHistory();
        if (searchHistory.contains(keyword)) {
            searchHistory.remove(keyword);
        } else if (searchHistory.size() >= 10) {
            searchHistory.remove(searchHistory.size() - 1);
        }
        searchHistory.add(0, keyword);
        getStorage().put(CIRCLE_SEARCH_HISTORY, JsonUtils.toJson(searchHistory));
    }

    /**
     * 清除圈子搜索历史
     */
    public static void clearCircleSearchHistory(){
        // Empty string rather than removal; the getter below returns an empty list for it.
        getStorage().put(CIRCLE_SEARCH_HISTORY,"");
    }

    public static List<String> getCircleSearchHistory() {
        List<String> searchHistory = new ArrayList<>();
        String result = getStorage().getString(CIRCLE_SEARCH_HISTORY, "");
        if (!TextUtils.isEmpty(result)) {
            searchHistory = JsonUtils.fromJson(result, new TypeToken<List<String>>() {
            });
        }
        // An empty or unparsable value becomes a new ArrayList, so callers can add to it.
        return CollectionUtils.isEmpty(searchHistory) ? new ArrayList<>() : searchHistory;
    }
}
