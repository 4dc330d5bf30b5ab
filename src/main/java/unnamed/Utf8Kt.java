/*
 * Converts between Java strings and UTF-8 byte arrays; both functions reject a null argument.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;

/**
 * Conversions between strings and UTF-8 byte arrays.
 */
public final class Utf8Kt {
    
    public static final byte[] asUtf8ToByteArray(String $this$asUtf8ToByteArray) {
        // Throws NullPointerException naming the parameter when the string is null.
        Intrinsics.checkNotNullParameter($this$asUtf8ToByteArray, "$this$asUtf8ToByteArray");
        
        byte[] bytes = $this$asUtf8ToByteArray.getBytes(StandardCharsets.UTF_8);

        return bytes;

    }
    
    public static final String toUtf8String(byte[] $this$toUtf8String) {
        Intrinsics.checkNotNullParameter($this$toUtf8String, "$this$toUtf8String");
        // Malformed UTF-8 sequences are replaced with U+FFFD rather than causing an exception.
        return new String($this$toUtf8String, StandardCharsets.UTF_8);
    }
    
}
