/*
 * Pages records from ForumApi.getSupports into an observable list of MessageSupportItem rows, with
 * one EmptyItem after an empty reload. It uses the same page, pageSize and totalPages bookkeeping
 * as the follow and notice lists, and shows a progress dialog on reloads. The adapter's bind hook
 * sets each row's image or text, relation label and quoted comment from the record. onItemClick
 * routes a tapped row by businessType and operateType to the game detail, the topic detail or a
 * user's collection page, each opened with string extras in a Bundle.
 */
package com.garvivan.forum.viewmodel.message;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.game.GameDetailActivity;
import com.garvivan.forum.activity.message.MessageUserCollectionActivity;
import com.garvivan.forum.activity.mine.PersonalActivity;
import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.message.MessageSupportCollectionBean;
import com.garvivan.forum.entity.message.UserInfoBean;
import com.garvivan.forum.entity.topic.ImageVo;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.Analytics;
import unnamed.BindingCommand;
import unnamed.BlockFormatter;
import unnamed.EmptyItem;
import unnamed.EventBus;
import unnamed.ForumApi;
import unnamed.MessageSupportItem;
import unnamed.NullSafeUtils;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.SingleLiveEvent;
import unnamed.TaggedViewModel;

public class MessageSupportCollectionVM extends BaseViewModel<ForumApi> {
    public int page = 1;
    public int pageSize = 20;
    public int totalPages = 1;

    public ObservableList<TaggedViewModel> items = new ObservableArrayList<>();

    // Chooses the item layout from the item's type tag
    public ItemBinding<TaggedViewModel> itemBinding = ItemBinding.of((itemBinding, position, item) -> {
        String type = (String) item.getData();
        if ("null".equals(type)) {
            itemBinding.set(BR.vm, R.layout.item_message_null_layout);
        } else if ("item".equals(type)) {
            itemBinding.set(BR.vm, R.layout.item_support_comment_message_layout);
        }
    });

