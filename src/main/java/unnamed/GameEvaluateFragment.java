/*
 * Shows a game's review screen: a paged list of reviews that can be sorted by tab and filtered by
 * star count, plus the current user's own rating and review. initView wires up the list, the tabs
 * and the rating bar, stores the game ID from the arguments in the view model, then loads the
 * reviews and the user's own review. initData subscribes to view-model events that open the filter
 * dialog, redraw the user's review area, reload after login, and open the complaint or delete
 * menus. Sort, filter and paging state live in the view model, so each sort or filter change
 * resets the page index, reloads and notifies the adapter.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.SizeUtils;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.game.GameEvaluateBean;
import com.garvivan.forum.entity.shared.SharedItemBean;
import com.garvivan.forum.entity.shared.SharedTypeEnum;
import com.garvivan.forum.view.RatingBar;
import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.CircleImageView;
import com.garvivan.forum.viewmodel.game.GameEvaluateVM;

import java.util.List;

// 游戏评价
public class GameEvaluateFragment extends BaseMvvmFragment<FragmentGameEvaluateLayoutBinding, GameEvaluateVM> implements IndexChangeListener, ConfirmDialogListener, ScrollLoadRecyclerView.LoadMoreListener {

    /**
     * The game ID is stored under the same key that initView reads back, and this argument is the
     * only way the ID reaches the view model.
     */
    public static GameEvaluateFragment newInstance(String param) {
        Bundle args = new Bundle();
        GameEvaluateFragment fragment = new GameEvaluateFragment();
        args.putString("TAG_TO_GAME_WRITING_WITH_GAME_ID", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getVariableId() {
        return 4;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_game_evaluate_layout;
    }

    @Override
    public void initView() {
        // Passing this makes the fragment the load-more listener, so reaching the end of the list
        // calls onLoadMore and then viewModel.loadNextPage.
        binding.recyclerView.setLoadingData(this);// 列表控件: 上拉加载
        initTabLayout();// 排序标签
        // filterOptions is later read by index in onIndexChanged and handed whole to the filter
        // grid in showFilterDialog.
        viewModel.loadFilterOptions();// 加载过滤选项的数据
        Bundle arguments = getArguments();
        String gameId = arguments.getString("TAG_TO_GAME_WRITING_WITH_GAME_ID");// 游戏ID
        Logger.log("mGameId===" + gameId);
        viewModel.mGameId = gameId;// 游戏ID
        // registerMessengers runs even when the ID turns out empty, because the early return below
        // comes after it.
        viewModel.registerMessengers();
        // A null or empty ID also skips initStarRating, so the rating bar gets no change listener
        // and the avatar is loaded only when a login state event arrives.
        if (TextUtils.isEmpty(viewModel.mGameId)) {
            return;// 游戏ID为空则不执行加载逻辑
        }
        // 1,加载评论数据列表
        viewModel.loadEvaluates();
        // 2,查询当前用户对当前游戏的评价
        viewModel.loadGameEvaluate();
        // 3,初始化评分控件设置初始值,并监听回调
        initStarRating();
    }

    public final void initTabLayout() {
        String[] mTitles = getResources().getStringArray(R.array.evaluate_tab_list);
        binding.tabLayout.setTabData(mTitles);
        binding.tabLayout.setCurrentTab(0);// 默认显示第一个tab项

        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // Position 0 selects sortByNew and every other position selects sortByClout, so
                // any tab beyond the second also sorts by clout.
                if (0 == position)
                    viewModel.sortType = viewModel.sortByNew;
                else
                    viewModel.sortType = viewModel.sortByClout;
                // 1,重置分页
                viewModel.resetPageIndex();
                // 2,查询评论列表
                viewModel.loadEvaluates();
                // 3.刷新评论列表
                viewModel.adapter.notifyDataSetChanged();
            }
        });
    }

    public void initStarRating() {
        // Each star change reported by the listener goes to onStarRatingChanged, which passes only
        // the rating count to writeEvaluate and ignores pos.
        binding.ratingBar.setOnlyShow(true);
        binding.ratingBar.setOnOnlyShowStarChangeListener((ratingCount, pos) -> onStarRatingChanged(ratingCount, pos));
        ImageLoader.loadImage(getActivity(), AppPreferences.getUserAvatar(), binding.avatarImage, R.drawable.oval_avatar_rating);
    }

    private void onStarRatingChanged(float ratingCount, int pos) {
        viewModel.writeEvaluate(ratingCount);
    }

    private void onShareRequested(ShareEvent event) {
        // The event argument is not used. Whichever share type the user picks from the complaint
        // menu, onShareCompleted calls openComplaint.
        shareToWeChat(ShareMenuFactory.buildComplaintMenu(), type -> onShareCompleted(type));
    }

    private void onShareCompleted(SharedTypeEnum type) {
        viewModel.openComplaint();// 举报游戏评价
    }

    public void shareToWeChat(List<SharedItemBean> sharedList, ShareListener listener) {
        // The first argument passed to showShareDialog is null, and shareToQq below makes the same
        // call, so the two helpers differ only in name.
        showShareDialog(null, sharedList, listener);
    }

    public void shareToQq(List<SharedItemBean> sharedList, ShareListener listener) {
        showShareDialog(null, sharedList, listener);
    }

    @Override
    public GameEvaluateVM createViewModel() {
        GameViewModelFactory factory = GameViewModelFactory.getInstance(getActivity().getApplication());
        // The factory instance comes from the application. The provider is scoped to this
        // fragment, so repeated calls for the same owner return the existing GameEvaluateVM.
        return new ViewModelProvider(this, factory).get(GameEvaluateVM.class);
    }

    @Override
    public void initData() {
        // Every observer is bound to this fragment's lifecycle. Most handlers ignore their
        // payload: refreshEvent and finishEvent both redraw through refreshEvaluateView, textEvent
        // opens the delete menu, and selectedItemEvent opens the complaint menu.
        viewModel.uiEvents.filterEvent.observe(this, list -> onShareItemsChanged(list));
        viewModel.uiEvents.refreshEvent.observe(this, o -> onEvaluateChanged(o));
        viewModel.uiEvents.finishEvent.observe(this, o -> onSecondaryChanged(o));
        viewModel.getUC().getStateEvent().observe(this, loadDone -> onLoginStateChanged(loadDone));
        viewModel.uiEvents.textEvent.observe(this, value -> onShareToTimelineRequested(value));
        viewModel.uiEvents.selectedItemEvent.observe(this, complaintEnum -> onShareRequested(complaintEnum));// 订阅监听举报游戏评价
    }

    private void onShareItemsChanged(List sharedItemBeans) {
        showFilterDialog();// 过滤菜单
    }

    private void onEvaluateChanged(Object data) {
        refreshEvaluateView();
    }

    private void onSecondaryChanged(Object data) {
        refreshEvaluateView();
    }

    private void onLoginStateChanged(Boolean data) {
        // Nothing happens on false. On true the avatar is reloaded, and the user's own review is
        // queried only if AppPreferences also reports a login.
        if (data) {
            // 1,获取当前用户头像
            ImageLoader.loadImage(getActivity(), AppPreferences.getUserAvatar(), binding.avatarImage, R.drawable.oval_avatar_rating);
            if (AppPreferences.isLoggedIn()) {// 用户为已登录状态
                // 2,查询当前用户对当前游戏的评分和评价
                viewModel.loadGameEvaluate();
            }
        }
    }

    private void onShareToTimelineRequested(String value) {// 删除我的评价菜单
        // The delete menu is shown through shareToQq. Picking any item opens the confirmation
        // dialog, and its confirm button ends in onConfirm.
        shareToQq(ShareMenuFactory.buildDeleteMenu(), type -> onDeleteRequested(type));
    }

    private void onDeleteRequested(SharedTypeEnum type) {// 弹出删除我的评价确认框
        showDeleteDialog();
    }

    @Override
    public void onIndexChanged(int pos) {
        // Positions 0 to 4 map to all, one, two, three and four stars, and any other position
        // falls to five stars. For example, pos 3 selects starFilterThree and pos 5 selects
        // starFilterFive.
        switch (pos) {
            case 0: viewModel.starFilter = viewModel.starFilterAll; break;
            case 1: viewModel.starFilter = viewModel.starFilterOne; break;
            case 2: viewModel.starFilter = viewModel.starFilterTwo; break;
            case 3: viewModel.starFilter = viewModel.starFilterThree; break;
            case 4: viewModel.starFilter = viewModel.starFilterFour; break;
            default: viewModel.starFilter = viewModel.starFilterFive; break;
        }
        viewModel.tabIndex = pos;
        // pos must be a valid index into filterOptions, because the label shown in textView is
        // read from that list.
        binding.textView.setText(viewModel.filterOptions.get(pos));
        // 1,重置分页
        viewModel.resetPageIndex();
        // 2,查询评论列表
        viewModel.loadEvaluates();
        // 3.刷新评论列表
        viewModel.adapter.notifyDataSetChanged();
    }

    @Override
    public void onConfirm() {// 用户确认删除我的评论
        // The fragment is the listener for the ConfirmDialog built in showDeleteDialog, so both
        // onConfirm and onCancel come from that dialog.
        viewModel.deleteEvaluate();
    }

    @Override
    public void onCancel() {
        Logger.log("取消删除我的评价");
    }

    @Override
    public void onLoadMore() {
        Logger.log("onLoadMore=====");
        viewModel.loadNextPage();
    }

    public void showFilterDialog() {// 过滤菜单
        // The grid's listener is this fragment, so the option the user taps comes back through
        // onIndexChanged.
        ColorGridBuilder builder = new ColorGridBuilder(getActivity());
        builder.setData(viewModel.filterOptions);
        // The highlighted option comes from viewModel.tabIndex, which holds the last position passed
        // to onIndexChanged.
        builder.setSelectedPosition(viewModel.tabIndex);
        builder.setListener(this);
        builder.show();
    }

    public final void showDeleteDialog() {
        ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.setMessage(getString(R.string.delete_evaluate_tip));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setConfirmText(getString(R.string.delete));
        dialog.setListener(this);
        dialog.show();
    }

    public void refreshEvaluateView() {
        // The flag from the view model chooses between the two layouts: the user's own review, or
        // the prompt to rate.
        boolean isEvaluate = viewModel.showContent.get().booleanValue();
        if (isEvaluate)
            showEvaluateDetail();// 用户已评论游戏, 显示评论的详细信息
        else
            showEmptyState();// 用户暂未评论, 显示空评论状态
    }

    public void showEvaluateDetail() {
        GameEvaluateBean evaluateBean = viewModel.evaluateBean;
        // When no review is loaded, the method returns before any visibility changes, so the
        // screen keeps its previous state.
        if (null == evaluateBean) {
            Logger.log("evaluateBean == null");
            return;
        }
        // The margin is adjusted first. Then the user's review layout is shown and the main
        // layout, avatar and title used for a new rating are hidden.
        adjustLayoutMargin();// 调整布局位置
        RelativeLayout evaluateLayout = (RelativeLayout) binding.getRoot().findViewById(R.id.my_evaluate_layout);// 用户评论详情
        evaluateLayout.setVisibility(View.VISIBLE);
        ((RelativeLayout) binding.getRoot().findViewById(R.id.main_layout)).setVisibility(View.GONE);
        ((CircleImageView) binding.getRoot().findViewById(R.id.avatar_image)).setVisibility(View.GONE);
        ((AppCompatTextView) binding.getRoot().findViewById(R.id.evaluate_title_text)).setVisibility(View.GONE);
        ShapedImageView avatarView = (ShapedImageView) evaluateLayout.findViewById(R.id.my_evaluate_avatar);
        TextView nicknameView = (TextView) evaluateLayout.findViewById(R.id.my_evaluate_nickname);
        // When userVo is null, the avatar and nickname views keep whatever they showed before.
        if (evaluateBean.userVo != null) {
            ImageLoader.loadImage(getActivity(), evaluateBean.userVo.avatar, avatarView, R.drawable.oval_avatar_rating);
            nicknameView.setText(evaluateBean.userVo.nickname);
        }
        ((TextView) evaluateLayout.findViewById(R.id.my_evaluate_time)).setText(DateFormatter.formatTime(evaluateBean.createTime));
        ((TextView) evaluateLayout.findViewById(R.id.my_evaluate_content)).setText(evaluateBean.content);
        ((RatingBar) evaluateLayout.findViewById(R.id.my_evaluate_rating)).setSelectedNumber(evaluateBean.score);
        // 点赞数量赋值
        TextView textView62 = (TextView) evaluateLayout.findViewById(R.id.like_count_text);
        Logger.log("evaluateBean.likeCount=" + evaluateBean.likeCount + ", " + evaluateBean.dislikeCount);
        // Any count that is not above zero is shown as "0". For example, a likeCount of 5 shows
        // "5" and a likeCount of -1 shows "0".
        if (evaluateBean.likeCount.intValue() > 0)
            textView62.setText(String.valueOf(evaluateBean.likeCount));
        else
            textView62.setText("0");

        // 差评数量赋值
        TextView textView65 = (TextView) evaluateLayout.findViewById(R.id.dislike_count_text);
        if (evaluateBean.dislikeCount.intValue() > 0)
            textView65.setText(String.valueOf(evaluateBean.dislikeCount));
        else
            textView65.setText("0");

        // NullSafeUtils.isTrue on likedFlag picks the checked or unchecked thumbs-up icon.
        Drawable drawable622 = getActivity().getDrawable(NullSafeUtils.isTrue(evaluateBean.likedFlag) ? R.drawable.icon_topic_give_a_thumbs_up_check_s_16 : R.drawable.icon_topic_give_a_thumbs_up_check_n_16);
        drawable622.setBounds(0, 0, drawable622.getMinimumWidth(), drawable622.getMinimumHeight());//必须设置图片大小，否则不显示
        textView62.setCompoundDrawables(drawable622, null, null, null);

        // The step-on icon is chosen the same way from dislikedFlag.
        Drawable drawable626 = getActivity().getDrawable(NullSafeUtils.isTrue(evaluateBean.dislikedFlag) ? R.drawable.icon_topic_app_steps_on_s_16 : R.drawable.icon_topic_app_steps_on_n_16);
        drawable626.setBounds(0, 0, drawable626.getMinimumWidth(), drawable626.getMinimumHeight());//必须设置图片大小，否则不显示
        textView65.setCompoundDrawables(drawable626, null, null, null);
    }

    public void showEmptyState() {
        ((RelativeLayout) binding.getRoot().findViewById(R.id.my_evaluate_layout)).setVisibility(View.GONE);
        ((RelativeLayout) binding.getRoot().findViewById(R.id.main_layout)).setVisibility(View.VISIBLE);
        ((CircleImageView) binding.getRoot().findViewById(R.id.avatar_image)).setVisibility(View.VISIBLE);
        ((AppCompatTextView) binding.getRoot().findViewById(R.id.evaluate_title_text)).setVisibility(View.VISIBLE);
    }

    public void adjustLayoutMargin() {
        ConstraintLayout layout = (ConstraintLayout) binding.getRoot().findViewById(R.id.evaluate_content_layout);
        TextView tvFirst = (AppCompatTextView) binding.getRoot().findViewById(R.id.game_introduction);
        ConstraintSet set = new ConstraintSet();
        // Cloning copies the layout's current constraints, so only the connection and margin
        // changed below differ when the set is applied back.
        set.clone(layout);
        set.connect(layout.getId(), ConstraintSet.TOP, tvFirst.getId(), ConstraintSet.BOTTOM);
        // The margin is given in dp and converted to pixels for the device. For example, at a
        // density of 3, 218 dp becomes 654 px.
        set.setMargin(tvFirst.getId(), ConstraintSet.TOP, SizeUtils.dp2px(218f));
        set.applyTo(layout);
    }

}
