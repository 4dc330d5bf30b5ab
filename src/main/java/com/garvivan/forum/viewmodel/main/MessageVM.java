package com.garvivan.forum.viewmodel.main;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.message.MessageCommentActivity;
import com.garvivan.forum.activity.message.MessageFollowActivity;
import com.garvivan.forum.activity.message.MessageSupportCollectionActivity;
import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.message.MessageGameBean;
import com.garvivan.forum.entity.message.MessageNumberBean;
import com.garvivan.forum.entity.message.MessageReadBean;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.DateFormatter;
import unnamed.EventBus;
import unnamed.AppPreferences;
import unnamed.BindingCommand;
import unnamed.GameMessageItem;
import unnamed.HeaderMessageItem;
import unnamed.MessageRepository;
import unnamed.NullSafeUtils;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.SingleLiveEvent;
import unnamed.TaggedViewModel;
import unnamed.VoidAction;

/**
 * View model for the message tab. The list holds one header row for system messages, followed by
 * the paged game messages. It also tracks the unread counters shown on the comment, follow and
 * like/collect entries.
 */
public class MessageVM extends BaseViewModel<MessageRepository> {
    public int pageNum = 1;
    public int pageSize = 20;
    public int totalPages = 1;
    public ObservableInt unreadVisible = new ObservableInt(View.GONE);
    public ObservableInt emptyVisible = new ObservableInt(View.GONE);
    public ObservableField<MessageNumberBean> numberData = new ObservableField<>();
    public ObservableInt systemCount = new ObservableInt(0);
    public ObservableList<TaggedViewModel> items = new ObservableArrayList<>();
    public ObservableField<String> systemTitle = new ObservableField<>();
    public ObservableField<Long> systemTime = new ObservableField<>();

    public MessageEvents events = new MessageEvents();

    public BindingCommand likeCollectionCommand = new BindingCommand(() -> openLikeCollections());

    public BindingCommand commentCommand = new BindingCommand(() -> openComments());

    public BindingCommand followCommand = new BindingCommand(() -> openFollows());


    /**
     * Picks the row layout from the string tag each item got through setData: "header", "item" or
     * "null". An item with any other tag gets no layout set here.
     */
    public ItemBinding<TaggedViewModel> itemBinding = ItemBinding.of((itemBinding, position, item) -> {
        String data = (String) item.getData();
        if ("null".equals(data)) {
            itemBinding.set(BR.viewModel, R.layout.item_message_null_layout);
        } else if ("item".equals(data)) {
            itemBinding.set(BR.viewModel, R.layout.item_message_layout);
        } else if ("header".equals(data)) {
            itemBinding.set(BR.viewModel, R.layout.item_message_head_layout);
        }
    });

