/*
 * Binds one topic of the search results, whichever of its two item models the list supplies. Each
 * setter stores its model, sets the item bit 0x2 and requests a rebind. The watched topic field
 * adds bit 0x1. executeBindings picks one source for both data and commands: vm if it is set,
 * otherwise viewModel. It then fills author, time, title, text and like state, and reattaches the
 * three click commands.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.topic.TopicSearchItemBean;

/**
 * Binds one found topic: a TopicSearchItemVM (BR.vm, topic search) or a TopicItemVM (BR.viewModel,
 * search all). Author, time, title, text, like count and the like and share buttons.
 * Bits 0x1 up are the observed fields in order, then the item, then a full refresh.
 */
public class ItemSearchTopicLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView likeText;
    @NonNull
    public final ImageView shareImage;
    /**
     * Set through BR.vm. When non-null it wins over mViewModel for both data and commands.
     */
    @Nullable
    public TopicSearchItemVM mVm;
    /**
     * Set through BR.viewModel. It is used only while mVm is null.
     */
    @Nullable
    public TopicItemVM mViewModel;
    /**
     * -1 until the constructor's invalidateAll sets just 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemSearchTopicLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views are mapped, at indices 0 to 7 in the cast order below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ItemSearchTopicLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.avatarImage = (ImageView) bindings[1];
        this.nicknameText = (TextView) bindings[2];
        this.timeText = (TextView) bindings[3];
        this.titleText = (TextView) bindings[4];
        this.contentText = (TextView) bindings[5];
        this.likeText = (TextView) bindings[6];
        this.shareImage = (ImageView) bindings[7];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable ids are checked in turn; an id matching neither returns false so the caller
        // knows it was not accepted.
        if (BR.vm == variableId) {
            setVm((TopicSearchItemVM) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((TopicItemVM) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable TopicSearchItemVM vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setViewModel(@Nullable TopicItemVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Both setters share bit 0x2. executeBindings cannot tell which model changed, so it
            // re-reads both.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with field 0 counts: the topic field registered below.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock keeps a change made during binding for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopicSearchItemVM vm = mVm;
        TopicItemVM viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            // The source is chosen in this order. For example, if only viewModel is set, its topic
            // field is watched; if vm is also set later, the watch moves to vm.item on the next
            // pass.
            ObservableField<TopicSearchItemBean> field0 = vm != null ? vm.item : viewModel != null ? viewModel.topic : null;
            updateRegistration(0, field0);
            TopicSearchItemBean v = field0 != null ? field0.get() : null;
            // The avatar and nickname need both topic and user. A topic without a user still fills
            // title, text, time and likes.
            boolean hasUser = v != null && v.user != null;
            ImageLoader.loadImage(this.avatarImage, hasUser ? v.user.avatar : null, R.drawable.ic_mine_default_avatar);
            TextBindingAdapter.setText(this.nicknameText, hasUser ? v.user.nickname : null);
            TextBindingAdapter.setText(this.titleText, v != null ? v.title : null);
            TextBindingAdapter.setText(this.contentText, v != null ? v.content : null);
            TextBindingAdapter.setText(this.timeText, v != null ? DateFormatter.format(v.createTime) : null);
            // The like count goes through String.valueOf. With likedFlag true the text is
            // selected, so its drawable can show the liked state.
            TextBindingAdapter.setText(this.likeText, v != null ? String.valueOf(v.likeCount) : null);
            this.likeText.setSelected(v != null && v.likedFlag);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Each command comes from the same source as the data, so a row never mixes vm data
            // with viewModel clicks unless vm is null.
            BindingCommand itemClick = vm != null ? vm.itemClick : viewModel != null ? viewModel.itemClick : null;
            BindingCommand likeCommand = vm != null ? vm.likeCommand : viewModel != null ? viewModel.likeCommand : null;
            BindingCommand shareCommand = vm != null ? vm.shareCommand : viewModel != null ? viewModel.shareCommand : null;
            ViewClickBinder.bindClickListener(this.rootLayout, itemClick, false);
            ViewClickBinder.bindClickListener(this.likeText, likeCommand, false);
            ViewClickBinder.bindClickListener(this.shareImage, shareCommand, false);
        }
    }
}
