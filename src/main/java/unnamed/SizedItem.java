/*
 * Base type whose subclasses each report their own size as an int.
 */
package unnamed;

public abstract class SizedItem {

  public abstract int size();
}
