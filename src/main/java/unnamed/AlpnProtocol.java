package unnamed;

/**
 * A protocol that TLS can negotiate by ALPN, such as HTTP/1.1 or HTTP/2.
 */
public interface AlpnProtocol {
}
