/*
 * Binds a GameCircleVM to the circle screen: a swipe-refresh root, an included title bar, an
 * included top section and a list of moments. Three observed slots (the title bar, the top section
 * and the vm's moment list) and setVm set bits in mDirtyFlags. requestRebind then leads to
 * executeBindings, which takes and clears those bits and redoes only the bindings they select. The
 * two included bindings are invalidated, checked for pending work, given the lifecycle owner and
 * executed together with this one.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvivan.forum.BR;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.view.supertext.SuperText;
import com.garvivan.forum.viewmodel.main.GameCircleVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.ObservableList;

public class FragmentGameCircleLayoutBindingImpl extends GameCircleBindingBase {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1 (contentLayout) holds the title bar layout at binding index 4, and slot 2
    // (footerLayout) holds the top layout at index 5; these indices must match the casts in the
    // three-argument constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(1, new String[]{"include_toolbar_layout"},
        new int[]{4}, new int[]{R.layout.include_toolbar_layout});
    sIncludes.setIncludes(2, new String[]{"include_circle_fragment_top_layout"},
        new int[]{5}, new int[]{R.layout.include_circle_fragment_top_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 6);
    sViewsWithIds.put(R.id.circle_flex, 7);
    sViewsWithIds.put(R.id.collapsing_toolbar, 8);
    sViewsWithIds.put(R.id.collapsing_title, 9);
  }

  /**
   * Bits: 0x1 title bar, 0x2 top section, 0x4 moment list, 0x8 vm, 0x10 full pass. The
   * constructor's invalidateAll replaces this all-ones start value with 0x10.
   */
  public long mDirtyFlags = -1L;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final ConstraintLayout footerLayout;

  public FragmentGameCircleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public FragmentGameCircleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (AppBarLayout) bindings[7]
        , (BaseGameCircleBinding) bindings[5]
        , (SwipeRefreshLayout) bindings[0]
        , (CoordinatorLayout) bindings[6]
        , (CollapsingToolbarLayout) bindings[8]
        , (SuperText) bindings[9]
        , (ScrollLoadRecyclerView) bindings[3]
        , (TitleBar) bindings[4]
    );

    this.setContainedBinding(this.circleTop);
    this.appBarLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.contentLayout = (ConstraintLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.footerLayout = (ConstraintLayout) bindings[2];
    this.footerLayout.setTag(null);
    this.setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only the full-pass bit is set, and every mask in executeBindings includes it, so one pass
      // redoes all bindings and also installs the layout manager.
      mDirtyFlags = 16L;
    }
    toolbar.invalidateAll();
    circleTop.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either include counts, because their passes run at the end of this binding's
    // executeBindings.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    if (circleTop.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setVm((GameCircleVM) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable GameCircleVM Vm) {
    this.viewModel = Vm;
    synchronized (this) {
      // 0x8 selects the refresh command, the top section's vm and the list adapter, but not the
      // layout manager, which only a full pass sets.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the observed slot: 0 title bar, 1 top section, 2 moment list. Each handler
    // marks its bit only for field id 0 and otherwise returns false, so no rebind follows.
    switch (localFieldId) {
      case 0:
        return onChangeToolbar((TitleBar) object, fieldId);
      case 1:
        return onChangeCircleTop((BaseGameCircleBinding) object, fieldId);
      case 2:
        return onChangeItems((ObservableList<HotTopicMomentVM>) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeToolbar(TitleBar toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeCircleTop(BaseGameCircleBinding circleTop, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeItems(ObservableList<HotTopicMomentVM> items, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the included bindings observe under the same owner as this one.
    toolbar.setLifecycleOwner(lifecycleOwner);
    circleTop.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared under the lock, so a change that arrives during this pass sets
    // fresh bits for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BindingRecyclerViewAdapter<HotTopicMomentVM> vmMomentAdapter = null;
    ItemBinding<HotTopicMomentVM> vmMomentItemBinding = null;
    ObservableList<HotTopicMomentVM> vmMomentItems = null;
    BindingCommand vmRefreshCommand = null;
    GameCircleVM viewModel = this.viewModel;

    // Example: a list change sets 0x4. 0x4 & 0x1c is non-zero, so the list is read again and the
    // adapter is rebound. 0x4 & 0x18 is zero, so the refresh command and the top section are left
    // as they are.
    if ((dirtyFlags & 0x1cL) != 0) {
      if ((dirtyFlags & 0x18L) != 0) {
        if (viewModel != null) {
          vmRefreshCommand = viewModel.refreshCommand;
        }
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        if (viewModel != null) {
          vmMomentItemBinding = viewModel.momentItemBinding;
          vmMomentAdapter = viewModel.momentAdapter;
          vmMomentItems = viewModel.momentItems;
        }
        // Watches the current list, or stops watching when vm is null, so later list changes
        // return through onChangeItems as bit 0x4.
        updateRegistration(2, vmMomentItems);
      }
    }
    if ((dirtyFlags & 0x18L) != 0) {
      this.circleTop.setVm(viewModel);
      // With a null vm, the top section gets null and the refresh layout gets a null command.
      RefreshCommandBinder.bind(this.refreshLayout, vmRefreshCommand);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      ImageViewBinder.setLayoutManager(this.recyclerView, LayoutManagerFactory.create());
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      BindingRecyclerViewAdapters.setAdapter(this.recyclerView, vmMomentItemBinding, vmMomentItems, vmMomentAdapter, null, null, null);
    }

    ViewDataBinding.executeBindingsOn(this.toolbar);
    ViewDataBinding.executeBindingsOn(this.circleTop);
  }
}
