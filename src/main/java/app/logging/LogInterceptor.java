/*
 * Hook that may consume a log message or throwable before Logger2 writes it.
 */
package app.logging;

public interface LogInterceptor{
    boolean interceptLog(String tag, CharSequence message, LogLevel level);
    boolean interceptError(Throwable throwable, boolean dumpThread);
}
