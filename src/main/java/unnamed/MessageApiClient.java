/*
 * Keeps one process-wide MessageApiClient, built lazily under double-checked locking, around
 * whichever MessageApi the first getInstance call supplies.
 */
package unnamed;

/**
 * Holds the one MessageApi service of the app.
 */
public class MessageApiClient {

    public static volatile MessageApiClient instance;

    public final MessageApi api;

    public MessageApiClient(MessageApi api) {
        this.api = api;
    }

    public static MessageApiClient getInstance(MessageApi api) {
        if (instance == null) {
            synchronized (MessageApiClient.class) {
                // The second check under the lock stops two racing callers from both building a
                // client; the api argument of any later call is ignored.
                if (instance == null) {
                    instance = new MessageApiClient(api);
                }
            }
        }
        return instance;
    }
}
