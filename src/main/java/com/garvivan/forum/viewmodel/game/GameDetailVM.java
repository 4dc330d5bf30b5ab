/*
 * Drives a game detail screen. loadGameDetail fetches the detail and passes it to applyGameDetail,
 * which stores it in gameDetail, sets the download and install controls through
 * updateDownloadControls, rebuilds the banner list and loads the circle's topics; the reply
 * handler then starts the information, big-event, welfare-tips and welfare-package loads for
 * gameId. Bindable fields and the item lists with their adapters hold what the layout shows, and
 * one-shot signals in ViewEvents tell the view when to react. Download, install and welfare
 * changes made elsewhere arrive as event bus posts, which reach the handlers only after
 * registerBusEvents has been called. Several flows depend on earlier calls: enqueueDownload uses
 * the item stored by loadGameItem, and the award milestone binding reads the welfare package
 * stored by loadWelfarePackages.
 */
package com.garvivan.forum.viewmodel.game;

import android.annotation.SuppressLint;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.BR;
import com.garvivan.forum.MyApplication;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.game.GameWelfarePackageDetailActivity;
import com.garvivan.forum.activity.gamecircle.GameCircleDetailActivity;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.activity.mine.PersonalActivity;
import com.garvivan.forum.activity.topic.TopicDetailActivity;
import com.garvivan.forum.activity.topic.TopicDetailV2Activity;
import com.garvivan.forum.activity.topic.TopicVideoActivity;
import com.garvivan.forum.entity.game.BigEventBean;
import com.garvivan.forum.entity.game.GameDetailBannerBean;
import com.garvivan.forum.entity.game.GameDetailBean;
import com.garvivan.forum.entity.game.GameDetailVersionBean;
import com.garvivan.forum.entity.game.GameDownloadProgressBean;
import com.garvivan.forum.entity.game.GameDownloadRequestBean;
import com.garvivan.forum.entity.game.GameInformationBean;
import com.garvivan.forum.entity.game.GamePlayStateBean;
import com.garvivan.forum.entity.game.GameSubscribeChangeBean;
import com.garvivan.forum.entity.game.GameWelfareTipsBean;
import com.garvivan.forum.entity.game.GaneWelfareBean;
import com.garvivan.forum.entity.game.MyGameItemBean;
import com.garvivan.forum.entity.mine.MineOperateBean;
import com.garvivan.forum.entity.topic.ImageVo;
import com.garvivan.forum.entity.topic.TopicDataBean;
import com.garvivan.forum.entity.topic.TopicListItemBean;
import com.garvivan.forum.entity.topic.TopicTypeEnum;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareBodyBean;
import com.garvivan.forum.entity.tripartite.share.ShareEnum;
import com.garvivan.forum.view.ExpandTextView;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.SuperText;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.Analytics;
import unnamed.AppPreferences;
import unnamed.ApkFileHelper;
import unnamed.AwardItemViewModel;
import unnamed.BindingCommand;
import unnamed.BlockFormatter;
import unnamed.ColorDrawableUtils;
import unnamed.ContentParser;
import unnamed.CoverLoader;
import unnamed.DateFormatter;
import unnamed.DownloadManager;
import unnamed.EventBus;
import unnamed.FileSizeUtils;
import unnamed.GameDownloadStore;
import unnamed.GameInfoItem;
import unnamed.GameRepository;
import unnamed.GameWelfareItem;
import unnamed.HorizontalBannerItem;
import unnamed.ImageLoader;
import unnamed.Logger;
import unnamed.BannerMediaType;
import unnamed.NullSafeUtils;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import unnamed.OperateType;
import unnamed.PlateId;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.SingleLiveEvent;
import unnamed.TaggedViewModel;
import unnamed.MainThreadToast;
import unnamed.TopicAdapter;
import unnamed.TopicImageItemVM;
import unnamed.TopicTypeCallback;
import unnamed.VerticalBannerItem;
import unnamed.VideoBannerItem;
import unnamed.VideoListener;
import unnamed.WelfareStatus;

import xyz.doikki.videocontroller.component.PrepareView;

/**
 * View model for the game detail screen. It holds the bindable state for banners, information,
 * welfare, topics and the download and install controls, and it reacts to bus events once registerBusEvents has
 * been called.
 */
