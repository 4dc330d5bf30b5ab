/*
 * Binds one circle row from a CircleSelection. It watches two observables, the circle entity and
 * the showJoin flag, and redraws the logo, name, a formatted follower and topic count, the join
 * button's visibility and label, and two click targets. Each observable has its own dirty bit and
 * the model has a third, but any set bit makes executeBindings redraw everything. The join button
 * is located by its id tv_enter_circle instead of a binding tag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.gamecircle.GameCircleItemBean;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

/**
 * Circle row of the circle square and the circle search (CircleSelection as viewModel): logo,
 * name, followers and topics, and the join button when the list shows it.
 */
public class ItemGameCircleGameInfoLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps R.id.tv_enter_circle to slot 5, so mapBindings finds that view by id and the
        // constructor reads it as joinText.
        sViewsWithIds.put(R.id.tv_enter_circle, 5);
    }

    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final ShapedImageView logoImage;
    @NonNull
    public final LinearLayoutCompat infoLayout;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView countText;
    @NonNull
    public final ShapeTextView joinText;
    @Nullable
    public CircleSelection mViewModel;
    /**
     * Bit 0x1 is the entity field, 0x2 the showJoin field and 0x4 the view model. Starting at -1
     * keeps everything pending before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemGameCircleGameInfoLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 to 4 are the tagged views and 5 is the id-mapped join text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemGameCircleGameInfoLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for vm.entity and 1 for vm.showJoin, matching the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.logoImage = (ShapedImageView) bindings[1];
        this.infoLayout = (LinearLayoutCompat) bindings[2];
        this.nameText = (AppCompatTextView) bindings[3];
        this.countText = (AppCompatTextView) bindings[4];
        this.joinText = (ShapeTextView) bindings[5];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the view-model bit, which on its own is enough to cause a full redraw.
            mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((CircleSelection) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable CircleSelection variable) {
        this.mViewModel = variable;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Example: showJoin.set(true) arrives as localFieldId 1 and sets 1L << 1 = 0x2, while
            // a new entity value sets 0x1.
            mDirtyFlags |= 1L << localFieldId;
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
        if (dirtyFlags == 0) {
            return;
        }
        CircleSelection vm = mViewModel;
        ObservableField<GameCircleItemBean> circleField = vm != null ? vm.entity : null;
        // Registering again on each pass follows a swapped model or field and unregisters when the
        // model is null.
        updateRegistration(0, circleField);
        GameCircleItemBean circle = circleField != null ? circleField.get() : null;
        ObservableBoolean showJoinField = vm != null ? vm.showJoin : null;
        // The flag is registered even though it is only read for visibility, so toggling it alone
        // triggers a rebind.
        updateRegistration(1, showJoinField);
        ImageLoader.loadImage(this.logoImage, circle != null ? circle.logo : null, R.drawable.ic_placeholder_circle_logo);
        TextBindingAdapter.setText(this.nameText, circle != null ? circle.name : null);
        // Example: a circle with 120 followers and 8 topics passes "120" and "8" as the two format
        // arguments to the string resource. With no circle, the text is set to null.
        TextBindingAdapter.setText(this.countText, circle == null ? null : this.countText.getResources().getString(
                R.string.hot_topic_followers_and_publish, String.valueOf(circle.followerCount), String.valueOf(circle.topicCount)));
        // The button is visible only when a showJoin field exists and holds true. With no model or
        // no field it is GONE, so it takes no space in the row.
        this.joinText.setVisibility(showJoinField != null && showJoinField.get() ? View.VISIBLE : View.GONE);
        // The label reads joined only when joinFlag passes NullSafeUtils.isTrue; with no circle it
        // reads join.
        this.joinText.setText(circle != null && NullSafeUtils.isTrue(circle.joinFlag) ? R.string.joined : R.string.join);
        ViewClickBinder.bindClickListener(this.rootLayout, vm != null ? vm.itemClick : null, false);
        // The join button gets its own click command, separate from the whole-row click, and both
        // come from the same model.
        ViewClickBinder.bindClickListener(this.joinText, vm != null ? vm.joinClick : null, false);
    }
}
