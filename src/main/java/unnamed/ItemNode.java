/*
 * Node contract: link receives parent and child node lists, describe returns text.
 */
package unnamed;

import java.util.List;

public interface ItemNode {
    void link(List<ItemNode> parents, List<ItemNode> childs);

    String describe();
}
