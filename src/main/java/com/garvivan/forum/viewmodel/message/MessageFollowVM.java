/*
 * Drives a paged list of new-follower records: loadPage requests page `page` from
 * ForumApi.getFollowers, and on success stores the server's page count and hands the records to
 * appendRecords. appendRecords wraps each record in a FollowItem tagged "item", or leaves a single
 * EmptyItem after an empty reload. itemBinding turns those tags into layouts, and the adapter's
 * bind hook styles each row's follow button from the record's two follow flags. toggleFollow calls
 * the server and, on success, flips followerFlag and rebinds that row. The reload and load-more
 * commands, the one-shot events in uiEvents and the page counter together tell the view when a
 * load ends and when refreshing stops.
 */
package com.garvivan.forum.viewmodel.message;

import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.mine.PersonalActivity;
import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.message.MessageNewFollowBean;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.BindingCommand;
import unnamed.EmptyItem;
import unnamed.EventBus;
import unnamed.FollowItem;
import unnamed.ForumApi;
import unnamed.NullSafeUtils;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.SingleLiveEvent;
import unnamed.TaggedViewModel;

public class MessageFollowVM extends BaseViewModel<ForumApi> {
    /**
     * Next page to request. reloadFirstPage resets it to 1, and appendRecords raises it by one
     * each time it adds a page, so after page 1 loads it holds 2.
     */
    public int page = 1;
    public int pageSize = 20;
    /**
     * Page count from the last successful response. appendRecords compares page against it, so it
     * has to be set before appendRecords runs, as onSuccess does.
     */
    public int totalPages = 1;

    public ObservableList<TaggedViewModel> items = new ObservableArrayList<>();

    // Chooses the item layout from the item's type tag
    public ItemBinding<TaggedViewModel> itemBinding = ItemBinding.of((itemBinding, position, item) -> {
        String type = (String) item.getData();
        if ("null".equals(type)) {
            itemBinding.set(BR.vm, R.layout.item_message_null_layout);
        } else if ("item".equals(type)) {
            itemBinding.set(BR.vm, R.layout.item_follow_message_layout);
        }
    });

