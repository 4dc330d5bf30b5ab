package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function, called through {@code invoke}: Kotlin's Function1.
 */
public interface ExceptionCallback<P, R> extends Function1<P, R> {
}
