/*
 * Each setter forwards one value to the wrapped model and returns this, so calls chain until a
 * terminal call starts the screen and returns nothing: forResult, launch, startForResult or a
 * preview opener. Many methods are just other names that delegate to one primary setter, so a
 * change of behaviour belongs in that primary. Two setters work differently: setCropEngine only
 * switches cropping on or off, and setGalleryEnabled writes the library's shared config rather
 * than the model. setCropEngine and isCrop set the same crop flag, so whichever runs later
 * decides.
 */
package unnamed;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.R;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureSelectorUIStyle;

import java.util.List;

/**
 * Settings of one media pick or preview, passed to the library's PictureSelectionModel under the
 * names the screens use. Engines are the image engine ({@link PictureCompressProvider}); the pick
 * starts with forResult / launch / startForResult and its result comes back to the screen's
 * onActivityResult; a preview of given media opens with openExternalPreview and its aliases.
 */
public class PictureSelectionBuilder {

    /**
     * The library's model for this one request; it and the constructor are package-private, so
     * only classes in this package build a builder.
     */
    final PictureSelectionModel model;

    PictureSelectionBuilder(PictureSelectionModel model) {
        this.model = model;
    }

    /**
     * The primary image-engine setter, which draws thumbnails and previews; the four methods below
     * delegate here.
     */
    public PictureSelectionBuilder setImageEngine(ImageEngine engine) {
        model.imageEngine(engine);
        return this;
    }

    public PictureSelectionBuilder compressProvider(ImageEngine engine) {
        return setImageEngine(engine);
    }

    public PictureSelectionBuilder engine(ImageEngine engine) {
        return setImageEngine(engine);
    }

    public PictureSelectionBuilder setCompressEngine(ImageEngine engine) {
        return setImageEngine(engine);
    }

    public PictureSelectionBuilder setCompressProvider(ImageEngine engine) {
        return setImageEngine(engine);
    }

    /** The library crops with its own uCrop; no crop engine (null) means no cropping. */
    public PictureSelectionBuilder setCropEngine(Object cropEngine) {
        // Only whether cropEngine is null counts, since the object is never stored or called:
        // setCropEngine(new Object()) turns cropping on and setCropEngine(null) turns it off.
        model.isEnableCrop(cropEngine != null);
        return this;
    }

    public PictureSelectionBuilder setSelectedMedia(List<LocalMedia> selected) {
        // Gives the model the media already chosen; the three methods below are other names for
        // this one.
        model.selectionData(selected);
        return this;
    }

    public PictureSelectionBuilder selectedData(List<LocalMedia> selected) {
        return setSelectedMedia(selected);
    }

    public PictureSelectionBuilder selectedMedia(List<LocalMedia> selected) {
        return setSelectedMedia(selected);
    }

    public PictureSelectionBuilder setSelectedList(List<LocalMedia> selected) {
        return setSelectedMedia(selected);
    }

    public PictureSelectionBuilder multiSelect(boolean multiple) {
        // Maps the flag onto the library's two constants, true to PictureConfig.MULTIPLE and false
        // to PictureConfig.SINGLE; selectionMode takes the constant directly.
        model.selectionMode(multiple ? PictureConfig.MULTIPLE : PictureConfig.SINGLE);
        return this;
    }

    public PictureSelectionBuilder selectionMode(int mode) {
        model.selectionMode(mode);
        return this;
    }

    public PictureSelectionBuilder setSelectionMode(int mode) {
        return selectionMode(mode);
    }

    public PictureSelectionBuilder maxSelectNum(int count) {
        // Upper count of picked items; minSelectCount sets the lower one.
        model.maxSelectNum(count);
        return this;
    }

    public PictureSelectionBuilder maxSelectCount(int count) {
        return maxSelectNum(count);
    }

    public PictureSelectionBuilder setMaxSelectNum(int count) {
        return maxSelectNum(count);
    }

