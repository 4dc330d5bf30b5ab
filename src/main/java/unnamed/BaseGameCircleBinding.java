/*
 * Holds the views of the circle fragment's top section as final fields, each assigned once in the
 * constructor, plus the public view-model field mVm. Two pairs of fields are aliases rather than
 * separate views: joinedHeadView is the same object as scrollTitle, and momentList is the same as
 * recyclerView. That is why the constructor takes ten views but fills twelve fields.
 */
package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.view.ObservableScrollView;
import com.garvivan.forum.view.supertext.SuperText;
import com.garvivan.forum.viewmodel.main.GameCircleVM;

/**
 * Binding base of include_circle_fragment_top_layout: the rows of joined and hot circles and the
 * moment list. GameCircleFragment reads some views under other names than its binding class:
 * joinedHeadView is scrollTitle and momentList is recyclerView.
 */
public abstract class BaseGameCircleBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout circleRowTop;

    @NonNull
    public final LinearLayout circleRowBottom;

    @NonNull
    public final HorizontalScrollView horizontalScrollView;

    @NonNull
    public final SuperText horizontalTitle;

    @NonNull
    public final LinearLayout joinedRowTop;

    @NonNull
    public final LinearLayout joinedRowBottom;

    @NonNull
    public final ObservableScrollView scrollView;

    @NonNull
    public final SuperText scrollTitle;

    @NonNull
    public final SuperText joinedHeadView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView momentList;

    @NonNull
    public final AppCompatTextView listTitle;

    public GameCircleVM mVm;

    public BaseGameCircleBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout circleRowTop, LinearLayout circleRowBottom, HorizontalScrollView horizontalScrollView,
            SuperText horizontalTitle, LinearLayout joinedRowTop, LinearLayout joinedRowBottom,
            ObservableScrollView scrollView, SuperText scrollTitle, RecyclerView recyclerView,
            AppCompatTextView listTitle) {
        super(bindingComponent, root, localFieldCount);
        this.circleRowTop = circleRowTop;
        this.circleRowBottom = circleRowBottom;
        this.horizontalScrollView = horizontalScrollView;
        this.horizontalTitle = horizontalTitle;
        this.joinedRowTop = joinedRowTop;
        this.joinedRowBottom = joinedRowBottom;
        this.scrollView = scrollView;
        this.scrollTitle = scrollTitle;
        // Filled from the scrollTitle argument; there is no separate argument for it.
        this.joinedHeadView = scrollTitle;
        this.recyclerView = recyclerView;
        // Both names reach the same RecyclerView, so an adapter or layout manager set through
        // either one is the one that is shown.
        this.momentList = recyclerView;
        this.listTitle = listTitle;
    }

    public abstract void setVm(GameCircleVM vm);
}
