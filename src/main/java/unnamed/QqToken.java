package unnamed;

/**
 * A QQ sign-in: the app's QQ id, the access token and the user's open id.
 */
public interface QqToken {
    String getAppId();

    String getAccessToken();

    String getOpenId();
}
