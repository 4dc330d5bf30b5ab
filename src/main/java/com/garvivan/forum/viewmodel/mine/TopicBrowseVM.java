/*
 * Loads the user's topic browse history one page at a time and turns each page into a flat list of
 * row view models. The list holds a "today" header, an optional divider, an "early" header and one
 * row per record, and each row is bound to a layout chosen by the tag string it carries. The
 * refresh and load-more commands both go through requestPage. Its result passes through
 * applyPageData, and when it completes or fails it fires refreshDone or loadMoreDone. Edit mode,
 * select-all and each record's isChecked flag are read by the adapter on every bind, so code that
 * changes them asks the adapter to redraw. The handlers in registerMessengers only run after that
 * method has been called.
 */
package com.garvivan.forum.viewmodel.mine;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.topic.TopicDetailActivity;
import com.garvivan.forum.activity.topic.TopicDetailV2Activity;
import com.garvivan.forum.activity.topic.TopicVideoActivity;
import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.mine.BrowseHistoryBean;
import com.garvivan.forum.entity.mine.TopicBrowseItemBean;
import com.garvivan.forum.entity.topic.TopicTypeEnum;
import com.garvivan.forum.view.ShapedImageView;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.GlideHelper;
import unnamed.BindableArrayList;
import unnamed.TaggedViewModel;
import unnamed.TopicBrowseHeaderVM;
import unnamed.BindableList;
import unnamed.TopicBrowseItemVM;
import unnamed.BindingCommand;
import unnamed.MainThreadToast;
import unnamed.TopicBrowseDividerVM;
import unnamed.RxSchedulers;
import unnamed.ForumRepository;
import unnamed.BrowseType;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;
import unnamed.ResponseObserver;

/**
 * State kept across calls: currentPage is 1-based and starts at 1. maxPage stays 0 until the first
 * response sets it. editMode and allChecked are read by the adapter each time a record row is
 * bound.
 */
public class TopicBrowseVM extends BaseViewModel<ForumRepository> {
    /**
     * 当前页次
     */
    public int currentPage = 1;

    /**
     * 总页次
     */
    public int maxPage;

    /**
     * 是否进入编辑状态
     */
    public boolean editMode = false;

    /**
     * 是否全选
     */
    public boolean allChecked = false;

    //界面事件
    public UiEvents uiEvents = new UiEvents();

    //加载更多
    public BindingCommand loadMoreCommand = new BindingCommand(() -> loadNextPage());

    //下拉刷新
    public BindingCommand refreshCommand = new BindingCommand(() -> refreshFirstPage());

    /**
     * Rows of every kind share this one list. Each row carries a tag string set through setData,
     * and both the item binding and hasHeader match on that tag. After a first page that has both
     * groups the order is: today header, today records, divider, early header, earlier records.
     */
    public BindableList<TaggedViewModel> items = new BindableArrayList<>();

    //按数据类型绑定布局
    public ItemBinding<TaggedViewModel> itemBinding = ItemBinding.of((itemBinding1, position, item) -> {
        // The cast needs every row to have a String tag. A tag other than the four checked below
        // gets no layout from this callback.
        String viewModelType = (String) item.getData();
        // Both headers use the same layout. They differ only in the text passed to
        // TopicBrowseHeaderVM.
        if ("today_header".equals(viewModelType) || "early_header".equals(viewModelType)) {
            //头部
            itemBinding1.set(BR.vm, R.layout.item_browse_text_layout);
        } else if ("divider".equals(viewModelType)) {
            //分割线
            itemBinding1.set(BR.vm, R.layout.item_topic_browse_record_divider_layout);
        } else if ("item".equals(viewModelType)) {
            //帖子条目
            itemBinding1.set(BR.vm, R.layout.item_topic_browse_record_layout);
        }
    });

