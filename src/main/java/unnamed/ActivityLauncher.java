/*
 * Abstract launcher for an input of type I: launch(i) forwards to launchWithOptions with null
 * options, and subclasses implement launching and unregister.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;

public abstract class ActivityLauncher<I> {
    @MainThread
    public abstract void unregister();

    public void launch(@SuppressLint({"UnknownNullness"})  I i) {
        launchWithOptions(i, null);
    }

    public abstract void launchWithOptions(@SuppressLint({"UnknownNullness"}) I i, @Nullable ActivityOptionsCompat activityOptionsCompat);
}
