package unnamed;

import okio.ForwardingTimeout;
import okio.Timeout;

/**
 * The deadline and timeout of a sink or source, forwarded to an okio Timeout.
 */
public class TimeoutForwarder extends ForwardingTimeout {
    /** Never times out: okio's {@link Timeout#NONE}. */
    public static final TimeoutForwarder d = new TimeoutForwarder(Timeout.NONE);

    public TimeoutForwarder(Timeout delegate) {
        super(delegate);
    }
}
