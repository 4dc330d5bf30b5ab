package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.garvivan.forum.R;

import java.util.List;

/**
 * Pages of the vertical video feed, one a video URL. A page only holds the container that the
 * feed's shared player is moved into; its holder, with the page's position, is the page's tag.
 */
public class TikTokAdapter extends PagerAdapter {
    private final List<String> videoUrls;

    public TikTokAdapter(List<String> videoUrls) {
        this.videoUrls = videoUrls;
    }

    @Override
    public int getCount() {
        return videoUrls.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_tik_tok, container, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        viewHolder.position = position;
        itemView.setTag(viewHolder);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public static class ViewHolder {
        public int position;
        public final FrameLayout playerContainer;

        public ViewHolder(View itemView) {
            playerContainer = itemView.findViewById(R.id.player_container);
        }
    }
}
