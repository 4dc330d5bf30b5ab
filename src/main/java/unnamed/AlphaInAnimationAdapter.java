/*
 * Wraps a RecyclerView adapter and, for a given view, supplies one animator that fades its alpha
 * from mFrom up to 1, fully opaque.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AlphaInAnimationAdapter extends AnimationAdapterWrapper {

    public final float mFrom;

    public AlphaInAnimationAdapter(RecyclerView.Adapter adapter) {
        // Defaults the start alpha to 0, fully transparent.
        this(adapter, 0);
    }

    public AlphaInAnimationAdapter(RecyclerView.Adapter adapter, float from) {
        super(adapter);
        mFrom = from;
    }

    @Override
    public Animator[] getAnimators(View view) {
        return new Animator[]{
                ObjectAnimator.ofFloat(view, "alpha", mFrom, 1f)
        };
    }
}
