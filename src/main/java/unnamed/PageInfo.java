package unnamed;

import java.util.Map;

/**
 * A page the script registers or navigates to (JSON from the page): its key, path (a url or a
 * native screen's path), query string and parameters.
 */
public class PageInfo {
    public String key;
    public String path;
    public String query;
    public Map<String, Object> params;
}
