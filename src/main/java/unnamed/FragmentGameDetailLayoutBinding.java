/*
 * Keeps a game detail screen's summary, version label and click bindings in step with one view
 * model. setVm or any change in the observed detail bean sets the single dirty bit and requests a
 * rebind. executeBindings then clears that bit and redraws every view in one pass, registering id
 * 0 on the current model's detail observable.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.BR;
import com.garvivan.forum.entity.game.GameDetailBean;
import com.garvivan.forum.viewmodel.game.GameFragmentDetailVM;

/**
 * Binds fragment_game_detail_layout to GameFragmentDetailVM: the game's summary (tap: intro
 * command) and current version (tap: version page) from the view model's detail, and the list
 * of related games, whose adapter GameSummaryFragment sets.
 */
public class FragmentGameDetailLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView versionText;
    @NonNull
    public final RecyclerView recommendList;

    @Bindable
    protected GameFragmentDetailVM mVm;

    public long mDirtyFlags = -1L;

    public FragmentGameDetailLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are collected, with no includes and no id-only views. Slots 1 to 3 are cast
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentGameDetailLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.summaryText = (TextView) bindings[1];
        this.versionText = (TextView) bindings[2];
        this.recommendList = (RecyclerView) bindings[3];
        // All four slots are cast to View here, so each must be a view.
        for (Object binding : bindings) {
            ((View) binding).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bit is assigned, not ored: this one bit stands for all of this binding's work.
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
            setVm((GameFragmentDetailVM) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable GameFragmentDetailVM vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * A new detail bean runs the pass again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // The local and field ids are ignored. Any notification from the registered detail
            // observable dirties the whole binding.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, because every pass rebinds every view.
            mDirtyFlags = 0;
        }
        GameFragmentDetailVM vm = mVm;
        // Registering before the read means a model swap moves the listener to the new model's
        // detail observable.
        updateRegistration(0, vm != null ? vm.gameDetail : null);
        GameDetailBean detail = vm != null ? vm.gameDetail.get() : null;
        String summary = detail != null && detail.game != null ? detail.game.summary : null;
        // Example: a null or "" summary shows the no_introduction string instead, and so does a
        // missing detail or game.
        summaryText.setText(TextUtils.isEmpty(summary) ? getRoot().getContext().getString(R.string.no_introduction) : summary);
        String version = detail != null && detail.currentVersion != null ? detail.currentVersion.versionName : null;
        // With no version, the label is formatted with "" and then hidden by the GONE below.
        versionText.setText(getRoot().getContext().getString(R.string.version_num_label, version != null ? version : ""));
        versionText.setVisibility(version != null ? View.VISIBLE : View.GONE);
        // A null model leaves the existing click handlers unchanged.
        if (vm != null) {
            ViewClickBinder.bindClickListener(summaryText, vm.introCommand, false);
            ViewClickBinder.bindClickListener(versionText, vm.versionCommand, false);
        }
    }
}
