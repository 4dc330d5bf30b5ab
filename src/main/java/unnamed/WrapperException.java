/*
 * Checked exception that only wraps a cause, which may be null; requires API 21.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public class WrapperException extends Exception {

    public WrapperException(@Nullable Throwable cause) {
        super(cause);
    }
}
