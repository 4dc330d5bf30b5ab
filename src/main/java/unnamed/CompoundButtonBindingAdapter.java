/*
 * Binding helpers for a CompoundButton: one sets the checked state, and one installs a
 * checked-change listener that can also fire a reset callback.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class CompoundButtonBindingAdapter {
    public static void setChecked(CompoundButton view, boolean checked) {
        // Skips setChecked when the state already matches, so an unchanged value does not fire the
        // checked-change listener again.
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    public static void setListeners(CompoundButton view, final CompoundButton.OnCheckedChangeListener listener, final ResetCallback resetCallback) {
        if (resetCallback == null) {
            view.setOnCheckedChangeListener(listener);
        } else {
            // With a resetCallback, each change runs the given listener first, if there is one,
            // and then resetCallback.onChange.
            view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (listener != null) {
                        listener.onCheckedChanged(buttonView, isChecked);
                    }
                    resetCallback.onChange();
                }
            });
        }
    }
}
