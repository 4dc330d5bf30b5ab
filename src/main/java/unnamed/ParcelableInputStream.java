/*
 * Defines a Binder interface for reading a byte stream across processes, in the usual AIDL form.
 * The serving side extends Stub: onTransact checks the interface token, decodes the arguments for
 * each transaction code, calls the implementation and writes the result. Proxy runs on the calling
 * side and does the reverse for each method: it writes the token and the arguments, makes a
 * blocking transact, and reads back any exception and the result.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public interface ParcelableInputStream extends android.os.IInterface {

	public int length() throws RemoteException;

	public int read(byte[] buff) throws RemoteException;

	public int readByte() throws RemoteException;

	public int readBytes(byte[] buff, int offset, int len)
			throws RemoteException;

	public int available() throws RemoteException;

	public void close() throws RemoteException;

	public long skip(int n) throws RemoteException;

	public static abstract class Stub extends Binder implements
			ParcelableInputStream {
		/**
		 * Each Proxy call writes this and the Stub checks it with enforceInterface, so both sides
		 * must use the identical string.
		 */
		private static final String DESCRIPTOR = "anetwork.channel.aidl.ParcelableInputStream";

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Returns the Stub object itself when the binder lives in this process, which avoids
		 * parcel round trips; otherwise it wraps the binder in a Proxy. A null binder gives null.
		 */
		public static ParcelableInputStream asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin != null && iin instanceof ParcelableInputStream) {
				return (ParcelableInputStream) iin;
			}
			return new Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply,
		                          int flags) throws RemoteException {
			switch (code) {
				case INTERFACE_TRANSACTION: {
					// Answers the standard descriptor query with this interface's name.
					reply.writeString(DESCRIPTOR);
					return true;
				}
				case TRANSACTION_available: {
					data.enforceInterface(DESCRIPTOR);
					int result = this.available();
					reply.writeNoException();
					reply.writeInt(result);
					return true;
				}
				case TRANSACTION_close: {
					data.enforceInterface(DESCRIPTOR);
					this.close();
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_readByte: {
					data.enforceInterface(DESCRIPTOR);
					int result = this.readByte();
					reply.writeNoException();
					reply.writeInt(result);
					return true;
				}
				case TRANSACTION_readBytes: {
					data.enforceInterface(DESCRIPTOR);

					byte[] _arg0;
					// Only the buffer length travels in; the Stub allocates a fresh zeroed array
					// of that size, or null for -1, so the implementation never sees the caller's
					// bytes.
					int _arg0_length = data.readInt();
					if (_arg0_length < 0) {
						_arg0 = null;
					} else {
						_arg0 = new byte[_arg0_length];
					}

					// offset and len are read in the order that Proxy writes them; changing the
					// order on either side breaks the call.
					int _arg1 = data.readInt();

					int _arg2 = data.readInt();

					int retLen = this.readBytes(_arg0, _arg1, _arg2);
					reply.writeNoException();
					reply.writeInt(retLen);
					// The return value is written before the array, in the order Proxy reads them,
					// and the filled array is sent back for the caller to copy in.
					reply.writeByteArray(_arg0);
					return true;
				}
				case TRANSACTION_read2: {
					data.enforceInterface(DESCRIPTOR);

					byte[] _arg0;
					int _arg0_length = data.readInt();
					if (_arg0_length < 0) {
						_arg0 = null;
					} else {
						_arg0 = new byte[_arg0_length];
					}

					int retLen = this.read(_arg0);
					reply.writeNoException();
					reply.writeInt(retLen);
					reply.writeByteArray(_arg0);
					return true;
				}
				case TRANSACTION_skip: {
					data.enforceInterface(DESCRIPTOR);
					// skip takes an int but returns a long, so the reply uses writeLong and Proxy
					// must read it with readLong.
					long result = this.skip(data.readInt());
					reply.writeNoException();
					reply.writeLong(result);
					return true;
				}
				case TRANSACTION_length: {
					data.enforceInterface(DESCRIPTOR);
					int result = this.length();
					reply.writeNoException();
					reply.writeInt(result);
					return true;
				}
			}
			// Codes not listed fall back to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		/**
		 * The codes are consecutive offsets from FIRST_CALL_TRANSACTION and are shared by Stub and
		 * Proxy; reordering them on one side makes calls land on the wrong method.
		 */
		static final int TRANSACTION_available = (IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_close = (IBinder.FIRST_CALL_TRANSACTION + 1);
		static final int TRANSACTION_readByte = (IBinder.FIRST_CALL_TRANSACTION + 2);
		static final int TRANSACTION_readBytes = (IBinder.FIRST_CALL_TRANSACTION + 3);
		static final int TRANSACTION_read2 = (IBinder.FIRST_CALL_TRANSACTION + 4);
		static final int TRANSACTION_skip = (IBinder.FIRST_CALL_TRANSACTION + 5);
		static final int TRANSACTION_length = (IBinder.FIRST_CALL_TRANSACTION + 6);

		public static class Proxy implements ParcelableInputStream {
			public IBinder remote;

			public Proxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public IBinder asBinder() {
				return remote;
			}

			@Override
			public int length() throws RemoteException {
				// The parcels come from the platform pool and are recycled in finally, even when
				// transact or readException throws.
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					remote.transact(Stub.TRANSACTION_length, _data, _reply, 0);
					// Rethrows here any exception the Stub reported; writeNoException on the Stub
					// side marks success.
					_reply.readException();
					_result = _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public int read(byte[] buff) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// Mirrors the Stub's decoding: -1 stands for a null buffer, and otherwise only
					// the buffer's length is sent, not its contents.
					if (buff == null) {
						_data.writeInt(-1);
					} else {
						_data.writeInt(buff.length);
					}
					remote.transact(Stub.TRANSACTION_read2, _data, _reply, 0);
					_reply.readException();
					_result = _reply.readInt();
					// Copies the returned bytes into the caller's buffer; Parcel.readByteArray
					// expects the reply array to have the same length as buff.
					_reply.readByteArray(buff);
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public int readByte() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					remote.transact(Stub.TRANSACTION_readByte, _data, _reply, 0);
					_reply.readException();
					_result = _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public int readBytes(byte[] buff, int offset, int len)
					throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					if ((buff == null)) {
						_data.writeInt(-1);
					} else {
						_data.writeInt(buff.length);
					}
					// The remote side applies offset and len to its own fresh array, which is then
					// copied whole into buff.
					_data.writeInt(offset);
					_data.writeInt(len);
					remote.transact(Stub.TRANSACTION_readBytes, _data, _reply, 0);
					_reply.readException();
					_result = _reply.readInt();
					_reply.readByteArray(buff);
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public int available() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					remote.transact(Stub.TRANSACTION_available, _data, _reply, 0);
					_reply.readException();
					_result = _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public void close() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					remote.transact(Stub.TRANSACTION_close, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public long skip(int n) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				long _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(n);
					remote.transact(Stub.TRANSACTION_skip, _data, _reply, 0);
					_reply.readException();
					_result = _reply.readLong();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}
		}
	}
}
