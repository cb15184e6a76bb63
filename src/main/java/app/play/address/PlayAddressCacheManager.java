/*
 * Serves play-address requests from one shared LRU cache, falling back to a PlayHandler that
 * prepares a fresh source. requestPlayAddress first notifies registered PlayEventListeners. When
 * the adapter enables caching, it hands a still-valid cached address straight to the callback or
 * evicts the stale entry. Otherwise the handler gets a RequestCallback, which caches the new
 * address and reports on the main thread.
 */
package app.play.address;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.LruCache;

import app.image.TaggedLogger;
import app.play.manager.PlayManager;
import player.sdk.config.PlayerSettings;
import app.preload.session.PreloadSessions;
import player.intercept.PlayEventListener;
import player.intercept.PlayHandler;
import player.intercept.PlayerListenerDispatcher;
import kotlin.jvm.internal.Intrinsics;

public final class PlayAddressCacheManager {

    public static final TaggedLogger LOG = new TaggedLogger("PlayAddressCacheManager");

    /**
     * Shared instance; its monitor guards cache reads, writes and removals here and in
     * RequestCallback.
     */
    public static final PlayAddressCacheManager INSTANCE = new PlayAddressCacheManager();

    /**
     * Capacity is read once at class load; LruCache counts entries by default, so this many
     * addresses are kept before the least recently used is evicted.
     */
    public static final LruCache<String, CachedPlayAddress> cache =
            new LruCache<>(PlayerSettings.appConfig.iPlayAddressCacheAdapter.getAddressCacheNum());

    public void requestPlayAddress(String cacheKey,
                                   final PlayRequest reqOfPlayAddress,
                                   final PlayResultListener callBack) {
        // Resolved before the cache check, so the lookup happens even when a cached address is
        // returned.
        PlayHandler playHandler = PlayerSettings
                .getPlayHandler(reqOfPlayAddress.playList, reqOfPlayAddress.playFrom);
        // notify the registered listeners about the request
        synchronized (PlayerListenerDispatcher.listeners) {
            for (PlayEventListener listener : PlayerListenerDispatcher.listeners) {
                if (listener != null) {
                    if (TextUtils.equals(((PlayManager) PlayManager.getInstance()).getListId(),
                            ((PlayManager) PlayManager.getInstance()).getListId())) {
                        listener.onPlayInfoLoaded(reqOfPlayAddress);
                    }
                }
            }
        }
        // Cache
        if (PlayerSettings.appConfig.iPlayAddressCacheAdapter.isAddressCacheEnabled()) {
            PlayAddress validPlayAddress = null;
            synchronized (this) {
                // LruCache rejects null keys, so a null cacheKey counts as a miss rather than
                // reaching get.
                CachedPlayAddress cachedPlayAddress = (cacheKey != null) ? cache.get(cacheKey) : null;
                if (cachedPlayAddress != null && cachedPlayAddress.playAddress != null
                        && cachedPlayAddress.playAddress.isValid()) {
                    validPlayAddress = cachedPlayAddress.playAddress;
                }
            }
            if (validPlayAddress != null) {
                // call onSuccess
                LOG.log(Log.INFO, "callPlayAddress: cacheKey = " + cacheKey
                        + " validCache = " + validPlayAddress);
                // Sets the flag on the cached object itself, so it stays true for every later hit
                // on this entry.
                validPlayAddress.fromCache = true;
                callBack.onSuccess(validPlayAddress, reqOfPlayAddress);
                return;
            }
            // Reached on a miss or when isValid() is false; dropping the stale entry frees the key
            // for the address RequestCallback stores.
            synchronized (this) {
                if (cacheKey != null) {
                    cache.remove(cacheKey);
                }
            }
        }
        //Cache failed and request a new
        playHandler.prepareSource(reqOfPlayAddress, new RequestCallback(reqOfPlayAddress, cacheKey, callBack));
    }

    /**
     * Holds the manager lock for the whole sweep; remove ignores keys not in the cache, and null
     * keys are skipped because LruCache rejects them.
     */
    public synchronized void clearAllCacheTasks() {
        LOG.log(Log.INFO, "clearAllCacheTaskFlag");
        Iterable<String> cacheKeys;
        synchronized (PreloadSessions.class) {
            cacheKeys = PreloadSessions.cacheKeys;
        }
        // removes every key known to the preload sessions from the cache
        for (String cacheKey : cacheKeys) {
            if (cacheKey != null) {
                cache.remove(cacheKey);
            }
        }
    }

    /**
     * Runs inline on the main looper's thread, otherwise posts for later; myLooper() is null on a
     * looper-less thread, so that case posts too.
     */
    public void runOnMainThread(final Runnable runnable) {
        if (Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

}
