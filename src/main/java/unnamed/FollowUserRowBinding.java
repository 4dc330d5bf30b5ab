/*
 * Base binding for one user row. It maps five views from the row, placing the subclass's relation
 * view id at slot 4. bindUser then fills the avatar, nickname and counts from a MyFansBean and
 * attaches the follow and user commands. Each subclass passes its own relation view id and view
 * model class. Construction ends with invalidateAll, so a first rebind is always requested.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.garvivan.forum.R;
import com.garvivan.forum.entity.mine.MyFansBean;
import com.garvivan.forum.view.ShapedImageView;

/**
 * Shared part of the user rows of "my attentions" and "my fans": avatar, nickname, counts and the
 * relation button. The lists' adapters set the button's text and color by its id after each bind.
 * Slots: 0 root, 1 avatar, 2 nickname, 3 counts, 4 relation button.
 */
public abstract class FollowUserRowBinding<V> extends ItemRowBinding<V> {
    public final LinearLayout rootLayout;
    public final ShapedImageView avatarImage;
    public final TextView nicknameText;
    public final TextView countText;
    public final AppCompatTextView relationText;

    protected FollowUserRowBinding(DataBindingComponent bindingComponent, View root, int relationId, Class<V> vmClass) {
        // mapBindings scans the root for five slots, and the relation view is the only one given
        // through the id map; the other four come from the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, relationIds(relationId)), vmClass);
    }

    private FollowUserRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings, Class<V> vmClass) {
        super(bindingComponent, root, 1, bindings, vmClass);
        this.rootLayout = (LinearLayout) bindings[0];
        this.avatarImage = (ShapedImageView) bindings[1];
        this.nicknameText = (TextView) bindings[2];
        this.countText = (TextView) bindings[3];
        this.relationText = (AppCompatTextView) bindings[4];
        invalidateAll();
    }

    private static SparseIntArray relationIds(int relationId) {
        SparseIntArray ids = new SparseIntArray();
        // A fresh array is built for each row, holding just this one id at slot 4, so mapBindings
        // puts the relation button where the constructor reads it.
        ids.put(relationId, 4);
        return ids;
    }

    protected void bindUser(MyFansBean bean, BindingCommand followCommand, BindingCommand userCommand) {
        // A null bean or a null user passes a null address, together with the default avatar
        // resource.
        ImageLoader.loadImage(avatarImage, bean != null && bean.user != null ? bean.user.avatar : null,
                R.drawable.ic_mine_default_avatar);
        TextBindingAdapter.setText(nicknameText, bean != null && bean.user != null ? bean.user.nickname : null);
        // With a null bean the count text is set to null. Otherwise the format takes topicCount
        // and then followerCount, so 12 and 30 fill its two placeholders in that order.
        TextBindingAdapter.setText(countText, bean == null ? null : countText.getResources().getString(
                R.string.user_counts_format, bean.topicCount, bean.followerCount));
        ViewClickBinder.bindClickListener(relationText, followCommand, false);
        // The same user command is bound to both the avatar and the nickname, so a tap on either
        // runs it.
        ViewClickBinder.bindClickListener(avatarImage, userCommand, false);
        ViewClickBinder.bindClickListener(nicknameText, userCommand, false);
    }
}
