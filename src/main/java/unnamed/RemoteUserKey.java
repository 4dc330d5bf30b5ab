package unnamed;

/**
 * Identifies a remote user of a media session (package, pid and uid); implementations compare by
 * those.
 */
public interface RemoteUserKey {
}
