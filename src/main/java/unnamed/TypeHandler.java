/*
 * Per-type element operations: array creation, index lookup, element size and tag.
 */
package unnamed;

public interface TypeHandler<T> {
	T newArray(int size);

	int indexOf(T value);

	int getElementSize();

	String getTag();
}
