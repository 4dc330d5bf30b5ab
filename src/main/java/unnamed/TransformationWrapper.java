/*
 * Chains a text transformation: the wrapped method, if there is one, runs first. Its result then
 * goes through ConfigManager.process only when the text is non-null and the shared ConfigManager
 * reports state 1. Views in edit mode skip both steps. Focus changes go only to the wrapped
 * method.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build.VERSION_CODES;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.annotation.RestrictTo.Scope;

/**
 * Wraps another transformation method and, once {@link ConfigManager} is in state 1,
 * passes the transformed text through it.
 */
@RequiresApi(VERSION_CODES.KITKAT)
@RestrictTo(Scope.LIBRARY)
public class TransformationWrapper implements TransformationMethod {
    @Nullable
    public final TransformationMethod wrapped;

    /**
     * wrapped may be null; text then goes straight to the state check.
     */
    public TransformationWrapper(@Nullable TransformationMethod wrapped) {
        this.wrapped = wrapped;
    }

    public TransformationMethod getWrapped() {
        return wrapped;
    }

    @Override
    public CharSequence getTransformation(@Nullable CharSequence source, @NonNull View view) {
        // Text is shown untouched in the layout editor
        if (view.isInEditMode()) {
            return source;
        }
        if (wrapped != null) {
            source = wrapped.getTransformation(source, view);
        }
        // The state is read on every call, so a change takes effect on the next transformation
        // without rebuilding the wrapper.
        if (source != null && ConfigManager.getInstance().getState() == 1) {
            return ConfigManager.getInstance().process(source);
        }
        return source;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction,
                               Rect previouslyFocusedRect) {
        if (wrapped != null) {
            wrapped.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
