/*
 * Holds the views of the notice screen as final fields, each set once by the constructor that a
 * concrete binding calls, plus a view model slot for that binding to fill. titleBar and
 * toolbarLayout hold the same TitleBar, so both names reach one view.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;
import com.garvivan.forum.viewmodel.message.MessageNoticeVM;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binding base of activity_message_notice: two notice entries above the notice list with its
 * refresh layout, and the toolbar include (MessageNoticeActivity reads it as titleBar).
 */
public abstract class BaseMessageNoticeBinding extends ViewDataBinding {
    @NonNull
    public final ShapeConstraintLayout noticeEntryFirst;

    @NonNull
    public final ShapeConstraintLayout noticeEntrySecond;

    @NonNull
    public final LinearLayoutCompat noticeListContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TwinklingRefreshLayout refreshLayout;

    @NonNull
    public final TitleBar toolbarLayout;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Starts null; nothing in this class assigns it, so setting it is left to the concrete
     * binding's setViewModel.
     */
    @Bindable
    protected MessageNoticeVM mViewModel;

    protected BaseMessageNoticeBinding(Object bindingComponent, View root, int localFieldCount,
            ShapeConstraintLayout noticeEntryFirst, ShapeConstraintLayout noticeEntrySecond,
            LinearLayoutCompat noticeListContainer, RecyclerView recyclerView,
            TwinklingRefreshLayout refreshLayout, TitleBar toolbarLayout) {
        // The superclass keeps the root view and the count of observed local fields, and must run
        // before any field is set.
        super(bindingComponent, root, localFieldCount);
        this.noticeEntryFirst = noticeEntryFirst;
        this.noticeEntrySecond = noticeEntrySecond;
        this.noticeListContainer = noticeListContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbarLayout = toolbarLayout;
        // An alias, not a second view: both fields point to the toolbarLayout argument, so a
        // change made through either name shows on the same title bar.
        this.titleBar = toolbarLayout;
    }

    /**
     * Implemented by the concrete binding; the annotation allows null, which leaves the screen
     * without a view model.
     */
    public abstract void setViewModel(@Nullable MessageNoticeVM mViewModel);
}
