/*
 * An Observable source that hands the preloaded triple from TalveTixPreloader to one subscriber.
 * If a preload is still running, it waits up to 15 seconds on a latch that it creates under the
 * preloader's monitor. After the wait it clears the latch and takes preloadedData, then clears
 * that field too, so the data is emitted at most once. When no data is there, it fails with an
 * ErrorCodeException.
 */
package app.cache.preload;

import app.exception.ErrorCodeException;
import app.image.LogUtils2;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

public final class PreloadSubscriber<T> implements ObservableOnSubscribe {
    public final TalveTixPreloader preloadHelper;

    public PreloadSubscriber(TalveTixPreloader talveTixPreloader) {
        this.preloadHelper = talveTixPreloader;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) throws ErrorCodeException, InterruptedException {
        Intrinsics.checkNotNullParameter(emitter, "it");
        // The check and the creation run under the preloader's monitor, so code that locks the
        // same object cannot create a second latch.
        synchronized (this.preloadHelper) {
            if (this.preloadHelper.isPreloading && this.preloadHelper.preloadLatch == null) {
                this.preloadHelper.preloadLatch = new CountDownLatch(1);
            }
        }
        LogUtils2.debugLogAlt("TalveTixPreloadHelper", "still requesting preload data, wait...");
        // waits at most 15 seconds for the running preload
        CountDownLatch countDownLatch = this.preloadHelper.preloadLatch;
        if (countDownLatch != null) {
            // If the preload finished after the latch was made, counting down here lets await
            // return at once instead of waiting.
            if (!this.preloadHelper.isPreloading) {
                countDownLatch.countDown();
            }
            // The await result is ignored. After a timeout, the code still goes on to check
            // preloadedData.
            countDownLatch.await(15L, TimeUnit.SECONDS);
        }
        LogUtils2.debugLogAlt("TalveTixPreloadHelper", "wait up");
        this.preloadHelper.preloadLatch = null;
        if (this.preloadHelper.preloadedData == null) {
            // An exception thrown from subscribe reaches the subscriber through RxJava's onError.
            throw new ErrorCodeException(-1, "no preloaded talveTix data");
        }
        LogUtils2.debugLogAlt("TalveTixPreloadHelper", "feed preloaded talveTix data");
        Triple data = this.preloadHelper.preloadedData;
        // Clearing the field consumes the data. A later subscriber finds null and gets the error
        // instead.
        this.preloadHelper.preloadedData = null;
        if (data != null) {
            emitter.onNext(data);
            emitter.onComplete();
        }
    }
}
