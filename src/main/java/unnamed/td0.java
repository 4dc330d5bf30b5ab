package unnamed;

import com.luck.picture.lib.listener.OnAlbumItemClickListener;

/**
 * The picture selector's album (folder) click listener under its shrunk name.
 */
public interface td0 extends OnAlbumItemClickListener {
}
