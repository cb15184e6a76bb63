/*
 * Wraps the failure behind a load as a LoadResult marked unsuccessful, and compares and hashes by
 * the wrapped throwable.
 */
package chapter;

import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult extends LoadResult {

    public final Throwable throwable;

    public ErrorResult(Throwable throwable) {
        super(false);
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.throwable = throwable;
    }

    /**
     * Renders as "Error = " followed by the throwable's stack trace, assembled by AppUtils.
     */
    public String toString() {
        return AppUtils.appendStackTrace(this.throwable, AppUtils.newBuilderWithText("Error = "));
    }

    public int hashCode() {
        Throwable throwable = this.throwable;
        if (throwable != null) {
            return throwable.hashCode();
        }
        return 0;
    }

    /**
     * Two error results match when Intrinsics.areEqual finds their throwables equal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ErrorResult) {
                if (Intrinsics.areEqual(this.throwable, ((ErrorResult) obj).throwable)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
