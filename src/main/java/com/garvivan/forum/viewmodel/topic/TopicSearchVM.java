/*
 * Runs the topic search tab. `loadPage` queries `TopicApi` with the current page, a size of 10,
 * the base class keyword and `keyword3`. `onSearchResult` fills `items` with rows tagged "item",
 * or with a single empty-state row tagged "null", and `itemBinding` picks each row's layout from
 * that tag. The adapter highlights the keyword in titles and content. `refresh` starts again from
 * page 1, and `loadMore` moves forward while pages remain, stepping back on failure.
 */
package com.garvivan.forum.viewmodel.topic;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.topic.TopicSearchItemBean;
import com.garvivan.forum.viewmodel.SearchTabBarVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.AppPreferences;
import unnamed.BlockFormatter;
import unnamed.EmptySearchItemVM;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.TaggedViewModel;
import unnamed.TextSpanHelper;
import unnamed.TopicApi;
import unnamed.TopicSearchItemVM;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;

public class TopicSearchVM extends SearchTabBarVM<TopicApi> {

    public int page = 1;
    public int totalPages;
    /**
     * Sent as the fourth argument of every search request.
     */
    public ObservableField<String> keyword3 = new ObservableField<>();
    public ObservableInt contentVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt emptyVisibility = new ObservableInt(View.GONE);

    public TopicSearchVM(@NonNull Application application, TopicApi repository) {
        super(application, repository);
    }

    public ObservableList<TaggedViewModel> items = new ObservableArrayList<>();
    /**
     * The row's tag picks its layout: "item" gives a topic row and "null" gives the empty-state
     * row; any other tag sets no layout.
     */
    public ItemBinding<TaggedViewModel> itemBinding = ItemBinding.of(((itemBinding, position, item) -> {
        String tag = (String) item.getData();
        if ("item".equals(tag)) {
            itemBinding.set(BR.vm, R.layout.item_topic_search_layout);
        } else if ("null".equals(tag)) {
            itemBinding.set(BR.vm, R.layout.item_game_circle_null_layout);
        }
    }));

    public final BindingRecyclerViewAdapter<TaggedViewModel> adapter = new BindingRecyclerViewAdapter<TaggedViewModel>() {
        @Override
        @SuppressLint("UseCompatLoadingForDrawables")
        public void onBindBinding(@NonNull final ViewDataBinding binding, int variableId, int layoutRes, int position, final TaggedViewModel item) {
            super.onBindBinding(binding, variableId, layoutRes, position, item);
            // Empty-state rows and rows without data keep just the default binding.
            if (!(item instanceof TopicSearchItemVM)) {
                return;
            }
            TopicSearchItemVM topic = (TopicSearchItemVM) item;
            if (topic.item.get() == null) {
                return;
            }
            TopicSearchItemBean information = topic.item.get();

            TextView topicTvTitle = binding.getRoot().findViewById(R.id.tv_topic_title);
            TextView topicTvContent = binding.getRoot().findViewById(R.id.tv_topic_content);
            // When the topic has a plate title, the text gets two leading spaces and is passed
            // with a plate icon built from that title. Otherwise only the keyword is highlighted
            // in green.
            if (information.plate != null && !StringUtils.isEmpty(information.plate.title)) {
                topicTvTitle.setText(TextSpanHelper.highlightPatternWithIcon("  " + information.title, keyword.get(), ColorUtils.getColor(R.color.green), BlockFormatter.createPlateIcon(information.plate.title)));
            } else {
                topicTvTitle.setText(TextSpanHelper.highlightText(information.title, keyword.get(), ColorUtils.getColor(R.color.green)));
            }
            topicTvContent.setText(TextSpanHelper.highlightText(information.content, keyword.get(), ColorUtils.getColor(R.color.green)));
        }
    };

    @Override
    public void onKeywordChanged() {

    }

    /**
     * @describe 搜索数据
     */
    public void search(String keyword) {
        // Only hides the clear button and shows the keyword as the hint; no request is made here.
        setClearVisibility(View.GONE);
        setHint(keyword);
    }

    public final void resetPage() {
        page = 1;
    }

    /**
     * Records `totalPages` from every non-null response. A first page with records saves the
     * keyword to search history, fires `refreshFinishEvent` and replaces the list; later pages
     * append. A response with no records replaces the list with one empty-state row.
     */
    public void onSearchResult(BasePageResponseBean<TopicSearchItemBean> page) {
        if (page != null) {
            totalPages = page.pages;
            if (CollectionUtils.isNotEmpty(page.records)) {
                if (this.page == 1) {
                    AppPreferences.addTopicSearchHistory(keyword.get());
                    events.refreshFinishEvent.call();
                    items.clear();
                }

                for (TopicSearchItemBean topicSearchItemBean : page.records) {
                    TopicSearchItemVM itemVM = new TopicSearchItemVM(this, topicSearchItemBean);
                    itemVM.setData("item");
                    items.add(itemVM);
                }
            } else {
                items.clear();
                EmptySearchItemVM emptySearchItemVM = new EmptySearchItemVM(this);
                emptySearchItemVM.setData("null");
                items.add(emptySearchItemVM);
            }
            emptyVisibility.set(View.VISIBLE);
        }
    }

    /**
     * 跳转话题详情
     *
     * @param topicId
     * @param cls
     */
    public void openTopicDetail(String topicId, Class<?> cls) {
        // Opens the given detail screen, then broadcasts the topic id under the search count tag.
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
        startActivity(cls, bundle);

        EventBus.getDefault().send(topicId, "TAG_ADD_TOPIC_SEARCH_COUNT");
    }

    public void loadMore() {
        // Example: with `totalPages` 2 and `page` 2 it stops; before any result `totalPages` is 0,
        // so it does nothing.
        if (page >= totalPages) {
            return;
        }
        page++;
        loadPage();
    }

    /**
     * Rewinds to page 1 before loading, so the result replaces the current rows.
     */
    public void refresh() {
        resetPage();
        loadPage();
    }

    public void loadPage() {
        // Asks for page `page` with 10 records, using the keyword and `keyword3`.
        model.searchTopics(page, 10, keyword.get(), keyword3.get())
                .compose(RxSchedulers.ioMain())
                .compose(RxSchedulers.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BasePageResponseBean<TopicSearchItemBean>>() {
                    @Override
                    public void onSuccess(BasePageResponseBean<TopicSearchItemBean> page) {
                        onSearchResult(page);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // Undoes the increment from `loadMore` so the same page is requested next
                        // time; page 1 stays at 1.
                        if (TopicSearchVM.this.page > 1) {
                            TopicSearchVM.this.page--;
                        }
                    }
                });
    }

    public SearchEvents events = new SearchEvents();

    /**
     * Holds `refreshFinishEvent`, fired when a first page with records arrives.
     */
    public class SearchEvents {
        public SingleLiveEvent<String> refreshFinishEvent = new SingleLiveEvent<>();
    }
}
