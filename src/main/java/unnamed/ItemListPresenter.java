/*
 * Adds per-row work to the library adapter's bind. After the usual variable binding, it finds the
 * row's topic_content view, fills it by topic type and sets its click. It returns early when the
 * row has no topic or no such view. One DiscussionTopicAdapter, built once with the listener,
 * serves the content of every row.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.R;
import com.garvivan.forum.entity.topic.TopicListItemBean;
import com.garvivan.forum.view.ExpandTextView;
import com.garvivan.forum.viewmodel.item.mine.MineTopicSupportVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Binds the liked-topic rows: the content text (segmented topics built as in the discussion
 * lists) and a tap on it, which opens the topic's detail screen for its type.
 */
public class ItemListPresenter extends BindingRecyclerViewAdapter<LikedTopicItemViewModel> {
    public final MineTopicSupportVM listener;
    public final DiscussionTopicAdapter contentBinder;

    public ItemListPresenter(MineTopicSupportVM listener) {
        this.listener = listener;
        this.contentBinder = new DiscussionTopicAdapter(listener, null, listener);
    }

    @Override
    public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, LikedTopicItemViewModel item) {
        // The library bind runs first, so the row's variables are set before the content view is
        // touched.
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        TopicListItemBean bean = item.entity.get();
        ExpandTextView content = binding.getRoot().findViewById(R.id.topic_content);
        if (bean == null || content == null) return;
        // Separate video and image topics get segmented content and are then ellipsized. Other
        // types show the plain content, or an empty string when it is null.
        switch (bean.getTopicTypeEnum()) {
            case SEPARATE_VIDEO:
            case SEPARATE_IMAGE:
                contentBinder.bindSeparateContent(bean, content);
                content.ellipsizeText();
                break;
            default:
                content.setCloseText(bean.content == null ? "" : bean.content);
                break;
        }
        // The listener replaces any earlier one on the recycled view and captures this row's bean,
        // passing its id and type.
        content.setOnClickListener(v -> listener.onTopicTypeSelected(bean.id, bean.type));
    }
}
