/*
 * Adapter that shows a topic's circles as cards. onCreateViewHolder sets each card's width and end
 * margin from the size of the whole list. onBindViewHolder fills in the logo, name and counts, and
 * makes a tap start GameCircleDetailActivity with the circle id in a Bundle. getItemCount caps how
 * many cards appear.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garvivan.forum.activity.gamecircle.GameCircleDetailActivity;
import com.garvivan.forum.entity.topic.TopicDetailBean;

import java.util.List;

/**
 * Cards of the circles a topic belongs to, under the topic; a tap opens the circle. Like the
 * related-game cards (GameAssociationAdapter): at most five, one card fills the width, several
 * are 278dp wide.
 */
public class CircleListAdapter extends RecyclerView.Adapter<CircleListAdapter.CircleHolder> {
    public final LayoutInflater inflater;
    /**
     * The caller's list is kept as it is; both sizing and binding read it, so changing it later
     * affects cards made or bound afterwards.
     */
    public final List<TopicDetailBean.Circles> circles;

    public CircleListAdapter(Context context, List<TopicDetailBean.Circles> circles) {
        inflater = LayoutInflater.from(context);
        this.circles = circles;
    }

    @NonNull
    @Override
    public CircleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_topic_circle_card, parent, false);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) v.getLayoutParams();
        // This checks the full list size, not the capped count. A single circle fills the width;
        // two or more, even seven with only five shown, give 278dp cards with a 12dp gap after
        // each.
        if (circles.size() == 1) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.setMarginEnd(0);
        } else {
            params.width = SizeUtils.dp2px(278);
            params.setMarginEnd(SizeUtils.dp2px(12));
        }
        v.setLayoutParams(params);
        return new CircleHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CircleHolder holder, int position) {
        TopicDetailBean.Circles circle = circles.get(position);
        // A null entry returns early without setting any view, so a recycled holder keeps whatever
        // it last showed.
        if (circle == null) return;
        ImageLoader.loadImage(holder.logo, circle.logo, R.color.color_f5f5f5);
        holder.name.setText(circle.name);
        // The follower count and the topic count fill string_count_info in that order, so the
        // string's placeholders must follow the same order.
        holder.count.setText(String.format(holder.itemView.getContext().getString(R.string.string_count_info), circle.followerCount, circle.topicCount));
        holder.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // ActivityUtils starts the detail activity with this bundle as its extras, so the
            // circle id is read back under this key.
            bundle.putString("TO_CIRCLE_DETAIL_WITH_CIRCLE_ID", circle.id);
            ActivityUtils.startActivity(bundle, GameCircleDetailActivity.class);
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives no cards, and any list longer than five is cut to its first five; for
        // example, 8 circles show 5.
        return circles == null ? 0 : Math.min(circles.size(), 5);
    }

    /**
     * Finds the logo, name and count views once, when the holder is created, so binding does not
     * look them up again.
     */
    public static class CircleHolder extends RecyclerView.ViewHolder {
        public final ImageView logo;
        public final TextView name;
        public final TextView count;

        public CircleHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.iv_logo);
            name = itemView.findViewById(R.id.tv_name);
            count = itemView.findViewById(R.id.tv_count_info);
        }
    }
}
