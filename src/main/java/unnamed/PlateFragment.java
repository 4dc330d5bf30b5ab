/*
 * Binds a plate's topic list to a TopicListVM that is scoped to this fragment. newInstance stores
 * the plate, position and sort order as arguments, and initView reads them back into the view
 * model before it registers bus events and loads the first page. initData then sends the view
 * model's share and image-tap events to the share dialog and the host's image preview. Later pages
 * load through onLoadMore once the list reports that its end was reached.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.garvivan.forum.viewmodel.topic.TopicListVM;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * One plate's topics on the circle detail page, 10 a page, loaded further as the list scrolls to
 * its end. The circle page refreshes it through the bus (TAG_CIRCLE_DETAIL_REFRESH_TOPIC with its
 * position).
 */
public class PlateFragment extends BaseMvvmFragment<FragmentTopicListLayoutBinding, TopicListVM> implements ShareListener, ScrollLoadRecyclerView.LoadMoreListener {

    /**
     * These keys must match those read in initView; the plate travels as a Serializable.
     */
    public static PlateFragment newInstance(CirclePlatesItemBean plate, int position, String sortMode) {
        PlateFragment fragment = new PlateFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("TAG_PLATE_WITH_PLATE", plate);
        bundle.putInt("TAG_PLATE_WITH_POSITION", position);
        bundle.putString("TAG_PLATE_WITH_SORT", sortMode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public TopicListVM createViewModel() {
        // The provider is keyed to this fragment, so each plate fragment gets its own view model
        // and list.
        TopicViewModelFactory factory = TopicViewModelFactory.getInstance(getActivity().getApplication());
        return new ViewModelProvider(this, factory).get(TopicListVM.class);
    }

    @Override
    public int getVariableId() {
        return 4;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_topic_list_layout;
    }

    @Override
    public void initView() {
        // setPlate builds the adapter, so it runs before the binding reads it and the list loads.
        viewModel.setPlate((CirclePlatesItemBean) getArguments().getSerializable("TAG_PLATE_WITH_PLATE"));
        // Passes the plate's position as the refresh filter, matching the position carried by the
        // bus refresh.
        viewModel.setRefreshFilter(getArguments().getInt("TAG_PLATE_WITH_POSITION"));
        String sortMode = getArguments().getString("TAG_PLATE_WITH_SORT");
        // A null or empty sort leaves the view model's own sortOrder untouched.
        if (!TextUtils.isEmpty(sortMode)) {
            viewModel.sortOrder.set(sortMode);
        }
        // Registers this fragment as the load-more listener so that onLoadMore fires.
        binding.recyclerView.setLoadingData(this);
        // Events are registered before the first load.
        viewModel.registerEvents();
        viewModel.loadTopics();
    }

    @Override
    public void initData() {
        viewModel.events.shareEvent.observe(this, shareBean ->
                showShareDialogWithBean(ShareMenuFactory.buildShareMenu(), ShareMenuFactory.buildCopyLinkMenu(), this, shareBean));
        // A tapped image opens the topic's images in the host's preview, at the tapped one.
        viewModel.events.itemSelectEvent.observe(this, item -> {
            // A null topic makes the tap do nothing.
            if (item.topicItem.get() != null) {
                previewImages(item.topicItem.get().images, item.clickedIndex);
            }
        });
    }

    private void previewImages(List<ImageVo> images, int index) {
        // A null or empty list, or an index out of range, opens nothing; for example, index 3 with
        // three images returns here.
        if (CollectionUtils.isEmpty(images) || index < 0 || index >= images.size()) {
            return;
        }
        List<LocalMedia> medias = new ArrayList<>();
        // Each image's src becomes both the real path and the path, and the order is kept, so
        // index still points at the tapped image.
        for (ImageVo image : images) {
            LocalMedia media = new LocalMedia();
            media.setRealPath(image.src);
            media.setPath(image.src);
            medias.add(media);
        }
        ((BaseActivity) getActivity()).selectPictures(index, medias);
    }

    @Override
    public void onLoadMore() {
        // Each call asks the view model for the next page of 10.
        viewModel.loadNextPage();
    }

    @Override
    public void onShareTypeSelected(SharedTypeEnum type) {
    }
}
