/*
 * Watches reader init state for a book detail page model. While loading it sends a request, and
 * once init succeeds it removes the block listener and clears flag 1 on the model.
 */
package app.reader.bookdetail;

import app.reader.core.ReaderContext;
import reader.ReaderClient;
import app.reader.dispatch.Listener;
import reader.args.BlockArgs;
import reader.args.ReaderInitState;

public final class ReaderStateObserver implements Listener<ReaderInitState> {
    public final ReaderContext readerContext;
    public final ReaderClient pageDelegate;
    public final Listener<BlockArgs> listener;
    public final BookDetailPageLineModel line;

    public ReaderStateObserver(ReaderContext readerContext, ReaderClient pageDelegate, Listener<BlockArgs> listener, BookDetailPageLineModel line) {
        this.readerContext = readerContext;
        this.pageDelegate = pageDelegate;
        this.listener = listener;
        this.line = line;
    }

    @Override
    public void onEvent(ReaderInitState obj) {
        ReaderInitState readingStats = obj;
        if (readingStats.isLoading) {
            // A request is obtained from readerContext and sent on every loading event, and the
            // return skips the success check.
            readerContext.obtainRequest(1, 110).send();
            return;
        }
        if (readingStats.isInitSuccess) {
            // Removes the given block listener from the delegate's dispatcher; this observer
            // itself stays registered.
            pageDelegate.dispatcher.unregister(listener);
            line.setFlag(1, false);
        }
    }
}
