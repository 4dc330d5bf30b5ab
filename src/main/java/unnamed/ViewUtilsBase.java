/*
 * Six abstract operations with no shared state: two take a Matrix for a view, one sets all four
 * edges, and three set or read transition alpha or set transition visibility.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * The view operations that transitions need, one implementation for each range of API levels.
 */
public abstract class ViewUtilsBase {
    public abstract void transformMatrixToGlobal(@NonNull View view, @NonNull Matrix matrix);

    public abstract void transformMatrixToLocal(@NonNull View view, @NonNull Matrix matrix);

    public abstract void setLeftTopRightBottom(@NonNull View view, int left, int top, int right, int bottom);

    public abstract void setTransitionAlpha(@NonNull View view, float alpha);

    public abstract float getTransitionAlpha(@NonNull View view);

    public abstract void setTransitionVisibility(@NonNull View view, int visibility);
}
