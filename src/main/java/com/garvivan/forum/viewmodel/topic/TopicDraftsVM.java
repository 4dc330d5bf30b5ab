/*
 * Lists topic drafts stored in AppPreferences as JSON strings. loadDrafts parses each string,
 * skips any that fail, builds a short preview text and wraps each draft as a
 * TopicDraftItemViewModel row. adapter draws each row's preview, video badge and cover.
 * deleteDraft removes a draft from both storage and the rows, using storedIndexOf to map a row
 * index past unparsable stored entries, then broadcasts the new count. registerBusEvents lets
 * outside events trigger a reload or a deletion, and emptyVisibility and listVisibility switch
 * between the empty view and the list.
 */
package com.garvivan.forum.viewmodel.topic;

import android.annotation.SuppressLint;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.topic.TopicDraftsBean;
import com.garvivan.forum.entity.topic.TopicDraftsItemBean;
import com.garvivan.forum.entity.topic.TopicPostEditBean;
import com.garvivan.forum.view.LeftSlideLayout;
import com.garvivan.forum.view.ShapedImageView;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.CenteredImageSpan;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import unnamed.TopicDraftItemViewModel;
import unnamed.AppPreferences;
import unnamed.TopicApi;
import unnamed.EventBus;
import unnamed.ContentParser;
import unnamed.JsonUtils;
import unnamed.SingleLiveEvent;
import unnamed.ImageLoader;

/**
 * <p>描述：话题草稿箱</p>
 */
public class TopicDraftsVM extends BaseViewModel<TopicApi> {

    /**
     * UI事件
     */
    public DraftsUiEvents uiEvents = new DraftsUiEvents();

    /**
     * Starts with the list showing until loadDrafts or deleteDraft decide otherwise.
     */
    public ObservableInt emptyVisibility = new ObservableInt(View.GONE);

    public ObservableInt listVisibility = new ObservableInt(View.VISIBLE);

