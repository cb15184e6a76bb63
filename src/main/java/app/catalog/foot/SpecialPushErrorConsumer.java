/*
 * Error handler for a failed special push request: it shows the generic network error toast, then
 * logs the throwable's message prefixed with setSpecialPushFailed.
 */
package app.catalog.foot;

import app.image.LogUtils2;
import app.image.ToastUtils;
import app.util2.AppUtils;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

public final class SpecialPushErrorConsumer<T> implements Consumer<Throwable> {
    public static final SpecialPushErrorConsumer INSTANCE = new SpecialPushErrorConsumer();

    @Override
    public void accept(Throwable th) {
        ToastUtils.showResToast(R.string.common_errors_network);
        LogUtils2.errorLogAlt(LogUtils2.TAG, AppUtils.appendErrorMessage(th, new StringBuilder().append("setSpecialPushFailed: ")), new Object[0]);
    }
}
