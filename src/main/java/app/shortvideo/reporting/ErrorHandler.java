/*
 * Receiver for throwables, with two entry points: ensureNotReachHere and report.
 */
package app.shortvideo.reporting;

public interface ErrorHandler {
    void ensureNotReachHere(Throwable th);

    void report(Throwable th);
}
