/*
 * Error callback of the parseBookSync subscription: a throwable from CatalogLoadTask reaches
 * accept, which dispatches a ReaderInitState with both flags false carrying that throwable and
 * logs it at error level.
 */
package prepare;

import android.util.Log;

import reader.args.ReaderInitState;

import app.share.util.ShareUtils;
import app.util2.AppUtils;

import io.reactivex.functions.Consumer;

public final class BookParseErrorConsumer<T> implements Consumer<Throwable> {
    public final AbstractBookProvider provider;

    @Override
    public void accept(Throwable throwable) {
        provider.getReaderClient().bookStateDispatcher.dispatch(new ReaderInitState(false, false, throwable));
        ShareUtils.logReaderLevel(Log.ERROR, "AbsBookProvider",
                AppUtils.appendError(throwable, new StringBuilder().append("parse book sync error = ")));
    }

    public BookParseErrorConsumer(AbstractBookProvider provider) {
        this.provider = provider;
    }
}
