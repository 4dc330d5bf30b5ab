/*
 * Wraps a row view for RecyclerView recycling; the constructor only passes the view to the base
 * holder.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of a GameItemAdapter.
 */
public class GameItemViewHolder extends RecyclerView.ViewHolder {

    public GameItemViewHolder(View itemView) {
        super(itemView);
    }
}
