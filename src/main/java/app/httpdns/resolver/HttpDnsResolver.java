/*
 * Supplies OkHttp with addresses for a host. Results come from the HttpDnsManager singleton's
 * httpdns or local-dns results, started resolves and cache, and the platform resolver is used when
 * none is available. A valid hostname that is not an IP literal goes either httpdns-first, bounded
 * by the prefer time, or local-first, bounded by the local dns timeout. Futures kept in the
 * manager's cache are shared, so concurrent lookups of one host wait on the same resolve. Once an
 * address list is built, CallMetrics registered for that host record the source and the IPs.
 */
package app.httpdns.resolver;

import android.text.TextUtils;

import app.util2.AppUtils;
import okhttp3.Dns;
import httpdns.core.cache.DnsRecord;
import httpdns.core.cache.DnsResolveInfo;
import httpdns.core.cache.HttpDnsManager;
import httpdns.core.cache.util.HostValidator;
import httpdns.core.cache.util.IpAddressUtils;

import com.bytedance.common.utility.Logger;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Resolves hosts through httpdns, falling back to the system resolver.
 */
public class HttpDnsResolver implements Dns {

    public final String simpleName = HttpDnsResolver.class.getSimpleName();

    /**
     * Per-host lists of CallMetrics waiting for the first resolution result; lookup only reads it,
     * while addListener and removeListener change it under the map's monitor.
     */
    public final ConcurrentMap<String, CopyOnWriteArrayList<CallMetrics>> listenersByHost;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    public static volatile HttpDnsResolver instance;

    /**
     * Why the Cronet engine is not used (the code of the first check that failed) and its
     * message; the traffic control config once the fallback client has taken it up.
     */
    public static volatile int status;
    public static volatile String statusMessage;
    public static volatile b.a.tnc.TncConfigManager tncManager;

    /**
     * The client requests fall back to when the Cronet engine can't take them.
     */
    public static com.bytedance.retrofit2.client.Client createClient(android.content.Context context) {
        return new app.net.client.NetClient();
    }

    public HttpDnsResolver() {
        listenersByHost = new ConcurrentHashMap<>();
    }

