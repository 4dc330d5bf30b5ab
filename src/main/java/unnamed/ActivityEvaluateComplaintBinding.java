/*
 * Shows the author and text of an evaluation being reported and keeps a description field in
 * two-way sync with the view model. Two observables are registered: userInfo in slot 0 and
 * description in slot 1. A change from either, like invalidateAll and setVm, sets the same single
 * dirty bit 0x1. executeBindings therefore reruns everything together: registrations, author
 * views, description text and its watcher, then the included toolbar.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import com.garvivan.forum.BR;
import com.garvivan.forum.entity.game.GameEvaluateComplaintUserInfo;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.ZFlowLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.game.GameEvaluateComplaintVM;

/**
 * Binds activity_evaluate_complaint to GameEvaluateComplaintVM: the reported evaluation's author and text, and the
 * description typed both ways.
 */
public class ActivityEvaluateComplaintBinding extends GameEvaluateComplaintBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: 0 rootLayout, 1 the toolbar include, and 2 to 7 the views found by id in
        // sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_layout"}, new int[]{1},
                new int[]{com.garvivan.forum.R.layout.include_toolbar_layout});
        // These views are located by resource id rather than by layout tag; each id maps to the
        // slot index given here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garvivan.forum.R.id.complaint_avatar, 2);
        sViewsWithIds.put(com.garvivan.forum.R.id.complaint_nickname, 3);
        sViewsWithIds.put(com.garvivan.forum.R.id.complaint_content, 4);
        sViewsWithIds.put(com.garvivan.forum.R.id.complaint_tags, 5);
        sViewsWithIds.put(com.garvivan.forum.R.id.complaint_description, 6);
        sViewsWithIds.put(com.garvivan.forum.R.id.complaint_submit, 7);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Puts the typed description into the view model.
     */
    private final InverseBindingListener descriptionListener = () -> {
        // Typing before setVm is not stored.
        GameEvaluateComplaintVM vm = mVm;
        if (vm != null) {
            // Storing the text fires description's callback, so onFieldChange marks 0x1 and a full
            // pass follows, which sets the text again and reattaches the watcher.
            vm.description.set(TextViewBindingAdapter.getTextString(descriptionEdit));
        }
    };

    public ActivityEvaluateComplaintBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityEvaluateComplaintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, matching the two updateRegistration slots used in executeBindings.
        super(bindingComponent, root, 2
                , (TitleBar) bindings[1]
                , (ShapedImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (ZFlowLayout) bindings[5]
                , (EditText) bindings[6]
                , (ShapeTextView) bindings[7]);
        this.rootLayout = (LinearLayout) bindings[0];
        setContainedBinding(titleBar);
        // Clears the tag of every mapped View, rootLayout included; slots holding a non-View
        // object are skipped.
        for (Object binding : bindings) {
            if (binding instanceof View) {
                ((View) binding).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one bit is used, so a full invalidate and a model change look the same to
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((GameEvaluateComplaintVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable GameEvaluateComplaintVM vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Any change of an observable read below runs the whole pass again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ignores which slot or field changed: any ids, for example slot 1 with field 5, set 0x1
        // and return true.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        GameEvaluateComplaintVM vm = mVm;
        // Any set bit runs the whole block; the flags are never handled in part.
        if (dirtyFlags != 0) {
            // Re-registering both slots each pass moves the listeners to the current model's
            // fields; a null model unregisters both.
            updateRegistration(0, vm != null ? vm.userInfo : null);
            updateRegistration(1, vm != null ? vm.description : null);
            GameEvaluateComplaintUserInfo info = vm != null ? vm.userInfo.get() : null;
            // With no user info, the avatar, nickname and content keep whatever they showed
            // before.
            if (info != null) {
                // A missing userBean sends null for both the avatar URL and the nickname;
                // icon_header_default is passed as the loader's drawable argument.
                ImageLoader.loadImage(avatarImage, info.userBean != null ? info.userBean.avatar : null, com.garvivan.forum.R.drawable.icon_header_default);
                TextViewBindingAdapter.setText(nicknameText, info.userBean != null ? info.userBean.nickname : null);
                TextViewBindingAdapter.setText(contentText, info.content);
            }
            TextViewBindingAdapter.setText(descriptionEdit, vm != null ? vm.description.get() : null);
            // The watcher is set again on every pass, not only on a full rebind.
            TextViewBindingAdapter.setTextWatcher(descriptionEdit, null, null, null, descriptionListener);
        }
        // The toolbar's own pending bindings run last.
        executeBindingsOn(titleBar);
    }
}