    public final BindingRecyclerViewAdapter<TaggedViewModel> adapter = new BindingRecyclerViewAdapter<TaggedViewModel>() {
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int bindingVariable, int layoutRes, int position, TaggedViewModel item) {
            super.onBindBinding(binding, bindingVariable, layoutRes, position, item);

            if (!(item instanceof MessageSupportItem)) return;
            MessageSupportItem supportItem = (MessageSupportItem) item;
            MessageSupportCollectionBean supportBean = supportItem.bean.get();
            if (supportBean == null) return;
            // Views are looked up by id in the row's root on every bind, so the row layout must
            // contain all four ids.
            ImageView ivImg = binding.getRoot().findViewById(R.id.iv_image);
            TextView tvContent = binding.getRoot().findViewById(R.id.tv_content);
            TextView tvEvaluationInfo = binding.getRoot().findViewById(R.id.tv_evaluation_info);
            TextView tvOperationInfo = binding.getRoot().findViewById(R.id.tv_operation_info);

            // Shows either the image or the text: a non-null image with a non-blank src hides
            // tvContent, and anything else hides the image.
            ImageVo image = supportBean.image;
            if (image != null && !BlockFormatter.isBlank(image.src)) {
                ivImg.setVisibility(View.VISIBLE);
                tvContent.setVisibility(View.GONE);
            } else {
                ivImg.setVisibility(View.GONE);
                tvContent.setVisibility(View.VISIBLE);
            }

            // Made visible first because a recycled row may have hidden it. Only FANS, FOLLOW and
            // FRIEND keep it shown, each with its own label.
            tvOperationInfo.setVisibility(View.VISIBLE);
            switch (supportBean.relation) {
                case "FANS":
                    tvOperationInfo.setText(StringUtils.getString(R.string.my_fans2));
                    break;
                case "FOLLOW":
                    tvOperationInfo.setText(StringUtils.getString(R.string.my_attention2));
                    break;
                case "FRIEND":
                    tvOperationInfo.setText(StringUtils.getString(R.string.my_friend));
                    break;
                default:
                    tvOperationInfo.setVisibility(View.GONE);
                    break;
            }

            // Only COMMENT and REPLY records show the quoted line, using comment_delete instead of
            // sourceContent when deleted is true. Any other businessType, such as TOPIC, hides it.
            if (supportBean.businessType.equals("COMMENT") || supportBean.businessType.equals("REPLY")) {
                tvEvaluationInfo.setVisibility(View.VISIBLE);
                if (NullSafeUtils.isTrue(supportBean.deleted)) {
                    tvEvaluationInfo.setText(R.string.comment_delete);
                } else {
                    tvEvaluationInfo.setText(supportBean.sourceContent);
                }
            } else {
                tvEvaluationInfo.setVisibility(View.GONE);
            }
        }
    };

    public SupportUiEvents uiEvents = new SupportUiEvents();
    /**
     * refreshing goes true on each reload and false once page passes totalPages. The two done
     * events end a reload or a next-page load.
     */
    public class SupportUiEvents {
        public SingleLiveEvent loadMoreDone = new SingleLiveEvent();
        public SingleLiveEvent refreshDone = new SingleLiveEvent();
        public SingleLiveEvent<Boolean> refreshing = new SingleLiveEvent<>();
    }

    public void toPersonalPage(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_PERSONAL_PAGE_WITH_USER_ID", userId);
        startActivity(PersonalActivity.class, bundle);
    }

    public void finishLoading(boolean reload) {
        if (reload) {
            uiEvents.refreshDone.call();
        } else {
            uiEvents.loadMoreDone.call();
        }
    }

    public void toGameDetail(String gameId) {
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_GAME_DETAIL_WITH_GAME_ID", gameId);
        startActivity(GameDetailActivity.class, bundle);
    }

    public void backToHome() {
        EventBus.getDefault().sendNoMsg("TAG_TO_MAIN_HOME_TOPIC_DIALOG");
        finish();
    }

    /**
     * Does nothing when topicId is empty. businessId goes in as the like id only when businessType
     * is set and is not TOPIC: COMMENT adds it, while TOPIC or null does not. The analytics call
     * comes after startActivity.
     */
    public void toTopicDetail(String topicId, String businessId, String businessType, Class<?> targetClass) {
        if (StringUtils.isEmpty(topicId)) return;
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
        if (businessType != null && !businessType.equals("TOPIC")) {
            bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_LIKE_ID", businessId);
        }
        startActivity(targetClass, bundle);
        Analytics.onTopicDetailOpened();
    }

    /**
     * Passes the user's id, avatar and nickname as three string extras; a null bean opens nothing.
     */
    public void toUserCollection(UserInfoBean bean) {
        if (bean == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_USER_FAVORITE_PAGE_WITH_USER_ID", bean.id);
        bundle.putString("TAG_TO_USER_FAVORITE_PAGE_WITH_USER_AVATAR", bean.avatar);
        bundle.putString("TAG_TO_USER_FAVORITE_PAGE_WITH_USER_NAME", bean.nickname);
        startActivity(MessageUserCollectionActivity.class, bundle);
    }

    /**
     * A reload clears the list first, and null or empty records leave one EmptyItem with page
     * unchanged; on a later page null records change nothing. Otherwise page goes up by one, and
     * refreshing goes false once page passes totalPages.
     */
    public void appendRecords(boolean reload, List<MessageSupportCollectionBean> records) {
        if (reload) {
            uiEvents.refreshing.setValue(true);
            items.clear();
            if (!CollectionUtils.isNotEmpty(records)) {
                items.add(new EmptyItem(this));
                return;
            }
        }
        if (records == null) {
            return;
        }

        // A non-null but empty list on a later page adds nothing, yet still raises page by one.
        for (MessageSupportCollectionBean bean : records) {
            MessageSupportItem item = new MessageSupportItem(this, bean);
            item.setData("item");
            items.add(item);
        }
        page++;
        if (page > totalPages) {
            uiEvents.refreshing.setValue(false);
        }
    }

    /**
     * A businessType other than EVALUATE is routed by operateType. COLLECT opens the user's
     * collection when allowOthersViewMyCollect is true and shows a toast otherwise; LIKE opens the
     * topic detail. EVALUATE opens the game detail for sourceId. Other operate types, and COLLECT
     * without userInfo, do nothing.
     */
    public void onItemClick(MessageSupportItem item) {
        MessageSupportCollectionBean bean = item.bean.get();
        if (bean == null) return;
        if (!bean.businessType.equals("EVALUATE")) {
            if(bean.operateType.equals("COLLECT")) {
                if (bean.userInfo != null) {
                    if (NullSafeUtils.isTrue(bean.allowOthersViewMyCollect)) {
                        toUserCollection(bean.userInfo);
                    } else {
                        ToastUtils.showShort(R.string.collection_private);
                    }
                }
            } else if (bean.operateType.equals("LIKE")) {
                toTopicDetail(bean.sourceId, bean.businessId, bean.businessType, bean.getTopicToClass());
            }
        } else if (bean.businessType.equals("EVALUATE")) {
            toGameDetail(bean.sourceId);
        }
    }

    private void loadNextPage() {
        loadPage(false);
    }

    private void reloadFirstPage() {
        // Restarts at page 1, so the cleared list is refilled from the first page.
        page = 1;
        loadPage(true);
    }

    public BindingCommand loadNextCommand = new BindingCommand<Object>(this::loadNextPage);
    public BindingCommand reloadCommand = new BindingCommand<Object>(this::reloadFirstPage);

    public MessageSupportCollectionVM(@NonNull Application application, ForumApi model) {
        super(application, model);
    }

    private void showDialogIfRefreshing(boolean reload, Object o) throws Exception {
        if (reload) {
            showDialog();
        }
    }

    /**
     * The dialog shows on subscribe only for reloads. Both errors and completion end the load and
     * dismiss the dialog.
     */
    public void loadPage(boolean reload) {
        this.model.getSupports(page, pageSize)
            .compose(RxSchedulers.io())
            .compose(RxSchedulers.mainThread())
            .doOnSubscribe(o -> {
                showDialogIfRefreshing(reload, o);
            })
            .doOnSubscribe(MessageSupportCollectionVM.this)
            .subscribe(new ResponseObserver<BasePageResponseBean<MessageSupportCollectionBean>>(){
                @Override
                public void onError(Throwable e) {
                    finishLoading(reload);
                    dismissDialog();
                }

                @Override
                public void onSuccess(BasePageResponseBean<MessageSupportCollectionBean> bodyResponse) {
                    if (bodyResponse == null) return;
                    finishLoading(reload);
                    // Stored before appendRecords, whose page > totalPages check needs this
                    // response's count. With pages 4, loading page 4 raises page to 5 and ends
                    // refreshing.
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