    public static HttpDnsResolver getInstance() {
        if (instance == null) {
            synchronized (HttpDnsResolver.class) {
                if (instance == null) {
                    instance = new HttpDnsResolver();
                }
            }
        }
        return instance;
    }

    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {
        Logger.d(simpleName, "lookup address list for " + host);
        HttpDnsManager manager = HttpDnsManager.getInstance();
        AppUtils.logDebug("getHttpDnsResultForHostSyncBlock for host : ", host, HttpDnsManager.TAG);
        boolean skipHttpDns;
        // httpdns is skipped when the depend is not set, when it is disabled, when the host fails
        // validation or when the host is already an IPv4 or IPv6 literal; only a valid hostname
        // reaches the branches below.
        if (!manager.httpDnsDependSet) {
            Logger.d(HttpDnsManager.TAG, "you have not set httpdns depend");
            skipHttpDns = true;
        } else if (!manager.enabledByTnc.get()) {
            Logger.d(HttpDnsManager.TAG, "httpdns was unabled by tnc");
            skipHttpDns = true;
        } else if (!HostValidator.isValid(host)) {
            Logger.d(HttpDnsManager.TAG, "illegal host");
            skipHttpDns = true;
        } else if (!IpAddressUtils.isIpv4(host) && !IpAddressUtils.isIpv6(host)) {
            skipHttpDns = false;
        } else {
            Logger.d(HttpDnsManager.TAG, "host is ipaddress");
            skipHttpDns = true;
        }

        DnsResolveInfo resolveInfo = null;
        if (!skipHttpDns) {
            // An excluded host always takes the local-first branch, even when httpdns is
            // preferred.
            boolean isExcludedHost = host.equals(manager.excludedHost);
            if (manager.httpDnsPreferred.get() && !isExcludedHost) {
                // httpdns first: wait for httpdns within the prefer time, then fall back to local dns
                resolveInfo = manager.getHttpDnsResult(host, false);
                if (resolveInfo == null) {
                    boolean httpDnsRecordExpiring = false;
                    DnsRecord record = manager.cache.getHttpDnsRecord(host);
                    // ttl is in seconds and the timestamp and prefer time in milliseconds. With
                    // ttl 60, timestamp T and prefer time 500, the record counts as expiring once
                    // now is at or after T + 59500. A missing record counts as expiring too, and a
                    // local resolve is then started in parallel unless one is already pending, so
                    // a fallback can be ready.
                    if (record == null || record.ttl * 1000L + record.timestamp
                            <= System.currentTimeMillis() + manager.httpDnsPreferTime.get()) {
                        httpDnsRecordExpiring = true;
                        if (!manager.cache.localDnsFutures.containsKey(host)) {
                            manager.startLocalDnsResolve(host);
                        }
                    }
                    Future<Void> future;
                    if (manager.cache.httpDnsFutures.containsKey(host)) {
                        AppUtils.logDebug("httpdns is resolving for host ", host, HttpDnsManager.TAG);
                        future = manager.cache.getHttpDnsFuture(host);
                    } else {
                        // The check is repeated while holding the manager's monitor, so a thread
                        // that waited for the lock reuses a future another thread stored meanwhile
                        // instead of starting a second resolve.
                        synchronized (manager) {
                            if (manager.cache.httpDnsFutures.containsKey(host)) {
                                future = manager.cache.getHttpDnsFuture(host);
                            } else {
                                ArrayList<String> hosts = new ArrayList<>();
                                hosts.add(host);
                                future = manager.startHttpDnsResolve(hosts, DnsRecord.CacheStatus.CACHE_UNSET, true);
                            }
                        }
                    }
                    Logger.d(HttpDnsManager.TAG, "getDnsResultInHttpDnsPreferTime");
                    try {
                        if (future == null) {
                            Logger.d(HttpDnsManager.TAG, "httpdns future is null");
                            resolveInfo = manager.getLocalDnsResult(host, httpDnsRecordExpiring);
                        } else if (future.isDone()) {
                            Logger.d(HttpDnsManager.TAG, "httpdns future is done");
                            resolveInfo = manager.getHttpDnsResult(host, true);
                            if (resolveInfo == null) {
                                resolveInfo = manager.getLocalDnsResult(host, httpDnsRecordExpiring);
                            }
                        } else {
                            // The wait is bounded by the prefer time in milliseconds; the future's
                            // value is ignored and the result is read back from the manager
                            // afterwards.
                            future.get(HttpDnsManager.getInstance().httpDnsPreferTime.get(), TimeUnit.MILLISECONDS);
                            resolveInfo = manager.getHttpDnsResult(host, true);
                            if (resolveInfo == null) {
                                resolveInfo = manager.getLocalDnsResult(host, httpDnsRecordExpiring);
                            }
                        }
                    } catch (InterruptedException e) {
                        Logger.d(HttpDnsManager.TAG, "httpdns InterruptedException, look up localdns");
                        resolveInfo = manager.getLocalDnsResult(host, httpDnsRecordExpiring);
                    } catch (ExecutionException e) {
                        Logger.d(HttpDnsManager.TAG, "httpdns ExecutionException, look up localdns");
                        resolveInfo = manager.getLocalDnsResult(host, httpDnsRecordExpiring);
                    } catch (TimeoutException e) {
                        Logger.d(HttpDnsManager.TAG,
                                "httpdns timeout in httpdns prefer time, look up localdns");
                        resolveInfo = manager.getLocalDnsResult(host, httpDnsRecordExpiring);
                    }
                    // The cached result is the last resort in this branch before the platform
                    // resolver.
                    if (resolveInfo == null) {
                        resolveInfo = manager.getCachedResult(host);
                    }
                }
            } else {
                // local dns first, waiting at most the local dns timeout
                resolveInfo = manager.getLocalDnsResult(host, false);
                if (resolveInfo == null) {
                    Future<Void> future;
                    if (manager.cache.localDnsFutures.containsKey(host)) {
                        future = manager.cache.getLocalDnsFuture(host);
                    } else {
                        future = manager.startLocalDnsResolve(host);
                    }
                    if (future == null) {
                        resolveInfo = manager.getBackupResult(host, isExcludedHost);
                    } else if (future.isDone()) {
                        resolveInfo = manager.getLocalDnsResult(host, true);
                        if (resolveInfo == null) {
                            resolveInfo = manager.getBackupResult(host, isExcludedHost);
                        }
                    } else {
                        try {
                            // localDnsTimeout is in seconds, so a value of 3 waits up to 3000 ms.
                            // Any exception, including a timeout, falls back to the backup result.
                            future.get(manager.localDnsTimeout.get() * 1000L, TimeUnit.MILLISECONDS);
                            resolveInfo = manager.getLocalDnsResult(host, true);
                            if (resolveInfo == null) {
                                resolveInfo = manager.getBackupResult(host, isExcludedHost);
                            }
                        } catch (Exception e) {
                            resolveInfo = manager.getBackupResult(host, isExcludedHost);
                        }
                    }
                    if (resolveInfo == null) {
                        resolveInfo = manager.getCachedResult(host);
                    }
                }
            }
        }

        // Returning here skips the metrics update below, so listeners are not filled when the
        // platform resolver answers.
        if (resolveInfo == null || (resolveInfo.ips.isEmpty() && resolveInfo.fallbackIps.isEmpty())) {
            return SYSTEM.lookup(host);
        }

        // fallbackIps come before ips in the returned list, and OkHttp tries addresses in list
        // order. An UnknownHostException from getByName propagates to the caller.
        List<InetAddress> res = new ArrayList<>();
        for(String ip : resolveInfo.fallbackIps) {
            res.add(InetAddress.getByName(ip));
        }
        for(String ip : resolveInfo.ips) {
            res.add(InetAddress.getByName(ip));
        }

        // 统计dns向量
        List<CallMetrics> listeners = listenersByHost.get(host);
        if (listeners != null) {
            for (CallMetrics listener : listeners) {
                // Only a listener with no IPs and an UNKNOWN source is filled, so a later lookup
                // of the same host does not overwrite the first result it recorded.
                if (listener.resolvedIps.isEmpty() && listener.dnsSource == DnsResolveInfo.ResolveSource.UNKNOWN) {
                    listener.dnsSource = resolveInfo.source;
                    listener.resolvedIps.addAll(resolveInfo.fallbackIps);
                    listener.resolvedIps.addAll(resolveInfo.ips);
                }
            }
        }
        return res;
    }

