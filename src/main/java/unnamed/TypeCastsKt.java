/*
 * Helpers that turn failed list casts into ClassCastException, passing each exception through
 * sanitizeStackTrace before it is thrown.
 */
package unnamed;

import java.util.List;

public class TypeCastsKt {
    public static void throwCastFailure(Object obj, String str) {
        throwCceMessage((obj == null ? "null" : obj.getClass().getName()) + " cannot be cast to " + str);
        // Never reached, since the call above always throws; it tells the compiler that the method
        // ends here.
        throw null;
    }

    public static List asMutableList(Object obj) {
        // Objects marked with ReadOnlyListMarker are refused even when they are lists; null passes
        // the cast and is returned.
        if (!(obj instanceof ReadOnlyListMarker)) {
            return asList(obj);
        }
        throwCastFailure(obj, "kotlin.collections.MutableList");
        throw null;
    }

    public static List asList(Object obj) {
        try {
            return (List) obj;
        } catch (ClassCastException e) {
            throwCce(e);
            throw null;
        }
    }

    public static <T extends Throwable> T sanitizeStackTrace(T e) {
        String name = TypeCastsKt.class.getName();
        Intrinsics.k(e, name);
        return e;
    }

    public static ClassCastException throwCce(ClassCastException e) {
        sanitizeStackTrace(e);
        throw e;
    }

    public static void throwCceMessage(String str) {
        throwCce(new ClassCastException(str));
        throw null;
    }
}
