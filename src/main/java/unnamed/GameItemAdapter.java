/*
 * Abstract RecyclerView adapter for game item view holders that also serves as an ItemListener and
 * reports whether items are selectable.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class GameItemAdapter extends RecyclerView.Adapter<GameItemViewHolder> implements ItemListener {

    public abstract boolean isSelectable();

    public class Callback {
        public void onChanged(boolean isSelect) {
            throw null;
        }
    }
}
