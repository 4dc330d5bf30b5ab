package unnamed;

import androidx.annotation.Nullable;

/**
 * Unchecked, so parse failures propagate without throws clauses. The message may be null.
 */
public final class UncheckedParseException extends RuntimeException {

    /**
     * Constructs a new runtime exception with the specified detail message. The
     * cause is not initialized, and may subsequently be initialized by a call
     * to {@link #initCause}.
     *
     * @param message the detail message. The detail message is saved for later
     *                retrieval by the {@link #getMessage()} method.
     */
    public UncheckedParseException(@Nullable String message) {
        super(message);
    }
}
