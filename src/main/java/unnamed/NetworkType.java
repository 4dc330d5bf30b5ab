package unnamed;

/**
 * The device's connection, posted on "TAG_NETWORK_TYPE_CHANGE" when it changes.
 */
public enum NetworkType {
    TYPE_WIFI,
    TYPE_MOBILE,
    TYPE_NOT_CONNECTED
}
