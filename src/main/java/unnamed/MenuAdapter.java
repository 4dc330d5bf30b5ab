/*
 * Feeds a RecyclerView four counter tiles, each an icon, a title string and a count. buildItems
 * turns the four counts into MenuGridItem entries. The constructor and refreshItems both replace
 * the items list with its result, and refreshItems then calls notifyDataSetChanged.
 * onCreateViewHolder inflates drawer_menu_item into a MenuViewHolder, and onBindViewHolder copies
 * one item into its three views.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is replaced wholesale rather than edited, and the constructor overwrites this empty
     * initial list before any binding happens.
     */
    public ArrayList<MenuGridItem> items = new ArrayList<>();

    public class MenuViewHolder extends RecyclerView.ViewHolder {

        public AppCompatImageView iconView;
        public AppCompatTextView titleView;
        public AppCompatTextView countView;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon);
            titleView = itemView.findViewById(R.id.title);
            countView = itemView.findViewById(R.id.count);
        }
    }

    public Context context;

    public MenuAdapter(Context context, int msgCount, int eventCount, int followCount, int historyCount) {
        this.context = context;
        items = buildItems(msgCount, eventCount, followCount, historyCount);
    }

    /**
     * Builds a fresh list on each call. The order is msgCount, eventCount, followCount,
     * historyCount, so position 0 shows the topic icon and position 3 the favorite icon.
     */
    public ArrayList<MenuGridItem> buildItems(int msgCount, int eventCount, int followCount, int historyCount) {
        ArrayList<MenuGridItem> items = new ArrayList<>();
        MenuGridItem msgItem = new MenuGridItem();
        msgItem.icon = R.drawable.ic_current_post_topic;
        msgItem.title = StringUtils.getString(R.string.current_post_topic_number);
        msgItem.count = msgCount;
        MenuGridItem eventItem = new MenuGridItem();
        eventItem.icon = R.drawable.ic_current_post_feature;
        eventItem.title = StringUtils.getString(R.string.current_post_feature_number);
        eventItem.count = eventCount;
        MenuGridItem followItem = new MenuGridItem();
        followItem.icon = R.drawable.ic_current_post_support;
        followItem.title = StringUtils.getString(R.string.current_post_support_number);
        followItem.count = followCount;
        MenuGridItem historyItem = new MenuGridItem();
        historyItem.icon = R.drawable.ic_current_post_favorite;
        historyItem.title = StringUtils.getString(R.string.current_post_favorite_number);
        historyItem.count = historyCount;
        items.add(msgItem);
        items.add(eventItem);
        items.add(followItem);
        items.add(historyItem);

        return items;
    }

    /**
     * Redraws every row, even when the counts are unchanged.
     */
    public void refreshItems(int msgCount, int eventCount, int followCount, int historyCount) {
        items = buildItems(msgCount, eventCount, followCount, historyCount);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MenuGridItem item = items.get(position);
        // The cast holds because onCreateViewHolder only returns MenuViewHolder.
        MenuViewHolder vh = (MenuViewHolder) holder;
        // getDrawable may return null, and the result is set as the view background rather than as
        // its image.
        Drawable nullableDrawable = ContextCompat.getDrawable(context, item.icon);
        vh.iconView.setBackgroundDrawable(nullableDrawable);
        // String.valueOf stops setText from reading the int as a string resource id, so a count of
        // 5 shows as "5".
        vh.countView.setText(String.valueOf(item.count));
        vh.titleView.setText(item.title);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false lets the RecyclerView attach the row itself while the parent still
        // supplies the layout params.
        View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.drawer_menu_item, parent, false);
        MenuViewHolder vh = new MenuViewHolder(item);
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position shares one view type, so any recycled row fits any item.
        return 1;
    }
}
