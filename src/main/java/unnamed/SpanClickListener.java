package unnamed;

/**
 * Receives taps on a {@link ClickableLinkSpan}.
 */
public interface SpanClickListener {
    void onSpanClick(ClickableLinkSpan span);
}
