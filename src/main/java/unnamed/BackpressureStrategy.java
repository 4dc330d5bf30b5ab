/*
 * Five strategy constants; the enum itself holds no fields or behaviour.
 */
package unnamed;

public enum BackpressureStrategy {

    MISSING,

    ERROR,

    BUFFER,

    DROP,

    LATEST
}
