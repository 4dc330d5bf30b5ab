package unnamed;

import com.luck.picture.lib.tools.ScreenUtils;

/**
 * The picture selector's ScreenUtils under the name FolderPopupWindow calls.
 */
public class ScreenUtils2 extends ScreenUtils {
}
