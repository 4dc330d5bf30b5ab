/*
 * Builds contexts for attribution-related use. Each public method starts from the application
 * context or the wrapper's base context. On Android R (API 30) and later, it re-wraps that
 * starting context with the attribution tag read from the caller's context, so the caller's tag
 * carries over. Below R, or when the tag is null, the starting context is returned unchanged. The
 * nested class holds the calls that exist only from API 30.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public final class AttributionContextCompat {

    @RequiresApi(Build.VERSION_CODES.R)
    public static class Api30Impl {
        @DoNotInline
        @NonNull
        public static Context createAttributionContext(@NonNull Context context,
                @Nullable String attributionTag) {
            return context.createAttributionContext(attributionTag);
        }

        @DoNotInline
        @Nullable
        public static String getAttributionTagOf(@NonNull Context context) {
            return context.getAttributionTag();
        }
    }

    /**
     * @return A {@link Context} suitable for attribution-related uses.
     */
    @NonNull
    public static Context getAttributionContext(@NonNull Context context) {
        Context appContext = context.getApplicationContext();

        // The version check keeps the R-only calls below from running on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String attributionTag = Api30Impl.getAttributionTagOf(context);
            if (attributionTag != null) {
                appContext = Api30Impl.createAttributionContext(appContext, attributionTag);
            }
        }

        return appContext;
    }

    /**
     * @return A {@link Context} based on the wrapper's base context, suitable for attribution-related uses.
     */
    @NonNull
    public static Context getBaseAttributionContext(@NonNull ContextWrapper contextWrapper) {
        // Differs from getAttributionContext only in where it starts: the wrapper's base context
        // rather than the application context.
        Context appContext = contextWrapper.getBaseContext();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String attributionTag = Api30Impl.getAttributionTagOf(contextWrapper);
            if (attributionTag != null) {
                appContext = Api30Impl.createAttributionContext(appContext, attributionTag);
            }
        }

        return appContext;
    }
}
