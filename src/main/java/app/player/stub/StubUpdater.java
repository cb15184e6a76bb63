package app.player.stub;

import android.content.Context;

import app.like.VideoLikeMarker;
import app.module.api.MarkerApi;
import app.lorderex.service.cache.CacheController;
import lorderex.scene.LordeRexInfo;

/** 数据更新器 */
public final class StubUpdater implements CacheController {
    /**
     * Register and unregister keep no list, so handlers are never called back.
     */
    @Override
    public void registerHandler(MarkerApi updateListener) {
        z.x.c.k.g(updateListener, "updateListener");
    }

    /**
     * No id counts as cached.
     */
    @Override
    public boolean isCached(String videoId) {
        return false;
    }

    /**
     * The body never calls finalRunnable.run(), so work chained on it does not start here.
     */
    @Override
    public void prepare(Context context, LordeRexInfo shortFollowModel, Runnable finalRunnable) {
        z.x.c.k.g(context, "context");
        z.x.c.k.g(shortFollowModel, "shortFollowModel");
        z.x.c.k.g(finalRunnable, "finalRunnable");
    }

    @Override
    public void unregisterHandler(MarkerApi updateListener) {
        z.x.c.k.g(updateListener, "updateListener");
    }

    @Override
    public void addListener(VideoLikeMarker listener) {
    }

    @Override
    public void removeListener(VideoLikeMarker listener) {
    }
}
