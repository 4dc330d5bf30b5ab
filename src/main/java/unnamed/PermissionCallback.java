package unnamed;

/**
 * Answer of a {@link PermissionRequester}: whether every permission asked for was granted.
 */
public interface PermissionCallback {
    void onResult(boolean granted);
}
