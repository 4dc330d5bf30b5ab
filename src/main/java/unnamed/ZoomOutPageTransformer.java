/*
 * Scales ViewPager2 pages between minScale and full size based on their offset from the current
 * page, moving the pivot so that pages shrink toward the seam between neighbours. Pages more than
 * one width away are held at minScale.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class ZoomOutPageTransformer implements ViewPager2.PageTransformer {
    /**
     * Scale used for off-screen pages; 1 turns off scaling, and lower values shrink neighbouring
     * pages more.
     */
    public final float minScale;

    public ZoomOutPageTransformer(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformPage(View view, float position) {
        float pageWidth = view.getWidth();

        // Pivots are reset on every call because the branches below move pivotX as the page
        // travels.
        view.setPivotY(view.getHeight() / 2f);
        view.setPivotX(pageWidth / 2f);

        // Pivot at the right edge keeps a far-left page hugging the seam with the current page.
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setScaleX(minScale);
            view.setScaleY(minScale);
            view.setPivotX(pageWidth);
        } else if (position <= 1) { // [-1,1]
            if (position < 0) {
                //计算出上一页的缩放大小(x/y值都是一样的)
                float scaleFactor = minScale + (1 - minScale) * (position + 1);
                // For example, with minScale 0.85 and position -0.5 the scale is 0.85 + 0.15 × 0.5
                // = 0.925 and the pivot is at 0.75 of the width, moving from the centre at 0 to
                // the right edge at -1.
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                // 在水平方向上控制View的位置
                view.setPivotX(pageWidth * (0.5f * -position + 0.5f));
            } else {
                //计算出下一页的缩放大小(x/y值都是一样的)
                float scaleFactor = ((1 - position)) * (1 - minScale) + minScale;
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

                // With position 0.5 the scale is again 0.925 and the pivot is at 0.25 of the
                // width, reaching the left edge at 1, so both branches meet at minScale where they
                // join the outer cases.
                view.setPivotX(pageWidth * (0.5f * (1 - position)));
            }
        } else {                // (1,+Infinity)
            // 查看下一页(right)
            view.setPivotX(0f);
            // A far-right page keeps its pivot on the left edge, mirroring the far-left case.
            view.setScaleX(minScale);
            view.setScaleY(minScale);
        }
    }

}
