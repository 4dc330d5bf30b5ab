package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * Callback for the success or failure of an asynchronous operation.
 */
@RequiresApi(21)
public interface FutureCallback<V> {

    void onSuccess(@Nullable V result);

    void onFailure( Throwable t);
}
