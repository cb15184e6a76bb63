package httpdns.core.cache.util;

/**
 * The state of the DNS lookups the connectivity receiver watches for; an observer of it is told
 * nothing beyond being one.
 */
public class DnsRequestState {
    public interface DnsRequestObserver {
    }
}
