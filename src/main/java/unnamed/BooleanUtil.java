package unnamed;

/**
 * Null-safe checks on boxed flags.
 */
public class BooleanUtil {
    public static boolean isTrue(Boolean value) {
        return value != null && value;
    }
}
