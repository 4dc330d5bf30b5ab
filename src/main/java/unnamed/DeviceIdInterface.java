/*
 * Client side of a Binder interface that asks a remote service for a device identifier and whether
 * it is supported. Stub.asInterface returns an object from the same process when
 * queryLocalInterface finds one, otherwise a Proxy that turns each call into a Parcel transaction.
 * Each Proxy call writes the descriptor token, sends its code, and falls back to the static
 * defaultImpl only when the transaction returns false and one is set.
 */
package unnamed;

import android.os.IInterface;

public interface DeviceIdInterface extends IInterface {

    public abstract class Stub extends android.os.Binder implements DeviceIdInterface
    {
        /**
         * Written as the interface token at the head of every request and used as the key for
         * queryLocalInterface.
         */
        private static final java.lang.String DESCRIPTOR = "com.zui.deviceidservice.IDeviceidInterface";
        /**
         * The codes must equal those the service dispatches on: getDeviceId sends 1 and
         * isSupported sends 3.
         */
        static final int TRANSACTION_getDeviceId = 1;
        static final int TRANSACTION_isSupported = 3;
        public static DeviceIdInterface asInterface(android.os.IBinder obj)
        {
            // A null binder yields null instead of a Proxy, so callers must check the result.
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof DeviceIdInterface) {
                return (DeviceIdInterface) iin;
            }
            return new DeviceIdInterface.Stub.Proxy(obj);
        }
        public static class Proxy implements DeviceIdInterface
        {
            public android.os.IBinder remote;
            public static DeviceIdInterface defaultImpl;
            public Proxy(android.os.IBinder binder)
            {
                this.remote = binder;
            }
            @Override
            public android.os.IBinder asBinder()
            {
                return remote;
            }
            @Override
            public java.lang.String getDeviceId() throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = remote.transact(Stub.TRANSACTION_getDeviceId, _data, _reply, 0);
                    // A false status means the remote side did not handle the code; the finally
                    // block still recycles both parcels when this early return is taken.
                    if ((!_status && DeviceIdInterface.Stub.getDefaultImpl() != null)) {
                        return DeviceIdInterface.Stub.getDefaultImpl().getDeviceId();
                    }
                    // Rethrows any exception the service wrote into the reply, so it must come
                    // before reading the result.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override
            public boolean isSupported() throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = remote.transact(Stub.TRANSACTION_isSupported, _data, _reply, 0);
                    if ((!_status && DeviceIdInterface.Stub.getDefaultImpl() != null)) {
                        return DeviceIdInterface.Stub.getDefaultImpl().isSupported();
                    }
                    _reply.readException();
                    // The boolean travels as an int: any nonzero value, such as 1, reads as true.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
        /**
         * Stays null unless some code assigns Proxy.defaultImpl, and while it is null the Proxy
         * methods never fall back.
         */
        public static DeviceIdInterface getDefaultImpl()
        {
            return DeviceIdInterface.Stub.Proxy.defaultImpl;
        }
    }

    public java.lang.String getDeviceId() throws android.os.RemoteException;
    public boolean isSupported() throws android.os.RemoteException;
}
