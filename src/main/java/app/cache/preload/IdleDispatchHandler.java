/*
 * An idle-queue callback that attaches every skeleton view cached in the preloader's viewsByScene,
 * and then the live view, to the main activity through SkeletonPreloader.attachToActivity. It
 * returns false, so the looper drops it after one run.
 */
package app.cache.preload;

import android.os.MessageQueue;
import android.view.View;

public final class IdleDispatchHandler implements MessageQueue.IdleHandler {
    public final SkeletonPreloader preloader;
    public final View liveView;

    public IdleDispatchHandler(SkeletonPreloader skeletonPreloader, View view) {
        this.preloader = skeletonPreloader;
        this.liveView = view;
    }

    @Override
    public final boolean queueIdle() {
        for (View view : this.preloader.viewsByScene.values()) {
            SkeletonPreloader.attachToActivity(this.preloader, view);
        }
        SkeletonPreloader.attachToActivity(this.preloader, this.liveView);
        return false;
    }
}