    public ObservableList<TopicDraftItemViewModel> observableList = new ObservableArrayList<>();
    /**
     * Binds each draft row to the vm variable of item_topic_drafts_layout.
     */
    public ItemBinding<TopicDraftItemViewModel> itemBinding = ItemBinding.of(BR.vm, R.layout.item_topic_drafts_layout);
    public final BindingRecyclerViewAdapter<TopicDraftItemViewModel> adapter = new BindingRecyclerViewAdapter<TopicDraftItemViewModel>() {
        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, TopicDraftItemViewModel item) {
            super.onBindBinding(binding, variableId, layoutRes, position, item);
            // The row layout's root must be a LeftSlideLayout, or this cast throws.
            LeftSlideLayout layout = (LeftSlideLayout) binding.getRoot();
            if (item.draftData.get() == null) return;

            TopicDraftsItemBean bean = item.draftData.get();
            AppCompatImageView imgVideo = layout.findViewById(R.id.iv_topic_draft_video_icon);
            ShapedImageView shapedImageView = layout.findViewById(R.id.siv_topic_draft_cover);
            AppCompatTextView title = layout.findViewById(R.id.tv_topic_draft_title);

            // The preview text built in loadDrafts is parsed again for display.
            title.setText(ContentParser.parse(bean.content));

            // The video badge shows only when the draft has video info.
            imgVideo.setVisibility(bean.videoInfo == null ? View.GONE : View.VISIBLE);

            // Cover order: the first image (realPath, or resultKey when realPath is empty) with a
            // placeholder; then the local video thumbnail path; then an http thumbnailKey; then a
            // frame taken from the local video file; and finally the placeholder colour.
            if (CollectionUtils.isNotEmpty(bean.images)) {
                ImageLoader.loadBitmapWithPlaceholder(Utils.getApp(), StringUtils.isEmpty(bean.images.get(0).realPath) ?
                        bean.images.get(0).resultKey : bean.images.get(0).realPath, shapedImageView, resource -> shapedImageView.setImageBitmap(ImageLoader.transformBitmap(resource)), R.color.image_placeholder);
            } else {
                if (bean.videoInfo != null) {
                    // The local thumbnail is used only when its path is non-empty and the video
                    // file at realPath exists.
                    if (!StringUtils.isEmpty(bean.videoInfo.thumbnailRealPath) && FileUtils.isFileExists(bean.videoInfo.realPath)) {
                        ImageLoader.loadBitmap(Utils.getApp(), bean.videoInfo.thumbnailRealPath, shapedImageView, resource -> shapedImageView.setImageBitmap(ImageLoader.transformBitmap(resource)));
                    } else if (!StringUtils.isEmpty(bean.videoInfo.thumbnailKey) && bean.videoInfo.thumbnailKey.startsWith("http")) {
                        ImageLoader.loadBitmap(Utils.getApp(), bean.videoInfo.thumbnailKey, shapedImageView, resource -> shapedImageView.setImageBitmap(ImageLoader.transformBitmap(resource)));
                    } else {
                        if (!StringUtils.isEmpty(bean.videoInfo.realPath) && FileUtils.isFileExists(bean.videoInfo.realPath)) {
                            // The frame is decoded synchronously while the row binds.
                            Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(bean.videoInfo.realPath, MediaStore.Video.Thumbnails.MINI_KIND);
                            shapedImageView.setImageBitmap(ImageLoader.transformBitmap(thumbnail));
                        } else {
                            shapedImageView.setImageDrawable(Utils.getApp().getDrawable(R.color.image_placeholder));
                        }
                    }
                } else {
                    shapedImageView.setImageDrawable(Utils.getApp().getDrawable(R.color.image_placeholder));
                }
            }
        }
    };

    /**
     * 草稿箱列表item的点击事件
     */
    public void emitIndexOf(TopicDraftItemViewModel vm) {
        // Sends -1 when the row is not in the list.
        int index = observableList.indexOf(vm);
        uiEvents.indexEvent.setValue(index);
    }

    public void scrollTo(int position) {
        uiEvents.scrollToEvent.setValue(position);
    }

    /**
     * 删除id = position 的item，同时更改本地集合数据
     */
    public void deleteDraft(int position) {
        // The position is the row index in observableList. It is mapped to the stored index by
        // skipping stored entries that fail to parse, as loadDrafts does.
        List<String> list = AppPreferences.getEditContentList();
        // position must be a current row index. The stored list is rewritten as JSON before the
        // row is removed.
        list.remove(storedIndexOf(list, position));
        AppPreferences.setEditContent(JsonUtils.toJson(list));
        observableList.remove(position);
        // Listeners under this tag receive the remaining draft count.
        EventBus.getDefault().send(observableList.size(), "TAG_DRAFT_NUM_CHANGE");
        // The empty view is switched on here once the last draft is gone. loadDrafts switches it
        // back when rows exist.
        if (observableList.size() == 0) {
            emptyVisibility.set(View.VISIBLE);
            listVisibility.set(View.GONE);
        }
    }

    /**
     * Returns -1 when the row is absent.
     */
    public int indexOfDraft(TopicDraftItemViewModel vm) {
        return observableList.indexOf(vm);
    }

    /**
     * Counts down position only on entries that parse, and returns the stored index where it
     * reaches zero. For example, stored [A, bad, B] with position 1 skips the bad entry and
     * returns 2; -1 means no match.
     */
    private int storedIndexOf(List<String> list, int position) {
        for (int i = 0; i < list.size(); i++) {
            if (JsonUtils.fromJson(list.get(i), TopicDraftsBean.class) != null && position-- == 0) return i;
        }
        return -1;
    }

    private void updateVisibility() {
        // Shows exactly one of the empty view and the list, depending on whether any rows exist.
        boolean empty = observableList.size() == 0;
        emptyVisibility.set(empty ? View.VISIBLE : View.GONE);
        listVisibility.set(empty ? View.GONE : View.VISIBLE);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void loadDrafts() {
        List<String> list = AppPreferences.getEditContentList();
        // When storage is empty this returns before clearing, so existing rows stay and visibility
        // follows their count.
        if (CollectionUtils.isEmpty(list)) {
            updateVisibility();
            return;
        }
        observableList.clear();
        for (String item : list) {
            TopicDraftsBean draftsBean = JsonUtils.fromJson(item, TopicDraftsBean.class);
            if (draftsBean == null) continue;
            TopicDraftsItemBean bean = new TopicDraftsItemBean();
            bean.title = draftsBean.title;
            bean.images = draftsBean.images;
            bean.videoInfo = draftsBean.videoInfo;
            if (CollectionUtils.isNotEmpty(draftsBean.topicContentList)) {
                StringBuilder sb = new StringBuilder();
                for (TopicPostEditBean en : draftsBean.topicContentList) {
                    // The 30-character limit is checked before each entry, so the last entry added
                    // can overshoot: 25 characters followed by a 20-character TEXT gives 45.
                    if (sb.toString().length() >= 30) break;
                    switch (en.labelEnum) {
                        case TEXT:
                            sb.append(en.value);
                            break;
                        case CHANG_LINE:
                            // A line break becomes one space only after non-blank text, so leading
                            // breaks add nothing.
                            if (!StringUtils.isEmpty(sb.toString().trim())) sb.append(" ");
                            break;
                        case FRIEND:
                            sb.append("@")
                                    .append(en.value);
                            break;
                        case GAME:
                            Drawable gameIcon = Utils.getApp().getDrawable(R.drawable.ic_draft_game_label);
                            // The icon needs bounds before CenteredImageSpan can draw it.
                            gameIcon.setBounds(0, 0, gameIcon.getMinimumWidth(), gameIcon.getMinimumHeight());
                            CenteredImageSpan imgSpan = new CenteredImageSpan(gameIcon);
                            SpannableString spannableString = new SpannableString("ig");
                            // The span covers both characters of the two-character text.
                            spannableString.setSpan(imgSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            sb.append(spannableString);
                            break;
                        case DISCUSSION:
                            sb.append("#")
                                    .append(en.value);
                            break;
                    }
                }
                // content stays unset when the draft has no content entries.
                bean.content = sb.toString();
            }
            bean.saveTime = draftsBean.saveTime;
            // Each row keeps this view model so that its actions can call back here.
            TopicDraftItemViewModel viewModel = new TopicDraftItemViewModel(this, bean);
            observableList.add(viewModel);
        }
        // Runs even when every stored entry failed to parse, so the empty view then shows.
        updateVisibility();
    }

    public TopicDraftsVM(@NonNull Application application, TopicApi draftApiService) {
        super(application, draftApiService);
    }

    public void registerBusEvents() {
        // A quit event reloads drafts from storage. A post-success event deletes by the Integer it
        // carries, which is read as a row index.
        EventBus.getDefault().register(this, "TAG_QUIT_TOPIC_POST_REFRESH_TOPIC_DRAFTS", () -> loadDrafts());
        EventBus.getDefault().register(this, "TAG_CHOSE_TOPIC_DRAFTS_POST_SUCCESS", Integer.class, index -> {
            deleteDraft(index);
        });
    }

    /**
     * One-shot events telling the view which row was tapped and where to scroll.
     */
    public class DraftsUiEvents {
        public SingleLiveEvent<Integer> indexEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> scrollToEvent = new SingleLiveEvent<>();
    }

}
