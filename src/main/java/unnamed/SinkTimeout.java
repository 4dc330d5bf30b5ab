package unnamed;

import okio.Timeout;

/**
 * Deadline and timeout of a sink or source; okio's Timeout does the checking.
 */
public class SinkTimeout extends Timeout {
}
