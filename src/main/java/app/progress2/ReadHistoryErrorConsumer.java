/*
 * Logs a failed read-history sync as an error and appends the throwable's message; it holds no
 * state, so the static INSTANCE can be passed to any subscription.
 */
package app.progress2;

import app.image.LogUtils2;
import app.util2.AppUtils;

import io.reactivex.functions.Consumer;

public final class ReadHistoryErrorConsumer<T> implements Consumer<Throwable> {
    public static final ReadHistoryErrorConsumer INSTANCE = new ReadHistoryErrorConsumer();

    @Override
    public final void accept(Throwable th) {
        LogUtils2.errorLogAlt("BookProgressManager", AppUtils.appendErrorMessage(th, AppUtils.newBuilderWithText("sync read history fail ")));
    }
}
