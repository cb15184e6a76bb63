package app.support;

/**
 * Kotlin Result values for Java callers.
 */
public final class Results {
    private Results() {
    }

    /** The failed Result value holding e (a kotlin.Result.Failure). */
    public static Object createFailure(Throwable e) {
        return kotlin.ResultKt.createFailure(e);
    }
}
