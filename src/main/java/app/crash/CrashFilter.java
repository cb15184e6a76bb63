/*
 * A hook asked whether it consumes an uncaught exception from a thread.
 */
package app.crash;

public interface CrashFilter {
    boolean shouldHandle(Thread t, Throwable ex) throws Throwable;
}
