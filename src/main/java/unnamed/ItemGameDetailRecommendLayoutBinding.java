/*
 * Binds one related-game entry from two plain variables. The recommend bean supplies the portrait
 * cover, name and score. The screen's GameFragmentDetailVM receives the click as openDetail with
 * the bean's id. Neither variable is observable, so the views refresh only when a setter runs.
 * Both setters set the same single dirty bit and schedule a pass, and the click listener is
 * removed while either variable is missing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.game.GameDetailBean;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.viewmodel.game.GameFragmentDetailVM;

/**
 * Related game of the game summary (RelatedRecommendListBean as viewModel, the screen's
 * GameFragmentDetailVM as vm): cover, name and score; the row opens that game.
 */
public class ItemGameDetailRecommendLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final ShapedImageView coverImage;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView scoreText;
    @Nullable
    public GameDetailBean.RelatedRecommendListBean mViewModel;
    @Nullable
    public GameFragmentDetailVM mVm;
    /**
     * Only bit 0x1 is used, and both variables share it, since a change to either one redraws
     * everything.
     */
    private long mDirtyFlags = -1L;

    public ItemGameDetailRecommendLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemGameDetailRecommendLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots: the bean is a plain object, so changes to its fields after binding
        // show only after a setter is called again.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.coverImage = (ShapedImageView) bindings[1];
        this.nameText = (AppCompatTextView) bindings[2];
        this.scoreText = (AppCompatTextView) bindings[3];
        for (Object view : bindings) {
            ((View) view).setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Checks the two variable ids in turn; any other id returns false and stores nothing.
        if (BR.viewModel == variableId) {
            setViewModel((GameDetailBean.RelatedRecommendListBean) variable);
            return true;
        }
        if (BR.vm == variableId) {
            setVm((GameFragmentDetailVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable GameDetailBean.RelatedRecommendListBean variable) {
        this.mViewModel = variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setVm(@Nullable GameFragmentDetailVM variable) {
        this.mVm = variable;
        synchronized (this) {
            // Shares the bean's bit, because the click listener depends on both variables.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false every time, because no observable is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        // Reads both variables once into locals, so the lambda below captures fixed references.
        GameDetailBean.RelatedRecommendListBean bean = mViewModel;
        GameFragmentDetailVM vm = mVm;
        // Uses the bean's portrait image; a missing bean or image passes null together with the
        // placeholder.
        ImageLoader.loadImage(this.coverImage, bean != null && bean.portraitImage != null ? bean.portraitImage.src : null,
                R.drawable.resource_default_placeholder);
        TextBindingAdapter.setText(this.nameText, bean != null ? bean.name : null);
        TextBindingAdapter.setText(this.scoreText, bean != null ? bean.score : null);
        // Example: with bean id 42 and a vm set, a tap calls vm.openDetail(42). If either was null
        // at bind time, the listener is set to null. The lambda holds the bean from this pass, so
        // a new bean takes effect only after the next pass.
        this.rootLayout.setOnClickListener(bean == null || vm == null ? null : v -> vm.openDetail(bean.id));
    }
}
