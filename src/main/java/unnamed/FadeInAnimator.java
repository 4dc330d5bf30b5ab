/*
 * Supplies one alpha animator per animated item view. It fades the view from a configurable
 * starting alpha, 0 (fully transparent) by default, up to 1 (fully opaque).
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class FadeInAnimator<T> extends AnimatedRecyclerAdapter<T> {
   public final float initialAlpha;

   public FadeInAnimator() {
      this(0.0F);
   }

   public FadeInAnimator(float initialAlpha) {
      this.initialAlpha = initialAlpha;
   }

   @Override
   public Animator[] getAnimators(View view) {
      return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", new float[]{this.initialAlpha, 1.0F})};
   }
}
