/*
 * Hands out a DataStream byte sink from loadData, which may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface DataStreamFetcher {

    DataStream loadData() throws IOException;

    void cleanup();
}
