package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.Collections;
import java.util.List;

@RequiresApi(api = 21)
public final class TagBundleImageProxy implements y5 {
    public final int tag;
    public final s3 imageProxy;

    public TagBundleImageProxy(@NonNull s3 imageProxy, @NonNull String tagKey) {
        r3 imageInfo = imageProxy.G();
        if (imageInfo == null) {
            throw new IllegalArgumentException("ImageProxy has no associated ImageInfo");
        }
        Integer tag = (Integer) imageInfo.a().c(tagKey);
        if (tag == null) {
            throw new IllegalArgumentException("ImageProxy has no associated tag");
        }
        this.tag = tag;
        this.imageProxy = imageProxy;
    }

    @NonNull
    @Override
    public i60<s3> a(int captureId) {
        if (captureId != tag) {
            return q7.e(new IllegalArgumentException(
                    "Capture id does not exist in the bundle"));
        }

        return q7.g(imageProxy);
    }

    @NonNull
    @Override
    public List<Integer> b() {
        return Collections.singletonList(tag);
    }

    public void closeImage() {
        imageProxy.close();
    }
}
