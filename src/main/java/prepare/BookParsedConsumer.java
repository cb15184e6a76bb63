/*
 * Success callback of the parseBookSync subscription, run on the main thread after CatalogLoadTask
 * returns. It reports how long the hand-off from the IO thread took, dispatches the parsed
 * ReaderInitState and tells the renderer the book is parsed. A failure in any of these steps is
 * reported the same way as a parse error.
 */
package prepare;

import android.os.SystemClock;
import android.util.Log;

import reader.args.ReaderInitState;

import app.share.util.ShareUtils;
import app.util2.AppUtils;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class BookParsedConsumer<T> implements Consumer<Unit> {
    public final AbstractBookProvider provider;
    public final Ref.LongRef elapsedTimeRef;

    @Override
    public void accept(Unit unit) {
        try {
            // The value is positive only when CatalogLoadTask stamped its finish time; e.g.
            // stamped at 10000 ms and run at 10030 ms, 30 ms is reported.
            if (elapsedTimeRef.element > 0L) {
                provider.getReaderClient().monitor.reportCost("bbdreader_parse_book_thread_change_cost", true, SystemClock.elapsedRealtime() - elapsedTimeRef.element);
            }
            provider.getReaderClient().bookStateDispatcher.dispatch(new ReaderInitState(false, true, null, 4));
            provider.getReaderClient().renderer.onBookParsed();
        } catch (Throwable throwable) {
            // The cost is still reported, flagged false, before the failure state is dispatched.
            if (elapsedTimeRef.element > 0L) {
                provider.getReaderClient().monitor.reportCost("bbdreader_parse_book_thread_change_cost", false, SystemClock.elapsedRealtime() - elapsedTimeRef.element);
            }
            provider.getReaderClient().bookStateDispatcher.dispatch(new ReaderInitState(false, false, throwable));
            ShareUtils.logReaderLevel(Log.ERROR, "AbsBookProvider",
                    AppUtils.appendError(throwable, new StringBuilder().append("parse book sync error = ")));
        }
    }

    public BookParsedConsumer(AbstractBookProvider provider, Ref.LongRef elapsedTimeRef) {
        this.provider = provider;
        this.elapsedTimeRef = elapsedTimeRef;
    }
}
