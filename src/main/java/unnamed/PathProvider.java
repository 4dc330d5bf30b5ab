/*
 * Lottie content that can also supply an Android Path.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.Content;

/**
 * 表征能提供路径的一种内容。
 */
public interface PathProvider extends Content {
    Path getPath();
}
