package unnamed;

/**
 * The game screens' name for the one DownloadManager.
 */
public class GameDownloadManager {

    public static DownloadManager getInstance() {
        return DownloadManager.getInstance();
    }
}
