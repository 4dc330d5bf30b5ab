/*
 * Supplies a capture configuration together with an integer id; the nested default returns id 0
 * and a config built once per holder.
 */
package unnamed;

import androidx.annotation.RequiresApi;

@RequiresApi(21)
public interface ConfigHolder {

    int getId();

    CaptureConfig getConfig();

    final class DefaultConfigHolder implements ConfigHolder {
        public final CaptureConfig config = new CaptureConfig.a().g();

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public CaptureConfig getConfig() {
            return config;
        }
    }
}
