package unnamed;

/**
 * Chooses among the available cameras; what a CameraFilterFactory makes for a camera.
 */
public interface a5 {
}