    /**
     * lookup reads this map by host name, so metrics are filled only when url here equals the
     * looked-up host. The map's monitor keeps the check and the insert atomic against
     * removeListener dropping an emptied list.
     */
    public void addListener(String url, CallMetrics listener) {
        if (listener == null) {
            return;
        }
        synchronized (listenersByHost) {
            if (listenersByHost.containsKey(url)) {
                List<CallMetrics> listeners = listenersByHost.get(url);
                listeners.add(listener);
            } else {
                CopyOnWriteArrayList<CallMetrics> list = new CopyOnWriteArrayList<>();
                list.add(listener);
                listenersByHost.put(url, list);
            }
        }
    }

    /**
     * A null listener or an empty or unknown url is ignored. The host's entry is removed once its
     * list empties, so the map holds no empty lists.
     */
    public void removeListener(String url, CallMetrics listener) {
        if (listener == null) {
            return;
        }
        if (TextUtils.isEmpty(url) || !listenersByHost.containsKey(url)) {
            return;
        }
        synchronized (listenersByHost) {
            List<CallMetrics> listeners = listenersByHost.get(url);
            if (listeners == null) {
                return;
            }
            listeners.remove(listener);
            if (listeners.isEmpty()) {
                listenersByHost.remove(url);
            }
        }
    }
}
