/*
 * Connects the search result page to a GameSearchPageVM with one dirty bit, which setVm,
 * invalidateAll and any change to the keyword field set. Each pass clears the bit under the lock
 * and re-registers the keyword observable on the current view model. It then writes the keyword
 * text and binds the back command to both the back icon and the keyword text. The included tab bar
 * has its own dirty state, so invalidation, pending checks, lifecycle owner and execution are
 * forwarded to it, and it rebinds at the end of every pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;
import com.garvivan.forum.BR;
import com.garvivan.forum.viewmodel.game.GameSearchPageVM;

/**
 * Binds activity_game_search_page to GameSearchPageVM: the bar shows the keyword, and the back icon or a tap on
 * the keyword returns to the search screen through the back command.
 */
public class ActivityGameSearchPageBinding extends GameSearchPageBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: root 0, back icon 1, keyword 2, included tab bar 3 and pager 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include under the root fills slot 3.
        sIncludes.setIncludes(0, new String[]{"include_game_search_all_tab_layout"}, new int[]{3},
                new int[]{com.garvivan.forum.R.layout.include_game_search_all_tab_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garvivan.forum.R.id.search_page_back, 1);
        sViewsWithIds.put(com.garvivan.forum.R.id.search_page_keyword, 2);
        sViewsWithIds.put(com.garvivan.forum.R.id.search_page_pager, 4);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityGameSearchPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityGameSearchPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the keyword field.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (IncludeGameSearchAllTabLayoutBinding) bindings[3]
                , (ViewPager) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Registers the tab bar as a child binding.
        setContainedBinding(tabBar);
        for (Object binding : bindings) {
            if (binding instanceof View) {
                ((View) binding).setTag(null);
            }
        }
        setRootTag(root);
        // Forces a first pass, so the click listeners and text are set up even before a view model
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed; 0x1 is the only bit, and any non-zero value means a full pass.
            mDirtyFlags = 0x1L;
        }
        tabBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return tabBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable id here is BR.vm; other ids are reported as not handled.
        if (BR.vm == variableId) {
            setVm((GameSearchPageVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable GameSearchPageVM vm) {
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
        tabBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Any change of an observable read below runs the whole pass again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            // Clearing under the lock lets a keyword change during the pass set the bit again for
            // another pass.
            mDirtyFlags = 0;
        }
        GameSearchPageVM vm = mVm;
        if (dirtyFlags != 0) {
            // Moves the keyword listener to the current view model, or drops it when the view
            // model is null.
            updateRegistration(0, vm != null ? vm.keyword : null);
            // A null view model clears the text.
            TextViewBindingAdapter.setText(keywordText, vm != null ? vm.keyword.get() : null);
            // Both views run the same back command; with a null view model, null is passed as the
            // command.
            ViewClickBinder.bindClickListener(backIcon, vm != null ? vm.backCommand : null, false);
            ViewClickBinder.bindClickListener(keywordText, vm != null ? vm.backCommand : null, false);
        }
        // The tab bar's pending bindings run on every pass, whatever the state of this binding's
        // bit.
        executeBindingsOn(tabBar);
    }
}
