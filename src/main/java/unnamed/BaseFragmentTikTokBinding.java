/*
 * Keeps the screen's single vertical pager as a final field set by the constructor. setViewModel
 * is left to the concrete subclass, and this base holds no view-model field of its own.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.videoPlay.VerticalViewPager;
import com.garvivan.forum.viewmodel.topic.TikTokVM;

/**
 * Binding base of activity_tik_tok: one vertical pager of videos.
 */
public abstract class BaseFragmentTikTokBinding extends ViewDataBinding {
    @NonNull
    public final VerticalViewPager verticalViewPager;

    protected BaseFragmentTikTokBinding(Object bindingComponent, View root, int localFieldCount,
            VerticalViewPager verticalViewPager) {
        super(bindingComponent, root, localFieldCount);
        this.verticalViewPager = verticalViewPager;
    }

    public abstract void setViewModel(@Nullable TikTokVM viewModel);
}
