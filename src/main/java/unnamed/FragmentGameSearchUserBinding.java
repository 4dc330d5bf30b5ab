/*
 * Abstract base for the user search screen: it holds eight view references passed in by the
 * concrete binding, plus the bindable view model, and leaves setVm to the subclass.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.game.GameSearchUserVM;

/**
 * Binding base of fragment_game_search_user: the card of the user whose name matches the keyword (avatar,
 * nickname, follower and topic counts, follow button), the list of related users and the empty text.
 */
public abstract class FragmentGameSearchUserBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout userInfoLayout;

    @NonNull
    public final ShapedImageView avatarImage;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView followerCountText;

    @NonNull
    public final TextView topicCountText;

    @NonNull
    public final ShapeTextView followButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyView;

    /**
     * Written by the subclass's setVm and read in its executeBindings.
     */
    @Bindable
    protected GameSearchUserVM mVm;

    /**
     * The arguments are stored as they are; unlike the game search base, no included binding is
     * made contained, because none is passed.
     */
    protected FragmentGameSearchUserBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout userInfoLayout,
            ShapedImageView avatarImage,
            TextView nicknameText,
            TextView followerCountText,
            TextView topicCountText,
            ShapeTextView followButton,
            RecyclerView recyclerView,
            TextView emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.userInfoLayout = userInfoLayout;
        this.avatarImage = avatarImage;
        this.nicknameText = nicknameText;
        this.followerCountText = followerCountText;
        this.topicCountText = topicCountText;
        this.followButton = followButton;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    /**
     * Implementations must store the model, mark themselves dirty and request a rebind.
     */
    public abstract void setVm(@Nullable GameSearchUserVM vm);
}
