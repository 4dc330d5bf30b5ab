package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Holds Kotlin's marker that a suspending call returns when it has suspended.
 */
public final class CoroutineMarker {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineMarker() {
    }
}
