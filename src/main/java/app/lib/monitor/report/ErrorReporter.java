package app.lib.monitor.report;

import app.sdk.exception.core.ExceptionReporter;

/**
 * Error messages under the name the book-mall request tracking imports; hands on to ExceptionReporter.
 */
public class ErrorReporter {

    public static void reportMessage(String message) {
        ExceptionReporter.reportMessage(message);
    }
}
