package unnamed;

import java.util.Map;

/**
 * Gives the extra parameters to send with a page's events.
 */
public interface ParamProvider {
    Map<String, String> getParams(String pageCode);
}
