/*
 * Renders a list of joined circles, each row showing a logo, a name and two counts. The row's
 * topFlag switches the backgrounds and the top/cancel button text and icon. Edit, quit, tap and
 * long-press are reported to an optional listener, the first three by adapter position and
 * long-press by view holder. Positions are read when a tap happens, so a row that moved after
 * binding reports its current place.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garvivan.forum.entity.gamecircle.UserJoinCircleBean;
import com.garvivan.forum.view.GameCircleManagerItemView;

public class UserJoinCircleAdapter extends BaseQuickAdapter<UserJoinCircleBean, BaseViewHolder> {
    /**
     * Set through setItemOnClickListener; while it is null, every row action is ignored.
     */
    public OnItemActionListener listener;

    public interface OnItemActionListener {
        void onEdit(int position);
        void onQuit(int position);
        void onItemClick(int position);
        void onLongPress(BaseViewHolder holder);
    }

    public UserJoinCircleAdapter() {
        // Every row inflates the same circle-info layout.
        super(R.layout.item_circle_info);
    }

    /**
     * 设置监听
     */
    public void setItemOnClickListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @SuppressLint({"StringFormatMatches", "UseCompatLoadingForDrawables"})
    @Override
    public void convert(BaseViewHolder helper, UserJoinCircleBean item) {

        helper.setBackgroundColor(R.id.cl_root, item.topFlag ? getContext().getColor(R.color.color_eeeeee_2d) : getContext().getColor(R.color.color_ffffff));

        RoundedImageView logoView = helper.getView(R.id.iv_logo);

        GlideHelper.with(getContext())
                .load(item.logo)
                .placeholder(R.color.color_f5f5f5)
                .into(logoView);

        helper.setText(R.id.tv_name, item.name);
        // The count string takes the follower count first, then the topic count.
        helper.setText(R.id.tv_count_info, String.format(getContext().getString(R.string.string_count_info), item.followerCount, item.topicCount));

        helper.setVisible(R.id.tv_top_info, item.topFlag);

        // Listeners are set again on each bind, replacing those left from the row's previous item.
        helper.getView(R.id.ll_button_edit).setOnClickListener(v -> onEditClick(helper, v));
        helper.getView(R.id.ll_button_quit).setOnClickListener(v -> onQuitClick(helper, v));

        GameCircleManagerItemView rootView = helper.getView(R.id.cl_root);
        // onItemLongClick returns false, so the long-press is reported as unhandled.
        rootView.setOnLongClickListener(v -> onItemLongClick(helper, v));
        rootView.setOnClickListener(v -> onItemClick(helper, v));

        // Both action buttons share one background choice, driven by topFlag.
        helper.setBackgroundColor(R.id.ll_button_edit, NullSafeUtils.isTrue(item.topFlag) ? getContext().getColor(R.color.color_f5f5f5) : getContext().getColor(R.color.color_eeeeee_2d));
        helper.setBackgroundColor(R.id.ll_button_quit, NullSafeUtils.isTrue(item.topFlag) ? getContext().getColor(R.color.color_f5f5f5) : getContext().getColor(R.color.color_eeeeee_2d));

        // When topFlag is true, the top button switches to the cancel text and icon.
        helper.setText(R.id.tv_button_top, NullSafeUtils.isTrue(item.topFlag) ? getContext().getString(R.string.string_canceal) : getContext().getString(R.string.string_top));
        helper.setImageDrawable(R.id.iv_button_top, NullSafeUtils.isTrue(item.topFlag) ? getContext().getDrawable(R.drawable.ic_canceal) : getContext().getDrawable(R.drawable.ic_top));
    }

    private void onEditClick(BaseViewHolder helper, View view) {
        if (listener != null) {
            // getAbsoluteAdapterPosition can return NO_POSITION (-1) while a row is being removed,
            // and that value is passed on as is.
            listener.onEdit(helper.getAbsoluteAdapterPosition());
        }
    }

    private void onQuitClick(BaseViewHolder helper, View view) {
        if (listener != null) {
            listener.onQuit(helper.getAbsoluteAdapterPosition());
        }
    }

    private boolean onItemLongClick(BaseViewHolder helper, View view) {
        if (listener != null) {
            listener.onLongPress(helper);
        }
        return false;
    }

    private void onItemClick(BaseViewHolder helper, View view) {
        if (listener != null) {
            listener.onItemClick(helper.getAbsoluteAdapterPosition());
        }
    }
}
