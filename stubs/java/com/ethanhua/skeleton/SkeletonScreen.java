// Stand-in for Skeleton's SkeletonScreen (com.ethanhua:skeleton, not on Maven Central): a placeholder
// shown in a view's place while its content loads.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
