package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Enum singleton that acts as both a Callable and a ThrowingFunction. Each call builds a new
 * ArrayList, so a caller may fill it without touching other callers' lists.
 */
public enum EmptyListSingleton implements Callable<List<Object>>, ThrowingFunction<Object, List<Object>> {
    INSTANCE;

    /**
     * Get the singleton instance as a callable returning an empty list.
     *
     * @param <T> the list item type
     * @return the singleton instance
     */
    @SuppressWarnings("unchecked")
    public static <T> Callable<List<T>> emptyListCallable() {
        // The raw cast holds for any T because the returned list is always new and empty.
        return (Callable) INSTANCE;
    }

    /**
     * Get the singleton instance as a function returning an empty list.
     *
     * @param <T> the list item type
     * @param <O> the ignored input type
     * @return the singleton instance
     */
    @SuppressWarnings("unchecked")
    public static <T, O> ThrowingFunction<O, List<T>> emptyListFunction() {
        return (ThrowingFunction) INSTANCE;
    }


    @Override
    public List<Object> apply(Object o) throws Exception {
        return new ArrayList<Object>();
    }

    @Override
    public List<Object> call() throws Exception {
        return new ArrayList<Object>();
    }
}
