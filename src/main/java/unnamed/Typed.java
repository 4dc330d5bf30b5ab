package unnamed;

/**
 * The class that has the type defined.
 *
 */
public interface Typed {
	/**
	 * @return the type.
	 */
	String getType();
}
