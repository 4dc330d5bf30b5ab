// Stand-in for Skeleton (com.ethanhua:skeleton, not on Maven Central): Skeleton.bind(view) builds a
// screen that, when shown, puts a placeholder layout in the view's place in its parent (same index and
// layout params), and puts the view back when hidden. The shimmer animation is not drawn, so colour,
// duration and angle, which only tune it, are taken and left unused.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Skeleton {

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }

    public static class ViewSkeletonScreen implements SkeletonScreen {
        private final View actualView;
        private final int layoutRes;
        private View skeletonView;

        ViewSkeletonScreen(View view, int layoutRes) {
            this.actualView = view;
            this.layoutRes = layoutRes;
        }

        @Override
        public void show() {
            ViewGroup parent = (ViewGroup) actualView.getParent();
            if (parent == null || skeletonView != null) {
                return;
            }
            skeletonView = LayoutInflater.from(actualView.getContext()).inflate(layoutRes, parent, false);
            int index = parent.indexOfChild(actualView);
            parent.removeView(actualView);
            parent.addView(skeletonView, index, actualView.getLayoutParams());
        }

        @Override
        public void hide() {
            if (skeletonView == null) {
                return;
            }
            ViewGroup parent = (ViewGroup) skeletonView.getParent();
            if (parent != null) {
                int index = parent.indexOfChild(skeletonView);
                parent.removeView(skeletonView);
                parent.addView(actualView, index, actualView.getLayoutParams());
            }
            skeletonView = null;
        }

        public static class Builder {
            private final View view;
            private int layoutRes;

            public Builder(View view) {
                this.view = view;
            }

            public Builder load(int layoutRes) {
                this.layoutRes = layoutRes;
                return this;
            }

            public Builder color(int colorRes) {
                return this;
            }

            public Builder shimmer(boolean shimmer) {
                return this;
            }

            public Builder duration(int duration) {
                return this;
            }

            public Builder angle(int angle) {
                return this;
            }

            public ViewSkeletonScreen show() {
                ViewSkeletonScreen screen = new ViewSkeletonScreen(view, layoutRes);
                screen.show();
                return screen;
            }
        }
    }
}
