package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.garvivan.forum.BR;
import com.garvivan.forum.entity.game.GameDetailBean;
import com.garvivan.forum.viewmodel.game.GameFragmentDetailVM;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The detail tab of GameDetailActivity: the game's summary as the activity had it when the tab
 * was made, and the related games, reloaded when the game is updated; "more" opens them all.
 */
public class GameSummaryFragment extends BaseMvvmFragment<FragmentGameDetailLayoutBinding, GameFragmentDetailVM> {

    /** Rows of related games: each row gets its game (id 2) and this tab's view model (id 4). */
    public final BindingRecyclerViewAdapter<GameDetailBean.RelatedRecommendListBean> recommendAdapter = new BindingRecyclerViewAdapter<>();

    public static GameSummaryFragment newInstance(Bundle bundle) {
        GameSummaryFragment fragment = new GameSummaryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public GameFragmentDetailVM createViewModel() {
        GameViewModelFactory factory = GameViewModelFactory.getInstance(getActivity().getApplication());
        return new ViewModelProvider(this, factory).get(GameFragmentDetailVM.class);
    }

    @Override
    public int getVariableId() {
        return 4;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_game_detail_layout;
    }

    @Override
    public void initView() {
        GameDetailBean detail = (GameDetailBean) getArguments().getSerializable("TAG_TO_GAME_DETAIL_WITH_SUMMARY");
        String gameId = getArguments().getString("TAG_TO_GAME_WRITING_WITH_GAME_ID");
        viewModel.gameDetail.set(detail);
        viewModel.gameIdLive.set(gameId);
        recommendAdapter.setItemBinding(ItemBinding.<GameDetailBean.RelatedRecommendListBean>of(BR.viewModel, R.layout.item_game_detail_recommend_layout).bindExtra(BR.vm, viewModel));
        binding.recommendList.setAdapter(recommendAdapter);
        if (detail != null && detail.relatedRecommendList != null) {
            showRecommends(detail.relatedRecommendList);
        }
        binding.getRoot().findViewById(R.id.ll_more).setOnClickListener(v -> showAllRecommends());
        viewModel.registerMessengers();
        viewModel.loadRecommendList(gameId);
    }

    /** The related games page takes the detail with its related list, as the tab has it. */
    private void showAllRecommends() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("TAG_TO_GAME_RELATED_WITH_GAME_RELATED", viewModel.gameDetail.get());
        startActivityWithBundle(com.garvivan.forum.activity.game.GameRelatedRecommendActivity.class, bundle);
    }

    @Override
    public void initData() {
        viewModel.uiEvents.recommendListEvent.observe(this, this::showRecommends);
    }

    private void showRecommends(List<GameDetailBean.RelatedRecommendListBean> list) {
        recommendAdapter.setItems(list);
    }
}