    /**
     * The default binding fills the vm variable. This subclass adds the per-view setup that the
     * layout itself does not do: row width, checkbox visibility and listener, avatar loading and
     * the click handler.
     */
    public final BindingRecyclerViewAdapter<TaggedViewModel> adapter = new BindingRecyclerViewAdapter<TaggedViewModel>() {

        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, TaggedViewModel item) {
            // The default binding runs first, so the views below are already bound to this row
            // before they are adjusted.
            super.onBindBinding(binding, variableId, layoutRes, position, item);
            // Only record rows get the extra setup. Headers and the divider stop after the default
            // binding.
            if (item instanceof TopicBrowseItemVM) {
                TopicBrowseItemBean browseItemBean = ((TopicBrowseItemVM) item).entity.get();
                // When a record row has no bean, none of the setup below runs for it.
                if (browseItemBean == null) {
                    return;
                }
                //条目宽度铺满屏幕
                ConstraintLayout topicLayout = binding.getRoot().findViewById(R.id.binding_layout);
                // The row's root layout gets a fixed width equal to the screen width in pixels and
                // a wrap-content height. This happens again on every bind.
                topicLayout.setLayoutParams(new LinearLayoutCompat.LayoutParams(ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));

                // The listener is attached before setChecked below, so the value applied there is
                // also written into the bean's isChecked. Replacing it on each bind keeps a recycled
                // checkbox from updating the bean of the row it showed before.
                CheckBox checkbox = binding.getRoot().findViewById(R.id.binding_check_box);
                //check状态改变时更新item状态
                checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> browseItemBean.isChecked = isChecked);
                //控制是否显示勾选按钮
                checkbox.setVisibility(editMode ? View.VISIBLE : View.GONE);
                // In edit mode the checkbox shows the row's flag, or checked while allChecked is set.
                if (editMode) {
                    //是否全选
                    checkbox.setChecked(allChecked || browseItemBean.isChecked);
                }

                ShapedImageView avatar = binding.getRoot().findViewById(R.id.binding_avatar);
                //头像
                if (browseItemBean.user != null) {
                    // The avatar is loaded only when the record has a user. The placeholder is
                    // shown until the image arrives.
                    GlideHelper.with(Utils.getApp())
                            .load(browseItemBean.user.avatar)
                            .placeholder(R.drawable.ic_mine_default_avatar)
                            .into(avatar);
                }

                LinearLayoutCompat contentLayout = binding.getRoot().findViewById(R.id.binding_content_layout);
                // The listener captures this bind's bean and checkbox, so a click always acts on
                // the record the view shows now.
                contentLayout.setOnClickListener(v -> onItemClicked(browseItemBean, checkbox, v));

            }
        }

        // In edit mode a click flips the flag and then pushes it to the checkbox. The checkbox
        // listener writes the same value back, so the two stay equal. For example, false becomes
        // true, setChecked(true) runs, and the listener stores true. Outside edit mode the click
        // opens the topic.
        private void onItemClicked(TopicBrowseItemBean browseItemBean, CheckBox checkbox, View v) {
            if (editMode) {
                //编辑模式
                browseItemBean.isChecked = !browseItemBean.isChecked;
                checkbox.setChecked(browseItemBean.isChecked);
            } else {
                //跳转帖子详情
                openTopic(browseItemBean.topicId, browseItemBean.topicType);
            }
        }
    };

    /**
     * 暴露出一些界面事件
     */
    public class UiEvents {
        //加载更多是数据加载状态
        public SingleLiveEvent loadMoreDone = new SingleLiveEvent();
        /**
         * Fired when a first-page request completes or fails.
         */
        public SingleLiveEvent refreshDone = new SingleLiveEvent();
        /**
         * Posted only for the first page. Its value is true when that page has records.
         */
        public SingleLiveEvent<Boolean> emptyState = new SingleLiveEvent<>();
    }


    public TopicBrowseVM(@NonNull Application application, ForumRepository repository) {
        super(application, repository);
    }

    /**
     * Example: with currentPage 3 and maxPage 3 no request is sent, and loadMoreDone is fired so
     * the view can end its loading state. Before any response maxPage is 0, so a load-more stops
     * here too.
     */
    private void loadNextPage() {
        if (currentPage >= maxPage) {
            //到达最后一页
            uiEvents.loadMoreDone.call();
            return;
        }
        currentPage++;
        // The page number is raised before the request. onFailure lowers it again when the load
        // fails.
        requestPage();
    }

    private void refreshFirstPage() {
        // Page 1 makes applyPageData replace the old rows instead of adding to them.
        currentPage = 1;
        editMode = false;
        requestPage();
    }

    /**
     * 切换编辑状态，退出时取消全选
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void setEditMode(boolean isEdit) {
        // Entering edit mode copies allChecked into every record row, so rows start all unchecked
        // unless select-all is on. Leaving clears allChecked but leaves the row flags alone; they
        // are overwritten the next time edit mode is entered.
        this.editMode = isEdit;
        if (!isEdit) {
            allChecked = false;
        } else {
            setAllRowsChecked(allChecked);
        }
        // With an empty list nothing is bound, so no redraw is requested.
        if (CollectionUtils.isNotEmpty(items)) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Does nothing on an empty list. Otherwise it builds one request and sends it under
     * "TAG_SEND_NEED_DELETE_RECORD".
     */
    public final void deleteSelectedRecords() {
        if (CollectionUtils.isNotEmpty(items)) {
            BrowseHistoryBean browseHistoryBean = new BrowseHistoryBean();
            browseHistoryBean.type = BrowseType.TOPIC;
            // With select-all on, idList keeps the bean's default and the request covers every
            // record. onRecordsDeleted also treats an idList with no entries as delete-all.
            if (!allChecked) {
                ArrayList<String> needDeletedIdList = new ArrayList<>();
                // Collects the ids of checked record rows in list order. Headers and the divider
                // are skipped.
                for (TaggedViewModel item : items) {
                    if (item instanceof TopicBrowseItemVM) {
                        if (((TopicBrowseItemVM) item).entity.get().isChecked) {
                            needDeletedIdList.add(((TopicBrowseItemVM) item).entity.get().id);
                        }
                    }
                }
                // When nothing is checked, a prompt is shown and no request is sent.
                if (needDeletedIdList.size() == 0) {
                    MainThreadToast.show(Utils.getApp(), StringUtils.getString(R.string.please_chose_record_delete), 5);
                    return;
                }
                //只刪除已勾選的
                browseHistoryBean.idList = needDeletedIdList;
            }
            //刪除全部或部分
            EventBus.getDefault().send(browseHistoryBean, "TAG_SEND_NEED_DELETE_RECORD");
        }
    }

    /**
     * Every row's isChecked is set to the new value, and the rebind pushes it into every bound
     * checkbox.
     */
    private void toggleAllChecked() {
        allChecked = !allChecked;
        setAllRowsChecked(allChecked);
        //RecyclerView刷新
        if (CollectionUtils.isNotEmpty(items)) {
            // Only the flags change in setAllRowsChecked, so this redraw is what makes the visible
            // checkboxes show the new value.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Skips rows that are not records and records without a bean. It touches only the data, so
     * callers must redraw the adapter themselves.
     */
    private void setAllRowsChecked(boolean checked) {
        for (TaggedViewModel item : items) {
            if (item instanceof TopicBrowseItemVM && ((TopicBrowseItemVM) item).entity.get() != null) {
                ((TopicBrowseItemVM) item).entity.get().isChecked = checked;
            }
        }
    }

    private void exitEditMode() {
        // The adapter is redrawn only when the mode actually changes. allChecked and the row flags
        // are left as they are.
        if (editMode) {
            editMode = false;
            //RecyclerView刷新
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Scans the list for a row with this exact tag, so it works for any tag, not only headers. It
     * returns false for an empty list. applyPageData calls it for every record, so each call walks
     * the whole list.
     */
    public final boolean hasHeader(String tag) {
        if (CollectionUtils.isNotEmpty(items)) {
            for (TaggedViewModel item : items) {
                if (item.getData().equals(tag)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 請求一頁資料
     */
    public void requestPage() {
        // Requests page currentPage with 20 records per page.
        model.getBrowseHistory(currentPage, 20)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleErrors())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BasePageResponseBean<TopicBrowseItemBean>>() {
                    @Override
                    public void onResult(BasePageResponseBean<TopicBrowseItemBean> pageData) {
                        applyPageData(pageData);
                    }

                    @Override
                    public void onComplete() {
                        // The same page number decides which event ends the loading state: page 1
                        // ends a refresh, and any later page ends a load-more.
                        if (currentPage == 1) {
                            uiEvents.refreshDone.call();
                        } else {
                            uiEvents.loadMoreDone.call();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (currentPage == 1) {
                            uiEvents.refreshDone.call();
                        } else {
                            // A failed load-more undoes the increment in loadNextPage. Example:
                            // page 2 is loaded and page 3 fails, so currentPage goes back to 2 and
                            // the next load-more asks for 3 again. A failed refresh leaves the
                            // current rows in place.
                            currentPage--;
                            uiEvents.loadMoreDone.call();
                        }
                    }
                });
    }

    /**
     * A null page is ignored. maxPage is taken from every page that arrives.
     */
    public final void applyPageData(BasePageResponseBean<TopicBrowseItemBean> pageData) {
        if (pageData == null) {
            return;
        }
        maxPage = pageData.pages;
        if (currentPage == 1) {
            uiEvents.emptyState.setValue(CollectionUtils.isNotEmpty(pageData.records));
        }
        // Old rows are cleared inside this check, so a first page with no records leaves items
        // unchanged.
        if (CollectionUtils.isNotEmpty(pageData.records)) {
            //首次載入清空舊資料
            if (currentPage == 1) {
                items.clear();
            }
            TaggedViewModel taggedViewModel;
            // Example, fresh refresh with records A (today), B (today), C (earlier): today_header,
            // A, B, divider, early_header, C. If the first record is already earlier, no today
            // header or divider is added, and the list starts with early_header.
            for (TopicBrowseItemBean record : pageData.records) {
                // Records are split by whether createTime falls on the current day.
                if (TimeUtils.isToday(record.createTime)) {
                    if (!hasHeader("today_header")) {
                        taggedViewModel = new TopicBrowseHeaderVM(this, StringUtils.getString(R.string.game_be_coming_soon_today));
                        taggedViewModel.setData("today_header");
                        items.add(taggedViewModel);
                    }
                } else {
                    if (!hasHeader("early_header")) {
                        // The divider is added only when a today group already exists, so it
                        // always sits between the two groups.
                        if (hasHeader("today_header")) {
                            //加分格線
                            taggedViewModel = new TopicBrowseDividerVM(this);
                            taggedViewModel.setData("divider");
                            items.add(taggedViewModel);
                        }
                        taggedViewModel = new TopicBrowseHeaderVM(this, StringUtils.getString(R.string.early));
                        taggedViewModel.setData("early_header");
                        items.add(taggedViewModel);
                    }
                }
                taggedViewModel = new TopicBrowseItemVM(this, record);
                taggedViewModel.setData("item");
                items.add(taggedViewModel);
            }
        }
    }

    /**
     * 跳转贴子详情
     */
    public void openTopic(String topicId, TopicTypeEnum topicTypeEnum) {
        // A null or empty id opens nothing. All three screens get the id under the same key.
        // SEPARATE_IMAGE opens TopicDetailV2Activity, SEPARATE_VIDEO opens TopicVideoActivity, and
        // any other type opens TopicDetailActivity.
        if (StringUtils.isEmpty(topicId)) return;
        switch (topicTypeEnum) {
            case SEPARATE_IMAGE:
                Bundle bundle = new Bundle();
                bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
                startActivity(TopicDetailV2Activity.class, bundle);
                break;
            case SEPARATE_VIDEO:
                bundle = new Bundle();
                bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
                startActivity(TopicVideoActivity.class, bundle);
                break;
            default:
                bundle = new Bundle();
                bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
                startActivity(TopicDetailActivity.class, bundle);
                break;
        }
    }

    /**
     * 刪除完成後更新畫面，關閉編輯模式
     *
     * @param deletedBean 刪除完成的資料
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void onRecordsDeleted(BrowseHistoryBean deletedBean) {
        // Both flags are reset before the list changes, so the redraw shows rows without
        // checkboxes.
        allChecked = false;
        editMode = false;
        // An idList with entries removes only the record rows with those ids. Headers and the
        // divider stay even if their group ends up empty. An idList with no entries clears the
        // whole list.
        if (CollectionUtils.isNotEmpty(deletedBean.idList)) {
            //删除部分
            items.removeIf(viewModel -> (viewModel instanceof TopicBrowseItemVM) && deletedBean.idList.contains(((TopicBrowseItemVM) viewModel).entity.get().id));
            adapter.notifyDataSetChanged();
        } else {
            //删除全部
            items.clear();
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    public void registerMessengers() {
        // Each tag maps to one handler. This one expects a Boolean payload, which becomes the new
        // edit mode.
        EventBus.getDefault().register(this, "TAG_IS_TOPIC_BROWSE_RECORD_EDIT", Boolean.class, this::setEditMode);

        //全选或取消全选
        EventBus.getDefault().register(this, "TAG_TOPIC_RECENT_BROWSE_EDIT_ALL_CHOSE", this::toggleAllChecked);

        //删除浏览记录事件
        EventBus.getDefault().register(this, "TAG_CLEAR_TOPIC_BROWSE", this::deleteSelectedRecords);

        //删除API 成功事件
        EventBus.getDefault().register(this, "TAG_DELETE_TOPIC_BROWSE_RECORD_SUCCESS", BrowseHistoryBean.class, this::onRecordsDeleted);

        //退出编辑模式，复选框消失
        EventBus.getDefault().register(this, "TAG_CLOSE_BROWSE_EDIT_MODE", this::exitEditMode);
    }

}
