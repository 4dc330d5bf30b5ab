package unnamed;

import android.util.SparseArray;
import android.view.View;

/**
 * Holds views indexed four ways: ViewInfo per view, by int id, in a u9, and by string name.
 */
public class ViewRegistry {

    public final r9<View, ViewInfo> viewInfos = new r9<>();

    public final SparseArray<View> viewsById = new SparseArray<>();

    public final u9<View> viewSet = new u9<>();

    public final r9<String, View> viewsByName = new r9<>();
}
