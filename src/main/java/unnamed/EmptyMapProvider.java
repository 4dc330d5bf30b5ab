/*
 * Returns a fresh empty HashMap for every page code, which it ignores.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class EmptyMapProvider implements ParamProvider {

  @Override
  public Map<String, String> getParams(String pageCode) {
    return new HashMap<>();
  }
}
