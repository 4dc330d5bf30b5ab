/*
 * Binds feed rows of three kinds: games, circles and topics. It fills views that the base binding
 * does not set: like and want-to-play icons, genre text, background colours, margins and media
 * previews. Each call first runs the parent binding and then branches on the item's view-model
 * type. A branch stops early when that model holds no data. Topic rows also get a horizontal list
 * of linked games, backed by the inner GameListAdapter, whose taps open the game detail screen.
 * Views are recycled between rows, so each branch sets both the present and the absent state of
 * the views it touches.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.activity.game.GameDetailActivity;
import com.garvivan.forum.activity.gamecircle.GameCircleDetailActivity;
import com.garvivan.forum.entity.home.HomeGameBean;
import com.garvivan.forum.entity.home.HomeGameGenres;
import com.garvivan.forum.entity.home.HomeGameVo;
import com.garvivan.forum.entity.home.HomeItemCircleBean;
import com.garvivan.forum.entity.topic.AssociationGameBean;
import com.garvivan.forum.entity.topic.TopicItemPlatesBean;
import com.garvivan.forum.entity.topic.TopicListItemBean;
import com.garvivan.forum.view.ExpandTextView;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;
import com.garvivan.forum.view.supertext.shape.ShapeRelativeLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

import java.util.List;

/**
 * Parent binding and item animation come from FadeInAnimator; this subclass only adds per-type
 * view adjustments after super.onBindBinding.
 */
public class HomeItemBinder extends FadeInAnimator<TaggedViewModel> {
    
    /**
     * Replaced on every topic bind that has linked games, so it refers only to the adapter of the
     * most recently bound such row.
     */
    public GameListAdapter gameAdapter;
    
    public HomeItemBinder(TopicTypeCallback callback) {
    }
    
