package unnamed;

public class IndexChecks {
    /**
     * Throws an IndexOutOfBoundsException if the end index is greater than size.
     */
    public static final void checkToIndex(int index, int size) {
        // An index equal to size passes, so an exclusive end may reach size.
        if (index > size) {
            throw new IndexOutOfBoundsException(
                    "toIndex (" + index + ") is greater than size (" + size + ").");
        }
    }
}
