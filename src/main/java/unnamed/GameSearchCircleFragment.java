/*
 * Shows circle search results for a keyword and manages joining and quitting circles through
 * confirmation dialogs. newInstance stores the keyword in the arguments, and initView copies it
 * into the view model before the search loads. initData subscribes to the view model's UI events,
 * which update the join button text, open dialogs, and start or finish the refresh animation.
 * Dialog confirmations call back into the view model to quit a circle.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.garvivan.forum.entity.game.GameSearchCircleBean;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.game.GameSearchCircleVM;

public class GameSearchCircleFragment extends BaseMvvmFragment<FragmentBinding, GameSearchCircleVM> implements ConfirmDialogListener {
    /**
     * Only a true state starts the refresh animation; false does nothing here.
     */
    private void onLoadingStateChange(Boolean isLoadingShown) {
        if (isLoadingShown) {
            binding.refreshLayout.startRefresh();
        }
    }

    /**
     * Runs on refreshDoneEvent and ends the load-more animation; the event payload is not used.
     */
    private void onClearInput(Object ignore) {
        binding.refreshLayout.finishLoadmore();
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_game_search_circle;
    }

    // 数据绑定变量 ID
    @Override
    public int getVariableId() {
        return 4;
    }

    // 创建携带搜索关键字参数的实例
    public static GameSearchCircleFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        GameSearchCircleFragment fragment = new GameSearchCircleFragment();
        // This key must match the one applyKeywordArgument reads back.
        args.putString("TAG_SEARCH_PAGE_ACTIVITY_WITH_KEYWORD", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A missing bundle, a missing key or a null value all leave viewModel.keyword unchanged.
     */
    public void applyKeywordArgument() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("TAG_SEARCH_PAGE_ACTIVITY_WITH_KEYWORD")) {
            if (bundle.getString("TAG_SEARCH_PAGE_ACTIVITY_WITH_KEYWORD") != null) {
                String keyword = bundle.getString("TAG_SEARCH_PAGE_ACTIVITY_WITH_KEYWORD");
                viewModel.keyword.set(keyword);
            }
        }
    }

    @Override
    public GameSearchCircleVM createViewModel() {
        // The factory is built from the activity's Application, so the fragment must be attached
        // to an activity when this runs.
        GameViewModelFactory factory = GameViewModelFactory.getInstance(getActivity().getApplication());
        return new ViewModelProvider(this, factory).get(GameSearchCircleVM.class);
    }

    @Override
    public void initView() {
        // The keyword has to be in the view model before loadSearchResults, otherwise the search
        // runs without it.
        applyKeywordArgument();
        viewModel.loadSearchResults();
        viewModel.registerJoinListener();
    }

    @Override
    public void initData() {
        // Every observer uses this fragment as its lifecycle owner, and the three join-state
        // observers write to the same join button of the precise-circle binding.
        ShapeTextView textView = binding.preciseCircle.joinView;
        viewModel.uiEvents.refreshEvent.observe(this, o -> updateJoinButtonText(textView, o));
        viewModel.uiEvents.joinDoneEvent.observe(this, o -> setJoinedText(textView, o));
        viewModel.uiEvents.quitDoneEvent.observe(this, o -> setJoinText(textView, o));
        viewModel.uiEvents.enterCircleEvent.observe(this, this::showCircleDialog);
        viewModel.uiEvents.itemClickEvent.observe(this, this::showJoinDialog);
        viewModel.uiEvents.refreshDoneEvent.observe(this, this::onClearInput);
        viewModel.getUC().getStateEvent().observe(this, this::onLoadingStateChange);
    }

    /**
     * Picks joined or join from preciseCircle's joinFlag; with no precise circle the current text
     * is kept.
     */
    private void updateJoinButtonText(ShapeTextView textView, Object ignore) {
        if (viewModel.preciseCircle.get() == null) return;
        textView.setText(viewModel.preciseCircle.get().joinFlag ? getString(R.string.joined) : getString(R.string.join));
    }

    private void setJoinedText(ShapeTextView textView, Object ignore) {
        textView.setText(getString(R.string.joined));
    }

    private void setJoinText(ShapeTextView textView, Object ignore) {
        textView.setText(getString(R.string.join));
    }

    /**
     * The circles argument only supplies the displayed name, and a null or empty name is formatted
     * as an empty string; confirming quits the view model's preciseCircle, not this argument.
     */
    public final void showCircleDialog(GameSearchCircleBean.Circles circles) {
        ConfirmDialog dialog = new ConfirmDialog(this.getActivity());
        if (circles == null) {
            dialog.setMessage(String.format(this.getString(R.string.empty_topic), ""));
        } else {
            String s = "";
            dialog.setMessage(String.format(getString(R.string.empty_topic), TextUtils.isEmpty(circles.name) ? s : circles.name));
        }
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setConfirmText(getString(R.string.determine));
        dialog.setListener(new ConfirmDialogListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                viewModel.quitCircle(viewModel.preciseCircle.get());
            }
        });
        dialog.show();
    }

    /**
     * The message reads the name from event.circle.get(), so the event must carry a circle;
     * confirming passes the whole event to quitCircleItem.
     */
    public final void showJoinDialog(CircleJoinEvent event) {
        ConfirmDialog dialog = new ConfirmDialog(this.getActivity());
        dialog.setMessage(String.format(this.getString(R.string.empty_topic), event.circle.get().name));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setConfirmText(getString(R.string.determine));
        dialog.setListener(new ConfirmDialogListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                viewModel.quitCircleItem(event);
            }
        });
        dialog.show();
    }

    @Override
    public void onCancel() {
        // Cancel shows a short toast; confirm quits the precise circle in the same way as the
        // dialog in showCircleDialog.
        ToastUtils.showShort("再想想");
    }

    @Override
    public void onConfirm() {
        viewModel.quitCircle(viewModel.preciseCircle.get());
    }
}
