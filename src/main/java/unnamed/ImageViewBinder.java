/*
 * Binding helpers that give a RecyclerView the layout manager its factory builds; all three entry
 * points take the same path through setLayoutManager.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding adapter for the layoutManager attribute of RecyclerViews in bound layouts.
 */
public final class ImageViewBinder {
    private ImageViewBinder() {
    }

    public static void setLayoutManager(RecyclerView recyclerView, LayoutManagerFactory factory) {
        // The factory is handed the RecyclerView itself, and what it returns replaces the current
        // layout manager.
        recyclerView.setLayoutManager(factory.create(recyclerView));
    }

    public static void bindLayoutManager(RecyclerView recyclerView, LayoutManagerFactory factory) {
        setLayoutManager(recyclerView, factory);
    }

    public static void bind(RecyclerView recyclerView, LayoutManagerFactory factory) {
        setLayoutManager(recyclerView, factory);
    }
}
