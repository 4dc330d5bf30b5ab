/*
 * Base RecyclerView adapter for a banner pager that can loop. With looping on and more than one
 * item, it reports a large fixed count and maps each adapter position to a real item index through
 * PageIndexUtil.getRealPosition. Subclasses supply the layout for each view type and bind data.
 * Page clicks reach the listener with the real index.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.view.CustomBannerViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class LoopPagerAdapter<T> extends RecyclerView.Adapter<ItemViewHolder<T>> {

    public List<T> items = new ArrayList<>();

    public boolean loopEnabled;

    public CustomBannerViewPager.OnPageClickListener pageClickListener;

    public int getRealItemViewType(int realPosition) {
        return 0;
    }

    public abstract @LayoutRes
    int getItemLayoutRes(int viewType);

    public ItemViewHolder<T> createViewHolder(@NonNull ViewGroup parent, View contentView,
                                              int viewType) {
        return new ItemViewHolder<>(contentView);
    }

    public abstract void bindItem(ItemViewHolder<T> viewHolder, T data, int position, int realItemCount);

    public List<T> getItems() {
        return items;
    }

    public int getRealItemCount() {
        return items.size();
    }


    /**
     * For example, looping with 3 items reports 1000 positions. With 1 item it reports 1, so a
     * single page never scrolls.
     */
    @Override
    public final int getItemCount() {
        // 循环模式下返回较大的条目数，以实现无限滑动
        return loopEnabled && getRealItemCount() > 1 ? 1000 : getRealItemCount();
    }

    @Override
    public final int getItemViewType(int position) {
        final int realPosition = PageIndexUtil.getRealPosition(position, getRealItemCount());
        return getRealItemViewType(realPosition);
    }

    @Override
    public final void onBindViewHolder(@NonNull ItemViewHolder<T> holder, int position) {
        final int realPosition = PageIndexUtil.getRealPosition(position, getRealItemCount());

        // Reset on every bind with the adapter position; dispatchPageClick converts it to the real
        // index.
        holder.itemView.setOnClickListener(v -> dispatchPageClick(position, v));
        // getRealPosition must return an index from 0 to size minus 1, or items.get throws.
        bindItem(holder, items.get(realPosition), realPosition, getRealItemCount());
    }

    @NonNull
    @Override
    public final ItemViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        final View contentView = mInflater.inflate(getItemLayoutRes(viewType), parent, false);
        return createViewHolder(parent, contentView, viewType);
    }

    private void dispatchPageClick(int position, View v) {
        if (pageClickListener != null) {
            pageClickListener.onPageClick(v,
                    PageIndexUtil.getRealPosition(position, getRealItemCount()));
        }
    }

    /**
     * Changes the reported item count but does not notify observers; the caller must refresh the
     * adapter.
     */
    public void setLoopEnabled(boolean loopEnabled) {
        this.loopEnabled = loopEnabled;
    }

    /**
     * A null list keeps the current items. No observer is notified, so the caller must refresh the
     * adapter.
     */
    public void setItems(List<? extends T> list) {
        if (list != null) {
            items.clear();
            items.addAll(list);
        }
    }

    public void setPageClickListener(CustomBannerViewPager.OnPageClickListener onPageClickListener) {
        pageClickListener = onPageClickListener;
    }
}
