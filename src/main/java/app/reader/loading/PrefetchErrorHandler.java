package app.reader.loading;

import android.util.Log;

import app.reader.api.ReaderStyle;
import app.share.util.ShareUtils;
import io.reactivex.functions.Function;
import reader.page.data.PageData;

/**
 * Logs an interrupted nearby-data prefetch with the page, turn mode and stack trace. It then
 * returns io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE instead of rethrowing the error.
 */
public final class PrefetchErrorHandler<T, R> implements Function {
    @Override
    public Object apply(Object value) {
        Throwable it = (Throwable) value;
        String current = String.valueOf(this.pageData);
        ReaderStyle readerConfig = this.reader.getClient().readerConfig;
        ShareUtils.logReaderInfo("准备附近数据 current = " + current + " 被中断了，turnMode = " + readerConfig.getPageTurnMode() + ", error = " + Log.getStackTraceString(it));
        return io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE;
    }

    public PrefetchErrorHandler(PageLayoutManager layoutManager, PageData pageData) {
        this.reader = layoutManager;
        this.pageData = pageData;
    }

    public final PageLayoutManager reader;
    public final PageData pageData;
}
