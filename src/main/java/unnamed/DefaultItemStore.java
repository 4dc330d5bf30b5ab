package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ItemStore kept in memory: save replaces the items of a key, load returns a copy of them, or an
 * empty list for a key never saved.
 */
public class DefaultItemStore implements ItemStore {

    private final Map<ItemKey, List<StoredItem>> items = new HashMap<>();

    @Override
    public synchronized void save(ItemKey key, List<StoredItem> list) {
        items.put(key, new ArrayList<>(list));
    }

    @Override
    public synchronized List<StoredItem> load(ItemKey key) {
        List<StoredItem> list = items.get(key);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
