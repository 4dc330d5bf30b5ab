/*
 * Saves and loads lists of StoredItem by ItemKey; DEFAULT is a DefaultItemStore.
 */
package unnamed;

import java.util.List;

public interface ItemStore {
    ItemStore DEFAULT = new DefaultItemStore();

    void save(ItemKey key, List<StoredItem> items);

    List<StoredItem> load(ItemKey key);
}
