/*
 * Lazily creates one ForumApiClient with double-checked locking on the volatile field. The api
 * passed on the first call is kept, and later calls return that instance, whatever they pass.
 */
package unnamed;

/**
 * Holds the one ForumApi service of the app.
 */
public class ForumApiClient {

    public static volatile ForumApiClient instance;

    public final ForumApi api;

    public ForumApiClient(ForumApi api) {
        this.api = api;
    }

    public static ForumApiClient getInstance(ForumApi api) {
        if (instance == null) {
            synchronized (ForumApiClient.class) {
                if (instance == null) {
                    instance = new ForumApiClient(api);
                }
            }
        }
        return instance;
    }
}
