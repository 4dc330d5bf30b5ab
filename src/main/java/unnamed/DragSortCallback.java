/*
 * Moves rows only up or down, and only while drag is enabled. onSelectedChanged marks a drag as
 * started, and clearView reports its end, with the dragging flag pairing the two so that each
 * start is followed by exactly one end report.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Collections;

/**
 * Vertical drag-to-reorder of an adapter's rows. Drags start only through
 * ItemTouchHelper.startDrag while setDragEnabled(true); each step swaps the rows in the adapter's
 * data, and the listener hears when a drag starts and where the row was dropped.
 */
public class DragSortCallback extends ItemTouchHelper.Callback {

    public interface DragListener {
        void onDragStart();

        void onDragEnd(int endPosition);
    }

    private final BaseQuickAdapter<?, ?> adapter;
    private DragListener listener;
    private boolean dragEnabled;
    /**
     * Set when a drag starts and cleared in clearView, so a release that was never a drag calls no
     * onDragEnd.
     */
    private boolean dragging;

    public DragSortCallback(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    public void setDragListener(DragListener listener) {
        this.listener = listener;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With this false, a drag starts only when the caller calls startDrag on the
        // ItemTouchHelper.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // When drag is disabled the flags are 0, so ItemTouchHelper allows no movement for any
        // row.
        return makeMovementFlags(dragEnabled ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // A holder that is being removed or not yet laid out has no adapter position, so the move
        // is refused.
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) {
            return false;
        }
        // Swaps step by step so the row keeps its neighbours' order when it passes several rows.
        if (from < to) {
            // Moving from 1 to 3 swaps (1,2) and then (2,3): A B C D becomes A C D B, so B lands
            // at index 3 and C and D each move up one.
            for (int i = from; i < to; i++) {
                Collections.swap(adapter.getData(), i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(adapter.getData(), i, i - 1);
            }
        }
        // One notifyItemMoved matches the net change of the swaps above.
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            dragging = true;
            if (listener != null) {
                listener.onDragStart();
            }
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (dragging) {
            dragging = false;
            if (listener != null) {
                // The position can be RecyclerView.NO_POSITION if the row is no longer in the
                // adapter.
                listener.onDragEnd(viewHolder.getAdapterPosition());
            }
        }
    }
}
