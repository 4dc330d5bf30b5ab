/*
 * Binds activity_topic_detail to TopicDetailVM: the comment list's visibility, layout manager and
 * adapter, the scroll view's visibility, and the view model handed to the header, footer, toolbar
 * and tab includes. Setting the view model or a change in one of its registered observables sets a
 * bit in dirtyFlags and requests a rebind; executeBindings then takes the bits and redoes only the
 * steps whose masks they hit. Each of the four includes is a nested binding that is invalidated,
 * checked, given the lifecycle owner and executed alongside this one.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garvivan.forum.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.viewmodel.topic.TopicDetailVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActivityTopicDetailBindingImpl extends ActivityTopicDetailBinding {

    @Nullable
    public static final IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Bits: 1, 2, 4, 8, 16, 32 and 64 are set by local field slots 0 to 6, 128 by setViewModel and
     * 256 by invalidateAll.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final NestedScrollView nestedScrollView;

    static {
        // Ten slots: 0 root, 1 app bar, 2 collapsing toolbar, 3 comment list, 4 scroll view, 5 to
        // 8 the header, toolbar, tab and footer includes, 9 the bar passed on as bottomBar. The
        // footer sits under the root, the tab under the app bar, header and toolbar under the
        // collapsing toolbar.
        includes = new IncludedLayouts(10);
        includes.setIncludes(0, new String[]{"include_topic_detail_footer_layout"}, new int[]{8}, new int[]{R.layout.include_topic_detail_footer_layout});
        includes.setIncludes(1, new String[]{"include_topic_detail_tab_layout"}, new int[]{7}, new int[]{R.layout.include_topic_detail_tab_layout});
        includes.setIncludes(2, new String[]{"include_topic_detail_header_layout", "include_topic_detail_toolbar_layout"}, new int[]{5, 6}, new int[]{R.layout.include_topic_detail_header_layout, R.layout.include_topic_detail_toolbar_layout});
        viewIdMap = new SparseIntArray();
        // The one view found by id rather than by tag; it fills slot 9.
        viewIdMap.put(R.id.nestedScrollView, 9);
    }

    public ActivityTopicDetailBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 10, includes, viewIdMap));
    }

    public ActivityTopicDetailBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        // Seven local fields match the seven cases of onFieldChange.
        super(dataBindingComponent, root, 7, (ScrollLoadRecyclerView) objArr[3], (LinearLayoutCompat) objArr[9], (AppBarLayout) objArr[1], (TopicDetailHeaderBinding) objArr[5], (TopicDetailBindingBase) objArr[6], (TopicDetailToolbarBinding) objArr[8], (IncludeTopicDetailTabLayoutBinding) objArr[7], (CoordinatorLayout) objArr[0]);
        this.recyclerView.setTag(null);
        this.bottomBar.setTag(null);
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.footerBinding);
        setContainedBinding(this.toolbarBinding);
        setContainedBinding(this.tabBinding);
        this.collapsingToolbar = (CollapsingToolbarLayout) objArr[2];
        this.collapsingToolbar.setTag(null);
        this.nestedScrollView = (NestedScrollView) objArr[4];
        this.nestedScrollView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 lies in every mask in executeBindings, so the next pass redoes every step,
            // including the layout manager that is set only then.
            this.dirtyFlags = 256L;
        }
        this.headerBinding.invalidateAll();
        this.footerBinding.invalidateAll();
        this.tabBinding.invalidateAll();
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        } else if (this.footerBinding.hasPendingBindings()) {
            return true;
        } else if (this.tabBinding.hasPendingBindings()) {
            return true;
        } else {
            return this.toolbarBinding.hasPendingBindings();
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
        this.tabBinding.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Dispatches by the slot an observable was registered in; executeBindings registers slot 1
        // for listVisibility, 2 for emptyVisibility and 4 for commentItems, and each handler sets
        // its slot's bit.
        switch (i) {
            case 0:
                return onChangeViewModel((IncludeTopicDetailTabLayoutBinding) obj, i2);
            case 1:
                return onChangeTitleField((ObservableInt) obj, i2);
            case 2:
                return onChangeCommentCount((ObservableInt) obj, i2);
            case 3:
                return onChangeFooterViewModel((TopicDetailBindingBase) obj, i2);
            case 4:
                return onChangeCommandField((ObservableList) obj, i2);
            case 5:
                return onChangeHeaderViewModel((TopicDetailHeaderBinding) obj, i2);
            case 6:
                return onChangeToolbarViewModel((TopicDetailToolbarBinding) obj, i2);
            default:
                return false;
        }
    }

    public final boolean onChangeHeaderViewModel(TopicDetailHeaderBinding topicDetailHeaderBinding, int i) {
        // Each handler accepts only fieldId 0, the whole-object change, and returns false for
        // anything else so no rebind follows.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    public final boolean onChangeFooterViewModel(TopicDetailBindingBase topicDetailBindingBase, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangeToolbarViewModel(TopicDetailToolbarBinding topicDetailToolbarBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    public final boolean onChangeViewModel(IncludeTopicDetailTabLayoutBinding topicDetailBindingBase2, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeCommandField(ObservableList<TopicCommentVM> observableList, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    public final boolean onChangeCommentCount(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeTitleField(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    public void setViewModel(@Nullable TopicDetailVM topicDetailVM) {
        // The field is written before bit 128 is set, so the pass that sees the bit reads this
        // model.
        this.viewModel = topicDetailVM;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 4 is accepted, the same id setViewModel announces.
        if (4 != i) {
            return false;
        }
        setViewModel((TopicDetailVM) obj);
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TopicDetailVM topicDetailVM = this.viewModel;
        ObservableList observableList = null;
        ItemBinding itemBinding;
        BindingRecyclerViewAdapter bindingRecyclerViewAdapter;
        int i;
        int i2;
        // 406 is 256 + 128 + 16 + 4 + 2. Trace: emptyVisibility changes, slot 2 sets 4; 4 & 388 is
        // nonzero, so i2 is read and the scroll view's visibility set, while the list visibility
        // (386), adapter (400) and includes (384) steps are skipped.
        if ((406 & j) != 0) {
            if ((386 & j) != 0) {
                ObservableInt observableInt;
                if (topicDetailVM != null) {
                    observableInt = topicDetailVM.listVisibility;
                } else {
                    observableInt = null;
                }
                // Moves the slot 1 listener to the current field, or removes it when the view
                // model is null; i then stays 0, which is View.VISIBLE.
                updateRegistration(1, observableInt);
                if (observableInt != null) {
                    i = observableInt.get();
                } else {
                    i = 0;
                }
            } else {
                i = 0;
            }
            if ((388 & j) != 0) {
                ObservableInt observableInt;
                if (topicDetailVM != null) {
                    observableInt = topicDetailVM.emptyVisibility;
                } else {
                    observableInt = null;
                }
                updateRegistration(2, observableInt);
                if (observableInt != null) {
                    i2 = observableInt.get();
                } else {
                    i2 = 0;
                }
            } else {
                i2 = 0;
            }
            if ((400 & j) != 0) {
                if (topicDetailVM != null) {
                    itemBinding = topicDetailVM.commentItemBinding;
                    bindingRecyclerViewAdapter = topicDetailVM.commentAdapter;
                    // When the view model is null the list stays null and slot 4's listener is
                    // removed.
                    observableList = topicDetailVM.commentItems;
                } else {
                    itemBinding = null;
                    bindingRecyclerViewAdapter = null;
                }
                updateRegistration(4, observableList);
            } else {
                itemBinding = null;
                observableList = null;
                bindingRecyclerViewAdapter = null;
            }
        } else {
            itemBinding = null;
            observableList = null;
            bindingRecyclerViewAdapter = null;
            i2 = 0;
            i = 0;
        }
        // The same mask that guards reading i guards this set, so a default 0 is never applied on
        // a pass that did not read it.
        if ((386 & j) != 0) {
            this.recyclerView.setVisibility(i);
        }
        if ((256 & j) != 0) {
            // Runs only on a full rebind, never on a view model or field change.
            ImageViewBinder.setLayoutManager(this.recyclerView, LayoutManagerFactory.defaultFactory());
        }
        if ((400 & j) != 0) {
            // A commentItems change (bit 16) also lands here, rerunning setAdapter with the same
            // three values.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, observableList, bindingRecyclerViewAdapter, null, null, null);
        }
        if ((384 & j) != 0) {
            this.headerBinding.setViewModel(topicDetailVM);
            this.footerBinding.setViewModel(topicDetailVM);
            // The toolbar include takes its model through setVm; the other three through
            // setViewModel.
            this.toolbarBinding.setVm(topicDetailVM);
            this.tabBinding.setViewModel(topicDetailVM);
        }
        if ((j & 388) != 0) {
            this.nestedScrollView.setVisibility(i2);
        }
        // Runs each include's pending bindings within this pass, after they got the model.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
        ViewDataBinding.executeBindingsOn(this.footerBinding);
        ViewDataBinding.executeBindingsOn(this.tabBinding);
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }
}
