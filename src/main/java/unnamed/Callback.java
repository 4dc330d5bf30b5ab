package unnamed;

import java.io.IOException;

import okhttp3.Response;

/**
 * Receives the outcome of Call.enqueue: the response, or the failure that left none.
 */
public interface Callback {
    void onFailure(Call call, IOException e);

    void onResponse(Call call, Response response) throws IOException;
}
