package unnamed;

/**
 * Clickable label of a game in a topic's text; the game's id travels as the span's url.
 */
public class GameSpan extends ClickableLinkSpan {

    public GameSpan(int color, String text, String gameId) {
        super(color, text, gameId);
    }

    public String getGameId() {
        return url;
    }
}
