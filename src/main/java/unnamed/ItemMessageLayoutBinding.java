/*
 * Binds a game message row. bind reads the item's gameBean through observe slot 0, writes the
 * picture, title and content, then sets a click and a long-press command on the root. The time
 * view and the unread dot come through an id table, and bind leaves them alone. A null model or
 * bean clears the texts, and the picture falls back to the default game drawable.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.garvivan.forum.R;
import com.garvivan.forum.entity.message.MessageGameBean;

/**
 * A game message of the messages tab (GameMessageItem, variable viewModel): picture, title and
 * content; a click opens it, a long press deletes it. MessageVM's adapter sets the time and the
 * unread dot by id.
 */
public class ItemMessageLayoutBinding extends ItemRowBinding<GameMessageItem> {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids fill slots 4 and 5, after the views in slots 0 to 3; mapBindings reserves 6
        // slots to cover them.
        sViewsWithIds.put(R.id.message_time, 4);
        sViewsWithIds.put(R.id.action_red_point, 5);
    }

    public final LinearLayout rootLayout;
    public final ImageView portraitImage;
    public final TextView titleText;
    public final TextView contentText;
    public final TextView messageTime;
    public final View redPoint;

    public ItemMessageLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemMessageLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, bindings, GameMessageItem.class, 2);
        this.rootLayout = (LinearLayout) bindings[0];
        this.portraitImage = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.contentText = (TextView) bindings[3];
        this.messageTime = (TextView) bindings[4];
        this.redPoint = (View) bindings[5];
        invalidateAll();
    }

    @Override
    protected void bind(GameMessageItem vm) {
        MessageGameBean bean = vm != null ? observe(0, vm.gameBean).get() : null;
        // The picture source needs both a bean and its portraitImage; without either, ImageLoader
        // gets null and shows def_game.
        ImageLoader.loadImage(portraitImage, bean != null && bean.portraitImage != null ? bean.portraitImage.src : null,
                R.drawable.def_game);
        TextBindingAdapter.setText(titleText, bean != null ? bean.title : null);
        TextBindingAdapter.setText(contentText, bean != null ? bean.content : null);
        ViewClickBinder.bindClickListener(rootLayout, vm != null ? vm.clickCommand : null, false);
        // Both listeners sit on the same root view, one for a tap and one for a long press, and a
        // null model clears each.
        ViewClickBinder.bindLongClickListener(rootLayout, vm != null ? vm.deleteCommand : null);
    }
}
