package unnamed;

import androidx.databinding.InverseBindingListener;

/**
 * Listener told through onChange() that a bound view's value changed, so the binding can write it
 * back to the view model.
 */
public interface ResetCallback extends InverseBindingListener {
}
