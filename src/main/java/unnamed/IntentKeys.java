package unnamed;

/**
 * Names of the extras passed between screens. The web page screen reads its address under URL,
 * so every key that hands it a page shares that name; the game version screen reads its game id
 * under EXTRA_KEYWORD, which GAME_ID shares. TARGET_ACTIVITY (also a deep-link query parameter)
 * names the class the main screen opens next.
 */
public class IntentKeys {
    public static final String URL = "url";
    public static final String KEY_URL = URL;
    public static final String AGREEMENT_TYPE = URL;
    public static final String AUTO_LOAD = "autoLoad";
    public static final String EXTRA_KEYWORD = "gameId";
    public static final String GAME_ID = EXTRA_KEYWORD;
    public static final String TARGET_ACTIVITY = "targetActivity";
}
