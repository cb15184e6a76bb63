/*
 * Handles a failed book detail preload: it logs the error, caches a failed DetailResult under the
 * requested book id and notifies every observer registered for that id.
 */
package app.reader.preload;

import app.image.LogUtils2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class DetailErrorConsumer<T> implements Consumer<Throwable> {
    private final String bookId;

    DetailErrorConsumer(String str) {
        bookId = str;
    }

    @Override
    public final void accept(Throwable th) {
        LogUtils2.infoLog("ReaderModule-PreloadHelper", "preload bookDetailData error=" + th);
        Intrinsics.checkNotNullExpressionValue(th, "it");
        PreloadHelper.DetailResult detailResult = new PreloadHelper.DetailResult(th, bookId);
        // Caching the failure lets observers added later still receive onError through
        // addObserver.
        PreloadHelper.detailResultCache.put(bookId, detailResult);

        PreloadHelper.notifyResult(PreloadHelper.INSTANCE, detailResult, null, 2);
    }
}
