package unnamed;

import androidx.databinding.ObservableArrayList;

/**
 * androidx ObservableArrayList typed as lc, so list bindings are told of every change.
 */
public class jc<T> extends ObservableArrayList<T> implements lc<T> {
}
