/*
 * Concrete TreeNodeBase subclass that adds no members of its own.
 */
package unnamed;

public class DefaultItemNode extends TreeNodeBase {
}
