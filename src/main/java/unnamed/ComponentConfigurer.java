package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Registers components with the image loader when it is set up.
 */
public interface ComponentConfigurer {
    void configure(@NonNull Context context, @NonNull GlideHelper builder, @NonNull ComponentRegistry config);
}
