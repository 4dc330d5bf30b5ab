/*
 * Supplies request header maps; DEFAULT is one shared instance built at interface load.
 */
package unnamed;

import java.util.Map;

public interface HeaderProvider {
    HeaderProvider DEFAULT = new FixedHeaders.a().a();

    Map<String, String> getHeaders();
}
