/*
 * Lists the circles the user has joined and lets them open, pin, drag-reorder and quit them. The
 * adapter calls back into the activity, which forwards positions to the view model, and view-model
 * events refill the list and end the refresh or load-more states. Dragging needs three steps in
 * order: a long press enables drag on a pinned item, pull-to-refresh is switched off while
 * dragging, and at drop the reordered adapter data goes to the view model before sortCircle runs.
 * The quit flow keeps the chosen position in the view model between the item action and the dialog
 * confirmation.
 */
package com.garvivan.forum.activity.gamecircle;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.entity.gamecircle.UserJoinCircleBean;
import com.garvivan.forum.view.LeftSlideLayout;
import com.garvivan.forum.viewmodel.gamecircle.GameCircleManageVM;

import java.util.List;

import unnamed.ActivityGameCircleManageBinding;
import unnamed.ConfirmDialog;
import unnamed.ConfirmDialogListener;
import unnamed.DragSortCallback;
import unnamed.UserJoinCircleAdapter;
import unnamed.ViewModelFactory;

/**
 * 圈子管理页面
 */
public class GameCircleManageActivity extends BaseActivity<ActivityGameCircleManageBinding, GameCircleManageVM>
    implements UserJoinCircleAdapter.OnItemActionListener, ConfirmDialogListener {
    /**
     * Created in initRecyclerView and shared with the drag callback, which reorders its data in
     * place.
     */
    public UserJoinCircleAdapter adapter;
    /**
     * Drag stays disabled until a long press on a pinned item turns it on, and it is turned off
     * again at drop.
     */
    public DragSortCallback dragCallback;
    public ItemTouchHelper itemTouchHelper;
    @Override
    public void initView() {
        binding.titleBar.toolbar.setNavigationIcon(R.drawable.ic_back_black);
        binding.titleBar.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        binding.titleBar.titleText.setText(getString(R.string.game_circle_square_text));
        binding.titleBar.rightText.setText(getString(R.string.join_game_text));
        initJoinButton();
        initRecyclerView();
    }

    public final void initJoinButton() {
        binding.titleBar.rightText.setOnClickListener(v -> navigateTo(GameCircleSquareActivity.class));
    }

    @Override
    public void initListeners() {
        viewModel.events.keyword.observe(this,value ->{
        });
        viewModel.events.refreshDone.observe(this, value-> {
            binding.refreshLayout.finishRefreshing();
        });
        viewModel.events.loadMoreDone.observe(this,value-> binding.refreshLayout.finishLoadmore());

        // Every emission replaces the whole list.
        viewModel.events.circles.observe(this, this::updateList);
    }

    public final void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter=new UserJoinCircleAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setItemOnClickListener(this);
        // Lets rows slide left to reveal their edit and quit actions.
        binding.recyclerView.addOnItemTouchListener(new LeftSlideLayout.SlideTouchListener(this));

        dragCallback = new DragSortCallback(adapter);
        dragCallback.setDragListener(new DragSortCallback.DragListener() {
            @Override
            public void onDragEnd(int endPosition) {
                // Disabling drag again means the next drag needs another long press on a pinned
                // item.
                dragCallback.setDragEnabled(false);
                binding.refreshLayout.setEnableRefresh(true);
                binding.refreshLayout.setEnableLoadmore(true);
                binding.refreshLayout.setEnableOverScroll(true);
                // The adapter already holds the dropped order, so the view model gets that list
                // before sorting around the end position.
                viewModel.setCircles(adapter.getData());
                viewModel.sortCircle(endPosition);
            }

            @Override
            public void onDragStart() {
                // While dragging, refresh, load-more and overscroll are off so the vertical drag
                // gesture is not taken as a pull.
                binding.refreshLayout.setEnableRefresh(false);
                binding.refreshLayout.setEnableLoadmore(false);
                binding.refreshLayout.setEnableOverScroll(false);
            }
        });
        itemTouchHelper=new ItemTouchHelper(dragCallback);
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);
        // The first data load starts from this refresh, which is why there is no separate load
        // call.
        binding.refreshLayout.startRefresh();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_game_circle_manage;
    }

    @Override
    public int getViewModelId() {
        return BR.vm;
    }

    @Override
    public GameCircleManageVM createViewModel() {
        //使用自定义的ViewModelFactory来创建GameCircleManageVM
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(GameCircleManageVM.class);
    }

    @Override
    public void onItemClick(int position) {
        viewModel.openCircleDetail(position);
    }

    @Override
    public void onLongPress(BaseViewHolder viewHolder) {
        // Layout position is used to read the row's data at the moment of the press.
        int position=viewHolder.getLayoutPosition();
        // 只有置顶的圈子可以拖动排序
        if(adapter.getData().get(position).topFlag){
            dragCallback.setDragEnabled(true);
            itemTouchHelper.startDrag(viewHolder);
            Vibrator vibrator= (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // A 70 ms vibration signals that the drag has begun.
            vibrator.vibrate(70);
        }
    }

    @Override
    public void onEdit(int position) {
        // The circle is marked in the view model first, and then the pin state is toggled for the
        // same position.
        viewModel.setCircleTop(position);
        viewModel.toggleTop(position);
    }

    @Override
    public void onQuit(int position) {
        // The position is stored in the view model because onConfirm runs later and gets no
        // position argument.
        viewModel.lastIndex =position;
        showDeleteDialog();
    }

    public final void showDeleteDialog(){
        ConfirmDialog dialog=new ConfirmDialog(this);
        dialog.setContent(getString(R.string.quit_circle_or_not));
        dialog.setCancelText(getString(R.string.cancel_text));
        dialog.setConfirmText(getString(R.string.open_text));
        dialog.setListener(this);
        dialog.show();
    }
    @Override
    public void onConfirm() {
        // Quits the circle at the position saved by the latest onQuit.
        viewModel.quitCircle(viewModel.lastIndex);
    }

    @Override
    public void onCancel() {

    }

    public final void updateList(List<UserJoinCircleBean> list){
        // Clears and refills the adapter's own list in place, then redraws every row.
        adapter.getData().clear();
        adapter.addData(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the operation result is published only once the screen is
        // being torn down.
        viewModel.publishOperationResult();
    }
}
