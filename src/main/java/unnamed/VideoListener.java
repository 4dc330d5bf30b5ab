package unnamed;

/**
 * Told to play a video by its address.
 */
public interface VideoListener {
    void playVideo(String url);
}
