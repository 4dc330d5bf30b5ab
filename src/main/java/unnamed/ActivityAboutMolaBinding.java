/*
 * Data binding for the about page: it maps six tagged views plus the toolbar include, records
 * changes in a dirty-flag word, and executeBindings re-binds only the parts whose bits are set.
 * setVm and the observed pageTitle each set their own bit and request a rebind. The flags are
 * snapshotted and cleared under the lock, so a change made during a pass is picked up by the next
 * one.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.viewmodel.mine.AboutMolaVM;

/**
 * Binding of activity_about_mola: the toolbar include over the page title (the app's version) and
 * three rows that open the community norms, the privacy policy and the service agreement through
 * the view model's commands.
 */
public class ActivityAboutMolaBinding extends AboutMolaBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView communityNormsRow;
    @NonNull
    public final TextView privacyPolicyRow;
    @NonNull
    public final TextView serviceAgreementRow;
    @NonNull
    public final TextView pageTitleText;

    /** 0x1: the toolbar include, 0x2: vm, 0x4: full rebind, 0x8: vm.pageTitle. */
    public long dirtyFlags = -1L;

    static {
        // Layout index 0, the root, includes the toolbar layout, which mapBindings places at slot
        // 4.
        sIncludes.setIncludes(0, new String[]{"include_toolbar_layout"}, new int[]{4}, new int[]{R.layout.include_toolbar_layout});
    }

    public ActivityAboutMolaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the three rows at 1 to 3, the toolbar at 4 and the title at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityAboutMolaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: id 0 feeds the toolbar bit and id 1 the pageTitle bit in
        // onFieldChange.
        super(bindingComponent, root, 2, (TitleBar) bindings[4]);
        setContainedBinding(this.titleView);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.communityNormsRow = (TextView) bindings[1];
        this.communityNormsRow.setTag(null);
        this.privacyPolicyRow = (TextView) bindings[2];
        this.privacyPolicyRow.setTag(null);
        this.serviceAgreementRow = (TextView) bindings[3];
        this.serviceAgreementRow.setTag(null);
        this.pageTitleText = (TextView) bindings[5];
        this.pageTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed: bit 0x4 is in both the 0x6 and 0xe masks, so one full pass
            // rebinds every view.
            dirtyFlags = 0x4L;
        }
        titleView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return titleView.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.vm) {
            setVm((AboutMolaVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable AboutMolaVM vm) {
        this.mVm = vm;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the whole-object change id counts; any other field id leaves the flags untouched
        // and returns false.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (localFieldId == 1 && fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        AboutMolaVM vm = this.mVm;
        // Click commands rebind only when the view model changes or a full rebind runs; a null vm
        // binds null for all three rows.
        if ((flags & 0x6L) != 0) {
            ViewClickBinder.bindClickListener(this.communityNormsRow, vm == null ? null : vm.openCommunityNormsCommand, false);
            ViewClickBinder.bindClickListener(this.privacyPolicyRow, vm == null ? null : vm.openPrivacyPolicyCommand, false);
            ViewClickBinder.bindClickListener(this.serviceAgreementRow, vm == null ? null : vm.openServiceAgreementCommand, false);
        }
        // 0xe adds the pageTitle bit. For example, a title change sets 0x8, and 0x8 & 0x6 is 0, so
        // only this block runs. updateRegistration moves the observer to the current vm's
        // pageTitle, or drops it when vm is null.
        if ((flags & 0xeL) != 0) {
            updateRegistration(1, vm != null ? vm.pageTitle : null);
            TextBindingAdapter.setText(this.pageTitleText, vm != null ? vm.pageTitle.get() : null);
        }
        // The toolbar include is rebound on every pass, whatever the flags.
        executeBindingsOn(titleView);
    }
}
