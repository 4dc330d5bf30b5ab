package unnamed;

import okio.ForwardingTimeout;
import okio.Timeout;

/**
 * The deadline and timeout of a sink or source, forwarded to an okio Timeout.
 */
public class py3 extends ForwardingTimeout {
    /** Never times out: okio's {@link Timeout#NONE}. */
    public static final py3 d = new py3(Timeout.NONE);

    public py3(Timeout delegate) {
        super(delegate);
    }
}
