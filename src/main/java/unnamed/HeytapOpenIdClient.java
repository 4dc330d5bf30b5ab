/*
 * Asks the device's OpenID service for an id of a given kind over a raw Binder transaction. b only
 * checks that the service package is installed. a first reuses a cached live binder, or else binds
 * to the service and waits up to three seconds for the connection. It then sends the caller's
 * package name, the hex SHA-1 of its signing certificate and the kind, and reads back one string.
 * Because a is synchronized, two callers never bind at the same time.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.Parcel;

import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The client of the device's OpenID service (the one instance is HeytapOpenIdClient.b.a): b tells whether the
 * service is there, a asks it for an id of a kind ("OUID", "DUID", ...), binding to it on the
 * way. a blocks while it binds, so it must not run on the main thread.
 */
public final class HeytapOpenIdClient {
    static final String PACKAGE = "com.heytap.openid";
    /**
     * Written first in every request; the service checks it before reading the remaining fields.
     */
    static final String DESCRIPTOR = "com.heytap.openid.IOpenID";

    /**
     * Holds the one instance.
     */
    public static final class b {
        public static final HeytapOpenIdClient a = new HeytapOpenIdClient();
    }

    /**
     * Set from the connection callbacks, and read by a through bind.
     */
    private IBinder service;
    /**
     * Remembers the open connection and its context so a later rebind can unbind it first; at most
     * one binding is kept.
     */
    private ServiceConnection current;
    private Context currentContext;

    /**
     * Whether the device holds the OpenID service.
     */
    public boolean b(Context context) {
        try {
            // Flag 0 asks for no extra fields. An absent package throws NameNotFoundException,
            // which becomes false.
            PackageInfo info = context.getPackageManager().getPackageInfo(PACKAGE, 0);
            return info != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The id of the kind for this app, or null when the service can't be reached.
     */
    public synchronized String a(Context context, String kind) {
        IBinder binder = bind(context);
        if (binder == null) {
            return null;
        }
        // Both parcels come from a pool and are recycled in finally on every path, exceptions
        // included.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The service reads the fields in this order: token, package name, signature, kind.
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(context.getPackageName());
            data.writeString(signature(context));
            data.writeString(kind);
            // Flags 0 make this a blocking call that waits for the reply.
            binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            // Rethrows any exception the service wrote into the reply; the catch below turns it
            // into null.
            reply.readException();
            return reply.readString();
        } catch (Exception e) {
            return null;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    private IBinder bind(Context context) {
        // A live cached binder skips binding altogether.
        if (service != null && service.isBinderAlive()) {
            return service;
        }
        if (current != null) {
            unbind(currentContext, current);
            current = null;
            currentContext = null;
        }
        service = null;
        // onServiceConnected runs on the main thread and counts this down, so awaiting on the main
        // thread would only time out.
        CountDownLatch bound = new CountDownLatch(1);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = binder;
                bound.countDown();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
            }
        };
        Intent intent = new Intent("action.com.heytap.openid.OPEN_ID_SERVICE")
                .setComponent(new ComponentName(PACKAGE, "com.heytap.openid.IdentifyService"));
        try {
            // If bindService returns false there is no wait, service stays null, and the
            // connection is unbound below.
            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                // The await result is ignored; the null check on service decides the outcome.
                bound.await(3, TimeUnit.SECONDS);
            }
        } catch (InterruptedException | SecurityException e) {
            unbind(context, connection);
            return null;
        }
        // A late connection is dropped by unbinding; a connected one is kept for reuse.
        if (service == null) {
            unbind(context, connection);
        } else {
            current = connection;
            currentContext = context;
        }
        return service;
    }

    private static void unbind(Context context, ServiceConnection connection) {
        try {
            // unbindService throws IllegalArgumentException for a connection that is not
            // registered; that case is swallowed.
            context.unbindService(connection);
        } catch (IllegalArgumentException e) {
            // not registered
        }
    }

    private static String signature(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            // Only the first signing certificate is hashed, which gives 40 hex characters. Any
            // failure yields an empty string, which is still sent.
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // The mask prints a negative byte as unsigned: -1 becomes "ff" and 10 becomes
                // "0a".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
