/*
 * Turns a chapter-load error into a Result with null data and the throwable, after logging it with
 * its stack trace; createDataMaybe uses the shared INSTANCE with onErrorReturn.
 */
package app.reader.loading;

import app.share.util.ShareUtils;
import reader.args.Result;
import app.util2.AppUtils;
import io.reactivex.functions.Function;

public final class ChapterLoadErrorMapper<T, R> implements Function {
    public static final ChapterLoadErrorMapper INSTANCE = new ChapterLoadErrorMapper<>();

    @Override
    public Object apply(Object value) {
        Throwable th = (Throwable) value;
        ShareUtils.logReaderError(AppUtils.appendStackTrace(th, new StringBuilder().append("章节加载出错了，error = ")));
        return new Result<>(null, th);
    }
}
