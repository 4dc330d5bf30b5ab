/*
 * Binds the insert-info picker screen to a TopicSelectInsertInfoVM. It covers three recycler lists
 * of user, game and topic items with their adapters and visibilities, the visibility of buttonBar,
 * and two included layouts: a title bar and a search tab bar whose view model is the screen's view
 * model itself. Changes in the nine observable slots set bits 0x1 to 0x100, setViewModel sets
 * 0x200 and invalidateAll sets 0x400. executeBindings snapshots the bits, rereads only the members
 * whose masks match, updates the views, then runs both included bindings. The includes also take
 * part in this binding's invalidation, pending check and lifecycle owner.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garvivan.forum.BR;
import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;
import com.garvivan.forum.viewmodel.SearchTabBarVM;
import com.garvivan.forum.viewmodel.topic.TopicSelectInsertInfoVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.ObservableList;

public class TopicSelectInsertInfoBindingImpl extends TopicSelectInsertInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // 8 is the number of binding slots. Index 1, the ShapeConstraintLayout passed first to
        // super, holds the two includes, whose bindings land in slot 6 (toolbar) and slot 7
        // (search tab bar).
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"include_toolbar_layout", "include_tab_search_layout"}, new int[]{6, 7}, new int[]{R.layout.include_toolbar_layout, R.layout.include_tab_search_layout});
        // No id lookups are needed; each view this binding uses is reached through its tag or an
        // include.
        sViewsWithIds = null;
    }

    /**
     * The LinearLayoutCompat in slot 0.
     */
    @NonNull
    public final LinearLayoutCompat mboundView0;

    public TopicSelectInsertInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots to fill, indexes 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public TopicSelectInsertInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 observable slots, matching the ids 0 to 8 that onFieldChange handles.
        super(bindingComponent, root, 9
                , (ShapeConstraintLayout) bindings[1]
                , (ScrollLoadRecyclerView) bindings[3]
                , (ScrollLoadRecyclerView) bindings[4]
                , (ScrollLoadRecyclerView) bindings[2]
                , (SearchTabBarBinding) bindings[7]
                , (LinearLayoutCompat) bindings[5]
                , (TitleBarBinding) bindings[6]
        );
        // Clears the binding tags on the bound views.
        this.root.setTag(null);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.rvFirst.setTag(null);
        this.rvSecond.setTag(null);
        this.rvThird.setTag(null);
        // The includes are linked to this binding as contained bindings, so a rebind either
        // include requests is run through this binding.
        setContainedBinding(this.insertInfoBar);
        this.buttonBar.setTag(null);
        setContainedBinding(this.topBar);
        // The root is marked with this binding, then the first full bind is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings contains 0x400, so this bit alone rereads everything,
            // and only this bit sets the three layout managers. Both includes are invalidated as
            // well.
            mDirtyFlags = 0x400L;
        }
        this.topBar.invalidateAll();
        this.insertInfoBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, because this binding's executeBindings is
        // what runs them.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        if (insertInfoBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case is keyed by the slot given to updateRegistration, not by the handler's name.
        // Slot 0 is viewModel.gameListVisibility, 1 userListVisibility, 3 userItems, 5
        // topicListVisibility, 6 topicItems, 7 gameItems and 8 userEmptyVisibility; 2 and 4 are
        // the search bar and the title bar. Each handler, on field id 0, sets bit 2 to the power
        // of its slot, for example slot 5 sets 0x20.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPageIndex((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelTabIndex((ObservableInt) object, fieldId);
            case 2:
                return onChangeSearchLayout((SearchTabBarBinding) object, fieldId);
            case 3:
                return onChangeViewModelItems((ObservableList<FriendPickEvent>) object, fieldId);
            case 4:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            case 5:
                return onChangeViewModelVisibility((ObservableInt) object, fieldId);
            case 6:
                return onChangeViewModelTabItems((ObservableList<DiscussionPickEvent>) object, fieldId);
            case 7:
                return onChangeViewModelAdapterItems((ObservableList<GamePickEvent>) object, fieldId);
            case 8:
                return onChangeViewModelSelectedCount((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is forwarded to both includes so they use the same owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.topBar.setLifecycleOwner(lifecycleOwner);
        this.insertInfoBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the layout variable vm is accepted, and it goes to setViewModel; any other id
        // returns false.
        if (BR.vm == variableId) {
            setViewModel((TopicSelectInsertInfoVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onChangeSearchLayout(SearchTabBarBinding SearchLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bits 0x4 and 0x10 lie outside 0x7eb and outside every mask in executeBindings,
                // so a pass caused by them changes no view of this binding directly; the includes
                // are still run at the end of that pass.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelSelectedCount(ObservableInt ViewModelSelectedCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelTabIndex(ObservableInt ViewModelTabIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelPageIndex(ObservableInt ViewModelPageIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelItems(ObservableList<FriendPickEvent> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelAdapterItems(ObservableList<GamePickEvent> ViewModelAdapterItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelTabItems(ObservableList<DiscussionPickEvent> ViewModelTabItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelVisibility(ObservableInt ViewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable TopicSelectInsertInfoVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x200 is in every 0x6xx mask, so a new view model rereads every member and
            // re-registers slots 0, 1, 3 and 5 to 8. Apart from 0x400, it is the only bit that
            // sets the search bar's view model.
            mDirtyFlags |= 0x200L;
        }
        // 4 is the property id passed for this variable.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits and
        // asks for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int viewModelGameListVisibilityGet = 0;
        int viewModelUserListVisibilityGet = 0;
        ObservableList<FriendPickEvent> viewModelUserItems = null;
        ItemBinding viewModelUserItemBinding = null;
        BindingRecyclerViewAdapter viewModelUserAdapter = null;
        SearchTabBarVM viewModelSearchViewModel = null;
        ObservableList<DiscussionPickEvent> viewModelTopicItems = null;
        int viewModelTopicListVisibilityGet = 0;
        ItemBinding viewModelTopicItemBinding = null;
        int viewModelUserEmptyVisibilityGet = 0;
        BindingRecyclerViewAdapter viewModelGameAdapter = null;
        BindingRecyclerViewAdapter viewModelTopicAdapter = null;
        TopicSelectInsertInfoVM viewModel = this.viewModel;
        ObservableList<GamePickEvent> viewModelGameItems = null;
        ItemBinding viewModelGameItemBinding = null;

        // 0x7eb is every bit except 0x4 and 0x10. Example: a change to userItems sets 0x8; of the
        // masks below only 0x608 contains it, so only the user adapter, items and item binding are
        // reread, and only rvFirst's adapter is set again.
        if ((dirtyFlags & 0x7ebL) != 0) {

                if ((dirtyFlags & 0x601L) != 0) {
                        ObservableInt viewModelGameListVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.gameListVisibility
                            viewModelGameListVisibility = viewModel.gameListVisibility;
                        }
                        // Null when there is no view model, which removes slot 0's listener; the
                        // visibility then stays 0, which is View.VISIBLE.
                        updateRegistration(0, viewModelGameListVisibility);
                        if (viewModelGameListVisibility != null) {
                            viewModelGameListVisibilityGet = viewModelGameListVisibility.get();
                        }
                }
                if ((dirtyFlags & 0x608L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.userAdapter
                            viewModelUserAdapter = viewModel.userAdapter;
                            // read viewModel.userItems
                            viewModelUserItems = viewModel.userItems;
                            // read viewModel.userItemBinding
                            viewModelUserItemBinding = viewModel.userItemBinding;
                        }
                        // Only the items list is observed; adding or removing items sets 0x8, and
                        // the adapter and item binding are reread with it.
                        updateRegistration(3, viewModelUserItems);
                }
                if ((dirtyFlags & 0x640L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.topicItemBinding
                            viewModelTopicItemBinding = viewModel.topicItemBinding;
                            // read viewModel.topicItems
                            viewModelTopicItems = viewModel.topicItems;
                            // read viewModel.topicAdapter
                            viewModelTopicAdapter = viewModel.topicAdapter;
                        }
                        // Slot 6 follows topicItems, so list changes set 0x40.
                        updateRegistration(6, viewModelTopicItems);
                }

                if ((dirtyFlags & 0x602L) != 0) {
                        ObservableInt viewModelUserListVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.userListVisibility
                            viewModelUserListVisibility = viewModel.userListVisibility;
                        }
                        // Slot 1 follows userListVisibility; with no view model it stays 0.
                        updateRegistration(1, viewModelUserListVisibility);
                        if (viewModelUserListVisibility != null) {
                            viewModelUserListVisibilityGet = viewModelUserListVisibility.get();
                        }
                }
                if ((dirtyFlags & 0x680L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.gameAdapter
                            viewModelGameAdapter = viewModel.gameAdapter;
                            // read viewModel.gameItemBinding
                            viewModelGameItemBinding = viewModel.gameItemBinding;
                            // read viewModel.gameItems
                            viewModelGameItems = viewModel.gameItems;
                        }
                        // Slot 7 follows gameItems, so list changes set 0x80.
                        updateRegistration(7, viewModelGameItems);
                }

                // The search bar is given the view model itself, again only for a new view model or
                // a full rebind.
                if ((dirtyFlags & 0x600L) != 0) {

                        if (viewModel != null) {
                            // the view model is itself the search bar's SearchTabBarVM
                            viewModelSearchViewModel = viewModel;
                        }
                }
                if ((dirtyFlags & 0x620L) != 0) {
                        ObservableInt viewModelTopicListVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.topicListVisibility
                            viewModelTopicListVisibility = viewModel.topicListVisibility;
                        }
                        // Slot 5 follows topicListVisibility; with no view model it stays 0.
                        updateRegistration(5, viewModelTopicListVisibility);
                        if (viewModelTopicListVisibility != null) {
                            viewModelTopicListVisibilityGet = viewModelTopicListVisibility.get();
                        }
                }
                if ((dirtyFlags & 0x700L) != 0) {
                        ObservableInt viewModelUserEmptyVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.userEmptyVisibility
                            viewModelUserEmptyVisibility = viewModel.userEmptyVisibility;
                        }
                        // Slot 8 follows userEmptyVisibility, whose value buttonBar uses below.
                        updateRegistration(8, viewModelUserEmptyVisibility);
                        if (viewModelUserEmptyVisibility != null) {
                            viewModelUserEmptyVisibilityGet = viewModelUserEmptyVisibility.get();
                        }
                }
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // New layout managers are created and set only on a full rebind, so a new view model
            // keeps the existing ones.
            ImageViewBinder.setLayoutManager(this.rvFirst, LayoutManagerFactory.create());
            ImageViewBinder.setLayoutManager(this.rvSecond, LayoutManagerFactory.create());
            ImageViewBinder.setLayoutManager(this.rvThird, LayoutManagerFactory.create());
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.rvFirst.setVisibility(viewModelUserListVisibilityGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // The adapter, items and item binding go to the library together; with no view model
            // all three are null.
            BindingRecyclerViewAdapters.setAdapter(this.rvFirst, viewModelUserItemBinding, viewModelUserItems, viewModelUserAdapter, null, null, null);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.rvSecond.setVisibility(viewModelGameListVisibilityGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.rvSecond, viewModelGameItemBinding, viewModelGameItems, viewModelGameAdapter, null, null, null);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.rvThird.setVisibility(viewModelTopicListVisibilityGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.rvThird, viewModelTopicItemBinding, viewModelTopicItems, viewModelTopicAdapter, null, null, null);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // The include's variable is set before the include runs below, so it binds the new
            // model in this same pass. With no view model it receives null.
            this.insertInfoBar.setViewModel(viewModelSearchViewModel);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // buttonBar's visibility follows viewModel.userEmptyVisibility.
            this.buttonBar.setVisibility(viewModelUserEmptyVisibilityGet);
        }
        // Both includes run last in every pass, whatever bits were set, after their variables have
        // been updated above.
        ViewDataBinding.executeBindingsOn(this.topBar);
        ViewDataBinding.executeBindingsOn(this.insertInfoBar);
    }

    /**
     * Declared with all bits set, but field initializers run after the super constructor and
     * before the constructor body, whose invalidateAll then replaces this value with 0x400.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.gameListVisibility
        flag 1 (0x2L): viewModel.userListVisibility
        flag 2 (0x4L): searchLayout
        flag 3 (0x8L): viewModel.userItems
        flag 4 (0x10L): titleBar
        flag 5 (0x20L): viewModel.topicListVisibility
        flag 6 (0x40L): viewModel.topicItems
        flag 7 (0x80L): viewModel.gameItems
        flag 8 (0x100L): viewModel.userEmptyVisibility
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
