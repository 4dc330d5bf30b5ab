package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * Indirects platform-specific ALPN calls.
 */
public interface SslSocketAdapter {

    /**
     * Returns true if this socket adapter supports the given socket.
     */
    boolean isSupportedSocket(SSLSocket sslSocket);

    /**
     * Returns true if this socket adapter works on the current platform.
     */
    boolean isSupported();

    /**
     * Returns the protocol negotiated by the server, null for none.
     */
    String getSelectedProtocol(SSLSocket sslSocket);

    /**
     * Configures the socket for the given host and protocols.
     */
    void configureSocket(SSLSocket sslSocket, String hostname, List<? extends AlpnProtocol> protocols);
}
