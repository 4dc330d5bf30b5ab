/*
 * Binder interface with one remote call, invoke, which sends a Bundle request plus a callback
 * binder and returns a Bundle reply. Stub.asInterface gives back the local implementation when the
 * binder lives in the same process. Otherwise it wraps the binder in Proxy, which marshals the
 * call into Parcels and sends it as transaction code 1.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 与 vivo 交叉调用的接口标识
 */
public interface IPCInvoke extends IInterface {
    abstract class Stub extends Binder implements IPCInvoke {

        public static IPCInvoke asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Finds an object only for a same-process binder registered under this descriptor; for
            // a remote binder it returns null, and a Proxy is built instead.
            android.os.IInterface iin = obj.queryLocalInterface("com.vivo.vms.IPCInvoke");
            if (((iin != null) && (iin instanceof IPCInvoke))) {
                return ((IPCInvoke) iin);
            }
            return new IPCInvoke.Stub.Proxy(obj);
        }

        public static IPCInvoke getDefaultImpl() {
            return IPCInvoke.Stub.Proxy.sDefaultImpl;
        }

        public static class Proxy implements IPCInvoke {
            public IBinder remote;
            /**
             * Fallback used when transact reports the call as unhandled; it is static, so every
             * Proxy shares it.
             */
            public static IPCInvoke sDefaultImpl;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public Bundle invoke(Bundle request, IPCCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.vivo.vms.IPCInvoke");
                    // A 1 or 0 flag comes before the Bundle so the receiver can tell a null
                    // request apart; the reply is decoded with the same flag.
                    if (request != null) {
                        data.writeInt(1);
                        request.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // A false result from transact means the call was not handled; only then, and
                    // only if a default implementation is set, the call goes to that
                    // implementation instead.
                    if (!remote.transact(1, data, reply, 0) && IPCInvoke.Stub.getDefaultImpl() != null) {
                        return IPCInvoke.Stub.getDefaultImpl().invoke(request, callback);
                    }
                    // Rethrows any exception the remote side wrote into the reply, before the
                    // result is read.
                    reply.readException();
                    return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
                } finally {
                    // Both parcels come from a pool through obtain and are returned here, also
                    // after an early return or an exception.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

    }

    Bundle invoke(Bundle request, IPCCallback callback) throws RemoteException;
}
