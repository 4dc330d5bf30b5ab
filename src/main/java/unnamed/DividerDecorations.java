/*
 * Supplies RecyclerView item decorations through a small provider interface. The default provider
 * builds a new horizontal DividerDecoration on each call, using the context of the RecyclerView it
 * is given.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 装饰工具类
 */
public class DividerDecorations {

    /**
     * 创建默认的水平分隔线
     */
    public static ItemDecorationProvider createDividerDecoration() {
        return new ItemDecorationProvider() {
            @Override
            public RecyclerView.ItemDecoration getItemDecoration(RecyclerView parent) {
                return new DividerDecoration(parent.getContext(), DividerDecoration.Orientation.HORIZONTAL);
            }
        };
    }

    public interface ItemDecorationProvider {
        RecyclerView.ItemDecoration getItemDecoration(RecyclerView parent);
    }
}
