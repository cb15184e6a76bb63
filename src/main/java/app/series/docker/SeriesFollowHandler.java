/*
 * Implements CacheController with no behavior: isCached is always false, the listener and handler
 * methods keep nothing, and the other methods only validate their arguments.
 */
package app.series.docker;

import android.content.Context;

import lorderex.scene.LordeRexInfo;
import app.lorderex.service.cache.CacheController;
import app.module.api.MarkerApi;
import app.like.VideoLikeMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SeriesFollowHandler implements CacheController {

    @Override
    public boolean isCached(String str) {
        return false;
    }

    @Override
    public void addListener(VideoLikeMarker videoLikeMarker) {
    }

    /**
     * Only checks its arguments; the runnable is never run, so any work placed in it does not
     * happen through this handler.
     */
    @Override
    public void prepare(Context context, LordeRexInfo lordeRexInfo, Runnable runnable) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lordeRexInfo, "shortFollowModel");
        Intrinsics.checkNotNullParameter(runnable, "finalRunnable");
    }

    @Override
    public void registerHandler(MarkerApi markerApi) {
        Intrinsics.checkNotNullParameter(markerApi, "updateListener");
    }

    @Override
    public void removeListener(VideoLikeMarker videoLikeMarker) {
    }

    @Override
    public void unregisterHandler(MarkerApi markerApi) {
        Intrinsics.checkNotNullParameter(markerApi, "updateListener");
    }
}
