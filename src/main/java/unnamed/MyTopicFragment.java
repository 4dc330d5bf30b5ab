/*
 * Shows one user's topics with paged loading. newInstance stores the user id in the arguments;
 * initView reads it back, decides whether this is the signed-in user's own page, and starts the
 * first load, while the scroll list calls onLoadMore for later pages. initData wires the view
 * model's events: a share request ends in the share sheet, whose owner menu depends on
 * isSelfProfile. The user's choice comes back through onShareTypeSelected to pin, change
 * visibility or delete the selected topic. A sign-in event can turn the page into the own page and
 * reload it from the first page.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.garvivan.forum.entity.mine.MyTopicListItemBean;
import com.garvivan.forum.entity.shared.SharedTypeEnum;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.viewmodel.mine.MyTopicVM;

/**
 * A user's topics (the first tab of the mine page): the drafts header, then the topics, 10 a page.
 * On the signed-in user's own page the share sheet also offers pin, visibility and delete.
 */
public class MyTopicFragment extends BaseMvvmFragment<MyTopicBinding, MyTopicVM> implements ShareListener, ScrollLoadRecyclerView.LoadMoreListener {

    /** True when a signed-in user views their own topics. */
    public boolean isSelfProfile = false;

    public static MyTopicFragment newInstance(String userId) {
        MyTopicFragment fragment = new MyTopicFragment();
        Bundle bundle = new Bundle();
        // The same key is read back in initView and in the sign-in observer; a null userId is
        // stored as is.
        bundle.putString("TAG_TO_MY_TOPIC_PAGE_WITH_USER_ID", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public MyTopicVM createViewModel() {
        // getActivity() is dereferenced, so this needs the fragment attached. ViewModelProvider
        // scoped to this fragment returns the same MyTopicVM each time it is asked.
        MyReplyViewModelFactory factory = MyReplyViewModelFactory.getInstance(getActivity().getApplication());
        return new ViewModelProvider(this, factory).get(MyTopicVM.class);
    }

    @Override
    public int getVariableId() {
        return 4;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_my_topic;
    }

    @Override
    public void initView() {
        String userId = getArguments().getString("TAG_TO_MY_TOPIC_PAGE_WITH_USER_ID");
        // Own page only when signed in and the argument matches the stored user id. isEmpty is
        // checked first, so a null or empty id gives false and never reaches equals.
        isSelfProfile = AppPreferences.isLoggedIn() && !TextUtils.isEmpty(userId) && userId.equals(AppPreferences.getUserId());
        viewModel.userId.set(userId);
        binding.recyclerView.setLoadingData(this);
        viewModel.registerEvents();
        viewModel.loadTopics();
    }

    @Override
    public void initData() {
        // The row's share button asks for the topic's share data; the sheet opens when it arrives.
        viewModel.events.shareItemEvent.observe(this, item -> viewModel.share(item));
        viewModel.events.shareEvent.observe(this, this::showShareSheet);
        viewModel.events.dismissEvent.observe(this, o -> {
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        });
        // A sign-in reloads the own page for the user now signed in, as MyReplyFragment does.
        viewModel.getUC().getStateEvent().observe(this, login -> {
            String argUserId = getArguments().getString("TAG_TO_MY_TOPIC_PAGE_WITH_USER_ID");
            if (login && AppPreferences.isLoggedIn()) {
                // Once true, isSelfProfile stays true. Unlike initView, an empty argument id
                // counts as the own page here, so a page opened without a user id follows whoever
                // signs in.
                isSelfProfile = isSelfProfile || TextUtils.isEmpty(argUserId) || argUserId.equals(AppPreferences.getUserId());
            }
            if (login && AppPreferences.isLoggedIn() && isSelfProfile) {
                viewModel.userId.set(AppPreferences.getUserId());
                // Paging is reset before the load so the list restarts from the first page for the
                // new user id.
                viewModel.resetPage();
                viewModel.loadTopics();
            }
        });
    }

    private void showShareSheet(ShareBean shareBean) {
        // Without a selected topic there is nothing to build the menus from, so the arrived share
        // data is dropped.
        if (viewModel.selectedItem == null || viewModel.selectedItem.topic.get() == null) {
            return;
        }
        MyTopicListItemBean topic = viewModel.selectedItem.topic.get();
        boolean onlyAuthorVisible = NullSafeUtils.isTrue(topic.onlyAuthorVisible);
        // A topic visible only to its author gets no outward share menu (null). The owner menu is
        // built from the topic's pin and visibility flags and whether this is the own page.
        showShareDialogWithBean(onlyAuthorVisible ? null : ShareMenuFactory.buildShareMenu(),
                ShareMenuFactory.buildOwnerMenu(NullSafeUtils.isTrue(topic.personalCenterTop), onlyAuthorVisible, isSelfProfile),
                this, shareBean);
    }

    @Override
    public void onLoadMore() {
        viewModel.loadNextPage();
    }

    @Override
    public void onShareTypeSelected(SharedTypeEnum type) {
        if (viewModel.selectedItem == null || viewModel.selectedItem.topic.get() == null) {
            return;
        }
        String id = viewModel.selectedItem.topic.get().id;
        // Each pair of opposite choices goes to a single call that carries only the id, so that
        // call decides the direction itself. Share types outside these branches do nothing here.
        if (type.equals(SharedTypeEnum.TAKETOTOP) || type.equals(SharedTypeEnum.CANCLETAKETOTOP)) {
            viewModel.takeToTop(id);
        } else if (type.equals(SharedTypeEnum.ONLYSELFSEE) || type.equals(SharedTypeEnum.PUBLICLYSEE)) {
            viewModel.setOnlyAuthorVisible(id);
        } else if (type.equals(SharedTypeEnum.DELETE)) {
            // Deletion asks for confirmation: only Confirm calls deleteTopic, and Cancel just
            // closes the dialog.
            ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
            confirmDialog.setContent(getString(R.string.forum_delete_this_topic));
            confirmDialog.setCancelText(getString(R.string.action_cancel));
            confirmDialog.setConfirmText(getString(R.string.action_delete));
            confirmDialog.setListener(new ConfirmDialogListener() {
                @Override
                public void onCancel() {
                    confirmDialog.dismiss();
                }

                @Override
                public void onConfirm() {
                    viewModel.deleteTopic(id);
                }
            });
            confirmDialog.show();
        }
    }
}
