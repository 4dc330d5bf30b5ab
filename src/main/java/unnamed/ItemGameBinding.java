/*
 * Data binding class for a game list item. Four observable fields of GameDetailViewModel (game
 * data, count visibility, time and user) and the view model itself are tracked through bits in
 * dirtyFlags. Change callbacks and setViewModel set bits and request a rebind. executeBindings
 * reads and clears the bits, recomputes only the values whose inputs changed and pushes them to
 * the views. Because executeBindings re-registers each observable it reads, a newly set view
 * model's fields are watched from the next binding pass onward.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garvivan.forum.entity.game.UserVo;
import com.garvivan.forum.entity.home.HomeGameBean;
import com.garvivan.forum.entity.home.HomeGameVo;
import com.garvivan.forum.entity.topic.ImageVo;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

public class ItemGameBinding extends ItemGameBindingBase {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView iconImage;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * These two ids have no binding expressions; they only reserve slots 13 and 14 of the array
     * built by mapBindings so the base class can receive those views.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {

        viewsWithIds.put(R.id.home_game_bottom_layout, 13);

        viewsWithIds.put(R.id.tv_game_type, 14);

    }

    /**
     * Bits 1, 2, 4 and 8 mark the game, count, time and user fields; 0x10 marks a new view model;
     * 0x20 means rebind everything. Bits from 0x40 upward are set only on the local copy inside
     * executeBindings to record which branch of a condition was taken.
     */
    public long dirtyFlags = -1;

    public ItemGameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {

        // 15 is the size of the view array: indexes 0 to 12 are views with expressions and 13 and
        // 14 come from viewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, includes, viewsWithIds));

    }

    public ItemGameBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {

        // 4 is the number of observable local fields, matching ids 0 to 3 used in onFieldChange
        // and updateRegistration.
        super(bindingComponent, view, 4, (AppCompatTextView) objArr[11], (ShapeTextView) objArr[7], (ShapedImageView) objArr[5], (ShapeConstraintLayout) objArr[13], (AppCompatTextView) objArr[6], (AppCompatTextView) objArr[14], (AppCompatTextView) objArr[10], (ShapeTextView) objArr[8], (AppCompatTextView) objArr[12], (ShapedImageView) objArr[1], (AppCompatTextView) objArr[2], (AppCompatTextView) objArr[9]);

        // Clearing the tags removes the markers that mapBindings used to find each view, leaving
        // the tags free for other use.
        this.commentCountText.setTag(null);

        this.editorRecommendTag.setTag(null);

        this.coverImage.setTag(null);

        this.gameNameText.setTag(null);

        this.likeCountText.setTag(null);

        this.popularTag.setTag(null);

        this.shareCountText.setTag(null);

        this.avatarImage.setTag(null);

        this.nicknameText.setTag(null);

        this.wantPlayText.setTag(null);

        this.rootLayout = (ConstraintLayout) objArr[0];

        this.rootLayout.setTag(null);

        this.titleText = (AppCompatTextView) objArr[3];

        this.titleText.setTag(null);

        this.iconImage = (AppCompatImageView) objArr[4];

        this.iconImage.setTag(null);

        setRootTag(view);

        // Marks every binding dirty so the first frame shows the view model's values, not the
        // layout's defaults.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            // 0x20 is included in every mask executeBindings checks (0x30, 0x31, 0x32, 0x34,
            // 0x38), so every view is rebound.
            this.dirtyFlags = 32L;

        }

        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            // Any bit still set means executeBindings has not yet run since the last change.
            if (this.dirtyFlags != 0) {

                return true;

            }

            return false;

        }

    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {

        if (i == 0) {

            return onChangeViewModelGame((ObservableField) obj, i2);

        }

        if (i == 1) {

            return onChangeViewModelCount((ObservableInt) obj, i2);

        }

        if (i == 2) {

            return onChangeViewModelViewCount((ObservableField) obj, i2);

        }

        if (i != 3) {

            return false;

        }

        return onChangeViewModelUser((ObservableField) obj, i2);

    }

    public final boolean onChangeViewModelViewCount(ObservableField<Long> observableField, int i) {

        // Only property id 0 (the whole field) marks the binding dirty; other property ids are
        // ignored and return false.
        if (i != 0) {

            return false;

        }

        synchronized (this) {

            // Bit 4 belongs to the time field registered under id 2, which drives the publish
            // text.
            this.dirtyFlags |= 4;

        }

        return true;

    }

    public final boolean onChangeViewModelGame(ObservableField<HomeGameVo> observableField, int i) {

        if (i != 0) {

            return false;

        }

        synchronized (this) {

            this.dirtyFlags |= 1;

        }

        return true;

    }

    public final boolean onChangeViewModelCount(ObservableInt observableInt, int i) {

        if (i != 0) {

            return false;

        }

        synchronized (this) {

            this.dirtyFlags |= 2;

        }

        return true;

    }

    public final boolean onChangeViewModelUser(ObservableField<UserVo> observableField, int i) {

        if (i != 0) {

            return false;

        }

        synchronized (this) {

            this.dirtyFlags |= 8;

        }

        return true;

    }

    public void setViewModel(@Nullable GameDetailViewModel vm) {

        this.viewModel = vm;

        synchronized (this) {

            // Bit 0x10 is in every mask, so swapping the view model rebinds every view, including
            // the click commands that are plain fields and cannot notify on their own.
            this.dirtyFlags |= 0x10L;

        }

        // 4 is the same variable id that setVariable accepts.
        notifyPropertyChanged(4);

        super.requestRebind();

    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {

        // Any other variable id is not handled here and returns false so the caller can try
        // elsewhere.
        if (4 != i) {

            return false;

        }

        setViewModel((GameDetailViewModel) obj);

        return true;

    }

    @Override
    public void executeBindings() {

        long dirty;

        // Taking the flags and zeroing them under the lock means a change that arrives while
        // bindings run sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {

            dirty = this.dirtyFlags;

            this.dirtyFlags = 0;

        }

        GameDetailViewModel vm = this.viewModel;

        int shareCountZero;

        int shareCount;

        String nickname;

        int likeCountZero;

        int countVisibility;

        BindingCommand userCommand;

        String publishText;

        int editorRecommendVisibility;

        String name;

        int commentCount;

        int likeCount;

        String src;

        String avatar;

        String wantPlayLabel;

        int commentCountZero;

        int popularVisibility;

        BindingCommand iconCommand;

        BindingCommand itemCommand;

        BindingCommand wantPlayCommand;

        // 0x3f covers the six input bits; with none set, every value takes the defaults in the
        // final else branch.
        if ((0x3fL & dirty) != 0) {

            // Commands are read only when the view model itself changed or everything was
            // invalidated, since they have no observable to signal changes.
            if ((dirty & 0x30L) != 0 && vm != null) {

                itemCommand = vm.itemCommand;

                userCommand = vm.userCommand;

                wantPlayCommand = vm.wantPlayCommand;

                iconCommand = vm.iconCommand;

            } else {

                itemCommand = null;

                userCommand = null;

                wantPlayCommand = null;

                iconCommand = null;

            }

            // 0x31 means the game field, the view model or a full invalidation changed; every
            // value drawn from the game entry depends on these.
            long gameDirty = dirty & 0x31L;

            if (gameDirty != 0) {

                ObservableField<HomeGameVo> gameField;

                if (vm != null) {

                    gameField = vm.data;

                } else {

                    gameField = null;

                }

                // Moves the id 0 listener to the current view model's field; with a null field the
                // old listener is simply dropped.
                updateRegistration(0, gameField);

                HomeGameVo gameVo;

                if (gameField != null) {

                    gameVo = gameField.get();

                } else {

                    gameVo = null;

                }

                HomeGameBean game;

                Boolean wantPlayFlag;

                if (gameVo != null) {

                    game = gameVo.game;

                    wantPlayFlag = gameVo.wantPlayFlag;

                } else {

                    game = null;

                    wantPlayFlag = null;

                }

                Integer likeCountValue;

                Boolean editorRecommend;

                Boolean popular;

                Integer commentCountValue;

                Integer shareCountValue;

                ImageVo portraitImage;

                if (game != null) {

                    likeCountValue = game.likeCount;

                    editorRecommend = game.editorRecommend;

                    popular = game.popular;

                    commentCountValue = game.commentCount;

                    name = game.name;

                    shareCountValue = game.shareCount;

                    portraitImage = game.portraitImage;

                } else {

                    name = null;

                    shareCountValue = null;

                    portraitImage = null;

                    likeCountValue = null;

                    editorRecommend = null;

                    popular = null;

                    commentCountValue = null;

                }

                boolean wantPlay = NullSafeUtils.isTrue(wantPlayFlag);

                if (gameDirty != 0) {

                    // These high bits on the local copy record which way a condition went; only
                    // 0x40, 0x1000 and 0x4000 are read later to decide whether a count gets
                    // formatted.
                    dirty |= wantPlay ? 512L : 256L;

                }

                // safeUnbox turns a null Integer into 0, so a missing count is treated as zero.
                likeCount = ViewDataBinding.safeUnbox(likeCountValue);

                boolean isEditorRecommend = NullSafeUtils.isTrue(editorRecommend);

                boolean isPopular = NullSafeUtils.isTrue(popular);

                commentCount = ViewDataBinding.safeUnbox(commentCountValue);

                shareCount = ViewDataBinding.safeUnbox(shareCountValue);

                if (wantPlay) {

                    wantPlayLabel = wantPlayText.getResources().getString(R.string.has_want_to_play);

                } else {

                    wantPlayLabel = wantPlayText.getResources().getString(R.string.want_to_play);

                }

                if ((dirty & 0x31L) != 0) {

                    dirty |= isEditorRecommend ? 2048L : 1024L;

                }

                if ((dirty & 0x31L) != 0) {

                    dirty |= isPopular ? 131072L : 65536L;

                }

                if (portraitImage != null) {

                    src = portraitImage.src;

                } else {

                    src = null;

                }

                // A zero count is shown as a label instead of a number, for example likeCount 0
                // shows the do_like string while 12 shows the formatted "12".
                likeCountZero = likeCount == 0 ? 1 : 0;

                popularVisibility = 8;

                // 0 and 8 are View.VISIBLE and View.GONE: each tag shows only when its flag is
                // true and stays gone when the flag is false or null.
                editorRecommendVisibility = isEditorRecommend ? 0 : 8;

                if (isPopular) {

                    popularVisibility = 0;

                }

                commentCountZero = commentCount == 0 ? 1 : 0;

                shareCountZero = shareCount == 0 ? 1 : 0;

                if ((dirty & 0x31L) != 0) {

                    // For likeCount 12 this sets 0x4000, which later selects
                    // BlockFormatter.format("12"); for 0 it sets 0x8000 and the label is used
                    // instead.
                    dirty |= likeCountZero != 0 ? 0x8000L : 0x4000L;

                }

                if ((dirty & 0x31L) != 0) {

                    dirty |= commentCountZero != 0 ? 0x2000L : 0x1000L;

                }

                if ((dirty & 0x31L) != 0) {

                    dirty |= shareCountZero != 0 ? 0x80L : 0x40L;

                }

            } else {

                // These defaults are never shown, because every game-derived view update below is
                // guarded by the same 0x31 mask.
                wantPlayLabel = null;

                shareCount = 0;

                src = null;

                likeCount = 0;

                likeCountZero = 0;

                editorRecommendVisibility = 0;

                commentCountZero = 0;

                commentCount = 0;

                name = null;

                popularVisibility = 0;

                shareCountZero = 0;

            }

            // 0x32 covers the count-visibility field and view model changes; the value sets
            // visibility on all three count texts together.
            if ((dirty & 0x32L) != 0) {

                ObservableInt countField;

                if (vm != null) {

                    countField = vm.countVisibility;

                } else {

                    countField = null;

                }

                updateRegistration(1, countField);

                if (countField != null) {

                    countVisibility = countField.get();

                } else {

                    countVisibility = 0;

                }

            } else {

                countVisibility = 0;

            }

            if ((dirty & 0x34L) != 0) {

                ObservableField<Long> timeField;

                if (vm != null) {

                    timeField = vm.time;

                } else {

                    timeField = null;

                }

                updateRegistration(2, timeField);

                // The formatted time is placed into the time_and_want_play_label template, and the
                // result is written to titleText.
                String timeText = DateFormatter.format(timeField != null ? timeField.get() : null);

                publishText = String.format(titleText.getResources().getString(R.string.time_and_want_play_label), timeText);

            } else {

                publishText = null;

            }

            // 0x38 covers the user field; a missing user or field leaves avatar and nickname null.
            if ((dirty & 0x38L) != 0) {

                ObservableField<UserVo> userField;

                if (vm != null) {

                    userField = vm.user;

                } else {

                    userField = null;

                }

                updateRegistration(3, userField);

                UserVo userVo;

                if (userField != null) {

                    userVo = userField.get();

                } else {

                    userVo = null;

                }

                if (userVo != null) {

                    avatar = userVo.avatar;

                    nickname = userVo.nickname;

                } else {

                    nickname = null;

                    avatar = null;

                }

            } else {

                nickname = null;

                avatar = null;

            }

        } else {

            nickname = null;

            editorRecommendVisibility = 0;

            wantPlayLabel = null;

            countVisibility = 0;

            avatar = null;

            itemCommand = null;

            src = null;

            userCommand = null;

            wantPlayCommand = null;

            iconCommand = null;

            name = null;

            popularVisibility = 0;

            likeCount = 0;

            commentCount = 0;

            commentCountZero = 0;

            likeCountZero = 0;

            shareCountZero = 0;

            publishText = null;

            shareCount = 0;

        }

        // Each count is formatted only when its non-zero bit was set above; otherwise the text
        // stays null and the label is chosen instead.
        String shareText = (dirty & 0x40L) != 0 ? BlockFormatter.format(String.valueOf(shareCount)) : null;

        String likeText;

        if ((dirty & 0x4000L) != 0) {

            likeText = BlockFormatter.format(String.valueOf(likeCount));

        } else {

            likeText = null;

        }

        String commentText = (dirty & 0x1000L) != 0 ? BlockFormatter.format(String.valueOf(commentCount)) : null;

        long gameDirty = dirty & 0x31L;

        String commentDisplay;

        String likeDisplay;

        if (gameDirty != 0) {

            // A share count of 0 replaces the number with the shared label, mirroring the comment
            // and like choices just below.
            if (shareCountZero != 0) {

                shareText = shareCountText.getResources().getString(R.string.shared);

            }

            commentDisplay = commentCountZero != 0 ? commentCountText.getResources().getString(R.string.comment) : commentText;

            likeDisplay = likeCountZero != 0 ? likeCountText.getResources().getString(R.string.do_like) : likeText;

        } else {

            shareText = null;

            commentDisplay = null;

            likeDisplay = null;

        }

        if (gameDirty != 0) {

            TextViewBindingAdapter.setText(this.commentCountText, commentDisplay);

            this.editorRecommendTag.setVisibility(editorRecommendVisibility);

            // The cover gets 0 as the third argument, while the avatar below gets a default avatar
            // drawable.
            ImageLoader.loadImage(this.coverImage, src, 0);

            TextViewBindingAdapter.setText(this.gameNameText, name);

            TextViewBindingAdapter.setText(this.likeCountText, likeDisplay);

            this.popularTag.setVisibility(popularVisibility);

            TextViewBindingAdapter.setText(this.shareCountText, shareText);

            TextViewBindingAdapter.setText(this.wantPlayText, wantPlayLabel);

        }

        // Applied only when the count field or view model changed, so a game update alone leaves
        // the visibility as it was.
        if ((0x32L & dirty) != 0) {

            this.commentCountText.setVisibility(countVisibility);

            this.likeCountText.setVisibility(countVisibility);

            this.shareCountText.setVisibility(countVisibility);

        }

        if ((0x38L & dirty) != 0) {

            ImageLoader.loadImage(this.avatarImage, avatar, R.drawable.ic_mine_default_avatar);

            TextViewBindingAdapter.setText(this.nicknameText, nickname);

        }

        // Five views take click commands: the avatar and nickname share userCommand, while the
        // root, icon and want-play text each get their own.
        if ((dirty & 0x30L) != 0) {

            ViewClickBinder.bindClickListener(avatarImage, userCommand, false);

            ViewClickBinder.bindClickListener(nicknameText, userCommand, false);

            ViewClickBinder.bindClickListener(wantPlayText, wantPlayCommand, false);

            ViewClickBinder.bindClickListener(rootLayout, itemCommand, false);

            ViewClickBinder.bindClickListener(iconImage, iconCommand, false);

        }

        if ((dirty & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, publishText);

        }

    }

}
