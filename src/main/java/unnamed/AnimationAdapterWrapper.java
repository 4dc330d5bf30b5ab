/*
 * Wraps another RecyclerView adapter and adds an entry animation each time a holder is bound. Item
 * count, ids, view types, holder creation, attach and detach, recycling and observer registration
 * are all passed on to the inner adapter. Subclasses supply the animators for an item view through
 * getAnimators, and the wrapper gives them the shared duration and interpolator. lastPosition
 * holds the highest position animated so far, so with firstOnly set each item animates only the
 * first time it is bound.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AnimationAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    public RecyclerView.Adapter<RecyclerView.ViewHolder> innerAdapter;
    /**
     * Highest adapter position animated so far; -1 means none, so position 0 passes the check on
     * its first bind.
     */
    public int lastPosition = -1;

    public int animationDuration = 250;

    public Interpolator interpolator = new LinearInterpolator();
    /**
     * When true, only positions above lastPosition animate; when false, every bind animates.
     */
    public boolean firstOnly = true;


    /**
     * @param adapter the adapter to wrap
     */
    public AnimationAdapterWrapper(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        super();
        innerAdapter = adapter;
    }

    @Override
    public int getItemCount() {
        return innerAdapter.getItemCount();
    }

    @Override
    public long getItemId(int position) {
        return innerAdapter.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return innerAdapter.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        innerAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The inner adapter binds the data first, so the animators run on a fully filled-in view.
        innerAdapter.onBindViewHolder(holder, position);

        int adapterPosition = holder.getAdapterPosition();
        // Example: once positions 0 to 5 have been bound, lastPosition is 5; scrolling back to
        // position 3 with firstOnly true fails 3 > 5, so the view is cleared instead of animated.
        if (!firstOnly || adapterPosition > lastPosition) {
            for (Animator anim : getAnimators(holder.itemView)) {
                anim.setDuration(animationDuration).start();
                anim.setInterpolator(interpolator);
            }
            lastPosition = adapterPosition;
        } else {
            AnimationHelper.clear(holder.itemView);
        }
    }

    /**
     * Returns the animators to run on a newly bound item view; onBindViewHolder sets each one to
     * animationDuration and starts it.
     */
    public abstract Animator[] getAnimators(View view);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        innerAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        innerAdapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        innerAdapter.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        innerAdapter.onViewRecycled(holder);
        super.onViewRecycled(holder);
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        // Observers are registered on both this adapter and the inner one, so change notifications
        // raised by the inner adapter reach the RecyclerView.
        super.registerAdapterDataObserver(observer);
        innerAdapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        innerAdapter.unregisterAdapterDataObserver(observer);
    }
}
