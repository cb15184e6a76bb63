package httpdns.core.cache;

import android.os.Handler;
import android.os.HandlerThread;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Resolves hosts for the network stack: through the httpdns service when the app has set one up
 * (httpDnsDependSet) and it is on, else through the system's resolver on a background pool, with
 * the answers cached by host. No httpdns service is set up here, so httpdns requests start
 * nothing and the system's answers are the ones used.
 */
public class HttpDnsManager {

    public static final String TAG = "HttpDns";

    private static volatile HttpDnsManager instance;

    public volatile boolean httpDnsDependSet;

    public final AtomicBoolean enabled = new AtomicBoolean(false);

    public final AtomicBoolean enabledByTnc = new AtomicBoolean(true);

    public final AtomicBoolean httpDnsPreferred = new AtomicBoolean(false);

    // How long (ms) a lookup waits for httpdns before it uses the system's answer.
    public final AtomicLong httpDnsPreferTime = new AtomicLong(500L);

    // How long (s) a lookup waits for the system's resolver.
    public final AtomicInteger localDnsTimeout = new AtomicInteger(5);

    // A host that never takes the httpdns-first path.
    public volatile String excludedHost;

    public final DnsCacheManager cache;

    // The system's answers, by host; they hold for localTtl seconds.
    private final Map<String, DnsRecord> localRecords = new ConcurrentHashMap<>();

    private final long localTtl = 60L;

    private final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Takes the connectivity receiver's messages: on a network change (6) the system's answers are
     * dropped, since the new network may answer otherwise.
     */
    public static final Handler handler = new Handler(android.os.Looper.getMainLooper(), msg -> {
        if (msg.what == 6 && msg.obj instanceof HttpDnsManager) {
            ((HttpDnsManager) msg.obj).localRecords.clear();
            return true;
        }
        return false;
    });

    private HttpDnsManager() {
        HandlerThread thread = new HandlerThread("httpdns");
        thread.start();
        cache = new DnsCacheManager(new Handler(thread.getLooper()));
    }

    public static HttpDnsManager getInstance() {
        if (instance == null) {
            synchronized (HttpDnsManager.class) {
                if (instance == null) {
                    instance = new HttpDnsManager();
                }
            }
        }
        return instance;
    }

    private static DnsResolveInfo toInfo(DnsRecord record, DnsResolveInfo.ResolveSource source) {
        DnsResolveInfo info = new DnsResolveInfo();
        info.ips.addAll(record.ips);
        info.source = source;
        return info;
    }

    /**
     * The httpdns answer for host while it is current; null otherwise.
     */
    public DnsResolveInfo getHttpDnsResult(String host, boolean afterRequest) {
        DnsRecord record = cache.getHttpDnsRecord(host);
        if (record == null || !record.isValid() || record.ips.isEmpty()) {
            return null;
        }
        return toInfo(record, afterRequest ? DnsResolveInfo.ResolveSource.HTTPDNS_REQUEST : DnsResolveInfo.ResolveSource.HTTPDNS_CACHE);
    }

    /**
     * Asks the httpdns service for the hosts; with none set up there is nothing to wait for.
     */
    public Future<Void> startHttpDnsResolve(List<String> hosts, DnsRecord.CacheStatus status, boolean sync) {
        return null;
    }

    /**
     * Resolves host with the system's resolver on the background pool; the answer is cached.
     */
    public synchronized Future<Void> startLocalDnsResolve(final String host) {
        Future<Void> running = cache.getLocalDnsFuture(host);
        if (running != null) {
            return running;
        }
        Future<Void> future = executor.submit(new java.util.concurrent.Callable<Void>() {
            @Override
            public Void call() {
                try {
                    List<String> ips = new ArrayList<>();
                    for (InetAddress address : InetAddress.getAllByName(host)) {
                        ips.add(address.getHostAddress());
                    }
                    localRecords.put(host, new DnsRecord(host, ips, localTtl));
                } catch (Exception ignored) {
                } finally {
                    cache.localDnsFutures.remove(host);
                }
                return null;
            }
        });
        cache.localDnsFutures.put(host, future);
        return future;
    }

    /**
     * The system's answer for host while it is current; with expiring, also one that has run
     * out.
     */
    public DnsResolveInfo getLocalDnsResult(String host, boolean expiring) {
        DnsRecord record = localRecords.get(host);
        if (record == null || record.ips.isEmpty() || (!expiring && !record.isValid())) {
            return null;
        }
        return toInfo(record, DnsResolveInfo.ResolveSource.LOCALDNS_REQUEST);
    }

    /**
     * Any answer still cached for host, current or not: httpdns first, then the system's.
     */
    public DnsResolveInfo getCachedResult(String host) {
        DnsRecord record = cache.getHttpDnsRecord(host);
        if (record != null && !record.ips.isEmpty()) {
            return toInfo(record, DnsResolveInfo.ResolveSource.HTTPDNS_STALE_CACHE);
        }
        record = localRecords.get(host);
        if (record != null && !record.ips.isEmpty()) {
            return toInfo(record, DnsResolveInfo.ResolveSource.LOCALDNS_REQUEST);
        }
        return null;
    }

    /**
     * When the system's resolver gave nothing in time: the httpdns answer (not for the excluded
     * host), else whatever is cached.
     */
    public DnsResolveInfo getBackupResult(String host, boolean isExcludedHost) {
        if (!isExcludedHost) {
            DnsResolveInfo info = getHttpDnsResult(host, false);
            if (info != null) {
                return info;
            }
        }
        return getCachedResult(host);
    }

    /**
     * Marks every cached httpdns answer as no longer current.
     */
    public void invalidateCache(DnsRecord.CacheMode mode) {
        synchronized (cache.lruCache.getMap()) {
            for (DnsRecord record : cache.lruCache.getMap().values()) {
                if (mode == DnsRecord.CacheMode.CACHE_STALE_NETCHANGED) {
                    record.markStale();
                } else {
                    record.markExpired();
                }
            }
        }
        for (DnsRecord record : localRecords.values()) {
            record.markExpired();
        }
    }

    /**
     * Resolves the preloaded hosts again.
     */
    public void reloadPreload() {
        for (String host : cache.preloadHosts) {
            startLocalDnsResolve(host);
        }
    }
}
