/*
 * Backs the topic search results list. loadTopics fetches ten topics per page for keyword2, and
 * showTopics turns them into TopicSearchItemVM rows, advancing pageIndex until it passes
 * totalPages. The adapter's bind step then fills each row's highlighted title and content, like
 * icon, and image or video preview. Likes change the row at once and are then sent to the server,
 * while shares fetch share data and keep the last result for the same topic. Each load reports
 * completion as refresh-done or load-more-done according to the isClear flag passed through the
 * chain.
 */
package com.garvivan.forum.viewmodel.game;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.activity.mine.PersonalActivity;
import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.mine.MineOperateBean;
import com.garvivan.forum.entity.topic.TopicSearchItemBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareBodyBean;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.SearchTabBarVM;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.AppPreferences;
import unnamed.Analytics;
import unnamed.BlockFormatter;
import unnamed.GameRepository;
import unnamed.ImageLoader;
import unnamed.Logger;
import unnamed.OperateType;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.TextSpanHelper;
import unnamed.TopicSearchItemVM;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import unnamed.BindingCommand;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;

public class GameSearchTopicVM extends SearchTabBarVM<GameRepository> {

    /**
     * Next page to request; showTopics increments it after each page and onRefresh resets it to 1.
     */
    public int pageIndex;
    /**
     * Page count from the latest response; showTopics compares pageIndex against it to decide
     * whether more pages remain.
     */
    public int totalPages;
    /**
     * Keyword sent with the request and used to colour matches in titles and content.
     */
    public ObservableField<String> keyword2;
    public ItemBinding<TopicSearchItemVM> itemBinding;
    public ObservableInt emptyVisibility;
    public ObservableList<TopicSearchItemVM> items;
    /**
     * After the default binding it writes text and media directly onto the row's views, so these
     * are rewritten on every bind, including after notifyItemChanged.
     */
    public final BindingRecyclerViewAdapter<TopicSearchItemVM> adapter = new BindingRecyclerViewAdapter<TopicSearchItemVM>() {
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int bindingVariable, int layoutRes, int position, TopicSearchItemVM itemTopic) {
            super.onBindBinding(binding, bindingVariable, layoutRes, position, itemTopic);
            // Rows with no bean keep only what the default binding set.
            if (itemTopic.item.get() == null) {
                return;
            }
            TopicSearchItemBean itemBean = itemTopic.item.get();
            TextView tvTitle = (TextView) binding.getRoot().findViewById(R.id.tvTitle);
            TextView tvContent = (TextView) binding.getRoot().findViewById(R.id.tvContent);
            AppCompatTextView tvLike = (AppCompatTextView) binding.getRoot().findViewById(R.id.tvLike);
            TextView tvVideoDisplay = (AppCompatTextView) binding.getRoot().findViewById(R.id.tvVideoDisplay);
            TextView tvVideoLength = (AppCompatTextView) binding.getRoot().findViewById(R.id.tvVideoLength);
            ShapeTextView tvSingleImageType = (ShapeTextView) binding.getRoot().findViewById(R.id.tvSingleImageType);
            ShapedImageView ivVideoCover = (ShapedImageView) binding.getRoot().findViewById(R.id.ivVideoCover);
            ShapedImageView ivSingleImage = (ShapedImageView) binding.getRoot().findViewById(R.id.ivSingleImage);
            RecyclerView rvMultiImages = (RecyclerView) binding.getRoot().findViewById(R.id.rvMultiImages);
            ConstraintLayout clSingleImageLayout = binding.getRoot().findViewById(R.id.clSingleImageLayout);
            // The title is set only when the topic has a plate title. It gets two leading spaces
            // and a plate icon built from that title, with keyword matches in colorPrimary.
            // Otherwise tvTitle keeps whatever the layout binding gave it.
            if (itemBean.plate != null && !StringUtils.isEmpty(itemBean.plate.title)) {
                Logger.debug("bean.plate.title=" + itemBean.plate.title + ", bean.content=" + itemBean.content + ", searchContent.get()=" + keyword.get());
                CharSequence spannableTitle = TextSpanHelper.highlightPatternWithIcon("  " + itemBean.title, keyword2.get(), ColorUtils.getColor(R.color.colorPrimary), BlockFormatter.formatPlate(itemBean.plate.title));
                tvTitle.setText(spannableTitle);
            }
            tvContent.setText(TextSpanHelper.highlightText(itemBean.content, keyword2.get(), ColorUtils.getColor(R.color.colorPrimary)));
            if (itemBean.likedFlag) {
                tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.liked, 0, 0, 0);
            } else {
                tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.white_like_icon, 0, 0, 0);
            }

            // Any video takes priority. Without one, exactly one image shows the single-image
            // layout and two or more show the multi-image list. For example, no video and 3 images
            // make rvMultiImages VISIBLE and clSingleImageLayout GONE, while a video hides both.
            clSingleImageLayout.setVisibility(CollectionUtils.isEmpty(itemBean.video) && CollectionUtils.isNotEmpty(itemBean.images) && itemBean.images.size() == 1 ? View.VISIBLE : View.GONE);
            rvMultiImages.setVisibility(CollectionUtils.isEmpty(itemBean.video) && CollectionUtils.isNotEmpty(itemBean.images) && itemBean.images.size() > 1 ? View.VISIBLE : View.GONE);
            // Only the first video is used, for its thumbnail, view count and length; an empty
            // count or length shows as blank.
            if (CollectionUtils.isNotEmpty(itemBean.video)) {
                ImageLoader.loadBitmap(Utils.getApp().getApplicationContext(), itemBean.video.get(0).thumbnail, ivVideoCover, bitmap -> ivVideoCover.setImageBitmap(ImageLoader.processCover(bitmap)));
                tvVideoDisplay.setText(TextUtils.isEmpty(itemBean.video.get(0).display) ? "" : BlockFormatter.formatCount(itemBean.video.get(0).display));
                tvVideoLength.setText(!TextUtils.isEmpty(itemBean.video.get(0).length) ? itemBean.video.get(0).length : "");
            } else if (CollectionUtils.isNotEmpty(itemBean.images) && itemBean.images.size() == 1) {
                // The long-image tag depends on the loaded bitmap, so it is set inside the
                // callback, and the bitmap is cropped with the given ratios before display.
                ImageLoader.loadBitmap(Utils.getApp().getApplicationContext(), itemBean.images.get(0).small_src, ivSingleImage, bitmap -> {
                    if (ImageLoader.isLongImage(bitmap)) {
                        tvSingleImageType.setText(StringUtils.getString(R.string.longimage));
                        tvSingleImageType.setVisibility(View.VISIBLE);
                    } else {
                        tvSingleImageType.setVisibility(View.GONE);
                    }
                    ivSingleImage.setImageBitmap(ImageLoader.cropByRatio(bitmap, 0.75d, 1.33f));
                });
            }
        }
    };
    public UiEvents uiEvents;
    public BindingCommand refreshCommand;
    public BindingCommand loadMoreCommand;
    public ShareBean cachedShare; // 缓存分享数据
    public String cachedShareKey; // 缓存分享数据对应的itemBean.id

    public GameSearchTopicVM(@NonNull Application application, GameRepository model) {
        super(application, model);
        pageIndex = 1;
        totalPages = 1;
        keyword2 = new ObservableField<>();
        itemBinding = ItemBinding.of(BR.vm, R.layout.item_search_topic_layout);
        emptyVisibility = new ObservableInt(View.GONE);
        items = new ObservableArrayList<>();
        uiEvents = new UiEvents();
        // The refresh binding keeps pageIndex, which showTopics has already advanced, so it loads
        // the next page, appends it and reports through loadMoreDoneEvent.
        refreshCommand = new BindingCommand(() -> clearKeyword());
        // The load-more binding restarts from page 1 and replaces the list, reporting through
        // refreshDoneEvent.
        loadMoreCommand = new BindingCommand(() -> onRefresh());
        cachedShare = null;
        cachedShareKey = "";
    }

    private void onRefresh() {
        pageIndex = 1;
        loadTopics(true);
    }

    private void clearKeyword() {
        loadTopics(false);
    }

    /**
     * isClear decides whether showTopics replaces or appends rows and which done event
     * finishLoading raises. finishLoading can run twice per request, from onResult and again from
     * onComplete. A null response returns before totalPages is updated or anything is shown.
     */
    public void loadTopics(final boolean isClear) {
        this.model.searchTopic(this.pageIndex, 10, keyword2.get(), "")
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleException())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BasePageResponseBean<TopicSearchItemBean>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        finishLoading(isClear);
                    }

                    @Override
                    public void onResult(BasePageResponseBean<TopicSearchItemBean> baseResponse) {
                        if (baseResponse == null) {
                            return;
                        }
                        finishLoading(isClear);
                        // Stored before showTopics so its end-of-pages check uses this response's
                        // count.
                        totalPages = baseResponse.pages;
                        showTopics(isClear, baseResponse.records);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        finishLoading(isClear);
                    }
                });
    }

    /**
     * Single-entry cache: the stored ShareBean is reused only when one exists and key equals the
     * key it was fetched for. Any other key sends a request whose result replaces both cache
     * fields; a failure emits nothing.
     */
    public void loadShare(ShareBodyBean shareBody, String key) {
        if (this.cachedShare != null && this.cachedShareKey.equals(key)) {
            this.uiEvents.shareEvent.setValue(this.cachedShare);
            return;
        }
        this.model.getShareInfo(shareBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleException())
                .subscribe(new ResponseObserver<ShareBean>() {
                    @Override
                    public void onFailed(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onResult(ShareBean shareBean) {
                        GameSearchTopicVM.this.cachedShare = shareBean;
                        GameSearchTopicVM.this.cachedShareKey = key;
                        GameSearchTopicVM.this.uiEvents.shareEvent.setValue(shareBean);
                    }
                });
    }

    public void shareTopic(TopicSearchItemVM item) {
        if (null == item) return;
        if (null == item.item.get()) return;

        // The topic id serves both in the share body and as the cache key.
        ShareBodyBean shareBodyBean = new ShareBodyBean(item.item.get().id, null, item.item.get().getTopicShareType());

        loadShare(shareBodyBean, item.item.get().id);
    }

    public void openPersonalPage(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_PERSONAL_PAGE_WITH_USER_ID", userId);
        startActivity(PersonalActivity.class, bundle);
    }

    /**
     * Maps isClear true to refreshDoneEvent and false to loadMoreDoneEvent.
     */
    public void finishLoading(boolean isClear) {
        if (isClear) {
            this.uiEvents.refreshDoneEvent.call();
        } else {
            this.uiEvents.loadMoreDoneEvent.call();
        }
    }

    /**
     * @param topicId        帖子ID
     * @param clazz          跳转目标
     * @param isNeedToScroll 对应 TAG_TO_TOPIC_DETAIL_WITH_COMMENT
     */
    public void openTopicDetail(String topicId, Class<?> clazz, boolean isNeedToScroll) {
        Bundle bundle = new Bundle();
        Logger.debug("itemBean.id======" + topicId);
        bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
        bundle.putBoolean("TAG_TO_TOPIC_DETAIL_WITH_COMMENT", isNeedToScroll);
        startActivity(clazz, bundle);

        EventBus.getDefault().send(topicId, "TAG_ADD_TOPIC_SEARCH_COUNT");

        Analytics.countTopicSearchClick();
    }

    /**
     * With isClear, loadingEvent is set to true, the list is cleared and the empty view follows
     * whether this page has topics. Without it, rows are appended and the empty view is left as
     * is. With totalPages 3, pageIndex becomes 2 after page 1 and loading stays on; after page 3
     * it becomes 4, which is past 3, so loadingEvent is set to false.
     */
    public void showTopics(boolean isClear, List<TopicSearchItemBean> topicList) {
        if (isClear) {
            this.uiEvents.loadingEvent.setValue(true);
            items.clear();
            if (CollectionUtils.isEmpty(topicList)) {
                this.emptyVisibility.set(View.VISIBLE);
            } else {
                this.emptyVisibility.set(View.GONE);
            }
        }
        for (TopicSearchItemBean match : topicList) {
            Logger.debug("record.id======" + match.id + ", mKeywords=" + keyword2.get());
            TopicSearchItemVM itemTopic = new TopicSearchItemVM(this, match, keyword2.get());
            items.add(itemTopic);
        }
        pageIndex++;
        if (pageIndex > totalPages) {
            this.uiEvents.loadingEvent.setValue(false);
        }
    }

    /**
     * Logged-out users are sent to login with no change, and an empty topic id also stops here.
     * The operate type is chosen from the flag before it is flipped: SUB when currently liked, ADD
     * otherwise.
     */
    public void onLikeClick(TopicSearchItemVM itemViewModel) {
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }
        if (StringUtils.isEmpty(itemViewModel.item.get().id)) {
            return;
        }
        MineOperateBean operateBean = new MineOperateBean();
        operateBean.businessId = itemViewModel.item.get().id;
        // 标记当前点赞状态，并通知ui层更新
        if (itemViewModel.item.get().likedFlag) {
            operateBean.operateType = OperateType.SUB.getValue();
        } else {
            operateBean.operateType = OperateType.ADD.getValue();
        }

        // The row is flipped and redrawn before the request is sent, and neither callback changes
        // it afterwards. Unliking floors the count at 0, so 1 becomes 0 and 5 becomes 4. Liking
        // adds 1 only when the count is not negative, so 0 becomes 1. notifyItemChanged rebinds
        // the row so the bind step shows the new like icon.
        if (itemViewModel.item.get().likedFlag) {
            itemViewModel.item.get().likedFlag = !itemViewModel.item.get().likedFlag;
            // 点过赞再取消
            if (itemViewModel.item.get().likeCount > 1) {
                itemViewModel.item.get().likeCount -= 1;
            } else {
                itemViewModel.item.get().likeCount = 0;
            }
            itemViewModel.item.set(itemViewModel.item.get());
            adapter.notifyItemChanged(items.indexOf(itemViewModel));
        } else {
            itemViewModel.item.get().likedFlag = !itemViewModel.item.get().likedFlag;
            if (itemViewModel.item.get().likeCount >= 0) {
                itemViewModel.item.get().likeCount += 1;
            }
            itemViewModel.item.set(itemViewModel.item.get());
            adapter.notifyItemChanged(items.indexOf(itemViewModel));
        }
        this.model.operateLike(operateBean)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleException())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onFailed(Throwable e) {

                    }

                    @Override
                    public void onResult(String message) {

                    }
                });
    }

    /**
     * loadingEvent is true after a fresh first page and false once the last page has been shown;
     * shareEvent carries cached or freshly fetched share data.
     */
    public class UiEvents {
        public SingleLiveEvent<ShareBean> shareEvent = new SingleLiveEvent();
        public SingleLiveEvent loadMoreDoneEvent = new SingleLiveEvent();
        public SingleLiveEvent refreshDoneEvent = new SingleLiveEvent();
        public SingleLiveEvent<Boolean> loadingEvent = new SingleLiveEvent();
    }

}
