package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BarUtils;
import com.garvivan.forum.R;
import com.garvivan.forum.viewmodel.main.GameVM;

/**
 * Game tab of the main screen: GameVM's search bar and manage button over a pager with the
 * recommended list (page 0), the rankings (page 1) and coming soon (page 2) under their tabs.
 * GameVM takes the downloads that the pages' rows ask for.
 */
public class GameFragment extends BaseMvvmFragment<FragmentGameLayoutBinding, GameVM> {

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_game_layout;
    }

    @Override
    public int getVariableId() {
        return 4;
    }

    @Override
    public GameVM createViewModel() {
        return new ViewModelProvider(this, GameViewModelFactory.getInstance(getActivity().getApplication())).get(GameVM.class);
    }

    @Override
    public void initView() {
        // The main screen draws under the status bar, so the search bar starts below it.
        binding.getRoot().setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        String[] titles = {getString(R.string.game_recommend_item_edit), getString(R.string.game_ranking_hot),
                getString(R.string.coming_soon)};
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return new GameRecommendFragment();
                }
                return position == 1 ? GameRankingListFragment.newInstance() : new GameBeComingSoonFragment();
            }

            @Override
            public int getCount() {
                return titles.length;
            }
        });
        binding.tabLayout.setViewPager(binding.viewPager, titles);
        viewModel.registerEvents();
    }

    /** A game that a page's row asked for downloads once storage may be written, as in its detail. */
    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        viewModel.downloadEvent.observe(this, game -> new RxPermissions(getActivity())
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        viewModel.downloadGame(game);
                    } else {
                        showConfirmDialog(AlertDialogInfo.STORAGE);
                    }
                }));
    }
}
