package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The transition alpha of views, one implementation for each range of API levels: a saves a
 * view's own alpha, c reads the transition alpha, d clears what a saved, f sets the transition
 * alpha.
 */
public abstract class TransitionAlphaAccessor {
    public abstract void a(@NonNull View view);

    public abstract float c(@NonNull View view);

    public abstract void d(@NonNull View view);

    public abstract void f(@NonNull View view, float alpha);
}
