/*
 * Adds one-time entry animations to a data-binding RecyclerView adapter. After the normal bind, a
 * row beyond the highest position animated so far runs the animators a subclass supplies; any
 * other row has its animation state cleared.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class AnimatedRecyclerAdapter<T> extends BindingRecyclerViewAdapter<T> {

  public int duration = 500;
  public Interpolator interpolator = new LinearInterpolator();
  /**
   * Starts equal to the threshold, so positions 0 through 3 never animate.
   */
  public int lastAnimatedPosition = 3;
  public int animationThreshold = 3;
  public boolean animationsEnabled = true;

  public void resetAnimationPosition() {
      lastAnimatedPosition = animationThreshold;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
      super.onBindViewHolder(holder, position, payloads);
      int adapterPosition = holder.getAdapterPosition();
      
      // Only forward movement animates. With last at 3, binding position 4 animates and sets last
      // to 4; scrolling back to position 2 then clears instead of animating.
      if (!animationsEnabled || adapterPosition <= lastAnimatedPosition) {
          AnimationHelper.clear(holder.itemView);
      } else {
          for (Animator anim : getAnimators(holder.itemView)) {
              anim.setDuration(duration).start();
              anim.setInterpolator(interpolator);
          }
          lastAnimatedPosition = adapterPosition;
      }
  }

  public abstract Animator[] getAnimators(View view);
}
