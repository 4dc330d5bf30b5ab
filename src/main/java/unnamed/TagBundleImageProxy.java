/*
 * Image bundle that holds one image under the integer tag found in its metadata for tagKey. The
 * constructor rejects an image with no info or no tag. a(captureId) yields the image only for a
 * matching id, and b lists that single id.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.Collections;
import java.util.List;

@RequiresApi(api = 21)
public final class TagBundleImageProxy implements ImageProxyBundle {
    public final int tag;
    public final CameraImageProxy imageProxy;

    public TagBundleImageProxy(@NonNull CameraImageProxy imageProxy, @NonNull String tagKey) {
        CameraImageInfo imageInfo = imageProxy.G();
        if (imageInfo == null) {
            throw new IllegalArgumentException("ImageProxy has no associated ImageInfo");
        }
        // The tag must be stored as an Integer; any other type makes this cast throw
        // ClassCastException.
        Integer tag = (Integer) imageInfo.a().c(tagKey);
        if (tag == null) {
            throw new IllegalArgumentException("ImageProxy has no associated tag");
        }
        this.tag = tag;
        this.imageProxy = imageProxy;
    }

    @NonNull
    @Override
    public ListenableFuture<CameraImageProxy> a(int captureId) {
        // Example: for a bundle tagged 5, a(5) returns the image through FutureUtils.g, while a(4)
        // gets a future built by FutureUtils.e from the exception.
        if (captureId != tag) {
            return FutureUtils.e(new IllegalArgumentException(
                    "Capture id does not exist in the bundle"));
        }

        return FutureUtils.g(imageProxy);
    }

    @NonNull
    @Override
    public List<Integer> b() {
        return Collections.singletonList(tag);
    }

    /**
     * The bundle never closes its image by itself; callers end its use here.
     */
    public void closeImage() {
        imageProxy.close();
    }
}
