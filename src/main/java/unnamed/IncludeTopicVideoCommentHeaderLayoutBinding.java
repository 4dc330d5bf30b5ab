/*
 * Shows the video comment page's author header and wires two of its views to click handlers.
 * executeBindings registers the model's topicDetail under local id 0, so a new detail comes back
 * through onFieldChange as bit 0x1. It then reloads the avatar and nickname without touching the
 * click handlers. Setting a model marks 0x2, which reruns both blocks. The other eight views are
 * only exposed as fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.entity.topic.TopicDetailBean;
import com.garvivan.forum.entity.topic.TopicItemUserBean;
import com.garvivan.forum.viewmodel.topic.TopicVideoCommentVM;

/**
 * Binds include_topic_video_comment_header_layout to the comment page's TopicVideoCommentVM (set by
 * TopicVideoCommentBindingImpl, variable 4): the author's avatar and name from topicDetail, the avatar
 * running avatarClick and the follow button followClick. The info line, rich content, follow style
 * and the related games and circles are filled by TopicVideoCommentFragment. Dirty bits: 0x1
 * topicDetail, 0x2 the view model, 0x4 a full rebind.
 */
public class IncludeTopicVideoCommentHeaderLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Nullable
    private TopicVideoCommentVM mViewModel;
    /**
     * All bits are set until the constructor's invalidateAll leaves only 0x4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvInfo;
    @NonNull
    public final android.widget.TextView tvFollow;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvContent;
    @NonNull
    public final android.widget.TextView tvGameTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvGames;
    @NonNull
    public final android.widget.TextView tvCircleTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCircles;

    public IncludeTopicVideoCommentHeaderLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 10 tagged views: slot 0 is the root LinearLayout, and slots 1 to 9 follow the
        // private constructor's order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private IncludeTopicVideoCommentHeaderLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One watchable field, local id 0, used for topicDetail.
        super(bindingComponent, root, 1);
        this.ivAvatar = (android.widget.ImageView) bindings[1];
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvInfo = (android.widget.TextView) bindings[3];
        this.tvFollow = (android.widget.TextView) bindings[4];
        this.tvContent = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.tvGameTitle = (android.widget.TextView) bindings[6];
        this.rvGames = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.tvCircleTitle = (android.widget.TextView) bindings[8];
        this.rvCircles = (androidx.recyclerview.widget.RecyclerView) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivAvatar.setTag(null);
        this.tvName.setTag(null);
        this.tvInfo.setTag(null);
        this.tvFollow.setTag(null);
        this.tvContent.setTag(null);
        this.tvGameTitle.setTag(null);
        this.rvGames.setTag(null);
        this.tvCircleTitle.setTag(null);
        this.rvCircles.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            // A value that is not a TopicVideoCommentVM throws ClassCastException on this cast.
            setViewModel((TopicVideoCommentVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable TopicVideoCommentVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 with a fieldId of 0 counts, and the shift maps it to 0x1; every other
        // notification returns false.
        if (localFieldId < 0 || localFieldId >= 1 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopicVideoCommentVM vm = mViewModel;
        // 0x7 covers every bit, so a new detail, a new model or a full rebind all refresh the
        // avatar and name.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<TopicDetailBean> field = vm != null ? vm.topicDetail : null;
            // Moves the listener to the current model's field, or drops it when there is none, so
            // a replaced model's detail no longer triggers passes.
            updateRegistration(0, field);
            TopicDetailBean value = field != null ? field.get() : null;
            // The chain falls back to null at each step, so a missing model, detail or user passes
            // a null avatar and a null nickname.
            TopicItemUserBean user = value != null ? value.user : null;
            // default_header is passed as the fallback image for the avatar.
            ImageLoader.loadImage(ivAvatar, user != null ? user.avatar : null, R.drawable.default_header);
            TextBindingAdapter.setText(tvName, user != null ? user.nickname : null);
        }
        // 0x6 is model or full rebind. A detail change alone sets 0x1, and 0x1 & 0x6 = 0, so the
        // handlers are not rebound.
        if ((dirtyFlags & 0x6L) != 0) {
            // The avatar view both shows the image and takes the avatarClick handler.
            ViewClickBinder.bindClickListener(ivAvatar, vm != null ? vm.avatarClick : null, false);
            ViewClickBinder.bindClickListener(tvFollow, vm != null ? vm.followClick : null, false);
        }
    }
}
