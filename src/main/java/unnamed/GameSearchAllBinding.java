/*
 * Binds a GameSearchAllVM to one game row: six observables drive the visibility of the buttons and
 * progress bar, the open button's text, and the game name and portrait, while four click commands
 * are attached to three buttons and the row. The observable callbacks and setVm only OR a bit into
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits, re-reads only the
 * matching view model fields, re-registers listeners at slots 0 to 5 and writes the views. The
 * commands are not observed, so they are read only when the view model is replaced or everything
 * is invalidated.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.game.SearchGameAll;
import com.garvivan.forum.entity.topic.ImageVo;
import com.garvivan.forum.view.FlikerProgressBar;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.game.GameSearchAllVM;
import androidx.databinding.ObservableField;

public class GameSearchAllBinding extends BaseGameSearchAllBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 11 hold views found by id; they are handed to the base class but nothing in
        // executeBindings writes to them.
        sViewsWithIds.put(R.id.game_upgrade, 8);
        sViewsWithIds.put(R.id.game_win_hint, 9);
        sViewsWithIds.put(R.id.game_win, 10);
        sViewsWithIds.put(R.id.game_protect, 11);
    }

    /**
     * All bits set initially; the invalidateAll call in the constructor narrows this to the
     * full-rebind bit 0x80.
     */
    public long mDirtyFlags = -1;

    public GameSearchAllBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // 12 is the size of the view array, slots 0 to 11, with the root in slot 0.
        this(component, root, mapBindings(component, root, 12, sIncludes, sViewsWithIds));
    }

    public GameSearchAllBinding(DataBindingComponent component, View root,
                                 Object[] junk) {
        // 6 is the number of observable slots, the indices 0 to 5 used in updateRegistration and
        // onFieldChange; each cast relies on the layout placing that view type in that slot.
        super(component, root, 6
                , (ShapeTextView) junk[4], (ShapeTextView) junk[3], (FlikerProgressBar) junk[5],
                (ShapedImageView) junk[6], (ShapeTextView) junk[7], (ShapeConstraintLayout) junk[0],
                (ShapeTextView) junk[11], (ShapeTextView) junk[9], (ShapeTextView) junk[10],
                (AppCompatTextView) junk[8], (AppCompatTextView) junk[2], (ShapedImageView) junk[1]
        );

        this.pauseButton.setTag(null);
        this.getButton.setTag(null);
        this.progressBar.setTag(null);
        this.downloadButton.setTag(null);
        this.openButton.setTag(null);
        this.rootLayout.setTag(null);
        this.gameName.setTag(null);
        this.gamePortrait.setTag(null);
        setRootTag(root);
        // Forces the first pass to read every observable and bind every click command.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask in executeBindings, so this one bit makes every block
            // run.
            mDirtyFlags = 128L;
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
    public boolean onFieldChange(final int index, final Object object, final int fieldId) {
        // Slots follow the updateRegistration calls: 0 pauseButtonVisibility, 1
        // openButtonVisibility, 2 getButtonVisibility, 3 progressVisibility, 4 buttonText, 5
        // preciseGame; the handler names do not match these fields, so go by the slot.
        switch (index) {
            case 0:
                return onChangeLoading((ObservableInt) object, fieldId);
            case 1:
                return onChangePage((ObservableInt) object, fieldId);
            case 2:
                return onChangeVmTotal((ObservableInt) object, fieldId);
            case 3:
                return onChangeSort((ObservableInt) object, fieldId);
            case 4:
                return onChangeVmTitle((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeVmGame((ObservableField<SearchGameAll.PreciseGame>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeLoading(ObservableInt VmLoading, int fieldId) {
        // Only fieldId 0 sets the slot's bit and returns true; any other field id returns false
        // and requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangePage(ObservableInt Page, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmTotal(ObservableInt VmTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSort(ObservableInt Sort, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmTitle(ObservableField<String> VmTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmGame(ObservableField<SearchGameAll.PreciseGame> VmGame, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.vm is accepted; any other id returns false.
        if (BR.vm == variableId) {
            setVm((GameSearchAllVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable GameSearchAllVM Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // 0x40 is in every mask, so replacing the view model re-reads all six observables,
            // moves their listeners to the new ones and re-reads the four commands.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a callback arriving during the pass sets bits
            // for the next pass instead of being overwritten.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<SearchGameAll.PreciseGame> vmGame1 = null;
        ObservableInt vmPauseButtonVisibility = null;
        int vmPauseButtonVisibility1 = 0;
        ImageVo portraitImage = null;
        BindingCommand vmOpenGame = null;
        ObservableInt vmGetButton = null;
        int vmGetButtonVisibility = 0;
        String name = null;
        String src = null;
        BindingCommand vmDownloadBtnOnClick = null;
        BindingCommand vmInstallBtnOnClick = null;
        BindingCommand<String> vmSubscribeOnClick = null;
        GameSearchAllVM Vm = mVm;
        ObservableInt vmOpenButton = null;
        int vmOpenButtonVisibility = 0;
        ObservableField<String> vmButtonText1 = null;
        String vmButtonText = null;
        ObservableInt vmProgress = null;
        int vmProgressVisibility = 0;


        // 0x1..0x20 mark the observables 0..5 as changed, 0x40 a new vm, 0x80 a full rebind
        if ((dirtyFlags & 0xffL) != 0) {

            // Each mask is one slot bit plus 0x40 and 0x80; with a null view model the slot is
            // registered as null and the visibility stays 0, which is View.VISIBLE.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (Vm != null) {
                    vmPauseButtonVisibility = Vm.pauseButtonVisibility;
                }
                updateRegistration(0, vmPauseButtonVisibility);

                if (vmPauseButtonVisibility != null) {
                    vmPauseButtonVisibility1 = vmPauseButtonVisibility.get();
                }
            }
            // No listener is registered for the commands, so replacing one on the view model is
            // seen only on the next setVm or invalidateAll.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (Vm != null) {
                    vmOpenGame = Vm.openGameCommand;
                    vmSubscribeOnClick = Vm.subscribeCommand;
                    vmInstallBtnOnClick = Vm.installCommand;
                    vmDownloadBtnOnClick = Vm.downloadCommand;
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (Vm != null) {
                    vmOpenButton = Vm.openButtonVisibility;
                }
                updateRegistration(1, vmOpenButton);

                if (vmOpenButton != null) {
                    vmOpenButtonVisibility = vmOpenButton.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (Vm != null) {
                    vmGetButton = Vm.getButtonVisibility;
                }
                updateRegistration(2, vmGetButton);

                if (vmGetButton != null) {
                    vmGetButtonVisibility = vmGetButton.get();
                }
            }
            // Example: a progressVisibility change leaves dirtyFlags at 0x8, which shares a bit
            // only with 0xc8, so only this read and the downloadButton visibility write run.
            if ((dirtyFlags & 0xc8L) != 0) {
                if (Vm != null) {
                    vmProgress = Vm.progressVisibility;
                }
                updateRegistration(3, vmProgress);

                if (vmProgress != null) {
                    vmProgressVisibility = vmProgress.get();
                }
            }
            // If the view model or the field's value is missing, the text stays null and is passed
            // on as null.
            if ((dirtyFlags & 0xd0L) != 0) {
                if (Vm != null) {
                    vmButtonText1 = Vm.buttonText;
                }
                updateRegistration(4, vmButtonText1);

                if (vmButtonText1 != null) {
                    vmButtonText = vmButtonText1.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (Vm != null) {
                    vmGame1 = Vm.preciseGame;
                }
                updateRegistration(5, vmGame1);

                // Walks preciseGame to game to name and portraitImage to src, stopping at the
                // first null link; a missing link leaves name or src null, and both are still
                // written to the views below.
                SearchGameAll.PreciseGame game = vmGame1 != null ? vmGame1.get() : null;
                SearchGameAll.PreciseGame.Game game2 = game != null ? game.game : null;
                if (game2 != null) {
                    name = game2.name;
                    portraitImage = game2.portraitImage;
                }
                if (portraitImage != null) {
                    src = portraitImage.src;
                }
            }
        }

        // The pause button and progress bar share pauseButtonVisibility, while the download button
        // follows progressVisibility; keep these pairings in mind when changing the layout.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.pauseButton.setVisibility(vmPauseButtonVisibility1);
            this.progressBar.setVisibility(vmPauseButtonVisibility1);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.getButton.setVisibility(vmGetButtonVisibility);
        }
        // The get button runs subscribeCommand, the download button downloadCommand, the open
        // button installCommand, and a tap on the row runs openGameCommand.
        if ((dirtyFlags & 0xc0L) != 0) {
            ViewClickBinder.bindClickListener(this.getButton, vmSubscribeOnClick, false);
            ViewClickBinder.bindClickListener(this.downloadButton, vmDownloadBtnOnClick, false);
            ViewClickBinder.bindClickListener(this.openButton, vmInstallBtnOnClick, false);
            ViewClickBinder.bindClickListener(this.rootLayout, vmOpenGame, false);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.downloadButton.setVisibility(vmProgressVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The open button's text comes from slot 4 and its visibility from slot 1, so each one
            // updates without re-reading the other.
            TextBindingAdapter.setText(this.openButton, vmButtonText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.openButton.setVisibility(vmOpenButtonVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextBindingAdapter.setText(this.gameName, name);
            // Name and portrait are written together from the same preciseGame snapshot whenever
            // slot 5, the view model or a full rebind is marked.
            ImageLoader.loadImage(this.gamePortrait, src, 0);
        }
    }


}
