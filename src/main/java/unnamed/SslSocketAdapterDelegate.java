/*
 * Defers building the real SslSocketAdapter until it is handed a socket the factory supports.
 * getDelegate creates that adapter once under the object's lock and caches it, so later sockets
 * reuse the first adapter. Until one exists, configureSocket does nothing and getSelectedProtocol
 * returns null. Each Intrinsics check throws on a null argument.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import kotlin.jvm.internal.Intrinsics;

/**
 * A socket adapter that delegates calls to an adapter created lazily by a factory.
 */
public final class SslSocketAdapterDelegate implements SslSocketAdapter {

    /**
     * Null until a supported socket arrives; set once and never cleared.
     */
    public SslSocketAdapter delegate;

    public final SocketAdapterFactory socketAdapterFactory;

    public SslSocketAdapterDelegate(SocketAdapterFactory socketAdapterFactory) {
         Intrinsics.checkNotNullParameter(socketAdapterFactory, "socketAdapterFactory");
        this.socketAdapterFactory = socketAdapterFactory;
    }

    @Override
    public boolean isSupported() {
       // Always true; support for each socket is decided by isSupportedSocket.
       return true;
    }

    @Override
    public boolean isSupportedSocket(SSLSocket sslSocket) {
            Intrinsics.checkNotNullParameter(sslSocket,"sslSocket");
        return socketAdapterFactory.isSupported(sslSocket);
    }

    @Override
    public void configureSocket(SSLSocket sslSocket, String maybeProtocol,
                                List<? extends AlpnProtocol> protocols) {
        Intrinsics.checkNotNullParameter(sslSocket,"sslSocket");
        Intrinsics.checkNotNullParameter(protocols,"protocols");
        SslSocketAdapter socketAdapter = getDelegate(sslSocket);
        if (socketAdapter != null) {
            socketAdapter.configureSocket(sslSocket, maybeProtocol, protocols);
        }
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
            Intrinsics.checkNotNullParameter(sslSocket,"sslSocket");
        SslSocketAdapter socketAdapter = getDelegate(sslSocket);
        if (socketAdapter != null) {
            return socketAdapter.getSelectedProtocol(sslSocket);
        }

        // No adapter could be created for this socket, so no protocol is reported.
        return null;
    }

    public final synchronized SslSocketAdapter getDelegate(SSLSocket sslSocket) {
        // When the factory rejects the socket, delegate stays null and the next call tries again.
        if (delegate == null && socketAdapterFactory.isSupported(sslSocket)) {
            delegate = socketAdapterFactory.createAdapter(sslSocket);
        }
        return delegate;
    }

    public interface SocketAdapterFactory{

        /** Returns an adapter instance for the specified socket. */
        SslSocketAdapter createAdapter(SSLSocket sslSocket);

        boolean isSupported(SSLSocket sslSocket);
    }
}
