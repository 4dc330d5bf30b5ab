package unnamed;

/**
 * A screen that plays videos on request: playVideo is answered by playUrl.
 */
public interface VideoCallback extends VideoListener {
    void playUrl(String url);

    @Override
    default void playVideo(String url) {
        playUrl(url);
    }
}
