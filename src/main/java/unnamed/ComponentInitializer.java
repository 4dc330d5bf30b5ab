/*
 * Creates one component from a Context and names the initializers that must run before it.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

public interface ComponentInitializer<T> {

    @NonNull
    T create(@NonNull Context context);

    @NonNull
    List<Class<? extends ComponentInitializer<?>>> dependencies();
}
