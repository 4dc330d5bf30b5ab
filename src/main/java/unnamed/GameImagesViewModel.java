/*
 * Turns one GameInformationBean into a strip of up to three image items, and opens a topic detail
 * page on tap. The constructor stores the bean and calls refreshImages, which fills items and
 * imageList only when the bean has more than one image. itemBinding binds each ImageItemViewModel2
 * into the multi-image item layout. The adapter's onBindBinding loads each bitmap, rounds the
 * outer corners of the strip and, once the bitmap arrives, sets an overlay label. gameInfo, items
 * and imageList are shared between refreshImages and the adapter, which relies on imageList
 * matching the bound items.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.BR;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garvivan.forum.entity.game.GameInformationBean;
import com.garvivan.forum.entity.topic.ImageVo;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ObservableArrayList;

public class GameImagesViewModel extends ViewModelHolder<BaseViewModel> {

    public ObservableField<GameInformationBean> gameInfo = new ObservableField<>();
    /**
     * Does nothing unless the bean's type is "TOPIC". Then the bean's businessUrl goes into the
     * bundle under the topic-detail key, and the wrapped BaseViewModel starts the class returned
     * by getTopicToClass.
     */
    public BindingCommand toTopicCommand = new BindingCommand(new VoidAction() {
        @Override
        public void call() {
            if (gameInfo.get() == null || !gameInfo.get().type.equals("TOPIC")) return;
            Bundle bundle = new Bundle();
            bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", gameInfo.get().businessUrl);
            viewModel.startActivity(gameInfo.get().getTopicToClass(), bundle);
        }
    });

    public GameImagesViewModel(@NonNull BaseViewModel viewModel, GameInformationBean gameInfo) {
        super(viewModel);
        this.gameInfo.set(gameInfo);
        refreshImages();
    }

    /**
     * Field initializers run before the constructor body, so items already exists when the
     * constructor calls refreshImages.
     */
    public ObservableList<ImageItemViewModel2> items = new ObservableArrayList<>();
    public ItemBinding<ImageItemViewModel2> itemBinding = ItemBinding.of(BR.vm, R.layout.item_topic_multi_image_layout);

    public void refreshImages() {
        if (gameInfo.get() == null) return;
        final List<ImageVo> images;
        // A null list or a list of zero or one image leaves items and imageList untouched, so a
        // single image produces no strip here.
        if (gameInfo.get().images != null && gameInfo.get().images.size() > 1) {
            items.clear();
            // at most three images are shown
            if (gameInfo.get().images.size() > 3) {
                // subList is a view of the bean's list, not a copy. With 5 images, images holds
                // entries 0 to 2.
                images = gameInfo.get().images.subList(0, 3);
            } else {
                images = gameInfo.get().images;
            }
            // imageList keeps the capped list so the adapter can tell which position is the last
            // one shown.
            imageList = images;
            for (ImageVo i : images) {
                // Every item gets the full image count, not the capped one: with 5 images, each of
                // the 3 items receives "5".
                ImageItemViewModel2 imageItemViewModel = new ImageItemViewModel2(viewModel, i,
                        String.valueOf(gameInfo.get().images.size()));
                items.add(imageItemViewModel);
            }
        }
    }

    public List<ImageVo> imageList;

    public final BindingRecyclerViewAdapter<ImageItemViewModel2> adapter =
            new BindingRecyclerViewAdapter<ImageItemViewModel2>() {
                @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
                @Override
                public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes,
                                          int position, ImageItemViewModel2 item) {
                    super.onBindBinding(binding, variableId, layoutRes, position, item);
                    // Items without an image get only the base binding, with no bitmap, corner
                    // shape or overlay.
                    if (item.image.get() == null) return;
                    ImageVo image = item.image.get();
                    ShapeTextView countText = binding.getRoot().findViewById(R.id.tv_overlay);
                    RoundedImageView imageView = binding.getRoot().findViewById(R.id.riv_image);
                    // The overlay is chosen in the load callback because the long-image check
                    // needs the decoded bitmap.
                    ImageLoader.loadBitmap(Utils.getApp(), image.src, imageView,
                            bitmap -> updateOverlay(position, countText, image, imageView, bitmap));
                    // RoundedImageView's four-radius form takes top-left, top-right, bottom-left
                    // and bottom-right. So the first image rounds its left edge, the last its
                    // right edge, and middle ones stay square. With 3 images, positions 0, 1 and 2
                    // get left, none and right.
                    if (position == 0) {
                        imageView.setCornerRadius(SizeUtils.dp2px(10), 0, SizeUtils.dp2px(10), 0);
                    } else if (position == imageList.size() - 1) {
                        imageView.setCornerRadius(0, SizeUtils.dp2px(10), 0, SizeUtils.dp2px(10));
                    } else {
                        imageView.setCornerRadius(0);
                    }
                }

                private void updateOverlay(int position, ShapeTextView countText, ImageVo image,
                                           RoundedImageView imageView, Bitmap bitmap) {
                    boolean longExpandable = ImageLoader.isLongImage(bitmap);
                    // the last shown image carries the count of the hidden ones
                    if (gameInfo.get().images.size() > 3 && position == 2) {
                        countText.setText("+" + (gameInfo.get().images.size() - 3));
                        countText.setVisibility(View.VISIBLE);
                    } else if (image.src.endsWith(".gif")) {
                        countText.setText(Utils.getApp().getString(R.string.key_show_gif_pic));
                        countText.setVisibility(View.VISIBLE);
                    } else {
                        if (longExpandable) {
                            countText.setText(Utils.getApp().getString(R.string.image_long_expandable));
                            countText.setVisibility(View.VISIBLE);
                        } else {
                            countText.setVisibility(View.GONE);
                        }
                    }
                    // The bitmap is shown after the overlay is set, passed through
                    // ImageLoader.scaleBitmap rather than shown as decoded.
                    imageView.setImageBitmap(ImageLoader.scaleBitmap(bitmap));
                }
            };

}
