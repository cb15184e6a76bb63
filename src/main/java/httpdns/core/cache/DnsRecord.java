package httpdns.core.cache;

import java.util.ArrayList;
import java.util.List;

/**
 * One resolved host: its addresses, when they were resolved (ms) and for how long they hold (ttl,
 * seconds), and whether they are still current.
 */
public class DnsRecord {

    /** Why cached records stop being current. */
    public enum CacheMode {
        CACHE_STALE_NETCHANGED,
        CACHE_EXPIRED
    }

    /** Where a request for a host stands against the cache. */
    public enum CacheStatus {
        CACHE_UNSET,
        CACHE_STALE,
        CACHE_EXPIRED
    }

    public final String host;

    public final List<String> ips = new ArrayList<>();

    public long ttl;

    public long timestamp;

    public volatile boolean stale;

    public volatile boolean expired;

    public volatile boolean preload;

    public DnsRecord(String host, List<String> ips, long ttl) {
        this.host = host;
        if (ips != null) {
            this.ips.addAll(ips);
        }
        this.ttl = ttl;
        this.timestamp = System.currentTimeMillis();
    }

    public boolean isValid() {
        return !stale && !expired && System.currentTimeMillis() < timestamp + ttl * 1000L;
    }

    public void markStale() {
        stale = true;
    }

    public void markExpired() {
        expired = true;
    }

    public void clearPreload() {
        preload = false;
    }
}
