/*
 * A subclass of BaseImplementation that adds nothing and inherits all of its behaviour.
 */
package unnamed;

public class ExtendedImplementation extends BaseImplementation {}
