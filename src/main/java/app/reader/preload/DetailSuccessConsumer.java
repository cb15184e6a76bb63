/*
 * Handles a successful book detail preload: it logs it, caches a successful DetailResult and
 * notifies the observers registered for the book.
 */
package app.reader.preload;

import app.image.LogUtils2;

import com.fenrivel.novel.rpc.model.MGetBookDetailData;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class DetailSuccessConsumer<T> implements Consumer<MGetBookDetailData> {
    private final String bookId;

    DetailSuccessConsumer(String str) {
        bookId = str;
    }

    @Override
    public final void accept(MGetBookDetailData mGetBookDetailData) {
        LogUtils2.infoLog("ReaderModule-PreloadHelper", "preload bookDetailData success,bookId=" + bookId);
        Intrinsics.checkNotNullExpressionValue(mGetBookDetailData, "it");
        PreloadHelper.DetailResult detailResult = new PreloadHelper.DetailResult(mGetBookDetailData);
        // Keyed by the id inside the response's bookInfo, not the requested id. The notify step
        // looks observers up by that same id, so it has to match the id callers registered with.
        PreloadHelper.detailResultCache.put(mGetBookDetailData.bookInfo.id, detailResult);

        PreloadHelper.notifyResult(PreloadHelper.INSTANCE, detailResult, null, 2);
    }
}
