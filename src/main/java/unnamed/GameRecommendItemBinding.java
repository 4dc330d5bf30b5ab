/*
 * Binds a GameRecommendItem to a recommended game card: the item's imageUrl field drives the cover
 * image, its bean's name and reason fill two text views, and its open and download commands go on
 * the clickable views. Dirty bits are 0x1 for the imageUrl field, 0x2 for the bean field, 0x4 for
 * a new item and 0x8 for invalidateAll. executeBindings uses the masks 0xd, 0xe and 0xc, so an
 * image change reloads only the image and a bean change rewrites only the two texts. The remaining
 * card views are only cast into fields and are not bound here.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garvivan.forum.entity.game.GameRecommendItemBean;
import com.garvivan.forum.view.FlikerProgressBar;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;
import com.garvivan.forum.view.supertext.shape.ShapeFrameLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class GameRecommendItemBinding extends GameRecommendItemBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.video_container, 6);
        sViewsWithIds.put(R.id.video_border, 7);
        sViewsWithIds.put(R.id.st_popular, 8);
        sViewsWithIds.put(R.id.st_recommend, 9);

        sViewsWithIds.put(R.id.st_molaExclusive, 10);
        sViewsWithIds.put(R.id.st_install,11);
        sViewsWithIds.put(R.id.st_download_resume,12);
        sViewsWithIds.put(R.id.pb_download,13);
        sViewsWithIds.put(R.id.siv_download_cancel,14);
        sViewsWithIds.put(R.id.st_download_status,15);
    };

    @NonNull
    public final View mboundView1;

    /**
     * Dirty bits of the bindings that still have to be executed.
     **/
    public long mDirtyFlags = -1L;
    public GameRecommendItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, indices 0 to 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside all three masks in executeBindings, so every bound view is
            // refreshed.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the field registered as item.imageUrl in executeBindings, and
                // local id 1 is item.beanLiveData.
                return onChangeName((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItem((ObservableField<com.garvivan.forum.entity.game.GameRecommendItemBean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        if (BR.vm == variableId) {
            // Only BR.vm is accepted; any other id returns false.
            setGameRecommendItem( (GameRecommendItem) variable );
        } else
            variableSet = false;

        return variableSet;
    }

    public final boolean onChangeName(ObservableField<String> Name, int fieldId) {
        // A value change comes in as field id 0 and marks bit 0x1, which makes only the cover
        // image reload.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeItem(ObservableField<GameRecommendItemBean> Item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public void setGameRecommendItem(@Nullable GameRecommendItem GameRecommendItem) {
        this.item = GameRecommendItem;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);

        super.requestRebind();

    }

    @Override
    public void executeBindings() {
        long DirtyFlags = 0L;
        synchronized (this) {
            // Read and cleared together under the lock, so changes made during binding are kept
            // for the next pass.
            DirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GameRecommendItem item = this.item;

        String gameRecommendItem2Name = null;
        String gameRecommendItemBeanImageUrlJavaGet = null;
        String recommendReason = null;
        ObservableField<GameRecommendItemBean> gameRecommendBeanLiveData = null;
        ObservableField<String> repositoryName = null;
        BindingCommand gameRecommendItem2OpenCommand = null;
        BindingCommand gameRecommendDownloadCommand = null;
        if (((DirtyFlags & 0xfL) != 0)) {
            // 0xd covers the imageUrl field, a new item and a full invalidate; with no item the
            // registration is dropped and the image URL stays null.
            if ((DirtyFlags & 0xdL) != 0) {
                if(item != null){
                    repositoryName = item.imageUrl;
                }
                updateRegistration(0, repositoryName);
                if(repositoryName != null) {
                    gameRecommendItemBeanImageUrlJavaGet = repositoryName.get();
                }
            }
            // The commands are re-read only for a new item or a full invalidate, since field
            // changes cannot replace them.
            if((DirtyFlags & 0xcL) != 0) {
                if(item != null){
                    gameRecommendItem2OpenCommand = item.openCommand;
                    gameRecommendDownloadCommand = item.downloadCommand;
                }
            }
            // 0xe covers the bean field, a new item and a full invalidate; a missing item or bean
            // leaves the name and reason null.
            if((DirtyFlags & 0xeL) != 0) {
                if(item!=null)
                gameRecommendBeanLiveData = item.beanLiveData;
                updateRegistration(1, gameRecommendBeanLiveData);
                GameRecommendItemBean gameRecommendBeanLiveDataJavaGet = null;
                if(gameRecommendBeanLiveData != null){
                    gameRecommendBeanLiveDataJavaGet = gameRecommendBeanLiveData.get();
                }
                if(gameRecommendBeanLiveDataJavaGet != null){
                    recommendReason = gameRecommendBeanLiveDataJavaGet.getRecommendReason();
                    gameRecommendItem2Name = gameRecommendBeanLiveDataJavaGet.name;
                }
            }

        }
        // The download command goes on both downloadButton and the view at bindings index 2, so
        // either one starts it.
        if ((DirtyFlags & 0xcL) != 0) {
            ViewClickBinder.bindClickListener(this.openButton, gameRecommendItem2OpenCommand, false);
            ViewClickBinder.bindClickListener(this.downloadButton, gameRecommendDownloadCommand, false);
            ViewClickBinder.bindClickListener(this.mboundView1, gameRecommendDownloadCommand, false);
        }
        if ((DirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.nameView, gameRecommendItem2Name);
            TextViewBindingAdapter.setText(this.reasonView, recommendReason);
        }
        if ((DirtyFlags & 0xdL) != 0) {
            // Runs for 0xd only, so a bean change does not reload the cover.
            ImageLoader.loadImage(this.coverImage,gameRecommendItemBeanImageUrlJavaGet , 0);
        }
    }

    public GameRecommendItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields registered; the order of the casts must match
        // the superclass constructor's parameters, and index 0 is the root layout.
        super(bindingComponent, root, 2
                , (ShapeTextView) bindings[10]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]

                , (ShapeTextView) bindings[12]
                , (ShapeTextView) bindings[15]
                , (FlikerProgressBar) bindings[13]
                , (ShapedImageView) bindings[14]

                , (ShapeTextView) bindings[11]
                , (ShapeConstraintLayout) bindings[0]
                , (ShapeFrameLayout) bindings[6]
                , (LinearLayoutCompat) bindings[7]

                , (ShapeTextView) bindings[8]
                , (ShapeTextView) bindings[9]
                , (RoundedImageView) bindings[1]
        );

        this.openButton.setTag(null);
        this.nameView.setTag(null);
        this.reasonView.setTag(null);
        this.downloadButton.setTag(null);
        this.mboundView1 = (View) bindings[2];
        this.mboundView1.setTag(null);
        this.coverImage.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until then the card shows no data.
        invalidateAll();
    }
}
