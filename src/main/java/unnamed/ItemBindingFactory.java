/*
 * Creates a row binding for a given parent view group.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface ItemBindingFactory {

    @NonNull
    RowBinding createBinding(@NonNull ViewGroup parent);
}
