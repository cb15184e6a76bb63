/*
 * Holds the resolver's shared per-host state: httpdns records in an LRU cache and a plain map,
 * running resolve futures, listener sets and counters. onNetworkChanged compares the current
 * network type with the stored one and, on a change, marks every LRU record stale when httpdns is
 * enabled or expired otherwise, empties both caches, and, unless the network is now NONE, asks
 * HttpDnsManager to invalidate its cache and reload preloads. LRU reads and removals lock
 * lruCache.getMap(), and removals then also lock lruCache, always in that order. Because
 * httpDnsFutures is the same map object as batchTasks, getHttpDnsFuture and getBatchTask read the
 * same entries.
 */
package httpdns.core.cache;

import android.content.Context;
import android.os.Handler;

import com.bytedance.common.utility.Logger;

import app.net.client.core.module.httpdns.util.LruCacheMap;
import app.network.NetworkUtils;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public class DnsCacheManager {
    public static final String TAG = "d";

    public final Handler handler;

    /**
     * Read under a lock on lruCache.getMap(), as getLruEntry, onNetworkChanged and evictHost all
     * do.
     */
    public LruCacheMap<String, DnsRecord> lruCache = new LruCacheMap<>(100);
    /**
     * In-memory dns records by host
     */
    public ConcurrentMap<String, DnsRecord> hostCache = new ConcurrentHashMap<String, DnsRecord>();

    /**
     * Preload tasks by host
     */
    public ConcurrentMap<String, Future<Void>> preloadTasks = new ConcurrentHashMap<String, Future<Void>>();

    /**
     * Batch preload tasks
     */
    public ConcurrentMap<String, Future<Void>> batchTasks = new ConcurrentHashMap<>();

    // The httpdns requests under the name the resolver reads them by, and the running requests
    // to the system's resolver, by host.
    public final ConcurrentMap<String, Future<Void>> httpDnsFutures = batchTasks;
    public final ConcurrentMap<String, Future<Void>> localDnsFutures = new ConcurrentHashMap<>();


    /**
     * Registered callback entries
     */
    public ConcurrentMap<String, ConcurrentSkipListSet<CallbackEntry>> listeners = new ConcurrentHashMap<String, ConcurrentSkipListSet<CallbackEntry>>();

    /**
     * Same shape as listeners; the code here only removes from it, through removePendingListener.
     */
    public ConcurrentMap<String, ConcurrentSkipListSet<CallbackEntry>> pendingListeners = new ConcurrentHashMap<String, ConcurrentSkipListSet<CallbackEntry>>();

    public ConcurrentSkipListSet<String> preloadHosts = new ConcurrentSkipListSet<String>();

    public AtomicInteger batchCount = new AtomicInteger(0);

    /**
     * Put back to zero by resetRetryCount.
     */
    public AtomicInteger retryCount = new AtomicInteger(0);

    /**
     * Current network type
     */
    public NetworkUtils.PlaybackSession networkType = NetworkUtils.PlaybackSession.NONE;


    public DnsCacheManager(Handler handler){
        this.handler = handler;
    }

    /**
     * Synchronized so two calls for a host with no set yet cannot each create a set and have the
     * second put replace the first. The set orders entries by CallbackEntry.compareTo, so adding
     * the same entry twice keeps one copy.
     */
    public synchronized void addListener(String host, CallbackEntry entry) {
        if (listeners.containsKey(host)) {
            listeners.get(host).add(entry);
        } else {
            ConcurrentSkipListSet<CallbackEntry> entries = new ConcurrentSkipListSet<CallbackEntry>();
            entries.add(entry);
            listeners.put(host, entries);
        }
    }

    public DnsRecord getLruEntry(String host) {
        DnsRecord entry = null;
        synchronized (lruCache.getMap()) {
            entry = lruCache.get(host);
        }
        return entry;
    }

    /**
     * A missing host gives null; a null host throws NullPointerException from
     * ConcurrentHashMap.containsKey. getEntry and getBatchTask behave the same way.
     */
    public Future<Void> getPreloadTask(String host) {
        if (preloadTasks.containsKey(host)) {
            return preloadTasks.get(host);
        }
        return null;
    }

    public DnsRecord getEntry(String host){
        if (hostCache.containsKey(host)) {
            return hostCache.get(host);
        }
        return null;
    }

    /** The cached httpdns answer for host, as getLruEntry reads it. */
    public DnsRecord getHttpDnsRecord(String host) {
        return getLruEntry(host);
    }

    /**
     * Reads batchTasks, the map httpDnsFutures also refers to.
     */
    public Future<Void> getHttpDnsFuture(String host) {
        return getBatchTask(host);
    }

    public Future<Void> getLocalDnsFuture(String host) {
        return localDnsFutures.get(host);
    }

    public Future<Void> getBatchTask(String task) {
        if (batchTasks.containsKey(task)) {
            return batchTasks.get(task);
        }
        return null;
    }

    public boolean hasPreloadTask(String host){
        return preloadTasks.containsKey(host);
    }

    /**
     * When the network type changes, marks cached records, clears the caches and reloads the preload hosts.
     * @param context context
     */
    public void onNetworkChanged(final Context context) {
        final NetworkUtils.PlaybackSession currentNetType = NetworkUtils.currentNetworkType(context);
        // networkType starts as NONE, so the first call made while connected counts as a change
        // and clears both caches.
        if (currentNetType != networkType) {
            Logger.d(TAG, "network changed, clear cache and re-batch-preload preload hosts, current net type is " + currentNetType);
            synchronized (lruCache.getMap()) {
                for (Map.Entry<String, DnsRecord> dnsRecordEntry : lruCache.getMap().entrySet()) {
                    if (dnsRecordEntry != null) {
                        // The enabled flag decides how each record is marked: stale with httpdns
                        // on, expired with it off.
                        if (HttpDnsManager.getInstance().enabled.get()) {
                            dnsRecordEntry.getValue().markStale();
                        } else {
                            dnsRecordEntry.getValue().markExpired();
                        }
                    }
                }
                // The map lock is already held here, so the two locks are taken map first, then
                // cache object, the same order evictHost uses.
                synchronized (lruCache) {
                    lruCache.trimToSize(-1);
                }
            }
            for (Map.Entry<String, DnsRecord> dnsRecordEntry : hostCache.entrySet()) {
                if (dnsRecordEntry != null) {
                    // Each host record has its preload state cleared before the map is emptied.
                    dnsRecordEntry.getValue().clearPreload();
                }
            }
            hostCache.clear();
            // When the new type is NONE the caches are still emptied, but nothing is invalidated
            // or reloaded until a later call sees a real network.
            if (currentNetType != NetworkUtils.PlaybackSession.NONE) {
                HttpDnsManager.getInstance().invalidateCache(DnsRecord.CacheMode.CACHE_STALE_NETCHANGED);
                HttpDnsManager.getInstance().reloadPreload();
            }
        }
        // Stored on every call, changed or not, so the next call compares against this one.
        networkType = currentNetType;
    }

    public void evictHost(String host){
        // A host with no LRU record is left alone; otherwise the record is marked the same way
        // onNetworkChanged marks it, and then removed.
        DnsRecord record = getLruEntry(host);
        if (record != null) {
            if (HttpDnsManager.getInstance().enabled.get()) {
                record.markStale();
            } else {
                record.markExpired();
            }
            synchronized (lruCache.getMap()) {
                synchronized (lruCache) {
                    if (host == null) {
                        throw new NullPointerException("key == null");
                    }
                    // Removes straight from the backing map and lowers the size counter by hand,
                    // only when a mapping was actually removed, so the count keeps matching the
                    // map.
                    if (lruCache.map.remove(host) != null) {
                        lruCache.size--;
                    }
                }
            }
        }
    }

    public void removeListener(CallbackEntry entry){
        // Removes the entry from every host's set, not just one host's.
        for (Map.Entry<String, ConcurrentSkipListSet<CallbackEntry>> hostEntry : listeners.entrySet()) {
            hostEntry.getValue().remove(entry);
            if (hostEntry.getValue().isEmpty()) {
                // The two-argument remove drops the host only while it still maps to this exact
                // set, so a set put in its place meanwhile is kept.
                listeners.remove(hostEntry.getKey(), hostEntry.getValue());
            }
        }
    }

    public void removePendingListener(CallbackEntry entry) {
        // A null entry throws NullPointerException here before any set is touched.
        if (Objects.requireNonNull(entry) != null) {
            for (Map.Entry<String, ConcurrentSkipListSet<CallbackEntry>> hostEntry : pendingListeners.entrySet()) {
                hostEntry.getValue().remove(entry);
                if (hostEntry.getValue().isEmpty()) {
                    pendingListeners.remove(hostEntry.getKey(), hostEntry.getValue());
                }
            }
        }
    }


    public void resetRetryCount(){
        retryCount.set(0);
    }



    public boolean hasListener(CallbackEntry entry){
        // Searches every host's set in listeners; pendingListeners is not consulted.
        for (ConcurrentSkipListSet<CallbackEntry> entries : listeners.values()) {
            if (entries.contains(entry)) {
                return true;
            }
        }
        return false;
    }

}
