/*
 * Connects a title-bar layout to a PersonalVM, and only the follow button depends on it. The
 * constructor keeps all seven slots from mapBindings as fields, where slot 0 is the outer frame,
 * then clears their tags and schedules a first pass. setViewModel sets dirty bit 0x1 and
 * invalidateAll sets 0x2. executeBindings takes both bits under the lock and attaches only the
 * view model's follow command. No observable is registered, so the button's command changes only
 * when a new view model is set or everything is invalidated.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.mine.PersonalVM;

/**
 * Binding of include_personal_toolbar_layout, the title bar over a user's personal page
 * (PersonalActivity's appBarTitle): back and more buttons, and the title and follow button that
 * PersonalActivity fades in once the header has scrolled away. The follow button follows or
 * unfollows through the view model's command.
 */
public class IncludePersonalToolbarLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout toolbar;

    @NonNull
    public final ConstraintLayout titleBarContent;

    @NonNull
    public final ImageView toolbarBackIcon;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final FrameLayout followList;

    @NonNull
    public final ShapeTextView rightButton;

    @NonNull
    public final ImageView toolbarMoreButton;

    @Nullable
    public PersonalVM viewModel;

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x2.
     */
    public long dirtyFlags = -1L;

    public IncludePersonalToolbarLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, cast in layout order from toolbar (slot 0) to the more button (slot 6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private IncludePersonalToolbarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (FrameLayout) bindings[0];
        this.titleBarContent = (ConstraintLayout) bindings[1];
        this.toolbarBackIcon = (ImageView) bindings[2];
        this.titleLayout = (LinearLayout) bindings[3];
        this.followList = (FrameLayout) bindings[4];
        this.rightButton = (ShapeTextView) bindings[5];
        this.toolbarMoreButton = (ImageView) bindings[6];
        // Clears the tag of every slot so that mapBindings tags do not stay on the views.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed, because 0x2 alone already makes the next pass do everything.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A value for any other variable id is ignored, and the method reports false.
        if (variableId == BR.viewModel) {
            setViewModel((PersonalVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable PersonalVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // OR keeps a pending full refresh, so setting the view model right after construction
            // leaves 0x3.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        // The copy and the clear happen together under the lock, so a bit set during the pass
        // waits for the next one.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // With 0x3 clear nothing has changed, so the listener already set is kept.
        if ((flags & 0x3L) == 0) {
            return;
        }
        PersonalVM vm = this.viewModel;
        // A null view model gives the button a null command.
        ViewClickBinder.bindClickListener(this.rightButton, vm == null ? null : vm.followCommand, false);
    }
}
