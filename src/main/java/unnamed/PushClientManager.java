package unnamed;

/**
 * The push client's ClientManager, under the name that its tasks use.
 */
public final class PushClientManager {

    private PushClientManager() {
    }

    public static ClientManager getInstance() {
        return ClientManager.getInstance();
    }
}
