package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * The media picker (com.luck.picture.lib.PictureSelector) under the names the screens use:
 * create / from / with open it on an activity or fragment; openGallery and its aliases take a
 * {@link MimeType} and give the builder of a pick, setTheme and its aliases the builder of an
 * image preview; obtainResult reads the picked media from the result intent.
 */
public class PictureSelector {

    final com.luck.picture.lib.PictureSelector selector;

    PictureSelector(com.luck.picture.lib.PictureSelector selector) {
        this.selector = selector;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(com.luck.picture.lib.PictureSelector.create(activity));
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(com.luck.picture.lib.PictureSelector.create(fragment));
    }

    public static PictureSelector from(Activity activity) {
        return create(activity);
    }

    public static PictureSelector from(Fragment fragment) {
        return create(fragment);
    }

    public static PictureSelector with(Activity activity) {
        return create(activity);
    }

    public static List<LocalMedia> obtainResult(Intent data) {
        return com.luck.picture.lib.PictureSelector.obtainMultipleResult(data);
    }

    public static List<LocalMedia> obtainSelectorList(Intent data) {
        return obtainResult(data);
    }

    public PictureSelectionOptions openGallery(int mimeType) {
        return new PictureSelectionOptions(selector.openGallery(mimeType));
    }

    public PictureSelectionOptions selectType(int mimeType) {
        return openGallery(mimeType);
    }

    public PictureSelectionOptions selectMimeType(int mimeType) {
        return openGallery(mimeType);
    }

    public PictureSelectionOptions setMimeType(int mimeType) {
        return openGallery(mimeType);
    }

    public PictureSelectionOptions setHasCompressEngine(int mimeType) {
        return openGallery(mimeType);
    }

    /** An image preview (or a pick of images) shown in the given theme. */
    public PictureSelectionOptions setTheme(int themeId) {
        return new PictureSelectionOptions(selector.themeStyle(themeId));
    }

    public PictureSelectionOptions setThemeStyle(int themeId) {
        return setTheme(themeId);
    }

    public PictureSelectionOptions theme(int themeId) {
        return setTheme(themeId);
    }
}
