/*
 * Pairs an optional value with an optional error.
 */
package comic.model.extra;

import app.util2.AppUtils;

public class DataResult<T> {
    public final T data;
    public final Throwable throwable;

    public DataResult(T data, Throwable throwable) {
        this.data = data;
        this.throwable = throwable;
    }

    @Override
    public String toString() {
        StringBuilder sb = AppUtils.newBuilderWithText("{, data=");
        sb.append(this.data);
        sb.append(", throwable=");
        Throwable throwable = this.throwable;
        // The error appears only as its message, or as the text null when there is no error.
        return AppUtils.appendWithSuffix(sb, throwable == null ? "null" : throwable.getMessage(), '}');
    }
}