    public PictureSelectionBuilder minSelectCount(int count) {
        model.minSelectNum(count);
        return this;
    }

    public PictureSelectionBuilder setMinSelectNum(int count) {
        return minSelectCount(count);
    }

    public PictureSelectionBuilder setMaxVideoSelectNum(int count) {
        // A separate cap on videos, passed on its own rather than taken from maxSelectNum.
        model.maxVideoSelectNum(count);
        return this;
    }

    public PictureSelectionBuilder maxVideoSeconds(int seconds) {
        // Video durations in seconds; maxVideoSeconds and minVideoSeconds set the two ends.
        model.videoMaxSecond(seconds);
        return this;
    }

    public PictureSelectionBuilder minVideoSeconds(int seconds) {
        model.videoMinSecond(seconds);
        return this;
    }

    public PictureSelectionBuilder recordSeconds(int seconds) {
        // Length, in seconds, that the camera records; setRecordVideoMaxSecond delegates here.
        model.recordVideoSecond(seconds);
        return this;
    }

    public PictureSelectionBuilder setRecordVideoMaxSecond(int seconds) {
        return recordSeconds(seconds);
    }

    public PictureSelectionBuilder showCamera(boolean show) {
        // The primary camera setter; the four methods below delegate here.
        model.isCamera(show);
        return this;
    }

    public PictureSelectionBuilder setCamera(boolean show) {
        return showCamera(show);
    }

    public PictureSelectionBuilder isDisplayCamera(boolean show) {
        return showCamera(show);
    }

    public PictureSelectionBuilder setCameraEnabled(boolean show) {
        return showCamera(show);
    }

    public PictureSelectionBuilder setShowCamera(boolean show) {
        return showCamera(show);
    }

    /** false opens the camera alone, without the gallery. */
    public PictureSelectionBuilder setGalleryEnabled(boolean enabled) {
        // Bypasses the model and writes to the object that PictureSelectionConfig.getInstance
        // returns, with the flag inverted: enabled false sets camera true.
        PictureSelectionConfig.getInstance().camera = !enabled;
        return this;
    }

    public PictureSelectionBuilder compress(boolean compress) {
        // The primary compression flag; the four methods below delegate here, and compressQuality
        // sets the quality separately.
        model.isCompress(compress);
        return this;
    }

    public PictureSelectionBuilder isCompress(boolean compress) {
        return compress(compress);
    }

    public PictureSelectionBuilder setCompress(boolean compress) {
        return compress(compress);
    }

    public PictureSelectionBuilder isCompressEnabled(boolean compress) {
        return compress(compress);
    }

    public PictureSelectionBuilder setCompressEnabled(boolean compress) {
        return compress(compress);
    }

    public PictureSelectionBuilder compressQuality(int quality) {
        model.compressQuality(quality);
        return this;
    }

    public PictureSelectionBuilder setCompressQuality(int quality) {
        return compressQuality(quality);
    }

    public PictureSelectionBuilder previewVideo(boolean preview) {
        // Whether videos and images can be opened in a preview from the grid; each has its own
        // primary setter with aliases.
        model.isPreviewVideo(preview);
        return this;
    }

    public PictureSelectionBuilder isPreviewVideo(boolean preview) {
        return previewVideo(preview);
    }

    public PictureSelectionBuilder setPreviewVideo(boolean preview) {
        return previewVideo(preview);
    }

    public PictureSelectionBuilder previewImage(boolean preview) {
        model.isPreviewImage(preview);
        return this;
    }

    public PictureSelectionBuilder isPreviewImage(boolean preview) {
        return previewImage(preview);
    }

    public PictureSelectionBuilder setPreviewEnabled(boolean preview) {
        return previewImage(preview);
    }

    /** A preview that only shows the media: no download button. */
    public PictureSelectionBuilder setNotPreviewDownload(boolean viewOnly) {
        // The primary view-only preview flag; setPreviewOnly and setCheckable both delegate here,
        // whatever their names suggest.
        model.isNotPreviewDownload(viewOnly);
        return this;
    }

