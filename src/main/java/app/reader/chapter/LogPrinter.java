/*
 * A reader event sink that sends each warn, info, error and debug message, with its tag, to the
 * matching LogUtils2 method, and reports a log level of 4.
 */
package app.reader.chapter;

import app.image.LogUtils2;
import app.reader.api.ReaderEvents;

public class LogPrinter implements ReaderEvents {
    @Override
    public void logWarn(final String tag, final String message) {
        LogUtils2.warnLogAlt(tag, message);
    }

    @Override
    public void logInfo(final String tag, final String message) {
        LogUtils2.infoLogAlt(tag, message);
    }

    @Override
    public void logError(final String tag, final String message) {
        LogUtils2.errorLogAlt(tag, message);
    }

    @Override
    public void logDebug(final String tag, final String message) {
        LogUtils2.debugLogAlt(tag, message);
    }

    @Override
    public int getLogLevel() {
        return 4;
    }
}
