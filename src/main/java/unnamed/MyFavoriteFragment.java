/*
 * Shows the topics a user marked as favourite, with the view model built by
 * MyReplyViewModelFactory. initView reads the user id and the visible flag that newInstance
 * stored, works out whether the signed-in user is on their own page, passes both values to the
 * view model and starts the first load; scrolling to the end asks for the next page. initData
 * wires sharing, row taps and sign-in changes, and a sign-in on the own page switches the view
 * model to the new user id and loads again from the first page.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.garvivan.forum.entity.shared.SharedTypeEnum;
import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.viewmodel.mine.MyFavoriteVM;

/**
 * A user's favourite topics (a tab of the mine page), 10 a page. visible false (the owner hides
 * the list) shows the placeholder instead of loading.
 */
public class MyFavoriteFragment extends BaseMvvmFragment<MyFavoriteBinding, MyFavoriteVM> implements ShareListener, ScrollLoadRecyclerView.LoadMoreListener {

    /** True when a signed-in user views their own favourites. */
    public boolean isSelfProfile = false;

    /**
     * The two keys are read back in initView and in the sign-in observer, so they must stay the
     * same in all three places.
     */
    public static MyFavoriteFragment newInstance(String userId, boolean visible) {
        MyFavoriteFragment fragment = new MyFavoriteFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_MY_FAVORITE_PAGE_WITH_USER_ID", userId);
        bundle.putBoolean("TAG_TO_MY_FAVORITE_PAGE_VISIBLE", visible);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public MyFavoriteVM createViewModel() {
        MyReplyViewModelFactory factory = MyReplyViewModelFactory.getInstance(getActivity().getApplication());
        // Scoped to this fragment, so the view model lives as long as the fragment and is kept
        // across configuration changes.
        return new ViewModelProvider(this, factory).get(MyFavoriteVM.class);
    }

    @Override
    public int getVariableId() {
        return 4;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_my_favorite;
    }

    @Override
    public void initView() {
        String userId = getArguments().getString("TAG_TO_MY_FAVORITE_PAGE_WITH_USER_ID");
        // False when signed out or when userId is null or empty; TextUtils.isEmpty is checked
        // first, so equals never runs on a null userId.
        isSelfProfile = AppPreferences.isLoggedIn() && !TextUtils.isEmpty(userId) && userId.equals(AppPreferences.getUserId());
        // The user id and the visible flag are both set before the first loadTopics starts.
        viewModel.topicTypeLiveData.set(userId);
        viewModel.loggedInLiveData.set(getArguments().getBoolean("TAG_TO_MY_FAVORITE_PAGE_VISIBLE"));
        binding.recyclerView.setLoadingData(this);
        viewModel.registerUpdateListeners();
        viewModel.loadTopics();
    }

    @Override
    public void initData() {
        // Opens the share dialog with the share and copy-link menus, with this fragment as the
        // ShareListener.
        viewModel.uiEvents.shareEvent.observe(this, shareBean ->
                showShareDialogWithBean(ShareMenuFactory.buildShareMenu(), ShareMenuFactory.buildCopyLinkMenu(), this, shareBean));
        // A tapped row opens its topic.
        viewModel.uiEvents.selectedItemEvent.observe(this, item -> viewModel.onMyTopicItemSelected(item.topic.get()));
        // A sign-in reloads the own page for the user now signed in, as MyReplyFragment does.
        viewModel.getUC().getStateEvent().observe(this, login -> {
            String userId = getArguments().getString("TAG_TO_MY_FAVORITE_PAGE_WITH_USER_ID");
            if (login && AppPreferences.isLoggedIn()) {
                // Once true it stays true. Example: the page opened with an empty user id while
                // signed out; after sign-in isEmpty is true, so it becomes the own page and
                // reloads. Opened for another user's id, it stays false and nothing reloads.
                isSelfProfile = isSelfProfile || TextUtils.isEmpty(userId) || userId.equals(AppPreferences.getUserId());
            }
            if (login && AppPreferences.isLoggedIn() && isSelfProfile) {
                viewModel.topicTypeLiveData.set(AppPreferences.getUserId());
                // The page counter is reset before loading, so the new user's list starts from its
                // first page.
                viewModel.resetPage();
                viewModel.loadTopics();
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Called by the ScrollLoadRecyclerView, which initView registers this fragment with
        // through setLoadingData.
        viewModel.loadNextPage();
    }

    @Override
    public void onShareTypeSelected(SharedTypeEnum type) {
    }
}
