package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes the layout manager of a bound RecyclerView (the layoutManager binding attribute). The
 * static methods give the factories the binding classes pass: vertical linear lists, linear lists
 * of a given orientation, and grids.
 */
public interface LayoutManagerFactory {
    RecyclerView.LayoutManager create(RecyclerView recyclerView);

    static LayoutManagerFactory create() {
        return linear();
    }

    static LayoutManagerFactory defaultFactory() {
        return linear();
    }

    static LayoutManagerFactory standard() {
        return linear(RecyclerView.HORIZONTAL, false);
    }

    static LayoutManagerFactory createLinear() {
        return linear();
    }

    static LayoutManagerFactory linear() {
        return recyclerView -> new LinearLayoutManager(recyclerView.getContext());
    }

    static LayoutManagerFactory linear(int orientation, boolean reverseLayout) {
        return recyclerView -> new LinearLayoutManager(recyclerView.getContext(), orientation, reverseLayout);
    }

    static LayoutManagerFactory createGrid(int spanCount) {
        return grid(spanCount);
    }

    static LayoutManagerFactory grid(int spanCount) {
        return recyclerView -> new GridLayoutManager(recyclerView.getContext(), spanCount);
    }
}
