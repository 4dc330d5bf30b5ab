/*
 * Pages through the users who follow targetUserId, or the logged-in user when that is unset, into
 * a bound list of GameCircleItemVM rows, and lets the viewer follow back from a row.
 * refreshCommand resets pageNum, and loadFansPage requests a page. onPageLoaded then clears the
 * list on refresh, appends rows and advances pageNum, while uiEvents tells the screen when to stop
 * its indicators and when the last page is reached. The adapter sets each row's relation label,
 * and toggleFollow changes a row's relation in place after the server call succeeds.
 */
package com.garvivan.forum.viewmodel.mine;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.mine.PersonalActivity;
import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.game.UserVo;
import com.garvivan.forum.entity.mine.MyFansBean;
import com.garvivan.forum.entity.topic.UserFollowRelationEnum;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.AppPreferences;
import unnamed.BindableArrayList;
import androidx.databinding.ObservableField;
import unnamed.BindableList;
import unnamed.BindingCommand;
import unnamed.ForumRepository;
import unnamed.GameCircleItemVM;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.SingleLiveEvent;

public class MyFansVM extends BaseViewModel<ForumRepository> {
    public MyFansVM(@NonNull Application application, ForumRepository model) {
        super(application, model);
    }

    /**
     * pageNum is 1-based and names the next page to request; totalPages starts at 1 and is
     * replaced from each reply.
     */
    public int pageNum = 1;
    public int pageSize = 20;
    public int totalPages = 1;
    // 目标用户id
    public ObservableField<String> targetUserId = new ObservableField<>();
    /**
     * Initial state: emptyVisible on and noDataVisible off; onPageLoaded sets both again on every
     * refresh.
     */
    public ObservableInt emptyVisible = new ObservableInt(View.VISIBLE);
    public ObservableInt noDataVisible = new ObservableInt(View.GONE);
    /**
     * Load-more requests the current pageNum without resetting it, so its rows are appended to
     * items.
     */
    public BindingCommand loadMoreCommand = new BindingCommand<>(() -> loadMore());
    public BindingCommand refreshCommand = new BindingCommand<>(() -> refresh());
    public BindableList<GameCircleItemVM> items = new BindableArrayList<>();
    public ItemBinding<GameCircleItemVM> itemBinding = ItemBinding.of(BR.vm,
            R.layout.item_my_fans_layout);
    /**
     * Binds the normal row, then sets fans_relation_tv, hiding it when a logged-in user sees their
     * own row. NULL shows attention and FANS shows back_fans, both in the primary colour; FOLLOW
     * shows has_attention and FRIEND shows attention_together, in the secondary text colour.
     * Rebinding after notifyItemChanged re-runs this, which is how toggleFollow's change reaches
     * the label.
     */
    public final BindingRecyclerViewAdapter adapter = new BindingRecyclerViewAdapter<GameCircleItemVM>() {
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, GameCircleItemVM item) {
            super.onBindBinding(binding, variableId, layoutRes, position, item);
            AppCompatTextView relationTv = binding.getRoot().findViewById(R.id.fans_relation_tv);
            MyFansBean bean = item.entity.get();
            final UserVo user;
            if (AppPreferences.isLoggedIn() && bean != null && (user = bean.user) != null && user.id.equals(AppPreferences.getUserId())) {
                relationTv.setVisibility(View.GONE);
            } else {
                relationTv.setVisibility(View.VISIBLE);
            }
            switch (bean.relation) {
                case NULL:
                    relationTv.setText(StringUtils.getString(R.string.attention));
                    relationTv.setTextColor(ColorUtils.getColor(R.color.theme_primary));
                    break;
                case FANS:
                    relationTv.setText(StringUtils.getString(R.string.back_fans));
                    relationTv.setTextColor(ColorUtils.getColor(R.color.theme_primary));
                    break;
                case FOLLOW:
                    relationTv.setText(StringUtils.getString(R.string.has_attention));
                    relationTv.setTextColor(ColorUtils.getColor(R.color.secondary_text));
                    break;
                case FRIEND:
                    relationTv.setText(StringUtils.getString(R.string.attention_together));
                    relationTv.setTextColor(ColorUtils.getColor(R.color.secondary_text));
                    break;
            }
        }
    };

    /**
     * One-shot signals: loading(true) on each refresh reply and loading(false) once past the last
     * page. As finishLoading maps them, loadMoreFinished follows refresh requests and
     * refreshFinished follows load-more requests.
     */
    public class FansUiEvents {
        public SingleLiveEvent<GameCircleItemVM> itemClick = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> loading = new SingleLiveEvent<>();
        public SingleLiveEvent refreshFinished = new SingleLiveEvent<>();

        public SingleLiveEvent loadMoreFinished = new SingleLiveEvent<>();

    }
    public FansUiEvents uiEvents = new FansUiEvents();

    /**
     * Sets totalPages on vm and returns pages unchanged; loadFansPage assigns the field directly
     * instead.
     */
    public static int updateTotalPages(MyFansVM vm, int pages) {
        vm.totalPages=pages;
        return pages;
    }

    private void loadMore() {
        loadFansPage(false);
    }

    /**
     * Restarts from page 1; items is cleared only when the reply arrives, so the old rows stay on
     * screen until then.
     */
    private void refresh() {
        pageNum = 1;
        loadFansPage(true);
    }


    /**
     * Fires one signal per call: loadMoreFinished for a refresh request and refreshFinished for a
     * load-more request. Several callbacks call it, so it may fire more than once per request.
     */
    public void finishLoading(boolean isRefresh) {
        if (isRefresh) {
            uiEvents.loadMoreFinished.call();
        } else {
            uiEvents.refreshFinished.call();
        }
    }

    /**
     * A refresh clears `items` first. Empty pages still advance `pageNum`, and `loading(false)`
     * fires once `pageNum` passes `totalPages`, after the last page.
     */
    public void onPageLoaded(boolean isRefresh, List<MyFansBean> records) {
        // Example: a refresh with 20 records sets noDataVisible to GONE and emptyVisible to
        // VISIBLE; an empty refresh does the reverse.
        if (isRefresh) {
            noDataVisible.set(CollectionUtils.isNotEmpty(records) ? View.GONE : View.VISIBLE);
            emptyVisible.set(CollectionUtils.isNotEmpty(records) ? View.VISIBLE : View.GONE);
            uiEvents.loading.setValue(true);
            items.clear();
        }
        if (CollectionUtils.isNotEmpty(records)) {
            List<GameCircleItemVM> temp = new ArrayList<>();
            for (MyFansBean m : records) {
                temp.add(new GameCircleItemVM(MyFansVM.this, m));
            }
            items.addAll(temp);
        }
        pageNum++;
        if (pageNum > totalPages) {
            uiEvents.loading.setValue(false);
        }

    }

    /**
     * Does nothing without an item, entity and user. After success there are only two outcomes:
     * FRIEND becomes FANS, and every other relation, including NULL and FOLLOW, becomes FRIEND.
     * The row is then redrawn at its index in items.
     */
    public void toggleFollow(GameCircleItemVM item) {
        if (item == null) return;
        if (item.entity.get() == null) return;
        if (item.entity.get().user == null) return;
        model.followUser(item.entity.get().user.id)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // 更新当前的关注状态
                        if (
                                item.entity.get().relation == UserFollowRelationEnum.FRIEND) {
                            item.entity.get().relation = UserFollowRelationEnum.FANS;
                        } else {
                            item.entity.get().relation = UserFollowRelationEnum.FRIEND;
                        }
                        adapter.notifyItemChanged(items.indexOf(item));
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                    }
                });
    }

    /**
     * onSuccess calls finishLoading before the null check, so the indicators stop even on a null
     * reply. totalPages is then set before onPageLoaded runs, so its end check uses the new total.
     * Example: pages 3 and the third page loaded leave pageNum at 4, and loading(false) fires.
     */
    public void loadFansPage(boolean isRefresh) {
        String userId = targetUserId.get() == null ? AppPreferences.getUserId() : targetUserId.get();
        model.getFansPage(userId, pageNum, pageSize)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BasePageResponseBean<MyFansBean>>() {
                    @Override
                    public void onFailure(Throwable throwable) {
                       finishLoading(isRefresh);
                    }

                    @Override
                    public void onSuccess(BasePageResponseBean<MyFansBean> records) {
                        finishLoading(isRefresh);
                        if (records == null) return;
                        totalPages = records.pages;
                        onPageLoaded(isRefresh, records.records);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        finishLoading(isRefresh);
                    }
                });
    }

    /**
     * Only publishes the tapped row; whoever observes itemClick decides what opens.
     */
    public void onItemClick(GameCircleItemVM item) {
        uiEvents.itemClick.setValue(item);
    }

    public void openPersonalPage(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_PERSONAL_PAGE_WITH_USER_ID", userId);
        startActivity(PersonalActivity.class, bundle);
    }
}
