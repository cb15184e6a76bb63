package app.sdk.exception.core;

/**
 * Where caught exceptions go when the host has set a delegate for them.
 */
public class ExceptionReporter {

    public static volatile Delegate delegate;

    public static void reportMessage(String message) {
        Delegate current = delegate;
        if (current != null) {
            current.reportMessage(message);
        }
    }

    public static void reportThrowable(Throwable throwable) {
        Delegate current = delegate;
        if (current != null) {
            current.reportThrowable(throwable, null);
        }
    }

    public static void reportThrowableWithMessage(Throwable throwable, String message) {
        Delegate current = delegate;
        if (current != null) {
            current.reportThrowable(throwable, message);
        }
    }

    /**
     * The host's exception reporter.
     */
    public interface Delegate {
        void reportMessage(String message);

        void reportThrowable(Throwable throwable, String message);
    }

    /** reportThrowable under the name the reader calls it by. */
    public static void report(Throwable throwable) {
        reportThrowable(throwable);
    }
}
