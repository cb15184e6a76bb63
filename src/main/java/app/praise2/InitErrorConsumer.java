/*
 * Logs a failure under the "mssdk" tag as "init error:" followed by the throwable's message as
 * appended by AppUtils. The same throwable is then handed to ErrorReporter.
 */
package app.praise2;

import app.image.LogUtils2;
import novel.sdk.crash.report.ErrorReporter;
import app.util2.AppUtils;

import io.reactivex.functions.Consumer;

public final class InitErrorConsumer<T> implements Consumer<Throwable> {
    public static final InitErrorConsumer INSTANCE = new InitErrorConsumer<>();

    @Override
    public void accept(Throwable th) {
        Throwable th2 = th;
        LogUtils2.infoLogAlt("mssdk", AppUtils.appendErrorMessage(th2, AppUtils.newBuilderWithText("init error:")));
        ErrorReporter.reportThrowable(th2);
    }
}
