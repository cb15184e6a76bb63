/*
 * Flush hook, shared as a single stateless instance, that synchronously flushes ALog's buffered
 * logs when the upload task asks for it.
 */
package app.log.upload;

import com.ss.android.agilelogger.ALog;

import app.sdk.monitor.callback.FlushCallback;

public final class LogFlushCallback implements FlushCallback {
    public static final LogFlushCallback instance  = new LogFlushCallback();

    @Override
    public final void flush() {
        ALog.syncFlush();
    }
}
