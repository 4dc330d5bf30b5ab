package unnamed;

/**
 * Retrofit service behind the web screen's model (ShareRepository through
 * SharedInstanceProvider). The screen makes no server calls of its own.
 */
public interface ShareApi extends SourceDelegate {
}
