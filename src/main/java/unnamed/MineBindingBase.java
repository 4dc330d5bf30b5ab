/*
 * Declares the data-binding base for the profile header of the mine tab. A concrete binding finds
 * the header's views in the inflated root and passes them to the constructor, which stores each in
 * a final field of the same name. The layout's vm variable is a MineVM, kept in mVm. The header
 * holds the background, the avatar, the nickname, the expandable introduction and the tag flow. It
 * also shows the following, follower and like counts, each with its caption view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.ExpandTextView;
import com.garvivan.forum.view.ZFlowLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.main.MineVM;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding base of include_mine_header_layout: the profile header of the mine tab (background,
 * avatar, nickname, introduction, tags and the following / fans / likes counts).
 */
public abstract class MineBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView followingCountView;
    @NonNull
    public final TextView followingLabel;
    @NonNull
    public final RelativeLayout attentionNumber;
    @NonNull
    public final ShapeTextView editUserInfo;
    @NonNull
    public final TextView followerCountView;
    @NonNull
    public final TextView followerLabel;
    @NonNull
    public final RelativeLayout fansNumber;
    @NonNull
    public final LinearLayout countLayout;
    @NonNull
    public final ImageView backgroundView;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final ShapeTextView editButton;
    @NonNull
    public final RoundedImageView avatarView;
    @NonNull
    public final ExpandTextView introView;
    @NonNull
    public final AppCompatTextView nicknameView;
    @NonNull
    public final ZFlowLayout tagLayout;
    @NonNull
    public final TextView likeCountView;
    @NonNull
    public final TextView likeLabel;
    @NonNull
    public final RelativeLayout infoLayout;

    @Bindable
    protected MineVM mVm;

    /**
     * The eighteen view parameters are positional, so a concrete binding must pass them in exactly
     * this order; two swapped views of the same type would still compile but would fill the wrong
     * fields.
     */
    protected MineBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView followingCountView, TextView followingLabel, RelativeLayout attentionNumber,
            ShapeTextView editUserInfo, TextView followerCountView, TextView followerLabel,
            RelativeLayout fansNumber, LinearLayout countLayout, ImageView backgroundView,
            ImageView shareButton, ShapeTextView editButton, RoundedImageView avatarView,
            ExpandTextView introView, AppCompatTextView nicknameView, ZFlowLayout tagLayout,
            TextView likeCountView, TextView likeLabel, RelativeLayout infoLayout) {
        // localFieldCount goes to the data-binding superclass as the number of observables the
        // concrete binding tracks.
        super(bindingComponent, root, localFieldCount);
        this.followingCountView = followingCountView;
        this.followingLabel = followingLabel;
        this.attentionNumber = attentionNumber;
        this.editUserInfo = editUserInfo;
        this.followerCountView = followerCountView;
        this.followerLabel = followerLabel;
        this.fansNumber = fansNumber;
        this.countLayout = countLayout;
        this.backgroundView = backgroundView;
        this.shareButton = shareButton;
        this.editButton = editButton;
        this.avatarView = avatarView;
        this.introView = introView;
        this.nicknameView = nicknameView;
        this.tagLayout = tagLayout;
        this.likeCountView = likeCountView;
        this.likeLabel = likeLabel;
        this.infoLayout = infoLayout;
    }

    /**
     * Each concrete binding implements this for the layout's vm variable.
     */
    public abstract void setVm(@Nullable MineVM vm);
}
