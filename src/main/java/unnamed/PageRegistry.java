package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The pages the script has registered, by key; navigateTo and redirectTo look them up here.
 */
public class PageRegistry {
    public static final Map<String, PageInfo> pages = new HashMap<>();
}
