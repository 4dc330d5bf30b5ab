package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.entity.mine.MyTopicListItemBean;
import com.garvivan.forum.view.ExpandTextView;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Binds the favourite-topic rows (FavoriteTopicItem) of a topic list: the content text, which the
 * row's binding leaves to code, and a tap on the card or its text, which reports the topic to the
 * listener. Other rows (the empty placeholder) keep their plain binding.
 */
public class MyTopicAdapter extends BindingRecyclerViewAdapter<TaggedViewModel> {
    public MyTopicItemClickListener listener;
    public BaseViewModel viewModel;
    /** Builds segmented content the same way as the user's own topic list. */
    public final TopicListAdapter contentBinder;

    public MyTopicAdapter(MyTopicItemClickListener listener, BaseViewModel viewModel) {
        this.listener = listener;
        this.viewModel = viewModel;
        this.contentBinder = new TopicListAdapter(listener, viewModel);
    }

    @Override
    public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, TaggedViewModel item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        if (!(item instanceof FavoriteTopicItem)) return;
        MyTopicListItemBean bean = ((FavoriteTopicItem) item).topic.get();
        if (bean == null) return;

        View root = binding.getRoot();
        root.setOnClickListener(v -> onTopicClick(bean));
        ExpandTextView contentView = root.findViewById(R.id.tv_content);
        if (contentView == null) return;
        contentView.setAvailableWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(64));
        contentView.setMaxLines(3);
        switch (bean.getTopicTypeEnum()) {
            case SEPARATE_IMAGE:
            case SEPARATE_VIDEO:
                contentBinder.bindSeparateContent(bean, contentView);
                contentView.ellipsizeText();
                break;
            default:
                contentView.setExpandClickListener(v -> onTopicClick(bean));
                contentView.setCloseText(StringUtils.isEmpty(bean.content) ? "" : bean.content);
                break;
        }
        contentView.setVisibility(contentView.getText().length() == 0 ? View.GONE : View.VISIBLE);
        contentView.setOnClickListener(v -> onTopicClick(bean));
    }

    private void onTopicClick(MyTopicListItemBean bean) {
        if (listener != null) {
            listener.onMyTopicItemSelected(bean);
        }
    }
}
