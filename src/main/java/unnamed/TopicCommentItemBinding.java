/*
 * Binds one topic comment to its item layout: floor and time, a floor-master badge, content, reply
 * count, avatar and nickname, plus a nested reply list and an image list, each RecyclerView fed
 * from the view model's observable lists. Four observables are watched through local field ids 0
 * to 3, and each of them, the view model and a full rebind own one bit of dirtyFlags. Setters and
 * change callbacks only set bits and request a rebind; executeBindings clears them and refreshes
 * only the view groups whose mask matches, so a change to one list does not rebind the other.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.BR;
import com.garvivan.forum.entity.topic.TopicCommentItemBean;
import com.garvivan.forum.entity.topic.TopicUserBean;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

public class TopicCommentItemBinding extends TopicCommentBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Only the content text container is found by id, in slot 11 of the twelve-slot bindings
        // array; it is handed to the base class but gets no update in executeBindings.
        viewsWithIds.put(R.id.content_text_container, 11);
    }
    // variables
    // bits 0-3: observed fields, bit 4: view model, bit 5: full rebind
    public long dirtyFlags = -1;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public TopicCommentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    public TopicCommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, ids 0 to 3 as used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 4
                , (ShapeTextView) bindings[11]
                , (AppCompatTextView) bindings[4]
                , (AppCompatImageView) bindings[3]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[5]
                , (AppCompatImageView) bindings[6]
                , (RecyclerView) bindings[10]
                , (ShapedImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (ShapeConstraintLayout) bindings[9]
                , (RecyclerView) bindings[8]
                );
        this.floorText.setTag(null);
        this.floorMasterBadge.setTag(null);
        this.contentText.setTag(null);
        this.countText.setTag(null);
        this.commentView.setTag(null);
        this.replyRecycler.setTag(null);
        this.avatarImage.setTag(null);
        this.nicknameText.setTag(null);
        // The root ConstraintLayout is kept in this class rather than the base and later receives
        // the long-press report command.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.replyLayout.setTag(null);
        this.imagesRecycler.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the first pass fills every view and sets the reply list's
        // layout manager, which only bit 5 triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 alone suffices because every mask tested in executeBindings includes 0x20.
                dirtyFlags = 0x20L;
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
        // Only the vm variable is accepted; other ids return false.
        if (BR.vm == variableId) {
            setViewModel((TopicCommentItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registrations in executeBindings: 0 is the replyVisibility int, 1
        // the replyItems list, 2 the imageItems list and 3 the comment field; the handlers set
        // bits 0x1, 0x2, 0x4 and 0x8 in that order.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLikeCount((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelSubItems((ObservableList<TaggedViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelReplies((ObservableList<ImageItemViewModel2>) object, fieldId);
            case 3 :
                return onChangeViewModelComment((ObservableField<TopicCommentItemBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelLikeCount(ObservableInt ViewModelLikeCount, int fieldId) {
        // Only fieldId 0 marks the field dirty; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSubItems(ObservableList<TaggedViewModel> ViewModelSubItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelReplies(ObservableList<ImageItemViewModel2> ViewModelReplies, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelComment(ObservableField<TopicCommentItemBean> ViewModelComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable TopicCommentItemViewModel ViewModel) {
        this.viewModel  = ViewModel;
        synchronized(this) {
            // Bit 4 makes every group below re-read the new view model, re-register its four
            // observables and rebind the click commands.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock so updates arriving mid-bind set new bits for the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TopicCommentItemViewModel viewModel = this.viewModel;
        // avatar and images start as null so paths that skip their assignment, such as a comment
        // without a user, still bind null.
        String avatar = null;
        ObservableList images = null;
        BindingCommand goToUserCenter;
        BindingCommand<String> replyTopicComment;
        int replyVisibility;
        ObservableList replies;
        String replyCountText;
        BindingRecyclerViewAdapter imageAdapter;
        BindingRecyclerViewAdapter replyAdapter;
        String content;
        BindingCommand countClick;
        ItemBinding replyItemBinding;
        String nickname;
        BindingCommand<String> contentClick;
        BindingCommand reportComment;
        int floorMasterVisibility;
        String floorInfo;
        ItemBinding imageItemBinding;
        if ((dirtyFlags & 0x3fL) != 0) {
            // Commands are read only on a view-model or full rebind; otherwise they stay null and
            // the command block below is skipped.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                reportComment = viewModel.reportCommand;
                goToUserCenter = viewModel.userCommand;
                replyTopicComment = viewModel.replyCommand;
                countClick = viewModel.likeCommand;
                contentClick = viewModel.commentCommand;
            } else {
                reportComment = null;
                countClick = null;
                contentClick = null;
                goToUserCenter = null;
                replyTopicComment = null;
            }
            // Mask 0x31 means reply visibility field, view model or full rebind. With a null view
            // model the value stays 0, which is View.VISIBLE, so the reply layout shows.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableInt replyVisibilityField;
                if (viewModel != null) {
                    replyVisibilityField = viewModel.replyVisibility;
                } else {
                    replyVisibilityField = null;
                }
                updateRegistration(0, replyVisibilityField);
                if (replyVisibilityField != null) {
                    replyVisibility = replyVisibilityField.get();
                } else {
                    replyVisibility = 0;
                }
            } else {
                replyVisibility = 0;
            }
            // Mask 0x34 refreshes the image list's adapter, item binding and list, and registers
            // that list as local field 2.
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    imageAdapter = viewModel.imageAdapter;
                    imageItemBinding = viewModel.imageItemBinding;
                    images = viewModel.imageItems;
                } else {
                    imageAdapter = null;
                    imageItemBinding = null;
                    images = null;
                }
                updateRegistration(2, images);
            } else {
                imageAdapter = null;
                imageItemBinding = null;
                images = null;
            }
            // Mask 0x32 does the same for the reply list, registered as local field 1; a change to
            // one list leaves the other's adapter untouched.
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    replyAdapter = viewModel.replyAdapter;
                    replies = viewModel.replyItems;
                    replyItemBinding = viewModel.replyItemBinding;
                } else {
                    replies = null;
                    replyItemBinding = null;
                    replyAdapter = null;
                }
                updateRegistration(1, replies);
            } else {
                replyAdapter = null;
                replies = null;
                replyItemBinding = null;
            }
            // Mask 0x38 means comment field, view model or full rebind, and it drives all text,
            // badge and avatar values.
            long commentFlags = dirtyFlags & 0x38L;
            if (commentFlags != 0) {
                ObservableField<TopicCommentItemBean> commentField;
                if (viewModel != null) {
                    commentField = viewModel.comment;
                } else {
                    commentField = null;
                }
                updateRegistration(3, commentField);
                TopicCommentItemBean comment;
                if (commentField != null) {
                    comment = commentField.get();
                } else {
                    comment = null;
                }
                int replyCount;
                Boolean floorMaster;
                Long createTime;
                TopicUserBean userVo;
                int floor;
                // A null comment binds floor 0, reply count 0 and a null time, content and user.
                if (comment != null) {
                    floor = comment.floor;
                    createTime = comment.createTime;
                    content = comment.content;
                    userVo = comment.userVo;
                    floorMaster = comment.floorMaster;
                    replyCount = comment.replyCount;
                } else {
                    floorMaster = null;
                    createTime = null;
                    userVo = null;
                    content = null;
                    replyCount = 0;
                    floor = 0;
                }
                String time = DateFormatter.format(createTime);
                boolean isFloorMaster = NullSafeUtils.isTrue(floorMaster);
                String replyCountValue = String.valueOf(replyCount);
                if (commentFlags != 0) {
                    dirtyFlags |= isFloorMaster ? 0x80L : 0x40L;
                }
                if (userVo != null) {
                    avatar = userVo.avatar;
                    nickname = userVo.nickname;
                } else {
                    nickname = null;
                }
                // Example: floor 3 and the formatted time are passed as 3 and that time to the
                // floor_and_time string.
                floorInfo = String.format(floorText.getResources().getString(R.string.floor_and_time), Integer.valueOf(floor), time);
                // The badge shows only when isFloorMaster is true; otherwise it is GONE and takes
                // no space.
                floorMasterVisibility = isFloorMaster ? View.VISIBLE : View.GONE;
                // The count is turned into a string first, so replyCount 0 reaches BlockFormatter
                // as "0".
                replyCountText = BlockFormatter.formatCount(replyCountValue);
            } else {
                floorInfo = null;
                content = null;
                replyCountText = null;
                nickname = null;
                floorMasterVisibility = 0;
                avatar = null;
            }
        } else {
            floorInfo = null;
            content = null;
            replyCountText = null;
            avatar = null;
            nickname = null;
            reportComment = null;
            contentClick = null;
            countClick = null;
            imageItemBinding = null;
            goToUserCenter = null;
            replyTopicComment = null;
            imageAdapter = null;
            replyItemBinding = null;
            replies = null;
            replyAdapter = null;
            replyVisibility = 0;
            floorMasterVisibility = 0;
        }
        // Applied on the same 0x38 mask that computed these values, so these views are only set
        // from values computed in this pass.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.floorText, floorInfo);
            this.floorMasterBadge.setVisibility(floorMasterVisibility);
            TextViewBindingAdapter.setText(this.contentText, content);
            TextViewBindingAdapter.setText(this.countText, replyCountText);
            // The avatar may be null here, for a missing user or comment; ic_mine_default_avatar
            // is passed alongside it to ImageLoader.
            ImageLoader.loadImage(this.avatarImage, avatar, R.drawable.ic_mine_default_avatar);
            TextViewBindingAdapter.setText(this.nicknameText, nickname);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // A long press on the content, the reply list, the root or the reply layout runs the
            // same report command; short clicks route content, count, comment view and avatar to
            // their own commands.
            ViewClickBinder.bindLongClickListener(this.contentText, reportComment);
            ViewClickBinder.bindClickListener(this.contentText, contentClick, false);
            ViewClickBinder.bindClickListener(this.countText, countClick, false);
            ViewClickBinder.bindClickListener(this.commentView, replyTopicComment, false);
            ViewClickBinder.bindLongClickListener(this.replyRecycler, reportComment);
            ViewClickBinder.bindClickListener(this.avatarImage, goToUserCenter, false);
            ViewClickBinder.bindLongClickListener(this.rootLayout, reportComment);
            ViewClickBinder.bindLongClickListener(this.replyLayout, reportComment);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The reply list's layout manager does not depend on data, so it is created only on a
            // full rebind, not on every view-model change.
            ImageViewBinder.bindLayoutManager(this.replyRecycler, LayoutManagerFactory.linear());
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Rebinds the reply list when that list, the view model or a full rebind changed; with
            // no view model the list, item binding and adapter are all null.
            BindingRecyclerViewAdapters.setAdapter(this.replyRecycler, replyItemBinding, replies, replyAdapter, null, null, null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.replyLayout.setVisibility(replyVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The image list is rebound on its own mask 0x34, independent of the replies.
            BindingRecyclerViewAdapters.setAdapter(this.imagesRecycler, imageItemBinding, images, imageAdapter, null, null, null);
        }
    }
}
