/*
 * Connects the views of a personal-page header layout to a PersonalVM, and only its click handlers
 * depend on that view model. The constructor gets thirteen view slots from mapBindings, keeps
 * slots 1 to 12 as fields, clears their tags and schedules a first pass. setViewModel sets dirty
 * bit 0x1 and invalidateAll sets 0x2. executeBindings takes and clears both bits under the object
 * lock, then attaches the three view-model commands. onFieldChange always returns false, so a
 * change inside the view model never causes a rebind; only a new view model or invalidateAll does.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.view.ZFlowLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.mine.PersonalVM;

/**
 * Binding of include_personal_header_layout, the top of a user's personal page (PersonalActivity's
 * globalInfo): background, avatar, name, introduction, labels, the follow / fans / likes counts
 * and the follow button. The follow and fans counts open their lists and the button follows or
 * unfollows through the view model's commands; PersonalActivity fills the texts.
 */
public class IncludePersonalHeaderLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView imageHead;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final TextView introduce;

    @NonNull
    public final ZFlowLayout flowLayout;

    @NonNull
    public final LinearLayout followLayout;

    @NonNull
    public final TextView followCount;

    @NonNull
    public final LinearLayout fansLayout;

    @NonNull
    public final TextView fansCount;

    @NonNull
    public final LinearLayout likeCollectLayout;

    @NonNull
    public final TextView likesCount;

    @NonNull
    public final ShapeTextView rightButton;

    @Nullable
    public PersonalVM viewModel;

    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 0x2; after
     * a later setViewModel it reads 0x2 | 0x1 = 0x3 until the next pass.
     */
    public long dirtyFlags = -1L;

    public IncludePersonalHeaderLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 13 slots and the private constructor casts slots 1 to 12
        // by position, so the layout's tagged views must keep that order or a cast fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, null));
    }

    private IncludePersonalHeaderLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.image = (ImageView) bindings[1];
        this.imageHead = (ImageView) bindings[2];
        this.nickname = (TextView) bindings[3];
        this.introduce = (TextView) bindings[4];
        this.flowLayout = (ZFlowLayout) bindings[5];
        this.followLayout = (LinearLayout) bindings[6];
        this.followCount = (TextView) bindings[7];
        this.fansLayout = (LinearLayout) bindings[8];
        this.fansCount = (TextView) bindings[9];
        this.likeCollectLayout = (LinearLayout) bindings[10];
        this.likesCount = (TextView) bindings[11];
        this.rightButton = (ShapeTextView) bindings[12];
        // Clears the tag of every slot, including slot 0, which is not kept as a field.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        // Schedules the first pass so that the click bindings run even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops a pending 0x1, which loses nothing because
            // executeBindings handles 0x1 and 0x2 the same way.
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
        // Only the viewModel id is accepted; a value that is not a PersonalVM fails the cast with
        // ClassCastException.
        if (variableId == BR.viewModel) {
            setViewModel((PersonalVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable PersonalVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // OR keeps any full-refresh bit that is already pending.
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
        // Taking and clearing the flags under the lock means that a setViewModel arriving during
        // the pass sets its bit again for the next pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // After a pass with no new view model or refresh the flags are 0, and the method returns
        // without touching the views.
        if ((flags & 0x3L) == 0) {
            return;
        }
        PersonalVM vm = this.viewModel;
        // With no view model, each of the three views is given a null command.
        ViewClickBinder.bindClickListener(this.followLayout, vm == null ? null : vm.attentionsCommand, false);
        ViewClickBinder.bindClickListener(this.fansLayout, vm == null ? null : vm.fansCommand, false);
        ViewClickBinder.bindClickListener(this.rightButton, vm == null ? null : vm.followCommand, false);
    }
}
