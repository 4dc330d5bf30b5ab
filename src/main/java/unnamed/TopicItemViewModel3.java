package unnamed;

import androidx.annotation.NonNull;

import com.garvivan.forum.entity.game.UserVo;
import com.garvivan.forum.entity.topic.ImageVo;
import com.garvivan.forum.entity.topic.TopicListItemBean;
import com.garvivan.forum.viewmodel.home.HomeAttentionVM;
import com.garvivan.forum.viewmodel.home.HomeRecommendVM;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * A topic card of the home feeds (recommended and followed): the topic, the user the feed shows
 * it for, and the time of the feed entry. Up to three images are shown as tiles; index is the
 * tile the user picked, where an image preview starts. Clicks go to the feed's model.
 */
public class TopicItemViewModel3 extends TaggedViewModel<BaseViewModel> {

    public kc<TopicListItemBean> topic = new kc<>();

    public kc<UserVo> user = new kc<>();

    public kc<Long> createTime = new kc<>();

    public int index;

    public lc<ImageItemViewModel2> imageItems = new jc<>();

    public lr3 openDetailCommand = new lr3(() -> {
        TopicListItemBean bean = topic.e();
        if (bean == null) {
            return;
        }
        if (viewModel instanceof HomeRecommendVM) {
            ((HomeRecommendVM) viewModel).toTopicDetail(bean.id, TopicSearchItemVM.detailActivity(bean.type), false);
        } else if (viewModel instanceof HomeAttentionVM) {
            ((HomeAttentionVM) viewModel).toTopicDetail(bean.id, TopicSearchItemVM.detailActivity(bean.type), false);
        }
    });

    public lr3 commentCommand = new lr3(() -> {
        TopicListItemBean bean = topic.e();
        if (bean == null) {
            return;
        }
        if (viewModel instanceof HomeRecommendVM) {
            ((HomeRecommendVM) viewModel).toTopicDetail(bean.id, TopicSearchItemVM.detailActivity(bean.type), true);
        } else if (viewModel instanceof HomeAttentionVM) {
            ((HomeAttentionVM) viewModel).toTopicDetail(bean.id, TopicSearchItemVM.detailActivity(bean.type), true);
        }
    });

    public lr3 likeCommand = new lr3(() -> {
        if (topic.e() == null) {
            return;
        }
        if (viewModel instanceof HomeRecommendVM) {
            ((HomeRecommendVM) viewModel).toggleLike(this);
        } else if (viewModel instanceof HomeAttentionVM) {
            ((HomeAttentionVM) viewModel).toggleTopicLike(this);
        }
    });

    public lr3 shareCommand = new lr3(() -> {
        if (viewModel instanceof HomeRecommendVM) {
            ((HomeRecommendVM) viewModel).shareTopic(this);
        } else if (viewModel instanceof HomeAttentionVM) {
            ((HomeAttentionVM) viewModel).shareTopic(this);
        }
    });

    public lr3 userCommand = new lr3(() -> {
        if (user.e() == null) {
            return;
        }
        if (viewModel instanceof HomeRecommendVM) {
            ((HomeRecommendVM) viewModel).openPersonalPage(user.e().id);
        } else if (viewModel instanceof HomeAttentionVM) {
            ((HomeAttentionVM) viewModel).onUserClick(user.e());
        }
    });

    public lr3 menuCommand = new lr3(() -> {
        if (viewModel instanceof HomeAttentionVM) {
            ((HomeAttentionVM) viewModel).requestTopicMenu(this);
        }
    });

    public TopicItemViewModel3(@NonNull BaseViewModel viewModel, TopicListItemBean topic, UserVo user, Long createTime) {
        super(viewModel);
        this.topic.f(topic);
        this.user.f(user);
        this.createTime.f(createTime);
        if (topic != null && topic.images != null) {
            List<ImageVo> images = topic.images.size() > 3 ? topic.images.subList(0, 3) : topic.images;
            for (ImageVo image : images) {
                imageItems.add(new ImageItemViewModel2(viewModel, image, String.valueOf(topic.images.size())));
            }
        }
    }

    /** True in the followed-users feed, where the card's corner button closes the card. */
    public boolean isAttentionPage() {
        return viewModel instanceof HomeAttentionVM;
    }
}
