/*
 * Binds one circle search result row: its logo, its name, a follower and topic count line, the
 * row's visibility, and click commands for the join view and the whole row. Changes to the two
 * watched observables set bits 0x1 and 0x2 in mDirtyFlags, setViewModel sets 0x4 and invalidateAll
 * sets 0x8. executeBindings takes the flags and uses masks to re-read only the values, and update
 * only the views, that depend on the bits that changed.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garvivan.forum.BR;
import com.garvivan.forum.entity.game.GameSearchCircleBean;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.game.GameSearchCircleVM;

/**
 * 搜索圈子item
 */
public class GameSearchCircleItemBinding extends AbstractGameSearchCircleItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The guideline has no binding expression, so mapBindings finds it by id and puts it in
        // slot 5 instead of locating it by tag.
        sViewsWithIds.put(R.id.vertical_bias, 5);
    }

    public long mDirtyFlags = -1;

    public GameSearchCircleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: 0 is the ShapeConstraintLayout root, 1 the ShapedImageView, 2 and 3
        // the TextViews, 4 the ShapeTextView and 5 the guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public GameSearchCircleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: 0 is viewModel.preciseVisibility, 1 is viewModel.preciseCircle.
        super(bindingComponent, root, 2
                , (ShapedImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (ShapeTextView) bindings[4]
                , (ShapeConstraintLayout) bindings[0]
                , (Guideline) bindings[5]
        );
        this.circleLogo.setTag(null);
        this.nameView.setTag(null);
        this.countView.setTag(null);
        this.joinView.setTag(null);
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Each mask used in executeBindings (0xf, 0xc, 0xd, 0xe) contains 0x8, so this value
            // forces every view to be rebound.
            mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (BR.vm == variableId) {
            setViewModel((GameSearchCircleVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is viewModel.preciseVisibility, and its handler sets bit 0x1.
                return onCountChanged((ObservableInt) object, fieldId);
            case 1:
                return onCircleChanged((ObservableField<GameSearchCircleBean.Circles>) object, fieldId);
        }
        return false;
    }

    public final boolean onCountChanged(ObservableInt Count, int fieldId) {
        // fieldId 0 is the whole-value change that an ObservableInt reports from set. Any other id
        // is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCircleChanged(ObservableField<GameSearchCircleBean.Circles> Circle, int fieldId) {
        // The same rule applies to the ObservableField holding the circle. A change sets 0x2,
        // which drives the logo and text updates.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable GameSearchCircleVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a change that arrives while this
            // pass runs leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameSearchCircleVM viewModel = this.viewModel;
        BindingCommand viewModelDetailCommand = null;
        BindingCommand<String> viewModelJoinCommand = null;
        int viewModelVisibilityGet = 0;
        String viewModelCircleName = null;
        String viewModelCircleLogo = null;
        String countText = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // The commands come only from the view model, so they are re-read for 0x4 or 0x8 and
            // not when only an observable changed.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // read viewModel.detailCommand
                viewModelDetailCommand = viewModel.detailCommand;
                // read viewModel.joinCommand
                viewModelJoinCommand = viewModel.joinCommand;
            }

            // 0xd covers a visibility change, a new view model or a full invalidate. The field is
            // re-registered as local field 0, so a replaced ObservableInt is watched instead of
            // the old one.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableInt viewModelVisibility = null;
                if (viewModel != null) {
                    // read viewModel.preciseVisibility
                    viewModelVisibility = viewModel.preciseVisibility;
                }
                updateRegistration(0, viewModelVisibility);

                // With no view model or no field the value stays 0, which Android treats as
                // View.VISIBLE, so the row is shown by default.
                if (viewModelVisibility != null) {
                    // read viewModel.preciseVisibility.get()
                    viewModelVisibilityGet = viewModelVisibility.get();
                }
            }

            // 0xe covers a circle change, a new view model or a full invalidate. Here the field is
            // re-registered as local field 1.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<GameSearchCircleBean.Circles> viewModelCircle = null;
                if (viewModel != null) {
                    // read viewModel.preciseCircle
                    viewModelCircle = viewModel.preciseCircle;
                }
                updateRegistration(1, viewModelCircle);

                GameSearchCircleBean.Circles viewModelCircleGet = null;
                if (viewModelCircle != null) {
                    // read viewModel.preciseCircle.get()
                    viewModelCircleGet = viewModelCircle.get();
                }

                int viewModelCircleTopicCount = 0;
                int viewModelCircleFollowerCount = 0;
                // A null circle leaves both counts at 0 and the name and logo null. The row then
                // shows empty text, and the count line is formatted with zeros.
                if (viewModelCircleGet != null) {
                    viewModelCircleTopicCount = viewModelCircleGet.topicCount;
                    viewModelCircleFollowerCount = viewModelCircleGet.followerCount;
                    viewModelCircleName = viewModelCircleGet.name;
                    viewModelCircleLogo = viewModelCircleGet.logo;
                }

                // The follower count is passed first and the topic count second. For example, 12
                // followers and 3 topics pass (12, 3) into the format string taken from the count
                // view's resources.
                countText = String.format(this.countView.getResources().getString(R.string.game_circle_game_info_star_topic), Integer.valueOf(viewModelCircleFollowerCount), Integer.valueOf(viewModelCircleTopicCount));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The logo URL is null when there is no circle.
            ImageLoader.loadImage(this.circleLogo, viewModelCircleLogo, 0);
            TextViewBindingAdapter.setText(this.nameView, viewModelCircleName);
            TextViewBindingAdapter.setText(this.countView, countText);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // These calls run only for 0x4 or 0x8. A new view model with null commands passes null
            // to the binder.
            ViewClickBinder.bindClickListener(this.joinView, viewModelJoinCommand, false);
            ViewClickBinder.bindClickListener(this.itemLayout, viewModelDetailCommand, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // This runs when the visibility, view model or full-invalidate bit is set, and it
            // applies the raw int read from preciseVisibility.
            this.itemLayout.setVisibility(viewModelVisibilityGet);
        }
    }
}
