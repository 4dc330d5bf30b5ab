/*
 * Wraps one search result bean and an optional keyword in observable fields for an item layout,
 * and turns the item's clicks into calls on the owning model. Each command checks the owner's type
 * when it runs, so the same item works under two different owners. Under an owner of neither type,
 * all three commands do nothing.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.activity.topic.TopicDetailActivity;
import com.garvivan.forum.activity.topic.TopicDetailV2Activity;
import com.garvivan.forum.activity.topic.TopicVideoActivity;
import com.garvivan.forum.entity.topic.TopicSearchItemBean;
import com.garvivan.forum.entity.topic.TopicTypeEnum;
import com.garvivan.forum.viewmodel.game.GameSearchTopicVM;
import com.garvivan.forum.viewmodel.topic.TopicSearchVM;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * A topic search result, in the topic search page and in the search page's topic tab. A click
 * opens the topic's detail screen for its type; like and share go to the search tab's model.
 */
public class TopicSearchItemVM extends TaggedViewModel<BaseViewModel> {

    public ObservableField<TopicSearchItemBean> item = new ObservableField<>();

    public ObservableField<String> keyword = new ObservableField<>();

    /**
     * A null bean stops the click before any owner is asked.
     */
    public BindingCommand itemClick = new BindingCommand(() -> {
        TopicSearchItemBean bean = item.get();
        if (bean == null) {
            return;
        }
        // TopicSearchVM gets the id and screen class; GameSearchTopicVM gets the same plus false.
        if (viewModel instanceof TopicSearchVM) {
            ((TopicSearchVM) viewModel).openTopicDetail(bean.id, detailActivity(bean.type));
        } else if (viewModel instanceof GameSearchTopicVM) {
            ((GameSearchTopicVM) viewModel).openTopicDetail(bean.id, detailActivity(bean.type), false);
        }
    });

    /**
     * Only a GameSearchTopicVM owner handles likes, and only while a bean is set.
     */
    public BindingCommand likeCommand = new BindingCommand(() -> {
        if (viewModel instanceof GameSearchTopicVM && item.get() != null) {
            ((GameSearchTopicVM) viewModel).onLikeClick(this);
        }
    });

    /**
     * Unlike like, this does not check for a bean, so the owner receives the item even when item
     * holds null.
     */
    public BindingCommand shareCommand = new BindingCommand(() -> {
        if (viewModel instanceof GameSearchTopicVM) {
            ((GameSearchTopicVM) viewModel).shareTopic(this);
        }
    });

    public TopicSearchItemVM(@NonNull BaseViewModel viewModel, TopicSearchItemBean bean) {
        // With no keyword given, the keyword field holds null.
        this(viewModel, bean, null);
    }

    public TopicSearchItemVM(@NonNull BaseViewModel viewModel, TopicSearchItemBean bean, String keyword) {
        super(viewModel);
        item.set(bean);
        this.keyword.set(keyword);
    }

    /** Separate-image topics have the V2 detail screen, video topics the video screen. */
    static Class<?> detailActivity(TopicTypeEnum type) {
        // Any other type, null included, falls through to TopicDetailActivity. For example,
        // SEPARATE_VIDEO fails the first test and returns TopicVideoActivity.
        if (type == TopicTypeEnum.SEPARATE_IMAGE) {
            return TopicDetailV2Activity.class;
        }
        if (type == TopicTypeEnum.SEPARATE_VIDEO) {
            return TopicVideoActivity.class;
        }
        return TopicDetailActivity.class;
    }
}
