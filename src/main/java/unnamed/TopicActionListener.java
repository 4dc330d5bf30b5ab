/*
 * Combines ItemVisitor and ItemNode into one interface with no added members.
 */
package unnamed;

public interface TopicActionListener extends ItemVisitor, ItemNode {
}
