/*
 * Stateless error handler for loading feedback reasons; it only logs, so any reason info already
 * in ReportReasonCache is left untouched.
 */
package app.block.dialog;

import app.image.LogUtils2;

import io.reactivex.functions.Consumer;

/**
 * 加载原因失败处理器
 */
public final class ReasonLoadFailureConsumer<T> implements Consumer<Throwable> {
    public static final ReasonLoadFailureConsumer INSTANCE = new ReasonLoadFailureConsumer<>();

    @Override
    public void accept(Throwable it) {
        LogUtils2.errorLogThrowable("ReportReasonHelper", "loadReason failed", it);
    }
}
