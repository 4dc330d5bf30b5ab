/*
 * Fragment that lists a user's replies, with per-item menus for sharing, pinning, privacy and
 * deletion. The user id from the arguments becomes the view model's keyword and decides
 * isSelfProfile, which shapes the owner menu. The view model reports share requests, scroll-to-top
 * requests and state changes. On a state change, a signed-in owner's list is cleared and reloaded
 * from the first page. Menu choices come back through onShareTypeSelected, which acts on the view
 * model's selectedItem and asks for confirmation before deleting or replacing an existing pin.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.CollectionUtils;
import com.garvivan.forum.entity.mine.MyReplyBean;
import com.garvivan.forum.entity.shared.SharedTypeEnum;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.viewmodel.mine.MyReplyVM;

/**
 * 我的回复
 */
public class MyReplyFragment extends BaseMvvmFragment<MyReplyBinding, MyReplyVM> implements ShareListener, ScrollLoadRecyclerView.LoadMoreListener {

    /**
     * True when the listed user is the signed-in user. It is set in loadUserData and on state
     * change, and nothing here resets it to false.
     */
    public boolean isSelfProfile = false;

    public static MyReplyFragment newInstance(String userId) {
        MyReplyFragment fragment = new MyReplyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_MY_REPLY_PAGE_WITH_USER_ID", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public MyReplyVM createViewModel() {
        MyReplyViewModelFactory factory = MyReplyViewModelFactory.getInstance(getActivity().getApplication());
        return new ViewModelProvider(this, factory).get(MyReplyVM.class);
    }

    @Override
    public int getVariableId() {
        return 4;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_my_reply;
    }

    /**
     * loadUserData runs before loadReplies so the keyword already holds the user id when the list
     * is first requested.
     */
    @Override
    public void initView() {
        // 加载用户信息
        loadUserData();
        viewModel.registerUpdateListeners();
        // 获取我的回复的列表
        viewModel.loadReplies();
        viewModel.addEmptyPlaceholder();

    }

