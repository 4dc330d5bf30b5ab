/*
 * Connects a topic header to a TopicDetailVM in three independent blocks chosen by the dirty mask.
 * The constructor keeps slot 0 as the root, passes slots 1 to 10 to TopicDetailHeaderBinding and
 * clears all their tags. executeBindings registers topicDetail as local field 0 and
 * bottomBarVisibility as local field 1, so that their changes come back through onFieldChange. The
 * text block runs on mask 0x7, the visibility block on 0xE and the click block on 0x6. A data
 * change therefore rewrites only the texts, and a visibility change only the button.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.R;
import com.garvivan.forum.entity.topic.TopicDetailBean;
import com.garvivan.forum.view.NativeTopicDetailView;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.viewmodel.topic.TopicDetailVM;


/**
 * Binds the topic header: avatar, nickname and title from vm.topicDetail (local field 0, bit 0x1);
 * avatar and nickname open the author, the button follows and shows by vm.bottomBarVisibility (local
 * field 1, bit 0x8). Bit 0x2 is the vm, 0x4 a full refresh.
 */
public class IncludeTopicDetailHeaderLayoutBinding extends TopicDetailHeaderBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayoutCompat mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll sets the value to 0x4.
     */
    public long mDirtyFlags = -1L;

    public IncludeTopicDetailHeaderLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten views the superclass takes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public IncludeTopicDetailHeaderLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 2 matches the two registrations, with ids 0 and 1, in
        // executeBindings.
        super(bindingComponent, root, 2, (ShapedImageView) bindings[1], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5],
                (NativeTopicDetailView) bindings[6], (AppCompatTextView) bindings[7], (RecyclerView) bindings[8],
                (AppCompatTextView) bindings[9], (RecyclerView) bindings[10]);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Starts at 1 because slot 0 was cleared just above.
        for (int i = 1; i < bindings.length; i++) {
            ((View) bindings[i]).setTag(null);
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
        // Only variable id 4 is accepted; the same id is notified in setViewModel.
        if (4 != variableId) {
            return false;
        }
        setViewModel((TopicDetailVM) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable TopicDetailVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 is in all three masks, so a new view model reruns every block.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local fields 0 and 1 are known, and only fieldId 0, the whole value, counts; for
        // example, a change on local field 1 sets 0x8, and the next pass runs only the visibility
        // block, because 0x8 & 0xE is not 0 while 0x8 & 0x7 and 0x8 & 0x6 are both 0.
        if (localFieldId > 1 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x8L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // A bit set during the pass survives for the next pass because the clear happens under
            // the same lock as the copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopicDetailVM viewModel = mViewModel;
        // Example: after setViewModel the flags are 0x2, so this block and the two below all run.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<TopicDetailBean> topicDetail = viewModel != null ? viewModel.topicDetail : null;
            // Points local field 0 at the current view model's topicDetail, or clears it when
            // there is no view model.
            updateRegistration(0, topicDetail);
            TopicDetailBean bean = topicDetail != null ? topicDetail.get() : null;
            // If the bean or its user is missing, both avatar and nickname are null.
            String avatar = bean != null && bean.user != null ? bean.user.avatar : null;
            String nickname = bean != null && bean.user != null ? bean.user.nickname : null;
            // The default avatar resource goes with the url, so a null avatar is passed through
            // unchanged.
            ImageLoader.loadImage(this.avatarImage, avatar, R.drawable.ic_mine_default_avatar);
            TextBindingAdapter.setText(this.nicknameText, nickname);
            TextBindingAdapter.setText(this.titleText, bean != null ? bean.title : null);
        }
        if ((dirtyFlags & 0xEL) != 0) {
            // As the toolbar's follow button: none on one's own topic.
            ObservableInt followVisibility = viewModel != null ? viewModel.bottomBarVisibility : null;
            // Registered whenever this block runs, so a visibility change sets 0x8 through
            // onFieldChange.
            updateRegistration(1, followVisibility);
            // With no view model the follow button stays visible.
            this.followButton.setVisibility(followVisibility != null ? followVisibility.get() : View.VISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The avatar and the nickname share one command, so both open the same author.
            BindingCommand authorCommand = viewModel != null ? viewModel.onAuthorCommand : null;
            ViewClickBinder.bindClickListener(this.avatarImage, authorCommand, false);
            ViewClickBinder.bindClickListener(this.nicknameText, authorCommand, false);
            ViewClickBinder.bindClickListener(this.followButton, viewModel != null ? viewModel.onFollowCommand : null, false);
        }
    }
}
