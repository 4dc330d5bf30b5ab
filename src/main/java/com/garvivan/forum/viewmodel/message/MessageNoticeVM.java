/*
 * Pages notice records from ForumApi.getNotices into an observable list that a RecyclerView binds
 * through itemBinding. Each record becomes a MessageNoticeItem tagged "item", and an empty reload
 * leaves one EmptyItem. reloadCommand resets page to 1 and clears the list, loadNextCommand
 * appends the current page, and after each response finishLoading fires the matching one-shot
 * event in uiEvents. page, pageSize and totalPages are shared between loadPage and appendRecords,
 * which stops refreshing once page passes the server's page count.
 */
package com.garvivan.forum.viewmodel.message;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.CollectionUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.message.MessageNoticeBean;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.BindingCommand;
import unnamed.EmptyItem;
import unnamed.ForumApi;
import unnamed.MessageNoticeItem;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.SingleLiveEvent;
import unnamed.TaggedViewModel;

public class MessageNoticeVM extends BaseViewModel<ForumApi> {
    /**
     * Next page to request. appendRecords raises it by one for each page it adds, so it stays one
     * ahead of the last page shown.
     */
    public int page = 1;
    public int pageSize = 20;
    /**
     * Set from each successful response before appendRecords reads it.
     */
    public int totalPages = 1;

    public ObservableList<TaggedViewModel> items = new ObservableArrayList<>();

    // Chooses the item layout from the item's type tag
    public ItemBinding<TaggedViewModel> itemBinding = ItemBinding.of((itemBinding, position, item) -> {
        String type = (String) item.getData();
        if ("null".equals(type)) {
            itemBinding.set(BR.vm, R.layout.item_message_null_layout);
        } else if ("item".equals(type)) {
            itemBinding.set(BR.vm, R.layout.item_message_notice_layout);
        }
    });

    public final BindingRecyclerViewAdapter<TaggedViewModel> adapter = new BindingRecyclerViewAdapter<TaggedViewModel>() {
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int bindingVariable, int layoutRes, int position, TaggedViewModel item) {
            super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
        }
    };

    public NoticeUiEvents uiEvents = new NoticeUiEvents();
    /**
     * refreshing goes true on each reload and false when page passes totalPages. refreshDone and
     * loadMoreDone end a reload or a next-page load.
     */
    public class NoticeUiEvents {
        public SingleLiveEvent loadMoreDone = new SingleLiveEvent();
        public SingleLiveEvent refreshDone = new SingleLiveEvent();
        public SingleLiveEvent<Boolean> refreshing = new SingleLiveEvent<>();
    }

    public void finishLoading(boolean reload) {
        if (reload) {
            uiEvents.refreshDone.call();
        } else {
            uiEvents.loadMoreDone.call();
        }
    }

    /**
     * A reload clears the list. Null or empty records leave one EmptyItem and page unchanged.
     * Otherwise page rises by one, for example from 1 to 2, and refreshing goes false once page
     * passes totalPages.
     */
    public void appendRecords(boolean reload, List<MessageNoticeBean> records) {
        if (reload) {
            uiEvents.refreshing.setValue(true);
            items.clear();
            if (!CollectionUtils.isNotEmpty(records)) {
                items.add(new EmptyItem(this));
                return;
            }
        }

        // A later page with an empty list adds nothing, yet still raises page by one.
        for (MessageNoticeBean bean : records) {
            MessageNoticeItem item = new MessageNoticeItem(this, bean);
            item.setData("item");
            items.add(item);
        }
        page++;
        if (page > totalPages) {
            uiEvents.refreshing.setValue(false);
        }
    }

    private void loadNextPage() {
        loadPage(false);
    }

    /**
     * Restarts at page 1, so the cleared list is refilled from the first page.
     */
    private void reloadFirstPage() {
        page = 1;
        loadPage(true);
    }

    public BindingCommand loadNextCommand = new BindingCommand<Object>(this::loadNextPage);
    public BindingCommand reloadCommand = new BindingCommand<Object>(this::reloadFirstPage);

    public MessageNoticeVM(@NonNull Application application, ForumApi model) {
        super(application, model);
    }

    /**
     * No progress dialog is shown for any load here. The reload flag only picks the done event and
     * whether appendRecords clears the list.
     */
    public void loadPage(boolean reload) {
        this.model.getNotices(page, pageSize)
            .compose(RxSchedulers.io())
            .compose(RxSchedulers.mainThread())
            .doOnSubscribe(MessageNoticeVM.this)
            .subscribe(new ResponseObserver<BasePageResponseBean<MessageNoticeBean>>(){
                @Override
                public void onError(Throwable e) {
                    // A failure only ends the load; the list and page keep their values.
                    finishLoading(reload);
                }

                @Override
                public void onSuccess(BasePageResponseBean<MessageNoticeBean> bodyResponse) {
                    if (bodyResponse == null) return;
                    finishLoading(reload);
                    // Stored before appendRecords so its page check uses this response's count.
                    // With pages 2, a reload moves page to 2, which is not past 2, so refreshing
                    // stays true.
                    totalPages = bodyResponse.pages;
                    appendRecords(reload, bodyResponse.records);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    finishLoading(reload);
                }
            });
    }
}
