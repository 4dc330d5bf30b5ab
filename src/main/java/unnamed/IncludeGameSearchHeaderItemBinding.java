/*
 * One dirty bit, 0x1, stands for every change: setVm, invalidateAll and any field change all set
 * it. executeBindings then re-registers the five observables under local ids 0 to 4 and resets
 * every control's visibility, open-button text and click command from the current vm. With no vm,
 * the four controls are hidden with View.GONE and null commands are bound.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garvivan.forum.BR;
import com.garvivan.forum.view.FlikerProgressBar;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.game.GameSearchGameVM;

/**
 * Binds include_game_search_header_item, the matched game of a game search, to GameSearchGameVM:
 * which of the download, progress, waiting and open controls shows, the open button's text, and the
 * clicks (card: detail; download: fetch the game and download it; open: the primary action;
 * waiting: stop). GameSearchFragment fills the icon, name, genres and tags itself.
 */
public class IncludeGameSearchHeaderItemBinding extends GameSearchCardBinding {
    public long mDirtyFlags = -1L;

    public IncludeGameSearchHeaderItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven view slots, cast in order by the private constructor; no id table is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null));
    }

    private IncludeGameSearchHeaderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 matches the five registrations, local ids 0 to 4, in executeBindings.
        super(bindingComponent, root, 5
                , (ShapeConstraintLayout) bindings[0]
                , (ShapedImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (ShapeTextView) bindings[4]
                , (ShapeTextView) bindings[5]
                , (ShapeTextView) bindings[6]
                , (ShapeTextView) bindings[7]
                , (ShapedImageView) bindings[8]
                , (ShapeTextView) bindings[9]
                , (FlikerProgressBar) bindings[10]);
        // Clears the tag of every mapped entry that is a View and skips any other entry;
        // setRootTag runs afterwards for the root.
        for (Object binding : bindings) {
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
            // 0x1 is the only bit used, so a full rebind and a single field change cause the same
            // work.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((GameSearchGameVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable GameSearchGameVM vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id and any fieldId marks the binding dirty and returns true, so every
        // change redraws the whole item.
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
        GameSearchGameVM vm = mVm;
        // dirtyFlags is either 0 or contains 0x1 here, so a pass updates all controls or none of
        // them.
        if (dirtyFlags != 0) {
            // Re-registering on each pass moves the listeners to the current vm's fields; with no
            // vm, null is registered for ids 0 to 4.
            updateRegistration(0, vm != null ? vm.downloadVisible : null);
            updateRegistration(1, vm != null ? vm.progressVisible : null);
            updateRegistration(2, vm != null ? vm.waitingVisible : null);
            updateRegistration(3, vm != null ? vm.openVisible : null);
            updateRegistration(4, vm != null ? vm.buttonText : null);
            // With a vm, each control's visibility is read from its own observable integer.
            downloadButton.setVisibility(vm != null ? vm.downloadVisible.get() : View.GONE);
            progressButton.setVisibility(vm != null ? vm.progressVisible.get() : View.GONE);
            waitingButton.setVisibility(vm != null ? vm.waitingVisible.get() : View.GONE);
            openButton.setVisibility(vm != null ? vm.openVisible.get() : View.GONE);
            // The open button shows the vm's button text, or null when there is no vm.
            TextBindingAdapter.setText(openButton, vm != null ? vm.buttonText.get() : null);
            ViewClickBinder.bindClickListener(gameCard, vm != null ? vm.detailCommand : null, false);
            ViewClickBinder.bindClickListener(downloadButton, vm != null ? vm.refreshCommand : null, false);
            ViewClickBinder.bindClickListener(openButton, vm != null ? vm.primaryClickCommand : null, false);
            ViewClickBinder.bindClickListener(waitingButton, vm != null ? vm.stopCommand : null, false);
        }
    }
}
