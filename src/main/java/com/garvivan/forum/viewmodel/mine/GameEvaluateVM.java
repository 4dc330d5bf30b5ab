/*
 * Backs a paged list of game evaluations: loadPage fetches 10 records per page and bindRecords
 * wraps each in a GameEvaluateItem bound to a single row layout. The adapter's onBindBinding
 * paints the like and dislike icons and the star score from each item's entity, so the local
 * toggles made by onLikeClick and onDislikeClick show up once they call notifyItemChanged.
 * Deleting takes two calls in order: onItemSelected stores selectedItem and fires
 * dismissDialogEvent, then deleteEvaluation removes that row before asking the repository to
 * delete it. The like, dislike and delete requests ignore their results, so local changes stay in
 * place whatever the server replies.
 */
package com.garvivan.forum.viewmodel.mine;

import android.annotation.SuppressLint;
import android.app.Application;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.mine.MineGameEvaluateBean;
import com.garvivan.forum.entity.mine.MineOperateBean;
import com.garvivan.forum.view.RatingBar;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.AppPreferences;
import unnamed.ForumRepository;
import unnamed.GameEvaluateItem;
import unnamed.NullSafeUtils;
import unnamed.OperateType;
import unnamed.ResponseObserver;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import unnamed.BindingCommand;
import unnamed.RxSchedulers;
import unnamed.SingleLiveEvent;

public class GameEvaluateVM  extends BaseViewModel<ForumRepository> {
    /**
     * 1-based page cursor, reset by refresh, raised by loadMore and rolled back when a later page
     * fails.
     */
    public int pageNum = 1 ;

    //总共有多少页
    public int totalPages ;

    public ObservableList<GameEvaluateItem> items = new ObservableArrayList<>();


    //当前选中的游戏评价
   public GameEvaluateItem selectedItem ;

    /**
     * Every row uses the same layout, with the item bound to the vm variable.
     */
    public ItemBinding<GameEvaluateItem> itemBinding =
            ItemBinding.of(BR.vm, R.layout.item_mine_game_evaluate_layout);

