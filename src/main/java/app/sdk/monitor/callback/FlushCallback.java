package app.sdk.monitor.callback;

/**
 * Writes out the buffered log before an upload reads the log files.
 */
public interface FlushCallback {
    void flush();
}
