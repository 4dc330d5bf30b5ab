/*
 * Ties one visibility value in the topic page header to an observable integer on the view model.
 * The other ten header views are exposed as fields for other code to fill. Setting the model marks
 * a bit and requests a rebind. executeBindings then registers a listener on the model's
 * imageIndicatorVisible under local id 0, so later changes arrive in onFieldChange, set bit 0x1
 * and schedule another pass. Only the index text's visibility is written here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.viewmodel.topic.TopicDetailV2VM;

/**
 * Binds include_topic_detail_v2_header_layout to TopicDetailV2VM (variable 4): the image page
 * indicator text shows when the topic has more than one image (imageIndicatorVisible). The title,
 * info line, rich content, image banner and the related games and circles are filled by
 * TopicDetailV2Activity. Dirty bits: 0x1 imageIndicatorVisible, 0x2 the view model, 0x4 a full rebind.
 */
public class IncludeTopicDetailV2HeaderLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Nullable
    private TopicDetailV2VM mVm;
    /**
     * All bits are set until the constructor's invalidateAll leaves only 0x4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView infoText;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final com.zhpan.bannerview.BannerViewPager imageBanner;
    @NonNull
    public final com.zhpan.indicator.IndicatorView bannerIndicator;
    @NonNull
    public final android.widget.TextView imageIndexText;
    @NonNull
    public final android.widget.TextView gamesLabel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView gamesList;
    @NonNull
    public final android.widget.TextView circlesLabel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView circlesList;

    public IncludeTopicDetailV2HeaderLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 11 tagged views: slot 0 is the root LinearLayout, and slots 1 to 10 follow the
        // order the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private IncludeTopicDetailV2HeaderLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One watchable field, local id 0, which executeBindings uses for imageIndicatorVisible.
        super(bindingComponent, root, 1);
        this.titleText = (android.widget.TextView) bindings[1];
        this.infoText = (android.widget.TextView) bindings[2];
        this.contentText = (android.widget.TextView) bindings[3];
        this.imageBanner = (com.zhpan.bannerview.BannerViewPager) bindings[4];
        this.bannerIndicator = (com.zhpan.indicator.IndicatorView) bindings[5];
        this.imageIndexText = (android.widget.TextView) bindings[6];
        this.gamesLabel = (android.widget.TextView) bindings[7];
        this.gamesList = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.circlesLabel = (android.widget.TextView) bindings[9];
        this.circlesList = (androidx.recyclerview.widget.RecyclerView) bindings[10];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.infoText.setTag(null);
        this.contentText.setTag(null);
        this.imageBanner.setTag(null);
        this.bannerIndicator.setTag(null);
        this.imageIndexText.setTag(null);
        this.gamesLabel.setTag(null);
        this.gamesList.setTag(null);
        this.circlesLabel.setTag(null);
        this.circlesList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        if (BR.vm == variableId) {
            setVm((TopicDetailV2VM) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable TopicDetailV2VM vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Accepts only local id 0 with a fieldId of 0; anything else returns false and marks
        // nothing. For id 0 the shift gives 1L << 0 = 0x1, the indicator bit.
        if (localFieldId < 0 || localFieldId >= 1 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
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
        TopicDetailV2VM vm = mVm;
        // 0x7 covers every bit, so a field change, a new model or a full rebind all rerun this
        // block.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableInt field = vm != null ? vm.imageIndicatorVisible : null;
            // Moves the listener to the current model's field, or drops it when there is none, so
            // a replaced model's field no longer triggers passes.
            updateRegistration(0, field);
            // The int is passed unchanged to setVisibility; with no model or field the text stays
            // VISIBLE.
            imageIndexText.setVisibility(field != null ? field.get() : View.VISIBLE);
        }
    }
}
