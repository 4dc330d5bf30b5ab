/*
 * Fills the pages of a topic's image banner: each page uses one layout and loads its item's src
 * into the ImageView over a colour placeholder. A tap on the image is passed on with that page's
 * position to an optional listener.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.garvivan.forum.entity.topic.ImageVo;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * Pages of a topic's image banner: one image each, a tap reporting the page's position.
 */
public class ImageBannerAdapter extends BaseBannerAdapter<ImageVo> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public final Context context;
    public OnItemClickListener listener;

    public ImageBannerAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_topic_image_banner;
    }

    @Override
    protected void bindData(BaseViewHolder<ImageVo> holder, ImageVo data, int position, int pageSize) {
        ImageView imageView = holder.findView(R.id.iv_image);
        ImageLoader.loadImage(imageView, data == null ? null : data.src, R.color.color_f5f5f5);
        // The listener field is read when the tap comes, not when the page is bound, so a listener
        // set later still gets taps; with none set, taps do nothing.
        imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
    }
}