    @SuppressLint("UseCompatLoadingForDrawables") @Override
    public void onBindBinding(@NonNull ViewDataBinding binding, int bindingVariable, int layoutRes, int position, TaggedViewModel item) {
        // Runs first so that the values set below override anything the base binding applied to
        // the same views.
        super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
        if (item instanceof GameDetailViewModel) {
            GameDetailViewModel viewModel = (GameDetailViewModel) item;
            // The data field is read through get(); a null value means nothing is bound, and the
            // row is left as it was.
            HomeGameVo gameVo = viewModel.data.get();
            if (gameVo == null) {
                return;
            }
            AppCompatTextView gameWantedToPlayText = binding.getRoot().findViewById(R.id.home_game_info_wanted_to_play_text_view);
            AppCompatTextView gameLikeText = binding.getRoot().findViewById(R.id.trends_like_text_view);
            ShapeConstraintLayout bottomLayout = binding.getRoot().findViewById(R.id.home_game_bottom_layout);
            
            @SuppressLint("UseCompatLoadingForDrawables") Drawable drawable;
            // The yellow icon needs both a non-null game and a true likedFlag; a null game falls
            // back to the plain icon.
            drawable = gameVo.game != null && NullSafeUtils.isTrue(gameVo.game.likedFlag) ? Utils.getApp().getDrawable(R.drawable.ic_detail_icon_like_yellow) : Utils.getApp().getDrawable(R.drawable.ic_detail_icon_like);
            // setCompoundDrawables uses the drawable's own bounds, unlike the WithIntrinsicBounds
            // variant, so without this call the icon would have zero size and not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            gameLikeText.setCompoundDrawables(drawable, null, null, null);
            
            if (NullSafeUtils.isTrue(gameVo.wantPlayFlag)) {
                drawable = Utils.getApp().getDrawable(R.drawable.ic_detial_icon_want_yel);
            } else {
                drawable = Utils.getApp().getDrawable(R.drawable.ic_detial_icon_want);
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // The want-to-play icon sits above the text (top slot), while the like icon sits to
            // the left.
            gameWantedToPlayText.setCompoundDrawables(null, drawable, null, null);
            
            // Joins genre names with "·" and adds no separator after the last one, e.g. genres
            // RPG, Action, Indie give "RPG·Action·Indie". The last element is found by comparing
            // indexOf with size() - 1.
            if (CollectionUtils.isNotEmpty(gameVo.genres)) {
                StringBuilder builder = new StringBuilder();
                for (HomeGameGenres genre : gameVo.genres) {
                    if (gameVo.genres.indexOf(genre) == gameVo.genres.size() - 1) {
                        builder.append(genre.commonName);
                    } else {
                        builder.append(genre.commonName);
                        builder.append("·");
                    }
                }
                
                AppCompatTextView tvGameType = binding.getRoot().findViewById(R.id.tv_game_type);
                tvGameType.setText(builder.toString());
            } else {
                // Cleared explicitly, because a recycled row would otherwise keep the genres of an
                // earlier game.
                AppCompatTextView tvGameType = binding.getRoot().findViewById(R.id.tv_game_type);
                tvGameType.setText("");
            }
            HomeGameBean gameBean = gameVo.game;
            // The length check guarantees that substring(2) leaves at least one character. The
            // first two characters are dropped and "#" is prepended, e.g. "0x1A2B3C" becomes
            // "#1A2B3C". Color.parseColor throws IllegalArgumentException if the rest is not a
            // valid colour.
            if (gameBean != null && !TextUtils.isEmpty(gameBean.backgroundColor) && gameVo.game.backgroundColor.length() > 2) {
                String color = gameVo.game.backgroundColor.substring(2);
                bottomLayout.getShapeBuilder().setSolidColor(Color.parseColor("#" + color));
                bottomLayout.getShapeBuilder().applyTo(bottomLayout);
            } else {
                // With no usable colour, the shape falls back to the c_bg_bottom resource, so a
                // recycled row does not keep another game's colour.
                bottomLayout.getShapeBuilder().setSolidColor(ColorUtils.getColor(R.color.c_bg_bottom));
                bottomLayout.getShapeBuilder().applyTo(bottomLayout);
            }
        } else if (item instanceof CircleItemViewModel) {
            CircleItemViewModel viewModel = (CircleItemViewModel) item;
            HomeItemCircleBean circleBean = viewModel.data.get();
            if (circleBean == null) {
                return;
            }
            AppCompatTextView trendsLikeText = binding.getRoot().findViewById(R.id.trends_like_text_view);
            Drawable drawable = null;
            if (NullSafeUtils.isTrue(circleBean.likedFlag)) {
                drawable = Utils.getApp().getDrawable(R.drawable.ic_detail_icon_like_yellow);
            } else {
                drawable = Utils.getApp().getDrawable(R.drawable.ic_detail_icon_like);
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            trendsLikeText.setCompoundDrawables(drawable, null, null, null);
            
            // A fresh ShapeBuilder is applied on each bind. The join button is filled with
            // c_joined when joinFlag is set and with COLOR_202020 otherwise, with a 50px corner
            // radius.
            ShapeBuilder builder = new ShapeBuilder();
            ShapeTextView shapeTextView = (ShapeTextView) binding.getRoot().findViewById(R.id.iv_join);
            builder.setSolidColor(circleBean.joinFlag ? ColorUtils.getColor(R.color.c_joined) : ColorUtils.getColor(R.color.COLOR_202020));
            builder.setCornerRadius(50f);
            builder.applyTo(shapeTextView);
        } else if (item instanceof HomeFeedTopicItemViewModel) {
            HomeFeedTopicItemViewModel viewModel3 = (HomeFeedTopicItemViewModel) item;
            TopicListItemBean itemBean = viewModel3.topic.get();
            if (itemBean == null) {
                return;
            }
            AppCompatTextView itemTitleText = (AppCompatTextView) binding.getRoot().findViewById(R.id.tv_title);
            ExpandTextView itemDesExpand = (ExpandTextView) binding.getRoot().findViewById(R.id.tv_card_subtitle);
            // The expandable description is hidden on every bind of a topic row, whatever the
            // topic holds.
            itemDesExpand.setVisibility(View.GONE);
            AppCompatTextView itemLikeText = (AppCompatTextView) binding.getRoot().findViewById(R.id.trends_like_text_view);
            ShapedImageView image = (ShapedImageView) binding.getRoot().findViewById(R.id.card_image);
            ConstraintLayout itemVideoLayout = (ConstraintLayout) binding.getRoot().findViewById(R.id.fl_video_container);
            ConstraintLayout itemConstraint = binding.getRoot().findViewById(R.id.content);
            ConstraintLayout itemImgLayout = (ConstraintLayout) binding.getRoot().findViewById(R.id.fl_image_container);
            RecyclerView itemImgRecycler = binding.getRoot().findViewById(R.id.rv_images_list);
            ShapedImageView cardFNormal = (ShapedImageView) binding.getRoot().findViewById(R.id.card_f_normal);
            ShapedImageView cardFVertical = (ShapedImageView) binding.getRoot().findViewById(R.id.card_f_vertical);
            AppCompatTextView cardVdoLengthText = (AppCompatTextView) binding.getRoot().findViewById(R.id.tv_video_length);
            AppCompatTextView cardVdoTimeText = (AppCompatTextView) binding.getRoot().findViewById(R.id.tv_video_time);
            ShapeTextView cardNsfwText = (ShapeTextView) binding.getRoot().findViewById(R.id.tv_nsfw);
            AppCompatImageView topicReportImage = binding.getRoot().findViewById(R.id.topic_item_report_image_view);
            AppCompatTextView topicCircleText = (AppCompatTextView) binding.getRoot().findViewById(R.id.circle_name_text_view);
            RecyclerView associationGameRecycler = binding.getRoot().findViewById(R.id.association_game_recycler_view);
            ShapeTextView bookingTitle = binding.getRoot().findViewById(R.id.tv_booking_title);
            ShapeRelativeLayout bookingLayout = binding.getRoot().findViewById(R.id.rl_booking_layout);
            // Only the first discussion is shown. If that entry is null, the layout is still made
            // visible but the title text is not changed here.
            if (CollectionUtils.isNotEmpty(itemBean.discussions)) {
                if (itemBean.discussions.get(0) != null) {
                    bookingTitle.setText(itemBean.discussions.get(0).title);
                }
                bookingLayout.setVisibility(View.VISIBLE);
            } else {
                bookingLayout.setVisibility(View.GONE);
            }
            if (CollectionUtils.isNotEmpty(itemBean.discussions)) {
                // Each margin change clones the current constraints of the content layout, edits
                // one margin and applies the set back. With discussions the title's top margin is
                // 0dp, because the discussion block sits above it; otherwise it is 12dp.
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(itemConstraint);
                constraintSet.setMargin(itemTitleText.getId(), ConstraintSet.TOP, SizeUtils.dp2px(0));
                constraintSet.applyTo(itemConstraint);
            } else {
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(itemConstraint);
                constraintSet.setMargin(itemTitleText.getId(), ConstraintSet.TOP, SizeUtils.dp2px(12));
                constraintSet.applyTo(itemConstraint);
            }
            if (!TextUtils.isEmpty(itemBean.circleName)) {
                // Shows "date·circle", with only the circle name highlighted in COLOR_202020.
                // Without a circle name, just the formatted creation time is shown.
                topicCircleText.setText(TextSpanHelper.highlightText(DateFormatter.format(itemBean.createTime) + "·" + itemBean.circleName, itemBean.circleName, ColorUtils.getColor(R.color.COLOR_202020)));
            } else {
                topicCircleText.setText(DateFormatter.format(itemBean.createTime));
            }
            
            // The tap opens the circle detail screen only when the topic has a circleId; otherwise
            // it does nothing.
            topicCircleText.setOnClickListener(view -> {
                if (!TextUtils.isEmpty(itemBean.circleId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("TO_CIRCLE_DETAIL_WITH_CIRCLE_ID", itemBean.circleId);
                    ActivityUtils.startActivity(bundle, GameCircleDetailActivity.class);
                }
            });
            // A new horizontal layout manager is set on every bind, so a recycled row never keeps
            // the scroll state of its earlier layout manager.
            LinearLayoutManager layoutManager = new LinearLayoutManager(Utils.getApp());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            associationGameRecycler.setLayoutManager(layoutManager);
            RelativeLayout topicItemGameLayout = binding.getRoot().findViewById(R.id.topic_item_game_layout);
            if (CollectionUtils.isNotEmpty(itemBean.games)) {
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(itemConstraint);
                // The game area's bottom margin is 5dp when linked games are shown and 20dp when
                // there are none.
                constraintSet.setMargin(topicItemGameLayout.getId(), ConstraintSet.BOTTOM, SizeUtils.dp2px(5));
                constraintSet.applyTo(itemConstraint);
            } else {
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(itemConstraint);
                constraintSet.setMargin(topicItemGameLayout.getId(), ConstraintSet.BOTTOM, SizeUtils.dp2px(20));
                constraintSet.applyTo(itemConstraint);
            }
            if (CollectionUtils.isNotEmpty(itemBean.games)) {
                // A new adapter is built from this topic's games on each bind, and the list is
                // hidden when there are none.
                gameAdapter = new GameListAdapter(Utils.getApp(), itemBean.games);
                associationGameRecycler.setAdapter(gameAdapter);
                associationGameRecycler.setVisibility(View.VISIBLE);
            } else {
                associationGameRecycler.setVisibility(View.GONE);
            }
            @SuppressLint("UseCompatLoadingForDrawables") Drawable drawable = null;
            // Topic rows use their own like icons (ic_topic_like*), not the detail-page ones used
            // by the game and circle branches.
            drawable = NullSafeUtils.isTrue(itemBean.likedFlag) ? Utils.getApp().getDrawable(R.drawable.ic_topic_like_yellow) : Utils.getApp().getDrawable(R.drawable.ic_topic_like);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            itemLikeText.setCompoundDrawables(drawable, null, null, null);
            TopicItemPlatesBean plateBean = itemBean.plate;
            if (plateBean != null && !StringUtils.isEmpty(plateBean.title)) {
                // The plate title is formatted by BlockFormatter and prepended as an icon. The two
                // leading spaces separate it from the topic title. Without a plate title, the
                // title text is not set here.
                itemTitleText.setText(TextSpanHelper.prependIcon("  " + itemBean.title, BlockFormatter.formatTitle(itemBean.plate.title)));
            }
            // On the attention page the icon is swapped for the close logo and its visibility is
            // not changed here. Elsewhere it is hidden only when the logged-in user wrote the
            // topic, compared by user id.
            if (viewModel3.isAttentionPage()) {
                topicReportImage.setImageDrawable(Utils.getApp().getDrawable(R.drawable.ic_topic_item_close_logo));
            } else {
                if (AppPreferences.isLoggedIn() && itemBean.user != null) {
                    if (TextUtils.equals(itemBean.user.id, AppPreferences.getUserId())) {
                        topicReportImage.setVisibility(View.GONE);
                    } else {
                        topicReportImage.setVisibility(View.VISIBLE);
                    }
                } else {
                    topicReportImage.setVisibility(View.VISIBLE);
                }
            }
            
            // Touches on the image list are also passed to the content layout so the row still
            // reacts to them. Returning false lets the RecyclerView handle the event as well, so
            // it can still scroll.
            itemImgRecycler.setOnTouchListener((v, event) -> {
                itemConstraint.onTouchEvent(event);
                return false;
            });
            // Video takes precedence over images. With no video, one image shows the single-image
            // container and two or more show the image list. For example, no video and 3 images
            // makes only the list visible, while 1 image makes only the container visible.
            itemVideoLayout.setVisibility(CollectionUtils.isNotEmpty(itemBean.video) ? View.VISIBLE : View.GONE);
            itemImgLayout.setVisibility(CollectionUtils.isEmpty(itemBean.video) && CollectionUtils.isNotEmpty(itemBean.images) && itemBean.images.size() == 1 ? View.VISIBLE : View.GONE);
            itemImgRecycler.setVisibility(CollectionUtils.isEmpty(itemBean.video) && CollectionUtils.isNotEmpty(itemBean.images) && itemBean.images.size() > 1 ? View.VISIBLE : View.GONE);
            if (CollectionUtils.isNotEmpty(itemBean.video)) {
                // An empty video_type counts as landscape. Any value other than landscape shows
                // the vertical card, but the load callback sets a bitmap only for the landscape
                // and portrait values.
                String configType = StringUtils.isEmpty(itemBean.video.get(0).video_type) ? VideoOrientation.LANDSCAPE.getValue() : itemBean.video.get(0).video_type;
                cardFVertical.setVisibility(configType.equals(VideoOrientation.LANDSCAPE.getValue()) ? View.GONE : View.VISIBLE);
                cardFNormal.setVisibility(configType.equals(VideoOrientation.LANDSCAPE.getValue()) ? View.VISIBLE : View.GONE);
                ImageLoader.load(Utils.getApp().getApplicationContext(), itemBean.video.get(0).thumbnail, configType.equals(VideoOrientation.LANDSCAPE.getValue()) ? cardFNormal : cardFVertical, bitmap -> {
                    if (configType.equals(VideoOrientation.LANDSCAPE.getValue())) {
                        // A landscape thumbnail is resized to the screen width minus 32dp and a
                        // fixed 193dp height before the cropped bitmap is set.
                        cardFNormal.setLayoutParams(new ConstraintLayout.LayoutParams(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32), SizeUtils.dp2px(193)));
                        cardFNormal.setImageBitmap(ImageLoader.cropLandscape(bitmap));
                    } else if (configType.equals(VideoOrientation.PORTRAIT.getValue())) {
                        cardFVertical.setImageBitmap(ImageLoader.cropPortrait(bitmap));
                    }
                });
                // The display value goes through BlockFormatter.formatCount, while the length
                // string is shown as received. Both become empty when absent.
                cardVdoLengthText.setText(TextUtils.isEmpty(itemBean.video.get(0).display) ? "" : BlockFormatter.formatCount(itemBean.video.get(0).display));
                cardVdoTimeText.setText(!TextUtils.isEmpty(itemBean.video.get(0).length) ? itemBean.video.get(0).length : "");
            } else {
                if (CollectionUtils.isNotEmpty(itemBean.images) && itemBean.images.size() == 1) {
                    ImageLoader.load(Utils.getApp().getApplicationContext(), itemBean.images.get(0).small_src, image, bitmap -> {
                        // An empty bitmap from the loader shows the notice text over the image. A
                        // real bitmap hides the notice; in both cases the bitmap is then scaled
                        // and set.
                        if (ImageLoader.isEmptyBitmap(bitmap)) {
                            cardNsfwText.setText(StringUtils.getString(R.string.there_is_more_than_one_event_in_the_attachment));
                            cardNsfwText.setVisibility(View.VISIBLE);
                        } else {
                            cardNsfwText.setVisibility(View.GONE);
                        }
                        image.setImageBitmap(ImageLoader.scale(bitmap, 0.75, 1.33f));
                    });
                }
            }
        }
    }
    
    /**
     * Inner class, so each instance holds a reference to the enclosing binder. The binder only
     * constructs it with a non-empty list, which getItemCount relies on.
     */
    public class GameListAdapter extends RecyclerView.Adapter<GameListAdapter.GameViewHolder> {
        
        public List<AssociationGameBean> games;
        public LayoutInflater inflater;
        
        public GameListAdapter(Context context, List<AssociationGameBean> games) {
            this.inflater = LayoutInflater.from(context);
            this.games = games;
        }
        
        @Override public GameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The item is inflated with attachToRoot false, as RecyclerView requires, because the
            // RecyclerView adds the view itself.
            View view = inflater.inflate(R.layout.card_game_item_layout, parent, false);
            GameViewHolder viewHolder = new GameViewHolder(view);
            viewHolder.rootLayout = view.findViewById(R.id.game_item_root_view);
            viewHolder.coverImage = view.findViewById(R.id.game_cover_image_view);
            viewHolder.titleText = view.findViewById(R.id.game_title_text_view);
            return viewHolder;
        }
        
        @Override public void onBindViewHolder(GameViewHolder holder, int position) {
            AssociationGameBean gameItem = games.get(position);
            // A null entry leaves the holder's views as they were, so a recycled holder keeps
            // showing its earlier game.
            if (gameItem == null) {
                return;
            }
            if (gameItem.portraitImage != null) {
                // Prefers the small image source and falls back to the full src when small_src is
                // empty. Nothing is loaded when portraitImage is null.
                ImageLoader.load(Utils.getApp(), TextUtils.isEmpty(gameItem.portraitImage.small_src) ? gameItem.portraitImage.src : gameItem.portraitImage.small_src, holder.coverImage, bitmap -> holder.coverImage.setImageBitmap(ImageLoader.cropPortrait(bitmap)));
            }
            holder.titleText.setText(gameItem.title);
            // The click handler captures this position's game, so each tap opens the detail screen
            // for the game bound last.
            holder.rootLayout.setOnClickListener(v -> {
                onItemClick(gameItem, v);
            });
        }
        
        private void onItemClick(AssociationGameBean gameItem, View v) {
            openGameDetail(gameItem.data_id);
        }
        
        @Override public int getItemCount() {
            return games.size();
        }
        
        public void openGameDetail(String gameId) {
            Bundle bundle = new Bundle();
            // The game id travels in the extras under this key, which the detail screen must read
            // back under the same name.
            bundle.putString("TAG_TO_GAME_DETAIL_WITH_GAME_ID", gameId);
            ActivityUtils.startActivity(bundle, GameDetailActivity.class);
        }
        
        public class GameViewHolder extends RecyclerView.ViewHolder {
            
            /**
             * These fields are filled in onCreateViewHolder right after construction, not by the
             * constructor.
             */
            public ConstraintLayout rootLayout;
            public ShapedImageView coverImage;
            public AppCompatTextView titleText;
            
            public GameViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
