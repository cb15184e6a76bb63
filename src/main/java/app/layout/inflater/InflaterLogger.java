/*
 * Logger adapter that drops debug and info messages and passes only errors, with their priority
 * and throwable, to a PreloadMonitor; the tag and message text of errors are not forwarded.
 */
package app.layout.inflater;

import app.layout.inflater.logging.Logger;
import app.preload.view.model.PreloadMonitor;

public class InflaterLogger implements Logger {
    public final PreloadMonitor delegate;

    public InflaterLogger(InflaterOptions.Builder builder, PreloadMonitor monitor) {
        this.delegate = monitor;
    }

    @Override
    public void debug(int priority, String tag, String msg) {
    }

    @Override
    public void info(int priority, String tag, String msg) {
    }

    @Override
    public void error(int priority, String tag, String msg, Throwable t) {
        this.delegate.onError(null, priority, t, null);
    }

}
