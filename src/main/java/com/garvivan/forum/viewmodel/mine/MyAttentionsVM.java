/*
 * Drives a list of the users a given user follows, plus a second list of search results filtered
 * by the keyword inherited from SearchTabBarVM. Each list has its own page counter, page total,
 * bound list and adapter, and both build AttentionItemVM rows from MyFansBean records. The follow
 * list asks getFollowers for targetUserId, or for the logged-in user when that is unset, while
 * search asks getFollowingFans by keyword. A refresh resets the page counter to 1 and clears the
 * list when the reply arrives; later calls append the next page. Three visibility flags choose
 * which of the follow list, search list and no-data view shows, and uiEvents tells the screen when
 * to stop its indicators.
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
import com.garvivan.forum.viewmodel.SearchTabBarVM;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.AppPreferences;
import unnamed.AttentionItemVM;
import unnamed.BindableArrayList;
import androidx.databinding.ObservableField;
import unnamed.BindableList;
import unnamed.BindingCommand;
import unnamed.DebugLog;
import unnamed.ForumRepository;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.SingleLiveEvent;

public class MyAttentionsVM extends SearchTabBarVM<ForumRepository> {
    public MyAttentionsVM(@NonNull Application application, ForumRepository model) {
        super(application, model);
        // 初始化空视图和无数据视图
        emptyVisible = new ObservableInt(View.VISIBLE);
        noDataVisible = new ObservableInt(View.GONE);
        searchHintVisible = new ObservableInt(View.GONE);
    }

    /**
     * Page counters are 1-based and hold the next page to request; each loaded page increments
     * them, and a refresh resets them to 1 before requesting. The totals start at 1 and are
     * replaced by the server's pages count on each reply.
     */
    public int pageNum = 1;
    public int pageSize = 20;
    public int totalPages = 1;
    public int searchPageNum = 1;
    public int searchPageSize = 20;
    public int searchTotalPages = 1;
    // 目标用户id
    public ObservableField<String> targetUserId = new ObservableField<>();
    public ObservableInt emptyVisible;
    public ObservableInt noDataVisible;
    public ObservableInt searchHintVisible;
    public BindableList<AttentionItemVM> items = new BindableArrayList<>();
    public ItemBinding<AttentionItemVM> itemBinding = ItemBinding.of(BR.vm,
            R.layout.item_my_attentions_layout);
    /**
     * Both adapters run bindRelationText after the normal binding, so the relation label is
     * recomputed each time a row is bound, including after notifyItemChanged from toggleFollow.
     */
    public final BindingRecyclerViewAdapter adapter = new BindingRecyclerViewAdapter<AttentionItemVM>() {

        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, AttentionItemVM item) {
            super.onBindBinding(binding, variableId, layoutRes, position, item);
            bindRelationText(binding, item);
        }
    };
    /**
     * This is the follow list's load-more command: clearKeyword loads the next follow page without
     * resetting pageNum and without touching the keyword.
     */
    public BindingCommand loadMoreCommand = new BindingCommand<>(() -> clearKeyword());
    public BindingCommand refreshCommand = new BindingCommand<>(() -> refresh());

    public BindingCommand searchLoadMoreCommand = new BindingCommand<>(() -> loadMoreSearch());
    public BindingCommand searchRefreshCommand = new BindingCommand<>(() -> refreshSearch());
    public final BindingRecyclerViewAdapter searchAdapter = new BindingRecyclerViewAdapter<AttentionItemVM>() {
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, AttentionItemVM item) {
            super.onBindBinding(binding, variableId, layoutRes, position, item);
            bindRelationText(binding, item);
        }
    };

    public BindableList<AttentionItemVM> searchItems = new BindableArrayList<>();
    /**
     * One-shot signals for the screen. loading(true) is sent on each refresh reply, loading(false)
     * once the follow list passes its last page, and loadFinished(false) when the search list
     * does. The Completed pair follows refresh requests and the Finished pair follows load-more
     * requests.
     */
    public class AttentionUiEvents {
        public SingleLiveEvent<AttentionItemVM> itemClick = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> loading = new SingleLiveEvent<>();
        public SingleLiveEvent refreshFinished = new SingleLiveEvent<>();
        public SingleLiveEvent refreshCompleted = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> loadFinished = new SingleLiveEvent<>();
        public SingleLiveEvent loadMoreFinished = new SingleLiveEvent<>();
        public SingleLiveEvent loadMoreCompleted = new SingleLiveEvent<>();
    }
    public AttentionUiEvents uiEvents = new AttentionUiEvents();

    /**
     * Pull-to-refresh of the follow list: it restarts at page 1, and the old rows stay until the
     * reply replaces them.
     */
    private void refresh() {
        pageNum = 1;
        loadFollowPage(true);
    }

    /**
     * Starts both lists over from their first page before the screen's first load; the view model
     * outlives a recreated screen, whose initView runs again.
     */
    public void initData() {
        pageNum = 1;
        searchPageNum = 1;
    }

    /**
     * Loads the next search page with the current keyword and searchPageNum, appending to
     * searchItems.
     */
    private void loadMoreSearch() {
        loadSearchPage(false);
    }

    private void refreshSearch() {
        searchPageNum = 1;
        loadSearchPage(true);
    }

    private void clearKeyword() {
        loadFollowPage(false);
    }

    /**
     * Sets totalPages on vm and returns pages unchanged; loadFollowPage assigns the field directly
     * instead.
     */
    public static int updateTotalPages(MyAttentionsVM vm, int pages) {
        vm.totalPages=pages;
        return pages;
    }

    /**
     * Search counterpart of updateTotalPages, writing searchTotalPages.
     */
    public static int updateSearchTotalPages(MyAttentionsVM vm, int pages) {
        vm.searchTotalPages=pages;
        return pages;
    }

    /**
     * On refresh, searchItems is cleared and the views switch: when records are present, the
     * search list (searchHintVisible) shows and no-data hides, and an empty reply shows no-data
     * instead. emptyVisible is hidden either way because a keyword is active. Records are wrapped
     * in AttentionItemVM and appended in one addAll call.
     */
    public void onSearchPageLoaded(boolean isRefresh, List<MyFansBean> records) {
        if (isRefresh) {
            //清除没有数据，显示出搜索的ui
            emptyVisible.set(View.GONE);
            noDataVisible.set(CollectionUtils.isNotEmpty(records) ? View.GONE : View.VISIBLE);
            searchHintVisible.set(CollectionUtils.isNotEmpty(records) ? View.VISIBLE : View.GONE);
            uiEvents.loading.setValue(true);
            searchItems.clear();
        }
        if (CollectionUtils.isNotEmpty(records)) {
            List<AttentionItemVM> temp = new ArrayList<>();
            for (MyFansBean m : records) {
                temp.add(new AttentionItemVM(MyAttentionsVM.this, m));
            }
            searchItems.addAll(temp);
        }

        // This advances even when the page had no records, so a run of empty pages still reaches
        // the end.
        searchPageNum++;
        // With `searchTotalPages` = 3, `searchPageNum` becomes 4 after the third page, so
        // `loadFinished(false)` fires at that point.
        if (searchPageNum > searchTotalPages) {
            uiEvents.loadFinished.setValue(false);
        }
    }

    /**
     * Returns early without a request if the item, its entity or its user is missing. The same
     * followUser call serves both following and unfollowing; the local relation changes only after
     * success, so a failed request leaves the row as it was.
     */
    public void toggleFollow(AttentionItemVM item) {
        if (item == null) return;
        if (item.entity.get() == null) return;
        if (item.entity.get().user == null) return;
        model.followUser(item.entity.get().user.id)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    // The viewer's side of the relation flips: FRIEND becomes FANS and FOLLOW
                    // becomes NULL, dropping the viewer's follow, while FANS becomes FRIEND and
                    // NULL becomes FOLLOW, adding it. The entity is changed in place, so the same
                    // object stays in whichever list holds it.
                    @Override
                    public void onSuccess(String s) {
                        // 更新当前的关注状态
                        if (
                                item.entity.get().relation == UserFollowRelationEnum.FRIEND) {
                            item.entity.get().relation = UserFollowRelationEnum.FANS;
                        } else if (
                                item.entity.get().relation == UserFollowRelationEnum.FOLLOW) {
                            item.entity.get().relation = UserFollowRelationEnum.NULL;
                        }else if ( item.entity.get().relation == UserFollowRelationEnum.FANS) {
                            item.entity.get().relation = UserFollowRelationEnum.FRIEND;
                        } else  {
                            item.entity.get().relation = UserFollowRelationEnum.FOLLOW;
                        }
                        // The row index is looked up in `items` and notified on `adapter`;
                        // otherwise it is a search row, notified on `searchAdapter`.
                        int index = items.indexOf(item);
                        if (index >= 0) {
                            adapter.notifyItemChanged(index);
                        } else {
                            searchAdapter.notifyItemChanged(searchItems.indexOf(item));
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }

    /**
     * Uses the current pageNum, which refresh has already reset to 1 and onFollowPageLoaded
     * advances. With a null reply, onSuccess returns before doing anything. Otherwise the
     * indicators are stopped, totalPages is taken from the reply, and only then are the records
     * merged, so the end check in onFollowPageLoaded sees the new total. onSuccess, onFailure and
     * onComplete all call finishLoading.
     */
    public void loadFollowPage(boolean isRefresh) {
        String userId = targetUserId.get() == null ? AppPreferences.getUserId() : targetUserId.get();
        model.getFollowers(userId, pageNum, pageSize)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BasePageResponseBean<MyFansBean>>() {
                    @Override
                    public void onSuccess(BasePageResponseBean<MyFansBean> records) {
                        if (records == null) return;
                        finishLoading(isRefresh);
                        totalPages = records.pages;
                        onFollowPageLoaded(isRefresh, records.records);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        finishLoading(isRefresh);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        finishLoading(isRefresh);
                    }
                });
    }

    /**
     * Searches with the keyword as it stands at call time. Unlike loadFollowPage, onSuccess calls
     * finishLoading before the null check, so the indicators stop even on a null reply.
     */
    public void loadSearchPage(boolean isRefresh) {
        DebugLog.debug(("searchContent.get()=====" + keyword.get()));
        model.getFollowingFans(keyword.get(), searchPageNum, searchPageSize)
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
                        searchTotalPages = records.pages;
                        onSearchPageLoaded(isRefresh, records.records);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        finishLoading(isRefresh);
                    }
                });
    }

    /**
     * Shared by both adapters. The label is hidden when a logged-in user sees their own row. NULL
     * and FANS show the attention string in the primary colour; FOLLOW shows has_attention and
     * FRIEND shows attention_together, both in the secondary text colour. For example, after
     * toggleFollow turns FANS into FRIEND, rebinding changes the label from attention to
     * attention_together.
     */
    public void bindRelationText(@NonNull ViewDataBinding binding, AttentionItemVM item) {
        AppCompatTextView relationTv = binding.getRoot().findViewById(R.id.attention_relation_tv);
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
                relationTv.setText(StringUtils.getString(R.string.attention));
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

    /**
     * Only publishes the tapped row; whoever observes itemClick decides what happens next.
     */
    public void onItemClick(AttentionItemVM item) {
        uiEvents.itemClick.setValue(item);
    }

    public void openPersonalPage(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_PERSONAL_PAGE_WITH_USER_ID", userId);
        startActivity(PersonalActivity.class, bundle);
    }

    /**
     * A refresh request fires refreshCompleted and loadMoreCompleted, and a load-more request
     * fires refreshFinished and loadMoreFinished. Both members of a pair fire together, so
     * whichever indicator is running gets a signal. Several callbacks call this, so it can fire
     * more than once per request.
     */
    public void finishLoading(boolean isRefresh) {
        if (isRefresh) {
            uiEvents.refreshCompleted.call();
            uiEvents.loadMoreCompleted.call();
        } else {
            uiEvents.refreshFinished.call();
            uiEvents.loadMoreFinished.call();
        }
    }



    @Override
    public void onKeywordChanged() {
        DebugLog.debug("uiChangeBySearchContentChange====" + keyword.get());
        searchHintVisible.set(keyword.get() != null && keyword.get().length() > 0 ? View.VISIBLE : View.GONE);
        emptyVisible.set(keyword.get() != null && keyword.get().length() > 0 ? View.GONE : View.VISIBLE);
        noDataVisible.set(View.GONE);
        if (keyword.get().length() > 0) {
            //有内容，马上请求key
            searchPageNum = 1;
            loadSearchPage(true);
        } else {
            emptyVisible.set(View.VISIBLE);
            searchHintVisible.set(View.GONE);
            noDataVisible.set(View.GONE);
        }
    }

    /**
     * Same merge as onSearchPageLoaded, but for the follow list, with the end signalled by
     * loading(false) instead of loadFinished(false). On refresh, a reply with records turns
     * emptyVisible on and noDataVisible off, an empty reply does the reverse, and the search list
     * is hidden. Example: with totalPages 2, two loaded pages leave pageNum at 3, which sends
     * loading(false).
     */
    public void onFollowPageLoaded(boolean isRefresh, List<MyFansBean> records) {
        if (isRefresh) {
            noDataVisible.set(CollectionUtils.isNotEmpty(records) ? View.GONE : View.VISIBLE);
            emptyVisible.set(CollectionUtils.isNotEmpty(records) ? View.VISIBLE : View.GONE);
            searchHintVisible.set(View.GONE);
            uiEvents.loading.setValue(true);
            items.clear();
        }
        if (CollectionUtils.isNotEmpty(records)) {
            List<AttentionItemVM> temp = new ArrayList<>();
            for (MyFansBean m : records) {
                temp.add(new AttentionItemVM(MyAttentionsVM.this, m));
            }
            items.addAll(temp);
        }
        pageNum++;
        if (pageNum > totalPages) {
            uiEvents.loading.setValue(false);
        }

    }

}
