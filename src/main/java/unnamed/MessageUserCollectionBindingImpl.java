/*
 * Binds the message-screen user header to a MessageUserCollectionVM: the avatar image, the
 * nickname text and an included title bar. Setting the view model, or a change in one of its
 * observed fields, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * snapshots and clears those bits and refreshes only the views whose bits are set. The included
 * title bar is invalidated, rebound and given the lifecycle owner along with this binding.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garvivan.forum.BR;
import com.garvivan.forum.view.supertext.CircleImageView;
import com.garvivan.forum.viewmodel.message.MessageUserCollectionVM;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import androidx.databinding.ObservableField;

public class MessageUserCollectionBindingImpl extends MessageUserCollectionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven view slots in all; slot 0, the root, holds the include_toolbar_layout include, and
        // that include's binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_layout"}, new int[]{3}, new int[]{R.layout.include_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        // These views take no expressions but still need fields: slots 4 to 6, which the second
        // constructor casts into the base class fields.
        sViewsWithIds.put(R.id.user_info_layout, 4);
        sViewsWithIds.put(R.id.right_container, 5);
        sViewsWithIds.put(R.id.header_message_container, 6);
    }

    @NonNull
    public final ConstraintLayout mboundView0;

    public MessageUserCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public MessageUserCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed: 0 is the title bar binding, and 1 and 2 are the view
        // model's observable strings registered in executeBindings.
        super(bindingComponent, root, 3
                , (ConstraintLayout) bindings[4]
                , (FrameLayout) bindings[6]
                , (CircleImageView) bindings[1]
                , (PageNavigationView) bindings[5]
                , (TitleBarBinding) bindings[3]
                , (AppCompatTextView) bindings[2]
        );
        // Clears the tags that mapBindings used to find bound views, now that the views are held
        // in fields.
        this.avatar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleBar);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is in both the 0x1a and 0x1c masks, so the next pass refreshes the avatar
            // and the nickname alike.
            mDirtyFlags = 0x10L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included title bar's pending work counts too, so a caller waiting on this binding
        // also waits for it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 1 sets bit 0x2 and field 2 sets bit 0x4, matching the updateRegistration(1,
        // ...) and updateRegistration(2, ...) calls in executeBindings. Returning true makes the
        // base class request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            case 1:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the vm variable is accepted; false for any other id tells the caller nothing was
        // set.
        if (BR.vm == variableId) {
            setViewModel((MessageUserCollectionVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only fieldId 0, a change to the whole observable, marks the title bar dirty; other
        // property ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable MessageUserCollectionVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 is in both masks, so a new view model refreshes the avatar and the nickname
            // and re-registers listeners on its fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change arriving while views are being set ORs in a
        // new bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelAvatarUrlGet = null;
        String viewModelNicknameGet = null;
        MessageUserCollectionVM viewModel = this.viewModel;

        // 0x1e is the union of the avatar mask 0x1a and the nickname mask 0x1c; the title bar bit
        // 0x1 alone reads nothing from the view model.
        if ((dirtyFlags & 0x1eL) != 0) {

            if ((dirtyFlags & 0x1aL) != 0) {
                    ObservableField<String> viewModelAvatarUrl = null;
                    if (viewModel != null) {
                        // read viewModel.avatarUrl
                        viewModelAvatarUrl = viewModel.avatarUrl;
                    }
                    // Re-registers local field 1 on the current avatarUrl field, or on none when
                    // the view model is null, so the listener follows a swapped view model.
                    updateRegistration(1, viewModelAvatarUrl);
                    if (viewModelAvatarUrl != null) {
                        viewModelAvatarUrlGet = viewModelAvatarUrl.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    ObservableField<String> viewModelNickname = null;
                    if (viewModel != null) {
                        // read viewModel.nickname
                        viewModelNickname = viewModel.nickname;
                    }
                    updateRegistration(2, viewModelNickname);
                    if (viewModelNickname != null) {
                        viewModelNicknameGet = viewModelNickname.get();
                    }
            }
        }
        // Example: only the nickname changed, so the flags are 0x4; 0x4 & 0x1a is 0 and the avatar
        // is not reloaded, while 0x4 & 0x1c is nonzero and the name text is set. A null view model
        // passes a null URL and a null name.
        if ((dirtyFlags & 0x1aL) != 0) {
            ImageLoader.loadImage(this.avatar, viewModelAvatarUrlGet, R.drawable.icon_image_loading);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextBindingAdapter.setText(this.nameText, viewModelNicknameGet);
        }
        // Runs on every pass, so pending title bar bindings are flushed together with this layout.
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): viewModel.avatarUrl
        flag 2 (0x4L): viewModel.nickname
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
