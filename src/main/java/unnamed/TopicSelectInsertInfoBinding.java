/*
 * Data-binding base for the topic insert-info picker. It exposes the root shape layout, three
 * scroll-loading lists, an included search tab bar binding, a button bar and the top title bar,
 * plus a field for the bound TopicSelectInsertInfoVM.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;
import com.garvivan.forum.viewmodel.topic.TopicSelectInsertInfoVM;

public abstract class TopicSelectInsertInfoBinding extends ViewDataBinding {

    @NonNull
    public final ShapeConstraintLayout root;

    @NonNull
    public final ScrollLoadRecyclerView rvFirst;

    @NonNull
    public final ScrollLoadRecyclerView rvSecond;

    @NonNull
    public final ScrollLoadRecyclerView rvThird;

    /**
     * Binding object of an included layout rather than a view; that layout's own views are reached
     * through it.
     */
    @NonNull
    public final SearchTabBarBinding insertInfoBar;

    @NonNull
    public final LinearLayoutCompat buttonBar;

    @NonNull
    public final TitleBar topBar;

    public TopicSelectInsertInfoVM viewModel;

    public TopicSelectInsertInfoBinding( Object _bindingComponent,  View _root, int _localFieldCount,
                                            ShapeConstraintLayout root,  ScrollLoadRecyclerView rv1,  ScrollLoadRecyclerView rv2,  ScrollLoadRecyclerView rv3,  SearchTabBarBinding bar,
                                            LinearLayoutCompat btnBar, TitleBar topBar) {
        // rv1, rv2 and rv3 map in order to rvFirst, rvSecond and rvThird, and bar to
        // insertInfoBar; the first three arguments go to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.rvFirst = rv1;
        this.rvSecond = rv2;
        this.rvThird = rv3;
        this.insertInfoBar = bar;
        this.buttonBar = btnBar;
        this.topBar = topBar;
    }


}
