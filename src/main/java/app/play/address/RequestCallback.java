/*
 * Turns a PlayHandler's address result into a PlayResultListener call, switching to the main
 * thread first. On success, an address not marked as from cache is stored in the shared cache
 * under cacheKey. The caller then receives it with the original request. On failure, the code and
 * message pass through unchanged after logging.
 */
package app.play.address;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class RequestCallback implements PlayAddressListener {
    public final PlayRequest request;
    public final String cacheKey;
    public final PlayResultListener callBack;

    public RequestCallback(
            final PlayRequest request,
            String cacheKey,
            final PlayResultListener callBack) {
        this.request = request;
        this.cacheKey = cacheKey;
        this.callBack = callBack;
    }

    @Override
    public void onFail(final int code, final String message) {
        // run callBack on Main
        PlayAddressCacheManager.INSTANCE.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                PlayAddressCacheManager.LOG.log(Log.INFO, "request fail dataType = %s itemId = %s，"
                                + "playTone = %d, bgNoiseId = %d",
                        request.playList.getSize(), request.itemId,
                        request.playTone, request.bgNoiseId);
                // The message may be null and is forwarded as is.
                callBack.onFail(code, message);
            }
        });
    }

    @Override
    public void onSuccess(final PlayAddress playAddress, final boolean isFromCache) {
        // Checked on the calling thread, so a null address throws here before anything is posted.
        Intrinsics.checkParameterIsNotNull(playAddress, "playAddress");
        // run callBack on Main
        PlayAddressCacheManager.INSTANCE.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                PlayAddressCacheManager.LOG.log(Log.INFO, "request success dataType = %s itemId = %s，"
                                + "playTone = %d, bgNoiseId = %d",
                        request.playList.getSize(), request.itemId,
                        request.playTone, request.bgNoiseId);
                // add to cache
                if (!isFromCache) {
                    // Uses the key captured at construction; a null key skips caching because
                    // LruCache rejects null keys.
                    final String key = cacheKey;
                    CachedPlayAddress cached = new CachedPlayAddress(playAddress);
                    // Locks the same INSTANCE monitor the manager holds around its cache get and
                    // remove.
                    synchronized (PlayAddressCacheManager.INSTANCE) {
                        if (key != null) {
                            PlayAddressCacheManager.cache.put(key, cached);
                        }
                    }
                }
                // The cache write comes first, so a request made from inside this callback can
                // already find the new entry.
                callBack.onSuccess(playAddress, request);
            }
        });
    }
}
