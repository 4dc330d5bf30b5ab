package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.viewmodel.topic.TopicDetailV2VM;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding base of activity_topic_detail_v2: the top bar include, the app bar holding the topic
 * header include and the comment tab include, the comment list (in contentLayout, which the
 * skeleton covers while loading) and the bottom bar include.
 */
public abstract class TopicDetailV2Binding extends ViewDataBinding {
    @NonNull
    public final IncludeTopicDetailV2ToolbarLayoutBinding topBar;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final IncludeTopicDetailV2HeaderLayoutBinding header;
    @NonNull
    public final IncludeTopicDetailV2TabLayoutBinding tabBar;
    @NonNull
    public final View contentLayout;
    @NonNull
    public final ScrollLoadRecyclerView commentList;
    @NonNull
    public final IncludeTopicDetailV2FooterLayoutBinding bottomBar;
    @Bindable
    protected TopicDetailV2VM mVm;

    protected TopicDetailV2Binding(Object bindingComponent, View root, int localFieldCount,
            IncludeTopicDetailV2ToolbarLayoutBinding topBar,
            AppBarLayout appBar,
            IncludeTopicDetailV2HeaderLayoutBinding header,
            IncludeTopicDetailV2TabLayoutBinding tabBar,
            View contentLayout,
            ScrollLoadRecyclerView commentList,
            IncludeTopicDetailV2FooterLayoutBinding bottomBar) {
        super(bindingComponent, root, localFieldCount);
        this.topBar = topBar;
        this.appBar = appBar;
        this.header = header;
        this.tabBar = tabBar;
        this.contentLayout = contentLayout;
        this.commentList = commentList;
        this.bottomBar = bottomBar;
    }

    public abstract void setVm(@Nullable TopicDetailV2VM vm);
}
