package unnamed;

import com.bumptech.glide.util.pool.GlideTrace;

/**
 * Marks sections of the loading work in the system trace, through Glide's {@link GlideTrace}.
 */
public final class TraceHelper {

    private TraceHelper() {
    }

    public static void beginSection(String tag) {
        GlideTrace.beginSection(tag);
    }

    public static void endSection() {
        GlideTrace.endSection();
    }
}
