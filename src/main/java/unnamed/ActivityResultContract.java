/*
 * Base for a typed contract: a subclass turns an input into an Intent, then parses the returned
 * result code and Intent into an output of type O.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public abstract class ActivityResultContract<I, O> {

    public SynchronousResult<O> getSynchronousResult(Context context, I input) {
        // The default offers no ready result for any input.
        return null;
    }

    public abstract Intent createIntent(Context context, I input);

    public abstract O parseResult(int resultCode, Intent intent);

    public static final class SynchronousResult<T> {

        public final T value;

        public SynchronousResult(T value) {
            this.value = value;
        }

        public final T getValue() {
            return value;
        }
    }
}
