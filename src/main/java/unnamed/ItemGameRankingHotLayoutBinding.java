/*
 * Binds one hot-ranking row to a GameRankingHotItemViewModel. executeBindings reads the model's
 * data field, observed in slot 0, steps from the bean to its game, and fills the cover, name and
 * genre line before attaching the open and download commands. setVm raises bit 0x2, a replaced
 * data value raises bit 0x1 through onFieldChange, and any raised bit refills everything. Each
 * step checks for a null model, bean, game or image before going further.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.game.GameRankingHotBean;
import com.garvivan.forum.view.ShapedImageView;

import java.util.List;

/**
 * Game row of the hot ranking (GameRankingHotItemViewModel as vm): cover, name and genres; the
 * row opens the game and its Download button downloads it.
 */
public class ItemGameRankingHotLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the download button has an id, as slot 5. The other five slots are located by their
        // binding tags.
        sViewsWithIds.put(R.id.item_ranking_download, 5);
    }
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final ShapedImageView coverImage;
    @NonNull
    public final LinearLayoutCompat infoLayout;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView genreText;
    @NonNull
    public final TextView downloadButton;
    @Nullable
    public GameRankingHotItemViewModel mVm;
    /**
     * Every bit is set at first, and invalidateAll in the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemGameRankingHotLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemGameRankingHotLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the data field.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.coverImage = (ShapedImageView) bindings[1];
        this.infoLayout = (LinearLayoutCompat) bindings[2];
        this.nameText = (AppCompatTextView) bindings[3];
        this.genreText = (AppCompatTextView) bindings[4];
        this.downloadButton = (TextView) bindings[5];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (BR.vm == variableId) {
            setVm((GameRankingHotItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable GameRankingHotItemViewModel variable) {
        this.mVm = variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ObservableField signals its own changes with field id 0, and the data field's slot 0
        // maps to bit 0x1.
        if (fieldId != 0) {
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
            // Snapshot and clear under the lock, so a change signalled during the pass is kept for
            // the next one.
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        GameRankingHotItemViewModel vm = mVm;
        ObservableField<GameRankingHotBean> beanField = vm != null ? vm.data : null;
        // Slot 0 registration connects later set calls on data to onFieldChange, and a null field
        // unregisters.
        updateRegistration(0, beanField);
        GameRankingHotBean bean = beanField != null ? beanField.get() : null;
        GameRankingHotBean.Game game = bean != null ? bean.game : null;
        // The cover URL comes from the landscape image. A missing game or image passes null along
        // with the placeholder drawable.
        ImageLoader.loadImage(this.coverImage, game != null && game.landscapeImage != null ? game.landscapeImage.src : null,
                R.drawable.resource_default_placeholder);
        TextBindingAdapter.setText(this.nameText, game != null ? game.name : null);
        List<String> genres = game != null ? game.genres : null;
        // Genres are joined with " / ", so [RPG, Action] becomes "RPG / Action" and an empty list
        // gives "". A null list passes null.
        TextBindingAdapter.setText(this.genreText, genres != null ? TextUtils.join(" / ", genres) : null);
        // The whole row runs openGameCommand, while the download button carries its own
        // downloadCommand. A null model clears both.
        ViewClickBinder.bindClickListener(this.rootLayout, vm != null ? vm.openGameCommand : null, false);
        ViewClickBinder.bindClickListener(this.downloadButton, vm != null ? vm.downloadCommand : null, false);
    }
}
