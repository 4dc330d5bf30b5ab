package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Page transformer for pages that show beside the current one: a page shrinks toward
 * {@code minScale}, turns toward {@code unselectedRotation} degrees, fades toward
 * {@code unselectedAlpha} and moves {@code itemGap} px toward the centre as it leaves the centre,
 * along the paging orientation.
 */
public class ScalePageTransformer implements ViewPager2.PageTransformer {
    public final int orientation;
    public final float minScale;
    public final float unselectedRotation;
    public final float unselectedAlpha;
    public final float itemGap;

    public ScalePageTransformer(int orientation, float minScale, float unselectedRotation,
            float unselectedAlpha, float itemGap) {
        this.orientation = orientation;
        this.minScale = minScale;
        this.unselectedRotation = unselectedRotation;
        this.unselectedAlpha = unselectedAlpha;
        this.itemGap = itemGap;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // 0 for the centred page, 1 for a page a whole page away or more.
        float away = Math.min(Math.abs(position), 1f);
        float scale = 1f - (1f - minScale) * away;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - unselectedAlpha) * away);
        float side = Math.signum(position);
        if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            page.setRotationY(-unselectedRotation * side * away);
            page.setTranslationX(-itemGap * side * away);
        } else {
            page.setRotationX(unselectedRotation * side * away);
            page.setTranslationY(-itemGap * side * away);
        }
    }
}
