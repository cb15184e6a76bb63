/*
 * Logs a neighbour preload failure with its stack trace and returns Unit, so prepareNearbyData's
 * onErrorReturn turns the error into a value and the completable still completes.
 */
package app.reader.loading;

import app.share.util.ShareUtils;
import app.util2.AppUtils;
import io.reactivex.functions.Function;
import kotlin.Unit;

public final class PreloadErrorLogger<T, R> implements Function {
    public static final PreloadErrorLogger INSTANCE = new PreloadErrorLogger<>();

    @Override
    public Object apply(Object value) {
        Throwable th = (Throwable) value;
        ShareUtils.logReaderError(AppUtils.appendStackTrace(th, new StringBuilder().append("预加载数据异常， error = ")));
        return Unit.INSTANCE;
    }
}
