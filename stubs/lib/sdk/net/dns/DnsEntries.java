package lib.sdk.net.dns;

import java.util.List;

/**
 * Stands in for the network SDK's DNS entry of one host: keeps the host and its callbacks and
 * resolves nothing itself.
 */
public class DnsEntries {
    public final String host;
    public final List callbacks;

    public DnsEntries(String host, List callbacks) {
        this.host = host;
        this.callbacks = callbacks;
    }

    public static DnsEntries create(String host, List callbacks, Object extra, Object options) {
        return new DnsEntries(host, callbacks);
    }
}
