/*
 * Fans each ViewPager2 page event out to a list of registered callbacks, so one pager can feed
 * several listeners. The three overrides walk the list in the order callbacks were added and pass
 * on the same arguments. The list is a plain ArrayList with no locking. Adding or removing a
 * callback from inside a dispatch can make the iterator fail, and that failure is turned into an
 * IllegalStateException.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

public final class CompositePageChangeCallback extends ViewPager2.OnPageChangeCallback {

    //用于存储注册的回调

    @NonNull

    public final List<ViewPager2.OnPageChangeCallback> callbacks;

    public CompositePageChangeCallback(int initialCapacity) {

        // The capacity only sizes the backing array; the list still grows past it.
        callbacks = new ArrayList<>(initialCapacity);

    }

    /**
     * Adds the given callback to the list
     * @param callback to add
     */

    public void addCallback(ViewPager2.OnPageChangeCallback callback) {

        // Duplicates are kept, so a callback added twice is called twice per event.
        callbacks.add(callback);

    }
    /**
     * Removes the given callback from the list
     * @param callback to remove
     */

    public void removeCallback(ViewPager2.OnPageChangeCallback callback) {

        // Only the first matching entry is removed; removing an absent callback changes nothing.
        callbacks.remove(callback);

    }

    @Override

    public void onPageScrolled(int position, float positionOffset, @Px int positionOffsetPixels) {

        try {

            // A callback that adds or removes entries during this loop can make the next iterator
            // step throw ConcurrentModificationException; ArrayList does not promise to detect
            // every such change.
            for (ViewPager2.OnPageChangeCallback callback : callbacks) {

                callback.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

        } catch (ConcurrentModificationException e) {

            rethrowConcurrentModification(e);

        }

    }

    @Override

    public void onPageSelected(int position) {

        try {

            for (ViewPager2.OnPageChangeCallback callback : callbacks) {

                callback.onPageSelected(position);

            }

        } catch (ConcurrentModificationException e) {

            rethrowConcurrentModification(e);

        }

    }

    @Override

    public void onPageScrollStateChanged(int state) {

        try {

            for (ViewPager2.OnPageChangeCallback callback : callbacks) {

                callback.onPageScrollStateChanged(state);

            }

        } catch (ConcurrentModificationException e) {

            rethrowConcurrentModification(e);

        }

    }

    /**
     * Keeps the original exception as the cause so its stack trace still shows which callback
     * changed the list.
     */
    public final void rethrowConcurrentModification(ConcurrentModificationException from) {

        throw new IllegalStateException(

                "Adding and removing callbacks during dispatch to callbacks is not supported",

                from

        );

    }

}
