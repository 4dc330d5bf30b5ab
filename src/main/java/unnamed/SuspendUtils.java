/*
 * Static access to the marker a coroutine returns when it suspends.
 */
package unnamed;

public class SuspendUtils extends SuspendUtilsBase {
    // 返回表示协程已挂起的标记
    public static final Object getCoroutineSuspended() {
        return CoroutineMarker.COROUTINE_SUSPENDED;
    }
}
