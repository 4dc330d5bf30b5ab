package unnamed;

import android.graphics.Path;

/**
 * 表征能提供路径的一种内容。
 */
public interface PathProvider extends Content {
    Path getPath();
}
