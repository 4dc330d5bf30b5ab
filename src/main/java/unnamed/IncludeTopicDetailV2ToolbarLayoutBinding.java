/*
 * Fills the topic screen's top bar. The author's avatar and nickname come from the model's
 * topicDetail, and the follow text's visibility comes from ownerActionVisible. The back, author
 * and follow blocks get click commands. Two observable fields are watched: topicDetail under local
 * id 0 and ownerActionVisible under id 1. onFieldChange turns them into bits 0x1 and 0x8, because
 * 0x2 and 0x4 already belong to the model and the full rebind. executeBindings then reruns only
 * the blocks whose mask includes a set bit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.entity.topic.TopicDetailBean;
import com.garvivan.forum.entity.topic.TopicItemUserBean;
import com.garvivan.forum.viewmodel.topic.TopicDetailV2VM;

/**
 * Binds include_topic_detail_v2_toolbar_layout to the screen's TopicDetailV2VM (variable 4): back runs
 * refreshCommand (which closes the screen), the author block shows the author's avatar and name and
 * runs authorClickCommand, the follow block runs followCommand and its text shows by ownerActionVisible
 * (not on the viewer's own topic). The activity fades in the author and follow blocks, colours the bar
 * and handles share. Dirty bits: 0x1 topicDetail, 0x2 the view model, 0x4 a full rebind,
 * 0x8 ownerActionVisible.
 */
public class IncludeTopicDetailV2ToolbarLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Nullable
    private TopicDetailV2VM mVm;
    /**
     * All bits are set until the constructor's invalidateAll leaves only 0x4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final View barLayout;
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final View authorLayout;
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final View followLayout;
    @NonNull
    public final android.widget.TextView followText;
    @NonNull
    public final android.widget.ImageView shareButton;

    public IncludeTopicDetailV2ToolbarLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine tagged views. The bar, author and follow blocks are cast only to View, since here
        // they only take clicks or are held for other code.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private IncludeTopicDetailV2ToolbarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two watchable fields, local ids 0 and 1.
        super(bindingComponent, root, 2);
        this.barLayout = (View) bindings[1];
        this.backButton = (android.widget.ImageView) bindings[2];
        this.authorLayout = (View) bindings[3];
        this.avatarImage = (android.widget.ImageView) bindings[4];
        this.nameText = (android.widget.TextView) bindings[5];
        this.followLayout = (View) bindings[6];
        this.followText = (android.widget.TextView) bindings[7];
        this.shareButton = (android.widget.ImageView) bindings[8];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.barLayout.setTag(null);
        this.backButton.setTag(null);
        this.authorLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.followLayout.setTag(null);
        this.followText.setTag(null);
        this.shareButton.setTag(null);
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
            setVm((TopicDetailV2VM) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable TopicDetailV2VM vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId < 0 || localFieldId >= 2 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Id 1 maps to 0x8 rather than 0x2, so it does not collide with the model bit. A
            // change to ownerActionVisible sets 0x8, and only the visibility block, whose mask 0xe
            // includes it, reruns.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x8L;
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
        TopicDetailV2VM vm = mVm;
        // 0x7 leaves out 0x8, so toggling ownerActionVisible does not reload the avatar or reset
        // the name.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<TopicDetailBean> field = vm != null ? vm.topicDetail : null;
            updateRegistration(0, field);
            TopicDetailBean value = field != null ? field.get() : null;
            // Each step falls back to null, so a missing model, detail or user passes a null
            // avatar and a null nickname.
            TopicItemUserBean user = value != null ? value.user : null;
            // default_header is passed as the fallback image for a null or failed avatar.
            ImageLoader.loadImage(avatarImage, user != null ? user.avatar : null, R.drawable.default_header);
            TextBindingAdapter.setText(nameText, user != null ? user.nickname : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableInt visible = vm != null ? vm.ownerActionVisible : null;
            updateRegistration(1, visible);
            // With no model the follow text is GONE, unlike the VISIBLE default used for the
            // header's index text and the tab's count.
            followText.setVisibility(visible != null ? visible.get() : View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // 0x6 is model or full rebind, so neither watched field rewires these three clicks.
            ViewClickBinder.bindClickListener(backButton, vm != null ? vm.refreshCommand : null, false);
            ViewClickBinder.bindClickListener(authorLayout, vm != null ? vm.authorClickCommand : null, false);
            ViewClickBinder.bindClickListener(followLayout, vm != null ? vm.followCommand : null, false);
        }
    }
}
