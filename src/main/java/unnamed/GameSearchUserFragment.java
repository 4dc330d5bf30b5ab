/*
 * Shows one user found by a game search and lets the viewer follow or unfollow them or open their
 * profile. newInstance stores the search keyword in the arguments. initView copies that keyword
 * into viewModel.keyword and then calls viewModel.search(), so the keyword has to be loaded first.
 * initData subscribes to three view-model events: selectItemEvent opens a confirm dialog that
 * toggles an item's follow state, refreshEvent redraws the whole user card from
 * viewModel.preciseUser, and followChangedEvent redraws only the follow button.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.mine.PersonalActivity;
import com.garvivan.forum.entity.game.GameSearchUserBean;
import com.garvivan.forum.entity.game.UserVo;
import com.garvivan.forum.entity.topic.UserFollowRelationEnum;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.game.GameSearchUserVM;

public class GameSearchUserFragment extends BaseMvvmFragment<FragmentGameSearchUserBinding, GameSearchUserVM> {

    /**
     * The argument key has to match the one loadKeyword reads back.
     */
    public static GameSearchUserFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        GameSearchUserFragment fragment = new GameSearchUserFragment();
        args.putString("TAG_SEARCH_PAGE_ACTIVITY_WITH_KEYWORD", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public GameSearchUserVM createViewModel() {
        // The factory comes from the host activity's application, so the fragment must be attached
        // to an activity when this runs.
        GameViewModelFactory factory = GameViewModelFactory.getInstance(getActivity().getApplication());
        return new ViewModelProvider(this, factory).get(GameSearchUserVM.class);
    }

    @Override
    public int getVariableId() {
        return 4;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_game_search_user;
    }

    @Override
    public void initView() {
        loadKeyword();
        viewModel.search();
    }

    @Override
    public void initData() {
        // The observers are tied to the fragment as lifecycle owner, so events stop arriving once
        // it is destroyed.
        viewModel.uiEvents.selectItemEvent.observe(this, this::onDialogEvent);
        viewModel.uiEvents.refreshEvent.observe(this, this::onChangedRefresh);
        viewModel.uiEvents.followChangedEvent.observe(this, this::onFollowStateChanged);
    }

    private void onDialogEvent(DialogEvent event) {
        showConfirmDialog(event);
    }

    private void onChangedRefresh(Object v) {
        refreshUserInfo();
    }

    private void onFollowStateChanged(Object v) {
        updateFollowButton(viewModel.preciseUser.get(), binding.followButton);
    }

    /**
     * Confirm hands the event to viewModel.toggleItemFollow; cancel only dismisses the dialog.
     */
    public void showConfirmDialog(final DialogEvent event) {
        ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.setTitle(getString(R.string.game_mine_attention_title));
        dialog.setNegativeText(getString(R.string.base_cancel));
        dialog.setPositiveText(getString(R.string.game_mine_attention_ok));
        dialog.setListener(new ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                viewModel.toggleItemFollow(event);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * A user who is already followed (FOLLOW) or mutual (FRIEND) triggers a confirmation dialog
     * first. For any other relation, viewModel.follow() runs at once. Both routes end in
     * viewModel.follow().
     */
    private void onFollowClick(GameSearchUserBean.PreciseUser user, View v) {
        boolean followRelation = UserFollowRelationEnum.FRIEND == user.relation
                || UserFollowRelationEnum.FOLLOW == user.relation;
        if (followRelation) {
            showUnfollowDialog();
        } else {
            viewModel.follow();
        }
    }

    private void onProfileClick(View v) {
        // Each link from preciseUser to its value to its user is null-checked, so a tap before any
        // data has arrived does nothing.
        if (viewModel.preciseUser != null
                && viewModel.preciseUser.get() != null
                && viewModel.preciseUser.get().user != null) {
            goToPersonalPage(viewModel.preciseUser.get().user.id);
        }
    }

    /**
     * Requires viewModel.preciseUser to hold a user whose user field is non-null. The follower and
     * topic counts are formatted into the topic_game_fans and topic_game_topic string resources.
     */
    public void refreshUserInfo() {
        ShapedImageView avatarIv = binding.avatarImage;
        TextView nicknameTv = binding.nicknameText;
        TextView followerTv = binding.followerCountText;
        TextView topicTv = binding.topicCountText;
        ShapeTextView button = binding.followButton;
        GameSearchUserBean.PreciseUser user = viewModel.preciseUser.get();
        final int FOLLOWER_COUNT = user.followerCount;
        final int TOPIC_COUNT = user.topicCount;
        String followerStr = StringUtils.format(StringUtils.getString(R.string.topic_game_fans), FOLLOWER_COUNT);
        String topicStr = StringUtils.format(StringUtils.getString(R.string.topic_game_topic), TOPIC_COUNT);
        followerTv.setText(followerStr);
        topicTv.setText(topicStr);
        UserVo su = user.user;
        // The avatar loads asynchronously, and the callback passes the bitmap through
        // ImageLoader.processBitmap before showing it.
        ImageLoader.loadBitmap(Utils.getApp(), su.avatar, avatarIv, bitmap -> {
            avatarIv.setImageBitmap(ImageLoader.processBitmap(bitmap));
        });
        nicknameTv.setText(su.nickname);
        updateFollowButton(user, button);
        // Both listeners are replaced on every refresh, so a follow tap always acts on the user
        // captured in this call.
        button.setOnClickListener(v -> onFollowClick(user, v));
        binding.userInfoLayout.setOnClickListener(v -> onProfileClick(v));
    }

    public void showUnfollowDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.setTitle(getString(R.string.game_mine_attention_title));
        dialog.setNegativeText(getString(R.string.base_cancel));
        dialog.setPositiveText(getString(R.string.game_mine_attention_ok));
        dialog.setListener(new ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                viewModel.follow();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Returns without touching viewModel.keyword when the arguments are absent, lack the key, or
     * map it to null; in those cases any earlier keyword stays in place.
     */
    public void loadKeyword() {
        Bundle args = getArguments();
        if (null == args) {
            return;
        }
        if (!args.containsKey("TAG_SEARCH_PAGE_ACTIVITY_WITH_KEYWORD")) {
            return;
        }
        if (null == args.getString("TAG_SEARCH_PAGE_ACTIVITY_WITH_KEYWORD")) {
            return;
        }
        String keyword = args.getString("TAG_SEARCH_PAGE_ACTIVITY_WITH_KEYWORD");
        viewModel.keyword.set(keyword);
    }

    /**
     * The NULL and FANS relations get white text, while FOLLOW and FRIEND use the game_578aab
     * colour. Any relation outside these four cases leaves the button as it was.
     */
    public void updateFollowButton(GameSearchUserBean.PreciseUser user, ShapeTextView button) {
        switch (user.relation) {
            case NULL:
                button.setText(StringUtils.getString(R.string.game_mutual_attention_add));
                button.setTextColor(ColorUtils.getColor(R.color.topic_white));
                break;
            case FANS:
                button.setText(StringUtils.getString(R.string.game_mine_attention_back));
                button.setTextColor(ColorUtils.getColor(R.color.topic_white));
                break;
            case FOLLOW:
                button.setText(StringUtils.getString(R.string.game_has_attention));
                button.setTextColor(ColorUtils.getColor(R.color.game_578aab));
                break;
            case FRIEND:
                button.setText(StringUtils.getString(R.string.game_mutual_attention));
                button.setTextColor(ColorUtils.getColor(R.color.game_578aab));
                break;
        }
    }

    public void goToPersonalPage(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_PERSONAL_PAGE_WITH_USER_ID", userId);
        startActivityWithBundle(PersonalActivity.class, bundle);
    }

}
