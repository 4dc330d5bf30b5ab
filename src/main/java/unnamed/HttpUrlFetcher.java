/*
 * Adapts an HttpURLConnection to ResponseSource: openStream reads the body, isSuccessful checks
 * for a 2xx status, error builds a failure message from the URL, status and error body, and close
 * disconnects.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public class HttpUrlFetcher implements ResponseSource {
    @NonNull
    public final HttpURLConnection connection;

    public HttpUrlFetcher(@NonNull HttpURLConnection connection) {
        this.connection = connection;
    }

    @Override
    @NonNull public InputStream openStream() throws IOException {
        return connection.getInputStream();
    }

    @Override public boolean isSuccessful() {
        try {
            // Integer division groups codes by hundreds, e.g. 204 / 100 is 2 and passes while 304
            // gives 3 and fails; an IOException counts as failure.
            return connection.getResponseCode() / 100 == 2;
        } catch (IOException e) {
            return false;
        }
    }

    public final String readErrorStream(HttpURLConnection connection) throws IOException {
        final InputStream errorStream = connection.getErrorStream();
        // No error body yields an empty string; otherwise every line gets a trailing newline and a
        // failure to close the reader is ignored.
        if (errorStream == null) {
            return "";
        }
        final BufferedReader r = new BufferedReader(
                new InputStreamReader(errorStream));

        StringBuilder total = new StringBuilder();
        try {
            String line;
            while ((line = r.readLine()) != null) {
                total.append(line).append('\n');
            }
        } finally {
            try {
                r.close();
            }catch (Exception exception){

            }
        }
        return total.toString();
    }

    @Override public void close() {
        connection.disconnect();
    }


    /**
     * Returns null on success; an IOException while reading the code or body is logged and its
     * message returned instead.
     */
    @Override @Nullable public String error() {
        try {
            if (isSuccessful()) {
                return null;
            }
            return "Unable to fetch " + connection.getURL() + ". Failed with " + connection.getResponseCode() + "\n"
                    + readErrorStream(connection);
        }catch (IOException e){
            LibraryLogger.d("get error failed ",e);
            return e.getMessage();
        }
    }

    @Override
    @Nullable
    public String getContentType() {
        return connection.getContentType();
    }
}
