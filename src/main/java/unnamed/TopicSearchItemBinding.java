/*
 * Binds one topic search result to its item layout: title, date, author avatar and nickname, a
 * content container that is shown only when the item has content, and a click command on the root.
 * The view model's item field is observed as local field 0; that field, the view model and a full
 * rebind each own one bit of dirtyFlags, which the setters set and executeBindings reads, clears
 * and uses to pick which views to refresh.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.entity.topic.TopicSearchItemBean;
import com.garvivan.forum.entity.topic.TopicUserBean;
import com.garvivan.forum.view.ShapedImageView;
import androidx.databinding.ObservableField;

public class TopicSearchItemBinding extends TopicSearchBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    // variables
    // bit 0: item, bit 1: view model, bit 2: full rebind
    public long dirtyFlags = -1;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public TopicSearchItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    public TopicSearchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the item field, id 0.
        super(bindingComponent, root, 1
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[1]
                , (ShapedImageView) bindings[3]
                , (AppCompatTextView) bindings[4]
                );
        this.contentContainer.setTag(null);
        this.dateText.setTag(null);
        this.titleText.setTag(null);
        this.avatarImage.setTag(null);
        this.nicknameText.setTag(null);
        // The root layout is held here, not in the base class, and receives the item click.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone triggers every group because both masks used in executeBindings, 0x7
                // and 0x6, include it.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only vm is accepted; other variable ids return false.
        if (BR.vm == variableId) {
            setViewModel((TopicSearchItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItem((ObservableField<TopicSearchItemBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelItem(ObservableField<TopicSearchItemBean> ViewModelItem, int fieldId) {
        // Only fieldId 0 marks the item dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable TopicSearchItemVM ViewModel) {
        this.viewModel  = ViewModel;
        synchronized(this) {
            // Bit 1 makes executeBindings re-read the click command and move the item registration
            // to the new model.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock so changes during binding wait for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TopicSearchItemVM viewModel = this.viewModel;
        // 0x7 covers all three bits, so any change recomputes every displayed value.
        long itemFlags = dirtyFlags & 0x7L;
        String title;
        int contentVisibility;
        BindingCommand itemClick;
        String nickname;
        String date;
        String avatar;
        if (itemFlags != 0) {
            // The click command is read only when the view model or a full rebind changed; an
            // item-only change leaves it null and the click block is skipped.
            itemClick = (dirtyFlags & 0x6L) != 0 && viewModel != null ? viewModel.itemClick : null;
            ObservableField<TopicSearchItemBean> itemField;
            if (viewModel != null) {
                itemField = viewModel.item;
            } else {
                itemField = null;
            }
            // Registers the current item field as local field 0; a null field drops the old
            // registration.
            updateRegistration(0, itemField);
            TopicSearchItemBean item;
            if (itemField != null) {
                item = itemField.get();
            } else {
                item = null;
            }
            String content;
            TopicUserBean user;
            Long createTime;
            if (item != null) {
                content = item.content;
                title = item.title;
                user = item.user;
                createTime = item.createTime;
            } else {
                createTime = null;
                user = null;
                content = null;
                title = null;
            }
            // StringUtils.isEmpty treats null and "" as empty, so a missing item and empty content
            // both hide the container.
            boolean contentEmpty = StringUtils.isEmpty(content);
            date = DateFormatter.format(createTime);
            if (itemFlags != 0) {
                dirtyFlags |= contentEmpty ? 0x10L : 0x8L;
            }
            if (user != null) {
                avatar = user.avatar;
                nickname = user.nickname;
            } else {
                avatar = null;
                nickname = null;
            }
            // The content text itself is not bound here; it only decides whether the container is
            // GONE or VISIBLE.
            contentVisibility = contentEmpty ? View.GONE : View.VISIBLE;
        } else {
            contentVisibility = 0;
            avatar = null;
            date = null;
            nickname = null;
            itemClick = null;
            title = null;
        }
        // Same mask as the compute step, so views are only set from freshly computed values.
        if ((dirtyFlags & 0x7L) != 0) {
            this.contentContainer.setVisibility(contentVisibility);
            TextViewBindingAdapter.setText(this.dateText, date);
            TextViewBindingAdapter.setText(this.titleText, title);
            // A null user leaves avatar null; ic_mine_default_avatar is passed alongside it to
            // ImageLoader.
            ImageLoader.loadImage(this.avatarImage, avatar, R.drawable.ic_mine_default_avatar);
            TextViewBindingAdapter.setText(this.nicknameText, nickname);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The root click is rebound only on a view-model or full rebind, since the command
            // comes from the view model, not the item.
            ViewClickBinder.bindClickListener(this.rootLayout, itemClick, false);
        }
    }
}
