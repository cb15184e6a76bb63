/*
 * Logs a failed progress sync from the server as an error with the throwable's message appended;
 * it holds no state, so the static INSTANCE can serve any subscription.
 */
package app.progress2;

import app.image.LogUtils2;
import app.util2.AppUtils;

import io.reactivex.functions.Consumer;

/**
 * 同步服务器进度错误
 */
public final class SyncProgressErrorConsumer<T> implements Consumer<Throwable> {
    public static final SyncProgressErrorConsumer INSTANCE = new SyncProgressErrorConsumer();

    @Override
    public final void accept(Throwable th) {
        LogUtils2.errorLogAlt("BookProgressManager", AppUtils.appendErrorMessage(th, AppUtils.newBuilderWithText("syncBookProgress fail ")));
    }
}
