/*
 * Data binding for a hot-topic list item that shows a circle's logo, name, follower and topic
 * counts plus a topic title and image, and wires click commands from a HotTopicMomentVM. setItem
 * and changes inside the view model's momentLiveData field set bits in dirtyFlags and request a
 * rebind; executeBindings then takes and clears those bits under the lock, reads the current
 * values and updates only the views the set bits affect. Bit 0x1 marks a change inside
 * momentLiveData, 0x2 a new view model and 0x4 a full invalidation, which the constructor triggers
 * so the first pass binds everything.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.BR;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garvivan.forum.entity.gamecircle.HotTopicMomentItemBean;
import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import androidx.databinding.ObservableField;

public class HotTopicMomentItemBinding extends HotTopicBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    
    
    @NonNull
    public final ShapeConstraintLayout rootLayout;
    
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll replaces it with 0x4.
     */
    public long dirtyFlags = -1L;
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits instead of adding to them; 0x4 lies in both masks checked
            // in executeBindings, so the next pass rebinds the displayed data and the click
            // listeners.
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Slot 0 is the field that executeBindings registers with updateRegistration(0, ...).
            return onChangeData((ObservableField<HotTopicMomentItemBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(ObservableField<HotTopicMomentItemBean> Data, int fieldId) {
        // Only fieldId 0 marks the item data as changed; any other field id returns false as not
        // handled.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; any other id returns false.
        if (BR.viewModel == variableId) {
            setItem((HotTopicMomentVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable HotTopicMomentVM Item) {
        this.viewModel = Item;
        synchronized(this) {
            // Bit 0x2 lies in both masks, so a new view model rebinds text, images and click
            // commands.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    
    public HotTopicMomentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 7 views of the layout; the next constructor casts each array
        // index to a fixed view type, so index and view must stay matched.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public HotTopicMomentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RoundedImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (RoundedImageView) bindings[6]
            , (ShapeTextView) bindings[4]
            );
        this.circleLogoImage.setTag(null);
        this.circleCountText.setTag(null);
        this.circleNameText.setTag(null);
        this.topicTitleText.setTag(null);
        this.topicImageView.setTag(null);
        this.topicButton.setTag(null);
        this.rootLayout = (ShapeConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any dirty bit is set, for example right after construction or after
            // setItem.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and reset together under the lock, so a change arriving during
            // this pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String strFansAndCircleName = null;
        boolean isEmptyTopic = false;
        BindingCommand<String> joinCommand = null;
        HotTopicMomentItemBean.CircleInfoBean dataCircleInfo = null;
        int dataFollowerCount = 0;
        int dataCircleInfoTopicCount = 0;
        BindingCommand<String> topicCommand = null;
        int isEmptyTopicViewVISIBLEViewGONE = 0;
        HotTopicMomentItemBean data = null;
        String name = null;
        HotTopicMomentVM item = viewModel;
        String dataTopicImage = null;
        String circleInfoLogoIv = null;
        String dataTopicTitle = null;

        // Example: a change inside momentLiveData sets only 0x1, which passes this 0x7 check but
        // not the 0x6 checks, so text and images refresh while the click commands stay as they
        // were.
        if ((dirtyFlags & 0x7L) != 0) {
            if (((dirtyFlags & 0x6L) != 0) && (item != null)) {
                    // read item.topicCommand
                    topicCommand = item.topicCommand;
                    // read item.joinCommand
                    joinCommand = item.joinCommand;
            }
            // Slot 0 is registered even when the field is null, which drops a registration left
            // over from an earlier view model.
            ObservableField<HotTopicMomentItemBean> momentLiveData = null;
            if (item != null) {
                // read item.momentLiveData
                momentLiveData = item.momentLiveData;
            }
            // register item.momentLiveData for change notifications
            updateRegistration(0, momentLiveData);


            if (momentLiveData != null) {
                // read data.get()
                data = momentLiveData.get();
            }


            // Missing data leaves every display value at its null or 0 default, so the views are
            // cleared rather than keeping old content.
            if (data != null) {
                // read data.circleInfo
                dataCircleInfo = data.circleInfo;
                // read data.topicImage
                dataTopicImage = data.topicImage;
                // read data.topicTitle
                dataTopicTitle = data.topicTitle;
            }


            // Without circle info both counts stay 0 and are still formatted into the count text,
            // while logo and name are bound as null.
            if (dataCircleInfo != null) {
                // read data.circleInfo.topicCount
                dataCircleInfoTopicCount = dataCircleInfo.topicCount;
                // read data.circleInfo.logo
                circleInfoLogoIv = dataCircleInfo.logo;
                // read data.circleInfo.followerCount
                dataFollowerCount = dataCircleInfo.followerCount;
                // read data.circleInfo.name
                name = dataCircleInfo.name;
            }


            // read StringUtils.isEmpty(data.topicImage)
            isEmptyTopic = StringUtils.isEmpty(dataTopicImage);
            if((dirtyFlags & 0x7L) != 0) {
                if(isEmptyTopic) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // format follower count and topic count
            strFansAndCircleName = String.format(circleCountText.getResources().getString(R.string.hot_topic_followers_and_publish), dataFollowerCount, dataCircleInfoTopicCount);

            // read StringUtils.isEmpty(data.topicImage) ? View.GONE : View.VISIBLE
            isEmptyTopicViewVISIBLEViewGONE = isEmptyTopic ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            ImageLoader.loadImage(this.circleLogoImage, circleInfoLogoIv, 0);
            TextBindingAdapter.setText(this.circleCountText, strFansAndCircleName);
            TextBindingAdapter.setText(this.circleNameText, name);
            TextBindingAdapter.setText(this.topicTitleText, dataTopicTitle);
            // A null or empty topicImage gives GONE, any other value VISIBLE, and the same value
            // is still passed to loadImage.
            this.topicImageView.setVisibility(isEmptyTopicViewVISIBLEViewGONE);
            ImageLoader.loadImage(this.topicImageView, dataTopicImage, 0);
        }
        // topicButton gets topicCommand and the whole row gets joinCommand, and only a new view
        // model or a full invalidation rebinds them.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewClickBinder.bindClickListener(this.topicButton, topicCommand, false);
            ViewClickBinder.bindClickListener(this.rootLayout, joinCommand, false);
        }
    }
}
