package unnamed;

/**
 * One user setting that a UserSettingChangeBean changes.
 */
public enum SettingType {
    RECEIVER_MESSAGE,
    SUPPORT_AND_COLLECT,
    NEW_ATTENTION,
    COMMENT,
    ALLOW_LOOK_FANS,
    ALLOW_LOOK_COLLECT,
    WIFI_PLAY_VIDEO,
    ATTENTION_GAME_CIRCLE,
    PLAY_VIDEO_STATE
}
