/*
 * Keeps the user's settings in the "User_Setting" key-value store. Each setter writes one key, and
 * its getter reads that key back with a fixed default. The is... and alternate get... methods read
 * the same key as a plain getter, so a value written under one name shows through the others.
 */
package unnamed;

/**
 * The user's settings as last synced with the server, kept on the device: notification and
 * privacy switches (on until set), the video auto-play mode ("ALL", "WIFI" or another value for
 * never; unset reads as null) and the download screen's switch (off until set).
 */
public class AutoPlaySettings {
    /**
     * These strings are the stored key names. Renaming one leaves values already on the device
     * under the old key, and that setting would read as its default again.
     */
    private static final String RECEIVE_MESSAGE_NOTICE = "receiveMessageNotice";
    private static final String LIKE_AND_COLLECT = "likeAndCollect";
    private static final String NEW_FOLLOWER = "newFollower";
    private static final String NEW_COMMENT = "newComment";
    private static final String ALLOW_VIEW_RELATION = "allowOthersViewMyRelation";
    private static final String ALLOW_VIEW_COLLECT = "allowOthersViewMyCollect";
    private static final String AUTO_JOIN_CIRCLE = "autoJoinCircle";
    private static final String VIDEO_AUTO_PLAY = "videoAutoPlay";
    private static final String AUTO_PLAY_ENABLED = "autoPlayEnabled";

    /**
     * The store is fetched by name on every call rather than held in a field.
     */
    private static KeyValueStorage store() {
        return KeyValueStorage.getInstance("User_Setting");
    }

    public static void setReceiveMessageNotice(boolean on) {
        store().put(RECEIVE_MESSAGE_NOTICE, on);
    }

    /**
     * True is the default, so a user who never changed this switch counts as having notices on.
     */
    public static boolean getReceiveMessageNotice() {
        return store().getBoolean(RECEIVE_MESSAGE_NOTICE, true);
    }

    public static void setLikeAndCollect(boolean on) {
        store().put(LIKE_AND_COLLECT, on);
    }

    public static boolean getLikeAndCollect() {
        return store().getBoolean(LIKE_AND_COLLECT, true);
    }

    /**
     * Reads the same key as getLikeAndCollect.
     */
    public static boolean isSupportAndCollectNotifyEnabled() {
        return getLikeAndCollect();
    }

    public static void setNewFollower(boolean on) {
        store().put(NEW_FOLLOWER, on);
    }

    public static boolean getNewFollower() {
        return store().getBoolean(NEW_FOLLOWER, true);
    }

    /**
     * Reads the newFollower key, so it always agrees with getNewFollower.
     */
    public static boolean isNewAttentionNotifyEnabled() {
        return getNewFollower();
    }

    public static void setNewComment(boolean on) {
        store().put(NEW_COMMENT, on);
    }

    public static boolean getNewComment() {
        return store().getBoolean(NEW_COMMENT, true);
    }

    public static boolean isCommentNotifyEnabled() {
        return getNewComment();
    }

    public static void setAllowOthersViewMyRelation(boolean on) {
        store().put(ALLOW_VIEW_RELATION, on);
    }

    public static boolean getAllowOthersViewMyRelation() {
        return store().getBoolean(ALLOW_VIEW_RELATION, true);
    }

    /**
     * Reads the allowOthersViewMyRelation key, with the same true default.
     */
    public static boolean isLookFansAllowed() {
        return getAllowOthersViewMyRelation();
    }

    public static void setAllowOthersViewMyCollect(boolean on) {
        store().put(ALLOW_VIEW_COLLECT, on);
    }

    public static boolean getAllowOthersViewMyCollect() {
        return store().getBoolean(ALLOW_VIEW_COLLECT, true);
    }

    /**
     * Reads the allowOthersViewMyCollect key.
     */
    public static boolean isLookCollectAllowed() {
        return getAllowOthersViewMyCollect();
    }

    public static void setAutoJoinCircle(boolean on) {
        store().put(AUTO_JOIN_CIRCLE, on);
    }

    public static boolean getAutoJoinCircle() {
        return store().getBoolean(AUTO_JOIN_CIRCLE, true);
    }

    /**
     * Reads the autoJoinCircle key, which is on until set.
     */
    public static boolean isAttentionGameCircleOn() {
        return getAutoJoinCircle();
    }

    /**
     * Stores the mode string exactly as given. Values other than "ALL" and "WIFI" stand for never
     * playing.
     */
    public static void setVideoAutoPlay(String mode) {
        store().put(VIDEO_AUTO_PLAY, mode);
    }

    public static String getVideoAutoPlay() {
        // The default is null, so callers must treat a missing value separately from the known
        // modes.
        return store().getString(VIDEO_AUTO_PLAY, null);
    }

    /**
     * Same key and null default as getVideoAutoPlay, and likewise for getSetting.
     */
    public static String getVideoPlayState() {
        return getVideoAutoPlay();
    }

    public static String getSetting() {
        return getVideoAutoPlay();
    }

    /**
     * This switch is independent of the videoAutoPlay mode key. Neither one is derived from the
     * other.
     */
    public static void setAutoPlayEnabled(boolean on) {
        store().put(AUTO_PLAY_ENABLED, on);
    }

    public static boolean isAutoPlayEnabled() {
        // Unlike the other switches, this one reads as off until it has been set.
        return store().getBoolean(AUTO_PLAY_ENABLED, false);
    }
}
