package unnamed;

import com.luck.picture.lib.tools.AnimUtils;

/**
 * The picture selector's AnimUtils under the name FolderPopupWindow calls: rotateArrow(view, up)
 * turns the folder arrow.
 */
public class ArrowRotator extends AnimUtils {
}
