/*
 * Fills a followed-user circle card from three observables of the view model, the circle data, the
 * user and the time, observed under local ids 0, 1 and 2 to match the count of 3 given to
 * ItemRowBinding. Each bind pass rewrites every view from those values and rewires four clicks:
 * the card, the avatar and nickname (which share the user command) and the join text.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.garvivan.forum.R;
import com.garvivan.forum.entity.game.UserVo;
import com.garvivan.forum.entity.home.HomeItemCircleBean;
import com.garvivan.forum.view.ShapedImageView;

/**
 * A circle card of the followed-users feed (CircleItemViewModel): the user who joined and when,
 * the circle's logo, name and counts, and the join button (which quits a joined circle).
 */
public class ItemHomeCircleLayoutBinding extends ItemRowBinding<CircleItemViewModel> {
    public final LinearLayout rootLayout;
    public final ShapedImageView avatarImage;
    public final TextView nicknameText;
    public final TextView timeText;
    public final ImageView logoImage;
    public final TextView nameText;
    public final TextView countText;
    public final TextView joinText;

    public ItemHomeCircleLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Passes no include table and no id table, so mapBindings finds all eight views through
        // their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private ItemHomeCircleLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, bindings, CircleItemViewModel.class);
        this.rootLayout = (LinearLayout) bindings[0];
        this.avatarImage = (ShapedImageView) bindings[1];
        this.nicknameText = (TextView) bindings[2];
        this.timeText = (TextView) bindings[3];
        this.logoImage = (ImageView) bindings[4];
        this.nameText = (TextView) bindings[5];
        this.countText = (TextView) bindings[6];
        this.joinText = (TextView) bindings[7];
        // Schedules the first bind only after every view field is assigned, since bind reads them.
        invalidateAll();
    }

    @Override
    protected void bind(CircleItemViewModel vm) {
        // Each value is read only when vm is present; the observe ids must stay 0, 1 and 2 and
        // distinct, one per observable.
        HomeItemCircleBean circle = vm != null ? observe(0, vm.data).get() : null;
        UserVo user = vm != null ? observe(1, vm.user).get() : null;
        Long time = vm != null ? observe(2, vm.time).get() : null;
        ImageLoader.loadImage(avatarImage, user != null ? user.avatar : null, R.drawable.ic_mine_default_avatar);
        TextBindingAdapter.setText(nicknameText, user != null ? user.nickname : null);
        // The time is formatted only when present; a null time passes null text.
        TextBindingAdapter.setText(timeText, time != null ? DateFormatter.format(time) : null);
        ImageLoader.loadImage(logoImage, circle != null ? circle.logo : null, R.drawable.ic_placeholder_circle_logo);
        TextBindingAdapter.setText(nameText, circle != null ? circle.name : null);
        // Null topic or follower counts show as 0, e.g. topicCount 12 and followerCount null
        // format as 12 and 0; with no circle the text is null.
        TextBindingAdapter.setText(countText, circle == null ? null : countText.getResources().getString(
                R.string.home_circle_counts_format, circle.topicCount != null ? circle.topicCount : 0,
                circle.followerCount != null ? circle.followerCount : 0));
        // The label and the selected state both follow this one flag, so they always match.
        boolean joined = circle != null && NullSafeUtils.isTrue(circle.joinFlag);
        joinText.setText(joined ? R.string.btn_joined : R.string.btn_join);
        joinText.setSelected(joined);
        ViewClickBinder.bindClickListener(rootLayout, vm != null ? vm.itemCommand : null, false);
        ViewClickBinder.bindClickListener(avatarImage, vm != null ? vm.userCommand : null, false);
        ViewClickBinder.bindClickListener(nicknameText, vm != null ? vm.userCommand : null, false);
        ViewClickBinder.bindClickListener(joinText, vm != null ? vm.joinCommand : null, false);
    }
}
