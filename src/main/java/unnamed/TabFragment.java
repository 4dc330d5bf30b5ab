/*
 * Shows one plate's topics inside a discussion pager. newInstance packs the plate, its pager
 * position, the discussion id and the title into the arguments; initView unpacks them into the
 * DiscussionChildListVM, hooks up scroll-to-end loading and starts the first load; initData
 * answers the view model's share and image-select events. onLoadMore then asks the view model for
 * each further page.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.CollectionUtils;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.entity.shared.SharedTypeEnum;
import com.garvivan.forum.entity.topic.CirclePlatesItemBean;
import com.garvivan.forum.entity.topic.ImageVo;
import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.viewmodel.topic.DiscussionChildListVM;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * One plate's topics inside a discussion (DiscussionListActivity's pager), 10 a page, loaded
 * further as the list scrolls to its end.
 */
public class TabFragment extends BaseMvvmFragment<FragmentDiscussionListLayoutBinding, DiscussionChildListVM> implements ShareListener, ScrollLoadRecyclerView.LoadMoreListener {

    public static TabFragment newInstance(CirclePlatesItemBean plate, int position, String discussionId, String title) {
        TabFragment fragment = new TabFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones initView reads; kept in the arguments, the values come
        // back when the system recreates the fragment.
        bundle.putSerializable("TAG_DISCUSSION_TAB_WITH_PLATE", plate);
        bundle.putInt("TAG_DISCUSSION_TAB_WITH_POSITION", position);
        bundle.putString("TAG_DISCUSSION_TAB_WITH_ID", discussionId);
        bundle.putString("TAG_DISCUSSION_TAB_WITH_TITLE", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public DiscussionChildListVM createViewModel() {
        TopicViewModelFactory factory = TopicViewModelFactory.getInstance(getActivity().getApplication());
        return new ViewModelProvider(this, factory).get(DiscussionChildListVM.class);
    }

    @Override
    public int getVariableId() {
        return 4;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_discussion_list_layout;
    }

    @Override
    public void initView() {
        Bundle args = getArguments();
        // selectPlate builds the adapter, so it runs before the binding reads it and the list loads.
        viewModel.selectPlate((CirclePlatesItemBean) args.getSerializable("TAG_DISCUSSION_TAB_WITH_PLATE"));
        viewModel.targetPosition = args.getInt("TAG_DISCUSSION_TAB_WITH_POSITION");
        // The topic list is asked for by the discussion's title.
        viewModel.keyword.set(args.getString("TAG_DISCUSSION_TAB_WITH_TITLE"));
        viewModel.extraText.set(args.getString("TAG_DISCUSSION_TAB_WITH_ID"));
        // Makes this fragment the list's load-more listener, so reaching the end of the list calls
        // onLoadMore.
        binding.recyclerView.setLoadingData(this);
        // Event and update listeners are registered before loadTopicList starts the first request.
        viewModel.registerEvents();
        viewModel.registerUpdateListener();
        viewModel.loadTopicList();
    }

    @Override
    public void initData() {
        // Each share event opens the share sheet with the share menu and the copy-link menu, with
        // this fragment as its listener.
        viewModel.uiEvents.shareEvent.observe(this, shareBean ->
                showShareDialogWithBean(ShareMenuFactory.buildShareMenu(), ShareMenuFactory.buildCopyLinkMenu(), this, shareBean));
        // A tapped image opens the topic's images in the host's preview, at the tapped one.
        viewModel.uiEvents.selectEvent.observe(this, item -> {
            // topicItem is an observable holder that can be empty; without this check reading its
            // images would throw a NullPointerException.
            if (item.topicItem.get() != null) {
                previewImages(item.topicItem.get().images, item.clickedPosition);
            }
        });
    }

    private void previewImages(List<ImageVo> images, int index) {
        // Nothing opens for a null or empty image list or an index outside it; with 3 images,
        // index 3 is rejected since valid indexes run 0 to 2.
        if (CollectionUtils.isEmpty(images) || index < 0 || index >= images.size()) {
            return;
        }
        List<LocalMedia> medias = new ArrayList<>();
        for (ImageVo image : images) {
            // Each image's src becomes both the real path and the path of a new LocalMedia, and
            // list order is kept so index still points at the tapped image.
            LocalMedia media = new LocalMedia();
            media.setRealPath(image.src);
            media.setPath(image.src);
            medias.add(media);
        }
        ((BaseActivity) getActivity()).selectPictures(index, medias);
    }

    @Override
    public void onLoadMore() {
        // Called by the recycler view at the end of the list; which page comes next is tracked by
        // the view model.
        viewModel.loadNextPage();
    }

    @Override
    public void onShareTypeSelected(SharedTypeEnum type) {
    }
}
