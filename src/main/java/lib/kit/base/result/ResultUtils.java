package lib.kit.base.result;

import kotlin.ResultKt;

/**
 * Kotlin's Result values for Java callers.
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    /**
     * The failed Result that holds the throwable.
     */
    public static Object toResultFailure(Throwable throwable) {
        return ResultKt.createFailure(throwable);
    }
}
