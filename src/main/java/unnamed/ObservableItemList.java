package unnamed;

import androidx.databinding.ObservableList;

/**
 * List that tells data binding about changes; an androidx ObservableList.
 */
public interface ObservableItemList<T> extends ObservableList<T> {
}
