/*
 * Adds horizontal gaps to list items: 16dp before the first item, 8dp before every other item, and
 * 16dp after position itemCount - 1.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

// RecyclerView的装饰类，用于在列表项之间添加间距。

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int itemCount;


    /**
     * itemCount must match the adapter's size for the trailing gap to land on the last item;
     * nothing here updates it when the data changes.
     */
    public SpacingItemDecoration(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example with itemCount 1: position 0 takes this first branch, so it gets no 16dp right
        // gap.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = SizeUtils.dp2px(16);
        } else if (parent.getChildAdapterPosition(view) == itemCount - 1) {
            outRect.right = SizeUtils.dp2px(16);
            outRect.left = SizeUtils.dp2px(8);
        } else {
            outRect.left = SizeUtils.dp2px(8);
        }
    }
}
