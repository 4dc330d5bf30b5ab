/*
 * Image writer that hands each write to the future from getWriteFuture and closes the image only
 * if that write fails; a successful write leaves the image untouched here.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;

@RequiresApi(api = 21)
public final class CaptureSurfaceOutput extends ForwardingImageWriter {
    /**
     * 对单个image的写操作
     * @param imageInfo the image to write.
     */
    @Override
    public void write(@NonNull ImageInfo imageInfo) {
        // The callback runs on the direct executor, so the close happens on whichever thread
        // completes the future.
        Futures.addCallback(getWriteFuture(imageInfo), new FutureCallback<Void>() {
            @Override
            public void onFailure(@NonNull Throwable t) {
                // 写操作失败时关闭image
                imageInfo.close();
            }

            @Override
            public void onSuccess(@Nullable Void result) {}
        }, CameraXExecutors.directExecutor());
    }

    @Override
    public void release() {

    }

    @Nullable
    @Override
    public ImageInfo getImageInfo(@NonNull ImageProxy imageProxy) {
        return imageProxy.getImageInfoCopy();
    }
}
