/*
 * Client side of a binder interface with two calls: getOaid returns a string and isSupported
 * returns a boolean. Stub.asInterface turns an IBinder into an implementation. A same-process
 * object found under the descriptor string is returned as is. Any other binder is wrapped in a
 * Proxy, which marshals each call into a Parcel transaction using the codes declared in Stub.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenDeviceIdentifierService extends IInterface {
	public static abstract class Stub extends Binder implements IOpenDeviceIdentifierService {
		public static IOpenDeviceIdentifierService asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			// A local object is reused only when it was registered under this exact descriptor and
			// also implements the interface.
			IInterface iIn = obj.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
			if (iIn != null && iIn instanceof IOpenDeviceIdentifierService) {
				return (IOpenDeviceIdentifierService) iIn;
			}
			return new Proxy(obj);
		}

		public static IOpenDeviceIdentifierService getDefaultImpl() {
			return Proxy.sDefaultImpl;
		}

		public static class Proxy implements IOpenDeviceIdentifierService {
			public IBinder remote;
			public static IOpenDeviceIdentifierService sDefaultImpl;

			public Proxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public IBinder asBinder() {
				return this.remote;
			}

			@Override
			public String getOaid() throws RemoteException {
				Parcel o = Parcel.obtain();
				Parcel param = Parcel.obtain();
				try {
					o.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
					// transact returns false when the remote side did not handle the code, and
					// then a default implementation answers if one was set. Otherwise
					// readException rethrows any exception the remote side wrote into the reply.
					if (!this.remote.transact(Stub.TRANSACTION_getOaid, o, param, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().getOaid();
					}
					param.readException();
					String _res = param.readString();
					return _res;
				} finally {
					// Both parcels go back to the pool on every path, including the early
					// default-implementation return and thrown exceptions.
					param.recycle();
					o.recycle();
				}
			}

			@Override
			public boolean isSupported() throws RemoteException {
				Parcel o = Parcel.obtain();
				Parcel param = Parcel.obtain();
				boolean _res = false;
				try {
					o.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
					if (!this.remote.transact(Stub.TRANSACTION_isSupported, o, param, 0)
							&& Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().isSupported();
					}
					param.readException();
					// The reply carries the boolean as an int, and any nonzero value reads as
					// true.
					_res = param.readInt() != 0;
					return _res;
				} finally {
					param.recycle();
					o.recycle();
				}
			}
		}

		/**
		 * The codes are offsets from FIRST_CALL_TRANSACTION and must match the service side: 0 for
		 * getOaid and 1 for isSupported.
		 */
		static final int TRANSACTION_getOaid = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_isSupported = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
	}

	String getOaid() throws RemoteException;

	boolean isSupported() throws RemoteException;
}
