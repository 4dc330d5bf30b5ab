/*
 * Connects a topic detail toolbar to a TopicDetailVM. It shows the topic author's name and avatar,
 * the follow button's text, color and visibility, whether the join-topic view is shown, and the
 * click commands on three views. Two observables are watched: local field 0 for the follow
 * button's visibility and local field 1 for the TopicDetailBean. Their change callbacks set bits
 * 0x1 and 0x2 in mDirtyFlags. Replacing the view model sets 0x4, and a full refresh sets 0x8.
 * executeBindings takes and clears these bits, rereads each group whose mask matches, and applies
 * the results to the views.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.entity.topic.TopicDetailBean;
import com.garvivan.forum.entity.topic.TopicUserBean;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.topic.TopicDetailVM;
import androidx.databinding.ObservableField;

public class TopicDetailBinding extends TopicDetailBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * Bits: 0x1 for local field 0, 0x2 for local field 1, 0x4 for a new view model and 0x8 for a
     * full refresh. These give the masks 0xD, 0xE and 0xC used in executeBindings.
     */
    public long mDirtyFlags;
    @NonNull
    public final Toolbar toolbar;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar_title_layout, 6);
        viewsWithIds.put(R.id.title_edit, 7);
        viewsWithIds.put(R.id.toolbar_more_icon, 8);
    }

    public TopicDetailBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // Nine view slots: indices 0–5 are found through their binding tags and 6–8 through
        // viewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, TopicDetailBinding.includes, TopicDetailBinding.viewsWithIds));
    }

    public TopicDetailBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 2 passed to the base class is the number of observed local fields, matching cases 0
        // and 1 in onFieldChange.
        super(dataBindingComponent, view, 2, (ShapeTextView)array[5], (RelativeLayout)array[4], (AppCompatImageView)array[1], (AppCompatImageView)array[8], (AppCompatTextView)array[7], (LinearLayoutCompat)array[6], (ShapedImageView)array[2], (AppCompatTextView)array[3]);
        this.mDirtyFlags = -1L;
        this.followAll.setTag((Object)null);
        this.joinTopic.setTag((Object)null);
        this.likeStatus.setTag((Object)null);
        // Slot 0, the root Toolbar, is kept as a field of this class.
        this.toolbar = (Toolbar)array[0];
        this.toolbar.setTag((Object)null);
        this.topicUserAvatar.setTag((Object)null);
        this.topicUserName.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is 0x8, which every mask includes, so the next pass rebinds everything.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 1 is the topic detail observable and local field 0 is the follow button's
        // visibility; any other id returns false.
        switch (localFieldId) {
            case 1: {
                return this.onChangeVmTopicDetail((ObservableField<TopicDetailBean>)object, fieldId);
            }
            case 0: {
                return this.onChangeVmPageIndex((ObservableInt)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Variable id 4 is the view model, and it is the id notified in setVm.
        if (4 != variableId) {
            return false;
        }
        this.setVm((TopicDetailVM)variable);
        return true;
    }

    @Override
    public void setVm(@Nullable final TopicDetailVM vm) {
        this.mVm = vm;
        synchronized (this) {
            // 0x4 falls inside all three masks, so every group rereads from the new view model.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public final boolean onChangeVmTopicDetail(final ObservableField<TopicDetailBean> observableField, final int fieldId) {
        // Only the whole-value notification (fieldId 0) marks the topic detail group dirty,
        // through bit 0x2.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    public final boolean onChangeVmPageIndex(final ObservableInt observableInt, final int fieldId) {
        // A whole-value change here sets 0x1, which only mask 0xD picks up, so only the follow
        // button's visibility is refreshed.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are taken and cleared inside the lock so that changes arriving during the
            // pass set new bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final TopicDetailVM vm = this.mVm;
        BindingCommand loadMoreCommand;
        int followAllVisibility;
        String nickname;
        int followTextColor;
        int joinTopicVisibility;
        BindingCommand likeCommand;
        String followText;
        BindingCommand followCommand;
        String avatar;
        // 0xF covers the four dirty bits; when none is set, only defaults are assigned and nothing
        // is applied.
        if ((0xFL & dirtyFlags) != 0x0L) {
            // Commands are plain fields, so they follow only 0xC (new view model or full refresh).
            // onFollowCommand, onBackCommand and onAuthorCommand end up on followAll, likeStatus
            // and topicUserAvatar respectively.
            if ((dirtyFlags & 0xCL) != 0x0L && vm != null) {
                followCommand = vm.onFollowCommand;
                loadMoreCommand = vm.onAuthorCommand;
                likeCommand = vm.onBackCommand;
            } else {
                followCommand = null;
                likeCommand = null;
                loadMoreCommand = null;
            }
            // 0xD combines field bit 0x1 with 0xC. The registered observable is
            // bottomBarVisibility, and its value sets the followAll view's visibility, falling
            // back to 0 (View.VISIBLE) when absent.
            if ((dirtyFlags & 0xDL) != 0x0L) {
                ObservableInt bottomBarVisibility;
                if (vm != null) {
                    bottomBarVisibility = vm.bottomBarVisibility;
                } else {
                    bottomBarVisibility = null;
                }
                this.updateRegistration(0, bottomBarVisibility);
                if (bottomBarVisibility != null) {
                    followAllVisibility = bottomBarVisibility.get();
                } else {
                    followAllVisibility = 0;
                }
            } else {
                followAllVisibility = 0;
            }
            // 0xE combines field bit 0x2 with 0xC. Every value derived from the topic detail is
            // rebuilt together, and a null view model, observable or bean yields null user fields.
            long topicDetailDirty = dirtyFlags & 0xEL;
            if (topicDetailDirty != 0x0L) {
                ObservableField<TopicDetailBean> topicDetail;
                if (vm != null) {
                    topicDetail = vm.topicDetail;
                } else {
                    topicDetail = null;
                }
                this.updateRegistration(1, topicDetail);
                TopicDetailBean topicDetailBean;
                if (topicDetail != null) {
                    topicDetailBean = topicDetail.get();
                } else {
                    topicDetailBean = null;
                }
                Boolean followedFlag;
                TopicUserBean user;
                if (topicDetailBean != null) {
                    followedFlag = topicDetailBean.followedFlag;
                    user = topicDetailBean.user;
                } else {
                    user = null;
                    followedFlag = null;
                }
                // safeUnbox turns a null followedFlag into false, so a missing bean shows the
                // not-followed state.
                boolean followed = ViewDataBinding.safeUnbox(followedFlag);
                boolean showJoinTopic = NullSafeUtils.isTrue(followedFlag);
                if (topicDetailDirty != 0x0L) {
                    long textFlags;
                    long colorFlag;
                    if (followed) {
                        textFlags = dirtyFlags | 0x20L;
                        colorFlag = 128L;
                    } else {
                        textFlags = dirtyFlags | 0x10L;
                        colorFlag = 64L;
                    }
                    dirtyFlags = textFlags | colorFlag;
                }
                if ((dirtyFlags & 0xEL) != 0x0L) {
                    dirtyFlags |= showJoinTopic ? 512L : 256L;
                }
                if (user != null) {
                    nickname = user.nickname;
                    avatar = user.avatar;
                } else {
                    nickname = null;
                    avatar = null;
                }
                // Followed topics get the secondary_text color; otherwise the follow button uses
                // theme_primary.
                followTextColor = ViewDataBinding.getColorFromResource(this.followAll, followed ? R.color.secondary_text : R.color.theme_primary);
                // The text is has_attention when followed and attention otherwise, read from the
                // follow button's own resources.
                followText = this.followAll.getResources().getString(followed ? R.string.has_attention : R.string.attention);
                // 0 is View.VISIBLE and 8 is View.GONE.
                joinTopicVisibility = showJoinTopic ? 0 : 8;
            } else {
                // These defaults are never applied, because the same 0xE mask guards the writes
                // below.
                followTextColor = 0;
                avatar = null;
                joinTopicVisibility = 0;
                nickname = null;
                followText = null;
            }
        } else {
            // Nothing is dirty, so these values only satisfy definite assignment and none of them
            // reaches a view.
            followTextColor = 0;
            avatar = null;
            followCommand = null;
            joinTopicVisibility = 0;
            followAllVisibility = 0;
            nickname = null;
            likeCommand = null;
            followText = null;
            loadMoreCommand = null;
        }
        // The follow text, its color, the join-topic visibility, the avatar and the nickname are
        // all written together whenever the 0xE group was recomputed.
        if ((0xEL & dirtyFlags) != 0x0L) {
            TextBindingAdapter.setText(this.followAll, followText);
            this.followAll.setTextColor(followTextColor);
            this.joinTopic.setVisibility(joinTopicVisibility);
            // Passes the avatar string and the default avatar drawable to ImageLoader for the
            // author image.
            ImageLoader.loadImage(this.topicUserAvatar, avatar, R.drawable.ic_mine_default_avatar);
            TextBindingAdapter.setText(this.topicUserName, nickname);
        }
        // The follow button's visibility is applied separately under 0xD, so a bottomBarVisibility
        // change does not rewrite its text or color.
        if ((0xDL & dirtyFlags) != 0x0L) {
            this.followAll.setVisibility(followAllVisibility);
        }
        // The three click listeners are rebound only on a new view model or a full refresh; a null
        // view model binds null commands.
        if ((dirtyFlags & 0xCL) != 0x0L) {
            ViewClickBinder.bindClickListener(this.followAll, followCommand, false);
            ViewClickBinder.bindClickListener(this.likeStatus, likeCommand, false);
            ViewClickBinder.bindClickListener(this.topicUserAvatar, loadMoreCommand, false);
        }
    }
}