    @Override
    public void initData() {

        //显示分享界面
        viewModel.uiEvents.shareEvent.observe(this, new Observer<ShareBean>() {
            @Override
            public void onChanged(ShareBean shareBean) {
                // The share event's vm must be a ReplyItem; any other type throws
                // ClassCastException here.
                ReplyItem replyItem = (ReplyItem) shareBean.vm;
                MyReplyBean myReplyBean = replyItem.reply.get();
                // Private replies get only the owner menu and no share menu, while public ones get
                // both.
                if (myReplyBean.onlyAuthorVisible) {
                    showShareDialogWithBean(null, ShareMenuFactory.buildOwnerMenu(myReplyBean.personalCenterTop, true, isSelfProfile), MyReplyFragment.this, shareBean);
                } else {
                    showShareDialogWithBean(ShareMenuFactory.buildShareMenu(), ShareMenuFactory.buildOwnerMenu(myReplyBean.personalCenterTop, myReplyBean.onlyAuthorVisible, isSelfProfile), MyReplyFragment.this, shareBean);
                }
            }
        });
        //回滚到顶部
        viewModel.uiEvents.topEvent.observe(this, o -> {
            scrollToTop(o);
        });
        //状态变化时刷新页面：更新我的回复
        viewModel.getUC().getStateEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    // A page opened signed out (empty id) is the own page of whoever signs in.
                    String userId = getArguments().getString("TAG_TO_MY_REPLY_PAGE_WITH_USER_ID");
                    // Once true, this flag stays true. For example, a page opened with another
                    // user's id stays false and is not reloaded, while one opened with the
                    // signed-in id reloads.
                    isSelfProfile = isSelfProfile || TextUtils.isEmpty(userId) || userId.equals(AppPreferences.getUserId());
                    if (AppPreferences.isLoggedIn() && isSelfProfile) {
                        // Resetting the page and clearing the items before loadReplies makes the
                        // list start again from the first page instead of adding to the old
                        // entries.
                        viewModel.keywordLiveData.set(AppPreferences.getUserId());
                        viewModel.resetPage();
                        viewModel.items.clear();
                        viewModel.loadReplies();
                    }


                }
            }
        });

    }

    private void scrollToTop(Object o) {
        binding.recyclerView.scrollToPosition(0);
    }

    /**
     * Called through ScrollLoadRecyclerView.LoadMoreListener to ask the view model for the next
     * page.
     */
    @Override
    public void onLoadMore() {
        viewModel.loadNextPage();
    }

    /**
     * 加载用户信息
     */
    public void loadUserData() {
        String userId = getArguments().getString("TAG_TO_MY_REPLY_PAGE_WITH_USER_ID");
        // The flag is set only when a user is signed in and the id matches the stored user id. An
        // empty id leaves it false until a state change, and the keyword is set below even then.
        if (AppPreferences.isLoggedIn() && !TextUtils.isEmpty(userId) && userId.equals(AppPreferences.getUserId())) {
            isSelfProfile = true;
        }
        //设置关键词
        viewModel.keywordLiveData.set(userId);

    }

    /**
     * 删除前弹窗确认
     */
    public void showDeleteDialog(final MyReplyBean data) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.setContent(getString(R.string.forum_delete_this_topic));
        confirmDialog.setCancelText(getString(R.string.action_cancel));
        confirmDialog.setConfirmText(getString(R.string.action_delete));
        // Confirm passes the reply's id and dataFrom to deleteByType.
        confirmDialog.setListener(new ConfirmDialogListener() {
            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                viewModel.deleteByType(data.id, data.dataFrom);
            }
        });
        confirmDialog.show();
    }

    /**
     * 置顶前弹窗确认（会替换原有的置顶）
     */
    public void showPinTopDialog(final MyReplyBean data) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.setContent(getString(R.string.forum_Do_you_want_to_replace_the_content_on_zhiding));
        confirmDialog.setCancelText(getString(R.string.action_cancel));
        confirmDialog.setConfirmText(getString(R.string.confirm));
        // Confirm calls takeToTop with the same arguments used when no pin exists yet.
        confirmDialog.setListener(new ConfirmDialogListener() {
            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                viewModel.takeToTop(data.id, data.dataFrom);
            }
        });
        confirmDialog.show();
    }

    @Override
    public void onShareTypeSelected(SharedTypeEnum type) {

        // If no item was selected before the menu choice, nothing happens.
        if (viewModel.selectedItem == null) {
            return;
        }
        MyReplyBean myReplyBean = viewModel.selectedItem.reply.get();
        // Unpinning calls the same takeToTop as pinning, and making private or public both call
        // toggleOnlyAuthorVisible, each with the reply's id and dataFrom. Delete goes through a
        // confirmation dialog first.
        if (type.equals(SharedTypeEnum.TAKETOTOP)) {
//            设置置顶，
            if (CollectionUtils.isNotEmpty(viewModel.items) && viewModel.items.get(0) != null && ((ReplyItem) viewModel.items.get(0)).reply.get() != null) {
                if (((ReplyItem) viewModel.items.get(0)).reply.get().personalCenterTop) {//原来有置顶，显示对话框（置顶会覆盖原来的置顶）
                    showPinTopDialog(myReplyBean);
                } else {
                    viewModel.takeToTop(myReplyBean.id, myReplyBean.dataFrom);
                }
            }
        } else if (type.equals(SharedTypeEnum.CANCLETAKETOTOP)) {
//            取消置顶
            viewModel.takeToTop(myReplyBean.id, myReplyBean.dataFrom);
        } else if (type.equals(SharedTypeEnum.ONLYSELFSEE)) {
//            设为私密
            viewModel.toggleOnlyAuthorVisible(myReplyBean.id, myReplyBean.dataFrom);
        } else if (type.equals(SharedTypeEnum.PUBLICLYSEE)) {
//            设为公开
            viewModel.toggleOnlyAuthorVisible(myReplyBean.id, myReplyBean.dataFrom);
        } else if (type.equals(SharedTypeEnum.DELETE)) {
//            移除
            showDeleteDialog(myReplyBean);
        }
    }
}
