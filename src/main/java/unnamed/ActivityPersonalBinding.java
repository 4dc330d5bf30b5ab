package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.viewmodel.mine.PersonalVM;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding of activity_personal: an app bar holding the user's header include (read as globalInfo)
 * and the tab strip include (read as toolbar), the pager of the user's topics, replies and games,
 * the title bar include over them (read as appBarTitle), and the frame with the notices shown
 * instead of the pages when the account is suspended or its relations are hidden. The view model
 * is handed on to the header and title bar includes, whose buttons run its commands.
 */
public class ActivityPersonalBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Slot 0 is the root, which holds the title bar include; slot 1 is the app bar, which
        // holds the header and the tab strip.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"include_personal_toolbar_layout"}, new int[]{4},
                new int[]{R.layout.include_personal_toolbar_layout});
        sIncludes.setIncludes(1, new String[]{"include_personal_header_layout", "include_personal_header_slide_bar_layout"},
                new int[]{2, 3}, new int[]{R.layout.include_personal_header_layout, R.layout.include_personal_header_slide_bar_layout});
    }

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final IncludePersonalHeaderLayoutBinding globalInfo;

    @NonNull
    public final IncludePersonalHeaderSlideBarLayoutBinding toolbar;

    @NonNull
    public final IncludePersonalToolbarLayoutBinding appBarTitle;

    @NonNull
    public final ViewPager vpContent;

    @NonNull
    public final View flInfo;

    @NonNull
    public final View accountSuspendedLayout;

    @NonNull
    public final View noAuthorityLayout;

    @NonNull
    public final TextView idReplyLikes;

    @Bindable
    protected PersonalVM mVm;

    // 0x1: the view model was set, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public ActivityPersonalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, null));
    }

    private ActivityPersonalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.globalInfo = (IncludePersonalHeaderLayoutBinding) bindings[2];
        this.toolbar = (IncludePersonalHeaderSlideBarLayoutBinding) bindings[3];
        this.appBarTitle = (IncludePersonalToolbarLayoutBinding) bindings[4];
        this.vpContent = (ViewPager) bindings[5];
        this.flInfo = (View) bindings[6];
        this.accountSuspendedLayout = (View) bindings[7];
        this.noAuthorityLayout = (View) bindings[8];
        this.idReplyLikes = (TextView) bindings[9];
        ((View) bindings[0]).setTag(null);
        this.appBarLayout.setTag(null);
        this.vpContent.setTag(null);
        this.flInfo.setTag(null);
        this.accountSuspendedLayout.setTag(null);
        this.noAuthorityLayout.setTag(null);
        this.idReplyLikes.setTag(null);
        setContainedBinding(this.globalInfo);
        setContainedBinding(this.toolbar);
        setContainedBinding(this.appBarTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        globalInfo.invalidateAll();
        toolbar.invalidateAll();
        appBarTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return globalInfo.hasPendingBindings() || toolbar.hasPendingBindings() || appBarTitle.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((PersonalVM) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable PersonalVM vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        globalInfo.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        appBarTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            globalInfo.setViewModel(mVm);
            appBarTitle.setViewModel(mVm);
        }
        executeBindingsOn(globalInfo);
        executeBindingsOn(toolbar);
        executeBindingsOn(appBarTitle);
    }
}
