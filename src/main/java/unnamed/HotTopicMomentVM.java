/*
 * Wraps one hot moment bean for layout binding, sends clicks to the parent GameCircleVM, and acts
 * as a collection predicate that matches another item in the same circle.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.garvivan.forum.entity.gamecircle.HotTopicMomentItemBean;
import com.garvivan.forum.viewmodel.main.GameCircleVM;
import androidx.databinding.ObservableField;

//热门话题里面热门动态viewModel
public class HotTopicMomentVM extends ViewModelHolder<GameCircleVM> implements CollectionUtils.Predicate<HotTopicMomentVM> {
	public ObservableField<HotTopicMomentItemBean> momentLiveData = new ObservableField<>();

	/**
	 * Bound to onCircleClick, which opens the circle detail page for this moment's circle and
	 * topic.
	 */
	public BindingCommand<String> joinCommand = new BindingCommand<>(this::onCircleClick);

	/**
	 * Bound to onTopicClick, which hands the whole item, not just its bean, to the parent's
	 * onJoinClick.
	 */
	public BindingCommand<String> topicCommand = new BindingCommand<>(this::onTopicClick);


	public HotTopicMomentVM(@NonNull GameCircleVM viewModel, HotTopicMomentItemBean bean) {
		super(viewModel);
		this.momentLiveData.set(bean);
	}

	private void onCircleClick(){
		// Ignored when the bean or its circle info is null.
		HotTopicMomentItemBean bean = momentLiveData.get();
		if(bean==null||bean.circleInfo==null){
			return;
		}
		viewModel.toCircleDetail(bean.circleInfo.id,bean.topicId);
	}

	private void onTopicClick(){
		viewModel.onJoinClick(this);
	}

	@Override
	public boolean evaluate(HotTopicMomentVM hotTopicMomentVM) {
		// A missing bean or circle on either side counts as no match, so two items that both lack
		// circle info never match.
		if(momentLiveData.get()==null||hotTopicMomentVM.momentLiveData.get()==null
				||momentLiveData.get().circleInfo==null||hotTopicMomentVM.momentLiveData.get().circleInfo==null){
			return false;
		}
		// Only circle ids are compared, so two moments in one circle match even if their topics
		// differ.
		return momentLiveData.get().circleInfo.id.equals(hotTopicMomentVM.momentLiveData.get().circleInfo.id);
	}
}
