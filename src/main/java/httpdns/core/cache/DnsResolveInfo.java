package httpdns.core.cache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * DNS resolve information
 *
 *
 */
public class DnsResolveInfo implements Serializable {
    /**
     * DNS resolved IPs
     */
    public List<String> ips = new ArrayList<>();
    /**
     * Fallback IPs
     */
    public List<String> fallbackIps = new ArrayList<>();
    /**
     * Where the IPs were resolved from
     */
    public ResolveSource source = ResolveSource.HTTPDNS_CACHE;

    /**
     * New instances start with HTTPDNS_CACHE. Enums serialize by constant name, so renaming a
     * constant breaks reading DnsResolveInfo objects serialized earlier.
     */
    public enum ResolveSource {
        /**
         * Source unknown
         */
        UNKNOWN,

        /**
         * Resolved from the httpdns cache
         */
        HTTPDNS_CACHE,

        /**
         * Resolved from a stale httpdns cache entry
         */
        HTTPDNS_STALE_CACHE,


        /**
         * Resolved by an httpdns request
         */
        HTTPDNS_REQUEST,

        /**
         * Resolved by a local dns request
         *
         */
        LOCALDNS_REQUEST,

        /**
         * Local cache dns
         */
        LOCALDNS_CACHE,

        /**
         * Hardcode IP
         */
        HARDCODE_IPS
    }
}
