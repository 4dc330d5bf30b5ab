package unnamed;

import androidx.annotation.Nullable;

import com.bumptech.glide.util.Preconditions;

/**
 * Null checks for the image-loading classes, handed on to Glide's {@link Preconditions}.
 */
public final class GlidePreconditions {

    private GlidePreconditions() {
    }

    /** Returns the argument, or throws NullPointerException when it is null. */
    public static <T> T checkNotNull(@Nullable T arg) {
        return Preconditions.checkNotNull(arg);
    }

    /** Returns the argument, or throws NullPointerException with the message when it is null. */
    public static <T> T checkNotNull(@Nullable T arg, String message) {
        return Preconditions.checkNotNull(arg, message);
    }
}
