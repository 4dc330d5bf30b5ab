package unnamed;

import androidx.annotation.RequiresApi;

@RequiresApi(21)
public interface ConfigHolder {

    int getId();

    m5 getConfig();

    final class DefaultConfigHolder implements ConfigHolder {
        public final m5 config = new m5.a().g();

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public m5 getConfig() {
            return config;
        }
    }
}
