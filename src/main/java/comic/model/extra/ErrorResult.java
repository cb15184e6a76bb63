/*
 * Failed Result: passes false as success and keeps the non-null cause in both throwable and error,
 * which hold the same reference.
 */
package comic.model.extra;

import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public class ErrorResult extends Result {
    public final Throwable throwable;
    /** throwable under the name the comic reader's load observer reads it by. */
    public final Throwable error;

    public ErrorResult(Throwable throwable) {
        super(false);
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        this.throwable = throwable;
        this.error = throwable;
    }

    @Override
    public String toString() {
        // The text is Error = followed by whatever appendThrowable adds for the cause.
        StringBuilder sb = AppUtils.newBuilderWithText("Error = ");
        return AppUtils.appendThrowable(this.throwable, sb);
    }
}
