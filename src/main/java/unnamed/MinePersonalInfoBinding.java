/*
 * Binds a MineVM to a title bar, showing the avatar and nickname from the view model's
 * personalInfo field in two views. personalInfo is the only observed slot, 0. Its callback and
 * setVm only set bits in mDirtyFlags, and executeBindings clears them, re-registers slot 0 and
 * reloads both views whenever any bit is set.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.mine.PersonalInfoBean;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.viewmodel.main.MineVM;
import androidx.databinding.ObservableField;

public class MinePersonalInfoBinding extends BaseMineBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are views found by id that no expression binds; slot 0 is the Toolbar root
        // and slots 1 and 2 are the bound views.
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.game_list, 4);
        sViewsWithIds.put(R.id.cover, 5);
    }

    public long mDirtyFlags = -1;

    public MinePersonalInfoBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // 6 is the size of the view array, slots 0 to 5.
        this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    public MinePersonalInfoBinding(DataBindingComponent component, View root,
                                    Object[] junk) {
        // 1 is the observable count: only personalInfo, at slot 0, is watched.
        super(component, root, 1
                , (AppCompatImageView) junk[4], (ShapedImageView) junk[1], (Toolbar) junk[0],
                (ImageView) junk[5], (ConstraintLayout) junk[3], (AppCompatTextView) junk[2]
        );

        this.stickyLeft.setTag(null);
        this.titleBarRoot.setTag(null);
        this.stickyRight.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit; like the other two bits it falls inside the single 0x7
            // mask, so it reloads both views.
            mDirtyFlags = 4L;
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
        switch (index) {
            case 0:
                return onChangeVmInfo((ObservableField<PersonalInfoBean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeVmInfo(ObservableField<PersonalInfoBean> VmInfo, int fieldId) {
        // Only fieldId 0, raised when the field's whole value is replaced, marks 0x1; any other
        // field id returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((MineVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable MineVM Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // 0x2 falls inside the 0x7 mask, so a new view model re-reads personalInfo and moves
            // the listener to its field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change arriving during the pass marks bits
            // for the next one.
            mDirtyFlags = 0;
        }
        ObservableField<PersonalInfoBean> vmInfo = null;
        String name = null;
        String avatar = null;
        MineVM Vm = mVm;

        // 0x1 marks the info observable as changed, 0x2 a new vm, 0x4 a full rebind
        if ((dirtyFlags & 0x7L) != 0) {
            if (Vm != null) {
                vmInfo = Vm.personalInfo;
            }
            // With a null view model, null is registered, which releases the listener on the
            // previous field, and both values stay null.
            updateRegistration(0, vmInfo);

            PersonalInfoBean personalInfoBean = vmInfo != null ? vmInfo.get() : null;

            if (personalInfoBean != null) {
                avatar = personalInfoBean.avatar;
                name = personalInfoBean.nickname;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null avatar from a missing view model or bean is still passed on, with
            // ic_mine_default_avatar as the third argument; a null name reaches setText as null.
            ImageLoader.loadImage(this.stickyLeft, avatar, R.drawable.ic_mine_default_avatar);
            TextBindingAdapter.setText(this.stickyRight, name);
        }
    }


}
