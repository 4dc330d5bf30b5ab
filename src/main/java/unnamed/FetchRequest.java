package unnamed;

/**
 * A request to fetch something, named by its key.
 */
public class FetchRequest {
    public final String key;

    public FetchRequest(String key) {
        this.key = key;
    }
}
