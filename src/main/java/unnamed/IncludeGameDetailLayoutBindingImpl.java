/*
 * Mirrors GameDetailVM state onto the toolbar views of the game detail layout. The constructor
 * takes the mapped views and calls invalidateAll(), which schedules a first full pass. After that,
 * each observable change comes in through onFieldChange(), and its matching onChange method ORs in
 * one bit of mDirtyFlags; setViewModel() sets 0x40. executeBindings() takes the flags and clears
 * them under the lock, reads only the view model fields whose masks are hit, moves the change
 * listeners with updateRegistration(), and then writes only those views. Every read and write of
 * mDirtyFlags happens inside synchronized(this), so flags set by other callers are not lost
 * between passes.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.entity.game.GameDetailBean;
import com.garvivan.forum.view.FlikerProgressBar;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.game.GameDetailVM;

/**
 * Binding for the game detail screen: six observed view model fields (ids 0 to 5) each own one
 * dirty bit, and executeBindings() redraws only the views whose bits are set.
 */
public class IncludeGameDetailLayoutBindingImpl extends BaseGameDetailBinding {
    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps R.id.extra_layout to slot 9 of the array that mapBindings returns; the constructor
     * passes that slot to the super call as a ConstraintLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Taken from slot 6 and shown or hidden together with the progress bar, because both use
     * progressVisibility.
     */
    @NonNull
    public final ShapeTextView shapeTextView;

    // Pending changes: bits 0x1-0x20 are the observed fields, 0x40 the view model, 0x80 a full rebind.
    public long mDirtyFlags;

