/*
 * Binds one award row: it reads an award bean from the view model's observable field and writes
 * the bean's image URL, info text and a formatted requirement line into three views. Setting the
 * view model, a change of the observed field, or invalidateAll each set a bit in mDirtyFlags and
 * request a rebind. executeBindings later copies and clears the bits under the lock and rewrites
 * every view when any bit is set.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.game.GaneWelfareBean;
import com.garvivan.forum.view.ShapedImageView;

public class AwardsItemBinding extends BaseAwardsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes =    null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.tv_info, 4);
        viewsWithIds.put(R.id.image_awards_get, 5);
        viewsWithIds.put(R.id.tv_line, 6);
    }
    @NonNull
    public final RelativeLayout mboundView0;

    public AwardsItemBinding(@Nullable DataBindingComponent lbr, @NonNull View view) {
        // mapBindings walks the inflated tree once and fills an array of 7 slots, which the second
        // constructor casts to the view types.
        this(lbr, view, mapBindings(lbr, view, 7, includes, viewsWithIds));
    }
    public AwardsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ShapedImageView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (ShapedImageView) bindings[5]
            , (View) bindings[6]
            , (View) bindings[4]
            );
        this.imageAwards.setTag(null);
        this.tvContent.setTag(null);
        this.tvRequire.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x4, so the first executeBindings fills every
        // view even before a view model is set.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAwards((ObservableField<GaneWelfareBean.AwardsBean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the bean dirty (0x1) and returns true; any other id leaves the flags
     * alone and returns false.
     */
    public final boolean onChangeAwards(ObservableField<GaneWelfareBean.AwardsBean> Awards, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setAwards((AwardItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null view model is accepted; executeBindings then registers no field in slot 0 and passes
     * a null image URL and info text to the views.
     */
    public void setAwards(@Nullable AwardItemViewModel Awards) {
        this.mAwards = Awards;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside one lock means a change that arrives during
            // the pass sets fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxBeanRequireNum = null;
        ObservableField<GaneWelfareBean.AwardsBean> itemB = null;
        GaneWelfareBean.AwardsBean androidxDatabindingViewDataBindingSafeUnboxBean = null;
        java.lang.String requireString = null;
        java.lang.String beanRequireNum = null;
        java.lang.String beanAwardsInfo = null;
        java.lang.String beanAwardsImageUrl = null;

        AwardItemViewModel item = mAwards;

        // All three flags lead to the same work, so 0x7 tests for any of them; a bean-only change
        // leaves 0x1, and 0x1 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read awards.bean
                    itemB = item.awardsBeanObservableField;
                }
                    // Runs even when itemB is null, so a listener on a previous view model's field
                    // is dropped instead of feeding that field's changes into this row.
                    updateRegistration(0, itemB);


                if (itemB != null) {
                    // read awards.bean.get()
                    androidxDatabindingViewDataBindingSafeUnboxBean = itemB.get();
                }


                if (androidxDatabindingViewDataBindingSafeUnboxBean != null) {
                    // read awards.bean.get().requireNum
                    beanRequireNum = androidxDatabindingViewDataBindingSafeUnboxBean.getRequireNum();
                    // read awards.bean.get().awardsImageUrl
                    beanAwardsImageUrl = androidxDatabindingViewDataBindingSafeUnboxBean.getAwardsImageUrl();
                    // read awards.bean.get().awardsInfo
                    beanAwardsInfo = androidxDatabindingViewDataBindingSafeUnboxBean.getAwardsInfo();
                }


                // read BlockFormatter.formatNumber(awards.bean.get().requireNum)
                androidxDatabindingViewDataBindingSafeUnboxBeanRequireNum = BlockFormatter.formatNumber(beanRequireNum);
        }

        // The welfare_condition_num resource is fetched through tvRequire's resources on every
        // pass and filled with the already formatted number.
        if ((dirtyFlags & 0x7L) != 0) {

                // format the requirement text with the formatted number
                requireString = java.lang.String.format(tvRequire.getResources().getString(R.string.welfare_condition_num), androidxDatabindingViewDataBindingSafeUnboxBeanRequireNum);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            ImageLoader.image(this.imageAwards, beanAwardsImageUrl, 0);
            TextBindingAdapter.setText(this.tvContent, beanAwardsInfo);
            TextBindingAdapter.setText(this.tvRequire, requireString);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): awards.bean
        flag 1 (0x2L): awards
        flag 2 (0x4L): null
    flag mapping end*/
}
