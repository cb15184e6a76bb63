/*
 * A Kotlin no-argument function that, when invoked, registers a BookDetailLatchCallback for the
 * loader's book with PreloadHelper. The given latch is then counted down when that book's detail
 * preload succeeds or fails.
 */
package app.reader.chapter;

import app.reader.preload.PreloadHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.CountDownLatch;

public final class WaitBookDetailTask extends Lambda implements Function0 {
    public final BookLoader reader;
    public final CountDownLatch latch;

    public WaitBookDetailTask(BookLoader reader2, CountDownLatch countDownLatch) {
        super(0);
        this.reader = reader2;
        this.latch = countDownLatch;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // Each invocation adds a new observer that shares the same latch.
        PreloadHelper.INSTANCE.addObserver(this.reader.bookId, new BookDetailLatchCallback(this.latch));
        return Unit.INSTANCE;
    }
}
