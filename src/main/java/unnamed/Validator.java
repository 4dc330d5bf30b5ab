package unnamed;

import java.util.Collection;

/**
 * Null and emptiness checks for values the page's script passes in.
 */
public class Validator {

    public static boolean isNotNull(Object value) {
        return value != null;
    }

    public static boolean isNotEmpty(String value) {
        return value != null && !value.isEmpty();
    }

    public static boolean isNotEmptyList(Collection<?> list) {
        return list != null && !list.isEmpty();
    }
}
