/*
 * Keeps a search bar and a SearchTabBarVM in step in both directions. The constructor finds the
 * five id-mapped views through sViewsWithIds and passes them to SearchTabBarBinding, and it keeps
 * the outer layout and a second reference to the clear icon itself. A single dirty bit, 0x1,
 * stands for every kind of change, so each pass rebinds everything. executeBindings registers the
 * view model's keyword, hint and visibility observables as local fields 0 to 2, so that their
 * changes reach onFieldChange. It writes their values to the views and installs a watcher that
 * sends typed text back into keyword.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.garvivan.forum.BR;
import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;
import com.garvivan.forum.viewmodel.SearchTabBarVM;

/**
 * Binds include_tab_search_layout to SearchTabBarVM: the input holds the keyword both ways and shows the hint, the
 * clear icon shows while there is text and empties it, the trailing text runs the back command.
 */
public class IncludeTabSearchLayoutBinding extends SearchTabBarBinding {
    /**
     * Null, so mapBindings looks for no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each view id is given the slot index that the constructor later casts; an id and its
        // cast must change together.
        sViewsWithIds.put(com.garvivan.forum.R.id.search_clear, 1);
        sViewsWithIds.put(com.garvivan.forum.R.id.search_cancel, 2);
        sViewsWithIds.put(com.garvivan.forum.R.id.search_icon, 3);
        sViewsWithIds.put(com.garvivan.forum.R.id.search_layout, 4);
        sViewsWithIds.put(com.garvivan.forum.R.id.search_input, 5);
    }

    /**
     * All bits are set before the constructor's invalidateAll sets the value to the single bit
     * 0x1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView clearIcon;

    /**
     * Puts what the user types into the view model's keyword.
     */
    private final InverseBindingListener keywordListener = () -> {
        // The view model is read each time the text changes; if none is set, the typed text is
        // kept only in the view.
        SearchTabBarVM<?> vm = viewModel;
        if (vm != null) {
            vm.keyword.set(TextViewBindingAdapter.getTextString(searchInput));
        }
    };

    public IncludeTabSearchLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 is the root, and slots 1 to 5 are found by the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private IncludeTabSearchLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 3 matches the three registrations, with ids 0 to 2, made in
        // executeBindings.
        super(bindingComponent, root, 3
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (ShapeConstraintLayout) bindings[4]
                , (EditText) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The same view that is passed to the superclass as slot 1.
        this.clearIcon = (ImageView) bindings[1];
        for (Object binding : bindings) {
            // The instanceof check skips any slot that mapBindings left null.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.searchTabBarVM == variableId) {
            setViewModel((SearchTabBarVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SearchTabBarVM vm) {
        this.viewModel = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Any change of an observable read below runs the whole pass again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Whatever the field or the change, the single bit is set and true is returned so that a
        // pass is requested.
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
        SearchTabBarVM<?> vm = viewModel;
        if (dirtyFlags != 0) {
            // Each pass points local fields 0 to 2 at the current view model's observables, so
            // those of an earlier view model stop triggering passes here.
            updateRegistration(0, vm != null ? vm.keyword : null);
            updateRegistration(1, vm != null ? vm.hint : null);
            updateRegistration(2, vm != null ? vm.clearVisibility : null);
            // TextViewBindingAdapter.setText leaves the view alone when the text has not changed,
            // so the keyword written back by keywordListener does not reset the input.
            TextViewBindingAdapter.setText(searchInput, vm != null ? vm.keyword.get() : null);
            // An empty or missing hint leaves the previously shown hint in place.
            if (vm != null && !TextUtils.isEmpty(vm.hint.get())) {
                searchInput.setHint(vm.hint.get());
            }
            // With no view model the clear icon is hidden.
            clearIcon.setVisibility(vm != null ? vm.clearVisibility.get() : View.GONE);
            ViewClickBinder.bindClickListener(clearIcon, vm != null ? vm.clearCommand : null, false);
            ViewClickBinder.bindClickListener(statusText, vm != null ? vm.backCommand : null, false);
            // Each edit goes to keywordListener, which sets keyword; onFieldChange then requests
            // another pass, and that pass finds the text unchanged.
            TextViewBindingAdapter.setTextWatcher(searchInput, null, null, null, keywordListener);
        }
    }
}
