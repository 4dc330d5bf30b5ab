/*
 * Describes a cancellable, cloneable HTTP call for an okhttp3 Request, run by execute or enqueue,
 * and a Factory that creates calls.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public interface Call extends Cloneable {
    Request request();
    Response execute() throws IOException;

    void enqueue(Callback callback);

    void cancel();

    boolean isCanceled();


    interface Factory {
        Call newCall(Request request);
    }

}
