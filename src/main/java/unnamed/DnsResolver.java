package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

/**
 * 域名解析接口
 */
public interface DnsResolver {
    /**
     * Default instance, shared by every caller and backed by SystemDns.
     */
    DnsResolver SYSTEM = new SystemDns();

    /**
     * Returns the IP addresses of {@code hostname}.
     */
    List<InetAddress> lookup(String hostname) throws UnknownHostException;
}
