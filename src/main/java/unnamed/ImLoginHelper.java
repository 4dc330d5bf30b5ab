package unnamed;

import android.content.Context;

/**
 * Stand-in for binding the signed-in user to the messaging/push service (no network). login
 * binds the user id under an alias type; logout removes that binding.
 */
public class ImLoginHelper {
    public static volatile String boundUserId;
    public static volatile String boundAliasType;

    public static void login(Context context, String userId, String aliasType) {
        boundUserId = userId;
        boundAliasType = aliasType;
    }

    public static void logout(Context context, String userId, String aliasType) {
        if (userId != null && userId.equals(boundUserId)) {
            boundUserId = null;
            boundAliasType = null;
        }
    }
}
