/*
 * Keeps the evaluate screen's content field and title bar action in step with a
 * GameWritingEvaluateVM through a single dirty bit, 0x1, which setVm, invalidateAll and every
 * observed change set. Each of these requests a rebind, and executeBindings then takes and clears
 * the flags under the lock. It re-registers on vm.content, copies that text into contentEdit, sets
 * up the title bar's right text and click command, and then runs the contained title bar's own
 * pass. Invalidation, pending checks and the lifecycle owner are all forwarded to the title bar
 * binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import com.garvivan.forum.BR;
import com.garvivan.forum.view.RatingBar;
import com.garvivan.forum.viewmodel.game.GameWritingEvaluateVM;

/**
 * Binds activity_game_writing_evaluate to GameWritingEvaluateVM: the title bar's right text reads "publish" and runs
 * the command that checks the rating and asks the screen to submit; the input shows the view model's content.
 */
public class ActivityGameWritingEvaluateBinding extends GameWritingEvaluateBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The array size of 5 matches the slots mapBindings fills: 0 is the root FrameLayout, 1 is
        // the toolbar include, and 2 to 4 are the header, rating and content views.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_layout"}, new int[]{1},
                new int[]{com.garvivan.forum.R.layout.include_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garvivan.forum.R.id.writing_evaluate_header, 2);
        sViewsWithIds.put(com.garvivan.forum.R.id.writing_evaluate_rating, 3);
        sViewsWithIds.put(com.garvivan.forum.R.id.writing_evaluate_content, 4);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;

    public ActivityGameWritingEvaluateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityGameWritingEvaluateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TitleBar) bindings[1]
                , (LinearLayout) bindings[2]
                , (RatingBar) bindings[3]
                , (EditText) bindings[4]);
        this.rootLayout = (FrameLayout) bindings[0];
        setContainedBinding(titleBar);
        // This clears the view tags mapBindings used to locate the views. The toolbar at slot 1 is
        // a binding rather than a View, so the instanceof test leaves it out.
        for (Object binding : bindings) {
            if (binding instanceof View) {
                ((View) binding).setTag(null);
            }
        }
        setRootTag(root);
        // Starting dirty makes the first frame run a full pass even before a view model is set.
        // With a null vm, the input gets null text and the click binder gets a null command.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // A clean binding still reports pending work when the contained title bar has some.
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((GameWritingEvaluateVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable GameWritingEvaluateVM vm) {
        this.mVm = vm;
        synchronized (this) {
            // A new view model sets the same bit as invalidateAll, so every value is redone.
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
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and resetting the flags in one locked step means a change arriving during
            // the pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameWritingEvaluateVM vm = mVm;
        if (dirtyFlags != 0) {
            // This moves the observation to the current vm's content field, or drops it when vm is
            // null, so later edits to a replaced view model no longer trigger a pass here.
            updateRegistration(0, vm != null ? vm.content : null);
            TextViewBindingAdapter.setText(contentEdit, vm != null ? vm.content.get() : null);
            titleBar.rightText.setText(com.garvivan.forum.R.string.publish);
            titleBar.rightText.setVisibility(View.VISIBLE);
            ViewClickBinder.bindClickListener(titleBar.rightText, vm != null ? vm.refreshCommand : null, false);
        }
        // This runs outside the dirty check, so the toolbar's own pending changes still apply when
        // this binding had none.
        executeBindingsOn(titleBar);
    }
}
