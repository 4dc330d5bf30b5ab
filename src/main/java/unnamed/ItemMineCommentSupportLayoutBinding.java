/*
 * Binds a liked comment or reply row. bind reads the model's reply through observe slot 0 and its
 * image list through observeList slot 1, then writes author, time, text, like count and the image
 * adapter. Slots 5 to 7 come from an id table, so the image list, source text and like view are
 * fields the list adapter can reach. The grid layout is set once in the constructor, and bind only
 * sets the adapter on it. With no model the texts clear and the avatar falls back to the default.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.R;
import com.garvivan.forum.entity.mine.MyReplyBean;
import com.garvivan.forum.view.ShapedImageView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * A comment or reply the user liked (MyReplyItemViewModel): author, time, text, images and the
 * like count; a tap opens what it was written under, the like button takes the like back.
 * MineCommentSupportVM's adapter sets the like icon, the image list's visibility and the source
 * text (txt_content) by id after each bind.
 */
public class ItemMineCommentSupportLayoutBinding extends ItemRowBinding<MyReplyItemViewModel> {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Id-mapped views take slots 5 to 7, after the views in slots 0 to 4; mapBindings reserves
        // 8.
        sViewsWithIds.put(R.id.recv_images, 5);
        sViewsWithIds.put(R.id.txt_content, 6);
        sViewsWithIds.put(R.id.txt_like, 7);
    }

    public final LinearLayout rootLayout;
    public final ShapedImageView avatarImage;
    public final TextView nicknameText;
    public final TextView timeText;
    public final TextView replyText;
    public final RecyclerView imagesRecycler;
    public final AppCompatTextView sourceText;
    public final TextView likeText;

    public ItemMineCommentSupportLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ItemMineCommentSupportLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observe slots: 0 for the reply field and 1 for the image list.
        super(bindingComponent, root, 2, bindings, MyReplyItemViewModel.class);
        this.rootLayout = (LinearLayout) bindings[0];
        this.avatarImage = (ShapedImageView) bindings[1];
        this.nicknameText = (TextView) bindings[2];
        this.timeText = (TextView) bindings[3];
        this.replyText = (TextView) bindings[4];
        this.imagesRecycler = (RecyclerView) bindings[5];
        this.sourceText = (AppCompatTextView) bindings[6];
        this.likeText = (TextView) bindings[7];
        // Set once here, so the row keeps the same layout manager across binds.
        ImageViewBinder.setLayoutManager(imagesRecycler, LayoutManagerFactory.grid(3));
        invalidateAll();
    }

    @Override
    protected void bind(MyReplyItemViewModel vm) {
        MyReplyBean reply = vm != null ? observe(0, vm.reply).get() : null;
        // The avatar and nickname both need a reply with a user; otherwise the default avatar
        // shows and the name clears.
        ImageLoader.loadImage(avatarImage, reply != null && reply.user != null ? reply.user.avatar : null,
                R.drawable.ic_mine_default_avatar);
        TextBindingAdapter.setText(nicknameText, reply != null && reply.user != null ? reply.user.nickname : null);
        // createTime is checked before formatting, so a reply without one shows no time.
        TextBindingAdapter.setText(timeText, reply != null && reply.createTime != null ? DateFormatter.format(reply.createTime) : null);
        TextBindingAdapter.setText(replyText, reply != null ? reply.content : null);
        TextBindingAdapter.setText(likeText, reply != null ? String.valueOf(reply.likeCount) : null);
        // The list goes through observeList slot 1, so changes to it can reach this row; the last
        // five arguments, the adapter among them, are null.
        BindingRecyclerViewAdapters.setAdapter(imagesRecycler, vm != null ? vm.imageBinding : null,
                vm != null ? observeList(1, vm.images) : null, null, null, null, null);
        ViewClickBinder.bindClickListener(rootLayout, vm != null ? vm.itemClickCommand : null, false);
        // The like view gets the model's likeCommand; the root gets the item click.
        ViewClickBinder.bindClickListener(likeText, vm != null ? vm.likeCommand : null, false);
    }
}