    public PictureSelectionBuilder setPreviewOnly(boolean viewOnly) {
        return setNotPreviewDownload(viewOnly);
    }

    public PictureSelectionBuilder setCheckable(boolean viewOnly) {
        return setNotPreviewDownload(viewOnly);
    }

    public PictureSelectionBuilder isCrop(boolean crop) {
        // Sets the same flag that setCropEngine sets from whether its argument is null.
        model.isEnableCrop(crop);
        return this;
    }

    public PictureSelectionBuilder aspectRatio(int x, int y) {
        // The crop ratio as x to y; for example, 1 and 1 give a square frame.
        model.withAspectRatio(x, y);
        return this;
    }

    public PictureSelectionBuilder isDragCrop(boolean drag) {
        model.isDragFrame(drag);
        return this;
    }

    public PictureSelectionBuilder setCircleCrop(boolean circle) {
        // These three shape the crop screen: a draggable frame, a circular dimmed layer and a
        // freely sized crop box.
        model.circleDimmedLayer(circle);
        return this;
    }

    public PictureSelectionBuilder setFreeStyleCropEnabled(boolean enabled) {
        model.freeStyleCropEnabled(enabled);
        return this;
    }

    public PictureSelectionBuilder imageSpanCount(int count) {
        // Number of columns in the media grid.
        model.imageSpanCount(count);
        return this;
    }

    public PictureSelectionBuilder setImageSpanCount(int count) {
        return imageSpanCount(count);
    }

    public PictureSelectionBuilder isWithSelectVideoImage(boolean both) {
        // Lets videos and images be picked together in one selection.
        model.isWithVideoImage(both);
        return this;
    }

    public PictureSelectionBuilder setRequestedOrientation(int orientation) {
        model.setRequestedOrientation(orientation);
        return this;
    }

    public PictureSelectionBuilder setSelectorUIStyle(PictureSelectorUIStyle style) {
        // Takes the whole-screen PictureSelectorUIStyle, a different type from the
        // PictureParameterStyle that setPictureStyle and its two aliases take.
        model.setPictureUIStyle(style);
        return this;
    }

    public PictureSelectionBuilder setPictureStyle(PictureParameterStyle style) {
        model.setPictureStyle(style);
        return this;
    }

    public PictureSelectionBuilder setSelectorStyle(PictureParameterStyle style) {
        return setPictureStyle(style);
    }

    public PictureSelectionBuilder setStyle(PictureParameterStyle style) {
        return setPictureStyle(style);
    }

    public void forResult(int requestCode) {
        // The picked media come back to the caller's onActivityResult under requestCode and are
        // read with PictureSelector.obtainResult.
        model.forResult(requestCode);
    }

    /** With animate, the picker slides in over a fading screen. */
    public void forResult(int requestCode, boolean animate) {
        // With animate false this behaves exactly like forResult(requestCode).
        if (animate) {
            model.forResult(requestCode, R.anim.picture_anim_enter, R.anim.picture_anim_fade_in);
        } else {
            model.forResult(requestCode);
        }
    }

    public void launch(int requestCode, boolean animate) {
        forResult(requestCode, animate);
    }

    public void startForResult(int requestCode) {
        forResult(requestCode);
    }

    /** Opens the preview of media at position, with no selecting. */
    public void openExternalPreview(int position, List<LocalMedia> media) {
        // The four preview methods below are other names for this one.
        model.openExternalPreview(position, media);
    }

    public void showPreview(int position, List<LocalMedia> media) {
        openExternalPreview(position, media);
    }

    public void startWithList(int position, List<LocalMedia> media) {
        openExternalPreview(position, media);
    }

    public void openPreview(int position, List<LocalMedia> media) {
        openExternalPreview(position, media);
    }

    public void setSelectedPreview(int position, List<LocalMedia> media) {
        openExternalPreview(position, media);
    }
}