public class GameDetailVM extends BaseViewModel<GameRepository> implements TopicTypeCallback {
    /**
     * One-shot signals for the view. Network replies and bus handlers in this class report to the
     * view through these events, not through return values.
     */
    public ViewEvents events = new ViewEvents();
    /**
     * Set only by loadGameItem when a reply is non-null, and read by enqueueDownload. It stays
     * null until a fetch succeeds, and each later successful fetch replaces it.
     */
    public MyGameItemBean gameItem;
    public ObservableInt errorVisibility = new ObservableInt(View.GONE);
    public ObservableInt emptyVisibility = new ObservableInt(View.VISIBLE);
    /**
     * Refreshed after each successful detail load. It is visible only when the user is not logged
     * in.
     */
    public ObservableInt loginHintVisibility = new ObservableInt(View.GONE);
    /**
     * Starts visible. loadBigEvents hides it only when the reply list is empty, so a failed
     * request leaves it unchanged.
     */
    public ObservableInt bigEventVisibility = new ObservableInt(View.VISIBLE);
    /**
     * Holds the gradient's start colour that applyGameDetail derives from the game's
     * backgroundColor. It is set only when that gradient is built.
     */
    public ObservableField<String> backgroundColorText = new ObservableField<>();
    /**
     * Starts as the default drawable set in the constructor. applyGameDetail replaces it only when
     * a gradient can be built from the game's colour.
     */
    public ObservableField<Drawable> backgroundDrawable = new ObservableField<>();
    /**
     * loadTopics sets this on every reply from whether the reply has records. topicsVisibility is
     * set only when records are present.
     */
    public ObservableInt topicListVisibility = new ObservableInt(View.GONE);
    /**
     * The detail that is currently shown. Most handlers check it and its game for null first,
     * because clicks and bus posts can arrive before loadGameDetail has returned.
     */
    public ObservableField<GameDetailBean> gameDetail = new ObservableField<>();
    /**
     * ID used for the follow-up loads, for refresh and for the subscribe and unsubscribe requests.
     * When it is empty, loadGameDetail skips the follow-up loads, and loadWelfarePackages returns
     * at once.
     */
    public ObservableField<String> gameId = new ObservableField<>();
    /**
     * The first package of the last non-empty welfare reply that has awards. The award milestone
     * binding, the click handler and the bus handlers all read it.
     */
    public ObservableField<GaneWelfareBean> welfare = new ObservableField<>();
    public ObservableList<TopicImageItemVM> topicItems = new ObservableArrayList<>();
    public ItemBinding<TopicImageItemVM> topicItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_topic_layout);
    /**
     * The adapter gets this view model twice: once as owner and once as the TopicTypeCallback,
     * whose onTopicTypeSelected opens the tapped topic. It also gets the same plate ID that
     * loadTopics sends with its request.
     */
    public TopicAdapter topicAdapter = new TopicAdapter(this, PlateId.PLATE_CLOUT_ID.getValue(), this);
    /**
     * The layout is chosen by the string tag set on each item in applyGameDetail. "Horizontal", "vertical" and
     * "video" must match exactly, including case, and an item with any other tag gets no layout.
     */
    public ItemBinding<TaggedViewModel> bannerItemBinding = ItemBinding.of(((itemBinding, position, item) -> {
        // The tag is the String that applyGameDetail stores through setData. Any other data type
        // would fail this cast.
        String tag = (String) item.getData();
        if ("Horizontal".equals(tag)) {
            itemBinding.set(BR.vm, R.layout.item_game_detail_banner_horizontal_image);
        } else if ("vertical".equals(tag)) {
            itemBinding.set(BR.vm, R.layout.item_game_detail_banner_vertical_image);
        } else if ("video".equals(tag)) {
            itemBinding.set(BR.vm, R.layout.item_game_detail_banner_video);
        }
    }));
    /**
     * Holds at most one video item, which always comes first, followed by the images. The click
     * index shift in the adapter depends on this order.
     */
    public ObservableList<TaggedViewModel> bannerItems = new ObservableArrayList<>();
    /**
     * On each bind, the adapter loads the banner image or video cover again and attaches the click
     * listener for that row.
     */
    public final BindingRecyclerViewAdapter<TaggedViewModel> bannerAdapter = new BindingRecyclerViewAdapter<TaggedViewModel>() {
        private void onHorizontalImageClick(int position, View view) {
            // a leading video banner is not part of the picture list
            EventBus.getDefault().send(bannerItems.get(0) instanceof VideoBannerItem ? position - 1 : position, "TAG_TO_GAME_DETAIL_BIG_PIC");
        }

        // The index sent on the bus counts pictures only. When the list starts with the video
        // item, adapter position 3 becomes picture 2; without a video it stays 3. onBigPictureRequested receives it
        // and emits it as scrollPosition.
        private void onVerticalImageClick(int position, View view) {
            EventBus.getDefault().send(bannerItems.get(0) instanceof VideoBannerItem ? position - 1 : position, "TAG_TO_GAME_DETAIL_BIG_PIC");
        }

        // Without a listener registered through setVideoCallback, the click does nothing.
        private void onVideoClick(VideoBannerItem videoItem, View view) {
            if (videoListener != null) {
                videoListener.playVideo(videoItem.banner.get().url);
            }
        }

        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int bindingVariable, int layoutRes, int position, TaggedViewModel item) {
            // super binds the item into the layout variable first. The code below only attaches
            // images and listeners.
            super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
            if (item instanceof HorizontalBannerItem) {
                HorizontalBannerItem horizontalItem = (HorizontalBannerItem) item;
                // A banner item without a bean keeps only its data binding. It gets no image and
                // no click listener.
                if (horizontalItem.banner.get() == null) {
                    return;
                }
                ShapedImageView bannerImage = binding.getRoot().findViewById(R.id.banner_image);
                // Horizontal images go through ImageLoader.roundCorners before they are shown.
                // Vertical images below are shown as loaded.
                ImageLoader.load(Utils.getApp().getApplicationContext(), horizontalItem.banner.get().url, bannerImage,
                    bitmap -> bannerImage.setImageBitmap(ImageLoader.roundCorners(bitmap)));
                // The listener keeps the adapter position from bind time. onHorizontalImageClick
                // turns it into a picture index.
                bannerImage.setOnClickListener(v -> onHorizontalImageClick(position, v));
            } else if (item instanceof VerticalBannerItem) {
                VerticalBannerItem verticalItem = (VerticalBannerItem) item;
                if (verticalItem.banner.get() == null) {
                    return;
                }
                ShapedImageView bannerImage = binding.getRoot().findViewById(R.id.banner_image);
                ImageLoader.load(Utils.getApp().getApplicationContext(), verticalItem.banner.get().url, bannerImage,
                    bitmap -> bannerImage.setImageBitmap(bitmap));
                bannerImage.setOnClickListener(v -> onVerticalImageClick(position, v));
            } else if (item instanceof VideoBannerItem) {
                VideoBannerItem videoItem = (VideoBannerItem) item;
                if (videoItem.banner.get() == null) {
                    return;
                }
                ShapedImageView videoCover = binding.getRoot().findViewById(R.id.video_cover);
                // Video covers are loaded through CoverLoader with the placeholder colour, not
                // through ImageLoader.
                CoverLoader.getInstance().load(Utils.getApp().getApplicationContext(), videoItem.banner.get().videoCover, videoCover, R.color.image_placeholder);
                // Each bound video item overwrites prepareView and playerContainer, and
                // getPlayerContainer returns the last one bound. applyGameDetail adds at most one video item,
                // so only one is ever bound.
                prepareView = binding.getRoot().findViewById(R.id.prepare_view);
                playerContainer = binding.getRoot().findViewById(R.id.player_container);
                ImageView playIcon = binding.getRoot().findViewById(R.id.play_icon);
                videoCover.setOnClickListener(v -> onVideoClick(videoItem, v));
            }
        }
    };
    /**
     * Runs the base view model's finish, so this command closes the screen instead of starting
     * play.
     */
    public BindingCommand playCommand = new BindingCommand<>(this::finish);
    /**
     * Becomes true on the first loadGameDetail call. After that, loadGameDetail skips showLoading,
     * but it still calls hideLoading.
     */
    public ObservableField<Boolean> loadingState = new ObservableField<>(false);
    /**
     * Visible only when the last applied detail has a non-empty gameGenreList.
     */
    public ObservableField<Integer> genreVisibility = new ObservableField<>(View.GONE);
    /**
     * Copy of the game's introduction images, kept in banner order. It is replaced only when a new
     * detail brings images.
     */
    public List<ImageVo> introImages = new ArrayList<>();
    /**
     * Set only by loadTopics, and only when the reply has records. It then depends on whether
     * topicItems ended up empty.
     */
    public ObservableField<Integer> topicsVisibility = new ObservableField<>(View.GONE);
    /**
     * Set by showGameInformation from the size of the rebuilt infoItems.
     */
    public ObservableField<Integer> infoVisibility = new ObservableField<>(View.GONE);
    /**
     * Shown when a welfare package with awards is loaded. An empty reply or a failed request hides
     * it.
     */
    public ObservableField<Integer> welfareVisibility = new ObservableField<>(View.GONE);
    /**
     * This field and singleAwardVisibility below are always set as a pair in loadWelfarePackages,
     * so exactly one of them is visible: one award shows the single layout, and several show the
     * milestone list.
     */
    public ObservableField<Integer> multiAwardVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> singleAwardVisibility = new ObservableField<>(View.GONE);
    /**
     * When the detail is subscribable, updateDownloadControls shows this and hides all four
     * download controls.
     */
    public ObservableField<Integer> subscribableVisibility = new ObservableField<>(View.GONE);
    public boolean refreshRequested = false;
    /**
     * Last tips reply. loadWelfareTips also emits the same value on events.welfareTips.
     */
    public ObservableField<GameWelfareTipsBean> welfareTips = new ObservableField<>();
    public BindingCommand wantPlayCommand = new BindingCommand<>(this::onWantPlayClick);
    /**
     * Cached share content. Once it is set, share emits it again without a request, even when a
     * different ShareBodyBean is passed.
     */
    public ShareBean shareBean = null;
    public BindingCommand shareCommand = new BindingCommand<>(this::onShareClick);
    public BindingCommand bigEventCommand = new BindingCommand<>(this::onBigEventClick);
    public BindingCommand relatedCommand = new BindingCommand<>(this::onRelatedClick);
    public BindingCommand shareGameCommand = new BindingCommand<>(this::onShareGameClick);
    public BindingCommand welfareCommand = new BindingCommand<>(this::onWelfareClick);
    public BindingCommand reserveCommand = new BindingCommand<>(this::onReserveClick);
    /**
     * Runs nothing. Bind it where a view needs a command that has no effect.
     */
    public BindingCommand noopCommand = new BindingCommand<>(() -> {
    });
    public BindingCommand hotCircleCommand = new BindingCommand<>(this::openGameCircleHotList);
    public BindingCommand refreshCommand = new BindingCommand<>(this::refreshGameDetail);
    public BindingCommand circleCommand = new BindingCommand<>(this::openGameCircle);
    public BindingCommand loadGameCommand = new BindingCommand<>(this::loadGameItem);
    /**
     * Opens, installs or downloads. installCommand below uses the same checks but has no download
     * fallback.
     */
    public BindingCommand openOrInstallCommand = new BindingCommand<>(this::openInstallOrDownload);
    /**
     * Label for the main button. It is set only in the installed and downloaded states; in the
     * download state only actionText changes.
     */
    public ObservableField<String> primaryText = new ObservableField<>();
    /**
     * Set from the current version's size through FileSizeUtils. It keeps its old value when the
     * detail has no current version.
     */
    public ObservableField<String> sizeText = new ObservableField<>();
    public ObservableField<String> actionText = new ObservableField<>();
    /**
     * One row per award stage. The awardAdapter below draws the milestone lines and the indicator
     * for each row.
     */
    public ItemBinding<AwardItemViewModel> awardItemBinding = ItemBinding.of(BR.vm, R.layout.item_game_subscribe_bag_progress_layout);
    public ObservableList<AwardItemViewModel> awardItems = new ObservableArrayList<AwardItemViewModel>();
    public final BindingRecyclerViewAdapter<AwardItemViewModel> awardAdapter = new BindingRecyclerViewAdapter<AwardItemViewModel>() {
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int bindingVariable, int layoutRes, int position, AwardItemViewModel item) {
            super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
            // A null item keeps only the default binding; it gets no line or indicator styling.
            if (item == null) {
                return;
            }
            View currentRoot = binding.getRoot();
            View topLine = currentRoot.findViewById(R.id.top_line);
            View bottomLIne = currentRoot.findViewById(R.id.bottom_line);
            ShapedImageView indicatorIcon = currentRoot.findViewById(R.id.unlock_stage_indicator_red);
            // The last row hides its bottom line and the first row hides its top line, so the
            // timeline has no loose ends. For example, with three stages, position 0 hides the top
            // line, position 2 hides the bottom line, and position 1 shows both.
            if (position == awardItems.size() - 1) {
                bottomLIne.setVisibility(View.GONE);
            } else {
                bottomLIne.setVisibility(View.VISIBLE);
            }
            if (position == 0) {
                // INVISIBLE keeps the view's space in the layout, while GONE removes it, so only
                // the top line keeps its room on the first row.
                topLine.setVisibility(View.INVISIBLE);
            } else {
                topLine.setVisibility(View.VISIBLE);
            }
            // A stage counts as reached when subscribedNum >= requireNum. For example, 120
            // subscribers against requireNum 100 is reached, while 99 is not. welfare must be set,
            // which loadWelfarePackages does before it fills awardItems.
            if (welfare.get().subscribedNum >= item.awardsBeanObservableField.get().requireNum) {
                // A reached stage colours both lines with game_link_text and shows the reached
                // icon. An unreached stage uses the unreached colour and icon.
                indicatorIcon.setImageDrawable(getApplication().getDrawable(R.drawable.ic_milestone_reached));
                bottomLIne.setBackgroundColor(ColorUtils.getColor(R.color.game_link_text));
                topLine.setBackgroundColor(ColorUtils.getColor(R.color.game_link_text));
            } else {
                indicatorIcon.setImageDrawable(getApplication().getDrawable(R.drawable.ic_milestone_unreached));
                topLine.setBackgroundColor(ColorUtils.getColor(R.color.milestone_line_unreached));
                bottomLIne.setBackgroundColor(ColorUtils.getColor(R.color.milestone_line_unreached));
            }
        }
    };
    public ItemBinding<GameWelfareItem> welfareItemBinding = ItemBinding.of(BR.vm, R.layout.item_game_subscribe_bag_layout);
    public ObservableList<GameWelfareItem> welfareItems = new ObservableArrayList<GameWelfareItem>();
    /**
     * Only the default binding happens here. Each GameWelfareItem row is drawn entirely from its
     * layout variable.
     */
    public final BindingRecyclerViewAdapter<GameWelfareItem> welfareAdapter = new BindingRecyclerViewAdapter<GameWelfareItem>() {
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int bindingVariable, int layoutRes, int position, GameWelfareItem item) {
            super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
        }
    };
    public ItemBinding<GameInfoItem> infoItemBinding = ItemBinding.of(BR.vm, R.layout.item_game_official_layout);
    public ObservableList<GameInfoItem> infoItems = new ObservableArrayList<>();
    /**
     * Each information row shows a title, a collapsible description and one media block. Which
     * block is shown depends on the item's video and image lists.
     */
    public final BindingRecyclerViewAdapter<GameInfoItem> infoAdapter = new BindingRecyclerViewAdapter<GameInfoItem>() {
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int bindingVariable, int layoutRes, int position, GameInfoItem item) {
            super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
            GameInformationBean gameInformationBean = item.gameInfo.get();
            // A row with no information bean keeps only its data binding.
            if (item.gameInfo.get() == null) {
                return;
            }
            SuperText header = binding.getRoot().findViewById(R.id.info_header);
            TextView contentTextView = header.getLeftTextView();
            // The header's left text is limited to one line.
            contentTextView.setMaxLines(1);
            header.setTitleText(item.gameInfo.get().businessTitle);
            ExpandTextView summary = binding.getRoot().findViewById(R.id.info_summary);
            // ExpandTextView is given the screen width minus 66dp as its measuring width. It shows
            // at most six lines of the parsed description while closed.
            summary.setAvailableWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(66));
            summary.setMaxLines(6);
            summary.setCloseText(ContentParser.parse(item.gameInfo.get().description));
            summary.setExpandClickListener(v -> {

            });
            ConstraintLayout layout = binding.getRoot().findViewById(R.id.info_video_layout);
            ShapedImageView videoCover = binding.getRoot().findViewById(R.id.info_video_cover);
            AppCompatTextView title = binding.getRoot().findViewById(R.id.info_title);
            AppCompatTextView length = binding.getRoot().findViewById(R.id.info_length);
            ShapedImageView singleImage = binding.getRoot().findViewById(R.id.game_single_image);
            ConstraintLayout singleImageLayout = binding.getRoot().findViewById(R.id.game_single_image_layout);
            RecyclerView multiImages = binding.getRoot().findViewById(R.id.game_multiple_image);
            ShapeTextView longImageText = binding.getRoot().findViewById(R.id.game_single_image_text);
            // Media rules: any video shows the video block; with no video, exactly one image shows
            // the single-image block, and more than one image shows the image list. For example,
            // an empty video list with three images shows only the list, and neither list shows
            // nothing.
            layout.setVisibility(CollectionUtils.isNotEmpty(gameInformationBean.video) ? View.VISIBLE : View.GONE);
            singleImageLayout.setVisibility((CollectionUtils.isEmpty(gameInformationBean.video) && CollectionUtils.isNotEmpty(gameInformationBean.images) && gameInformationBean.images.size() == 1) ? View.VISIBLE : View.GONE);
            multiImages.setVisibility((CollectionUtils.isEmpty(gameInformationBean.video) && CollectionUtils.isNotEmpty(gameInformationBean.images) && gameInformationBean.images.size() > 1) ? View.VISIBLE : View.GONE);
            // Touches on the image list are also passed to the summary view. Returning false lets
            // the RecyclerView still handle the touch itself.
            multiImages.setOnTouchListener((v, event) -> {
                summary.onTouchEvent(event);
                return false;
            });
            // Video takes priority over images, and only the first video is used for the cover,
            // title and length.
            if (CollectionUtils.isNotEmpty(gameInformationBean.video)) {
                ImageLoader.load(Utils.getApp().getApplicationContext(), gameInformationBean.video.get(0).thumbnail, videoCover, bitmap -> {
                    videoCover.setImageBitmap(ImageLoader.roundCorners(bitmap));
                });
                // An empty display string gives a blank title; otherwise the text is passed
                // through BlockFormatter.
                title.setText(TextUtils.isEmpty(gameInformationBean.video.get(0).display) ? "" : BlockFormatter.format(gameInformationBean.video.get(0).display));
                length.setText(TextUtils.isEmpty(gameInformationBean.video.get(0).length) ? "" : gameInformationBean.video.get(0).length);
            } else if (CollectionUtils.isNotEmpty(gameInformationBean.images) && gameInformationBean.images.size() == 1) {
                ImageLoader.load(Utils.getApp().getApplicationContext(), gameInformationBean.images.get(0).src, singleImage, bitmap -> {
                    // After loading, the long-image label is shown or hidden for this bitmap. A
                    // recycled row therefore never keeps a stale label.
                    if (ImageLoader.isLongImage(bitmap)) {
                        longImageText.setText(StringUtils.getString(R.string.long_image_label));
                        longImageText.setVisibility(View.VISIBLE);
                    } else {
                        longImageText.setVisibility(View.GONE);
                    }
                    Bitmap bitmap1 = ImageLoader.scaleBitmap(bitmap, .75, 1.33f);
                    // If scaleBitmap returns null, the view keeps its current size and image.
                    if (bitmap1 != null) {
                        // The view is fixed at 231dp wide, and its height is the bitmap height
                        // divided by ratio, capped at 310dp. For example, at 2 px per dp, 231dp is
                        // 462 px; a 924x1200 bitmap gives a ratio of 2.0 and a height of 600 px,
                        // which stays under the 620 px cap.
                        float ratio = bitmap1.getWidth() * 1.0f / SizeUtils.dp2px(231);
                        singleImage.setLayoutParams(new ConstraintLayout.LayoutParams(SizeUtils.dp2px(231), Math.min((int) (bitmap1.getHeight() / ratio), SizeUtils.dp2px(310))));
                        singleImage.setImageBitmap(bitmap1);
                        // A ratio below 1 means the bitmap is narrower than the view. The matrix
                        // scales it up by 1/ratio so that it fills the width. For example, a 231
                        // px wide bitmap in a 462 px view gives a ratio of 0.5 and a scale of 2.0.
                        if (ratio < 1.0f) {
                            singleImage.setScaleType(ImageView.ScaleType.MATRIX);
                            Matrix matrix = new Matrix();
                            matrix.setScale(1.0f / ratio, 1.0f / ratio);
                            singleImage.setImageMatrix(matrix);
                        } else {
                            // Back to the layout's default, as a recycled row may still use the matrix.
                            singleImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        }
                    }
                });
            }
        }
    };
    /**
     * Text under the progress bar: the start text when queued, "percent + speed" while
     * downloading, and the stop label with the stored progress after a stop or error.
     */
    public ObservableField<String> downloadProgressText = new ObservableField<>();
    /**
     * The open, download, progress, pause and delete visibilities together encode the button
     * state. Download state shows open and download. Progress state shows only progress. Installed
     * or downloaded state shows download and pause, with open INVISIBLE; delete is visible only
     * for a downloaded APK.
     */
    public ObservableInt openVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt downloadVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt progressVisibility = new ObservableInt(View.GONE);
    public ObservableInt pauseVisibility = new ObservableInt(View.GONE);
    public ObservableInt deleteVisibility = new ObservableInt(View.GONE);
    public BindingCommand installCommand = new BindingCommand<>(this::openOrInstallApp);
    /**
     * Set by loadBigEvents from a non-empty reply. onBigEventClick acts only when it holds events.
     */
    public ArrayList<BigEventBean> bigEvents;
    /**
     * Set through setVideoCallback. While it is null, tapping the video banner does nothing.
     */
    public VideoListener videoListener;
    /**
     * This field and playerContainer below are assigned each time a video banner is bound.
     * getPlayerContainer returns the container.
     */
    public PrepareView prepareView;
    public FrameLayout playerContainer;

    /**
     * This background stays until applyGameDetail builds one from the game's colour.
     */
    public GameDetailVM(@NonNull Application application, GameRepository repository) {
        super(application, repository);
        backgroundDrawable.set(Utils.getApp().getDrawable(R.drawable.shape_game_detail_default_bg));
    }

    @Override
    public void onTopicTypeSelected(String id, TopicTypeEnum type) {
        // A null ID is ignored, and no navigation or tracking happens.
        if (id == null) {
            return;
        }
        // A null type opens the plain detail page and returns before Analytics.trackTopicOpen, so
        // only selections with a type are tracked.
        if (type == null) {
            Bundle bundle = new Bundle();
            bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", id);
            startActivity(TopicDetailActivity.class, bundle);
            return;
        }
        // SEPARATE_VIDEO opens the video page and SEPARATE_IMAGE opens the V2 detail page. Every
        // other type opens the plain detail page, always with the same ID key.
        switch (type) {
            case SEPARATE_VIDEO:
                Bundle bundle = new Bundle();
                bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", id);
                startActivity(TopicVideoActivity.class, bundle);
                break;
            case SEPARATE_IMAGE:
                Bundle b = new Bundle();
                b.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", id);
                startActivity(TopicDetailV2Activity.class, b);
                break;
            default:
                Bundle b1 = new Bundle();
                b1.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", id);
                startActivity(TopicDetailActivity.class, b1);
                break;
        }
        Analytics.trackTopicOpen();
    }

    /**
     * The reservation is tracked even when toggleGameSubscription sends the user to login.
     */
    private void onReserveClick() {
        if (gameDetail.get() == null || gameDetail.get().game == null) {
            return;
        }
        toggleGameSubscription();
        Analytics.trackEvent("reservation", gameDetail.get().game.id);
    }

    /**
     * Download finished for this game: the install state is shown. This handler and onDownloadQueued compare with
     * game.id.equals, so a null incoming ID is tolerated. onDownloadError, onDownloadStopped and onDownloadDeleted call equals on the incoming
     * ID, so it must not be null.
     */
    private void onDownloadCompleted(String gameId) {
        if (gameDetail.get() == null || gameDetail.get().game == null) {
            return;
        }
        if (gameDetail.get().game.id.equals(gameId)) {
            // The completed state matches the downloaded branch of updateDownloadControls: install
            // labels, download, pause and delete shown, and open INVISIBLE.
            openVisibility.set(View.INVISIBLE);
            downloadVisibility.set(View.VISIBLE);
            progressVisibility.set(View.GONE);
            pauseVisibility.set(View.VISIBLE);
            primaryText.set(StringUtils.getString(R.string.install));
            actionText.set(StringUtils.getString(R.string.install));
            deleteVisibility.set(View.VISIBLE);
        }
    }

    /**
     * Install finished for this package: the open state is shown, as in updateDownloadControls, and progress is reset
     * to 0.
     */
    private void onApkInstalled(String appPakage) {
        if (gameDetail.get() == null || gameDetail.get().game == null) {
            return;
        }
        // With no package name there is nothing to compare against, so install posts are ignored.
        // A non-empty name also means appPakage must be non-null for equals below.
        if (StringUtils.isEmpty(gameDetail.get().game.appPackageName)) {
            return;
        }
        if (appPakage.equals(gameDetail.get().game.appPackageName)) {
            primaryText.set(StringUtils.getString(R.string.button_open));
            actionText.set(StringUtils.getString(R.string.button_open));
            // The delete control is hidden because the app is now installed. Resetting both
            // progress events to 0 clears any bar the view still shows.
            deleteVisibility.set(View.GONE);
            openVisibility.set(View.INVISIBLE);
            downloadVisibility.set(View.VISIBLE);
            progressVisibility.set(View.GONE);
            pauseVisibility.set(View.VISIBLE);
            events.downloadProgress.setValue(0);
            events.downloadProgressValue.setValue(0);
        }
    }

    /**
     * An uninstall of this game's package returns the controls to the download state.
     * resetDownloadControls leaves primaryText and the delete control as they were.
     */
    private void onApkUninstalled(String appPakage) {
        if (gameDetail.get() == null || gameDetail.get().game == null) {
            return;
        }
        if (StringUtils.isEmpty(gameDetail.get().game.appPackageName)) {
            return;
        }
        if (appPakage.equals(gameDetail.get().game.appPackageName)) {
            resetDownloadControls();
        }

    }

    /**
     * An error shows the stop label with the progress saved in GameDownloadStore and raises
     * downloadRefresh. The view can then redraw the paused state.
     */
    private void onDownloadError(String gameId) {
        if (gameDetail.get() == null || gameDetail.get().game == null) {
            return;
        }
        if (StringUtils.isEmpty(gameDetail.get().game.id)) {
            return;
        }
        if (gameId.equals(gameDetail.get().game.id)) {
            // The label format receives the stored progress as its argument, which is read again
            // from GameDownloadStore for this game's ID.
            downloadProgressText.set(String.format(StringUtils.getString(R.string.game_detail_download_stop_label), GameDownloadStore.getInt(gameDetail.get().game.id)));
            events.downloadRefresh.call();
        }
    }

    /**
     * A queued download switches straight to the progress state with the start text. This happens
     * before any progress post arrives.
     */
    private void onDownloadQueued(String gameId) {
        if (gameDetail.get() == null || gameDetail.get().game == null) {
            return;
        }
        if (gameDetail.get().game.id.equals(gameId)) {
            downloadProgressText.set(StringUtils.getString(R.string.game_download_start_download_speed));
            openVisibility.set(View.INVISIBLE);
            downloadVisibility.set(View.GONE);
            progressVisibility.set(View.VISIBLE);
            pauseVisibility.set(View.GONE);
        }
    }

    /**
     * Handled the same way as onDownloadError. This tag is also posted by stopDownload in this
     * class, so a local stop ends up here.
     */
    private void onDownloadStopped(String gameId) {
        if (gameDetail.get() == null || gameDetail.get().game == null) {
            return;
        }
        if (StringUtils.isEmpty(gameDetail.get().game.id)) {
            return;
        }
        if (gameId.equals(gameDetail.get().game.id)) {
            downloadProgressText.set(String.format(StringUtils.getString(R.string.game_detail_download_stop_label), GameDownloadStore.getInt(gameDetail.get().game.id)));
            events.downloadRefresh.call();
        }
    }

    /**
     * A deleted task sends the controls back to the download state through resetDownloadControls.
     */
    private void onDownloadDeleted(String gameId) {
        if (gameDetail.get() == null || gameDetail.get().game == null) {
            return;
        }
        if (StringUtils.isEmpty(gameDetail.get().game.id)) {
            return;
        }
        if (gameId.equals(gameDetail.get().game.id)) {
            resetDownloadControls();
        }
    }

    /**
     * The index arrives from the banner click handlers, already shifted to count pictures only,
     * and is forwarded unchanged as scrollPosition.
     */
    private void onBigPictureRequested(Integer integer) {
        Logger.log("position=====" + integer);
        events.scrollPosition.setValue(integer);
    }

    /**
     * gameDetail must already be loaded because it is read without a null check. The count changes
     * only after the server succeeds, in applyWantPlayChange.
     */
    private void onWantPlayClick() {
        if (NullSafeUtils.isTrue(gameDetail.get().wantPlayFlag)) {
            cancelWantPlay();
        } else {
            addWantPlay();
            Analytics.trackWantPlay();
        }
    }

    /**
     * Same as openGameCircle but asks the circle page to open on its hot list.
     */
    private void openGameCircleHotList() {
        if (gameDetail.get() == null || gameDetail.get().circle == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("TO_CIRCLE_DETAIL_WITH_CIRCLE_ID", gameDetail.get().circle.id);
        bundle.putBoolean("TO_CIRCLE_DETAIL_WITH_CIRCLE_HOT", true);
        startActivity(GameCircleDetailActivity.class, bundle);
        Analytics.trackCircleOpen();
    }

    /**
     * Reloads the detail for the current gameId and posts the game-info update tag. The reload's
     * onComplete raises refreshFinish, but a failed reload does not, because RxJava calls no
     * onComplete after onError.
     */
    private void refreshGameDetail() {
        refreshRequested = true;
        loadGameDetail(gameId.get());
        postGameInfoUpdate();
    }

    /**
     * Three outcomes: an installed app is launched, a downloaded APK is installed, and otherwise loadGameItem
     * fetches the item needed to start a download. A missing package name shows a toast instead.
     */
    private void openInstallOrDownload() {
        GameDetailBean detailBean = gameDetail.get();
        if (detailBean == null || detailBean.game == null || StringUtils.isEmpty(detailBean.game.appPackageName)) {
            MainThreadToast.show(Utils.getApp(), StringUtils.getString(R.string.download_link_is_unavailable), 5);
            return;
        }
        // The installed check comes first, so a game that is installed and still has its APK on
        // disk is opened instead of installed again.
        if (AppUtils.isAppInstalled(detailBean.game.appPackageName)) {
            AppUtils.launchApp(detailBean.game.appPackageName);
            Analytics.trackEvent("open", gameDetail.get().game.id);
        } else if (ApkFileHelper.isDownloaded(detailBean.game.appPackageName)) {
            File apkFile = ApkFileHelper.getApkFile(detailBean.game.appPackageName);
            // When no APK file is found, nothing happens and nothing is tracked.
            if (apkFile != null) {
                AppUtils.installApp(apkFile);
                Analytics.trackEvent("install", gameDetail.get().game.id);
            }
        } else {
            // loadGameItem repeats the ID and package checks. The download is tracked here even if
            // the item fetch fails later.
            loadGameItem();
            Analytics.trackEvent("download", gameDetail.get().game.id);
        }
    }

    /**
     * Same as openInstallOrDownload without the download fallback. gameDetail and its game must be loaded. If the app
     * is neither installed nor downloaded, nothing happens.
     */
    private void openOrInstallApp() {
        if (AppUtils.isAppInstalled(gameDetail.get().game.appPackageName)) {
            AppUtils.launchApp(gameDetail.get().game.appPackageName);
            Analytics.trackEvent("open", gameDetail.get().game.id);
        } else if (ApkFileHelper.isDownloaded(gameDetail.get().game.appPackageName)) {
            File apkFile = ApkFileHelper.getApkFile(gameDetail.get().game.appPackageName);
            if (apkFile != null) {
                //安装
                AppUtils.installApp(apkFile);
                Analytics.trackEvent("install", gameDetail.get().game.id);
            }
        }
    }

    private void onShareClick() {
        if (gameDetail.get() == null || gameDetail.get().game == null) {
            return;
        }
        // The share body carries only the game ID and the game-detail share type; the second
        // argument is null.
        share(new ShareBodyBean(gameDetail.get().game.id, null, ShareEnum.GAME_DETAIL.getValue()));
        Analytics.trackShare();
    }

    /**
     * The fetched item is kept in gameItem for enqueueDownload and emitted as gameItemLoaded. A null reply or
     * an error emits nothing.
     */
    public void loadGameItem() {
        GameDetailBean detailBean = gameDetail.get();
        if (detailBean == null || detailBean.game == null || StringUtils.isEmpty(detailBean.game.id)
            || StringUtils.isEmpty(detailBean.game.appPackageName)) {
            MainThreadToast.show(Utils.getApp(), StringUtils.getString(R.string.download_link_is_unavailable), 5);
            return;
        }
        // The request runs on the io scheduler and its result comes back on the main thread.
        // doOnSubscribe hands the subscription to this view model.
        this.model.getGameItem(gameDetail.get().game.id)
            .compose(RxSchedulers.io())
            .compose(RxSchedulers.mainThread())
            .doOnSubscribe(this)
            .subscribe(new ResponseObserver<MyGameItemBean>() {
                @Override
                public void onNext(MyGameItemBean mineItemBean) {
                    if (mineItemBean == null) {
                        return;
                    }
                    gameItem = mineItemBean;
                    events.gameItemLoaded.setValue(mineItemBean);
                }

                @Override
                public void onError(Throwable e) {

                }
            });
    }

    /**
     * The like is changed on the screen before the server is asked. The reply and any error are
     * ignored, and the local change stays either way.
     */
    public void toggleTopicLike(TopicImageItemVM mineTopicItemVM) {
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }
        // An item whose topic has no ID is ignored, and no request is sent.
        if (StringUtils.isEmpty(mineTopicItemVM.topicItem.get().id)) {
            return;
        }
        MineOperateBean mineOperateBean = new MineOperateBean();
        mineOperateBean.businessId = mineTopicItemVM.topicItem.get().id;
        // The operation is chosen from the flag before it is flipped: a liked topic sends SUB and
        // an unliked topic sends ADD.
        if (mineTopicItemVM.topicItem.get().likedFlag) {
            mineOperateBean.operateType = OperateType.SUB.getValue();
        } else {
            mineOperateBean.operateType = OperateType.ADD.getValue();
        }
        if (mineTopicItemVM.topicItem.get().likedFlag) {
            TopicListItemBean likeTopic = mineTopicItemVM.topicItem.get();
            likeTopic.likedFlag = !likeTopic.likedFlag;
            // Unliking never goes below zero. A count of 3 becomes 2, and counts of 1 or 0 become
            // 0.
            if (likeTopic.likeCount > 1) {
                likeTopic.likeCount -= 1;
            } else {
                likeTopic.likeCount = 0;
            }
            mineTopicItemVM.topicItem.set(likeTopic);
            // The row is found by indexOf in topicItems, so only the changed topic is redrawn.
            topicAdapter.notifyItemChanged(topicItems.indexOf(mineTopicItemVM));
        } else {
            TopicListItemBean likeTopic = mineTopicItemVM.topicItem.get();
            likeTopic.likedFlag = !likeTopic.likedFlag;
            // Liking adds one only to a non-negative count. For example, 5 becomes 6, while a
            // count of -1 flips the flag but stays -1.
            if (likeTopic.likeCount >= 0) {
                likeTopic.likeCount += 1;
            }
            mineTopicItemVM.topicItem.set(likeTopic);
            topicAdapter.notifyItemChanged(topicItems.indexOf(mineTopicItemVM));
        }
        this.model.operate(mineOperateBean)
            .compose(RxSchedulers.io())
            .compose(RxSchedulers.mainThread())
            .doOnSubscribe(this)
            .subscribe(new ResponseObserver<String>() {
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(String s) {

                }
            });

    }

    /**
     * The reply decides the state: true gives SUBSCRIBED and false gives SUBSCRIPTION. The bus
     * post also reaches onWelfareSubscribeChange in this instance, which sets the same status again.
     */
    public void toggleWelfareSubscription() {
        if (welfare.get() == null) {
            return;
        }
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }
        // The request uses the stored package's ID, and the status changes only in onNext. A
        // failed request just prints its message.
        this.model.subscribeWelfare(welfare.get().welfarePackageId)
            .compose(RxSchedulers.io())
            .compose(RxSchedulers.mainThread())
            .doOnSubscribe(this)
            .subscribe(new ResponseObserver<Boolean>() {
                @Override
                public void onError(Throwable e) {
                    System.out.println(e.getMessage());
                }

                @Override
                public void onNext(Boolean result) {
                    welfare.get().welfarePackageSubscribeStatus = result ? WelfareStatus.SUBSCRIBED : WelfareStatus.SUBSCRIPTION;
                    welfare.notifyChange();
                    events.welfareStatus.setValue(welfare.get().welfarePackageSubscribeStatus);
                    GameSubscribeChangeBean subscribeChangeBean = new GameSubscribeChangeBean(welfare.get().welfarePackageId, result);
                    EventBus.getDefault().send(subscribeChangeBean, "TAG_GAME_WELFARE_SUBSCRIBE_CHANGE");
                }
            });
    }

    /**
     * Needs a non-empty ID and a logged-in user; otherwise nothing is requested. This request is
     * not passed to doOnSubscribe, unlike most loads here.
     */
    public void loadWelfareTips(String gameId) {
        if (TextUtils.isEmpty(gameId) || !AppPreferences.isLoggedIn()) {
            return;
        }
        this.model.getWelfareTips(gameId)
            .compose(RxSchedulers.io())
            .compose(RxSchedulers.mainThread())
            .subscribe(new ResponseObserver<GameWelfareTipsBean>() {
                @Override
                public void onNext(GameWelfareTipsBean gameWelfareTipsBean) {
                    // The reply is kept in welfareTips and also emitted once on
                    // events.welfareTips.
                    welfareTips.set(gameWelfareTipsBean);
                    events.welfareTips.setValue(gameWelfareTipsBean);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                    super.onComplete();
                }
            });
    }

    /**
     * Only the first event is written into the text: its date, then its time, then three spaces
     * and its description. The whole list is kept for onBigEventClick. An empty reply hides the section and
     * keeps any earlier list.
     */
    public void loadBigEvents(String id) {
        if (StringUtils.isEmpty(id)) {
            return;
        }
        this.model.getBigEvents(id)
            .compose(RxSchedulers.io())
            .compose(RxSchedulers.mainThread())
            .doOnSubscribe(this)
            .subscribe(new ResponseObserver<ArrayList<BigEventBean>>() {
                @Override
                public void onNext(ArrayList<BigEventBean> bigEventBeans) {

                    // Visibility follows each reply, but bigEvents is replaced only by a non-empty
                    // one.
                    if (CollectionUtils.isEmpty(bigEventBeans)) {
                        bigEventVisibility.set(View.GONE);

                    } else {
                        bigEventVisibility.set(View.VISIBLE);
                        bigEvents = bigEventBeans;
                        StringBuilder builder = new StringBuilder();
                        // The date of the first event is formatted with a year-month-day pattern
                        // that uses Chinese unit characters.
                        String date = DateFormatter.format(bigEventBeans.get(0).date, "yyyy年MM月dd日");
                        builder.append(date);
                        if (!TextUtils.isEmpty(bigEventBeans.get(0).time)) {
                            builder.append("");
                            builder.append(bigEventBeans.get(0).time);
                        }
                        if (!TextUtils.isEmpty(bigEventBeans.get(0).description)) {
                            builder.append("   ");
                            builder.append(bigEventBeans.get(0).description);
                        }
                        // The built text goes to the view only through the bigEventText event; no
                        // bindable field holds it.
                        events.bigEventText.setValue(builder.toString());
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
    }

    /**
     * An empty ID is ignored. Otherwise the detail is fetched, applied, and followed by the
     * section loads.
     */
    public void loadGameDetail(String id) {
        if (StringUtils.isEmpty(id)) {
            return;
        }
        if (!loadingState.get()) {
            showLoading();
            loadingState.set(true);
        }
        this.model.getGameDetail(id)
            .compose(RxSchedulers.io())
            .compose(RxSchedulers.mainThread())
            .doOnSubscribe(this)
            .subscribe(new ResponseObserver<GameDetailBean>() {
                @Override
                public void onError(Throwable e) {
                    // On error, only the loading indicator is hidden. The previous detail and its
                    // sections stay on screen.
                    hideLoading();
                }

                @Override
                public void onNext(GameDetailBean gameDetailBean) {
                    // applyGameDetail runs first so that gameDetail is set before the follow-up
                    // loads and handlers read it. The follow-ups use the gameId field, not the id
                    // argument.
                    applyGameDetail(gameDetailBean);
                    loginHintVisibility.set(AppPreferences.isLoggedIn() ? View.GONE : View.VISIBLE);
                    events.topicsRefresh.call();
                    if (!TextUtils.isEmpty(gameId.get())) {
                        loadGameInformation(gameId.get());
                        loadBigEvents(gameId.get());
                        loadWelfareTips(gameId.get());
                        loadWelfarePackages();
                    }
                    hideLoading();
                }

                @Override
                public void onComplete() {
                    // Reached only after a successful reply. A refresh started by
                    // refreshGameDetail finishes here.
                    notifyRefreshFinished();
                    hideLoading();
                }
            });
    }

    /**
     * Sends from to the repository's getSubmitAction. An empty value sends nothing, and the reply
     * and any error are ignored.
     */
    public void markWelfareTipsRead(String from) {
        if (TextUtils.isEmpty(from)) {
            return;
        }
        this.model.getSubmitAction(from)
            .compose(RxSchedulers.io())
            .compose(RxSchedulers.mainThread())
            .subscribe(new ResponseObserver<Object>() {
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Object result) {

                }

                @Override
                public void onComplete() {
                    super.onComplete();
                }
            });
    }

    /**
     * The reply replaces the information list through showGameInformation. A failed request keeps
     * the previous rows.
     */
    public void loadGameInformation(String gameId) {
        if (StringUtils.isEmpty(gameId)) {
            return;
        }
        this.model.getGameInformation(gameId)
            .compose(RxSchedulers.io())
            .compose(RxSchedulers.mainThread())
            .doOnSubscribe(this)
            .subscribe(new ResponseObserver<ArrayList<GameInformationBean>>() {
                @Override
                public void onNext(ArrayList<GameInformationBean> infoBeans) {
                    showGameInformation(infoBeans);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
    }

    /**
     * Needs a loaded welfare package and a logged-in user; a logged-out user is sent to login
     * first.
     */
    public void receiveWelfare() {
        if (welfare.get() == null) {
            return;
        }
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }
        this.model.receiveWelfare(welfare.get().welfarePackageId)
            .compose(RxSchedulers.io())
            .compose(RxSchedulers.mainThread())
            .doOnSubscribe(this)
            .subscribe(new ResponseObserver<GaneWelfareBean.WelfareReceiveBean>() {
                @Override
                public void onError(Throwable e) {
                    System.out.println(e.getMessage());
                }

                @Override
                public void onNext(GaneWelfareBean.WelfareReceiveBean welfareReceiveBean) {
                    // The receive status is always copied. The redeem code is copied only when the
                    // reply marks it as received.
                    welfare.get().receiveStatus = welfareReceiveBean.receiveStatus;
                    if (welfareReceiveBean != null && welfareReceiveBean.redeemCode != null &&
                        NullSafeUtils.isTrue(welfareReceiveBean.redeemCode.received)) {
                        welfare.get().redeemCode = welfareReceiveBean.redeemCode.redeemCode;
                    }
                    welfare.notifyChange();
                    events.welfareStatus.setValue(welfare.get().welfarePackageSubscribeStatus);
                    // The posted flag is true only when the new receive status is RECEIVED.
                    // onWelfareReceivedChange in this instance turns that flag into the package
                    // status.
                    GameSubscribeChangeBean subscribeChangeBean = new GameSubscribeChangeBean(welfare.get().welfarePackageId,
                        welfare.get().receiveStatus != null && welfare.get().receiveStatus == WelfareStatus.RECEIVED);
                    EventBus.getDefault().send(subscribeChangeBean, "TAG_GAME_WELFARE_RECEIVED");
                }
            });
    }

    /**
     * Requests the packages for gameId with true as the second argument. Only the first package in
     * the reply is used.
     */
    public void loadWelfarePackages() {
        if (TextUtils.isEmpty(gameId.get())) {
            return;
        }
        this.model.getWelfarePackages(gameId.get(), true)
            .compose(RxSchedulers.io())
            .compose(RxSchedulers.mainThread())
            .doOnSubscribe(this)
            .subscribe(new ResponseObserver<ArrayList<GaneWelfareBean>>() {
                @Override
                public void onError(Throwable e) {
                    welfareVisibility.set(View.GONE);
                }

                @Override
                public void onNext(ArrayList<GaneWelfareBean> list) {
                    // A null or empty reply hides the welfare section.
                    if (list == null || CollectionUtils.isEmpty(list)) {
                        welfareVisibility.set(View.GONE);
                    } else {
                        GaneWelfareBean welfareBean = list.get(0);
                        // A first package with no awards returns early. The section and any
                        // earlier welfare stay as they were.
                        if (welfareBean == null || CollectionUtils.isEmpty(welfareBean.awards)) {
                            return;
                        }
                        welfare.set(welfareBean);
                        events.welfareStatus.setValue(welfareBean.welfarePackageSubscribeStatus);
                        List<GaneWelfareBean.AwardsBean> awards = welfareBean.awards;
                        welfareVisibility.set(View.VISIBLE);
                        // One award fills welfareItems from that award's detail list. Several
                        // awards fill awardItems with one milestone row each; for example, three
                        // awards give three rows.
                        if (awards.size() == 1) {
                            singleAwardVisibility.set(View.VISIBLE);
                            multiAwardVisibility.set(View.GONE);
                            setWelfareAwards(true, awards);
                        } else {
                            multiAwardVisibility.set(View.VISIBLE);
                            singleAwardVisibility.set(View.GONE);
                            setWelfareAwards(false, awards);
                        }
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                }
            });
    }

    public void hideLoading() {
        events.loadingHide.call();
    }

    /**
     * Fetches the circle's topics with fixed arguments 1 and 4 and the same plate ID the topic
     * adapter uses.
     */
    public void loadTopics(String gameId) {
        if (StringUtils.isEmpty(gameId)) {
            return;
        }
        this.model.getTopicList(gameId, 1, 4, PlateId.PLATE_CLOUT_ID.getValue())
            .compose(RxSchedulers.io())
            .compose(RxSchedulers.mainThread())
            .doOnSubscribe(this)
            .subscribe(new ResponseObserver<TopicDataBean>() {
                @Override
                public void onNext(TopicDataBean topicDataBean) {
                    // This visibility follows every reply. The item list, however, is replaced
                    // only when records are present, so an empty reply hides the list but keeps
                    // the old rows.
                    topicListVisibility.set((topicDataBean != null && CollectionUtils.isNotEmpty(topicDataBean.records)) ? View.VISIBLE : View.GONE);
                    if (topicDataBean != null && CollectionUtils.isNotEmpty(topicDataBean.records)) {
                        topicItems.clear();
                        for (TopicListItemBean bean : topicDataBean.records) {
                            TopicImageItemVM topicImageItemVM = new TopicImageItemVM(GameDetailVM.this, bean);
                            topicItems.add(topicImageItemVM);
                        }
                        topicsVisibility.set(topicItems.size() == 0 ? View.GONE : View.VISIBLE);
                    }
                    // Raised after every reply, including an empty one, so the view always redraws
                    // the topic area.
                    events.topicsRefresh.call();
                }

                @Override
                public void onError(Throwable e) {

                }
            });
    }

    /**
     * Matches the download task's tag against this game's ID. Posts for other games, or posts that
     * arrive before the detail has loaded, are ignored.
     */
    public final void onDownloadProgress(GameDownloadProgressBean gameDownloadProgressBean) {
        if (gameDownloadProgressBean.downloadTask.getTag() == null
            || gameDetail.get() == null
            || gameDetail.get().game == null) {
            return;
        }
        if (gameDownloadProgressBean.downloadTask.getTag().equals(gameDetail.get().game.id)) {
            events.downloadProgress.setValue(gameDownloadProgressBean.progress);
            // The text is the percentage, two spaces, then the speed text. For example, progress
            // 45 reads "45%  " followed by the speed.
            downloadProgressText.set(String.valueOf(gameDownloadProgressBean.progress) + "%  " + gameDownloadProgressBean.speed.speed());
            // Live progress sets downloading to false. updateDownloadControls sets it to true when
            // it restores a stored, paused progress.
            events.downloading.setValue(false);
            events.downloadProgressValue.setValue(gameDownloadProgressBean.progress);
        }

    }

    /**
     * Has no login or null checks, so gameDetail must be loaded before the reply arrives. A failed
     * request only prints its message and changes nothing.
     */
    public void unsubscribeGame() {
        this.model.cancelSubscribe(gameId.get())
            .compose(RxSchedulers.io())
            .compose(RxSchedulers.mainThread())
            .doOnSubscribe(this)
            .subscribe(new ResponseObserver<String>() {

                @Override
                public void onError(Throwable e) {
                    System.out.println(e.getMessage());
                }

                @Override
                public void onNext(String s) {
                    events.subscribeState.setValue(false);
                    gameDetail.get().subscribedFlag = false;
                    gameDetail.notifyChange();
                    // The change is posted on TAG_GAME_SUBSCRIBE_CHANGE, a tag this class does not
                    // register for, so it only informs other listeners.
                    GameSubscribeChangeBean subscribeChangeBean = new GameSubscribeChangeBean(gameId.get(), false);
                    EventBus.getDefault().send(subscribeChangeBean, "TAG_GAME_SUBSCRIBE_CHANGE");
                }
            });
    }

    /**
     * Not logged in leads to login. A game that is already subscribed raises confirmSubscribe
     * instead of cancelling directly; otherwise subscribeGame subscribes.
     */
    public void toggleGameSubscription() {
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }
        if (gameId.get() == null) {
            return;
        }
        // The current state is read from the subscribeState event, which applyGameDetail,
        // subscribeGame and unsubscribeGame keep up to date.
        if (NullSafeUtils.isTrue(events.subscribeState.getValue())) {
            events.confirmSubscribe.call();
        } else {
            subscribeGame();
        }
    }

    /**
     * On success it marks the game subscribed in the event, the detail flag and the bus post.
     * Errors are printed and change nothing.
     */
    public void subscribeGame() {
        this.model.subscribe(gameId.get())
            .compose(RxSchedulers.io())
            .compose(RxSchedulers.mainThread())
            .doOnSubscribe(this)
            .subscribe(new ResponseObserver<String>() {
                @Override
                public void onError(Throwable e) {
                    System.out.println(e.getMessage());
                }

                @Override
                public void onNext(String s) {
                    events.subscribeState.setValue(true);
                    gameDetail.get().subscribedFlag = true;
                    gameDetail.notifyChange();
                    GameSubscribeChangeBean subscribeChangeBean = new GameSubscribeChangeBean(gameId.get(), true);
                    EventBus.getDefault().send(subscribeChangeBean, "TAG_GAME_SUBSCRIBE_CHANGE");
                }
            });
    }

    /**
     * Posts a tag with no payload. This class registers no handler for it.
     */
    public void postGameInfoUpdate() {
        EventBus.getDefault().sendNoMsg("TAG_TO_UPDATE_GAME_INFO");
    }

    public void setVideoCallback(VideoListener listener) {
        this.videoListener = listener;
    }

    /**
     * The caller chooses the activity. The bundle carries the post ID and whether the page should
     * scroll to the comments.
     */
    public void openTopicDetail(String postUID, Class topicActivity, boolean scrollToComment) {
        Bundle bundle1 = new Bundle();
        bundle1.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", postUID);
        bundle1.putBoolean("TAG_TO_TOPIC_DETAIL_WITH_COMMENT", scrollToComment);
        startActivity(topicActivity, bundle1);
        Analytics.trackTopicOpen();
    }

    /**
     * gameItem must have been set by loadGameItem before this runs; otherwise a request without an item is
     * queued.
     */
    public void enqueueDownload() {
        //走下载队列
        GameDownloadRequestBean requestBean = new GameDownloadRequestBean();
        requestBean.gameItem = gameItem;
        DownloadManager.getInstance().enqueue(requestBean);
    }

    /**
     * Opens the personal page for the given user ID. No login check is made.
     */
    public void openUserProfile(String userId) {
        Bundle bundle1 = new Bundle();
        bundle1.putString("TAG_TO_PERSONAL_PAGE_WITH_USER_ID", userId);
        startActivity(PersonalActivity.class, bundle1);

    }

    /**
     * Raises loadingShow for the view. loadGameDetail calls it only while loadingState is still
     * false.
     */
    public void showLoading() {
        events.loadingShow.call();
    }

    /**
     * Cancels the task and then posts the stop tag, which this instance handles in onDownloadStopped.
     */
    public void stopDownload() {
        if (gameDetail.get() == null || gameDetail.get().game == null || StringUtils.isEmpty(gameDetail.get().game.id)) {
            return;
        }
        // The cancel happens before the bus post, so onDownloadStopped reads the progress saved
        // for the cancelled task.
        DownloadManager.getInstance().cancel(gameDetail.get().game.id);
        EventBus.getDefault().send(gameDetail.get().game.id, "TAG_STOP_ONE_DOWNLOAD_TASK");
    }

    /**
     * Raised from loadGameDetail's onComplete, so the view can end its pull-to-refresh.
     */
    public void notifyRefreshFinished() {
        events.refreshFinish.call();
    }

    /**
     * Opens the circle page with only the circle ID. openGameCircleHotList adds the hot-list flag
     * to the same request.
     */
    public void openGameCircle() {
        if (gameDetail.get() == null || gameDetail.get().circle == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("TO_CIRCLE_DETAIL_WITH_CIRCLE_ID", gameDetail.get().circle.id);
        startActivity(GameCircleDetailActivity.class, bundle);
        Analytics.trackCircleOpen();
    }

    /**
     * Sends the want-play request and changes the local flag and count only in onNext, through
     * applyWantPlayChange. A failure leaves the state unchanged.
     */
    public void addWantPlay() {
        if (gameDetail.get() == null || gameDetail.get().game == null || StringUtils.isEmpty(gameDetail.get().game.id)) {
            return;
        }
        this.model.addWantPlay(gameDetail.get().game.id)
            .compose(RxSchedulers.io())
            .compose(RxSchedulers.mainThread())
            .doOnSubscribe(this)
            .subscribe(new ResponseObserver<String>() {
                @Override
                public void onNext(String s) {
                    applyWantPlayChange(true);
                }

                @Override
                public void onError(Throwable e) {

                }
            });
    }

    /**
     * Mirrors addWantPlay. A successful reply clears the flag and lowers the count, but never
     * below zero.
     */
    public void cancelWantPlay() {
        if (gameDetail.get() == null || gameDetail.get().game == null || StringUtils.isEmpty(gameDetail.get().game.id)) {
            return;
        }
        this.model.cancelWantPlay(gameDetail.get().game.id)
            .compose(RxSchedulers.io())
            .compose(RxSchedulers.mainThread())
            .doOnSubscribe(this)
            .subscribe(new ResponseObserver<String>() {
                @Override
                public void onNext(String s) {
                    applyWantPlayChange(false);
                }

                @Override
                public void onError(Throwable e) {

                }
            });
    }

    /**
     * When signle is true, only the first award's detail list becomes welfareItems; otherwise each
     * award becomes one milestone row in awardItems. An empty source list leaves the target list
     * unchanged.
     */
    public void setWelfareAwards(boolean signle, List<GaneWelfareBean.AwardsBean> awardsBeans) {
        if (signle) {
            if (CollectionUtils.isNotEmpty(awardsBeans.get(0).awardDetailList)) {
                List<GameWelfareItem> single = new ArrayList<>();
                for (GaneWelfareBean.AwardDetailListBean detail : awardsBeans.get(0).awardDetailList) {
                    GameWelfareItem single1 = new GameWelfareItem(this, detail);
                    single.add(single1);
                }
                welfareItems.clear();
                welfareItems.addAll(single);
            }
        } else {
            if (CollectionUtils.isNotEmpty(awardsBeans)) {
                List<AwardItemViewModel> items = new ArrayList<>();
                for (GaneWelfareBean.AwardsBean bean : awardsBeans) {
                    AwardItemViewModel itemViewModel = new AwardItemViewModel(this, bean);
                    items.add(itemViewModel);
                }
                awardItems.clear();
                awardItems.addAll(items);
            }
        }
    }

    /**
     * Despite its name, gameId holds the whole share body. It is used only when no share content
     * has been cached yet.
     */
    public void share(ShareBodyBean gameId) {
        if (shareBean != null) {
            events.shareBean.setValue(shareBean);
            return;
        }
        this.model.getShareInfo(gameId)
            .compose(RxSchedulers.io())
            .compose(RxSchedulers.mainThread()).subscribe(new ResponseObserver<ShareBean>() {
            @Override
            public void onNext(ShareBean t) {
                // The first successful reply is cached. Later share calls emit it without a new
                // request.
                shareBean = t;
                events.shareBean.setValue(shareBean);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                super.onComplete();

            }
        });

    }

    /**
     * Returns the container from the most recent video banner bind. It is null until a video item
     * has been bound.
     */
    public FrameLayout getPlayerContainer() {
        return playerContainer;
    }

    /**
     * Registers every bus handler for this view model. Several tags are also posted from this
     * class: stopDownload posts the stop tag, toggleWelfareSubscription and receiveWelfare post the welfare tags, and banner clicks post the
     * big-picture tag, so this instance receives its own posts too.
     */
    public void registerBusEvents() {
        EventBus.getDefault().register(this, "TAG_DOWNLOAD_TASK_PROGRESS", GameDownloadProgressBean.class, gameDownloadProgressBean -> {
            onDownloadProgress(gameDownloadProgressBean);
        });
        EventBus.getDefault().register(this, "TAG_DOWNLOAD_TASK_COMPLETED", String.class, s -> {
            onDownloadCompleted(s);
        });
        EventBus.getDefault().register(this, "TAG_APK_INSTALL", String.class, s -> {
            onApkInstalled(s);
        });
        EventBus.getDefault().register(this, "TAG_APK_UNINSTALL", String.class, s -> {
            onApkUninstalled(s);
        });
        EventBus.getDefault().register(this, "TAG_DOWNLOAD_TASK_ERROR", String.class, s -> {
            onDownloadError(s);
        });
        EventBus.getDefault().register(this, "TAG_DOWNLOAD_TASK_ADD_TO_REFRESH_GAME_LIST", String.class, s -> {
            onDownloadQueued(s);
        });
        EventBus.getDefault().register(this, "TAG_STOP_ONE_DOWNLOAD_TASK", String.class, s -> {
            onDownloadStopped(s);
        });
        EventBus.getDefault().register(this, "TAG_DELETE_ONE_DOWNLOAD_TASK", String.class, s -> {
            onDownloadDeleted(s);
        });
        EventBus.getDefault().register(this, "TAG_GAME_WELFARE_SUBSCRIBE_CHANGE", GameSubscribeChangeBean.class, subscribeChangeBean -> {
            onWelfareSubscribeChange(subscribeChangeBean);
        });
        EventBus.getDefault().register(this, "TAG_GAME_WELFARE_RECEIVED", GameSubscribeChangeBean.class, subscribeChangeBean -> {
            onWelfareReceivedChange(subscribeChangeBean);
        });
        // The payload is the picture-only index that the banner click handlers send.
        EventBus.getDefault().register(this, "TAG_TO_GAME_DETAIL_BIG_PIC", Integer.class, integer -> {
            onBigPictureRequested(integer);
        });
    }

    /**
     * A true flag here sets RECEIVED, unlike onWelfareSubscribeChange for the subscribe tag. A game with no subscription
     * gift bag (welfare null) has nothing to update when one of its other packages is received.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void onWelfareReceivedChange(GameSubscribeChangeBean subscribeChangeBean) {
        if (welfare.get() == null) {
            return;
        }
        if (subscribeChangeBean.subscribeFlag) {
            welfare.get().welfarePackageSubscribeStatus = WelfareStatus.RECEIVED;
        } else {
            welfare.get().welfarePackageSubscribeStatus = WelfareStatus.SUBSCRIPTION;
        }
        welfare.notifyChange();
        events.welfareStatus.setValue(welfare.get().welfarePackageSubscribeStatus);
    }

    /**
     * An event that arrives while welfare is null is ignored.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void onWelfareSubscribeChange(GameSubscribeChangeBean subscribeChangeBean) {
        if (welfare.get() == null) {
            return;
        }
        if (subscribeChangeBean.subscribeFlag) {
            welfare.get().welfarePackageSubscribeStatus = WelfareStatus.SUBSCRIBED;
        } else {
            welfare.get().welfarePackageSubscribeStatus = WelfareStatus.SUBSCRIPTION;
        }
        welfare.notifyChange();
        events.welfareStatus.setValue(welfare.get().welfarePackageSubscribeStatus);
    }

    /**
     * Sets the size text, then chooses one control state in this order: no package name,
     * installed, downloaded APK, stored partial progress, running task, plain download. A
     * subscribable detail overrides all of them at the end.
     */
    public final void updateDownloadControls(GameDetailBean detailBean) {
        GameDetailVersionBean currentVersion = detailBean.currentVersion;
        if (currentVersion != null) {
            sizeText.set(FileSizeUtils.format(currentVersion.size));
        }
        // Without a package name, the button offers download. primaryText and the delete control
        // keep their previous values.
        if (detailBean.game == null || StringUtils.isEmpty(detailBean.game.appPackageName)) {
            actionText.set(StringUtils.getString(R.string.game_recommend_download));
            openVisibility.set(View.VISIBLE);
            downloadVisibility.set(View.VISIBLE);
            progressVisibility.set(View.GONE);
            pauseVisibility.set(View.GONE);
        } else {
            //判断游戏应用是否已下载安装
            if (AppUtils.isAppInstalled(detailBean.game.appPackageName)) {
                //应用已安装
                primaryText.set(StringUtils.getString(R.string.button_open));
                actionText.set(StringUtils.getString(R.string.button_open));
                openVisibility.set(View.INVISIBLE);
                downloadVisibility.set(View.VISIBLE);
                progressVisibility.set(View.GONE);
                pauseVisibility.set(View.VISIBLE);
                deleteVisibility.set(View.GONE);
            } else {
                //检查本地安装包
                if (ApkFileHelper.isDownloaded(detailBean.game.appPackageName)) {
                    primaryText.set(StringUtils.getString(R.string.install));
                    actionText.set(StringUtils.getString(R.string.install));
                    openVisibility.set(View.INVISIBLE);
                    downloadVisibility.set(View.VISIBLE);
                    progressVisibility.set(View.GONE);
                    pauseVisibility.set(View.VISIBLE);
                    deleteVisibility.set(View.VISIBLE);
                } else {
                    // A non-zero stored progress means a paused download. It restores the bar and
                    // text from GameDownloadStore and sets downloading to true; for example, a
                    // stored 30 shows the stop label with 30.
                    if (GameDownloadStore.getInt(detailBean.game.id) != 0) {
                        openVisibility.set(View.INVISIBLE);
                        downloadVisibility.set(View.GONE);
                        progressVisibility.set(View.VISIBLE);
                        pauseVisibility.set(View.GONE);
                        // The format argument is read through gameDetail.get(), so applyGameDetail
                        // must set gameDetail before calling this method.
                        downloadProgressText.set(String.format(StringUtils.getString(R.string.game_detail_download_stop_label), GameDownloadStore.getInt(gameDetail.get().game.id)));
                        events.downloadProgress.setValue(GameDownloadStore.getInt(detailBean.game.id));
                        events.downloadProgressValue.setValue(GameDownloadStore.getInt(detailBean.game.id));
                        events.downloading.setValue(true);
                    } else {
                        // A task listed in MyApplication.downloadTasks with no stored progress
                        // shows the progress state without any text or values.
                        if (MyApplication.downloadTasks.containsKey(detailBean.game.id)) {
                            openVisibility.set(View.INVISIBLE);
                            downloadVisibility.set(View.GONE);
                            progressVisibility.set(View.VISIBLE);
                        } else {
                            actionText.set(StringUtils.getString(R.string.game_recommend_download));
                            openVisibility.set(View.VISIBLE);
                            downloadVisibility.set(View.VISIBLE);
                            progressVisibility.set(View.GONE);
                        }
                        pauseVisibility.set(View.GONE);
                    }
                }
            }
        }
        // Subscribable games hide every download control after the chain above. Only
        // subscribableVisibility remains, whatever state was chosen before.
        if (NullSafeUtils.isTrue(gameDetail.get().subscribable)) {
            subscribableVisibility.set(View.VISIBLE);
            pauseVisibility.set(View.GONE);
            progressVisibility.set(View.GONE);
            openVisibility.set(View.GONE);
            downloadVisibility.set(View.GONE);
        } else {
            subscribableVisibility.set(View.GONE);
        }

    }

    /**
     * Shows the plain download state. It leaves primaryText and the delete control as they were.
     */
    public final void resetDownloadControls() {
        actionText.set(StringUtils.getString(R.string.game_recommend_download));
        openVisibility.set(View.VISIBLE);
        downloadVisibility.set(View.VISIBLE);
        progressVisibility.set(View.GONE);
        pauseVisibility.set(View.GONE);
    }

    /**
     * Rebuilds infoItems from scratch, so an empty list clears the section and hides it.
     */
    public final void showGameInformation(List<GameInformationBean> gameInformationBeans) {
        infoItems.clear();
        for (GameInformationBean bean : gameInformationBeans) {
            GameInfoItem item = new GameInfoItem(this, bean);
            infoItems.add(item);
        }
        infoVisibility.set(infoItems.size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Example: a count of 10 becomes 11 when added, a count of 3 becomes 2 when cancelled, and a
     * count of 0 stays 0 when cancelled.
     */
    public final void applyWantPlayChange(boolean wantPlayFlag) {
        if (gameDetail.get() == null || gameDetail.get().game == null) {
            return;
        }
        gameDetail.get().wantPlayFlag = wantPlayFlag;
        if (wantPlayFlag) {
            gameDetail.get().game.wantPlayCount = gameDetail.get().game.wantPlayCount + 1;
        } else {
            int wantPlayCount = gameDetail.get().game.wantPlayCount;
            if (wantPlayCount > 0) {
                gameDetail.get().game.wantPlayCount = wantPlayCount - 1;
            }
        }
        gameDetail.set(gameDetail.get());
        events.wantPlayState.setValue(gameDetail.get().wantPlayFlag);
        // detailRefresh tells the view to re-read the changed detail. The bus post on
        // TAG_GAME_WANT_PLAY_CHANGE is not handled by this class.
        events.detailRefresh.call();
        GamePlayStateBean stateBean = new GamePlayStateBean(gameDetail.get().game.id, wantPlayFlag);
        EventBus.getDefault().send(stateBean, "TAG_GAME_WANT_PLAY_CHANGE");
    }

    /**
     * A null bean is ignored and the previous detail stays. gameDetail is set before updateDownloadControls runs
     * because updateDownloadControls reads it back through gameDetail.get().
     */
    public final void applyGameDetail(GameDetailBean detailBean) {
        if (detailBean != null) {
            gameDetail.set(detailBean);
            updateDownloadControls(detailBean);
            // Both events come from the new detail, so the want-play state and the subscribe state
            // are reset each time a detail is applied.
            events.wantPlayState.setValue(gameDetail.get().wantPlayFlag);
            events.detailReady.call();
            events.detailRefresh.call();
            events.subscribeState.setValue(detailBean.subscribedFlag);
            if (detailBean.game != null) {
                if (!TextUtils.isEmpty(detailBean.game.backgroundColor)) {
                    String colorString = detailBean.game.backgroundColor;
                    // The first two characters are dropped before the rest is parsed into a
                    // gradient. A value shorter than two characters would throw here.
                    colorString = colorString.substring(2);
                    GradientDrawable background = ColorDrawableUtils.createGradient(colorString);
                    // If no gradient can be built, the previous background and colour text stay.
                    if (background != null) {
                        backgroundDrawable.set(background);
                        backgroundColorText.set(ColorDrawableUtils.getStartColor(colorString));
                    }
                }
                // Banners are rebuilt only when the detail has a game. A detail without one keeps
                // the old banners and raises no bannersRefresh.
                bannerItems.clear();
                if (!StringUtils.isEmpty(detailBean.game.introductionVideo)) {
                    GameDetailBannerBean bannerBean;
                    // The video cover falls back from the introduction video cover to the
                    // landscape image's small source, and then to an empty URL.
                    if (detailBean.game.introductionVideoCover != null) {
                        bannerBean = new GameDetailBannerBean(detailBean.game.introductionVideo, BannerMediaType.VIDEO, detailBean.game.introductionVideoCover.src);
                    } else {
                        bannerBean = new GameDetailBannerBean(detailBean.game.introductionVideo, BannerMediaType.VIDEO, detailBean.game.landscapeImage != null ? detailBean.game.landscapeImage.small_src : "");
                    }
                    VideoBannerItem videoBannerItem = new VideoBannerItem(this, bannerBean);
                    videoBannerItem.setData("video");
                    bannerItems.add(videoBannerItem);
                }

                if (CollectionUtils.isNotEmpty(detailBean.game.introductionImages)) {
                    // The first image's orientation decides the layout for every image. For
                    // example, if the first is transverse, all images use the Horizontal tag, even
                    // portrait ones.
                    boolean horizontal = detailBean.game.introductionImages.get(0).isTransverse();
                    for (ImageVo imageVo : detailBean.game.introductionImages) {
                        GameDetailBannerBean imageBannerBean = new GameDetailBannerBean(imageVo.medium_src, BannerMediaType.IMAGE, null, horizontal);
                        TaggedViewModel binder;
                        if (horizontal) {
                            binder = new HorizontalBannerItem(this, imageBannerBean);
                        } else {
                            binder = new VerticalBannerItem(this, imageBannerBean);
                        }
                        binder.setData(horizontal ? "Horizontal" : "vertical");
                        bannerItems.add(binder);
                    }
                    // introImages is replaced only when new images exist, so it stays in step with
                    // the image banners just built.
                    introImages.clear();
                    introImages.addAll(detailBean.game.introductionImages);
                }
                events.bannersRefresh.call();
            }
            genreVisibility.set(CollectionUtils.isEmpty(detailBean.gameGenreList) ? View.GONE : View.VISIBLE);
            // Topics load only when the detail has a circle. Otherwise the previous topic rows
            // remain.
            if (detailBean.circle != null) {
                loadTopics(detailBean.circle.id);
            }
        }
    }

    /**
     * Acts only after loadBigEvents has stored at least one event.
     */
    private void onBigEventClick() {
        if (CollectionUtils.isEmpty(bigEvents)) {
            return;
        }
        events.bigEventTapped.call();
    }

    /**
     * Only raises relatedRefresh; the view decides what to reload.
     */
    private void onRelatedClick() {
        events.relatedRefresh.call();
    }

    /**
     * Unlike onShareClick, this has no null check, so gameDetail and its game must be loaded.
     */
    private void onShareGameClick() {
        share(new ShareBodyBean(gameDetail.get().game.id, null, ShareEnum.GAME_DETAIL.getValue()));
    }

    /**
     * Status dispatch. A null status, EXPIRED or NOT_STARTED does nothing. SUBSCRIPTION or
     * SUBSCRIBED calls toggleWelfareSubscription, which sets the new state from the server reply. RECEIVING calls receiveWelfare, and
     * RECEIVED opens the package detail page. toggleWelfareSubscription and receiveWelfare change the status only after their request
     * returns, so one tap runs exactly one branch.
     */
    private void onWelfareClick() {
        if (welfare.get() == null) {
            return;
        }
        // A missing status, EXPIRED or NOT_STARTED makes a tap do nothing.
        if (welfare.get().welfarePackageSubscribeStatus == null || welfare.get().welfarePackageSubscribeStatus == WelfareStatus.EXPIRED
            || welfare.get().welfarePackageSubscribeStatus == WelfareStatus.NOT_STARTED) {
            return;
        }
        if (welfare.get().welfarePackageSubscribeStatus == WelfareStatus.SUBSCRIPTION
            || welfare.get().welfarePackageSubscribeStatus == WelfareStatus.SUBSCRIBED) {
            toggleWelfareSubscription();
        }
        if (welfare.get().welfarePackageSubscribeStatus == WelfareStatus.RECEIVING) {
            receiveWelfare();
        }
        if (welfare.get().welfarePackageSubscribeStatus == WelfareStatus.RECEIVED) {
            // The whole welfare bean goes to the detail page as a Serializable extra.
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("TAG_TO_GAME_WELFARE_WITH_GAME_WELFARE", welfare.get());
            startActivity(GameWelfarePackageDetailActivity.class, bundle1);
        }
    }

    /**
     * Signals declared without a type argument are raised with call() in this class and carry no
     * value. Typed signals carry the value passed to setValue.
     */
    public class ViewEvents {
        public SingleLiveEvent detailReady = new SingleLiveEvent();
        public SingleLiveEvent detailRefresh = new SingleLiveEvent();
        public SingleLiveEvent topicsRefresh = new SingleLiveEvent();
        public SingleLiveEvent bannersRefresh = new SingleLiveEvent();
        public SingleLiveEvent<Boolean> wantPlayState = new SingleLiveEvent<>();
        public SingleLiveEvent<ShareBean> shareBean = new SingleLiveEvent<>();
        public SingleLiveEvent bigEventTapped = new SingleLiveEvent();
        public SingleLiveEvent<Integer> downloadProgress = new SingleLiveEvent<>();
        public SingleLiveEvent<MyGameItemBean> gameItemLoaded = new SingleLiveEvent<>();
        public SingleLiveEvent<String> downloadRefresh = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> downloading = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> downloadProgressValue = new SingleLiveEvent<>();
        public SingleLiveEvent loadingShow = new SingleLiveEvent();
        public SingleLiveEvent refreshFinish = new SingleLiveEvent();
        public SingleLiveEvent<String> bigEventText = new SingleLiveEvent<>();
        public SingleLiveEvent loadingHide = new SingleLiveEvent();
        public SingleLiveEvent<GameWelfareTipsBean> welfareTips = new SingleLiveEvent<>();
        /**
         * Also serves as stored state: toggleGameSubscription reads its last value to decide
         * between asking for confirmation and subscribing.
         */
        public SingleLiveEvent<Boolean> subscribeState = new SingleLiveEvent<>();
        public SingleLiveEvent<WelfareStatus> welfareStatus = new SingleLiveEvent<>();
        public SingleLiveEvent relatedRefresh = new SingleLiveEvent();
        public SingleLiveEvent confirmSubscribe = new SingleLiveEvent();
        /**
         * Carries the picture index from onBigPictureRequested, which the view uses to scroll its
         * large-picture display.
         */
        public SingleLiveEvent<Integer> scrollPosition = new SingleLiveEvent();
    }
}
