package unnamed;

import android.os.IInterface;

/**
 * The callback binder that an IPCInvoke call hands to the other side.
 */
public interface IPCCallback extends IInterface {
}
