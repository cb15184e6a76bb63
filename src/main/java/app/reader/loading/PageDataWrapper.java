/*
 * Wraps a loaded PageData in a successful Result with no throwable, the same Result type that
 * ChapterLoadErrorMapper emits for failures.
 */
package app.reader.loading;

import reader.args.Result;
import reader.page.data.PageData;
import io.reactivex.functions.Function;

public final class PageDataWrapper<T, R> implements Function {
    public static final PageDataWrapper INSTANCE = new PageDataWrapper<>();

    @Override
    public Object apply(Object value) {
        PageData pageData = (PageData) value;
        return new Result<>(pageData, null);
    }
}