    /**
     * After the base binding, looks up views by id in each row and sets their drawables directly;
     * a null entity stops right after the base binding, leaving icons and stars untouched.
     */
    public final BindingRecyclerViewAdapter<GameEvaluateItem> adapter =
            new BindingRecyclerViewAdapter<GameEvaluateItem>(){
                @Override
                @SuppressLint("UseCompatLoadingForDrawables")
                public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position,
                                             GameEvaluateItem item) {
                    super.onBindBinding(binding, variableId, layoutRes, position, item);
                    MineGameEvaluateBean mineGameEvaluateBean = item.entity.get();
                    if(mineGameEvaluateBean == null){
                        return;
                    }
                    TextView textView = binding.getRoot()
                            .findViewById(R.id.tv_like);
                    Drawable drawable = null;
                    if(NullSafeUtils.isTrue(mineGameEvaluateBean.likedFlag)){
                        drawable = getApplication().getDrawable(R.drawable.comm_like_select);
                    } else {
                        drawable = getApplication().getDrawable(R.drawable.comm_like_nor);
                    }
                    // setCompoundDrawables draws nothing without bounds, unlike
                    // setCompoundDrawablesWithIntrinsicBounds, so each drawable is sized to its
                    // minimum width and height first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(drawable, null, null, null);
                    TextView unlike = binding.getRoot().findViewById(R.id.tv_unlike);
                    if(NullSafeUtils.isTrue(mineGameEvaluateBean.dislikedFlag)){
                        drawable = getApplication().getDrawable(R.drawable.comm_unlike_select);
                    }else {
                        drawable = getApplication().getDrawable(R.drawable.comm_unlike_nor);
                    }
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    unlike.setCompoundDrawables(drawable, null, null, null);
                    RatingBar starBar = binding.getRoot().findViewById(R.id.star_bar);
                    // The star bar is set from the entity's score on every bind.
                    starBar.setSelectedNumber(mineGameEvaluateBean.score);
                }
            };

    public GameEvaluateVM(@NonNull Application application, ForumRepository model) {
        super(application, model);
    }

    public EvaluateEvents events = new EvaluateEvents() ;

    public class EvaluateEvents{
        /**
         * loadPage fires one of these two from onFailure or onComplete, depending on pageNum.
         */
        public SingleLiveEvent loadMoreDone = new SingleLiveEvent<>();
        public SingleLiveEvent refreshDone = new SingleLiveEvent<>();

        //数据通知
        public SingleLiveEvent<Boolean> hasDataEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<String> dismissDialogEvent = new SingleLiveEvent<>();

    }

    public BindingCommand loadMoreCommand = new BindingCommand<>(this::loadMore);

    public BindingCommand refreshCommand = new BindingCommand<>(this::refresh);


    //刷新
    private void refresh() {
        // Restarts at page 1; bindRecords clears the old rows when that page arrives.
        pageNum = 1;
        //请求游戏评价列表
        loadPage();
    }

    //加载更多
    private void loadMore() {
        // Same paging rule as the browse list: reaching totalPages stops it, and pageNum is
        // bumped before loadPage reads it.
        if (pageNum >= totalPages){
            events.loadMoreDone.call();
            return;
        }
        pageNum++;
        loadPage();
    }

    //请求游戏评价列表
    public final void loadPage(){
        // Page size is 10. Example: a load of page 2 that fails drops pageNum back to 1 and fires
        // loadMoreDone, so the next loadMore asks for page 2 again.
        model
                .getGameEvaluations(pageNum,10)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer()).doOnSubscribe(this).subscribe(
                        new ResponseObserver<BasePageResponseBean<MineGameEvaluateBean>>() {
                    @Override
                    public void onSuccess(BasePageResponseBean<MineGameEvaluateBean> response) {
                        bindRecords(response);
                    }

                    @Override
                    public void onFailure(Throwable ignored) {
                        if (pageNum == 1) {
                            events.refreshDone.call();
                        } else {
                            pageNum--;
                            events.loadMoreDone.call();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (pageNum == 1) {
                            events.refreshDone.call();
                        } else {
                            events.loadMoreDone.call();
                        }
                    }
                });
    }

    /**
     * Unlike the browse list, page 1 with any non-null response clears items, so an empty first
     * page empties the list as well as reporting no data; totalPages is overwritten by each
     * response.
     */
    public final void bindRecords(BasePageResponseBean<MineGameEvaluateBean> response) {
        if(response == null){
            return;
        }
        this.totalPages = response.pages  ;
        if(pageNum == 1){
            //设置是否有数据
            events.hasDataEvent.setValue(CollectionUtils.isNotEmpty(response.records));
        }

        //清除数据
        if(pageNum == 1){
            items.clear();
        }
        if(CollectionUtils.isNotEmpty(response.records)){
            for (MineGameEvaluateBean record:response.records) {
                GameEvaluateItem gameEvaluateItem = new GameEvaluateItem(this,record) ;
                items.add(gameEvaluateItem);
            }

        }
    }

    /**
     * First step of deleting: keep the row for deleteEvaluation and fire dismissDialogEvent.
     */
    public void onItemSelected(GameEvaluateItem item) {
        selectedItem = item ;
        events.dismissDialogEvent.call();
    }

    /**
     * Rows without an entity or id are skipped. The row is removed and hasDataEvent updated before
     * the request goes out, and the failure handler does nothing, so after a failed delete the row
     * stays gone until the next refresh.
     */
    public void deleteEvaluation() {
        if(selectedItem == null ||
                selectedItem.entity.get() == null ||
                StringUtils.isEmpty(selectedItem.entity.get().id)){
            return;
        }
        items.remove(selectedItem);
        events.hasDataEvent.setValue(CollectionUtils.isNotEmpty(items));
        // 删除评价
        model
                .deleteGameEvaluate(selectedItem.entity.get().id)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer()).doOnSubscribe(this).subscribe(
                        new ResponseObserver<String>() {
                            @Override
                            public void onSuccess(String response) {

                            }

                            @Override
                            public void onFailure(Throwable ignored) {
                            }
                        });
    }

    /**
     * 喜欢
     * @param item 评论
     */
    public void onLikeClick(GameEvaluateItem item) {
        // Logged-out users are sent to login. operateType is chosen from the state before the
        // local toggle: SUB when already liked, ADD otherwise. Example: liked false with likeCount
        // 4 and disliked true with dislikeCount 2 becomes liked true, 5 and disliked false, 1, and
        // the request carries ADD.
        if(!AppPreferences.isLoggedIn()){
            startActivity(LoginActivity.class);
            return;
        }
        if(StringUtils.isEmpty(item.entity.get().id)){
            return;
        }
        MineOperateBean mineOperateBean = new MineOperateBean();
        mineOperateBean.businessId = item.entity.get().id;
        mineOperateBean.operateType = NullSafeUtils.isTrue(
                item.entity.get().likedFlag) ? OperateType.SUB.getValue() : OperateType.ADD.getValue();
        //模拟点赞操作,不需要重新加载整个页面
        MineGameEvaluateBean gameComment = item.entity.get();
        if (gameComment == null){
            return;
        }
        if (NullSafeUtils.isTrue(gameComment.likedFlag)) {
            gameComment.likedFlag = false;
            gameComment.likeCount = gameComment.likeCount - 1;
        } else {
            gameComment.likedFlag = true;
            gameComment.likeCount = gameComment.likeCount + 1;
            if (NullSafeUtils.isTrue(gameComment.dislikedFlag)) {
                gameComment.dislikedFlag = false;
                gameComment.dislikeCount = gameComment.dislikeCount - 1;
            }
        }
        item.entity.set(gameComment);
        // Setting the same object again on the ObservableField raises no change notice, so the row
        // is redrawn by its position, taken from indexOf in items.
        adapter.notifyItemChanged(items.indexOf(item));
        //进行点赞操作
        model
                .likeGameEvaluate(mineOperateBean)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer()).doOnSubscribe(this).subscribe(
                        new ResponseObserver<String>() {
                            @Override
                            public void onSuccess(String response) {

                            }

                            @Override
                            public void onFailure(Throwable ignored) {
                            }
                        });
    }

    /**
     * 踩
     * @param item 评论
     */
    public void onDislikeClick(GameEvaluateItem  item) {
        // Counterpart of onLikeClick: SUB when already disliked, ADD otherwise, and disliking
        // clears an existing like. Example: disliked false with dislikeCount 0 and liked true with
        // likeCount 3 becomes disliked true, 1 and liked false, 2.
        if(!AppPreferences.isLoggedIn()){
            startActivity(LoginActivity.class);
            return;
        }
        if(StringUtils.isEmpty(item.entity.get().id)){
            return;
        }
        MineOperateBean mineOperateBean = new MineOperateBean();
        mineOperateBean.businessId = item.entity.get().id;
        mineOperateBean.operateType = NullSafeUtils.isTrue(
                item.entity.get().dislikedFlag) ? OperateType.SUB.getValue() : OperateType.ADD.getValue();

        //模拟踩操作,不需要重新加载整个页面
        MineGameEvaluateBean gameComment = item.entity.get();
        if (gameComment == null){
            return;
        }
        if (NullSafeUtils.isTrue(gameComment.dislikedFlag)) {
            gameComment.dislikedFlag = false;
            gameComment.dislikeCount = gameComment.dislikeCount - 1;
        } else {
            gameComment.dislikedFlag = true;
            gameComment.dislikeCount = gameComment.dislikeCount + 1;
            if (NullSafeUtils.isTrue(gameComment.likedFlag)) {
                gameComment.likedFlag = false;
                gameComment.likeCount = gameComment.likeCount - 1;
            }
        }
        item.entity.set(gameComment);
        adapter.notifyItemChanged(items.indexOf(item));

        //进行踩操作
        model
                .dislikeGameEvaluate(mineOperateBean)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer()).doOnSubscribe(this).subscribe(
                        new ResponseObserver<String>() {
                            @Override
                            public void onSuccess(String response) {

                            }

                            @Override
                            public void onFailure(Throwable ignored) {
                            }
                        });
    }

}
