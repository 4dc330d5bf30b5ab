/*
 * Image analyzer that keeps one image under analysis and at most one newer image waiting behind
 * it, and closes the rest. While h is false, k drops every image. Otherwise k starts analysis of a
 * new image wrapped in ClosingImageProxy or, if an image is already active, keeps whichever
 * waiting image has the larger G().d() value. When the active wrapper closes, its listener posts
 * onProxyClosed to the executor, which clears the active slot and feeds the waiting image back
 * through k. Every state change happens under lock, and e discards the waiting image.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.VisibleForTesting;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

@RequiresApi(21)
public final class LatestImageStore extends ImageAnalysisAbstractAnalyzer {

    /**
     * Guards pendingProxy and latestImage; synchronized blocks are reentrant, so onProxyClosed can
     * call k while it holds the lock.
     */
    public final Object lock = new Object();

    @Nullable
    @GuardedBy("mLock")
    public ClosingImageProxy pendingProxy;

    @Nullable
    @GuardedBy("mLock")
    @VisibleForTesting
    public CameraImageProxy latestImage;
    
    public final Executor executor;
    
    public LatestImageStore(Executor executor) {
        
        this.executor = executor;
    }

    @Nullable
    @Override
    public CameraImageProxy b(@NonNull ImageReaderProxy imageReader) {
        // Returns whatever reader.b() yields, which may be null.
        return imageReader.b();
    }

    @Override
    public void e() {
        synchronized (lock) {
            if (latestImage != null) {
                latestImage.close();
                latestImage = null;
            }
        }
    }

    @Override
    public void k(@NonNull CameraImageProxy image) {
        synchronized (lock) {
            if (!h) {
                // Drop the new image while processing is disabled.
                image.close();
                return;
            }
            if (pendingProxy != null) {
                // Example: with an active image at 100, a new image at 90 or 100 is closed, while
                // one at 120 replaces any waiting image.
                if (image.G().d() <= pendingProxy.G().d()) {
                    // Drop the new image if it is not newer than the active image.
                    image.close();
                } else {
                    // Close the old image if the new image is younger.
                    if (latestImage != null) {
                        latestImage.close();
                    }
                    latestImage = image;
                }
                return;
            }
            ClosingImageProxy closingImageProxy = new ClosingImageProxy(image, this);
            pendingProxy = closingImageProxy;
            // The wrapped image goes to c, and the callback closes it if the returned future
            // fails; that close still runs onProxyClosed, so a waiting image is processed.
            FutureUtils.a(c(closingImageProxy),
                    new FutureCallback<Void>() {
                        @Override
                        public void onSuccess( Void result) {
                        }

                        @Override
                        public void onFailure( Throwable t) {
                            closingImageProxy.close();
                        }
                    },
                    CameraXExecutors.directExecutor());
        }
    }

    /**
     * The active image was closed. Process the latest stored image, if any.
     */
    public void onProxyClosed() {
        synchronized (lock) {
            pendingProxy = null;
            if (latestImage != null) {
                CameraImageProxy nextImage = latestImage;
                latestImage = null;
                k(nextImage);
            }
        }
    }

    /**
     * Wraps an image and notifies its owner when the image is closed.
     */
    public static class ClosingImageProxy extends ForwardingImageProxy {

        /**
         * Held weakly so that an unclosed image does not keep the store alive.
         */
        public final WeakReference<LatestImageStore> ownerRef;

        public ClosingImageProxy(@NonNull CameraImageProxy image, @NonNull LatestImageStore owner) {
            super(image);
            ownerRef = new WeakReference<>(owner);
            addOnImageCloseListener(this::onImageClosed);
        }

        private void onImageClosed( CameraImageProxy imageProxy) {
            LatestImageStore imageWriter = ownerRef.get();
            if (imageWriter != null) {
                // Runs onProxyClosed on the store's executor, not on the thread that closed the
                // image; nothing happens if the store has already been collected.
                imageWriter.executor.execute(imageWriter::onProxyClosed);
            }
        }
    }
}
