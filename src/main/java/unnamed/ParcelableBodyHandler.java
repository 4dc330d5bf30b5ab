package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * The network SDK's binder interface of a request body handler (descriptor
 * anetwork.channel.aidl.ParcelableBodyHandler). ParcelableBodyHandler.a.b gives the handler behind a binder.
 */
public interface ParcelableBodyHandler extends IInterface {

    String DESCRIPTOR = "anetwork.channel.aidl.ParcelableBodyHandler";

    /**
     * The binder side of ParcelableBodyHandler.
     */
    abstract class a extends android.os.Binder implements ParcelableBodyHandler {

        /**
         * The handler behind binder: the local one when it lives in this process, else a proxy to
         * the remote one; null for no binder.
         */
        public static ParcelableBodyHandler b(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ParcelableBodyHandler) {
                return (ParcelableBodyHandler) local;
            }
            return () -> binder;
        }
    }
}
