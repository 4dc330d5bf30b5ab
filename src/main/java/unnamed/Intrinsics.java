package unnamed;

/**
 * Kotlin's parameter checks under the shrunk names the compiled Kotlin code calls, handing on to
 * kotlin.jvm.internal.Intrinsics: f(value, name) is checkNotNullParameter.
 */
public final class Intrinsics {

    private Intrinsics() {
    }

    public static void f(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }
}
