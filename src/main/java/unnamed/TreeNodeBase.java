package unnamed;

/**
 * Base of the nodes of a tree list; DefaultItemNode is its plain concrete form.
 */
public abstract class TreeNodeBase {
}
