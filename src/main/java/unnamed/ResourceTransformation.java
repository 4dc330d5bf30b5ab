package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

/**
 * Turns a resource into a transformed one of the same type, at the given size.
 */
public interface ResourceTransformation<T> {
    @NonNull
    Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth,
            int outHeight);
}
