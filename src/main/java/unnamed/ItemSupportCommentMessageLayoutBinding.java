/*
 * Binds one message row of either list through the ItemRowBinding base, which is given slot count
 * 1 and the item class. bind reads the item's bean through watched slot 0, and decides from the
 * type of vm.viewModel whether the row sits in the comment list. That one flag selects the main
 * text, which views are visible and which click commands are attached.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.garvivan.forum.R;
import com.garvivan.forum.entity.message.MessageSupportCollectionBean;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.viewmodel.message.MessageCommentVM;

/**
 * A comment, like or collection message (MessageSupportItem), shared by the comment list
 * (MessageCommentVM) and the likes/collections list (MessageSupportCollectionVM). The binding sets
 * the user, time, texts and commands and shows the views of the list the row is in; each list's
 * adapter then adjusts its own views by id (labels, source text, image or text thumbnail).
 */
public class ItemSupportCommentMessageLayoutBinding extends ItemRowBinding<MessageSupportItem> {
    /**
     * Maps view ids to binding indices 4 to 17, which mapBindings fills. Indices 0 to 3 have no
     * entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_manager, 5);
        sViewsWithIds.put(R.id.tv_operation_info, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
        sViewsWithIds.put(R.id.tv_evaluation_info, 8);
        sViewsWithIds.put(R.id.comment_item_wrapper, 9);
        sViewsWithIds.put(R.id.img_head, 10);
        sViewsWithIds.put(R.id.tv_head_text, 11);
        sViewsWithIds.put(R.id.img_type, 12);
        sViewsWithIds.put(R.id.tv_title, 13);
        sViewsWithIds.put(R.id.iv_image, 14);
        sViewsWithIds.put(R.id.linear_reply, 15);
        sViewsWithIds.put(R.id.tv_like, 16);
        sViewsWithIds.put(R.id.tv_reply, 17);
    }

    public final LinearLayout rootLayout;
    public final ShapedImageView avatarImage;
    public final TextView timeText;
    public final ImageView moreImage;
    public final TextView nameText;
    public final TextView managerText;
    public final TextView operationInfoText;
    public final TextView contentText;
    public final TextView evaluationInfoText;
    public final View commentWrapper;
    public final ImageView headImage;
    public final TextView headText;
    public final ImageView typeImage;
    public final TextView titleText;
    public final ImageView contentImage;
    public final View replyLayout;
    public final TextView likeText;
    public final TextView replyText;

    public ItemSupportCommentMessageLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Eighteen slots: 0 to 3 plus the 14 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private ItemSupportCommentMessageLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, bindings, MessageSupportItem.class);
        this.rootLayout = (LinearLayout) bindings[0];
        this.avatarImage = (ShapedImageView) bindings[1];
        this.timeText = (TextView) bindings[2];
        this.moreImage = (ImageView) bindings[3];
        this.nameText = (TextView) bindings[4];
        this.managerText = (TextView) bindings[5];
        this.operationInfoText = (TextView) bindings[6];
        this.contentText = (TextView) bindings[7];
        this.evaluationInfoText = (TextView) bindings[8];
        this.commentWrapper = (View) bindings[9];
        this.headImage = (ImageView) bindings[10];
        this.headText = (TextView) bindings[11];
        this.typeImage = (ImageView) bindings[12];
        this.titleText = (TextView) bindings[13];
        this.contentImage = (ImageView) bindings[14];
        this.replyLayout = (View) bindings[15];
        this.likeText = (TextView) bindings[16];
        this.replyText = (TextView) bindings[17];
        // Requests the first full bind once every view field is assigned, since bind uses all of
        // them.
        invalidateAll();
    }

    @Override
    protected void bind(MessageSupportItem vm) {
        // observe watches vm.bean as slot 0, so a later change to the bean rebinds this row; with
        // no item, bean stays null.
        MessageSupportCollectionBean bean = vm != null ? observe(0, vm.bean).get() : null;
        // A null item or any other model type counts as the likes/collections list.
        boolean commentList = vm != null && vm.viewModel instanceof MessageCommentVM;
        String imageSrc = bean != null && bean.image != null ? bean.image.src : null;
        ImageLoader.loadImage(avatarImage, bean != null && bean.userInfo != null ? bean.userInfo.avatar : null,
                R.drawable.ic_mine_default_avatar);
        TextBindingAdapter.setText(nameText, bean != null && bean.userInfo != null ? bean.userInfo.nickname : null);
        TextBindingAdapter.setText(timeText, bean != null && bean.createTime != null ? DateFormatter.format(bean.createTime) : null);
        // In the comment list the comment text is shown. Elsewhere content is preferred and title
        // is the fallback: with content "" and title "New post", contentText shows "New post";
        // with content null it shows the title too.
        String text = bean == null ? null : commentList ? bean.commentContent
                : bean.content != null && !bean.content.isEmpty() ? bean.content : bean.title;
        TextBindingAdapter.setText(contentText, text);
        TextBindingAdapter.setText(headText, bean != null ? bean.title : null);
        // The same image source feeds both thumbnails; the visibility below keeps only
        // contentImage on screen in the likes/collections list.
        ImageLoader.loadImage(headImage, imageSrc, R.drawable.resource_default_placeholder);
        ImageLoader.loadImage(contentImage, imageSrc, R.drawable.resource_default_placeholder);
        // The comment list's adapter puts the evaluation icon here; other rows show none.
        typeImage.setImageDrawable(null);
        // One flag gives opposite visibilities. A comment row shows the manager label, wrapper,
        // reply area and more button and hides the operation, evaluation and image views; a
        // support row does the reverse.
        int inComments = commentList ? View.VISIBLE : View.GONE;
        int inSupports = commentList ? View.GONE : View.VISIBLE;
        managerText.setVisibility(inComments);
        commentWrapper.setVisibility(inComments);
        replyLayout.setVisibility(inComments);
        moreImage.setVisibility(inComments);
        operationInfoText.setVisibility(inSupports);
        evaluationInfoText.setVisibility(inSupports);
        contentImage.setVisibility(inSupports);
        // Root and avatar clicks are bound in both lists; a null item passes null commands.
        ViewClickBinder.bindClickListener(rootLayout, vm != null ? vm.commentClick : null, false);
        ViewClickBinder.bindClickListener(avatarImage, vm != null ? vm.avatarClick : null, false);
        // MessageSupportItem's itemClick toggles the like of a comment and likeClick opens the reply.
        ViewClickBinder.bindClickListener(likeText, commentList ? vm.itemClick : null, false);
        ViewClickBinder.bindClickListener(replyText, commentList ? vm.likeClick : null, false);
        ViewClickBinder.bindClickListener(moreImage, commentList ? vm.moreClick : null, false);
    }
}
