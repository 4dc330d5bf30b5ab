/*
 * Builds a three-page pager of ranking lists with titled tabs, using a view model from the game
 * view model factory. initView reads the titles from string resources, then sets an adapter that
 * makes each page's fragment on demand and reports as many pages as titles, and finally ties the
 * tab strip to the pager.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.garvivan.forum.R;
import com.garvivan.forum.viewmodel.game.GameRankingListVM;

/**
 * The game tab's rankings: the hot (page 0), new (page 1) and reservation (page 2) rankings in a
 * pager under their tabs.
 */
public class GameRankingListFragment extends BaseMvvmFragment<FragmentGameRankingListBinding, GameRankingListVM> {

    public static GameRankingListFragment newInstance() {
        Bundle args = new Bundle();
        GameRankingListFragment fragment = new GameRankingListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_game_ranking_list;
    }

    @Override
    public int getVariableId() {
        return 4;
    }

    @Override
    public GameRankingListVM createViewModel() {
        return new ViewModelProvider(this, GameViewModelFactory.getInstance(getActivity().getApplication())).get(GameRankingListVM.class);
    }

    @Override
    public void initView() {
        String[] titles = {getString(R.string.game_recommend_high_hot), getString(R.string.game_ranking_new),
                getString(R.string.game_reservation)};
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps off-screen pages below RESUMED, so only the
        // visible ranking page reaches onResume.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return GameRankingHotFragment.newInstance();
                }
                // Any position other than 0 and 1 gets the reservation page, so a fourth title
                // without a new branch here would show a second reservation page.
                return position == 1 ? GameRankingNewFragment.newInstance() : GameRankingReservationFragment.newInstance();
            }

            @Override
            public int getCount() {
                return titles.length;
            }
        });
        // The same titles array sizes both the adapter and the tabs, which keeps the tab count
        // equal to the page count.
        binding.tabLayout.setViewPager(binding.viewPager, titles);
    }
}
