package unnamed;

import android.util.SparseArray;
import android.view.View;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

/**
 * Holds views indexed four ways: ViewInfo per view, by int id, in a LongSparseArray, and by string name.
 */
public class ViewRegistry {

    public final ArrayMap<View, ViewInfo> viewInfos = new ArrayMap<>();

    public final SparseArray<View> viewsById = new SparseArray<>();

    public final LongSparseArray<View> viewSet = new LongSparseArray<>();

    public final ArrayMap<String, View> viewsByName = new ArrayMap<>();
}
