package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/**
 * Looks host names up with the system resolver, as OkHttp's {@link Dns#SYSTEM} does.
 */
public final class SystemDns implements DnsResolver {
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return Dns.SYSTEM.lookup(hostname);
    }
}
