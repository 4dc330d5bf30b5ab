/*
 * Draws every image the media picker needs through Glide. Grid and folder thumbnails come out 200
 * by 200 and centre-cropped over the library placeholder, and plain loads go straight into the
 * view. Preview loads come back as bitmaps and pick the plain view or the long-image view once the
 * size is known. A callback, when one is given, shows a loading indicator at start and hides it on
 * failure or arrival. The class holds no state apart from the static instance.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The image engine that the media picker and its previews draw with, on Glide. One shared
 * instance, handed out by each of the static getters. A long image in a preview goes to the
 * scalable long-image view instead of the plain one.
 */
public class PictureCompressProvider implements ImageEngine {

    /**
     * Built when the class loads; each of the five getters below returns this same object.
     */
    private static final PictureCompressProvider INSTANCE = new PictureCompressProvider();

    public static PictureCompressProvider getInstance() {
        return INSTANCE;
    }

    public static PictureCompressProvider create() {
        return INSTANCE;
    }

    public static PictureCompressProvider createEngine() {
        return INSTANCE;
    }

    public static PictureCompressProvider getEngine() {
        return INSTANCE;
    }

    public static PictureCompressProvider getCompressProvider() {
        return INSTANCE;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Loads with Glide's default handling; Glide.with(context) ties the request to that
        // context's lifecycle.
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // Asks for a Bitmap rather than a Drawable because the width and height decide which of
        // the two views shows it.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                // Calls super first so the target's own placeholder handling still runs before the
                // callback is told.
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(@Nullable Bitmap resource) {
                // Hides the loading indicator before the null check, so a null bitmap still ends
                // the loading state.
                if (callback != null) {
                    callback.onHideLoading();
                }
                if (resource == null) {
                    return;
                }
                // A bitmap counts as long only when there is a long-image view to show it in; with
                // longImageView null every bitmap goes to imageView.
                boolean longImage = longImageView != null && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                imageView.setVisibility(longImage ? View.GONE : View.VISIBLE);
                // The guard is needed because longImageView may be null; longImage true implies it
                // is not null, so the branch below is reached only with a view.
                if (longImageView != null) {
                    longImageView.setVisibility(longImage ? View.VISIBLE : View.GONE);
                }
                if (longImage) {
                    longImageView.setQuickScaleEnabled(true);
                    longImageView.setImage(ImageSource.cachedBitmap(resource));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Folder covers reuse the grid settings, so a change to loadGridImage changes both.
        loadGridImage(context, url, imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Decodes at 200 by 200 pixels and crops to fill, showing the library placeholder until
        // the bitmap arrives.
        Glide.with(context).load(url).override(200, 200).centerCrop()
                .placeholder(R.drawable.picture_image_placeholder).into(imageView);
    }
}
