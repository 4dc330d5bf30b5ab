package unnamed;

import com.luck.picture.lib.adapter.PictureAlbumDirectoryAdapter;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.List;

/**
 * The picture selector's album folder list adapter under the names FolderPopupWindow calls.
 */
public class FolderAdapter extends PictureAlbumDirectoryAdapter {

    public FolderAdapter(PictureSelectionConfig config) {
        super(config);
    }

    public void setSelectionMode(int chooseMode) {
        setChooseMode(chooseMode);
    }

    public void bindFolders(List<LocalMediaFolder> folders) {
        bindFolderData(folders);
    }

    public List<LocalMediaFolder> getFolders() {
        return getFolderData();
    }
}
