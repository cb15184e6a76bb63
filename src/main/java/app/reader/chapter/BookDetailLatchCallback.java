/*
 * Releases a CountDownLatch when the preloaded book detail request finishes, whether it succeeds
 * or fails, so a thread waiting on that latch can continue. Each outcome counts the latch down
 * once, and WaitBookDetailTask registers this callback.
 */
package app.reader.chapter;

import app.image.LogUtils2;
import app.reader.preload.PreloadHelper;
import com.fenrivel.novel.rpc.model.MGetBookDetailData;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.CountDownLatch;

public final class BookDetailLatchCallback extends PreloadHelper.DetailObserver {
    public final CountDownLatch latch;

    public BookDetailLatchCallback(CountDownLatch countDownLatch) {
        super(0, 1);
        this.latch = countDownLatch;
    }

    @Override // app.reader.preload.PreloadHelper.DetailObserver
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "err");
        LogUtils2.infoLogAlt("ReaderModule", "waitBookDetailData> PreloadDetail succeed, countDown! err=" + th);
        // Counting down on failure as well means a waiter is not left blocked when the detail
        // request errors.
        this.latch.countDown();
    }

    @Override // app.reader.preload.PreloadHelper.DetailObserver
    public void onSuccess(MGetBookDetailData mGetBookDetailData) {
        Intrinsics.checkNotNullParameter(mGetBookDetailData, "data");
        this.latch.countDown();
        LogUtils2.infoLogAlt("ReaderModule", "waitBookDetailData> PreloadDetail succeed, countDown! detailData=" + mGetBookDetailData);
    }
}
