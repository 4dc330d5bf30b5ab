package unnamed;

import java.io.IOException;

public interface Call extends Cloneable {
    Request request();
    Response execute() throws IOException;

    void enqueue(Callback callback);

    void cancel();

    boolean isCanceled();


    /**
     * Creates a Call for the given request.
     */
    interface Factory {
        Call newCall(Request request);
    }

}
