/*
 * Binds one game list row to a GameItemViewModel through Android data binding and tracks pending
 * work in a 13-bit dirty mask. The constructor maps the inflated views into a 25-slot array, hands
 * most of them to ItemMyGameLayoutBinding, keeps six here, and then marks everything dirty.
 * setItem and the onChange handlers, which onFieldChange reaches when a registered observable
 * fires, only set bits and request a rebind. executeBindings later takes and clears the mask,
 * re-reads each observable whose bit (or the item or full bit) is set, re-registers it under its
 * local id, and writes the values to the matching views.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.entity.game.MyGameItemBean;
import com.garvivan.forum.entity.topic.ImageVo;
import com.garvivan.forum.view.CustomDownloadSpeedText;
import com.garvivan.forum.view.FlikerProgressBar;
import com.garvivan.forum.view.LeftSlideLayout;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeLinearLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

public class GameItemBinding extends ItemMyGameLayoutBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * bit update flags
     */
    public long mDirtyFlags;
    /**
     * These six views come from bindings slots 0, 1, 10, 12, 14 and 8, and they are held by this
     * class rather than passed to the superclass constructor.
     */
    @NonNull
    public final LeftSlideLayout slideLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView firstButtonTextView;
    @NonNull
    public final AppCompatTextView secondButtonTextView;
    @NonNull
    public final AppCompatTextView thirdButtonTextView;
    @NonNull
    public final LinearLayoutCompat buttonLayout;

    static {
        sIncludes = null;

        // Views that have ids but no binding expression, keyed to their slots 18 to 24 in the
        // bindings array; mapBindings fills slots 0 to 17 from the layout itself.
        SparseIntArray xName = new SparseIntArray();
        xName.put(R.id.tv_time, 18);
        xName.put(R.id.download_speed_text, 19);
        xName.put(R.id.tv_stop_pause, 20);
        xName.put(R.id.current_progress, 21);
        xName.put(R.id.stop_pause, 22);
        xName.put(R.id.tv_installed, 23);
        xName.put(R.id.tv_start_install, 24);
        sViewsWithIds = xName;
    }

    public GameItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Inflation entry point: mapBindings fills a 25-element array, slots 0 to 24, which the
        // second constructor unpacks by index, so slot numbers here must match the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    public GameItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable local field ids, 0 to 10, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 11
                , (ShapeTextView) bindings[20]
                , (ShapeTextView) bindings[24]
                , (FlikerProgressBar) bindings[21]
                , (ShapedImageView) bindings[22]
                , (ShapeLinearLayout) bindings[9]
                , (CustomDownloadSpeedText) bindings[19]
                , (ShapedImageView) bindings[2], (ShapeTextView) bindings[23], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[3], (ShapeTextView) bindings[7], (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[18], (AppCompatImageView) bindings[16], (LinearLayoutCompat) bindings[15], (AppCompatTextView) bindings[17], (ShapeLinearLayout) bindings[11], (ShapeLinearLayout) bindings[13]);

        // -1 marks every bit dirty while the fields are being assigned; invalidateAll at the end
        // replaces it with bit 4096.
        mDirtyFlags = -1L;
        // These tags were only needed by mapBindings to locate the views, and each view is now
        // held in a field.
        this.firstButton.setTag(null);
        this.coverImageView.setTag(null);
        this.moreTextView.setTag(null);
        this.nameTextView.setTag(null);
        this.labelButton.setTag(null);
        this.playTimeTextView.setTag(null);
        this.moreIconView.setTag(null);
        this.stateIconView.setTag(null);
        this.stateLayout.setTag(null);
        this.stateTextView.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.slideLayout = (LeftSlideLayout) bindings[0];
        this.slideLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.firstButtonTextView = (AppCompatTextView) bindings[10];
        this.firstButtonTextView.setTag(null);
        this.secondButtonTextView = (AppCompatTextView) bindings[12];
        this.secondButtonTextView.setTag(null);
        this.thirdButtonTextView = (AppCompatTextView) bindings[14];
        this.thirdButtonTextView.setTag(null);
        this.buttonLayout = (LinearLayoutCompat) bindings[8];
        this.buttonLayout.setTag(null);
        // Tags the root view with this binding so the binding can later be found from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4096 alone is enough for a full rebind, because every mask in executeBindings
            // includes it; the value is assigned rather than ORed, so any bits set earlier are
            // replaced.
            mDirtyFlags = 4096L;
        }
        // Schedules executeBindings to run later instead of running it now.
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int property) {
        // localFieldId is the id passed to updateRegistration in executeBindings, whatever the
        // handler's name says: id 1 is secondButtonText yet dispatches to onChangeTitle, which
        // sets bit 2. Returning true tells the base class to schedule a rebind, and unknown ids
        // return false.
        switch(localFieldId) {
            case 0:
                return this.onChangeIcon((ObservableField)observable, property);
            case 1:
                return this.onChangeTitle((ObservableField)observable, property);
            case 2:
                return this.onChangeName((ObservableField)observable, property);
            case 3:
                return this.onChangeVisibility((ObservableInt)observable, property);
            case 4:
                return this.onChangeProgress((ObservableInt)observable, property);
            case 5:
                return this.onChangeDescription((ObservableField)observable, property);
            case 6:
                return this.onChangeSubtitle((ObservableField)observable, property);
            case 7:
                return this.onChangeColor((ObservableInt)observable, property);
            case 8:
                return this.onChangeRank((ObservableInt)observable, property);
            case 9:
                return this.onChangeItemCount((ObservableInt)observable, property);
            case 10:
                return this.onChangeItemSize((ObservableField)observable, property);
            default:
                return false;
        }
    }

    /**
     * Variable id 4 holds the item's view model.
     */
    @Override
    public boolean setVariable(int variable, @Nullable Object value) {
        boolean flags = false;
        // Any other id is ignored and reported with false; a value for id 4 that is not a
        // GameItemViewModel throws ClassCastException.
        if (4 == variable) {
            this.setItem((GameItemViewModel)value);
            flags = true;
        }

        return flags;
    }

    public final boolean onChangeItemSize(ObservableField<MyGameItemBean> observable, int property) {
        boolean flags;
        // Only property 0, the whole-value change that ObservableField.set reports, marks bit
        // 1024, under which executeBindings re-reads gameItem and refreshes the cover, name and
        // play time. Any other property id returns false and causes no rebind.
        if (property == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1024L;
            }

            flags = true;
        } else {
            flags = false;
        }

        return flags;
    }

    public final boolean onChangeItemCount(ObservableInt observable, int property) {
        boolean flags;
        // Bit 512 covers stateVisibility, which sets stateLayout's visibility.
        if (property == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 512L;
            }

            flags = true;
        } else {
            flags = false;
        }

        return flags;
    }

    public final boolean onChangeIcon(ObservableField<Drawable> useBuiltInZoomControls, int property) {
        boolean flags;
        // Bit 1 covers stateIcon, which refreshes the stateIconView drawable.
        if (property == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            flags = true;
        } else {
            flags = false;
        }

        return flags;
    }

    public final boolean onChangeSubtitle(ObservableField<String> accessibilityInjector, int property) {
        boolean flags;
        // Bit 64 covers stateText, which refreshes stateTextView.
        if (property == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
            }

            flags = true;
        } else {
            flags = false;
        }

        return flags;
    }

    public final boolean onChangeName(ObservableField<String> viewModel, int property) {
        boolean flags;
        // Bit 4 covers firstButtonText, which refreshes firstButtonTextView.
        if (property == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            flags = true;
        } else {
            flags = false;
        }

        return flags;
    }

    public final boolean onChangeRank(ObservableInt view, int property) {
        boolean flags;
        // Bit 256 covers firstButtonVisibility, which sets firstButton's visibility.
        if (property == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 256L;
            }

            flags = true;
        } else {
            flags = false;
        }

        return flags;
    }

    public final boolean onChangeProgress(ObservableInt view, int property) {
        boolean flags;
        // Bit 16 covers buttonLayoutVisibility, which sets buttonLayout's visibility.
        if (property == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }

            flags = true;
        } else {
            flags = false;
        }

        return flags;
    }

    public final boolean onChangeTitle(ObservableField<String> viewModel, int property) {
        boolean flags;
        // Bit 2 covers secondButtonText, which refreshes secondButtonTextView.
        if (property == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            flags = true;
        } else {
            flags = false;
        }

        return flags;
    }

    public final boolean onChangeVisibility(ObservableInt view, int property) {
        boolean flags;
        // Bit 8 covers secondButtonVisibility, which sets secondButton's visibility.
        if (property == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            flags = true;
        } else {
            flags = false;
        }

        return flags;
    }

    public final boolean onChangeDescription(ObservableField<String> accessibilityInjector, int property) {
        boolean flags;
        // Bit 32 covers thirdButtonText, which refreshes thirdButtonTextView.
        if (property == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }

            flags = true;
        } else {
            flags = false;
        }

        return flags;
    }

    public final boolean onChangeColor(ObservableInt view, int property) {
        boolean flags;
        // Bit 128 covers thirdButtonVisibility, which sets thirdButton's visibility.
        if (property == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 128L;
            }

            flags = true;
        } else {
            flags = false;
        }

        return flags;
    }

    public void setItem(@Nullable GameItemViewModel viewModel) {
        // Null is accepted: the next executeBindings then drops every observable registration and
        // binds null text, null commands and visibility 0.
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 2048 is part of every mask in executeBindings, so a new view model rebinds every
            // view and reattaches all click commands.
            mDirtyFlags |= 2048L;
        }

        // Tells observers of this binding that variable 4 changed before the rebind is queued.
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Rebinds only the views whose dirty bits are set.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear the mask under the lock, so a change that arrives while views are
        // being set adds fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Read once into a local, so every block in this pass binds against the same view model
        // even if setItem runs meanwhile.
        GameItemViewModel viewModel = this.viewModel;
        BindingCommand firstButtonCommand;
        BindingCommand thirdButtonCommand;
        String playTimeText;
        BindingCommand itemClickCommand;
        String secondButtonText;
        String coverUrl;
        String firstButtonText;
        int buttonLayoutVisibility;
        String thirdButtonText;
        String stateText;
        int thirdButtonVisibility;
        int firstButtonVisibility;
        int secondButtonVisibility;
        BindingCommand secondButtonCommand;
        BindingCommand stateCommand;
        BindingCommand labelCommand;
        Drawable stateIcon;
        BindingCommand moreCommand;
        String name;
        int stateVisibility;
        // 0x1fff covers all 13 bits. The else branch only fills defaults, which the apply steps
        // below never use, because their masks would be zero too.
        if ((0x1fffL & dirtyFlags) != 0L) {
            // 0x1801 is full (4096), view model (2048) and stateIcon (1); each block below follows
            // this pattern with its own low bit.
            if ((dirtyFlags & 0x1801L) != 0L) {
                ObservableField<Drawable> stateIconField;
                if (viewModel != null) {
                    stateIconField = viewModel.stateIcon;
                } else {
                    stateIconField = null;
                }

                // Re-subscribes local id 0 to the current field so its later changes reach
                // onFieldChange; passing null drops any earlier subscription, as after
                // setItem(null).
                this.updateRegistration(0, stateIconField);
                if (stateIconField != null) {
                    stateIcon = stateIconField.get();
                } else {
                    stateIcon = null;
                }
            } else {
                stateIcon = null;
            }

            // Commands are plain fields, not observables, so they are re-read only when the view
            // model is replaced or everything is invalidated, and nothing is registered for them.
            if ((dirtyFlags & 0x1800L) != 0L && viewModel != null) {
                labelCommand = viewModel.labelCommand;
                moreCommand = viewModel.moreCommand;
                stateCommand = viewModel.stateCommand;
                secondButtonCommand = viewModel.secondButtonCommand;
                firstButtonCommand = viewModel.firstButtonCommand;
                itemClickCommand = viewModel.itemClickCommand;
                thirdButtonCommand = viewModel.thirdButtonCommand;
            } else {
                moreCommand = null;
                labelCommand = null;
                stateCommand = null;
                secondButtonCommand = null;
                itemClickCommand = null;
                thirdButtonCommand = null;
                firstButtonCommand = null;
            }

            if ((dirtyFlags & 0x1802L) != 0L) {
                ObservableField<String> secondButtonTextField;
                if (viewModel != null) {
                    secondButtonTextField = viewModel.secondButtonText;
                } else {
                    secondButtonTextField = null;
                }

                this.updateRegistration(1, secondButtonTextField);
                if (secondButtonTextField != null) {
                    secondButtonText = secondButtonTextField.get();
                } else {
                    secondButtonText = null;
                }
            } else {
                secondButtonText = null;
            }

            if ((dirtyFlags & 0x1804L) != 0L) {
                ObservableField<String> firstButtonTextField;
                if (viewModel != null) {
                    firstButtonTextField = viewModel.firstButtonText;
                } else {
                    firstButtonTextField = null;
                }

                this.updateRegistration(2, firstButtonTextField);
                if (firstButtonTextField != null) {
                    firstButtonText = firstButtonTextField.get();
                } else {
                    firstButtonText = null;
                }
            } else {
                firstButtonText = null;
            }

            if ((dirtyFlags & 0x1808L) != 0L) {
                ObservableInt secondButtonVisibilityField;
                if (viewModel != null) {
                    secondButtonVisibilityField = viewModel.secondButtonVisibility;
                } else {
                    secondButtonVisibilityField = null;
                }

                this.updateRegistration(3, secondButtonVisibilityField);
                if (secondButtonVisibilityField != null) {
                    secondButtonVisibility = secondButtonVisibilityField.get();
                } else {
                    // With no field, visibility falls back to 0, which equals View.VISIBLE, so the
                    // second button is shown; the other visibility blocks behave the same way.
                    secondButtonVisibility = 0;
                }
            } else {
                secondButtonVisibility = 0;
            }

            if ((dirtyFlags & 0x1810L) != 0L) {
                ObservableInt buttonLayoutVisibilityField;
                if (viewModel != null) {
                    buttonLayoutVisibilityField = viewModel.buttonLayoutVisibility;
                } else {
                    buttonLayoutVisibilityField = null;
                }

                this.updateRegistration(4, buttonLayoutVisibilityField);
                if (buttonLayoutVisibilityField != null) {
                    buttonLayoutVisibility = buttonLayoutVisibilityField.get();
                } else {
                    buttonLayoutVisibility = 0;
                }
            } else {
                buttonLayoutVisibility = 0;
            }

            if ((dirtyFlags & 0x1820L) != 0L) {
                ObservableField<String> thirdButtonTextField;
                if (viewModel != null) {
                    thirdButtonTextField = viewModel.thirdButtonText;
                } else {
                    thirdButtonTextField = null;
                }

                this.updateRegistration(5, thirdButtonTextField);
                if (thirdButtonTextField != null) {
                    thirdButtonText = thirdButtonTextField.get();
                } else {
                    thirdButtonText = null;
                }
            } else {
                thirdButtonText = null;
            }

            if ((dirtyFlags & 0x1840L) != 0L) {
                ObservableField<String> stateTextField;
                if (viewModel != null) {
                    stateTextField = viewModel.stateText;
                } else {
                    stateTextField = null;
                }

                this.updateRegistration(6, stateTextField);
                if (stateTextField != null) {
                    stateText = stateTextField.get();
                } else {
                    stateText = null;
                }
            } else {
                stateText = null;
            }

            if ((dirtyFlags & 0x1880L) != 0L) {
                ObservableInt thirdButtonVisibilityField;
                if (viewModel != null) {
                    thirdButtonVisibilityField = viewModel.thirdButtonVisibility;
                } else {
                    thirdButtonVisibilityField = null;
                }

                this.updateRegistration(7, thirdButtonVisibilityField);
                if (thirdButtonVisibilityField != null) {
                    thirdButtonVisibility = thirdButtonVisibilityField.get();
                } else {
                    thirdButtonVisibility = 0;
                }
            } else {
                thirdButtonVisibility = 0;
            }

            if ((dirtyFlags & 0x1900L) != 0L) {
                ObservableInt firstButtonVisibilityField;
                if (viewModel != null) {
                    firstButtonVisibilityField = viewModel.firstButtonVisibility;
                } else {
                    firstButtonVisibilityField = null;
                }

                this.updateRegistration(8, firstButtonVisibilityField);
                if (firstButtonVisibilityField != null) {
                    firstButtonVisibility = firstButtonVisibilityField.get();
                } else {
                    firstButtonVisibility = 0;
                }
            } else {
                firstButtonVisibility = 0;
            }

            if ((dirtyFlags & 0x1a00L) != 0L) {
                ObservableInt stateVisibilityField;
                if (viewModel != null) {
                    stateVisibilityField = viewModel.stateVisibility;
                } else {
                    stateVisibilityField = null;
                }

                this.updateRegistration(9, stateVisibilityField);
                if (stateVisibilityField != null) {
                    stateVisibility = stateVisibilityField.get();
                } else {
                    stateVisibility = 0;
                }
            } else {
                stateVisibility = 0;
            }

            // 0x1c00 is full, view model and gameItem (1024); cover, name and play time all come
            // from one bean and share this mask.
            if ((dirtyFlags & 0x1c00L) != 0L) {
                ObservableField<MyGameItemBean> gameItemField;
                if (viewModel != null) {
                    gameItemField = viewModel.gameItem;
                } else {
                    gameItemField = null;
                }

                this.updateRegistration(10, gameItemField);
                MyGameItemBean gameItemBean;
                if (gameItemField != null) {
                    gameItemBean = gameItemField.get();
                } else {
                    gameItemBean = null;
                }

                ImageVo landscapeImage;
                double playHours;
                if (gameItemBean != null) {
                    landscapeImage = gameItemBean.landscapeImage;
                    playHours = gameItemBean.playHours;
                    name = gameItemBean.name;
                } else {
                    name = null;
                    landscapeImage = null;
                    // With no bean, the play time text is still built, from 0.0.
                    playHours = 0.0;
                }

                // coverUrl is null whenever the bean or its landscapeImage is missing, and
                // ImageLoader is still called with it.
                coverUrl = landscapeImage != null ? landscapeImage.src : null;
                // String.valueOf keeps the double's own form: 2.5 gives 2.5 and 3.0 gives 3.0, and
                // that text is then formatted into the has_play_time_label string resource.
                String playHoursText = String.valueOf(playHours);
                playTimeText = String.format(this.playTimeTextView.getResources().getString(R.string.has_play_time_label), playHoursText);
            } else {
                playTimeText = null;
                coverUrl = null;
                name = null;
            }
        } else {
            stateVisibility = 0;
            firstButtonVisibility = 0;
            playTimeText = null;
            name = null;
            stateIcon = null;
            moreCommand = null;
            labelCommand = null;
            stateCommand = null;
            secondButtonCommand = null;
            thirdButtonCommand = null;
            itemClickCommand = null;
            coverUrl = null;
            firstButtonCommand = null;
            buttonLayoutVisibility = 0;
            thirdButtonVisibility = 0;
            secondButtonVisibility = 0;
            stateText = null;
            firstButtonText = null;
            secondButtonText = null;
            thirdButtonText = null;
        }

        // Each view is written only when its own mask matched above, so one observable change
        // touches one view: with dirtyFlags equal to 8, only 0x1808 matches, and only
        // secondButton's visibility is set.
        if ((dirtyFlags & 0x1900L) != 0L) {
            this.firstButton.setVisibility(firstButtonVisibility);
        }

        if ((dirtyFlags & 0x1800L) != 0L) {
            ViewClickBinder.bindClickListener(this.firstButton, firstButtonCommand, false);
            // moreCommand serves both moreTextView and moreIconView, so either view triggers the
            // same action.
            ViewClickBinder.bindClickListener(this.moreTextView, moreCommand, false);
            ViewClickBinder.bindClickListener(this.labelButton, labelCommand, false);
            ViewClickBinder.bindClickListener(this.moreIconView, moreCommand, false);
            ViewClickBinder.bindClickListener(this.stateLayout, stateCommand, false);
            ViewClickBinder.bindClickListener(this.secondButton, secondButtonCommand, false);
            ViewClickBinder.bindClickListener(this.thirdButton, thirdButtonCommand, false);
            // itemClickCommand goes on contentLayout, the row body, not on slideLayout at the
            // root.
            ViewClickBinder.bindClickListener(this.contentLayout, itemClickCommand, false);
        }

        if ((dirtyFlags & 0x1c00L) != 0L) {
            ImageLoader.loadImage(this.coverImageView, coverUrl, 0);
            TextBindingAdapter.setText(this.nameTextView, name);
            TextBindingAdapter.setText(this.playTimeTextView, playTimeText);
        }

        if ((dirtyFlags & 0x1801L) != 0L) {
            // Uses the framework's ImageView binding adapter; a null drawable clears the icon.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.stateIconView, stateIcon);
        }

        if ((dirtyFlags & 0x1a00L) != 0L) {
            this.stateLayout.setVisibility(stateVisibility);
        }

        if ((dirtyFlags & 0x1840L) != 0L) {
            TextBindingAdapter.setText(this.stateTextView, stateText);
        }

        if ((dirtyFlags & 0x1808L) != 0L) {
            this.secondButton.setVisibility(secondButtonVisibility);
        }

        if ((dirtyFlags & 0x1880L) != 0L) {
            this.thirdButton.setVisibility(thirdButtonVisibility);
        }

        if ((dirtyFlags & 0x1804L) != 0L) {
            TextBindingAdapter.setText(this.firstButtonTextView, firstButtonText);
        }

        if ((dirtyFlags & 0x1802L) != 0L) {
            TextBindingAdapter.setText(this.secondButtonTextView, secondButtonText);
        }

        if ((dirtyFlags & 0x1820L) != 0L) {
            TextBindingAdapter.setText(this.thirdButtonTextView, thirdButtonText);
        }

        if ((dirtyFlags & 0x1810L) != 0L) {
            // buttonLayout's visibility comes from the field registered under id 4, whose handler
            // is named onChangeProgress.
            this.buttonLayout.setVisibility(buttonLayoutVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the 4096 left by the constructor, means executeBindings still has
        // work to do.
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
