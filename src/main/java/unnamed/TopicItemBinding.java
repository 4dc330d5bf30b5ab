/*
 * Binds one topic list item layout to a TopicImageItemVM: user info, title, time, follow button,
 * like, comment and share counts, an image grid, several visibility toggles and click commands.
 * Five observable fields of the vm are registered in slots 0–4, and a change in slot n sets dirty
 * bit 1<<n through onFieldChange; bit 32 marks a new vm and bit 64 a full rebind. executeBindings
 * takes and clears the bits under the lock, reads only the values whose bits are set, derives the
 * texts, and writes each group of views only when its mask matches.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.entity.topic.TopicItemUserBean;
import com.garvivan.forum.entity.topic.TopicListItemBean;
import com.garvivan.forum.view.ExpandTextView;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

public class TopicItemBinding extends TopicItemBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    /**
     * The only view field declared here; the other bound views come through the superclass
     * constructor.
     */
    @NonNull
    public final View detailView;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no expressions, mapped to slots 17–27 of the array mapBindings
        // fills.
        sViewsWithIds.put(R.id.topic_content_text, 17);
        sViewsWithIds.put(R.id.topic_single_image, 18);
        sViewsWithIds.put(R.id.topic_image_tag, 19);
        sViewsWithIds.put(R.id.topic_video_layout, 20);
        sViewsWithIds.put(R.id.topic_video_cover_portrait, 21);
        sViewsWithIds.put(R.id.topic_video_cover, 22);
        sViewsWithIds.put(R.id.topic_video_play_icon, 23);
        sViewsWithIds.put(R.id.topic_video_duration, 24);
        sViewsWithIds.put(R.id.topic_video_title, 25);
        sViewsWithIds.put(R.id.topic_comment_action, 26);
        sViewsWithIds.put(R.id.topic_like_action, 27);
    }

    public TopicItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 28 is the slot count: bound views at 0–16 and the id-only views at 17–27.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 28, sIncludes, sViewsWithIds));
    }

    public TopicItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 5 tells the base class how many observable slots to track, matching the ids 0–4 used by
        // updateRegistration.
        super(dataBindingComponent, view, 5, (ConstraintLayout) objArr[0], (View) objArr[15], (ShapeTextView) objArr[4], (AppCompatTextView) objArr[13], (AppCompatTextView) objArr[14], (AppCompatTextView) objArr[5], (ShapeTextView) objArr[19], (RecyclerView) objArr[7], (ConstraintLayout) objArr[10], (AppCompatTextView) objArr[11], (ShapedImageView) objArr[18], (ConstraintLayout) objArr[8], (ExpandTextView) objArr[17], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[6], (ShapedImageView) objArr[1], (AppCompatTextView) objArr[2], (ShapedImageView) objArr[22], (ShapedImageView) objArr[21], (AppCompatTextView) objArr[24], (ConstraintLayout) objArr[20], (ImageView) objArr[23], (AppCompatTextView) objArr[25], (LinearLayoutCompat) objArr[26], (LinearLayoutCompat) objArr[12], (LinearLayoutCompat) objArr[27], (View) objArr[9]);
        // Replaced straight away by invalidateAll, which leaves only bit 64 set.
        this.mDirtyFlags = -1L;
        this.itemLayout.setTag(null);
        this.clickArea.setTag(null);
        this.followButton.setTag(null);
        this.commentCountView.setTag(null);
        this.likeCountView.setTag(null);
        this.likeCountLabel.setTag(null);
        this.imageRecyclerView.setTag(null);
        this.imageListLayout.setTag(null);
        this.shareCountView.setTag(null);
        this.reportLayout.setTag(null);
        this.timeView.setTag(null);
        this.titleView.setTag(null);
        this.avatarView.setTag(null);
        this.nicknameView.setTag(null);
        this.imageLayout.setTag(null);
        this.detailView = (View) objArr[16];
        this.detailView.setTag(null);
        this.clickMask.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is the full-rebind bit: every mask on the vm's values in executeBindings
            // includes 0x40, so all groups are rebound.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Slot ids match the updateRegistration calls: 0 owner visibility, 1 list visibility, 2
        // topic item, 3 image item list, 4 detail visibility; each handler sets bit 1<<slot.
        if (i == 0) {
            return onChangeVmVisible((ObservableInt) obj, i2);
        }
        if (i == 1) {
            return onChangeVmFlag((ObservableInt) obj, i2);
        }
        if (i == 2) {
            return onChangeVmItem((ObservableField<TopicListItemBean>) obj, i2);
        }
        if (i == 3) {
            return onChangeVmCommand((ObservableList<ImageItemViewModel2>) obj, i2);
        }
        if (i != 4) {
            return false;
        }
        return onChangeVmCommentVisible((ObservableInt) obj, i2);
    }

    public final boolean onChangeVmVisible(ObservableInt observableInt, int i) {
        // Only property id 0, the whole-object change, marks the binding dirty; other ids return
        // false and cause no rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Slot 4, detailVisibility, sets bit 16; mask 0x70 then reapplies the visibility of
     * detailView.
     */
    public final boolean onChangeVmCommentVisible(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Slot 2, the topicItem field, sets bit 4 and so reruns every item-derived text under mask
     * 0x64.
     */
    public final boolean onChangeVmItem(ObservableField<TopicListItemBean> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Handles slot 3, the vm's itemViewModels list, and sets bit 8, which triggers the adapter
     * rebind under mask 0x68.
     */
    public final boolean onChangeVmCommand(ObservableList<ImageItemViewModel2> observableList, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 1, listVisibility, sets bit 2, matched by mask 0x62.
     */
    public final boolean onChangeVmFlag(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Variable id 2 is the vm; other ids are refused with false.
        if (2 != i) {
            return false;
        }
        setVm((TopicImageItemVM) obj);
        return true;
    }

    public void setVm(@Nullable TopicImageItemVM topicImageItemVM) {
        // Bit 32 marks a new vm; every mask that calls updateRegistration includes it, so all five
        // slots are re-registered against the new vm.
        this.mVm = topicImageItemVM;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        // Notifies property 2, the same id setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Bits are copied and cleared under the lock so changes arriving during this pass set
            // fresh bits for the next one.
            this.mDirtyFlags = 0L;
        }
        TopicImageItemVM vm = this.mVm;
        BindingCommand<String> userCommand;
        ObservableList itemViewModels;
        int followTextColor;
        int commentEmpty;
        int likeEmpty;
        int likeCount;
        int commentCount;
        int detailVisibility;
        BindingCommand imageCommand;
        BindingCommand<String> shareCommand;
        BindingCommand<String> replyCommand;
        BindingCommand reportCommand;
        int shareCount;
        String nickname;
        int listVisibility;
        BindingCommand<String> clickCommand;
        BindingCommand<String> refreshCommand;
        String followText;
        int ownerVisibility;
        int shareEmpty;
        ItemBinding itemBinding;
        BindingRecyclerViewAdapter imageAdapter;
        String avatar;
        String title;
        String timeText;
        // 0x7f covers bits 1 through 64, so any vm or field change enters here; bits 0x80 and up
        // are only added to the local copy below to pick text variants.
        if ((0x7fL & dirtyFlags) != 0L) {
            // 0x61 is full rebind, new vm or an owner visibility change.
            if ((dirtyFlags & 0x61L) != 0L) {
                ObservableInt ownerVisibilityField;
                if (vm != null) {
                    ownerVisibilityField = vm.ownerVisibility;
                } else {
                    ownerVisibilityField = null;
                }
                // Registers the field in slot 0 so its changes reach onFieldChange; a null vm
                // passes null, dropping any earlier listener in that slot.
                updateRegistration(0, ownerVisibilityField);
                if (ownerVisibilityField != null) {
                    ownerVisibility = ownerVisibilityField.get();
                } else {
                    ownerVisibility = 0;
                }
            } else {
                ownerVisibility = 0;
            }
            // Commands are plain fields, not observables, so they are reread only on a new vm or a
            // full rebind (0x60).
            if ((dirtyFlags & 0x60L) != 0L && vm != null) {
                replyCommand = vm.replyCommand;
                refreshCommand = vm.refreshCommand;
                imageCommand = vm.imageCommand;
                userCommand = vm.userCommand;
                reportCommand = vm.refreshCommand;
                clickCommand = vm.clickCommand;
                shareCommand = vm.shareCommand;
            } else {
                reportCommand = null;
                refreshCommand = null;
                replyCommand = null;
                clickCommand = null;
                shareCommand = null;
                imageCommand = null;
                userCommand = null;
            }
            // 0x62 adds the list visibility bit.
            if ((dirtyFlags & 0x62L) != 0L) {
                ObservableInt listVisibilityField;
                if (vm != null) {
                    listVisibilityField = vm.listVisibility;
                } else {
                    listVisibilityField = null;
                }
                updateRegistration(1, listVisibilityField);
                if (listVisibilityField != null) {
                    listVisibility = listVisibilityField.get();
                } else {
                    listVisibility = 0;
                }
            } else {
                listVisibility = 0;
            }
            // Under 0x68 the adapter, item binding and list are read together; only the list is
            // observable, in slot 3.
            if ((dirtyFlags & 0x68L) != 0L) {
                if (vm != null) {
                    imageAdapter = vm.imageAdapter;
                    itemBinding = vm.itemBinding;
                    itemViewModels = vm.itemViewModels;
                } else {
                    itemViewModels = null;
                    imageAdapter = null;
                    itemBinding = null;
                }
                updateRegistration(3, itemViewModels);
            } else {
                itemBinding = null;
                itemViewModels = null;
                imageAdapter = null;
            }
            // 0x64 is new vm, full rebind or a topicItem change; this one mask drives all
            // item-derived texts.
            long itemFlags = dirtyFlags & 0x64L;
            if (itemFlags != 0L) {
                ObservableField<TopicListItemBean> topicItemField;
                if (vm != null) {
                    topicItemField = vm.topicItem;
                } else {
                    topicItemField = null;
                }
                // Slot 2 watches the topicItem field, so setting a new bean on it sets bit 4.
                updateRegistration(2, topicItemField);
                TopicListItemBean bean;
                if (topicItemField != null) {
                    bean = topicItemField.get();
                } else {
                    bean = null;
                }
                Boolean isFollow;
                Long createTime;
                TopicItemUserBean user;
                if (bean != null) {
                    title = bean.title;
                    createTime = bean.createTime;
                    likeCount = bean.likeCount;
                    user = bean.user;
                    isFollow = bean.isFollow;
                    commentCount = bean.commentCount;
                    shareCount = bean.shareCount;
                } else {
                    // A null bean gives zero counts and null texts, so all three counters later
                    // show their resource labels.
                    shareCount = 0;
                    createTime = null;
                    user = null;
                    commentCount = 0;
                    likeCount = 0;
                    title = null;
                    isFollow = null;
                }
                timeText = DateFormatter.formatTime(createTime);
                // Each count of 0 selects its resource label; e.g. likeCount 0 gives likeEmpty 1,
                // so both like views get R.string.favour.
                if (likeCount == 0) {
                    likeEmpty = 1;
                } else {
                    likeEmpty = 0;
                }
                // A null isFollow unboxes to false, giving the not-followed text and color.
                boolean followed = ViewDataBinding.safeUnbox(isFollow);
                if (commentCount == 0) {
                    commentEmpty = 1;
                } else {
                    commentEmpty = 0;
                }
                if (shareCount == 0) {
                    shareEmpty = 1;
                } else {
                    shareEmpty = 0;
                }
                // Mark which text variant (resource or count) has to be bound below
                if (itemFlags != 0L) {
                    long withFlag;
                    long extraFlag;
                    // Like bits: empty sets 0x4000 and 0x10000, non-empty sets 0x2000 and 0x8000;
                    // only the non-empty pair feeds mask 0xa000 below.
                    if (likeEmpty != 0) {
                        withFlag = dirtyFlags | 0x4000L;
                        extraFlag = 65536L;
                    } else {
                        withFlag = dirtyFlags | 0x2000L;
                        extraFlag = 32768L;
                    }
                    // Only the local copy gains these bits; the field was already cleared, so they
                    // never outlive this pass.
                    dirtyFlags = withFlag | extraFlag;
                }
                if ((dirtyFlags & 0x64L) != 0L) {
                    long withFlag;
                    long extraFlag;
                    if (followed) {
                        withFlag = dirtyFlags | 0x1000L;
                        extraFlag = 262144L;
                    } else {
                        withFlag = dirtyFlags | 0x800L;
                        extraFlag = 131072L;
                    }
                    dirtyFlags = withFlag | extraFlag;
                }
                if ((dirtyFlags & 0x64L) != 0L) {
                    // Comment bits: 0x400 for empty, 0x200 for non-empty; only 0x200 makes the
                    // count string below.
                    if (commentEmpty != 0) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x64L) != 0L) {
                    // Share bits: 0x100 for empty, 0x80 for non-empty; only 0x80 makes the count
                    // string below.
                    if (shareEmpty != 0) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // A missing user leaves avatar and nickname null.
                if (user != null) {
                    avatar = user.avatar;
                    nickname = user.nickname;
                } else {
                    avatar = null;
                    nickname = null;
                }
                // Followed shows has_attention in secondary_text color; otherwise attention in
                // theme_primary.
                if (followed) {
                    followText = this.followButton.getResources().getString(R.string.has_attention);
                } else {
                    followText = this.followButton.getResources().getString(R.string.attention);
                }
                if (followed) {
                    followTextColor = ViewDataBinding.getColorFromResource(this.followButton, R.color.secondary_text);
                } else {
                    followTextColor = ViewDataBinding.getColorFromResource(this.followButton, R.color.theme_primary);
                }
            } else {
                // Defaults when the item is unchanged; they are never written, since the text
                // block below is gated by the same 0x64 mask.
                followTextColor = 0;
                nickname = null;
                shareCount = 0;
                timeText = null;
                avatar = null;
                shareEmpty = 0;
                commentCount = 0;
                likeCount = 0;
                followText = null;
                title = null;
                likeEmpty = 0;
                commentEmpty = 0;
            }
            // 0x70 adds the detail visibility bit, slot 4.
            if ((dirtyFlags & 0x70L) != 0L) {
                ObservableInt detailVisibilityField;
                if (vm != null) {
                    detailVisibilityField = vm.detailVisibility;
                } else {
                    detailVisibilityField = null;
                }
                updateRegistration(4, detailVisibilityField);
                if (detailVisibilityField != null) {
                    detailVisibility = detailVisibilityField.get();
                } else {
                    detailVisibility = 0;
                }
            } else {
                detailVisibility = 0;
            }
        } else {
            // No bit in 0x7f is set, so the view writes below are skipped.
            imageCommand = null;
            followTextColor = 0;
            avatar = null;
            title = null;
            shareCount = 0;
            followText = null;
            reportCommand = null;
            refreshCommand = null;
            replyCommand = null;
            timeText = null;
            clickCommand = null;
            shareCommand = null;
            userCommand = null;
            detailVisibility = 0;
            listVisibility = 0;
            imageAdapter = null;
            itemViewModels = null;
            itemBinding = null;
            shareEmpty = 0;
            commentCount = 0;
            likeCount = 0;
            ownerVisibility = 0;
            nickname = null;
            likeEmpty = 0;
            commentEmpty = 0;
        }
        // Count strings are made only for non-empty counts; e.g. shareCount 5 sets 0x80 and gives
        // "5", while 0 sets 0x100, stays null here and gets R.string.shared below.
        String shareText = (dirtyFlags & 0x80L) != 0L ? String.valueOf(shareCount) : null;
        String likeCountText;
        // 0xa000 is 0x2000 | 0x8000, both set only when likeCount is non-zero.
        if ((dirtyFlags & 0xa000L) != 0L) {
            likeCountText = String.valueOf(likeCount);
        } else {
            likeCountText = null;
        }
        String commentText = (dirtyFlags & 0x200L) != 0L ? String.valueOf(commentCount) : null;
        long itemFlags = dirtyFlags & 0x64L;
        String likeText;
        String likeLabelText;
        // Empty counts replace the null strings with resource labels; both like views share one
        // rule.
        if (itemFlags != 0L) {
            if (shareEmpty != 0) {
                shareText = this.shareCountView.getResources().getString(R.string.shared);
            }
            if (commentEmpty != 0) {
                commentText = this.commentCountView.getResources().getString(R.string.comment);
            }
            likeLabelText = likeEmpty != 0 ? this.likeCountLabel.getResources().getString(R.string.favour) : likeCountText;
            likeText = likeEmpty != 0 ? this.likeCountView.getResources().getString(R.string.favour) : likeCountText;
        } else {
            // Item unchanged: the texts are nulled but not applied, since the setText block uses
            // the same mask.
            commentText = null;
            likeLabelText = null;
            likeText = null;
            shareText = null;
        }
        // Click listeners follow the command reads: rebound only on a new vm or full rebind, with
        // null commands when the vm is null.
        if ((dirtyFlags & 0x60L) != 0L) {
            ViewClickBinder.bindClickListener(this.itemLayout, clickCommand, false);
            ViewClickBinder.bindClickListener(this.clickArea, clickCommand, false);
            ViewClickBinder.bindClickListener(this.followButton, replyCommand, false);
            ViewClickBinder.bindClickListener(this.likeCountView, shareCommand, false);
            ViewClickBinder.bindClickListener(this.likeCountLabel, shareCommand, false);
            ViewClickBinder.bindClickListener(this.shareCountView, refreshCommand, false);
            ViewClickBinder.bindClickListener(this.reportLayout, reportCommand, false);
            ViewClickBinder.bindClickListener(this.avatarView, userCommand, false);
            ViewClickBinder.bindClickListener(this.nicknameView, userCommand, false);
            ViewClickBinder.bindClickListener(this.imageLayout, imageCommand, false);
            ViewClickBinder.bindClickListener(this.clickMask, clickCommand, false);
        }
        // Texts, follow color and avatar are written only when the item bean may have changed.
        if (itemFlags != 0L) {
            TextViewBindingAdapter.setText(this.followButton, followText);
            this.followButton.setTextColor(followTextColor);
            TextViewBindingAdapter.setText(this.commentCountView, commentText);
            TextViewBindingAdapter.setText(this.likeCountView, likeText);
            TextViewBindingAdapter.setText(this.likeCountLabel, likeLabelText);
            TextViewBindingAdapter.setText(this.shareCountView, shareText);
            TextViewBindingAdapter.setText(this.timeView, timeText);
            TextViewBindingAdapter.setText(this.titleView, title);
            // The default avatar drawable is passed along with the avatar value, which may be
            // null.
            ImageLoader.loadImage(this.avatarView, avatar, R.drawable.ic_mine_default_avatar);
            TextViewBindingAdapter.setText(this.nicknameView, nickname);
        }
        // Only the visibility of followButton depends on ownerVisibility.
        if ((dirtyFlags & 0x61L) != 0L) {
            this.followButton.setVisibility(ownerVisibility);
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            // Set only on a full rebind (bit 64), not on each vm change, so the layout manager
            // from LayoutManagerFactory.grid(3) is made once per invalidateAll.
            ImageViewBinder.setLayoutManager(this.imageRecyclerView, LayoutManagerFactory.grid(3));
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            // Rebinds list, item binding and adapter together whenever the vm or its item list
            // changes; the last three arguments are null.
            BindingRecyclerViewAdapters.setAdapter(this.imageRecyclerView, itemBinding, itemViewModels, imageAdapter, null, null, null);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            // imageListLayout follows listVisibility (slot 1); detailView below follows
            // detailVisibility (slot 4).
            this.imageListLayout.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            this.detailView.setVisibility(detailVisibility);
        }
    }
}