    public final BindingRecyclerViewAdapter<TaggedViewModel> adapter = new BindingRecyclerViewAdapter<TaggedViewModel>() {
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int bindingVariable, int layoutRes, int position, TaggedViewModel item) {
            super.onBindBinding(binding, bindingVariable, layoutRes, position, item);

            // Rows of any other type keep only the default binding done by super.
            if (!(item instanceof FollowItem)) return;
            FollowItem followItem = (FollowItem) item;
            MessageNewFollowBean followBean = followItem.bean.get();
            if (followBean == null) return;
            ShapeTextView tvFollow = binding.getRoot().findViewById(R.id.tv_follow);

            // Picks one of four button states, testing both flags first. For example, followerFlag
            // true with followeeFlag false falls to the third branch (has_attention), while
            // followeeFlag alone gives back_fans. In every branch unfollowVisual equals
            // followerFlag.
            if (NullSafeUtils.isTrue(followBean.followerFlag) && NullSafeUtils.isTrue(followBean.followeeFlag)) {
                tvFollow.setText(StringUtils.getString(R.string.attention_together));
                styleFollowButton(tvFollow, true);
            } else if (NullSafeUtils.isTrue(followBean.followeeFlag)) {
                tvFollow.setText(StringUtils.getString(R.string.back_fans));
                styleFollowButton(tvFollow, false);
            } else if (NullSafeUtils.isTrue(followBean.followerFlag)) {
                tvFollow.setText(StringUtils.getString(R.string.has_attention));
                styleFollowButton(tvFollow, true);
            } else {
                tvFollow.setText(StringUtils.getString(R.string.attention));
                styleFollowButton(tvFollow, false);
            }
        }
    };

    /**
     * Sets the text color and the shape's solid fill as one of two fixed color pairs: true selects
     * the first pair, false the second.
     */
    public void styleFollowButton(ShapeTextView textView, boolean unfollowVisual) {
        int textParseColor = unfollowVisual ? Color.parseColor("#878EA1") : Color.parseColor("#8E97FD");
        int solidColor =  unfollowVisual ? Color.parseColor("#F2F3F7") : Color.parseColor("#1A8E97FD");
        textView.setTextColor(textParseColor);
        // The fill goes through the shape builder, and applyTo then pushes the builder's settings
        // onto the view, so it has to come after setSolidColor.
        textView.getShapeBuilder().setSolidColor(solidColor);
        textView.getShapeBuilder().applyTo(textView);
    }

    public FollowUiEvents uiEvents = new FollowUiEvents();
    /**
     * One-shot signals for the view. refreshDone and loadMoreDone end the matching load,
     * refreshing goes true at the start of each reload and false once page passes totalPages, and
     * selectedItem carries the row passed to setSelectedItem.
     */
    public class FollowUiEvents {
        public SingleLiveEvent loadMoreDone = new SingleLiveEvent();
        public SingleLiveEvent refreshDone = new SingleLiveEvent();
        public SingleLiveEvent<Boolean> refreshing = new SingleLiveEvent<>();
        public SingleLiveEvent<FollowItem> selectedItem = new SingleLiveEvent<>();
    }

    public void setSelectedItem(FollowItem selectedItem) {
        uiEvents.selectedItem.setValue(selectedItem);
    }

    public void toPersonalPage(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_PERSONAL_PAGE_WITH_USER_ID", userId);
        startActivity(PersonalActivity.class, bundle);
    }

    /**
     * Ends whichever load ran: a reload fires refreshDone, and a next-page load fires
     * loadMoreDone.
     */
    public void finishLoading(boolean reload) {
        if (reload) {
            uiEvents.refreshDone.call();
        } else {
            uiEvents.loadMoreDone.call();
        }
    }

    public void backToHome() {
        EventBus.getDefault().sendNoMsg("TAG_TO_MAIN_HOME_TOPIC_DIALOG");
        finish();
    }

    public void appendRecords(boolean reload, List<MessageNewFollowBean> records) {
        if (reload) {
            // refreshing is set true on every reload before the list is cleared. An empty reload
            // returns below without setting it false again.
            uiEvents.refreshing.setValue(true);
            items.clear();
            // Null or empty records on a reload leave one EmptyItem and return before page++, so
            // page keeps its value.
            if (!CollectionUtils.isNotEmpty(records)) {
                items.add(new EmptyItem(this));
                return;
            }
        }

        // A later page with an empty list adds nothing, yet still raises page by one.
        for (MessageNewFollowBean bean : records) {
            FollowItem item = new FollowItem(this, bean);
            item.setData("item");
            items.add(item);
        }
        page++;
        // Example with totalPages 3: after page 1 loads, page becomes 2 and nothing changes. After
        // page 3 loads, page becomes 4 and refreshing becomes false.
        if (page > totalPages) {
            uiEvents.refreshing.setValue(false);
        }
    }

    /**
     * Toggles following for the row's user, sending only userInfo.id. The local flag changes only
     * after success; onError does nothing, so a failed call leaves the button as it was.
     */
    public void toggleFollow(FollowItem item) {
        if (item == null) return;
        if (item.bean.get().userInfo == null) return;
        // doOnSubscribe passes the subscription's Disposable to this view model, which accepts it
        // as a Consumer.
        model.toggleFollow(item.bean.get().userInfo.id)
            .compose(RxSchedulers.io())
            .compose(RxSchedulers.mainThread())
            .doOnSubscribe(MessageFollowVM.this)
            .subscribe(new ResponseObserver<String>() {
                @Override
                public void onError(Throwable e) {}

                @Override
                public void onSuccess(String s) {
                    // Flips only followerFlag and leaves followeeFlag alone. The row therefore
                    // moves between the both-flags and followee-only states, or between the
                    // follower-only and neither states.
                    item.bean.get().followerFlag = !item.bean.get().followerFlag;
                    item.bean.set(item.bean.get());
                    // Rebinding this row reruns onBindBinding, which recomputes the button text
                    // and colors from the flipped flag.
                    adapter.notifyItemChanged(items.indexOf(item));
                }
            });

    }

    private void loadNextPage() {
        loadPage(false);
    }

    /**
     * Resetting to 1 first makes this command request the first page; appendRecords then moves
     * page to 2.
     */
    private void reloadFirstPage() {
        page = 1;
        loadPage(true);
    }

    /**
     * Commands the view binds to. loadNextCommand requests the current page without clearing the
     * list, and reloadCommand starts over at page 1.
     */
    public BindingCommand loadNextCommand = new BindingCommand<Object>(this::loadNextPage);
    public BindingCommand reloadCommand = new BindingCommand<Object>(this::reloadFirstPage);

    public MessageFollowVM(@NonNull Application application, ForumApi model) {
        super(application, model);
    }

    private void showDialogIfRefreshing(boolean reload, Object o) throws Exception {
        if (reload) {
            showDialog();
        }
    }

    /**
     * Requests page `page` of pageSize records. The reload flag decides three things: whether a
     * progress dialog shows on subscribe, which done event finishLoading fires, and whether
     * appendRecords clears the list.
     */
    public void loadPage(boolean reload) {
        this.model.getFollowers(page, pageSize)
            .compose(RxSchedulers.io())
            .compose(RxSchedulers.mainThread())
            .doOnSubscribe(o -> {
                // Runs at subscribe time, before any response, so the dialog shows only for
                // reloads and a load-more shows none.
                showDialogIfRefreshing(reload, o);
            })
            .doOnSubscribe(MessageFollowVM.this)
            .subscribe(new ResponseObserver<BasePageResponseBean<MessageNewFollowBean>>(){
                @Override
                public void onError(Throwable e) {
                    // On failure the list, page and totalPages keep their values; only the done
                    // event fires and the dialog is dismissed.
                    finishLoading(reload);
                    dismissDialog();
                }

                @Override
                public void onSuccess(BasePageResponseBean<MessageNewFollowBean> bodyResponse) {
                    // A null body returns before totalPages or the list are touched.
                    if (bodyResponse == null) return;
                    finishLoading(reload);
                    // Stored before appendRecords, which compares the raised page with it. With
                    // pages 1, a non-empty reload moves page to 2, which is past 1, so refreshing
                    // goes false.
                    totalPages = bodyResponse.pages;
                    appendRecords(reload, bodyResponse.records);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    finishLoading(reload);
                    dismissDialog();
                }
            });
    }
}
