/*
 * Opens a GET connection to the given URL string and wraps the connected HttpURLConnection in an
 * HttpUrlFetcher that supplies the response.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUrlLoader implements ResourceLoader {
    @Override
    @NonNull
    public ResponseSource load(@NonNull String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("GET");
        conn.connect();
        return new HttpUrlFetcher(conn);
    }
}
