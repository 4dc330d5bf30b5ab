/*
 * Binds the home screen's two click targets, a search view and a refresh view, to commands taken
 * from the view model. Nothing observable is watched because the constructor registers zero local
 * fields. mDirtyFlags therefore only gets 0x1 from setViewModel and 0x2 from invalidateAll, and
 * executeBindings reapplies both click bindings whenever either bit is set.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.garvivan.forum.BR;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.viewmodel.main.HomeVM;

/**
 * 社区首页
 */
public class HomeFragmentBinding extends AbstractHomeFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The views with these ids carry no binding expressions, so mapBindings places them in
        // slots 3, 4 and 5 by id instead of by tag.
        sViewsWithIds.put(R.id.group_header, 3);
        sViewsWithIds.put(R.id.group_right_icon, 4);
        sViewsWithIds.put(R.id.group_viewpager, 5);
    }
    public long mDirtyFlags = -1;

    public HomeFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 local observable fields. Slots 0 to 2 are the tagged views whose tags are
        // cleared below.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (CommonTabLayout) bindings[4]
                , (AppCompatImageView) bindings[1]
                , (ConstraintLayout) bindings[3]
                , (ShapedImageView) bindings[2]
                , (ViewPager) bindings[5]
        );
        this.rootLayout.setTag(null);
        this.gameSearchView.setTag(null);
        this.refreshView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any pending bit is replaced by 0x2, which falls inside the 0x3 mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (BR.vm == variableId) {
            setViewModel((HomeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so no field change can mark this binding dirty.
        return false;
    }

    public void setViewModel(@Nullable HomeVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeVM viewModel = this.viewModel;
        BindingCommand viewModelGameSearchCommand = null;
        BindingCommand<String> viewModelRefreshCommand = null;

        // 0x3 matches both bits. With a null view model both commands stay null and are passed on
        // as null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.gameSearchCommand
                    viewModelGameSearchCommand = viewModel.gameSearchCommand;
                    // read viewModel.refreshCommand
                    viewModelRefreshCommand = viewModel.refreshCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both click targets are rebound on every pass with a bit set, because both bits fall
            // inside 0x3.
            ViewClickBinder.bindClickListener(this.gameSearchView, viewModelGameSearchCommand, false);
            ViewClickBinder.bindClickListener(this.refreshView, viewModelRefreshCommand, false);
        }
    }
}