    /**
     * Time, red dot and header texts are set by hand after the normal binding. The header reads
     * systemCount, systemTitle and systemTime from this view model, so it changes only when the
     * adapter rebinds it.
     */
    public final BindingRecyclerViewAdapter<TaggedViewModel> adapter = new BindingRecyclerViewAdapter<TaggedViewModel>() {
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, TaggedViewModel item) {
            super.onBindBinding(binding, variableId, layoutRes, position, item);
            if (item instanceof GameMessageItem) {
                GameMessageItem gameItem = (GameMessageItem) item;
                // A game row without a bean keeps whatever time and red dot the recycled view last
                // showed.
                if (gameItem.gameBean.get() == null) {
                    return;
                }
                View redPoint = binding.getRoot().findViewById(R.id.action_red_point);
                TextView timeTv = binding.getRoot().findViewById(R.id.message_time);
                timeTv.setText(DateFormatter.format(gameItem.gameBean.get().createTime));
                if (NullSafeUtils.isTrue(gameItem.gameBean.get().readFlag)) {
                    redPoint.setVisibility(View.GONE);
                } else {
                    redPoint.setVisibility(View.VISIBLE);
                }
            } else if (item instanceof HeaderMessageItem) {
                HeaderMessageItem headerItem = (HeaderMessageItem) item;
                TextView messageTotal = binding.getRoot().findViewById(R.id.message_count);
                TextView systemTitle = binding.getRoot().findViewById(R.id.message_title);
                TextView systemTime = binding.getRoot().findViewById(R.id.message_time);
                // A count of zero or below hides the badge rather than showing "0".
                if (systemCount.get() <= 0) {
                    messageTotal.setVisibility(View.GONE);
                } else {
                    messageTotal.setVisibility(View.VISIBLE);
                    messageTotal.setText(String.valueOf(systemCount.get()));
                }
                // Missing title or time are shown as blank text.
                systemTitle.setText(MessageVM.this.systemTitle.get() == null ? "" : MessageVM.this.systemTitle.get());
                systemTime.setText(MessageVM.this.systemTime.get() != null ? DateFormatter.format(MessageVM.this.systemTime.get()) : "");
            }
        }
    };

    public BindingCommand markAllReadCommand = new BindingCommand(new VoidAction() {
        @Override
        public void call() {
            // The flag persisted below is the one the constructor reads back into hasUnread.
            unreadVisible.set(View.GONE);
            AppPreferences.setMessagePermissionsTipsClose(true);
            events.hasUnread.setValue(true);
        }
    });

    public BindingCommand scrollToTopCommand = new BindingCommand(new VoidAction() {
        @Override
        public void call() {
            events.scrollToTopEvent.call();
        }
    });

    public BindingCommand loadMoreCommand = new BindingCommand(() -> loadNextPage());

    public BindingCommand refreshCommand = new BindingCommand(() -> refreshData());

    public MessageVM(@NonNull Application application, MessageRepository model) {
        super(application, model);
        // Start hasUnread from the persisted tip state set by markAllReadCommand.
        events.hasUnread.setValue(AppPreferences.isMessagePermissionsTipsClose());
    }

    private void openComments() {
        // The counter is cleared locally before the screen opens so the badge disappears at once.
        // notifyChange is needed because changing a field of the held bean does not notify
        // observers by itself.
        if (numberData.get() != null) {
            numberData.get().comment = 0;
            numberData.notifyChange();
        }
        startActivity(MessageCommentActivity.class);
    }

    private void openFollows() {
        if (numberData.get() != null) {
            numberData.get().follow = 0;
            numberData.notifyChange();
        }
        startActivity(MessageFollowActivity.class);
    }

    /**
     * 加载下一页
     */
    private void loadNextPage() {
        requestGames(false);
    }

    /**
     * 刷新消息列表
     */
    private void refreshData() {
        // Reset to the first page before requesting, so the refresh replaces the list starting
        // from page 1.
        pageNum = 1;
        requestGames(true);
        EventBus.getDefault().send("", "TAG_TO_MAIN_MESSAGE_REFRESH");
    }

    /**
     * Assigns the total page count and returns the same value.
     */
    public static int setTotalPages(MessageVM messageVM, int pages) {
        messageVM.totalPages = pages;
        return messageVM.totalPages;
    }

    /**
     * 收到push消息后刷新列表
     */
    private void onPushRefresh(String tag) {
        // The tag payload is ignored; a push just triggers the same reload as pull-to-refresh,
        // without the broadcast.
        pageNum = 1;
        requestGames(true);
    }

    /**
     * 点赞收藏
     */
    private void openLikeCollections() {
        if (numberData.get() != null) {
            numberData.get().likeCollect = 0;
            numberData.notifyChange();
        }
        startActivity(MessageSupportCollectionActivity.class);
    }

    /**
     * 将未读消息标记为已读
     */
    public void onItemClick(GameMessageItem gameItem) {
        if (gameItem == null) {
            return;
        }
        // Only unread messages are flipped and reported, so a second click sends no request.
        if (!NullSafeUtils.isTrue(gameItem.gameBean.get().readFlag)) {
            // The row is redrawn only if it is still in the list. The read request is sent either
            // way.
            int index = items.indexOf(gameItem);
            if (index != -1) {
                gameItem.gameBean.get().readFlag = true;
                adapter.notifyItemChanged(index);
            }
            markMessageRead(gameItem.gameBean.get().id);
        }
    }

    public void finishLoading(boolean isRefresh) {
        if (isRefresh) {
            events.refreshFinished.call();
        } else {
            events.loadMoreFinished.call();
        }
    }

    /**
     * Removal waits for the server to succeed. On error the row stays and nothing is reported.
     */
    public void deleteMessage(GameMessageItem gameItem) {
        if (gameItem.gameBean.get() == null) {
            return;
        }
        model.deleteMessage(gameItem.gameBean.get().id)
                .compose(RxSchedulers.ioMain())
                .compose(RxSchedulers.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<Object>() {
                    @Override
                    public void onSuccess(Object bean) {
                        // The index is looked up again at success time because the list may have
                        // been refreshed while the request ran.
                        int index = items.indexOf(gameItem);
                        if (index != -1) {
                            items.remove(index);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
    }

    /**
     * 处理返回的游戏消息数据，更新列表
     */
    public void onGamesLoaded(boolean isRefresh, List<MessageGameBean> records) {
        // On refresh the list is rebuilt with the header first, so the header always sits at
        // position 0. loadingState true re-enables load-more. The empty view shows only when there
        // are no records and no system title.
        if (isRefresh) {
            events.loadingState.setValue(true);
            items.clear();
            if (CollectionUtils.isNotEmpty(records) || systemTitle.get() != null) {
                emptyVisible.set(View.GONE);
            } else {
                emptyVisible.set(View.VISIBLE);
            }
            TaggedViewModel<BaseViewModel> header = new HeaderMessageItem(this);
            header.setData("header");
            items.add(header);
        }
        List<TaggedViewModel> temp = new ArrayList<>();
        for (MessageGameBean record : records) {
            TaggedViewModel<BaseViewModel> item = new GameMessageItem(this, record);
            item.setData("item");
            temp.add(item);
        }
        items.addAll(temp);
        // pageNum points at the next page to fetch. Example: with totalPages 3, loading page 3
        // moves pageNum to 4 and turns loading off.
        pageNum++;
        if (pageNum > totalPages) {
            events.loadingState.setValue(false);
        }
    }

    public void requestGames(boolean isRefresh) {
        // Every page request also reloads the counters and the system header.
        loadSystemMessages();
        model.getMessageGames(pageNum, pageSize)
                .compose(RxSchedulers.ioMain())
                .compose(RxSchedulers.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BasePageResponseBean<MessageGameBean>>() {

                    @Override
                    public void onError(Throwable throwable) {
                        // The spinner for this kind of load is stopped on error too. The network
                        // event fires only when the device is offline.
                        finishLoading(isRefresh);
                        if (!NetworkUtils.isConnected()) {
                            events.networkErrorEvent.call();
                        }
                    }

                    @Override
                    public void onSuccess(BasePageResponseBean<MessageGameBean> bean) {
                        // A null body skips the list update. onComplete still ends the spinner, so
                        // finishLoading can run twice for one request.
                        if (bean == null) {
                            return;
                        }
                        finishLoading(isRefresh);
                        // The total is stored before onGamesLoaded because that method compares
                        // pageNum against it.
                        MessageVM.setTotalPages(MessageVM.this, bean.pages);
                        onGamesLoaded(isRefresh, bean.records);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        finishLoading(isRefresh);
                    }
                });
    }

    public void loadSystemMessages() {
        String saToken = AppPreferences.getSaToken();
        String userId = AppPreferences.getUserId();
        // Skipped when no token or user id is stored.
        if (StringUtils.isEmpty(saToken) || StringUtils.isEmpty(userId)) {
            return;
        }
        model.getMessageNumber()
                .compose(RxSchedulers.ioMain())
                .compose(RxSchedulers.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<MessageNumberBean>() {

                    @Override
                    public void onSuccess(MessageNumberBean numberBean) {
                        if (numberBean == null) {
                            return;
                        }
                        systemTitle.set(numberBean.systemFirstTitle);
                        systemTime.set(numberBean.systemTime);
                        systemCount.set(numberBean.system);
                        numberData.set(numberBean);
                        // Full rebind so the manually bound header picks up the new counts, title
                        // and time.
                        adapter.notifyDataSetChanged();
                        // This can only hide the empty view; showing it is left to onGamesLoaded.
                        if (systemTitle.get() != null) {
                            emptyVisible.set(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
    }

    public void markMessageRead(String messageId) {
        String saToken = AppPreferences.getSaToken();
        String userId = AppPreferences.getUserId();
        if (StringUtils.isEmpty(saToken) || StringUtils.isEmpty(userId)) {
            return;
        }
        // An empty id sends no request; the row stays marked read locally.
        if (StringUtils.isEmpty(messageId)) {
            return;
        }
        model.readMessage(messageId)
                .compose(RxSchedulers.ioMain())
                .compose(RxSchedulers.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<MessageReadBean>() {
                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onSuccess(MessageReadBean messageReadBean) {
                    }
                });
    }

    public void registerPushRefresh() {
        EventBus.getDefault().register(this, "TAG_TO_PUSH_MESSAGE_REFRESH", String.class, s -> onPushRefresh(s));
    }

    /**
     * One-shot UI signals the view observes.
     */
    public class MessageEvents {
        public SingleLiveEvent loadMoreFinished = new SingleLiveEvent();
        public SingleLiveEvent refreshFinished = new SingleLiveEvent();
        public SingleLiveEvent scrollToTopEvent = new SingleLiveEvent();
        public SingleLiveEvent<Boolean> hasUnread = new SingleLiveEvent();
        public SingleLiveEvent<Boolean> loadingState = new SingleLiveEvent();
        public SingleLiveEvent dismissEvent = new SingleLiveEvent();
        public SingleLiveEvent networkErrorEvent = new SingleLiveEvent();
    }
}