    public IncludeGameDetailLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the length of the view array, slots 0 to 9, which the three-argument constructor
        // then unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, IncludeGameDetailLayoutBindingImpl.INCLUDES, IncludeGameDetailLayoutBindingImpl.sViewsWithIds));
    }

    public IncludeGameDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The 6 is the count of observed fields, matching local ids 0 to 5 in onFieldChange() and the low six
        // dirty bits.
        super(bindingComponent, root, 6, (AppCompatImageView) objects[1], (AppCompatImageView) objects[3], (AppCompatImageView) objects[2], (Toolbar) objects[0], (FlikerProgressBar) objects[7], (ConstraintLayout) objects[4], (ShapeTextView) objects[5], (AppCompatTextView) objects[8], (ConstraintLayout) objects[9]);

        // Every bit is set before invalidateAll() narrows it to 0x80, so nothing counts as clean before the
        // first pass.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to locate each view once the view is mapped.
        this.startImage.setTag(null);
        this.endImage.setTag(null);
        this.shapeTextView = (ShapeTextView) objects[6];
        this.shapeTextView.setTag(null);
        this.middleImage.setTag(null);
        this.toolbar.setTag(null);
        this.progressBar.setTag(null);
        this.contentLayout.setTag(null);
        this.titleShapeText.setTag(null);
        this.gameNameText.setTag(null);
        // Links the root view to this binding.
        this.setRootTag(root);
        // Sets 0x80 and requests a rebind, so the first executeBindings() fills every view.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x80 alone already satisfies every mask checked in executeBindings().
            this.mDirtyFlags = 128L;
        }
        // The flag is already set before the rebind is requested, so the pass that runs will see
        // it.
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 5: {
                return this.onChangeToolbarIconsVisibility((ObservableInt) o, n2);
            }
            case 4: {
                return this.onChangeTitleVisibility((ObservableInt) o, n2);
            }
            case 3: {
                return this.onChangeContentVisibility((ObservableInt) o, n2);
            }
            case 2: {
                return this.onChangeTitle((ObservableField<String>) o, n2);
            }
            case 1: {
                return this.onChangeGameDetail((ObservableField<GameDetailBean>) o, n2);
            }
            case 0: {
                return this.onChangeProgressVisibility((ObservableInt) o, n2);
            }
        }
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        final boolean b = true;
        if (2 == n) {
            this.setViewModel((GameDetailVM) o);
        } else {
            return false;
        }
        return b;
    }

    @Override
    public void setViewModel(@Nullable final GameDetailVM viewModel) {
        // The field is assigned before the flag is set, so a pass triggered by the flag reads the
        // new model.
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings(), so a new view model, including null, rebinds all
            // views.
            this.mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding with id 2, the same id that setVariable() accepts.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Only property id 0, meaning the whole observable changed, sets bit 0x1. Any other id returns
     * false, leaves the flags unchanged and asks for no rebind. The other onChange methods follow
     * the same rule.
     */
    public final boolean onChangeProgressVisibility(final ObservableInt observableInt, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 reaches gameNameText only.
     */
    public final boolean onChangeGameDetail(final ObservableField<GameDetailBean> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x20 drives the visibility of both endImage and middleImage.
     */
    public final boolean onChangeToolbarIconsVisibility(final ObservableInt observableInt, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeContentVisibility(final ObservableInt observableInt, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeTitle(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeTitleVisibility(final ObservableInt observableInt, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The view model is read once, so the whole pass works from one model. A setViewModel()
        // call during the pass sets 0x40 for the next pass.
        final GameDetailVM vm = this.viewModel;
        int progressVisibility;
        String name;
        String title;
        int contentVisibility;
        BindingCommand startImageClick;
        BindingCommand titleClick;
        BindingCommand middleImageClick;
        BindingCommand endImageClick;
        int titleVisibility;
        int toolbarIconsVisibility;
        // 0xFF covers all eight bits. When none is set, the fallback branch fills defaults, and
        // none of the view writes below runs, because each of their masks lies inside 0xFF.
        if ((0xFFL & mDirtyFlags) != 0x0L) {
            // 0xC1 is 0x80 | 0x40 | 0x1: a full rebind, a new view model, or a progress change.
            // For example, if only 0x4 is dirty, then 0x4 & 0xC1 is 0 and this step is skipped.
            if ((mDirtyFlags & 0xC1L) != 0x0L) {
                ObservableInt progressVisibilityField;
                if (vm != null) {
                    progressVisibilityField = vm.progressVisibility;
                } else {
                    progressVisibilityField = null;
                }
                // Moves the slot 0 listener to the current field, or drops it when the field is
                // null, so fields of an earlier view model stop marking this binding dirty.
                this.updateRegistration(0, progressVisibilityField);
                if (progressVisibilityField != null) {
                    progressVisibility = progressVisibilityField.get();
                } else {
                    // With no view model or field the value is 0, which is View.VISIBLE, so the
                    // views end up shown.
                    progressVisibility = 0;
                }
            } else {
                progressVisibility = 0;
            }
            if ((mDirtyFlags & 0xC2L) != 0x0L) {
                ObservableField<GameDetailBean> gameDetail;
                if (vm != null) {
                    gameDetail = vm.gameDetail;
                } else {
                    gameDetail = null;
                }
                // The name comes through bean.game; a null at any step gives a null name.
                this.updateRegistration(1, gameDetail);
                GameDetailBean bean;
                if (gameDetail != null) {
                    bean = gameDetail.get();
                } else {
                    bean = null;
                }
                GameDetailBean.GameBean game;
                if (bean != null) {
                    game = bean.game;
                } else {
                    game = null;
                }
                if (game != null) {
                    name = game.name;
                } else {
                    name = null;
                }
            } else {
                name = null;
            }
            if ((mDirtyFlags & 0xC4L) != 0x0L) {
                ObservableField<String> titleField;
                if (vm != null) {
                    // The title text comes from vm.actionText.
                    titleField = vm.actionText;
                } else {
                    titleField = null;
                }
                this.updateRegistration(2, titleField);
                if (titleField != null) {
                    title = titleField.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((mDirtyFlags & 0xC8L) != 0x0L) {
                ObservableInt contentVisibilityField;
                if (vm != null) {
                    // contentLayout visibility comes from vm.errorVisibility.
                    contentVisibilityField = vm.errorVisibility;
                } else {
                    contentVisibilityField = null;
                }
                this.updateRegistration(3, contentVisibilityField);
                if (contentVisibilityField != null) {
                    contentVisibility = contentVisibilityField.get();
                } else {
                    contentVisibility = 0;
                }
            } else {
                contentVisibility = 0;
            }
            // The commands are plain fields with no registration, so they refresh only on 0x40 or
            // 0x80. A null view model gives null commands.
            if ((mDirtyFlags & 0xC0L) != 0x0L && vm != null) {
                startImageClick = vm.playCommand;
                titleClick = vm.openOrInstallCommand;
                middleImageClick = vm.wantPlayCommand;
                endImageClick = vm.shareGameCommand;
            } else {
                titleClick = null;
                middleImageClick = null;
                startImageClick = null;
                endImageClick = null;
            }
            if ((mDirtyFlags & 0xD0L) != 0x0L) {
                ObservableInt titleVisibilityField;
                if (vm != null) {
                    // titleShapeText visibility comes from vm.openVisibility.
                    titleVisibilityField = vm.openVisibility;
                } else {
                    titleVisibilityField = null;
                }
                this.updateRegistration(4, titleVisibilityField);
                if (titleVisibilityField != null) {
                    titleVisibility = titleVisibilityField.get();
                } else {
                    titleVisibility = 0;
                }
            } else {
                titleVisibility = 0;
            }
            if ((mDirtyFlags & 0xE0L) != 0x0L) {
                ObservableInt toolbarIconsVisibilityField;
                if (vm != null) {
                    // The visibility of the two toolbar icons comes from vm.emptyVisibility.
                    toolbarIconsVisibilityField = vm.emptyVisibility;
                } else {
                    toolbarIconsVisibilityField = null;
                }
                this.updateRegistration(5, toolbarIconsVisibilityField);
                if (toolbarIconsVisibilityField != null) {
                    toolbarIconsVisibility = toolbarIconsVisibilityField.get();
                } else {
                    toolbarIconsVisibility = 0;
                }
            } else {
                toolbarIconsVisibility = 0;
            }
        } else {
            // These defaults only give the locals a value; none of the writes below runs when this
            // branch is taken.
            titleClick = null;
            middleImageClick = null;
            title = null;
            name = null;
            startImageClick = null;
            endImageClick = null;
            toolbarIconsVisibility = 0;
            progressVisibility = 0;
            titleVisibility = 0;
            contentVisibility = 0;
        }
        if ((mDirtyFlags & 0xC0L) != 0x0L) {
            // Rebinds all four click listeners together; with a null view model each one receives
            // a null command.
            ViewClickBinder.bindClickListener(this.startImage, startImageClick, false);
            ViewClickBinder.bindClickListener(this.endImage, endImageClick, false);
            ViewClickBinder.bindClickListener(this.middleImage, middleImageClick, false);
            ViewClickBinder.bindClickListener(this.titleShapeText, titleClick, false);
        }
        if ((mDirtyFlags & 0xE0L) != 0x0L) {
            this.endImage.setVisibility(toolbarIconsVisibility);
            this.middleImage.setVisibility(toolbarIconsVisibility);
        }
        if ((mDirtyFlags & 0xC1L) != 0x0L) {
            // One value hides or shows both the shape text and the progress bar.
            this.shapeTextView.setVisibility(progressVisibility);
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((mDirtyFlags & 0xC8L) != 0x0L) {
            this.contentLayout.setVisibility(contentVisibility);
        }
        if ((mDirtyFlags & 0xC4L) != 0x0L) {
            // The title text and its visibility have separate bits, 0x4 and 0x10, so either can
            // change without the other.
            TextBindingAdapter.setText(this.titleShapeText, title);
        }
        if ((mDirtyFlags & 0xD0L) != 0x0L) {
            this.titleShapeText.setVisibility(titleVisibility);
        }
        if ((mDirtyFlags & 0xC2L) != 0x0L) {
            TextBindingAdapter.setText(this.gameNameText, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any change until executeBindings() clears the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    static {
        // Only extra_layout is looked up by id.
        INCLUDES = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.extra_layout, 9);
    }
}
