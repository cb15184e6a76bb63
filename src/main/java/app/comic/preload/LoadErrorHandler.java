/*
 * Fallback for onErrorReturn in the neighbour preload. It logs the throwable with its stack trace
 * at error level and yields Unit, so the chain continues as if the combine step had succeeded.
 */
package app.comic.preload;

import app.share.util.ShareUtils;
import app.util2.AppUtils;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LoadErrorHandler<T, R> implements Function {
    public static final LoadErrorHandler INSTANCE = new LoadErrorHandler<>();

    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkParameterIsNotNull(th, "it");
        ShareUtils.logComicError(AppUtils.appendStackTrace(th, new StringBuilder().append("预加载数据异常， error = ")));
        return Unit.INSTANCE;
    }
}
