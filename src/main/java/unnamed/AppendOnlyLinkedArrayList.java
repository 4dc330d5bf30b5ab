package unnamed;

import io.reactivex.functions.Predicate;
import io.reactivex.Observer;
import io.reactivex.internal.util.NotificationLite;

/**
 * Stores values in chained arrays of capacity + 1 slots. The last slot links to the next array.
 * With capacity 4, indexes 0 to 3 hold values and index 4 holds the link.
 */
public class AppendOnlyLinkedArrayList<T> {
    public final int capacity;
    public final Object[] head;

    public Object[] tail;

    public int size;

    public AppendOnlyLinkedArrayList(int capacity) {
        this.capacity = capacity;
        // The extra slot holds the link to the next array.
        this.head = new Object[capacity  + 1];
        this.tail = head;
    }

    public void add(T value) {
        int c = capacity;
        int s = size;
        Object[] a = tail;
        // The tail is full, so a new array is linked in and filling restarts at index 0.
        if (s == c) {
            Object[] b = new Object[c + 1];
            a[c] = b;
            tail = b;
            s = 0;
            a = b;
        }

        a[s] = value;
        size = s + 1;
    }

    public void setFirst(T value) {
        // Overwrites slot 0 of the head without changing size.
        head[0] = value;
    }

    /**
     * Iterates over the array list until the end is reached
     * or the given predicate returns true for an element.
     * @param tester the predicate called for the current position
     */
    public void forEachWhile(ValuePredicate<? super T> tester) {
        int c = capacity;
        for (Object[] a = head; a != null; a = (Object[])a[c]) {
            for (int i = 0; i < c; i++) {
                Object o = a[i];
                // A null slot marks the end of the data, so stored values must never be null or
                // later ones are skipped.
                if (o == null) {
                    break;
                }
                if (tester.test((T)o)) {
                    return;
                }
            }
        }
    }

    /**
     * Hands each stored element to the observer and stops
     * as soon as one of these calls returns true.
     */
    public <U> boolean accept(Observer<? super U> sink) {
        int c = capacity;
        for (Object[] a = head; a != null; a = (Object[])a[c]) {

            for (int i = 0; i < c; i++) {
                Object o = a[i];
                if (o == null) {
                    break;
                }

                // Stops at the first element for which NotificationLite.accept returns true, which
                // happens on a terminal notification.
                if (NotificationLite.accept(o, sink)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Custom Filter for AppendOnlyLinkedArrayList
     * @param <T> the type of the value
     */
    public interface ValuePredicate<T> extends Predicate<T> {
        @Override
        boolean test(T value);
    }
}
