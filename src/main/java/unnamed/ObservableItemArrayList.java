package unnamed;

import androidx.databinding.ObservableArrayList;

/**
 * ArrayList that tells data binding about changes; an androidx ObservableArrayList.
 */
public class ObservableItemArrayList<T> extends ObservableArrayList<T> implements ObservableItemList<T> {
}
