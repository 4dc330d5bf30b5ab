/*
 * Binds one admin or top player row from the item's observable player bean, observed in slot 0:
 * avatar and nickname come from the bean, the admin mark shows only when its master flag passes
 * NullSafeUtils.isTrue, and the follow text and colour switch on the followed flag. The follow
 * click goes to the item's followCommand; a null item yields no avatar URL, no nickname, a hidden
 * mark and the unfollowed look.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.garvivan.forum.R;
import com.garvivan.forum.entity.gamecircle.CircleTopPlayerItemBean;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

/**
 * An admin or top player of the circle intro (GameCircleTopPlayerItem): avatar, nickname, the
 * admin mark and the follow button, whose visibility and shape GameCircleIntroVM's adapter sets
 * by id after each bind.
 */
public class ItemCircleIntroPlayerLayoutBinding extends ItemRowBinding<GameCircleTopPlayerItem> {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tv_follow is located by id and placed at index 4 of the mapped array, which must match
        // the ShapeTextView cast in the constructor.
        sViewsWithIds.put(R.id.tv_follow, 4);
    }

    public final LinearLayout rootLayout;
    public final ShapedImageView avatarImage;
    public final TextView nicknameText;
    public final TextView masterText;
    public final ShapeTextView followText;

    public ItemCircleIntroPlayerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemCircleIntroPlayerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, bindings, GameCircleTopPlayerItem.class);
        this.rootLayout = (LinearLayout) bindings[0];
        this.avatarImage = (ShapedImageView) bindings[1];
        this.nicknameText = (TextView) bindings[2];
        this.masterText = (TextView) bindings[3];
        this.followText = (ShapeTextView) bindings[4];
        invalidateAll();
    }

    @Override
    protected void bind(GameCircleTopPlayerItem vm) {
        CircleTopPlayerItemBean player = vm != null ? observe(0, vm.player).get() : null;
        ImageLoader.loadImage(avatarImage, player != null ? player.avatar : null, R.drawable.ic_mine_default_avatar);
        TextBindingAdapter.setText(nicknameText, player != null ? player.nickname : null);
        masterText.setVisibility(player != null && NullSafeUtils.isTrue(player.masterFlag) ? View.VISIBLE : View.GONE);
        boolean followed = player != null && NullSafeUtils.isTrue(player.followedFlag);
        // Followed shows the followed string in blue; not followed, or no player, shows the follow
        // string in white.
        followText.setText(followed ? R.string.topic_detail_followed : R.string.topic_detail_follow);
        followText.setTextColor(followText.getContext().getColor(followed ? R.color.stoke_blue_22BAFF : R.color.white_FFFFFF));
        // When vm is null, null is handed to bindClickListener as the command.
        ViewClickBinder.bindClickListener(followText, vm != null ? vm.followCommand : null, false);
    }
}
