package unnamed;

/**
 * A finished download: the game id and the game item as JSON.
 */
public class DownloadHistoryBean {
    public String id;
    public String gameItemBeanJson;
}
