package app.sdk.crash.runtime;

/**
 * Gives the path of the current process's log file.
 */
public interface LogFileProvider {
    String getPath();
}
