/*
 * Handles errors from the chapter split-info request. It logs the error and rethrows it when
 * AppUtils.isNetworkError flags its message, or the message of any exception inside a
 * CompositeException. Any other error is swallowed by returning an empty list, so the chain
 * continues with no split info.
 */
package app.download;

import app.image.LogUtils2;
import app.player.callback.AppUtils;

import java.util.Iterator;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.functions.Function;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * 处理章节拆分信息请求的错误。
 */
public final class CatalogSplitErrorHandler<T, R> implements Function {

    /**
     * The handler keeps no state, so one shared instance can serve every chain.
     */
    public static final CatalogSplitErrorHandler INSTANCE = new CatalogSplitErrorHandler<>();

    /**
     * 处理错误事件，如果是网络中断错误则重新抛出异常，否则返回空列表。
     *
     * @param it 发生的错误
     * @return 空列表
     */
    @Override
    public Object apply(Object it) {
        boolean networkAborted = false;
        Throwable t = (Throwable) it;
        Intrinsics.checkNotNullParameter(t, "t");
        LogUtils2.errorLogAlt("BookDownload", "requestChapterSplitInfo error=" + t);
        if (AppUtils.isNetworkError(t.getMessage()).booleanValue()) {
            networkAborted = true;
        } else if (t instanceof CompositeException) {
            Iterator<Throwable> it2 = ((CompositeException) t).getExceptions().iterator();

            while (it2.hasNext()) {
                Throwable exception = it2.next();
                if (AppUtils.isNetworkError(exception.getMessage()).booleanValue()) {
                    networkAborted = true;
                    break;
                }
            }
        }
        if (networkAborted) {
            // rethrow throws the error itself. This throw only marks to the compiler that control
            // ends, so the original Throwable, checked or not, propagates unchanged.
            throw rethrow(t);
        }
        return EmptyList.INSTANCE;
    }

    // 不声明受检异常地重新抛出
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
