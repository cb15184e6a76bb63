package chapter;

import app.util2.AppUtils;
import z.x.c.k;

/**
 * Always unsuccessful. Throwable does not override equals, so two results are equal only when they
 * wrap the same throwable object, unless a subclass overrides it.
 */
public final class ErrorResult extends LoadResult {

    public final Throwable throwable;

    public ErrorResult(Throwable throwable) {
        super(false);
        k.g(throwable, "throwable");
        this.throwable = throwable;
    }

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

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ErrorResult) {
                if (k.b(this.throwable, ((ErrorResult) obj).throwable)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
