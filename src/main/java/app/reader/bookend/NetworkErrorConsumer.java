/*
 * Shared error handler for the special-push request: it shows the generic network-error toast and
 * logs the throwable's message with a setSpecialPushFailed prefix. The row's clickability is
 * restored separately by doFinally.
 */
package app.reader.bookend;

import app.image.LogUtils2;
import app.image.ToastUtils;
import app.util2.AppUtils;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

public final class NetworkErrorConsumer<T> implements Consumer {
    public static final NetworkErrorConsumer INSTANCE;

    static {
        INSTANCE = new NetworkErrorConsumer();
    }

    @Override
    public void accept(Object obj) {
        Throwable exception = (Throwable) obj;
        ToastUtils.showResToast(R.string.common_errors_network);
        LogUtils2.errorLogAlt(LogUtils2.TAG, AppUtils.appendErrorMessage(exception, new StringBuilder("setSpecialPushFailed: ")), new Object[0]);
    }
}
