/*
 * Holds the views of the game evaluation screen, which FragmentGameEvaluateLayoutBindingImpl fills
 * from its bindings array. These are the tab strip, the comment list, the filter text, the avatar
 * and title that start writing, the included game info section, the rating bar and the container
 * whose visibility follows the vm's empty state. It also holds the view model they are bound to.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.SegmentTabLayout;
import com.garvivan.forum.view.RatingBar;
import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.view.supertext.CircleImageView;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.game.GameEvaluateVM;

public abstract class FragmentGameEvaluateLayoutBinding extends ViewDataBinding {

    @NonNull
    public final SegmentTabLayout tabLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ScrollLoadRecyclerView recyclerView;

    @NonNull
    public final ShapeTextView textView;

    @NonNull
    public final CircleImageView avatarImage;

    /**
     * An included binding; the subclass hands it the vm and runs its pending work together with
     * its own.
     */
    @NonNull
    public final GameInfoBinding gameInfo;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final LinearLayoutCompat container;

    /**
     * Set through setVm in the subclass, which also marks the binding dirty; a direct assignment
     * schedules no rebind.
     */
    public GameEvaluateVM viewModel;

    public FragmentGameEvaluateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
                                                            , SegmentTabLayout tabLayout, ConstraintLayout rootLayout, ScrollLoadRecyclerView recyclerView
                                                            , ShapeTextView textView, AppCompatTextView gameIntroduction, CircleImageView avatarImage
                                                            , GameInfoBinding gameInfo, AppCompatTextView titleText, RelativeLayout mainLayout
                                                            , RatingBar ratingBar, LinearLayoutCompat container) {
        // _localFieldCount is the number of observable slots the subclass watches; the Impl passes
        // four.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.avatarImage = avatarImage;
        this.gameInfo = gameInfo;
        this.titleText = titleText;
        this.ratingBar = ratingBar;
        this.container = container;
    }

}
