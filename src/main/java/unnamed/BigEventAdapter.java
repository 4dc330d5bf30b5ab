/*
 * Shows a list of big event beans as rows. The adapter keeps its own list, which setItems refills
 * by copying from the caller's list, so later changes to the caller's list do not show until
 * setItems runs again. Every null text field is shown as an empty string.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.entity.game.BigEventBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a game's big events (year, time name, description) in BigEventPopup.
 */
public class BigEventAdapter extends RecyclerView.Adapter<BigEventAdapter.EventHolder> {
    public final List<BigEventBean> items = new ArrayList<>();

    public BigEventAdapter(List<BigEventBean> items) {
        setItems(items);
    }

    /** Replaces the rows; null clears them. */
    public void setItems(List<BigEventBean> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // Redraws every row, since the rows are replaced wholesale with no record of which ones
        // changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EventHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes false for attachToRoot because the RecyclerView adds the row view itself.
        return new EventHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_big_event, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EventHolder holder, int position) {
        BigEventBean bean = items.get(position);
        // Blank only when date and myTimeYear are both null. If just one is set, getYear still
        // runs, and what it gives then is up to BigEventBean.
        holder.year.setText(bean.date == null && bean.myTimeYear == null ? "" : bean.getYear());
        holder.time.setText(bean.time == null ? "" : bean.time);
        holder.desc.setText(bean.description == null ? "" : bean.description);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class EventHolder extends RecyclerView.ViewHolder {
        public final TextView year;
        public final TextView time;
        public final TextView desc;

        public EventHolder(View itemView) {
            super(itemView);
            // The year text goes into the row's tv_title view.
            year = itemView.findViewById(R.id.tv_title);
            time = itemView.findViewById(R.id.tv_time);
            desc = itemView.findViewById(R.id.tv_desc);
        }
    }
}
