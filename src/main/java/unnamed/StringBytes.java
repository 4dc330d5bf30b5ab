package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Encodes strings to bytes.
 */
public final class StringBytes {
    private StringBytes() {
    }

    /**
     * Returns the UTF-8 bytes of {@code string}, or null for a null string.
     */
    public static byte[] toBytes(String string) {
        return string == null ? null : string.getBytes(StandardCharsets.UTF_8);
    }
}
