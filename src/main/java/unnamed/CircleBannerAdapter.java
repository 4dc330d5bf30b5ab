/*
 * Builds each banner page by clearing its LinearLayout and inflating one text row per pinned topic
 * in that page's list. getItemLayoutRes and bindItem override LoopPagerAdapter, which decides when
 * they are called and how positions loop.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvivan.forum.entity.topic.CircleTopTopicBean;

import java.util.List;

/**
 * Pages of a circle's pinned-topic banner: each page lists one row of pinned topics (the view
 * model pairs them), each title tapping through to the listener.
 */
public class CircleBannerAdapter extends LoopPagerAdapter<List<CircleTopTopicBean>> {

    public interface Listener {
        void onTopicClick(CircleTopTopicBean item);
    }

    public final Context context;
    public final Listener listener;

    public CircleBannerAdapter(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemLayoutRes(int viewType) {
        return R.layout.item_circle_top_topic_page;
    }

    @Override
    public void bindItem(ItemViewHolder<List<CircleTopTopicBean>> viewHolder, List<CircleTopTopicBean> data, int position, int realItemCount) {
        LinearLayout container = (LinearLayout) viewHolder.itemView;
        // A page view can be bound again for another position, so old rows are removed before new
        // ones are added; a null list leaves the page empty.
        container.removeAllViews();
        if (data == null) return;
        LayoutInflater inflater = LayoutInflater.from(context);
        for (CircleTopTopicBean topic : data) {
            if (topic == null) continue;
            // Passing the container with attachToRoot false gives the row the container's layout
            // params without attaching it; addView attaches it below, and null topics are skipped.
            TextView row = (TextView) inflater.inflate(R.layout.item_circle_top_topic_row, container, false);
            row.setText(topic.title);
            // The lambda captures this row's topic, so each title reports its own item; the
            // listener is checked at click time because it may be null.
            row.setOnClickListener(v -> {
                if (listener != null) listener.onTopicClick(topic);
            });
            container.addView(row);
        }
    }
}
