package unnamed;

import com.luck.picture.lib.PictureSelectionModel;

/**
 * The settings of a pick or preview as some screens name them; see {@link PictureSelectionBuilder}.
 */
public class PictureSelectionOptions extends PictureSelectionBuilder {

    PictureSelectionOptions(PictureSelectionModel model) {
        super(model);
    }
}
