/*
 * Cache controller stub. Registrations and listeners are not stored, no video counts as cached,
 * and prepare returns without running its runnable.
 */
package app.player.stub;

import android.content.Context;

import app.like.VideoLikeMarker;
import app.module.api.MarkerApi;
import app.lorderex.service.cache.CacheController;
import lorderex.scene.LordeRexInfo;

/** 数据更新器 */
public final class StubUpdater implements CacheController {
    @Override
    public void registerHandler(MarkerApi updateListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updateListener, "updateListener");
    }

    @Override
    public boolean isCached(String videoId) {
        // False for every id, null included, since the argument is not checked.
        return false;
    }

    @Override
    public void prepare(Context context, LordeRexInfo shortFollowModel, Runnable finalRunnable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shortFollowModel, "shortFollowModel");
        // The runnable must be non-null but is never invoked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(finalRunnable, "finalRunnable");
    }

    @Override
    public void unregisterHandler(MarkerApi updateListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updateListener, "updateListener");
    }

    @Override
    public void addListener(VideoLikeMarker listener) {
    }

    @Override
    public void removeListener(VideoLikeMarker listener) {
    }
}
