/*
 * Drag-to-reorder callback for a bound RecyclerView list, with swiping turned off.
 * getMovementFlags picks drag directions from the layout manager, onMove checks whether each step
 * is allowed and stores its positions, and clearView reports the stored positions to the listener
 * when the drag ends. The last adapter position is fixed: it can't be dragged or dropped on.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import androidx.databinding.ObservableList;

public class ItemMoveCallback extends ItemTouchHelper.Callback {


    public interface OnItemMoveListener {

        void onMove(int start, int target);

        void onDragFinished(int start, int target);
    }


    /**
     * Set on each onMove step and read in clearView, so they hold the last step's positions, not
     * where the drag began.
     */
    public int fromPosition, toPosition;

    /**
     * Turning this off stops drags started by a long press.
     */
    public boolean dragEnabled = true;

    public OnItemMoveListener moveListener;
    public BindingRecyclerViewAdapter adapter;
    /**
     * Read in onMove to decide whether the dragged item may move; this class does not reorder it.
     */
    public ObservableList items;


    /**
     * 设置拖拽监听，返回开始位置和结束位置
     */
    public void setOnItemMoveListener(OnItemMoveListener moveListener) {
        this.moveListener = moveListener;
    }


    public ItemMoveCallback(Context context, BindingRecyclerViewAdapter adapter, ObservableList items) {
        this.items = items;
        this.adapter = adapter;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (moveListener != null) {
            // Reports the positions recorded by the last onMove; if the drag never moved, they
            // keep values from an earlier drag, or 0 and 0 for the first.
            moveListener.onDragFinished(fromPosition, toPosition);
        }
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return dragEnabled;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (viewHolder.getBindingAdapter() != null) {
            // Example: with 5 items, position 4 returns 0 and can't be dragged.
            if (viewHolder.getAbsoluteAdapterPosition() == viewHolder.getBindingAdapter().getItemCount() - 1)
                return 0;
        }
        // Grid gets all four directions, a horizontally scrolling layout gets left/right, and any
        // other gets up/down. The swipe flags are 0.
        return makeMovementFlags(recyclerView.getLayoutManager() instanceof GridLayoutManager ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : recyclerView.getLayoutManager().canScrollHorizontally() ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);// 只支持拖拽，不支持滑动
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAbsoluteAdapterPosition();//得到拖动ViewHolder的position
        this.fromPosition = viewHolder.getAbsoluteAdapterPosition();
        this.toPosition = target.getAbsoluteAdapterPosition();
        if (viewHolder.getBindingAdapter() != null) {
            // Dropping onto the last position is refused; the positions are stored before this
            // check either way.
            if (toPosition == viewHolder.getBindingAdapter().getItemCount() - 1)
                return false;
        }
        if (items.get(fromPosition) != null) {
            // Items of this type never move.
            if (items.get(fromPosition) instanceof AddImageItemViewModel)
                return false;
        }

        if (items.get(fromPosition) != null) {
            if (items.get(fromPosition) instanceof NewTopicImageItem) {
                // An image item still set to add images stays put.
                if (((NewTopicImageItem) items.get(fromPosition)).canAddImage)
                    return false;
            }
        }
        if (moveListener != null) {
            // The listener is told before the adapter, so it can update the list first.
            moveListener.onMove(fromPosition, toPosition);
        }

        // Only the adapter is notified here; the items list is not changed in this method.
        adapter.notifyItemMoved(fromPosition, toPosition);

        return true;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }


}
