/*
 * Callback that operates on a list iterator over Lottie Content objects.
 */
package unnamed;

import java.util.ListIterator;

import com.airbnb.lottie.animation.content.Content;

public interface ListIteratorAction {

    void apply(ListIterator<Content> iterator);

}
