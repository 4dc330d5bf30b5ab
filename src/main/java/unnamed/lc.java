package unnamed;

import androidx.databinding.ObservableList;

/**
 * androidx ObservableList under its short name; jc is the array-backed one.
 */
public interface lc<T> extends ObservableList<T> {
}
