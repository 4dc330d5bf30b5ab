package unnamed;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import java.util.concurrent.Executor;

/**
 * Executors of the camera code, as CameraX's CameraXExecutors gives them.
 */
public final class e7 {
    private e7() {
    }

    /** Runs each task at once, on the thread that submits it. */
    public static Executor a() {
        return CameraXExecutors.directExecutor();
    }
}
