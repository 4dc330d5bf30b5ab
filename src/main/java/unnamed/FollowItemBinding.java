/*
 * Binds one new-follower message row: the follower's avatar, nickname, title and formatted time
 * come from the observed message bean, and taps on the avatar, name and action button run commands
 * taken from the item. executeBindings copies and clears the dirty bits under the lock and
 * refreshes the texts and image on any bit. It rebinds the click commands only when the item
 * itself was replaced or everything was invalidated.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.message.MessageNewFollowBean;
import com.garvivan.forum.entity.message.UserInfoBean;
import com.garvivan.forum.view.supertext.CircleImageView;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

public class FollowItemBinding extends BaseFollowBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes =    null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Only the divider is found by id, in slot 6; slots 0 to 5 hold the tagged root, avatar,
        // texts and action button.
        viewsWithIds.put(R.id.line, 6);
    }

    public FollowItemBinding(@Nullable DataBindingComponent lbr, @NonNull View view) {
        this(lbr, view, mapBindings(lbr, view, 7, includes, viewsWithIds));
    }
    public FollowItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable-field slot, which updateRegistration(0, ...) uses for the
        // bean.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[6]
            , (CircleImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (ShapeTextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            );
        this.clItem.setTag(null);
        this.ivHead.setTag(null);
        this.tvAction.setTag(null);
        this.tvInfo.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4, so the first pass binds the views and their click commands even
        // with no item set.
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
                return onChangeBean((ObservableField<MessageNewFollowBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBean(ObservableField<MessageNewFollowBean> Bean, int fieldId) {
        // Only field id 0 marks the bean dirty; any other id leaves the flags alone and returns
        // false, so no rebind follows.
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
            setItem((FollowItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x2, which both the field section and the click section test, so a new item refreshes
     * texts and commands together.
     */
    public void setItem(@Nullable FollowItem Item) {
        this.mItem = Item;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxBeanCreateTime = null;
        java.lang.String beanUserInfoAvatar = null;
        // createTime is a boxed Long, so a missing time reaches DateFormatter as null.
        java.lang.Long beanCreateTime = null;
        MessageNewFollowBean androidxDatabindingViewDataBindingSafeUnboxBean = null;
        BindingCommand ItemOnUserHeadClick = null;
        java.lang.String beanTitle = null;
        BindingCommand ItemFollowCommand = null;
        java.lang.String beanUserInfoNickname = null;
        UserInfoBean beanUserInfo = null;

        FollowItem item = mItem;
        ObservableField<MessageNewFollowBean> itemBean = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // Commands are read only when the item or everything changed; on a bean-only
                // change the flags are 0x1, 0x1 & 0x6 is 0, and the listeners already set are left
                // alone.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (item != null) {
                        // read item.onUserHeadClick
                        ItemOnUserHeadClick = item.onUserHeadClick;
                        // read item.followCommand
                        ItemFollowCommand = item.followCommand;
                    }
                }

                if (item != null) {
                    // read item.bean
                    itemBean = item.bean;
                }
                    // Registration runs even when the bean field is null, dropping the listener
                    // held on a previous item's field.
                    updateRegistration(0, itemBean);


                if (itemBean != null) {
                    // read item.bean.get()
                    androidxDatabindingViewDataBindingSafeUnboxBean = itemBean.get();
                }


                if (androidxDatabindingViewDataBindingSafeUnboxBean != null) {
                    // read item.bean.get().userInfo
                    beanUserInfo = androidxDatabindingViewDataBindingSafeUnboxBean.userInfo;
                    // read item.bean.get().title
                    beanTitle = androidxDatabindingViewDataBindingSafeUnboxBean.title;
                    // read item.bean.get().createTime
                    beanCreateTime = androidxDatabindingViewDataBindingSafeUnboxBean.createTime;
                }


                // A bean without userInfo leaves both the nickname and the avatar URL null.
                if (beanUserInfo != null) {
                    // read item.bean.get().userInfo.nickname
                    beanUserInfoNickname = beanUserInfo.nickname;
                    // read item.bean.get().userInfo.avatar
                    beanUserInfoAvatar = beanUserInfo.avatar;
                }

                // read DateFormatter.formatTime(item.bean.get().createTime)
                androidxDatabindingViewDataBindingSafeUnboxBeanCreateTime = DateFormatter.formatTime(beanCreateTime);
        }

        // The default avatar resource is handed to the loader along with the URL.
        if ((dirtyFlags & 0x7L) != 0) {
            ImageLoader.image(this.ivHead, beanUserInfoAvatar, R.drawable.ic_mine_default_avatar);
            TextBindingAdapter.setText(this.tvName, beanUserInfoNickname);
            TextBindingAdapter.setText(this.tvInfo, beanTitle);
            TextBindingAdapter.setText(this.tvTime, androidxDatabindingViewDataBindingSafeUnboxBeanCreateTime);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // One head-click command serves both the avatar and the name.
                ViewClickBinder.bindClickListener(this.ivHead, ItemOnUserHeadClick, false);
                ViewClickBinder.bindClickListener(this.tvName, ItemOnUserHeadClick, false);
                ViewClickBinder.bindClickListener(this.tvAction, ItemFollowCommand, false);
        }

    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.bean
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
