/*
 * Reserves the gaps between grid cells through the parent class's offsets, then paints those gaps
 * in one colour so they show as lines instead of bare background.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of spacing pixels between the cells of a grid of spanCount columns, painted in color.
 */
public class GridSpacingDecoration extends GridSpacingItemDecoration {
    private final Paint paint = new Paint();
    private final int spacing;

    public GridSpacingDecoration(Context context, int spanCount, int spacing, int color) {
        // includeEdge is false, so space is reserved only between cells, never around the outside
        // of the grid.
        super(spanCount, spacing, false);
        this.spacing = spacing;
        paint.setColor(color);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The first rect fills the gap right of the child, extended down by spacing so the
            // corner is covered too; the second fills the gap below it.
            canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + spacing, child.getBottom() + spacing, paint);
            canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + spacing, paint);
        }
    }
}
