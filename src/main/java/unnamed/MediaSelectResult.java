/*
 * Holds a media picker's result: the selected LocalMedia items and a boolean flag named original.
 */
package unnamed;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class MediaSelectResult {
    public boolean original;

    public List<LocalMedia> localMedia;

    public MediaSelectResult() {
    }

    public MediaSelectResult(boolean original, List<LocalMedia> localMedia) {
        this.original = original;
        this.localMedia = localMedia;
    }
}
